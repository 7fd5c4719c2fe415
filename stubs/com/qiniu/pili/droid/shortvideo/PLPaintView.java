// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): no camera, codec or cloud; writes plain files.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PLPaintView extends View {
    public PLPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
