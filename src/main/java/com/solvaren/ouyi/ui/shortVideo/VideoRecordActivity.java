/*
 * Drives a full-screen camera screen that takes photos or records short multi-section videos with
 * a camera recorder library, then hands the result to picture or video editing. start checks login
 * and permissions before launching. initialize either builds new camera, microphone, encoding,
 * beauty and record settings from intent extras or restores them from a saved draft, then wires
 * touch, focus, speed-tab and mode-tab handlers. Shooting runs beginSection/endSection pairs
 * through startVideo and stopVideo, optionally behind a countdown timer. Recorder callbacks keep
 * mDurationRecordStack, the section progress bar and button visibility in step, and concatSections
 * joins the sections before VideoEditActivity opens.
 */
package com.solvaren.ouyi.ui.shortVideo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.TabEntityBean;
import com.solvaren.ouyi.bean.VideoEditBean;
import com.solvaren.ouyi.dialog.BeautyFaceDialog;
import com.solvaren.ouyi.dialog.CountDownDialog;
import com.solvaren.ouyi.dialog.MusicCutDialog;
import com.solvaren.ouyi.shortVideo.utils.GetPathFromUri;
import com.solvaren.ouyi.shortVideo.utils.RecordSettings;
import com.solvaren.ouyi.shortVideo.utils.ToastUtils;
import com.solvaren.ouyi.shortVideo.view.CustomProgressDialog;
import com.solvaren.ouyi.shortVideo.view.FocusIndicator;
import com.solvaren.ouyi.shortVideo.view.SectionProgressBar;
import com.solvaren.ouyi.ui.shortVideo.selectVideoPicture.SelectVideoPictureActivity;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.FileUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.LoginUtil;
import com.solvaren.ouyi.widget.HorScrollTab;
import com.solvaren.ouyi.widget.SpeedTabLayout;
import com.solvaren.ouyi.widget.TimerView;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener;
import com.qiniu.pili.droid.shortvideo.PLDraft;
import com.qiniu.pili.droid.shortvideo.PLDraftBox;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.base.BaseDialogFragment;
import com.softgarden.baselibrary.dialog.PromptDialogFragment;
import com.softgarden.baselibrary.utils.AppUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own recorder-state, focus and save listener, and as show/dismiss listener for its
 * dialog fragments so the shoot panel can hide while any of them is open.
 */
