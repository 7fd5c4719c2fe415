/*
 * Downloads a remote file into a given directory and reports success, failure and whole-percent
 * progress to a listener, skipping the network when the target file already exists. Each instance
 * tracks one download: loadFile records the target path and moves loadState from None through
 * Loading to Succeed or Error. The transfer runs inside an RxJava Observable on the io scheduler
 * and is bound to the activity until DESTROY, with an optional LoadingDialog showing the
 * percentage. Separately, addWaterMark re-encodes a local video with a watermark and filter, and
 * OnLoadResultListener maps OkDownload callbacks onto the same three outcomes.
 */
package com.solvaren.ouyi.network.download;

import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.support.annotation.NonNull;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.app.App;
import com.solvaren.ouyi.utils.FileUtil;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.PLWatermarkSetting;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.dialog.LoadingDialog;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class DownLoadUtil {

    public static final int None = 0;//还未开始下载状态
    public static final int Loading = 1;//下载中状态
    public static final int Error = 2;//下载失败
    public static final int Succeed = 3;//下载成功

    /**
     * Set to Succeed at once for an existing file, to Loading when the Observable starts, then to
     * Succeed or Error from what it emits.
     */
    private int loadState = None;

    /**
     * Absolute path of the target file from the latest loadFile call.
     */
    private String mTag;

    private DownLoadUtil() {
    }

    /**
     * Each call builds a separate instance, so loadState and mTag are never shared between
     * downloads.
     */
    public static DownLoadUtil create() {
        return new DownLoadUtil();
    }

    /**
     * Callback for loadFile; progress is the whole percentage handed over by RetrofitFileClient.
     */
    public interface OnLoadResultListener1 {
        void onLoadSucceed(File file);

        void onLoadFailed();

        void onLoadProgress(int progress);
    }

    /**
     * 下载文件
     * @param activity
     * @param transformer
     * @param url
     * @param saveDir
     * @param fileName
     * @param showDialog
     * @param listener
     */
    public void loadFile(BaseActivity activity, LifecycleTransformer<ResponseBody> transformer, String url, File saveDir, String fileName, boolean showDialog, OnLoadResultListener1 listener) {
        // Passes showProgress as true, so the dialog shows the percentage whenever showDialog is
        // true.
        loadFile(activity, transformer, url, saveDir, fileName, true, showDialog, listener);
    }
    /**
     * 下载文件
     * @param activity
     * @param transformer
     * @param url
     * @param saveDir
     * @param fileName
     * @param showProgress 是否显示进度
     * @param showDialog
     * @param listener
     */
    public void loadFile(BaseActivity activity, LifecycleTransformer<ResponseBody> transformer, String url, File saveDir, String fileName, boolean showProgress, boolean showDialog, OnLoadResultListener1 listener) {
        // An empty URL fails at once on the calling thread with a toast, leaving loadState and any
        // dialog untouched.
        if (EmptyUtil.isEmpty(url)) {
            ToastUtil.s("下载失败");
            if(listener!=null)listener.onLoadFailed();
            return;
        }
        File  file = new File(saveDir, fileName);
        mTag = file.getAbsolutePath();
        // Any file already at saveDir/fileName counts as done: the listener gets it straight away
        // on the calling thread and nothing is downloaded.
        if (file.exists()) {
            loadState = Succeed;
            if (listener != null) listener.onLoadSucceed(file);
            return;
        }

        // The dialog is built even when it is not shown, which is why every later dismiss is
        // guarded by showDialog.
        LoadingDialog mLoadingDialog = new LoadingDialog(activity);
        if (showDialog) mLoadingDialog.show();
        // Emits one Boolean per download: true once the body has been written to the file, false
        // when the request fails.
        Observable.create(emitter -> {
            loadState=Loading;
            // Progress may arrive off the UI thread, so the dialog text and the listener call are
            // posted there; percentage 42 shows as "42%". The caller's transformer is applied to
            // this inner request.
            RetrofitFileClient.downloadFile(url, (percentage, current, total) -> {
                activity.runOnUiThread(() -> {
                    if (showDialog&&showProgress) mLoadingDialog.setMessage(percentage + "%");
                    if (listener!=null) {
                        listener.onLoadProgress(percentage);
                    }
                });
            }).compose(transformer)
                    .subscribe(resource -> {
                        // The body is written to the file before true is emitted, so the listener
                        // never receives a file that is still being written.
                        InputStream is = resource.byteStream();
                        FileUtil.saveFileToSDCard(is, file);
                        if (showDialog) mLoadingDialog.dismiss();
                        emitter.onNext(true);
                    }, e -> {
                        // A request error is emitted as false rather than as an Observable error,
                        // so it reaches the success branch below and sets Error without a toast.
                        activity.runOnUiThread(() -> {
                            if (showDialog) mLoadingDialog.dismiss();
                            emitter.onNext(false);
                        });
                    });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(isSuccess -> {
                    // The Observable is untyped, hence the cast. The media scanner broadcast is
                    // sent for either outcome.
                    loadState=(boolean) isSuccess?Succeed:Error;
                    App.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    if (listener != null) {
                        if ((boolean) isSuccess) {
                            listener.onLoadSucceed(file);
                        } else {
                            listener.onLoadFailed();
                        }
                    }
                }, error -> {
                    // Reached only if the outer Observable itself errors; unlike the false path,
                    // it also shows a toast.
                    loadState = Error;
                    if (showDialog) mLoadingDialog.dismiss();
                    ToastUtil.s(R.string.load_video_failed);
                    if (listener != null) listener.onLoadFailed();
                });
    }


    /**
     * Re-encodes the video at mInitPath with the small watermark and a built-in filter into a new
     * file in the camera directory, keeping the source, and shows save progress in a dialog.
     */
    public void addWaterMark(BaseActivity mActivity, GLSurfaceView mGLSurfaceView, String mInitPath) {
        final LoadingDialog dialog = new LoadingDialog(mActivity,"保存中0%");
        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(mInitPath);
        // The output name comes from the source path's hash, so the same source always maps to the
        // same file; a hash of -12345 gives "-12345download.mp4".
        setting.setDestFilepath(FileUtil.getCameraDir() + File.separator + mInitPath.hashCode() + "download.mp4");
        setting.setKeepOriginFile(true);

        PLShortVideoEditor shortVideoEditor = new PLShortVideoEditor(mGLSurfaceView, setting);

        PLWatermarkSetting watermarkSetting = new PLWatermarkSetting();
        watermarkSetting.setResourceId(R.mipmap.water_mark_small);
        watermarkSetting.setPosition(0.03f, 0.02f);
        watermarkSetting.setAlpha(128);
        shortVideoEditor.setWatermark(watermarkSetting);// 水印
        shortVideoEditor.setBuiltinFilter("1960s");//滤镜
        shortVideoEditor.startPlayback(null);

        // Save callbacks may come off the UI thread, so each posts its dialog work with
        // runOnUiThread.
        shortVideoEditor.setVideoSaveListener(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String s) {
                mActivity.runOnUiThread(() -> {
                    dialog.dismiss();
                    ToastUtil.s("保存成功");
                    L.d("保存成功"+" "+s);
                    // Asks the media scanner to index the saved video so it shows up for other
                    // apps.
                    App.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(s))));
                });
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                // Failure and cancel only close the dialog, with no message to the user.
                mActivity.runOnUiThread(() -> dialog.dismiss());
            }

            @Override
            public void onSaveVideoCanceled() {
                mActivity.runOnUiThread(() -> dialog.dismiss());
            }

            @Override
            public void onProgressUpdate(final float percentage) {
                // percentage runs from 0 to 1 and is scaled and truncated, so 0.375 is shown as
                // 37.
                mActivity.runOnUiThread(() -> dialog.setMessage(String.format("保存中%d%%", (int) (100 * percentage))));
            }
        });
        dialog.show();
        shortVideoEditor.save(new PLVideoFilterListener() {
            @Override
            public void onSurfaceCreated() {

            }

            @Override
            public void onSurfaceChanged(int width, int height) {

            }

            @Override
            public int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix) {
                return 0;
            }

            @Override
            public void onSurfaceDestroy() {

            }
        });
    }

    /**
     * Subclasses implement the three abstract methods. started, canceled, warn and connected only
     * log, and retry does nothing, so a cancel never reaches onLoadFailed.
     */
    public abstract static class OnLoadResultListener extends DownloadListener3 {
        @Override
        protected void started(@NonNull DownloadTask task) {
            L.d("DownLoadUtil", "started");
        }

        @Override
        protected void completed(@NonNull DownloadTask task) {
            onLoadSucceed(task.getFile());
        }

        @Override
        protected void canceled(@NonNull DownloadTask task) {
            L.d("DownLoadUtil", "canceled");
        }

        @Override
        protected void error(@NonNull DownloadTask task, @NonNull Exception e) {
            onLoadFailed();
            L.d("DownLoadUtil", "error");
            e.printStackTrace();
        }

        @Override
        protected void warn(@NonNull DownloadTask task) {
            L.d("DownLoadUtil", "warn");
        }

        @Override
        public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

        }

        @Override
        public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
            L.d("DownLoadUtil", "connected");
        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
            // Float division and then truncation: 512 of 2048 bytes gives 25.0, which becomes 25.
            onLoadProgress((int) (currentOffset*100.f/totalLength));
        }

        public abstract void onLoadSucceed(File file);

        public abstract void onLoadFailed();

        public abstract void onLoadProgress(int progress);
    }

}
