/*
 * Shows a progress dialog that, once shown, saves a watermarked copy of videoPath into the camera
 * directory through PLShortVideoEditor. The constructor inflates the layout and builds the editor
 * on its GLSurfaceView with a source, destination and watermark, then registers a save listener.
 * show schedules the save 1500 ms later. Progress updates map the editor's fraction onto a 50–100%
 * label. Success shows a toast, asks the media scanner to index the file and dismisses; failure or
 * cancellation just dismisses, and cancel removes a pending save and cancels a running one.
 */
package com.solvaren.ouyi.dialog;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.app.App;
import com.solvaren.ouyi.utils.FileUtil;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.PLWatermarkSetting;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.io.File;

/**
 * {@link ProgressDialog} custom version.
 *
 */
@SuppressLint("ValidFragment")
public class VideoLoadingDialog extends ProgressDialog {
    /**
     * Root of the dialog content. It also serves as the handler for posting listener callbacks and
     * the delayed save onto the UI thread.
     */
    View mView;
    private TextView mLoadingTextView;
    private GLSurfaceView mGLSurfaceView;
    private PLShortVideoEditor mShortVideoEditor;
    private String videoPath;
    /**
     * Kept so cancel can remove the save if it has not started yet.
     */
    private Runnable mSaveRunnable;
    public VideoLoadingDialog(Context context, String videoPath) {
        super(context, R.style.LoadingDialogStyle);
        this.videoPath = videoPath;
        mView = View.inflate(context, R.layout.dialog_video_loading, null);
        mLoadingTextView = mView.findViewById(R.id.mLoadingTextView);
        mGLSurfaceView = mView.findViewById(R.id.mGLSurfaceView);
        mLoadingTextView.setVisibility(View.VISIBLE);
        // The label starts at 50%, the value that a progress fraction of 0 maps to.
        mLoadingTextView.setText("50%");
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(videoPath);
        // Example: a videoPath whose hashCode is 12345 is saved in the camera directory as
        // 12345download.mp4. The same source always maps to the same name, so a repeat save
        // targets the same file path.
        setting.setDestFilepath(FileUtil.getCameraDir() + File.separator + videoPath.hashCode() + "download" +
                ".mp4");
        setting.setKeepOriginFile(false);
        mShortVideoEditor = new PLShortVideoEditor(mGLSurfaceView,
                setting
        );

        PLWatermarkSetting watermarkSetting = new PLWatermarkSetting();
        watermarkSetting.setResourceId(R.mipmap.water_mark_small);
        watermarkSetting.setPosition(0.01f, 0.01f);
        watermarkSetting.setAlpha(128);
        mShortVideoEditor.setWatermark(watermarkSetting);

        mShortVideoEditor.setVideoSaveListener(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String dest) {
                // Callbacks are posted through mView so the toast, broadcast and dismiss run on
                // the UI thread. Success waits a further 300 ms.
                mView.postDelayed(() -> {
                    ToastUtil.s("保存成功");
                    L.d("保存成功 " + dest);
                    // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to add the new file so
                    // that gallery apps list it.
                    App.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile
                            (new File(dest))));
                    dismiss();
                }, 300);

            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                mView.post(VideoLoadingDialog.this::dismiss);
            }

            @Override
            public void onSaveVideoCanceled() {
                mView.post(VideoLoadingDialog.this::dismiss);
            }

            @Override
            public void onProgressUpdate(final float percentage) {
                mView.post(() -> {
                    // Maps the fraction into the upper half: 0.4 gives 50 + 20 = 70, shown as 70%.
                    // The int cast truncates, and %% prints a literal percent sign.
                    setMessage(String.format("%d%%", (int) (50 + 50 * percentage)));
                });
            }
        });
    }

    @Override
    public void show() {
        // A show while already showing dismisses instead. The content is set after super.show, and
        // a BadTokenException is caught with nothing done. The save is scheduled in every case.
        try {
            if (isShowing()) {
                dismiss();
            } else {
                super.show();
            }
            setContentView(mView);
        } catch (WindowManager.BadTokenException e) {

        }
        mView.postDelayed(mSaveRunnable = new Runnable() {
            @Override
            public void run() {
                mShortVideoEditor.save(new PLVideoFilterListener() {
                    @Override
                    public void onSurfaceCreated() {

                    }

                    @Override
                    public void onSurfaceChanged(int width, int height) {

                    }

                    @Override
                    public void onSurfaceDestroy() {

                    }

                    @Override
                    public int onDrawFrame(int texId, int width, int height, long timestampNs, float[] transformMatrix) {
                        return 0;
                    }
                });
            }
        }, 1500);
    }

    @Override
    public void cancel() {
        // The order matters: removing the runnable first keeps a save that has not begun from
        // starting after cancel. cancelSave then stops one in progress, and super.cancel closes
        // the dialog.
        mView.removeCallbacks(mSaveRunnable);
        mShortVideoEditor.cancelSave();
        super.cancel();
    }

    /**
     * Sets the message to be displayed
     *
     * @param message The message to be displayed
     */
    public void setMessage(String message) {
        // A null or empty message is ignored and the previous text stays.
        if (!TextUtils.isEmpty(message)) {
            if (mLoadingTextView.getVisibility() != View.VISIBLE) {
                mLoadingTextView.setVisibility(View.VISIBLE);
            }
            mLoadingTextView.setText(message);
        }
    }

    /**
     * @param resId the resource identifier of the string to be displayed
     * @see ProgressDialog#setMessage(int resId)
     */
    public void setMessage(@StringRes int resId) {

        // Unlike the String overload, this has no empty check; it only makes the label visible and
        // sets the resource text.
        if (mLoadingTextView.getVisibility() != View.VISIBLE) {
            mLoadingTextView.setVisibility(View.VISIBLE);
        }

        mLoadingTextView.setText(resId);
    }
}
