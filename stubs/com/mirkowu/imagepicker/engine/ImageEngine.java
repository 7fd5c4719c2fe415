// Stand-in for mirkowu ImagePicker's image engine: the app plugs in its own loader (Glide4Loader).
package com.mirkowu.imagepicker.engine;

import android.widget.ImageView;

public interface ImageEngine {
    /** Shows the image at path (a local file path or an http(s) URL) in imageView. */
    void load(ImageView imageView, String path);
}