public class VideoRecordActivity extends BaseActivity implements PLRecordStateListener,
        PLFocusListener, PLVideoSaveListener, BaseDialogFragment.OnDismissListener, BaseDialogFragment.OnShowListener {

    private static final String TAG = "VideoRecordActivity";
    @BindView(R.id.mIvSwitchCamera)
    AppCompatImageView mIvSwitchCamera;
    @BindView(R.id.mLLTop)
    RelativeLayout mLLTop;
    @BindView(R.id.mFocusIndicator)
    FocusIndicator mFocusIndicator;
    @BindView(R.id.mGLSurfaceView)
    GLSurfaceView mGLSurfaceView;
    @BindView(R.id.mIvDelete)
    AppCompatImageView mIvDelete;
    @BindView(R.id.mTvUpload)
    AppCompatTextView mTvUpload;
    @BindView(R.id.mIvDebounce)
    AppCompatImageView mIvDebounce;
    @BindView(R.id.mIvSplashLight)
    AppCompatImageView mIvSplashLight;
    @BindView(R.id.mTvNextStep)
    AppCompatTextView mTvNextStep;
    @BindView(R.id.mIvOk)
    AppCompatImageView mIvOk;
    @BindView(R.id.mLLRight)
    LinearLayout mLLRight;
    @BindView(R.id.tvProp)
    AppCompatTextView tvProp;
    @BindView(R.id.mTvTimer)
    AppCompatTextView mTvTimer;
    @BindView(R.id.mLLBottom)
    LinearLayout mLLBottom;
    @BindView(R.id.mIvStopVideo)
    AppCompatImageView mIvStopVideo;
    @BindView(R.id.mRLPanel)
    RelativeLayout mRLPanel;
    @BindView(R.id.mTvFace)
    AppCompatTextView mTvFace;
    @BindView(R.id.mTvCutMusic)
    AppCompatTextView mTvCutMusic;
    @BindView(R.id.mTvShoot)
    AppCompatTextView mTvShoot;
    @BindView(R.id.mTimerView)
    TimerView mTimerView;
    @BindView(R.id.mTabLayoutSpeed)
    SpeedTabLayout mTabLayoutSpeed;
    @BindView(R.id.mHorScrollTab)
    HorScrollTab mHorScrollTab;
    @BindView(R.id.mSectionProgressBar)
    SectionProgressBar mSectionProgressBar;
    /**
     * Set by the two buttons of showChooseDialog; nothing else in this class reads it.
     */
    private boolean mIsEditVideo = false;
    public static final int CAMERA_PICTURE = 0;//拍照
    public static final int CAMERA_CLICK_VIDEO = 1;//点击录制
    public static final int CAMERA_PRESS_VIDEO = 2;//长按录制
    /**
     * Values 0, 1 and 2 line up with the tab order given to mHorScrollTab, so a selected tab
     * position can be stored here unchanged.
     */
    private int mCameraModel = CAMERA_PICTURE;//当前录制模式
    /**
     * Multiplies the 15-second recording limit and the 3-second first mark. initialize replaces
     * this with RECORD_SPEED_ARRAY[2] to match speed tab 2, which is selected by default.
     */
    private double mRecordSpeed = 1.0; // default recording speed

    private PLCameraSetting mCameraSetting;
    private PLMicrophoneSetting mMicrophoneSetting;
    private PLVideoEncodeSetting mVideoEncodeSetting;
    private PLAudioEncodeSetting mAudioEncodeSetting;
    private PLRecordSetting mRecordSetting;
    private PLFaceBeautySetting mFaceBeautySetting;
    private PLShortVideoRecorder mShortVideoRecorder;

    private boolean mFlashEnabled;
    private GestureDetector mGestureDetector;
    /**
     * Top-left corner the focus indicator should move to, worked out on tap and applied only once
     * the recorder reports that manual focus started.
     */
    private int mFocusIndicatorX;
    private int mFocusIndicatorY;

    /**
     * Written when the recorder reports a start; no method in this class reads it back.
     */
    private long mSectionBeginTSMs;
    /**
     * True between beginSection and endSection; guards against a second beginSection and decides
     * whether touch-up, pause or the stop button must end a section.
     */
    private boolean mSectionBegan;
    private long mLastDown;
    private CustomProgressDialog mProcessingDialog;

    /**
     * Intent extra keys whose int values are indices into the matching RecordSettings arrays, not
     * the setting values themselves.
     */
    public static final String PREVIEW_SIZE_RATIO = "PreviewSizeRatio";
    public static final String PREVIEW_SIZE_LEVEL = "PreviewSizeLevel";
    public static final String ENCODING_MODE = "EncodingMode";
    public static final String ENCODING_SIZE_LEVEL = "EncodingSizeLevel";
    public static final String ENCODING_BITRATE_LEVEL = "EncodingBitrateLevel";
    public static final String AUDIO_CHANNEL_NUM = "AudioChannelNum";

    /**
     * Intent extra carrying a draft tag; when present, initialize restores settings and sections
     * from the draft box instead of building new ones.
     */
    public static final String DRAFT = "draft";

    public static final String BEAUTY_SMOOTHING = "smoothing";
    public static final String BEAUTY_EYESIZE = "eyeSize";
    public static final String BEAUTY_CHINSE = "chinSize";

    /**
     * Holds the running total duration after each recorded section, not each section's own length.
     * Sections of 2000 and 3000 ms leave 2000 and 5000 on the stack, so peek gives the total
     * recorded so far.
     */
    private Stack<Long> mDurationRecordStack = new Stack<Long>();//录制片段记录Stack
    private OrientationEventListener mOrientationListener;

    private boolean mFrontCamera = true;

    VideoEditBean videoEditBean;//视频编辑Bean

    /**
     * Returns at once when the user is not logged in. A null bean is replaced by a new empty one,
     * so the started activity always receives a bean under the "data" extra. Camera, audio and
     * storage permissions are checked first; if they are refused, the app's system settings page
     * opens instead.
     */
    public static void start(Activity activity, VideoEditBean videoEditBean) {
        if (LoginUtil.checkUnLogin(activity)) {
            return;
        }
        VideoEditBean bean = videoEditBean == null ? new VideoEditBean() : videoEditBean;
        Activity finalActivity = activity;
        RxPermissionsUtil.checkEach(activity, RxPermissionsUtil.CAMERA_AUDIO_STORAGE, activity.getString(R.string.need_get_camera_audio_permission),
                new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        Intent intent = new Intent(finalActivity, VideoRecordActivity.class);
                        intent.putExtra("data", bean);
                        finalActivity.startActivity(intent);
                    }

                    @Override
                    public void onFailed() {
                        AppUtil.openAppSetting(finalActivity);
                    }
                });
    }


    @Override
    protected void initialize() {
        // May be null if the activity is started without the "data" extra, which start never does;
        // later code dereferences it without a check.
        videoEditBean = getIntent().getParcelableExtra("data");
        mShortVideoRecorder = new PLShortVideoRecorder();
        mShortVideoRecorder.setRecordStateListener(this);
        mShortVideoRecorder.setFocusListener(this);
        // Cancelling the processing dialog cancels the running concat, which then ends in
        // onSaveVideoCanceled.
        mProcessingDialog = new CustomProgressDialog(this);
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mShortVideoRecorder.cancelConcat();
            }
        });
        mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[2];
        String draftTag = getIntent().getStringExtra(DRAFT);
        // Default extras are indices 1, 5, 0, 14, 4 and 1 into the RecordSettings arrays; encoding
        // mode 0 means hardware codecs for both audio and video.
        if (draftTag == null) {
            // 初始化录制相关配置
            int previewSizeRatioPos = getIntent().getIntExtra(PREVIEW_SIZE_RATIO, 1);
            int previewSizeLevelPos = getIntent().getIntExtra(PREVIEW_SIZE_LEVEL, 5);
            int encodingModePos = getIntent().getIntExtra(ENCODING_MODE, 0);
            int encodingSizeLevelPos = getIntent().getIntExtra(ENCODING_SIZE_LEVEL, 14);
            int encodingBitrateLevelPos = getIntent().getIntExtra(ENCODING_BITRATE_LEVEL, 4);
            int audioChannelNumPos = getIntent().getIntExtra(AUDIO_CHANNEL_NUM, 1);

            // 1. 设置预览参数
            mCameraSetting = new PLCameraSetting();
            // The camera is picked by chooseCameraFacingId, not by an extra.
            PLCameraSetting.CAMERA_FACING_ID cameraFacingId = chooseCameraFacingId();
            mCameraSetting.setCameraId(cameraFacingId);
            mCameraSetting.setCameraPreviewSizeRatio(RecordSettings.PREVIEW_SIZE_RATIO_ARRAY[previewSizeRatioPos]);
            mCameraSetting.setCameraPreviewSizeLevel(RecordSettings.PREVIEW_SIZE_LEVEL_ARRAY[previewSizeLevelPos]);

            // 2. 设置麦克风参数
            mMicrophoneSetting = new PLMicrophoneSetting();
            // The channel count read from the array picks the Android input mask: a value of 1
            // means mono, anything else stereo, and the same count is used for audio encoding
            // below.
            mMicrophoneSetting.setChannelConfig(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[audioChannelNumPos] == 1 ?
                    AudioFormat.CHANNEL_IN_MONO :
                    AudioFormat.CHANNEL_IN_STEREO);

            // 3. 设置视频编码相关参数
            mVideoEncodeSetting = new PLVideoEncodeSetting(this);
            mVideoEncodeSetting.setEncodingSizeLevel(RecordSettings.ENCODING_SIZE_LEVEL_ARRAY[encodingSizeLevelPos]);
            mVideoEncodeSetting.setEncodingBitrate(RecordSettings.ENCODING_BITRATE_LEVEL_ARRAY[encodingBitrateLevelPos]);
            mVideoEncodeSetting.setHWCodecEnabled(encodingModePos == 0);

            // 4. 设置音频编码相关参数
            mAudioEncodeSetting = new PLAudioEncodeSetting();
            mAudioEncodeSetting.setHWCodecEnabled(encodingModePos == 0);
            mAudioEncodeSetting.setChannels(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[audioChannelNumPos]);

            // 5. 录制参数
            mRecordSetting = new PLRecordSetting();
            // 设置录制的最大时长
            mRecordSetting.setMaxRecordDuration((long) (mRecordSpeed * 15 * 1000));
            // 设置视频缓存路径，用于存放录制产生的视频片段
            mRecordSetting.setVideoCacheDir(FileUtil.getVideoDir());
            // 设置保存视频文件的路径
            mRecordSetting.setVideoFilepath(FilePathUtil.getRecordPath());

            // 6. 美颜设置
            float beautyLevel = 1f;
            // Starting beauty values are 1, 0.5 and 0.5; configSkinLevel builds the same triple
            // when it has no setting to update.
            float whiteLevel = 0.5f;
            float redLevel = 0.5f;
            mFaceBeautySetting = new PLFaceBeautySetting(beautyLevel, whiteLevel, redLevel);

            // 7. 初始化 PLShortVideoRecorder
            mShortVideoRecorder.prepare(mGLSurfaceView, mCameraSetting, mMicrophoneSetting,
                    mVideoEncodeSetting, mAudioEncodeSetting, mFaceBeautySetting, mRecordSetting);
            // The maximum duration above is speed × 15 × 1000 ms and the first progress mark speed
            // × 3 × 1000 ms, so a speed of 1.0 gives a 15000 ms limit and a mark at 3000 ms.
            mSectionProgressBar.setFirstPointTime((long) (mRecordSpeed * 3 * 1000));
            // Starts with no sections, so the mode tabs, upload and music-cut controls are shown
            // and delete is hidden.
            onSectionCountChanged(0, 0L);
            L.d("mBGMPath=" + videoEditBean.bgmPath);
            // Background music is attached only when the incoming bean carries a non-empty BGM
            // path.
            if (EmptyUtil.isNotEmpty(videoEditBean.bgmPath)) {
                mShortVideoRecorder.setMusicFile(videoEditBean.bgmPath);
            }
        } else {
            // A missing draft for the tag finishes the activity right away; the return keeps the
            // setup below from running on null settings.
            PLDraft draft = PLDraftBox.getInstance(this).getDraftByTag(draftTag);
            if (draft == null) {
                ToastUtil.s("草稿恢复失败");
                finish();
                return;
            }
            mCameraSetting = draft.getCameraSetting();
            mMicrophoneSetting = draft.getMicrophoneSetting();
            mVideoEncodeSetting = draft.getVideoEncodeSetting();
            mAudioEncodeSetting = draft.getAudioEncodeSetting();
            mRecordSetting = draft.getRecordSetting();
            mFaceBeautySetting = draft.getFaceBeautySetting();
            // Replays each saved section through onSectionIncreased so the stack, progress bar and
            // buttons match the draft. For durations 2000 and 3000 the calls are (2000, 2000, 1)
            // and (3000, 5000, 2), and the first mark moves to 5000.
            if (mShortVideoRecorder.recoverFromDraft(mGLSurfaceView, draft)) {
                long totalDuration = 0;
                // 统计总时长
                for (int i = 0; i < draft.getSectionCount(); i++) {
                    long duration = draft.getSectionDuration(i);
                    totalDuration += draft.getSectionDuration(i);
                    onSectionIncreased(duration, totalDuration, i + 1);
                }
                mSectionProgressBar.setFirstPointTime(totalDuration);
                ToastUtil.s("草稿恢复成功");
            } else {
                // If the recorder cannot recover the draft, the UI falls back to the empty state,
                // though the settings taken from the draft are kept.
                onSectionCountChanged(0, 0L);
                mSectionProgressBar.setFirstPointTime((long) (mRecordSpeed * 3 * 1000));
                ToastUtil.s("草稿恢复失败");
            }
        }

        // Runs for both the new and the draft path, so the progress bar's total always follows the
        // record setting in use.
        mShortVideoRecorder.setRecordSpeed(mRecordSpeed);
        mSectionProgressBar.setTotalTime(this, mRecordSetting.getMaxRecordDuration());
        mSectionProgressBar.setBarColor(ContextCompat.getColor(this, R.color.colorYellow));
        // Shutter handling depends on the mode. Photo mode captures a frame on touch-down. Click
        // mode toggles: the first tap starts (or starts the countdown) and the next stops. Press
        // mode starts on down and stops on up or cancel, but only if a section actually began,
        // since a countdown may still be pending. Returning true consumes the whole gesture.
        mTvShoot.setOnTouchListener((view, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                if (mCameraModel == CAMERA_PICTURE) {
                    onCaptureFrame();
                } else if (mCameraModel == CAMERA_CLICK_VIDEO) {
                    if (!isClickVideoing) {
                        isClickVideoing = true;
                        if (isOpenTimerVideo) {
                            startTimerTask();
                        } else {
                            startVideo();
                        }
                    } else {
                        stopVideo();
                        isClickVideoing = false;
                    }
                } else if (mCameraModel == CAMERA_PRESS_VIDEO) {
                    //定时拍摄
                    if (isOpenTimerVideo) {
                        startTimerTask();
                    } else {
                        startVideo();
                    }
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (mCameraModel == CAMERA_CLICK_VIDEO) {
                    //点击拍摄
                } else if (mCameraModel == CAMERA_PRESS_VIDEO) {
                    if (mSectionBegan) {
                        stopVideo();
                    }
                }
            }
            return true;
        });

        // Tap-to-focus: the indicator is centred on the tap, so a tap at (300, 500) with a 100×100
        // indicator stores margins (250, 450). The recorder focuses on the raw tap point.
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                mFocusIndicatorX = (int) motionEvent.getX() - mFocusIndicator.getWidth() / 2;
                mFocusIndicatorY = (int) motionEvent.getY() - mFocusIndicator.getHeight() / 2;
                mShortVideoRecorder.manualFocus(mFocusIndicator.getWidth(), mFocusIndicator.getHeight(), (int) motionEvent.getX(), (int) motionEvent.getY());
                return false;
            }
        });
        // Every touch on the preview goes to the gesture detector and is consumed; only single
        // taps have an effect.
        mGLSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mGestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        });
        // The listener ignores every reading; it is enabled only when the device can detect
        // orientation and disabled in onDestroy.
        mOrientationListener = new OrientationEventListener(this,
                SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged(int orientation) {
            }
        };
        if (mOrientationListener.canDetectOrientation())
            mOrientationListener.enable();

        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (String tab : getResources().getStringArray(R.array.SpeedTab)) {
            list.add(new TabEntityBean(tab));
        }
        mTabLayoutSpeed.setTabData(list);
        mTabLayoutSpeed.setCurrentTab(2);
        // Speed changes are refused once anything is recorded, because the limits derived from
        // speed would no longer match the recorded sections.
        mTabLayoutSpeed.setOnTabSelectedListener(new SpeedTabLayout.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position) {
                if (mSectionProgressBar.isRecorded()) {
                    ToastUtil.s("已经拍摄视频，无法再设置拍摄倍数！");
                    return false;
                }
                onSpeedClicked(position);
                return true;
            }

            @Override
            public void onTabReSelected(int position) {

            }
        });

        mHorScrollTab.setTabs(new String[]{"拍照", "点击拍", "长按拍"});
        // The tab highlight is set after a 100 ms delay, while the mode, label and control
        // visibility below are set at once to press mode.
        mHorScrollTab.postDelayed(() -> {
            mHorScrollTab.setCurrentTab(CAMERA_PRESS_VIDEO);
        }, 100);
        mTvShoot.setText("长按拍");
        mCameraModel = CAMERA_PRESS_VIDEO;
        mTvTimer.setVisibility(View.VISIBLE);
        mTabLayoutSpeed.setVisibility(View.VISIBLE);
        mTvCutMusic.setVisibility(View.VISIBLE);

        // Returning false rejects the tab change; this happens while a section is recording or a
        // click-mode recording is open. Photo mode hides the timer, speed and music-cut controls,
        // and both video modes show them.
        mHorScrollTab.setOnSelectListener(new HorScrollTab.OnSelectListener() {
            @Override
            public boolean onTabSelect(int position) {
                if (mSectionBegan || isClickVideoing) {
                    ToastUtil.s("当前正在拍摄不能切换模式");
                    return false;
                }
                switch (position) {
                    case CAMERA_PICTURE://拍照
                        mTvShoot.setText("拍照");
                        mCameraModel = CAMERA_PICTURE;
                        mTvTimer.setVisibility(View.GONE);
                        mTabLayoutSpeed.setVisibility(View.GONE);
                        mTvCutMusic.setVisibility(View.GONE);
                        break;
                    case CAMERA_CLICK_VIDEO://点击拍
                        mTvShoot.setText("点击拍");
                        mCameraModel = CAMERA_CLICK_VIDEO;
                        mTvTimer.setVisibility(View.VISIBLE);
                        mTabLayoutSpeed.setVisibility(View.VISIBLE);
                        mTvCutMusic.setVisibility(View.VISIBLE);
                        break;
                    case CAMERA_PRESS_VIDEO://长按拍
                        mTvShoot.setText("长按拍");
                        mCameraModel = CAMERA_PRESS_VIDEO;
                        mTvTimer.setVisibility(View.VISIBLE);
                        mTabLayoutSpeed.setVisibility(View.VISIBLE);
                        mTvCutMusic.setVisibility(View.VISIBLE);
                        break;
                }
                return true;
            }

            @Override
            public boolean onTabReSelect(int position) {
                return false;
            }
        });
    }

    /**
     * Holds whichever timer is pending, the countdown or the timed stop; both are bound to
     * activity destroy.
     */
    private Disposable timerTask;
    /**
     * Set when a countdown length is chosen and cleared after the timed section stops, so the next
     * shutter press records at once.
     */
    private boolean isOpenTimerVideo;
    /**
     * Length in ms of the section recorded after a countdown, as chosen in CountDownDialog.
     */
    private long mCountDownTime;
    private boolean isClickVideoing;

    /**
     * Hides the shoot panel and shows the countdown view, then after 3010 ms on the main thread
     * cancels the view and moves on to timingVideo.
     */
    private void startTimerTask() {
        mRLPanel.setVisibility(View.GONE);
        mTimerView.start();
        timerTask = Observable.timer(3010, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))//和activity生命周期同步，防止内存泄漏
                .subscribe((aLong) -> {
                    mTimerView.cancel();
                    timerTask.dispose();
                    timingVideo();
                });
    }

    /**
     * Starts a section, then schedules stopVideo after mCountDownTime ms. A count of 4000 records
     * a 4-second section before the section ends by itself.
     */
    private void timingVideo() {
        startVideo();
        timerTask = Observable.timer(mCountDownTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))//和activity生命周期同步，防止内存泄漏
                .subscribe((aLong) -> {
                    timerTask.dispose();
                    isOpenTimerVideo = false;
                    stopVideo();
                });
    }

    private void startVideo() {
        // Only one section may be open at a time; a second call while recording just logs and
        // shows a toast.
        if (!mSectionBegan) {
            // 开始分段视频录制
            mShortVideoRecorder.beginSection();
            mSectionBegan = true;
            mSectionProgressBar.setCurrentState(SectionProgressBar.State.START);
            updateRecordingBtns(true);
            mRLPanel.setVisibility(View.GONE);
            mIvStopVideo.setVisibility(View.VISIBLE);
        } else {
            L.d("startVideo mSectionBegan=" + mSectionBegan);
            ToastUtil.s("无法开始视频段录制");
        }
    }

    /**
     * Ends the open section and restores the panel. Upload is hidden and delete shown because at
     * least one section may now exist; onSectionCountChanged adjusts these again when the section
     * count changes.
     */
    private void stopVideo() {
        // 结束分段视频录制
        mSectionProgressBar.setCurrentState(SectionProgressBar.State.PAUSE);
        // The progress bar is paused before endSection so it stops growing before the recorder's
        // section callbacks arrive.
        mShortVideoRecorder.endSection();
        mSectionBegan = false;
        mIvStopVideo.setVisibility(View.GONE);
        mRLPanel.setVisibility(View.VISIBLE);
        mTvUpload.setVisibility(View.GONE);
        mIvDelete.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record;
    }

    /**
     * Camera switching is disabled while recording; the activated state changes how the shutter is
     * drawn.
     */
    private void updateRecordingBtns(boolean isRecording) {
        mIvSwitchCamera.setEnabled(!isRecording);
        mTvShoot.setActivated(isRecording);

    }

    /**
     * Blocked once the delete button is enabled, which onSectionCountChanged ties to having at
     * least one section. Portrait turns into landscape; any other requested orientation turns into
     * portrait.
     */
    public void onScreenRotation(View v) {
        if (mIvDelete.isEnabled()) {
            ToastUtil.s("已经开始拍摄，无法旋转屏幕。");
            return;
        }
        setRequestedOrientation(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * A null frame means the capture failed and nothing opens. Otherwise the frame is saved as a
     * timestamped JPEG in the camera directory, and on the UI thread the bean is switched to photo
     * mode (videoPath cleared, coverPath set) before picture editing opens.
     */
    public void onCaptureFrame() {
        mShortVideoRecorder.captureFrame(new PLCaptureFrameListener() {
            @Override
            public void onFrameCaptured(PLVideoFrame capturedFrame) {
                if (capturedFrame == null) {
                    Log.e(TAG, "capture frame failed");
                    return;
                }
                Log.i(TAG, "captured frame width: " + capturedFrame.getWidth() + " height: " + capturedFrame.getHeight() + " timestamp: " + capturedFrame.getTimestampMs());
                String imgName = "IMG_" + DateUtil.getDateStr(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + ".jpeg";
                File imgFile = ImageUtil.saveBitmap2File(getActivity(), capturedFrame.toBitmap(), FileUtil.getCameraDir(), imgName);
                runOnUiThread(() -> {
                    videoEditBean.videoPath = null;
                    videoEditBean.coverPath = imgFile.getAbsolutePath();
                    PictureEditActivity.start(getActivity(), videoEditBean);
                });
            }
        });
    }


    /**
     * The shutter stays disabled until the recorder calls onReady after resuming.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mTvShoot.setEnabled(false);
        mShortVideoRecorder.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the button and recording state because pausing the recorder interrupts any
        // recording.
        updateRecordingBtns(false);
        // Pausing the recorder interrupts capture, so any open section is ended and click mode is
        // reset before pause is called.
        if (mSectionBegan) {
            stopVideo();
        }
        isClickVideoing = false;
        mShortVideoRecorder.pause();
    }

    @Override
    protected void onDestroy() {
        // The recorder is destroyed after the superclass call, and the orientation listener is
        // disabled only if it was created.
        super.onDestroy();
        mShortVideoRecorder.destroy();
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    public void onClickSwitchCamera(View v) {
        mFrontCamera = !mFrontCamera;
        mShortVideoRecorder.switchCamera();
        mFocusIndicator.focusCancel();
    }

    /**
     * Toggles flash but, unlike switchFlash, leaves the icon image unchanged.
     */
    public void onClickSwitchFlash(View v) {
        mFlashEnabled = !mFlashEnabled;
        mShortVideoRecorder.setFlashEnabled(mFlashEnabled);
        mIvSplashLight.setActivated(mFlashEnabled);
    }

    @OnClick({R.id.mIvBack, R.id.mIvSwitchCamera, R.id.mIvDelete, R.id.mIvSplashLight, R.id.mIvStopVideo, R.id.mTvNextStep, R.id.mTvTimer, R.id.mTvUpload,R.id.mTvFace, R.id.mTvCutMusic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mIvSwitchCamera:
                switchCamera();
                break;
            case R.id.mIvDelete:
                onDeleteLastSection();
                break;
            case R.id.mIvSplashLight:
                switchFlash();
                break;
            // In click mode the stop button also clears the click-recording flag; in press mode it
            // ends a section only if one is open.
            case R.id.mIvStopVideo:
                if (mCameraModel == CAMERA_CLICK_VIDEO) {
                    if (isClickVideoing) {
                        stopVideo();
                        isClickVideoing = false;
                    }
                } else if (mCameraModel == CAMERA_PRESS_VIDEO) {
                    if (mSectionBegan) {
                        stopVideo();
                    }
                }
                break;
            case R.id.mTvNextStep: //下一步
                // Joined output arrives in onSaveVideoSuccess, or in onSaveVideoFailed or
                // onSaveVideoCanceled, each of which closes this dialog.
                mProcessingDialog.show();
                mShortVideoRecorder.concatSections(this);
                break;
            case R.id.mTvTimer: //定时
                // The stack top is the total recorded so far, or 0 before any section, and it is
                // passed to the countdown dialog as the current time.
                long starTime = mDurationRecordStack.isEmpty() ? 0 : mDurationRecordStack.peek();
                new CountDownDialog().setCurTime((int) starTime).setOnCountDownSelectListener(countDownTime -> {
                    isOpenTimerVideo = true;
                    mCountDownTime = countDownTime;
                    startTimerTask();
                }).setOnShowListener(this).setOnDismissListener(this).show(getSupportFragmentManager());
                break;
            case R.id.mTvUpload: //上传
                SelectVideoPictureActivity.start(getActivity(), videoEditBean);
                break;
            case R.id.mTvFace: //美颜
                showBeautyFaceDialog();
                break;
            case R.id.mTvCutMusic://BGM剪切
                // Needs both a music bean and a BGM path; the file's length comes from a
                // MediaPlayer that is released at once, and the dialog cuts a 15000 ms window from
                // it.
                if (videoEditBean.musicBean == null) {
                    return;
                }
                MediaPlayer player = MediaPlayer.create(getActivity(),
                        Uri.fromFile(new File(videoEditBean.bgmPath)));
                long duration = player.getDuration();
                player.release();
                new MusicCutDialog().setCutLength(duration, 15000L)
                        .setOnMusicCutListener(cutPosition -> {
                            // The chosen cut position is cast to int before it becomes the music
                            // start position.
                            mShortVideoRecorder.setMusicPosition((int) cutPosition);
                        }).setOnShowListener(this).setOnDismissListener(this).show(getSupportFragmentManager());
                break;
        }
    }

    /**
     * The preset name "none" clears the built-in filter by passing null, and any other name is
     * applied as given.
     */
    private void showBeautyFaceDialog() {
        new BeautyFaceDialog().setOnConfigSelectListener(new BeautyFaceDialog.OnConfigSelectListener() {
            @Override
            public void configFilter(String builtinPresetStr) {
                if (TextUtils.equals("none", builtinPresetStr)) {
                    mShortVideoRecorder.setBuiltinFilter(null);
                } else {
                    mShortVideoRecorder.setBuiltinFilter(builtinPresetStr);
                }
            }

            @Override
            public void configSkinLevel(int skinLevel) {
                // Creates default beauty settings if none exist yet, so an update is always sent.
                if (mFaceBeautySetting == null) {
                    mFaceBeautySetting = new PLFaceBeautySetting(1f, 0.5f, 0.5f);
                }
                mFaceBeautySetting.setEnable(skinLevel != 0);
                // Levels map in steps of 0.2, so skin level 3 gives 0.6; level 0 disables beauty
                // entirely.
                mFaceBeautySetting.setBeautyLevel(skinLevel * 0.2f);
                mShortVideoRecorder.updateFaceBeautySetting(mFaceBeautySetting);
            }

            @Override

            public void configEyeFaceLevel(int eyeFaceLevel) {

            }
        }).setOnShowListener(this).setOnDismissListener(this).show(getSupportFragmentManager());
    }

    /**
     * 删除最后一个片段
     */
    public void onDeleteLastSection() {
        // Only the positive button deletes. Progress, stack and button updates happen in
        // onSectionDecreased, not here; a false return only shows a failure toast.
        new PromptDialogFragment().setContent("确定删除上一段视频？")
                .setNegativeButton(R.string.cancel, R.color.colorBlue)
                .setPositiveButton(R.string.ok, R.color.colorBlue)
                .setOnButtonClickListener(((fragment, isPositive) -> {
                    if (isPositive) {
                        if (!mShortVideoRecorder.deleteLastSection()) {
                            ToastUtil.s("回删视频段失败");
                        }
                    } else {
                        fragment.dismiss();
                    }
                })).show(getActivity());
    }

    /**
     * Flips the front-camera flag together with the recorder's camera and drops any focus
     * indicator left from the old camera.
     */
    private void switchCamera() {
        mFrontCamera = !mFrontCamera;
        mShortVideoRecorder.switchCamera();
        mFocusIndicator.focusCancel();
    }

    /**
     * Toggles flash and swaps the icon between its on and off images as well as its activated
     * state.
     */
    public void switchFlash() {
        mFlashEnabled = !mFlashEnabled;
        mShortVideoRecorder.setFlashEnabled(mFlashEnabled);
        mIvSplashLight.setImageResource(mFlashEnabled ?
                R.mipmap.shanguangdengkaiqi :
                R.mipmap.shanguangdengguanbi);
        mIvSplashLight.setActivated(mFlashEnabled);
    }

    /**
     * Below KitKat the generic content picker is used; from KitKat on, an openable document
     * picker. Both filter for audio, and the result returns to onActivityResult with request code
     * 0.
     */
    public void onClickAddMixAudio(View v) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("audio/*");
        }
        startActivityForResult(Intent.createChooser(intent, "请选择混音文件："), 0);
    }

    /**
     * The entered text becomes the draft tag, the same tag that the DRAFT extra passes back to
     * initialize to restore it.
     */
    public void onClickSaveToDraft(View v) {
        final EditText editText = new EditText(VideoRecordActivity.this);
        new AlertDialog.Builder(VideoRecordActivity.this).setView(editText).setTitle("输入草稿标题").
                setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtil.s(mShortVideoRecorder.saveToDraftBox(editText.getText().toString()) ?
                                "保存成功" :
                                "保存失败");
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any OK result with a resolvable, non-empty path is
        // taken as the mixing music file.
        if (resultCode == RESULT_OK) {
            String path = GetPathFromUri.getPath(this, data.getData());
            Log.i(TAG, "Select file: " + path);
            if (path != null && !"".equals(path)) {
                mShortVideoRecorder.setMusicFile(path);
            }
        }
    }

    /**
     * Orientation 45–134 gives 90, 135–224 gives 180 and 225–314 gives 270; any other value,
     * including under 45 or from 315 up, leaves 0. For example 100 returns 90.
     */
    private int getScreenRotation(int orientation) {
        int degree = 0;
        if (orientation >= 315 && orientation < 45) {
            degree = 0;
        } else if (orientation >= 45 && orientation < 135) {
            degree = 90;
        } else if (orientation >= 135 && orientation < 225) {
            degree = 180;
        } else if (orientation >= 225 && orientation < 315) {
            degree = 270;
        }
        return degree;
    }

    @Override
    public void onReady() {
        // Recorder callbacks may come off the main thread, so view changes are posted to it. The
        // flash button is shown only when the camera supports flash, and the flash state resets to
        // off.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mIvSplashLight.setVisibility(mShortVideoRecorder.isFlashSupport() ?
                        View.VISIBLE :
                        View.GONE);
                mFlashEnabled = false;
                mIvSplashLight.setActivated(mFlashEnabled);
                mTvShoot.setEnabled(true);
                refreshSeekBar();
                ToastUtil.s("可以开始拍摄咯");
            }
        });
    }

    @Override
    public void onError(int code) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The numeric code is turned into a message by the toast helper.
                ToastUtils.toastErrorCode(getActivity(), code);
            }
        });
    }

    @Override
    public void onDurationTooShort() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.s("该视频段太短了");
            }
        });
    }

    @Override
    public void onRecordStarted() {
        // Keeps the wall-clock start of the section in mSectionBeginTSMs.
        long time = System.currentTimeMillis();
        Log.i(TAG, "record start time: " + time);
        mSectionBeginTSMs = time;
    }

    @Override
    public void onSectionRecording(long l, long l1, int i) {
        // 更新录制进度条
        updateRecordingPercentageView(l1);
    }

    /**
     * 暂停录制
     */
    @Override
    public void onRecordStopped() {
        // Only resets the recording buttons; section state is cleared in stopVideo.
        long time = System.currentTimeMillis();
        Log.i(TAG, "record stop time: " + time);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateRecordingBtns(false);
            }
        });
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        // Keeps the stack and progress bar in step: it pushes the new total and adds a break mark
        // at it. Draft recovery calls this directly for each saved section.
        Log.i(TAG, "record section increased incDuration: " + incDuration + " totalDuration: " + totalDuration + " sectionCount: " + sectionCount);
        onSectionCountChanged(sectionCount, totalDuration);
        mDurationRecordStack.push(totalDuration);
        mSectionProgressBar.addBreakPointTime(totalDuration);
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        //回删视频，重新设置进度
        Log.i(TAG, "section decreased decDuration: " + decDuration + " totalDuration: " + totalDuration + " sectionCount: " + sectionCount);
        // Mirrors onSectionIncreased, so the stack top again equals the remaining total and the
        // last break mark goes away.
        onSectionCountChanged(sectionCount, totalDuration);
        mSectionProgressBar.removeLastBreakPoint();
        mDurationRecordStack.pop();
    }

    @Override
    public void onRecordCompleted() {
        // Handled like pressing next: the open section is ended, click mode is reset, and
        // performClick starts the concat with its progress dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopVideo();
                isClickVideoing = false;
                mTvNextStep.performClick();
            }
        });
    }

    @Override
    public void onProgressUpdate(final float percentage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The percentage is a fraction, so 0.42 becomes 42 on the dialog.
                mProcessingDialog.setProgress((int) (100 * percentage));
            }
        });
    }

    @Override
    public void onSaveVideoFailed(final int errorCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProcessingDialog.dismiss();
                ToastUtil.s("拼接视频段失败: " + errorCode);
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        // Reached after the dialog's cancel handler calls cancelConcat.
        mProcessingDialog.dismiss();
    }

    @Override
    public void onSaveVideoSuccess(final String filePath) {
        Log.i(TAG, "concat sections success filePath: " + filePath);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The joined file's path goes into the bean, so video editing opens with the same
                // bean and BGM data.
                mProcessingDialog.dismiss();
                videoEditBean.videoPath = filePath;
                VideoEditActivity.start(VideoRecordActivity.this, videoEditBean);
            }
        });
    }

    private void refreshSeekBar() {
        // Brightness counts as adjustable unless both the maximum and minimum compensation are 0;
        // the result is only logged.
        int max = mShortVideoRecorder.getMaxExposureCompensation();
        int min = mShortVideoRecorder.getMinExposureCompensation();
        boolean canAdjustBrightness = !(max == 0 && min == 0);
        Log.e(TAG, "max/min exposure compensation: " + max + "/" + min + " brightness adjust available: " + canAdjustBrightness);
    }

    /**
     * Posted to the UI thread so recorder callbacks can call it. With no sections the mode tabs,
     * music cut, upload and bottom bar come back and delete hides; with one or more sections the
     * mode tabs lock and delete shows.
     */
    private void onSectionCountChanged(final int count, final long totalTime) {
        runOnUiThread(() -> {
            mHorScrollTab.setEnabled(count == 0);
            mIvDelete.setEnabled(count > 0);

            if (count > 0) {
                mTvCutMusic.setVisibility(View.GONE);
                mIvDelete.setVisibility(View.VISIBLE);
                mTvUpload.setVisibility(View.GONE);
                mLLBottom.setVisibility(View.INVISIBLE);
            } else {
                mTvCutMusic.setVisibility(View.VISIBLE);
                mIvDelete.setVisibility(View.GONE);
                mTvUpload.setVisibility(View.VISIBLE);
                mLLBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * choose the right facing id for the record. default chosen 3rd camera.
     */
    private PLCameraSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        // Prefers the third camera facing, then the front one, and falls back to the back camera.
        if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        }
        return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    private void updateRecordingPercentageView(long currentDuration) {
    }

    /**
     * 展示选择是否需要编辑对话框
     */
    private void showChooseDialog() {
        // Both answers set mIsEditVideo and start the same concat; the dialog cannot be dismissed
        // without choosing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否编辑视频");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mIsEditVideo = true;
                mShortVideoRecorder.concatSections(VideoRecordActivity.this);
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mIsEditVideo = false;
                mShortVideoRecorder.concatSections(VideoRecordActivity.this);
            }
        });
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Refuses changes once anything is recorded. Otherwise it rescales every speed-based limit, so
     * a speed of 0.5 gives a 7500 ms maximum and a first mark at 1500 ms.
     */
    public void onSpeedClicked(int position) {
        if (mSectionProgressBar.isRecorded()) {
            ToastUtil.s("已经拍摄视频，无法再设置拍摄倍数！");
            return;
        }
        mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[position];
        mRecordSetting.setMaxRecordDuration((long) (mRecordSpeed * 15 * 1000));
        mShortVideoRecorder.setRecordSpeed(mRecordSpeed);
        mSectionProgressBar.setFirstPointTime((long) (mRecordSpeed * 3 * 1000));
        mSectionProgressBar.setTotalTime(this, mRecordSetting.getMaxRecordDuration());
    }

    @Override
    public void onManualFocusStart(boolean success) {
        // Margins stored at tap time are applied only when focus really started; otherwise any
        // shown indicator is cancelled.
        if (success) {
            Log.i(TAG, "manual focus begin success");
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) mFocusIndicator.getLayoutParams();
            layout.leftMargin = mFocusIndicatorX;
            layout.topMargin = mFocusIndicatorY;
            mFocusIndicator.setLayoutParams(layout);
            mFocusIndicator.focus();
        } else {
            mFocusIndicator.focusCancel();
            Log.i(TAG, "manual focus not supported");
        }
    }

    @Override
    public void onManualFocusStop(boolean success) {
        Log.i(TAG, "manual focus end result: " + success);
        if (success) {
            mFocusIndicator.focusSuccess();
        } else {
            mFocusIndicator.focusFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        Log.i(TAG, "manual focus canceled");
        mFocusIndicator.focusCancel();
    }

    @Override
    public void onAutoFocusStart() {
        Log.i(TAG, "auto focus start");
    }

    @Override
    public void onAutoFocusStop() {
        Log.i(TAG, "auto focus stop");
    }

    @Override
    public void onShow(DialogFragment fragment) {
        // Shared by the countdown, beauty and music-cut dialogs so the shoot panel never sits over
        // an open dialog.
        mRLPanel.setVisibility(View.GONE);
    }

    @Override
    public void onDismiss(DialogFragment fragment) {
        mRLPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The stack top is the total recorded duration; any positive total asks before leaving,
        // and choosing to continue keeps the user on this screen.
        long starTime = mDurationRecordStack.isEmpty() ? 0 : mDurationRecordStack.peek();
        if ((int) starTime > 0) {
            new PromptDialogFragment().setContent("你有未编辑完成的视频，是否继续编辑？")
                    .setNegativeButton(R.string.cancel, R.color.colorBlue)
                    .setPositiveButton(R.string.ok, R.color.colorBlue)
                    .setOnButtonClickListener(((fragment, isPositive) -> {
                        if (isPositive) {
                            fragment.dismiss();
                        } else {
                            super.onBackPressed();
                        }
                    })).show(getActivity());
        }else{
            super.onBackPressed();
        }
    }
}
