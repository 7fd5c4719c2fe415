// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): no camera, codec or cloud; writes plain files.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Writes the source again at the asked size; a quarter or three-quarter turn swaps its sides. */
public class PLShortVideoTranscoder {
    private final String source;
    private final String dest;
    private final AtomicBoolean cancel = new AtomicBoolean();

    public PLShortVideoTranscoder(Context context, String source, String dest) {
        this.source = source;
        this.dest = dest;
    }

    public boolean transcode(int width, int height, int bitrate, int rotateDegrees, boolean reverse,
                             PLVideoSaveListener listener) {
        PLMediaFile file = new PLMediaFile(source);
        boolean turned = rotateDegrees % 180 != 0;
        Saves.run(listener, dest, cancel, () -> {
            if (file.getDurationMs() <= 0) throw new IOException("unreadable source");
            Mp4.write(dest, file.getDurationMs(), turned ? height : width, turned ? width : height);
        });
        return true;
    }

    public void cancelTranscode() {
        cancel.set(true);
    }
}
