/*
 * Edits a recorded short video before publishing. A PLShortVideoEditor draws a looping-free
 * preview on mPreviewView and applies each user choice: background music picked through
 * SelectMusicActivity, a music slice chosen in MusicCutDialog, original and music volumes, a
 * built-in filter, and a cover picked in SelectCoverActivity. initialize reads the VideoEditBean
 * from the intent and must build the editor before onResume starts playback, because every handler
 * calls mShortVideoEditor. Saving runs through the PLVideoSaveListener callbacks, which drive a
 * progress dialog. On success, the output path, duration and any newly picked music go into the
 * bean, which is then handed to VideoPublishActivity.
 */
package com.solvaren.ouyi.ui.shortVideo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.MusicBean;
import com.solvaren.ouyi.bean.VideoEditBean;
import com.solvaren.ouyi.dialog.ConfigVolumeDialog;
import com.solvaren.ouyi.dialog.FilterDialog;
import com.solvaren.ouyi.dialog.MusicCutDialog;
import com.solvaren.ouyi.shortVideo.utils.ToastUtils;
import com.solvaren.ouyi.shortVideo.view.CustomProgressDialog;
import com.solvaren.ouyi.ui.main.music.SelectMusicActivity;
import com.solvaren.ouyi.ui.videoPublish.publish.VideoPublishActivity;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.widget.MarqueeText;
import com.qiniu.pili.droid.shortvideo.PLImageView;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLPaintView;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLTextView;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoPlayerListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.PLWatermarkSetting;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.base.BaseDialogFragment;
import com.softgarden.baselibrary.utils.EmptyUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

/**
 * Implements the save listener so the editor reports progress and the outcome back here. It also
 * implements the dialog show and dismiss listeners so each dialog it opens hides the top and
 * bottom bars while it is visible.
 */
public class VideoEditActivity extends BaseActivity implements PLVideoSaveListener, BaseDialogFragment.OnShowListener, BaseDialogFragment.OnDismissListener {
    private static final String TAG = "VideoEditActivity";

