/*
 * Shows the activity_playback layout as its own screen; start opens it from any Context, and
 * initialize adds no behavior beyond the layout.
 */
package com.solvaren.ouyi.ui.shortVideo;

import android.content.Context;
import android.content.Intent;

import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.base.BaseActivity;

public class PlaybackActivity extends BaseActivity {


    public static void start(Context context, String path) {
        Intent intent = new Intent(context, PlaybackActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_playback;
    }

    @Override
    protected void initialize() {

    }
}
