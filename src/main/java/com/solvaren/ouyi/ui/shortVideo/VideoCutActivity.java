/*
 * Lets the user pick a time range of a local video, change its speed or rotate it, then passes the
 * result to VideoEditActivity. initialize reads a VideoEditBean from the intent and builds the
 * editor, trimmer, transcoder and media file on its videoPath. It then lays out a strip of
 * thumbnails, one per 3000 ms, under a VideoCutView slider; calcCutArea turns the slider's pixel
 * positions into startSecTimeMS and endSecTimeMs. Next step trims to that range, or passes the
 * file on unchanged when both are 0. A speed change or rotation writes a new file through this
 * activity's save callbacks, which relaunch this activity on that file.
 */
package com.solvaren.ouyi.ui.shortVideo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.TabEntityBean;
import com.solvaren.ouyi.bean.VideoEditBean;
import com.solvaren.ouyi.shortVideo.utils.RecordSettings;
import com.solvaren.ouyi.shortVideo.utils.ToastUtils;
import com.solvaren.ouyi.shortVideo.view.CustomProgressDialog;
import com.solvaren.ouyi.widget.VideoCutView;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoPlayerListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频裁剪
 *
 */
public class VideoCutActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, PLVideoSaveListener {

    /**
     * Playback state kept beside the editor: startPlayback starts from Idle and resumes from
     * Paused, stopPlayback returns to Idle and pausePlayback sets Paused.
     */
    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused;
    }

    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;

    // UI
    @BindView(R.id.mGLSurfaceView)
    GLSurfaceView             mPreview;
    @BindView(R.id.mVideoView)
    VideoView                 mVideoView;
    @BindView(R.id.mIvBack)
    AppCompatImageView        mIvBack;
    @BindView(R.id.mLLTop)
    RelativeLayout            mLLTop;
    @BindView(R.id.mRecyclerView)
    RecyclerView              mRecyclerView;
    @BindView(R.id.mVideoCutView)
    VideoCutView              mVideoCutView;
    @BindView(R.id.mTvNextStep)
    AppCompatTextView         mTvNextStep;
    @BindView(R.id.mTabLayoutSpeed)
    CommonTabLayout           mTabLayoutSpeed;
    @BindView(R.id.mRLBottom)
    RelativeLayout            mRLBottom;
    @BindView(R.id.mRLRotate)
    RelativeLayout            mRLRotate;

    // 传进来的视频本地路径
    String    mFilePath;
    CustomProgressDialog mProcessingDialog;

    private BaseRVAdapter<Long> frameAdapter;

    //数据源
    private VideoEditBean videoEditBean;
    /**
     * When preview playback completes, the editor is paused rather than stopped, and
     * mShortVideoEditorStatus is left unchanged.
     */
    PLVideoPlayerListener mVideoPlayerListener = new PLVideoPlayerListener() {
        @Override
        public void onCompletion() {
            mShortVideoEditor.pausePlayback();
        }
    };
    
    /**
     * The editor previews on mPreview and saves speed changes, the transcoder rotates, and the
     * trimmer cuts the chosen range; all are built on mFilePath as it was read in initialize.
     */
    private PLShortVideoEditor mShortVideoEditor;
    private PLShortVideoTranscoder mShortVideoTranscoder;
    private PLShortVideoTrimmer mShortVideoTrimmer;
    private PLMediaFile mMediaFile;
    /**
     * Source duration in ms; it decides the thumbnail count and whether the range end defaults to
     * 15000.
     */
    private long mDurationMs;

    private boolean isVideoEdited;
    public static final String SPEED_LEVEL = "SpeedLevel";
    /**
     * Index into both RecordSettings.RECORD_SPEED_ARRAY and the SpeedTab tabs; every new instance
     * starts here, including one relaunched after a speed save.
     */
    public static final int SPEED_LEVEL_DEFAULT = 2;
    private int mSpeedLevel = SPEED_LEVEL_DEFAULT;
    /**
     * Milliseconds of video per thumbnail, and the factor that turns slider pixels into time: one
     * mItemWidth of pixels equals interval ms.
     */
    private int interval = 3000;

    @BindView(R.id.mTvTime)
    TextView mTvTime;

    public int SLICE_COUNT = 8;
    private long mSelectedBeginMs;

    /**
     * Chosen range in ms. Both 0 means no range, so next step skips trimming; initialize sets the
     * end to 15000 for a video longer than 15 s, so such a video is trimmed to its first 15 s
     * unless the slider moves.
     */
    private long startSecTimeMS;
    private long endSecTimeMs;
    /**
     * 剪辑——裁剪  Video Cut Activity
     */
    public static void start(Activity activity, VideoEditBean videoEditBean) {
        start(activity, videoEditBean, false);
    }
    /**
     * 剪辑——裁剪  Video Cut Activity
     *
     * @param finishing 是否使用淡入淡出的切换动画
     */
    public static void start(Activity activity, VideoEditBean videoEditBean, boolean finishing) {
        Intent itNext = new Intent(activity, VideoCutActivity.class);
        itNext.putExtra("data", videoEditBean);
        activity.startActivity(itNext);
        // Only the relaunch from onSaveVideoSuccess passes true; the calling activity is never
        // finished here, callers do that themselves.
        if (finishing) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
    
    @Override
    protected void initialize() {
        // The intent must carry a VideoEditBean under "data"; its videoPath becomes the working
        // file.
        videoEditBean = getIntent().getParcelableExtra("data");
        mFilePath = videoEditBean.videoPath;

        // The dialog and the editor are built before the speed tabs, whose listener calls into
        // both.
        initProcessingDialog();
        initShortEditor();
        initSpeedTabLayout();

        mShortVideoTranscoder = new PLShortVideoTranscoder(this, mFilePath, FilePathUtil.getTransCodePath());
        mShortVideoTrimmer = new PLShortVideoTrimmer(this, mFilePath, FilePathUtil.getCutPath());

        // mMediaFile also supplies width, height and bitrate to the rotate transcode and frames to
        // each thumbnail task; onDestroy releases it.
        mMediaFile = new PLMediaFile(mFilePath);

        mDurationMs = mMediaFile.getDurationMs();
        if (mDurationMs > 15 * 1000) {
            endSecTimeMs = 15 * 1000;
        }

        // initFrameList needs mDurationMs and mMediaFile, so it runs last.
        initFrameList();
    }

    private void initShortEditor() {
        // The editor saves to FilePathUtil.getCutPath(), the same destination the trimmer writes
        // to, and starts at the default speed level.
        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(mFilePath);
        setting.setDestFilepath(FilePathUtil.getCutPath());
        mShortVideoEditor = new PLShortVideoEditor(mPreview, setting);
        mShortVideoEditor.setVideoSaveListener(this);
        mShortVideoEditor.setVideoPlayerListener(mVideoPlayerListener);
        mShortVideoEditor.setSpeed(RecordSettings.RECORD_SPEED_ARRAY[mSpeedLevel]);
    }

    private void initSpeedTabLayout() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // Tab positions must line up with RECORD_SPEED_ARRAY, since the selected position indexes
        // it directly.
        String[] strings = getResources().getStringArray(R.array.SpeedTab);
        for (String s : strings) {
            mTabEntities.add(new TabEntityBean(s));
        }
        mTabLayoutSpeed.setTabData(mTabEntities);
        mTabLayoutSpeed.setCurrentTab(SPEED_LEVEL_DEFAULT);
        mTabLayoutSpeed.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab applies the speed and saves at once; onSaveVideoSuccess then
                // reopens this screen on the saved file.
                mSpeedLevel = position;
                double speed = RecordSettings.RECORD_SPEED_ARRAY[position];
                mShortVideoEditor.setSpeed(speed);
                onSaveEdit();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_cut;
    }

    @OnClick({R.id.mIvBack, R.id.mTvNextStep, R.id.mRLRotate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mTvNextStep:
                if (startSecTimeMS == 0 && endSecTimeMs == 0) {
                    // 用户没有设定裁剪，跳过裁剪，直接进入编辑
                    videoEditBean.videoPath = mFilePath;
                    VideoEditActivity.start(getActivity(), videoEditBean);
                    finish();
                    return;
                }
                mProcessingDialog.show();
                // FAST-mode trim of the chosen range. Each callback goes through runOnUiThread
                // before touching the dialog; on success the trimmed path replaces videoPath and
                // VideoEditActivity takes over.
                mShortVideoTrimmer.trim(startSecTimeMS, endSecTimeMs, PLShortVideoTrimmer.TRIM_MODE.FAST, new PLVideoSaveListener() {
                    @Override
                    public void onSaveVideoSuccess(final String s) {
                        Log.i(TAG, "save edit success filePath: " + s);
                        runOnUiThread(() -> {
                            mProcessingDialog.dismiss();
                            mFilePath = s;

                            videoEditBean.videoPath = s;
                            VideoEditActivity.start(getActivity(), videoEditBean);
                            finish();
                        });
                    }

                    @Override
                    public void onSaveVideoFailed(final int errorCode) {
                        Log.e(TAG, "save edit failed errorCode:" + errorCode);

                        runOnUiThread(() -> {
                            mProcessingDialog.dismiss();
                            ToastUtils.toastErrorCode(getActivity(), errorCode);
                        });
                    }

                    @Override
                    public void onSaveVideoCanceled() {
                        runOnUiThread(() -> mProcessingDialog.dismiss());
                    }

                    @Override
                    public void onProgressUpdate(final float v) {
                        runOnUiThread(() -> {
                            // v is a fraction, so 0.42 shows 42.
                            mProcessingDialog.setProgress((int) (100 * v));
                        });
                    }
                });
                break;
            case R.id.mRLRotate:
                // Each tap adds 90 degrees, wrapping 270 back to 0; a relaunched instance starts
                // again at 0, so each tap rotates the current file by 90 from its present
                // orientation.
                mVideoRotation = (mVideoRotation + 90) % 360;
                mProcessingDialog.show();
                // The transcode keeps the source width, height and bitrate and reports to this
                // activity's own PLVideoSaveListener methods.
                mShortVideoTranscoder.transcode(mMediaFile.getVideoWidth(), mMediaFile.getVideoHeight(), mMediaFile.getVideoBitrate(), mVideoRotation, false, this);
                break;
        }
    }
    private int mVideoRotation;
    // The full thumbnail width set by initFrameList; calcCutArea scales slider pixels by it.
    private int mItemWidth;

    private void initFrameList() {
        // Six thumbnails span the screen width, so on a 1080 px screen each is 180 px square.
        int itemWidth = (int) (ScreenUtil.getScreenWidth(getActivity()) / 6f);
        mItemWidth = itemWidth;
        // For 10000 ms: remainder 1000, percent 0.333, count 4, meaning three full thumbnails and
        // one a third as wide.
        int remainder = (int) (mDurationMs % interval);
        float percent = (float) remainder / interval;
        int count = (int) (mDurationMs / interval + (remainder > 0 ? 1 : 0));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // Half a thumbnail of margin on each side.
        layoutParams.leftMargin = (int) ((float) itemWidth / 2);
        layoutParams.rightMargin = layoutParams.leftMargin;

        // With 5 or more thumbnails the strip fills the space between the margins and scrolls;
        // shorter videos get a strip exactly as wide as the video, e.g. 180 * 10000 / 3000 = 600
        // px.
        if (count >= 5) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }else{
            layoutParams.width = (int) (((float) (itemWidth * mDurationMs)) / interval);
        }
        mRecyclerView.setLayoutParams(layoutParams);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        frameAdapter = new BaseRVAdapter<Long>(R.layout.item_frame) {

            @Override
            public void onBindVH(BaseRVHolder holder, Long item, int position) {
                holder.itemView.getLayoutParams().height = itemWidth;
                // The last thumbnail is cut to the leftover fraction so the strip width matches
                // the duration; a duration that is an exact multiple of 3000 gives percent 0 and a
                // full-width last item.
                if (position == getItemCount() - 1) {
                    if (percent != 0) {
                        holder.itemView.getLayoutParams().width = (int) (itemWidth * percent);
                    }else{
                        holder.itemView.getLayoutParams().width = itemWidth;
                    }

                }else{
                    holder.itemView.getLayoutParams().width = itemWidth;
                }
                ImageView imageView = holder.getView(R.id.mIvFrame);
                // A new task is started on every bind, with the item's time interval * position ms
                // and a square size of itemWidth.
                new FrameImageViewTask(imageView, interval * position, itemWidth, itemWidth, mMediaFile).execute();

            }
        };
        mRecyclerView.setAdapter(frameAdapter);
        frameAdapter.setOnItemClickListener(this);

        // Every slider move recomputes the range; when isSeek is true the preview also jumps to
        // the new start.
        mVideoCutView.setonScrollChangeListener(new VideoCutView.onScrollChangeListener() {
            @Override
            public void onScrollChange(boolean isSeek, int seekLeftX, int seekRightX) {
                calcCutArea(isSeek,linearLayoutManager,seekLeftX,seekRightX);
            }
        });

        List<Long> longList = new ArrayList<>();
        for (int i = 0; i< count; i++){
            longList.add((long) (interval * i));
        }
        frameAdapter.setNewData(longList);

        // The strip's width is only known after layout; the listener removes itself, so the
        // slider's range length is set once from that measured width.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int recyclerWidth = mRecyclerView.getWidth();
                mVideoCutView.setRangLength(recyclerWidth);
            }
        });
    }

    private void calcCutArea(boolean isSeek,LinearLayoutManager linearLayoutManager,int seekLeftX,int seekRightX){
        // 按滑块位置加上列表的横向滚动距离换算出裁剪的起止时间
        int scrollXDistance = getScrollXDistance(linearLayoutManager);
        // Example: mItemWidth 180, scroll 0 and seekLeftX 90 give 3000 * 90 / 180 = 1500 ms;
        // seekRightX 540 gives 9000 ms.
        startSecTimeMS = (long) (((float) (interval * (seekLeftX + scrollXDistance))) / mItemWidth);
        endSecTimeMs = (long ) (((float) (interval * (seekRightX + scrollXDistance))) / mItemWidth);
        if (isSeek){
            seekToProgress((int) startSecTimeMS);
        }
        // The +100 before integer division makes a span up to 100 ms short of a whole second count
        // as that second: 7500 ms shows 7s, 5900 ms shows 6s.
        mTvTime.setText(String.format("已选取%ss",(endSecTimeMs - startSecTimeMS + 100)/1000));
    }

    /**
     * Pixels the strip has scrolled: the widths of the items before the first visible one, plus
     * how far that one sits left of the edge. Position 2, width 180 and left -50 give 360 + 50 =
     * 410. The first visible item's width stands in for every item before it.
     */
    public int getScrollXDistance(LinearLayoutManager mLayoutManager) {
        int position = mLayoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = mLayoutManager.findViewByPosition(position);
        int itemWidth = firstVisibleChildView.getWidth();
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }

    /**
     * Returns the width of the first visible thumbnail.
     */
    public int getItemWidth(LinearLayoutManager mLayoutManager){
        return mLayoutManager.findViewByPosition(mLayoutManager.findFirstVisibleItemPosition()).getWidth();
    }

    /**
     * Seeks the editor preview to progress ms; does nothing if the editor has not been built.
     */
    private void seekToProgress(int progress) {
        if (mShortVideoEditor != null) {
            mShortVideoEditor.seekTo(progress);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the trimmer and the media file opened in initialize.
        if (mShortVideoTrimmer != null) {
            mShortVideoTrimmer.destroy();
        }
        if (mMediaFile != null) {
            mMediaFile.release();
        }
    }
    
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void onResume() {
        // onPause stops playback and resets the state to Idle, so onResume calls
        // startPlayback(null) again rather than resumePlayback.
        super.onResume();
        startPlayback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopPlayback();
    }

    /**
     * Saves the editor's output at the current speed to the cut path; results arrive at this
     * activity's PLVideoSaveListener methods, registered in initShortEditor.
     */
    public void onSaveEdit() {
        mProcessingDialog.show();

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
    private void startPlayback() {
        // A call while Playing does nothing.
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
            mShortVideoEditor.startPlayback(null);
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
            mShortVideoEditor.resumePlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        }
    }

    private void stopPlayback() {
        mShortVideoEditor.stopPlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    }

    private void pausePlayback() {
        mShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
    }

    private void initProcessingDialog() {
        mProcessingDialog = new CustomProgressDialog(this);
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the progress dialog cancels the editor save, the trim and the
                // transcode.
                mShortVideoEditor.cancelSave();
                mShortVideoTrimmer.cancelTrim();
                mShortVideoTranscoder.cancelTranscode();
            }
        });
    }
    /**
     * 视频编辑回调 VideoSaveListener
     * @param s 保存后的文件路径
     */
    @Override
    public void onSaveVideoSuccess(final String s) {
        // Serves both the speed save and the rotate transcode: the new file replaces videoPath,
        // and this activity is relaunched on it with a fade and then finished, so initialize
        // rebuilds everything for that file.
        Log.i(TAG, "save edit success filePath: " + s);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProcessingDialog.dismiss();
                mFilePath = s;
                videoEditBean.videoPath = mFilePath;
                start(VideoCutActivity.this.getActivity(), videoEditBean, true);
                finish();
            }
        });
    }
    /**
     * 视频编辑回调 VideoSaveListener
     * @param errorCode 失败错误码
     */
    @Override
    public void onSaveVideoFailed(final int errorCode) {
        Log.e(TAG, "save edit failed errorCode:" + errorCode);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProcessingDialog.dismiss();
                ToastUtils.toastErrorCode(getActivity(), errorCode);
            }
        });
    }
    /**
     * 视频编辑回调 VideoSaveListener
     */
    @Override
    public void onSaveVideoCanceled() {
        mProcessingDialog.dismiss();
    }
    /**
     * 视频编辑回调 VideoSaveListener
     * @param percentage %
     */
    @Override
    public void onProgressUpdate(final float percentage) {
        L.d("onActivityResult","onProgressUpdate"+percentage);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // percentage is a fraction, so 0.5 shows 50.
                mProcessingDialog.setProgress((int) (percentage * 100));
            }
        });
    }
    
}
