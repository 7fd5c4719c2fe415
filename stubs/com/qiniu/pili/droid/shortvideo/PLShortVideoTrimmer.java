// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): no camera, codec or cloud; writes plain files.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Writes the chosen range of the source as a clip of that length and the source size. */
public class PLShortVideoTrimmer {

    public enum TRIM_MODE {
        FAST, ACCURATE
    }

    private final String source;
    private final String dest;
    private final AtomicBoolean cancel = new AtomicBoolean();

    public PLShortVideoTrimmer(Context context, String source, String dest) {
        this.source = source;
        this.dest = dest;
    }

    public void trim(long beginMs, long endMs, TRIM_MODE mode, PLVideoSaveListener listener) {
        PLMediaFile file = new PLMediaFile(source);
        long begin = Math.max(0, beginMs);
        long end = Math.min(endMs, file.getDurationMs());
        Saves.run(listener, dest, cancel, () -> {
            if (end <= begin) throw new IOException("empty range");
            Mp4.write(dest, end - begin, file.getVideoWidth(), file.getVideoHeight());
        });
    }

    public void cancelTrim() {
        cancel.set(true);
    }

    public void destroy() {
    }
}
