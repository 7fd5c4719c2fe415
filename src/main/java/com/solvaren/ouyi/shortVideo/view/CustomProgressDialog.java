/*
 * Horizontal progress dialog with a max of 100, so callers pass percentages; back can cancel it,
 * but a touch outside does not.
 */
package com.solvaren.ouyi.shortVideo.view;

import android.app.ProgressDialog;
import android.content.Context;

import com.solvaren.ouyi.R;

/**
 * 视频拼接、剪辑、转码时的百分比进度框，可取消
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
        setMax(100);
        setMessage(context.getString(R.string.video_processing));
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
