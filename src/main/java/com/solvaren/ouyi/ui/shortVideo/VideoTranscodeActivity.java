/*
 * Opens a screen that shows the activity_video_transcode layout, and start builds an explicit
 * intent for it from the caller's context.
 */
package com.solvaren.ouyi.ui.shortVideo;

import android.content.Context;
import android.content.Intent;

import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.base.BaseActivity;

/***
 * Description: 视频处理
 *
 */
public class VideoTranscodeActivity extends BaseActivity {

    /**
     * The intent carries no extras or flags, so the screen opens with default launch behaviour.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,VideoTranscodeActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initialize() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_transcode;
    }
}
