// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): no camera, codec or cloud; writes plain files.
package com.qiniu.pili.droid.shortvideo;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/** One save (concat, edit, trim, transcode) reported to its listener on the main thread. */
final class Saves {
    /** The source could not be read or the file could not be written. */
    static final int ERROR_IO = -1;
    /** Nothing was recorded. */
    static final int ERROR_NO_SECTION = -2;

    interface Writer {
        void write() throws IOException;
    }

    private Saves() {
    }

    static void run(PLVideoSaveListener listener, String dest, AtomicBoolean cancel, Writer writer) {
        Handler handler = new Handler(Looper.getMainLooper());
        cancel.set(false);
        handler.post(() -> {
            if (cancelled(listener, cancel)) return;
            if (listener != null) listener.onProgressUpdate(0f);
            handler.post(() -> {
                if (cancelled(listener, cancel)) return;
                try {
                    if (dest == null) throw new IOException("no destination");
                    writer.write();
                } catch (IOException e) {
                    if (listener != null) listener.onSaveVideoFailed(ERROR_IO);
                    return;
                }
                if (listener != null) {
                    listener.onProgressUpdate(1f);
                    listener.onSaveVideoSuccess(dest);
                }
            });
        });
    }

    private static boolean cancelled(PLVideoSaveListener listener, AtomicBoolean cancel) {
        if (!cancel.get()) return false;
        if (listener != null) listener.onSaveVideoCanceled();
        return true;
    }
}