    /**
     * Tracks the editor's playback state so startPlayback knows whether to start fresh from Idle
     * or resume from Paused. It is changed by the three playback helpers, and resetEffects changes
     * it through pausePlayback.
     */
    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }

    @BindView(R.id.mIvBack)
    AppCompatImageView mIvBack;
    @BindView(R.id.mRLBottom)
    RelativeLayout mRLBottom;
    private volatile boolean mCancelSave;
    /**
     * When true, onResume and the watermark toggle pass mWatermarkSetting to the editor; when
     * false they pass null.
     */
    private boolean mIsUseWatermark = true;
    private PLWatermarkSetting mWatermarkSetting;
    @BindView(R.id.mPreviewView)
    GLSurfaceView mPreviewView;

    private LinearLayout mSpeedPanel;
    private CustomProgressDialog mProcessingDialog;
    private ImageButton mMuteButton;
    private ImageButton mPausePalybackButton;
    private TextView mSpeedTextView;
    @BindView(R.id.mLLTop)
    RelativeLayout mLLTop;
    @BindView(R.id.mTvCover)
    AppCompatTextView mTvCover;


    //enable control
    private boolean mIsMuted = false;
    private boolean mIsPlaying = true;

    private View mVisibleView;
    private boolean mSceneMagicEditing = false;
    private boolean mIsEffectShow = false;

    //Background Music Mix
    private int mFgVolumeBeforeMute = 100;
    private boolean mIsMixAudio = false;
    private RecyclerView mFiltersList;
    private PLImageView mCurImageView;
    private PLTextView mCurTextView;
    private PLPaintView mPaintView;
    /**
     * Original-track and background-music volumes as percentages, set to 50 in initialize. They
     * are divided by 100 before reaching the editor, so 50 becomes 0.5f.
     */
    private int mOriginVolume;
    private int mBgmVolume;
    /**
     * Start offset in ms inside the music, chosen in the cut dialog; the mixed range spans
     * mMixStartTime to mMixStartTime + mVideoDurationMs.
     */
    private long mMixStartTime;
    @BindView(R.id.mTvVolume)
    AppCompatTextView mTvVolume;
    @BindView(R.id.mTvCutMusic)
    AppCompatTextView mTvCutMusic;
    @BindView(R.id.mTvEffect)
    AppCompatTextView mTvEffect;
    @BindView(R.id.mTvFilter)
    AppCompatTextView mTvFilter;
    @BindView(R.id.mTvNextStep)
    AppCompatTextView mTvNextStep;
    //--- MV---
    private String mSelectedFilter;
    private String mSelectedMV;
    private String mSelectedMask;
    //--- MV---

    private PLShortVideoEditor mShortVideoEditor;
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    /**
     * Starts at 15 000 ms, but initShortVideoEditor replaces it with the editor's real duration;
     * the cut dialog and the mix range use it as the length of music to keep.
     */
    private long mVideoDurationMs = 15 * 1000;
    @BindView(R.id.mLLSelectMusic)
    LinearLayout mLLSelectMusic;
    @BindView(R.id.mIvMusicCover)
    CircleImageView mIvMusicCover;
    @BindView(R.id.tvMusicName)
    MarqueeText tvMusicName;

    private static final int REQUEST_CODE_PICK_AUDIO_MIX_FILE = 0;
    private static final int REQUEST_CODE_DUB = 1;
    private static final String MP4_PATH = "mp4_path";
    private static final String BGM_PATH = "bgm_path";
    private MusicBean mMusicBean;
    /**
     * Carries the video, cover and music data from the previous screen; it is read in initialize
     * and passed on, updated, to the publish screen after a save.
     */
    private VideoEditBean videoEditBean;
    /**
     * Music path picked on this screen. It wins over videoEditBean.bgmPath when cutting, and it is
     * copied into the bean only after a successful save.
     */
    private String mBgmPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_edit;
    }

    /**
     * A null bean is replaced by an empty one, so initialize finds a bean under the "data" extra
     * even when the caller has none.
     */
    public static void start(Context context, VideoEditBean videoEditBean) {
        if (videoEditBean == null) {
            videoEditBean = new VideoEditBean();
        }
        Intent intent = new Intent(context, VideoEditActivity.class);
        intent.putExtra("data", videoEditBean);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        start(context, null);
    }

    @Override
    protected void initialize() {
        // Must come before the init calls below, since initShortVideoEditor reads the video and
        // music paths from this bean.
        videoEditBean = getIntent().getParcelableExtra("data");
        mOriginVolume = 50;
        mBgmVolume = 50;

        // Editor setup comes last because it needs the bound preview view and the 50% music volume
        // set above.
        initPreviewView();
        initProcessingDialog();
        initShortVideoEditor();

    }


    @OnClick({R.id.mIvBack, R.id.mLLSelectMusic, R.id.mTvCutMusic,
            R.id.mTvCover, R.id.mTvVolume, R.id.mTvFilter, R.id.mTvEffect, R.id.mTvNextStep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mLLSelectMusic:
                SelectMusicActivity.start(getActivity(), true);
                break;
            case R.id.mTvCutMusic: {
                // The cut dialog only opens when music was picked here or came with the bean.
                if (videoEditBean.musicBean == null && mMusicBean == null) return;
                // The file is opened only to read its length, and the player is released right
                // away. Music picked here takes priority over the bean's path.
                MediaPlayer mediaPlayer= MediaPlayer.create(getActivity(), Uri.fromFile(new File(EmptyUtil.isNotEmpty(mBgmPath) ? mBgmPath : videoEditBean.bgmPath)));
                long bgmDurationMs = mediaPlayer.getDuration();
                mediaPlayer.release();
                new MusicCutDialog()
                        .setCutLength(bgmDurationMs, mVideoDurationMs)
                        .setOnMusicCutListener(mixStartTime -> {
                            mMixStartTime = mixStartTime;
                            // Mixes only the music slice matching the video; for a 15 000 ms video
                            // and a start of 5 000 ms, the range is 5 000 to 20 000 ms.
                            mShortVideoEditor.setAudioMixFileRange(mixStartTime, mixStartTime + mVideoDurationMs);
                        })
                        .setOnShowListener(this)
                        .setOnDismissListener(this)
                        .show(getSupportFragmentManager());
            }
            break;
            case R.id.mTvVolume:
                // The first seek-bar flag is true only when the bean arrived without music. The
                // second is true when music came with the bean or was picked here.
                new ConfigVolumeDialog()
                        .setConfigVolume(mOriginVolume, mBgmVolume)
                        .setSeekBarEnable(EmptyUtil.isEmpty(videoEditBean.bgmPath), EmptyUtil.isNotEmpty(videoEditBean.bgmPath) || (EmptyUtil.isNotEmpty(mBgmPath)))
                        .setOnConfigVolumeListener(new ConfigVolumeDialog.OnConfigVolumeListener() {
                            @Override
                            public void configVolume(int originVolume, int bgmVolume) {
                                // Live preview while dragging: percentages become editor
                                // fractions, so 80 and 30 give 0.8f and 0.3f. The stored fields
                                // stay unchanged until the dialog is confirmed.
                                mShortVideoEditor.setAudioMixVolume(originVolume / (float) 100, bgmVolume / (float) 100);
                            }

                            @Override
                            public void configEnsure(boolean isOk, int originVolume, int bgmVolume) {
                                // Only a confirm stores the new values; otherwise the stored
                                // volumes are reapplied, which undoes any live preview.
                                if (isOk) {
                                    mOriginVolume = originVolume;
                                    mBgmVolume = bgmVolume;
                                }
                                mShortVideoEditor.setAudioMixVolume(mOriginVolume / (float) 100, mBgmVolume / (float) 100);
                            }
                        })
                        .setOnShowListener(this)
                        .setOnDismissListener(this)
                        .show(getSupportFragmentManager());
                break;
            case R.id.mTvFilter:
                new FilterDialog()
                        .setOnConfigSelectListener(filter -> {
                            // The dialog reports "none" for no filter. It is stored as null so
                            // setBuiltinFilter clears the filter and onResume reapplies the same
                            // choice.
                            if (TextUtils.equals("none", filter)) {
                                mSelectedFilter = null;
                            } else {
                                mSelectedFilter = filter;
                            }
                            mShortVideoEditor.setBuiltinFilter(mSelectedFilter);
                        })
                        .setOnShowListener(this)
                        .setOnDismissListener(this)
                        .show(getSupportFragmentManager());
                break;
            case R.id.mTvCover:
                // Passes the preview view and source video path; a result with request code 4 and
                // a cover_path extra is handled in onActivityResult.
                SelectCoverActivity.start(getActivity(), mPreviewView, videoEditBean.videoPath);
                break;
            case R.id.mTvEffect:
                break;
            case R.id.mTvNextStep:
                onSaveEdit();
                break;
        }
    }

    /**
     * Hides both bars while any dialog registered with this listener is showing; onDismiss
     * restores them.
     */
    @Override
    public void onShow(DialogFragment dialog) {
        mLLTop.setVisibility(View.GONE);
        mRLBottom.setVisibility(View.GONE);
    }

    @Override
    public void onDismiss(DialogFragment dialog) {
        mLLTop.setVisibility(View.VISIBLE);
        mRLBottom.setVisibility(View.VISIBLE);
    }

    private void selectMusic() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("audio/*");
        }
        startActivityForResult(Intent.createChooser(intent, "请选择混音文件："), 2);
    }

    /**
     * Does nothing while already Playing, so onResume and the toggle can call it freely. From Idle
     * it starts from the beginning, and from Paused it resumes where it stopped.
     */
    private void startPlayback() {
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
            mShortVideoEditor.startPlayback(null);
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
            mShortVideoEditor.resumePlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        }
    }

    /**
     * Leaves the status Idle, so the next startPlayback restarts the video rather than resuming
     * it.
     */
    private void stopPlayback() {
        mShortVideoEditor.stopPlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    }

    private void pausePlayback() {
        mShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
    }


    /**
     * Builds the editor on the GL preview, reading the bean's video path as the source and writing
     * to the edit output path.
     */
    private void initShortVideoEditor() {
        PLVideoEditSetting mVideoEditSetting = new PLVideoEditSetting();
        mVideoEditSetting.setSourceFilepath(videoEditBean.videoPath);
        mVideoEditSetting.setDestFilepath(FilePathUtil.getEditPath());
        mVideoEditSetting.setKeepOriginFile(false);
        mShortVideoEditor = new PLShortVideoEditor(mPreviewView, mVideoEditSetting);
        // Encodes at the source's own width, height and bitrate, read through PLMediaFile, so the
        // saved file keeps the input's size.
        PLMediaFile file = new PLMediaFile(videoEditBean.videoPath);
        PLVideoEncodeSetting setting = new PLVideoEncodeSetting(this);
        setting.setPreferredEncodingSize(file.getVideoWidth(), file.getVideoHeight());
        setting.setEncodingBitrate(file.getVideoBitrate());
        mShortVideoEditor.setVideoEncodeSetting(setting);
        mShortVideoEditor.setVideoSaveListener(this);
        mShortVideoEditor.setAudioMixLooping(false);
        mShortVideoEditor.setPlaybackLoop(false);
        mShortVideoEditor.setVideoPlayerListener(mVideoPlayerListener);
        // Music that arrived with the bean is mixed with the original track at volume 0 and the
        // music at mBgmVolume (50 gives 0.5f).
        if (EmptyUtil.isNotEmpty(videoEditBean.bgmPath)) {
            mShortVideoEditor.setAudioMixFile(videoEditBean.bgmPath);
            mShortVideoEditor.setAudioMixVolume(0, mBgmVolume / (float) 100);
        }
        // Read once setup is done and replaces the 15 000 ms default used by the cut dialog.
        mVideoDurationMs = mShortVideoEditor.getDurationMs();
    }

    private void initWatermarkSetting() {
        mWatermarkSetting = new PLWatermarkSetting();
        mWatermarkSetting.setResourceId(R.mipmap.water_mark);
        mWatermarkSetting.setPosition(0.01f, 0.01f);
        mWatermarkSetting.setAlpha(128);
        mShortVideoEditor.setWatermark(mWatermarkSetting);

    }

    private Drawable getOuYiIdResources(int ouYiId) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Drawable mDrawable = getActivity().getResources().getDrawable(R.mipmap.water_mark_small);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(Color.WHITE);
        paint.setTextSize(12);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        Bitmap bm = ((BitmapDrawable) mDrawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);

        int width = bm.getWidth();
        int height = bm.getHeight();
        Canvas canvas = new Canvas(bm);
        canvas.drawText(String.format("偶易号：%d", ouYiId),
                width / 2,
                height / 2 + (fontMetrics.bottom - fontMetrics.top) / 4,
                paint);
        canvas.save();
        return new BitmapDrawable(getActivity().getResources(), bm);
    }


    private void initPreviewView() {
        mPreviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Cancelling the progress dialog asks the editor to abort the save started in onSaveEdit.
     */
    private void initProcessingDialog() {
        mProcessingDialog = new CustomProgressDialog(this);
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mShortVideoEditor.cancelSave();
            }
        });
    }

    /**
     * Clears the filter, MV effect and music mix in both the fields and the editor, so onResume
     * does not bring back the old filter.
     */
    public void onClickReset(View v) {
        mSelectedFilter = null;
        mSelectedMV = null;
        mSelectedMask = null;
        mShortVideoEditor.setBuiltinFilter(null);
        mShortVideoEditor.setMVEffect(null, null);
        mShortVideoEditor.setAudioMixFile(null);
        mIsMixAudio = false;
    }


    /**
     * Uses ACTION_GET_CONTENT below KitKat and ACTION_OPEN_DOCUMENT from KitKat on, both limited
     * to audio, with request code REQUEST_CODE_PICK_AUDIO_MIX_FILE.
     */
    public void onClickMix(View v) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("audio/*");
        }
        startActivityForResult(Intent.createChooser(intent, "请选择混音文件："), REQUEST_CODE_PICK_AUDIO_MIX_FILE);
    }

    public void onClickBack(View v) {
        finish();
    }

    /**
     * Flips the flag and applies it immediately; onResume reapplies the same choice after the
     * screen returns.
     */
    public void onClickToggleWatermark(View v) {
        mIsUseWatermark = !mIsUseWatermark;
        mShortVideoEditor.setWatermark(mIsUseWatermark ? mWatermarkSetting : null);
    }

    /**
     * Pauses when Playing; otherwise startPlayback either starts from Idle or resumes from Paused.
     */
    public void onClickTogglePlayback(View v) {
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
            pausePlayback();
        } else {
            startPlayback();
        }
        mIsPlaying = !mIsPlaying;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored before data is read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Result from the music picker: the returned bean carries the music path and its
        // MusicBean. The mix, cover image and name update only when the path is non-empty.
        if (requestCode == 13090) {
            VideoEditBean bean = data.getParcelableExtra("KEY_MUSIC");
            mBgmPath = bean.bgmPath;
            mMusicBean = bean.musicBean;
            Log.i(TAG, "Select file: " + mBgmPath);
            if (!TextUtils.isEmpty(mBgmPath)) {
                mShortVideoEditor.setAudioMixFile(mBgmPath);
                ImageUtil.load(mIvMusicCover, mMusicBean.getCoverUrl());
                tvMusicName.setText(mMusicBean.getName());
                mIsMixAudio = true;
            }
        } else if (requestCode == 4) {
            // The cover path is written straight into the bean, so it reaches the publish screen
            // along with the saved video.
            String mCoverPath = data.getStringExtra("cover_path");
            videoEditBean.coverPath= mCoverPath;
            Log.d("onActivityResult", "mCoverPath=  "+mCoverPath);
        }
    }

    /**
     * Stopping rather than pausing sets the status to Idle, so on return onResume restarts
     * playback from the beginning.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopPlayback();
    }

    /**
     * Reapplies the filter and watermark choices to the editor before playback starts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mShortVideoEditor.setBuiltinFilter(mSelectedFilter);
        mShortVideoEditor.setWatermark(mIsUseWatermark ? mWatermarkSetting : null);
        startPlayback();
    }

    /**
     * Shows the progress dialog and starts the save. Progress, success, failure and cancel arrive
     * through the PLVideoSaveListener methods below.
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
            public int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix) {
                return 0;
            }

            @Override
            public void onSurfaceDestroy() {
            }
        });
    }

    /**
     * Music picked here replaces the bean's music only on success; otherwise the bean keeps the
     * music it arrived with. The bean then goes to the publish screen.
     */
    @Override
    public void onSaveVideoSuccess(String filePath) {
        Log.i(TAG, "save edit success filePath: " + filePath);
        mProcessingDialog.dismiss();
        videoEditBean.videoPath = filePath;
        videoEditBean.durationMs = mShortVideoEditor.getDurationMs();
        if (EmptyUtil.isNotEmpty(mBgmPath)) {
            videoEditBean.bgmPath = mBgmPath;
            videoEditBean.musicBean = mMusicBean;
        }
        VideoPublishActivity.start(getActivity(), videoEditBean);

    }

    /**
     * Posted to the UI thread so the dialog and toast are touched there; the toast shows the
     * editor's error code.
     */
    @Override
    public void onSaveVideoFailed(final int errorCode) {
        Log.e(TAG, "save edit failed errorCode:" + errorCode);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VideoEditActivity.this.mProcessingDialog.dismiss();
                ToastUtils.toastErrorCode(VideoEditActivity.this, errorCode);
            }
        });
    }

    /**
     * Dismisses the dialog, and when mIsEffectShow is set, runs onResume to reapply settings and
     * restart playback.
     */
    @Override
    public void onSaveVideoCanceled() {
        mProcessingDialog.dismiss();
        mCancelSave = true;
        if (mIsEffectShow) {
            onResume();
        }
    }

    /**
     * The percentage arrives as a fraction, so 0.42 appears as 42 on the dialog; the update is
     * posted to the UI thread.
     */
    @Override
    public void onProgressUpdate(final float percentage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProcessingDialog.setProgress((int) (100 * percentage));
            }
        });
    }

    /**
     * When mIsEffectShow is set, playback pauses at its end and mIsVideoPlayCompleted records
     * this. The pause goes to the editor directly, so mShortVideoEditorStatus is left as it was.
     */
    PLVideoPlayerListener mVideoPlayerListener = new PLVideoPlayerListener() {

        @Override
        public void onCompletion() {
            if (mIsEffectShow) {
                mIsVideoPlayCompleted = true;
                mShortVideoEditor.pausePlayback();
            }
        }
    };

    /**
     * Set by the completion callback and cleared by resetEffects.
     */
    private volatile boolean mIsVideoPlayCompleted;

    /**
     * Rewinds to 0, clears the completion flag and pauses, which leaves the status Paused so the
     * next startPlayback resumes from the start.
     */
    private void resetEffects() {
        mShortVideoEditor.seekTo(0);
        mIsVideoPlayCompleted = false;
        pausePlayback();
    }


    private void initEffects() {
    }
}
