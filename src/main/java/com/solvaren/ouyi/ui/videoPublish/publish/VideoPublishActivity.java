/*
 * Lets the user publish an edited short video, or an image when no video path is given. Input
 * arrives as either a VideoEditBean or a LocalDraftBean, and initialize turns the draft into a
 * VideoEditBean. The screen shows the cover and duration and collects a caption with @mentions.
 * Topics, a challenge, a location and visibility come back from picker screens through
 * onActivityResult. The draft button stores all of this with SPManager. The publish button chains
 * a Qiniu token fetch through the presenter, uploads of the video and then the cover, and finally
 * the PublishBody request. While that runs, a watermarked copy can be rendered to the camera
 * folder.
 */
package com.solvaren.ouyi.ui.videoPublish.publish;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.app.App;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.bean.ChallengeBean;
import com.solvaren.ouyi.bean.CircleBean;
import com.solvaren.ouyi.bean.FollowUserBean;
import com.solvaren.ouyi.bean.LocalDraftBean;
import com.solvaren.ouyi.bean.PublishLocationBean;
import com.solvaren.ouyi.bean.SpanTextBean;
import com.solvaren.ouyi.bean.VideoEditBean;
import com.solvaren.ouyi.bean.WhoCanLookBean;
import com.solvaren.ouyi.bean.request.PublishBody;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.ui.shortVideo.FilePathUtil;
import com.solvaren.ouyi.ui.videoPublish.AddChallengeActivity;
import com.solvaren.ouyi.ui.videoPublish.AddCircleTagActivity;
import com.solvaren.ouyi.ui.videoPublish.AddLocationActivity;
import com.solvaren.ouyi.ui.videoPublish.ContactsActivity;
import com.solvaren.ouyi.ui.videoPublish.WhoLookActivity;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.FileUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.solvaren.ouyi.widget.AtEditText;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.PLWatermarkSetting;
import com.softgarden.baselibrary.dialog.LoadingDialog;
import com.softgarden.baselibrary.utils.ActivityManager;
import com.softgarden.baselibrary.utils.AppUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.softgarden.baselibrary.utils.StringUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布视频界面
 */
