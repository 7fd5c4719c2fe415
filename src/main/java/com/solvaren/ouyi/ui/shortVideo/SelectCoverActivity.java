/*
 * Lets the user pick a cover frame from a local video and returns it to the calling activity as
 * the path of a saved JPEG. start launches it for result with a shared-element transition onto the
 * preview. initialize opens the video for both playback and frame extraction, and the frame strip
 * is filled only once the RecyclerView has been laid out. Dragging the SelectCoverView turns a
 * 0..1 progress into mSelectedBeginMs and seeks the preview there, and onResume reuses that
 * position. Finishing grabs the frame at mSelectedBeginMs, writes it to disk and sets RESULT_OK
 * with COVER_PATH; the media objects are released in onDestroy.
 */
package com.solvaren.ouyi.ui.shortVideo;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.utils.FileUtil;
import com.solvaren.ouyi.widget.SelectCoverView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 封面选择
 */
public class SelectCoverActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    public static final String VIDEO_PATH = "video_path";
    public static final String TRANSITION_NAME = "video";

    public static final String COVER_PATH = "cover_path";
    public static final int REQUEST_SELECT_COVER = 4;


    /**
     * Number of thumbnails in the strip; it divides both the item width and the video duration, so
     * it must stay above zero.
     */
    public static int SELECT_COUNT = 7;
    @BindView(R.id.mTvCancel)
    AppCompatTextView mTvCancel;
    @BindView(R.id.mTvFinish)
    AppCompatTextView mTvFinish;
    @BindView(R.id.preview)
    PLVideoTextureView mPreview;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSelectCoverView)
    SelectCoverView mSelectCoverView;

    private PLShortVideoTrimmer mShortVideoTrimmer;
    private PLMediaFile mMediaFile;
    private String videoPath;

    private BaseRVAdapter<Long> frameAdapter;

    private long mDurationMs;
    private long mSelectedBeginMs;
    /**
     * Pixel size used for each extracted thumbnail and for the saved cover; it stays 0 until the
     * strip's first layout pass sets it.
     */
    private int sliceEdge;

    public static void start(Activity context, View view, String videoPath) {
        Intent intent = new Intent(context, SelectCoverActivity.class);
        intent.putExtra(SelectCoverActivity.VIDEO_PATH, videoPath);
        // From API 21 the caller's view and mPreview share TRANSITION_NAME, so the view animates
        // into the preview; older versions fall back to a plain fade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, Pair.create(view, SelectCoverActivity.TRANSITION_NAME));
            ActivityCompat.startActivityForResult(context, intent, SelectCoverActivity.REQUEST_SELECT_COVER, options.toBundle());
        } else {
            context.startActivityForResult(intent, SelectCoverActivity.REQUEST_SELECT_COVER);
            context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    protected int getLayoutId() {
        // requestFeature only works before the window's content is set, so it is called here ahead
        // of the layout being inflated.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        return R.layout.activity_select_cover;
    }

    @Override
    public void onBackPressed() {
        // On API 21+ this plays the shared-element transition in reverse before finishing; below
        // that it just finishes and the fade is applied.
        supportFinishAfterTransition();
        if (Build.VERSION.SDK_INT < 21) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    protected void initialize() {

        // Must match the name given in start, or the shared-element animation has no target.
        ViewCompat.setTransitionName(mPreview, TRANSITION_NAME);

        videoPath = getIntent().getStringExtra(VIDEO_PATH);

        mShortVideoTrimmer = new PLShortVideoTrimmer(this, videoPath, FilePathUtil.getCutPath());

        mMediaFile = new PLMediaFile(videoPath);
        mDurationMs = mMediaFile.getDurationMs();

        mPreview.setVideoPath(videoPath);

        mPreview.setLooping(false);

        initFrameList();

        // Progress is a fraction of the full length, e.g. 0.5 on a 14000 ms video gives
        // mSelectedBeginMs 7000. Playback is started first so the seek shows a moving picture at
        // the new spot.
        mSelectCoverView.setOnProgressChangeListener((float progress) -> {
            if (mPreview != null) {
                mSelectedBeginMs = (long) (mDurationMs * progress);
                if (!mPreview.isPlaying()) {
                    mPreview.start();
                }
                mPreview.seekTo(mSelectedBeginMs);
            }
        });
    }


    private void initFrameList() {
        // Screen width minus 30dp of margins, split into SELECT_COUNT slots; e.g. 1080 px wide at
        // density 3 gives (1080 - 90) / 7 = 141 px per item.
        int itemWidth = (int) ((ScreenUtil.getScreenWidth(getActivity()) - (DisplayUtil.dip2px(getContext(), 30))) * 1.0f / SELECT_COUNT);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        frameAdapter = new BaseRVAdapter<Long>(R.layout.item_frame) {

            @Override
            public void onBindVH(BaseRVHolder holder, Long item, int position) {

                // Items are 3:4 portrait, so a 141 px wide slot is 188 px tall.
                holder.itemView.getLayoutParams().height = (int) (itemWidth * 4.f / 3);
                holder.itemView.getLayoutParams().width = itemWidth;

                ImageView view = (ImageView) holder.getView(R.id.mIvFrame);

                // Each item's thumbnail is taken at an even step through the video, the same time
                // stored in the list, at a sliceEdge square size.
                new FrameImageViewTask(view, (long) (position * 1.0f / SELECT_COUNT * mDurationMs), sliceEdge, sliceEdge, mMediaFile).execute();
            }

        };

        mRecyclerView.setAdapter(frameAdapter);

        frameAdapter.setOnItemClickListener(this);

        // The strip's width isn't known before layout, so it is filled here; the listener removes
        // itself so this runs only once.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                sliceEdge = mRecyclerView.getWidth() / SELECT_COUNT;

                List<Long> list = new ArrayList<>();
                for (int i = 0; i < SELECT_COUNT; i++) {
                    // Evenly spaced start times; for a 14000 ms video and 7 slots, i = 3 gives
                    // 6000 ms. Binding only starts after setNewData, so sliceEdge is already set
                    // when thumbnails are requested.
                    list.add((long) (i * 1.0f / SELECT_COUNT * mDurationMs));
                }
                frameAdapter.setNewData(list);

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes from the last chosen time, which is 0 before the slider is first moved.
        play();
    }


    @Override
    protected void onPause() {
        super.onPause();
        pause();
    }


    private void pause() {
        if (mPreview != null) {
            mPreview.pause();
        }
    }


    private void play() {
        if (mPreview != null) {
            mPreview.seekTo((int) mSelectedBeginMs);
            mPreview.start();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    @OnClick({R.id.mTvCancel, R.id.mTvFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvCancel:
                break;
            case R.id.mTvFinish:
                // Re-extracts the frame at the chosen time at sliceEdge size; with no slider move
                // this is the first frame. If no frame comes back, no result is set and the
                // activity still closes.
                PLVideoFrame videoFrame = mMediaFile.getVideoFrameByTime(mSelectedBeginMs, true, sliceEdge, sliceEdge);
                if (videoFrame != null) {
                    // The timestamp keeps each saved cover's name distinct.
                    String coverName = "cover_" + System.currentTimeMillis() + ".jpeg";
                    File file = FileUtil.saveBitmapToImage(videoFrame.toBitmap(), FileUtil.getDiskFilesDir(), coverName, false);
                    Intent intent = new Intent();
                    intent.putExtra(COVER_PATH, file.getAbsolutePath());
                    setResult(RESULT_OK, intent);
                }
                break;
        }
        // Cancel and finish both end up here, so cancel closes without setting a result.
        supportFinishAfterTransition();
        if (Build.VERSION.SDK_INT < 21) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
