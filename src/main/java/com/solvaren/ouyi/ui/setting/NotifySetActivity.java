/*
 * Notification settings screen with one switch that turns JPush on or off. The switch's starting
 * state is the reverse of JPush's stopped state. After that, each change the user makes calls
 * JPushUtil.openPush or JPushUtil.stopPush.
 */
package com.solvaren.ouyi.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.jPush.JPushUtil;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.softgarden.baselibrary.dialog.LoadingDialog;

import cn.jpush.android.api.JPushInterface;

/**
 * @description 通知设置页面
 */
public class NotifySetActivity extends ToolbarActivity {

    /**
     * Checked means push is running, the inverse of JPushInterface.isPushStopped.
     */
    @BindView(R.id.mSwitch)
    SwitchCompat mSwitch;
    @BindView(R.id.mPreviewView)
    GLSurfaceView mPreviewView;
    private PLShortVideoEditor mShortVideoEditor;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotifySetActivity.class));
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle(R.string.notify_set);
    }

    @Override
    protected void initialize() {

        new LoadingDialog(getActivity(), "保存中0%");

        // The switch starts from JPush's own stop state, before the listener is set, so that
        // triggers no push call. The listener fires only on user changes after this point.
        mSwitch.setChecked(!JPushInterface.isPushStopped(getApplicationContext()));
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle calls straight into JPushUtil; nothing is saved here, so the next
                // visit reads the state back from JPush.
                if (isChecked) {
                    JPushUtil.openPush();
                } else {
                    JPushUtil.stopPush();
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain both mSwitch and mPreviewView, because the binder requires both.
        return R.layout.activity_notify_set;
    }

}