public class VideoPublishActivity extends ToolbarActivity<PublishPresenter> implements IPublishContract.Display,
        PLUploadProgressListener, PLUploadResultListener {

    public static final String VIDEO_PATH = "video_path";
    public static final String COVER_PATH = "cover_path";
    public static final String VIDEO_DurationMs = "VIDEO_DurationMs";
    public static final String MUSIC_ID = "music_id";

    /**
     * Intent extra key for a LocalDraftBean; initialize checks it before the "data" extra, so a
     * draft takes priority.
     */
    public static final String DRAFT_TAG = "draft_tag";

    @BindView(R.id.mEdtContent)
    AtEditText mEdtContent;
    @BindView(R.id.mIvCover)
    AppCompatImageView mIvCover;
    @BindView(R.id.mTvDuration)
    AppCompatTextView mTvDuration;
    @BindView(R.id.mTVAddCircle)
    AppCompatTextView mTVAddCircle;//话题名称
    @BindView(R.id.mTvAddChallenge)
    AppCompatTextView mTvAddChallenge;//参加的活动
    @BindView(R.id.mTvAtFriend)
    AppCompatTextView mTvAtFriend;//艾特好友
    @BindView(R.id.mTvWhere)
    AppCompatTextView mTvWhere;//所在的地址
    @BindView(R.id.mCBSaveLocal)
    CheckBox mCBSaveLocal;
    @BindView(R.id.mLLWhoLook)
    LinearLayout mLLWhoLook;//谁可以查看
    @BindView(R.id.mLLSaveLocal)
    LinearLayout mLLSaveLocal;//保存到本地
    @BindView(R.id.mTvWhoLook)
    AppCompatTextView mTvWhoLook;//谁可以查看提示

    @BindView(R.id.mPublish)
    FrameLayout mPublish;//发布
    @BindView(R.id.mSaveDraft)
    FrameLayout mSaveDraft;//保存到草稿

    @BindView(R.id.mGLSurfaceView)
    GLSurfaceView mGLSurfaceView;
    /**
     * Paths used for upload and display; mCoverPath may be replaced by a frame grabbed from the
     * video in initialize.
     */
    private String mVideoPath, mCoverPath;
    private PLMediaFile mMediaFile;
    /**
     * Qiniu upload token, fetched lazily on the first publish tap and reused for both the video
     * and the cover upload.
     */
    private String mToken; //token
    /**
     * Once set after a successful upload, these keys are kept, so a retry after a failure skips
     * the parts already uploaded.
     */
    private String mVideoKey, mCoverKey;//视频和封面 上传到七牛服务器的key
    private PLShortVideoUploader mVideoUploadManager;
    /**
     * progressDialog is created by the first progress callback of an upload and nulled on success
     * or failure, so each upload gets a fresh one.
     */
    private LoadingDialog saveDialog, progressDialog;

    private VideoEditBean videoEditBean;//视频编辑后 传来的数据(音乐和 本地背景音乐)
    private WhoCanLookBean whoCanLookBean;
    /**
     * Starts empty but is replaced by the draft's list or the topic picker's result, either of
     * which can be null; every reader checks it with EmptyUtil.
     */
    private ArrayList<CircleBean> circleList;
    private ChallengeBean challengeBean;
    private PublishLocationBean locationBean;


    /**
     * Request codes matched in onActivityResult to tell which picker screen returned a result.
     */
    public static final int REQUESTCODE_AT = 1001;
    public static final int REQUESTCODE_CHALLENGE = 1002;
    public static final int REQUESTCODE_CIRCLE = 1003;
    public static final int REQUESTCODE_LOCATION = 1004;
    public static final int REQUESTCODE_WHOLOOK = 1005;


    //预览是否保存到相册
    private boolean mIsSavaAlbum = true;
    /**
     * True when a video path exists; it decides whether uploadFile and the success callback expect
     * a video upload before the cover upload.
     */
    private boolean isUploadingVideo;
    /**
     * Set when an upload starts and cleared after the cover succeeds or any upload fails; while it
     * is true, uploadFile returns at once, so repeated taps don't start parallel uploads.
     */
    private boolean mUploading;

    /**
     * A null bean becomes an empty VideoEditBean, so initialize always finds a "data" extra; with
     * no video path the screen then behaves as an image publish.
     */
    public static void start(Context context, VideoEditBean videoEditBean) {
        if (videoEditBean == null) {
            videoEditBean = new VideoEditBean();
        }
        Intent intent = new Intent(context, VideoPublishActivity.class);
        intent.putExtra("data", videoEditBean);
        context.startActivity(intent);
    }

    public static void startFromDraft(Context context, LocalDraftBean draftBean) {
        Intent intent = new Intent(context, VideoPublishActivity.class);
        // The cast selects the Parcelable overload of putExtra, matching
        // getParcelableExtra(DRAFT_TAG) in initialize.
        intent.putExtra(DRAFT_TAG, (Parcelable) draftBean);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle(R.string.publish);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_publish;
    }

    @Override
    protected void initialize() {
        circleList = new ArrayList<>();

        // Draft restore copies media fields into a fresh VideoEditBean, so the code after this
        // branch handles both entry paths the same way.
        LocalDraftBean localDraftBean = getIntent().getParcelableExtra(DRAFT_TAG);
        if (localDraftBean != null) {
            videoEditBean = new VideoEditBean();
            videoEditBean.videoPath = localDraftBean.videoPath;
            videoEditBean.coverPath = localDraftBean.coverPath;
            videoEditBean.durationMs = localDraftBean.durationMs;
            videoEditBean.videoPath = localDraftBean.videoPath;
            videoEditBean.musicBean = localDraftBean.musicBean;
            videoEditBean.bgmPath = localDraftBean.bgmPath;

            videoEditBean.challengeBean = localDraftBean.challengeBean;
            whoCanLookBean = localDraftBean.whoCanLookBean;
            circleList = localDraftBean.circleList;

            // Only the label is restored here; whoCanLookBean itself is what publishToOuYi reads
            // later.
            if (whoCanLookBean != null) {
                //谁可以查看
                mTvWhoLook.setText(whoCanLookBean.getSeeTypeName());
            }

            if (EmptyUtil.isNotEmpty(circleList)) {
                //文本
                StringBuilder circleString = new StringBuilder();
                //话题
                for (CircleBean item : circleList) {
                    // Every name is prefixed with the separator: names A and B build "、A、B". The
                    // string then goes through StringUtil.subPrefix with the same separator before
                    // display.
                    circleString.append("、" + item.getName());
                }
                circleString = new StringBuilder(StringUtil.subPrefix(circleString.toString(), "、"));
                mTVAddCircle.setText(circleString.toString());
            } else {
                mTVAddCircle.setText(null);
            }

            if (EmptyUtil.isNotEmpty(localDraftBean.content)) {
                // Rebuilds the caption from the saved segments, in order. Mention segments go back
                // through addAtContent with their id, so they become real @ entities again and
                // show up in getAtList. Plain segments are appended as text.
                for (SpanTextBean item : localDraftBean.content) {
                    if (item.isSpan) {
                        SpannableString spannableString = new SpannableString(item.content);
                        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorYellow));
                        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mEdtContent.addAtContent(item.id, item.content);
                    } else {
                        mEdtContent.getText().append(item.content);
                    }
                }
            } else {
                mEdtContent.setText(null);
            }
        } else {
            videoEditBean = getIntent().getParcelableExtra("data");
        }

        // From here both entry paths share the same VideoEditBean; a bean restored from the "data"
        // extra must be non-null here.
        mVideoPath = videoEditBean.videoPath;
        mCoverPath = videoEditBean.coverPath;
        L.d(TAG, "mVideoPath=" + mVideoPath);
        L.d(TAG, "mCoverPath=" + mCoverPath);
        if (EmptyUtil.isNotEmpty(mVideoPath)) {
            isUploadingVideo = true;
            // With a video but no cover, frame 0 is decoded and saved as a timestamp-named JPEG in
            // the disk files dir. That file becomes the cover to display and upload. The media
            // file is released right after the single frame grab.
            if (EmptyUtil.isEmpty(mCoverPath)) {
                mMediaFile = new PLMediaFile(mVideoPath);
                PLVideoFrame frame = mMediaFile.getVideoFrameByIndex(0, true);
                String fileName = "cover_" + System.currentTimeMillis() + ".jpeg";
                File coverFile = FileUtil.saveBitmapToImage(frame.toBitmap(), FileUtil.getDiskFilesDir(), fileName, false);
                mCoverPath = coverFile.getAbsolutePath();
                mMediaFile.release();
            }
            ImageUtil.load(mIvCover, mCoverPath);

            // durationMs is divided by 1000 to get seconds before formatting for the badge.
            mTvDuration.setText(DateUtil.secToSecondStr(videoEditBean.durationMs / 1000));
        } else {
            // Image publish: the cover path is the picture itself, no duration is shown, and only
            // one upload (the cover) will run.
            isUploadingVideo = false;
            ImageUtil.load(mIvCover, mCoverPath);
            mTvDuration.setText("");
        }

        // A challenge carried in the bean, from the editor or from a draft, is preselected.
        if (videoEditBean.challengeBean != null) {
            challengeBean = videoEditBean.challengeBean;
            mTvAddChallenge.setText(challengeBean.getName());
        }

        PLUploadSetting setting = new PLUploadSetting();

        // One uploader serves both the video and the cover; this activity receives its progress
        // and result callbacks for every upload.
        mVideoUploadManager = new PLShortVideoUploader(getApplicationContext(), setting);
        mVideoUploadManager.setUploadProgressListener(this);
        mVideoUploadManager.setUploadResultListener(this);

        // Typing the @ trigger in the caption opens the same contacts picker as the @ friend
        // button.
        mEdtContent.setOnAtInputListener(() -> ContactsActivity.start(getActivity(), 0));

        initSaveVideo();
    }

    /**
     * 初始化保存视频到相册用的编辑器
     */
    private void initSaveVideo() {
        // The dialog is created before the early return, so it exists in both video and image
        // mode.
        saveDialog = new LoadingDialog(getActivity());
        //发布图片时没有视频可保存
        if (EmptyUtil.isEmpty(mVideoPath)) return;

        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(mVideoPath);
        // The file name comes from the source path's hashCode, so saving the same source video
        // again targets the same name in the camera folder.
        setting.setDestFilepath(FileUtil.getCameraDir() + File.separator + mVideoPath.hashCode() + "download.mp4");
        setting.setKeepOriginFile(true);

        mShortVideoEditor = new PLShortVideoEditor(mGLSurfaceView, setting);

        //添加水印
        PLWatermarkSetting plWatermarkSetting = new PLWatermarkSetting();
        plWatermarkSetting.setResourceId(R.mipmap.water_mark_small);
        plWatermarkSetting.setPosition(0.01f, 0.01f);
        plWatermarkSetting.setAlpha(128);
        mShortVideoEditor.setWatermark(plWatermarkSetting);

        mShortVideoEditor.setVideoSaveListener(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String destFile) {
                L.d("保存成功 " + destFile);
                // Broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the
                // new file, so it appears in the gallery.
                App.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(destFile))));
            }

            // Failure, cancel and progress are not acted on; the album save does not affect
            // publishing.
            @Override
            public void onSaveVideoFailed(int errorCode) {
            }

            @Override
            public void onSaveVideoCanceled() {
            }

            @Override
            public void onProgressUpdate(float percentage) {
            }
        });

    }


    @OnClick({R.id.mLLWhoLook, R.id.mPublish, R.id.mTVAddCircle, R.id.mSaveDraft,
            R.id.mTvAddChallenge, R.id.mTvAtFriend, R.id.mTvWhere})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLLWhoLook:
                // 谁可以看
                WhoLookActivity.start(getActivity());
                break;
            case R.id.mPublish://发布
                // The album save and the upload start together and don't wait on each other. The
                // save runs on every tap, while only the upload is gated by mUploading.
                saveFileToLocal();
                uploadFile();
                break;
            case R.id.mTVAddCircle://添加话题
                AddCircleTagActivity.start(getActivity(), circleList);
                break;
            case R.id.mSaveDraft://保存
                //保存草稿
                LocalDraftBean localDraftBean = new LocalDraftBean();
                localDraftBean.coverPath = mCoverPath;
                localDraftBean.videoPath = mVideoPath;
                localDraftBean.durationMs = videoEditBean.durationMs;
                localDraftBean.musicBean = videoEditBean.musicBean;
                localDraftBean.bgmPath = videoEditBean.bgmPath;
                localDraftBean.challengeBean = challengeBean;
                localDraftBean.whoCanLookBean = whoCanLookBean;
                localDraftBean.circleList = circleList;

                String mContent = mEdtContent.getText().toString();
                List<SpanTextBean> contentList = new ArrayList<>();
                // Splits the caption into plain and mention segments for the draft. Entities whose
                // span has left the text (getSpanStart is -1) are skipped. The loop relies on
                // getAtList returning entities in text order; otherwise substring would get start
                // greater than end. Example: span at 3 with name "Tom" saves the text from 0 to 3,
                // then the mention, and resumes at 3 + 3 + 1 = 7.
                if (EmptyUtil.isNotEmpty(mEdtContent.getAtList())) {
                    int start = 0;
                    for (AtEditText.Entity entity : mEdtContent.getAtList()) {
                        Object nameSpan = entity.getNameSpan();
                        int sp_S = mEdtContent.getText().getSpanStart(nameSpan);
                        if (sp_S != -1) {
                            //开始字符

                            contentList.add(new SpanTextBean(0, mContent.substring(start, sp_S), false));
                            contentList.add(new SpanTextBean(entity.getId(), entity.getName(), true));
                            start = sp_S + entity.getName().length() + 1;
                        }
                    }
                    // Text after the last mention becomes a final plain segment; when start has
                    // reached the end, nothing is added.
                    if (start < mContent.length()) {
                        contentList.add(new SpanTextBean(0, mContent.substring(start, mContent.length()), false));
                    }
                } else {
                    // With no mentions the whole caption is one plain segment, possibly empty.
                    contentList.add(new SpanTextBean(0, mContent, false));
                }
                localDraftBean.content = contentList;

                SPManager.saveDraft(localDraftBean);
                ToastUtil.s("已保存到草稿箱");
                ActivityManager.getInstance().finishAfter(MainActivity.class);
                break;
            case R.id.mTvAtFriend://@好友
                ContactsActivity.start(getActivity(), 0);
                break;
            case R.id.mTvAddChallenge://参加挑战
                AddChallengeActivity.start(getActivity());
                break;
            case R.id.mTvWhere://添加位置
                // The location picker opens only after all five permissions are granted; otherwise
                // the app settings page opens so the user can grant them.
                RxPermissionsUtil.checkEach(this, new String[]{
                                Manifest.permission.READ_PHONE_STATE,                      //读取手机信息
                                Manifest.permission.ACCESS_COARSE_LOCATION,                //允许程序通过WiFi或移动基站的方式获取用户错略的经纬度信息
                                Manifest.permission.ACCESS_FINE_LOCATION,                  //允许程序通过GPS芯片接收卫星的定位信息
                                Manifest.permission.READ_EXTERNAL_STORAGE,                 //读取内存卡内容
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},               //写入内存卡
                        "使用位置功能需开启以下权限，请往前开启",
                        new RxPermissionsUtil.OnPermissionRequestListener() {
                            @Override
                            public void onSucceed() {
                                AddLocationActivity.start(getActivity());
                            }

                            @Override
                            public void onFailed() {
                                AppUtil.openAppSetting(getActivity());
                            }
                        });
                break;
        }
    }

    /**
     * Stays null in image mode; saveFileToLocal only uses it when a video path exists, the same
     * condition initSaveVideo needs to create it.
     */
    private PLShortVideoEditor mShortVideoEditor;

    /**
     * 保存文件到本地
     */
    private void saveFileToLocal() {
        mIsSavaAlbum = mCBSaveLocal.isChecked();
        //预览是否需要保存到相册
        if (mIsSavaAlbum && EmptyUtil.isNotEmpty(mVideoPath)) {
            //保存并加入水印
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
                public int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix) {
                    return 0;
                }
            });
        }
    }

    /**
     * 上传文件
     */
    private void uploadFile() {
        // Works as a resumable state machine: each call does the first missing step. The order is
        // token, then video key (video mode only), then cover key, then publish. For a video, a
        // tap fetches the token; getQiNiuToken calls back in and the video upload starts; its
        // success callback starts the cover upload; and the cover success calls publishToOuYi.
        if (mUploading) return;
        if (EmptyUtil.isEmpty(mToken)) {
            //获取token
            getPresenter().getQiNiuToken(null);
        } else if (isUploadingVideo && EmptyUtil.isEmpty(mVideoKey)) {
            //上传视频
            mUploading = true;
            // The upload key is derived from the local path by FilePathUtil; the stored key comes
            // back later from the result JSON.
            mVideoUploadManager.startUpload(mVideoPath, FilePathUtil.getUploadKey(mVideoPath), mToken);
        } else if (EmptyUtil.isEmpty(mCoverKey)) {
            //上传封面
            mUploading = true;
            mVideoUploadManager.startUpload(mCoverPath, FilePathUtil.getUploadKey(mCoverPath), mToken);
        } else {
            //发布
            publishToOuYi();
        }
    }

    /**
     * Presenter callback: stores the token and re-enters uploadFile, which now moves on to the
     * first upload.
     */
    @Override
    public void getQiNiuToken(String token) {
        mToken = token;
        uploadFile();
    }

    @Override
    public void onUploadProgress(String key, double percent) {
        // The first progress call creates and shows the dialog at 0%. Later calls show the
        // fraction times 100, truncated: 0.456 shows "45%".
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity(), "文件上传" + 0 + "%");
            progressDialog.show();
        } else {
            progressDialog.setMessage("文件上传" + (int) (percent * 100) + "%");
        }
    }

    /**
     * Called for both the video and the cover upload. Which one finished is decided by whether
     * mVideoKey is already set. In video mode the first success stores the video key and starts
     * the cover upload itself, keeping mUploading true in between.
     */
    @Override
    public void onUploadVideoSuccess(JSONObject result) {
        //视频上传成功后 上传封面
        try {
            String fileKey = FilePathUtil.getUploadKeyPath(result);
            L.d("onUploadVideoSuccess", "fileKey= " + fileKey);
            // The rest runs on the UI thread because it touches dialogs, toasts and the fields
            // read by the click handlers.
            runOnUiThread(() -> {
                        // The dialog is dismissed between uploads, so the cover upload's first
                        // progress event creates a new one.
                        if (progressDialog != null && !getActivity().isFinishing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }

                        if (isUploadingVideo) {
                            if (EmptyUtil.isEmpty(mVideoKey)) {
                                //视频已上传，继续上传封面
                                mVideoKey = fileKey;
                                mVideoUploadManager.startUpload(mCoverPath, FilePathUtil.getUploadKey(mCoverPath), mToken);
                            } else {
                                //封面已上传
                                mCoverKey = fileKey;
                                mUploading = false;
                                publishToOuYi();
                            }
                        } else {
                            //封面已上传
                            mCoverKey = fileKey;
                            mUploading = false;
                            publishToOuYi();
                        }

                    }
            );
        } catch (JSONException e) {
            // On a key parse failure only the stack trace is printed; no key, flag or dialog
            // changes.
            e.printStackTrace();
        }
    }

    /**
     * 上传参数
     */
    private void publishToOuYi() {
        // Stops if the screen is closing, so no publish request goes out for a finished activity.
        if (getActivity().isFinishing()) return;

        ToastUtil.s("文件上传成功，正在发布");
        String content = mEdtContent.getText().toString();

        PublishBody publishBody = new PublishBody();
        publishBody.setContent(content);
        //是否是视频  0 图片 1 视频
        publishBody.setMediaType(EmptyUtil.isNotEmpty(mVideoPath) ? 1 : 0);
        // For a video, the media URL is the video key and the cover key goes in videoImgUrl. For
        // an image, both hold the cover key.
        publishBody.setMediaUrl(EmptyUtil.isNotEmpty(mVideoKey) ? mVideoKey : mCoverKey);
        publishBody.setVideoImgUrl(mCoverKey);
        if (videoEditBean.musicBean != null) {
            publishBody.setMusicLibraryId(videoEditBean.musicBean.getMusicLibraryId());
        }
        if (locationBean != null) {
            publishBody.setAddress(locationBean.address);
            publishBody.setChooseAddress(locationBean.chooseAddress);
            publishBody.setLatitude(locationBean.latitude);
            publishBody.setLongitude(locationBean.longitude);
        }
        if (challengeBean != null) {
            publishBody.setActivityIds(String.valueOf(challengeBean.getActivityId()));
        }
        if (EmptyUtil.isNotEmpty(circleList)) {
            //文本
            StringBuilder circleString = new StringBuilder();
            //话题
            for (CircleBean item : circleList) {
                // Topic ids are joined with a leading "#" each, with no separator: ids 3 and 7
                // give "#3#7". Friend ids below use the same format.
                circleString.append("#" + item.getCircleId());
            }
            publishBody.setCircleIds(circleString.toString());
        }
        // Visibility, location, challenge and music are sent only when chosen; otherwise
        // PublishBody keeps its defaults.
        if (whoCanLookBean != null)
            publishBody.setSeeType(whoCanLookBean.getSeeTypeValue());
        if (EmptyUtil.isNotEmpty(mEdtContent.getAtList())) {
            StringBuilder stringBuilder = new StringBuilder();
            // Friend ids come from the live @ entities, so mentions removed from the caption are
            // not sent.
            for (AtEditText.Entity item : mEdtContent.getAtList()) {
                stringBuilder.append("#" + item.getId());
            }
            publishBody.setFriendsId(stringBuilder.toString());
        }
        getPresenter().publish(publishBody);


    }

    @Override
    public void onUploadVideoFailed(int code, String error) {
        L.d("onUploadVideoFailed " + " code= " + code + " error= " + error);
        runOnUiThread(() -> {
            // Clearing mUploading while keeping any keys lets the next publish tap resume. If the
            // video succeeded and the cover failed, only the cover is uploaded again.
            mUploading = false;
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            ToastUtil.s("上传文件失败 code:" + code);
        });
    }

    /**
     * Presenter callback after the publish request succeeds; the new moment id is not used here.
     */
    @Override
    public void publish(String mMomentId) {
        //发布成功，关闭之前的页面并回到主界面
        ToastUtil.s("发布成功");
        // Main is started fresh and this screen finishes last, after the activities before it are
        // finished.
        ActivityManager.getInstance().finishBefore(this);
        MainActivity.start(getActivity());
        finish();
    }

    /**
     * Wraps the whole text in one span. SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge
     * out of the span.
     */
    public static SpannableString getText(CharSequence text, Object span) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a picker keeps the earlier
        // selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_WHOLOOK:
                    whoCanLookBean = data.getParcelableExtra("who_can_look");
                    mTvWhoLook.setText(whoCanLookBean.getSeeTypeName());
                    break;
                case REQUESTCODE_AT:
                    // @好友
                    FollowUserBean atFriends = data.getParcelableExtra("at_friend");
                    // The friend's relationMemberId becomes the entity id, which is what the draft
                    // and the friendsId field later store.
                    mEdtContent.addAtContent(atFriends.getRelationMemberId(), atFriends.getNickName());
                    break;
                case REQUESTCODE_LOCATION:
                    // A missing location extra clears both the label and locationBean, so no
                    // address is sent.
                    if (data != null) {
                        locationBean = data.getParcelableExtra("location");
                        if (locationBean != null)
                            mTvWhere.setText(locationBean.chooseAddress);
                        else
                            mTvWhere.setText(null);
                    } else {
                        mTvWhere.setText(null);
                    }
                    break;
                case REQUESTCODE_CIRCLE:
                    // 回话题
                    circleList = data.getParcelableArrayListExtra("circle");
                    if (EmptyUtil.isNotEmpty(circleList)) {
                        //文本
                        StringBuilder circleString = new StringBuilder();
                        //话题
                        for (CircleBean item : circleList) {
                            circleString.append("、" + item.getName());
                        }
                        circleString = new StringBuilder(StringUtil.subPrefix(circleString.toString(), "、"));
                        mTVAddCircle.setText(circleString.toString());
                    } else {
                        mTVAddCircle.setText(null);
                    }
                    break;
                case REQUESTCODE_CHALLENGE:
                    // A null intent clears the challenge, so no activity id is sent.
                    if (data != null) {
                        challengeBean = data.getParcelableExtra("CHALLENGE");
                        mTvAddChallenge.setText(challengeBean.getName());
                    } else {
                        challengeBean = null;
                        mTvAddChallenge.setText(null);
                    }
                    break;

            }
        }
    }
}
