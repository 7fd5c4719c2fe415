/*
 * Shows a short toast with the video_error_code text, formatted with the numeric error code from
 * the short-video SDK.
 */
package com.solvaren.ouyi.shortVideo.utils;

import android.content.Context;
import android.widget.Toast;

import com.solvaren.ouyi.R;

/**
 * 短视频 SDK 错误码提示
 */
public class ToastUtils {
    public static void toastErrorCode(Context context, int errorCode) {
        Toast.makeText(context, context.getString(R.string.video_error_code, errorCode), Toast.LENGTH_SHORT).show();
    }
}
