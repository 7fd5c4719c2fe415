// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): no camera, codec or cloud; writes plain files.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Drafts kept in memory for the life of the process. */
public class PLDraftBox {
    private static PLDraftBox instance;

    private final Map<String, PLDraft> drafts = new HashMap<>();

    public static synchronized PLDraftBox getInstance(Context context) {
        if (instance == null) instance = new PLDraftBox();
        return instance;
    }

    public synchronized PLDraft getDraftByTag(String tag) {
        return drafts.get(tag);
    }

    synchronized void save(PLDraft draft) {
        drafts.put(draft.tag, draft);
    }
}
