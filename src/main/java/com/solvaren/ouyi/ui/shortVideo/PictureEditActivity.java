/*
 * Shows the cover picture of a VideoEditBean, lets the user pick a filter and moves on to
 * publishing. start passes the bean as the "data" extra, and initialize loads its coverPath into
 * mIvPicture. onViewClicked handles back, filter and next-step taps. The chosen filter is kept in
 * mSelectedFilter and applied to mShortVideoEditor only when that editor is set.
 */
package com.solvaren.ouyi.ui.shortVideo;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.VideoEditBean;
import com.solvaren.ouyi.dialog.FilterDialog;
import com.solvaren.ouyi.ui.videoPublish.publish.VideoPublishActivity;
import com.solvaren.ouyi.utils.ImageUtil;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.PLWatermarkSetting;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.utils.L;

public class PictureEditActivity extends BaseActivity implements PLVideoSaveListener {


    @BindView(R.id.mGLSurfaceView)
    GLSurfaceView mGLSurfaceView;

    @BindView(R.id.mIvBack)
    AppCompatImageView mIvBack;
    @BindView(R.id.mIvPicture)
    AppCompatImageView mIvPicture;
    @BindView(R.id.mTvFilter)
    AppCompatTextView mTvFilter;
    @BindView(R.id.mTvNextStep)
    AppCompatTextView mTvNextStep;
    @BindView(R.id.mRLBottom)
    RelativeLayout mRLBottom;

    private PLWatermarkSetting mWatermarkSetting;

    /**
     * Built-in filter name, or null when the user picked "none".
     */
    private String mSelectedFilter;

    private VideoEditBean videoEditBean;

    private PLShortVideoEditor mShortVideoEditor;

    public static void start(Context activity, VideoEditBean videoEditBean) {
        Intent intent = new Intent(activity, PictureEditActivity.class);
        intent.putExtra("data", videoEditBean);

        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_edit;

    }

    @Override
    protected void initialize() {


        StatusBarUtil.setImmersiveTransparentStatusBar(this);


        // There is no null check here, so opening this screen without the "data" extra throws
        // NullPointerException on the next line; callers should go through start.
        videoEditBean = getIntent().getParcelableExtra("data");
        ImageUtil.loadNoHolder(mIvPicture, videoEditBean.coverPath);
        L.d(videoEditBean.coverPath);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Reached through the binding class, whose listeners drop rapid repeat taps.
     */
    @OnClick({R.id.mIvBack, R.id.mTvFilter, R.id.mTvNextStep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mTvFilter:
                // The lambda parameter shadows the field name, so the activity is captured to
                // reach the field itself.
                PictureEditActivity activity = this;
                new FilterDialog().setOnConfigSelectListener(mSelectedFilter -> {
                    // "none" from the dialog becomes null, which clears the filter on the editor.
                    if (TextUtils.equals("none", mSelectedFilter)) {
                        activity.mSelectedFilter = null;
                    } else {
                        activity.mSelectedFilter = mSelectedFilter;
                    }
                    // 直接应用于预览
                    if (mShortVideoEditor != null) {
                        mShortVideoEditor.setBuiltinFilter(activity.mSelectedFilter);
                    }
                }).show(getSupportFragmentManager());
                break;
            case R.id.mTvNextStep:
                // Passes the same bean on unchanged; the selected filter is not added to it.
                VideoPublishActivity.start(getActivity(), videoEditBean);
                break;
        }

    }


//==================视频保存回调start==================
@Override
public void onSaveVideoSuccess(String videoFilePath) {

}

    @Override
    public void onSaveVideoFailed(int errorCode) {

    }

    @Override
    public void onSaveVideoCanceled() {

    }

    @Override
    public void onProgressUpdate(float percentage) {

    }

    //==================视频保存回调end==================
}
