/*
 * Shows one music track as a header with its cover, singer, name and use count, above a
 * three-column grid of videos that use the track. initialize reads the music id and asks
 * MusicPresenter for the detail; pages of videos go through loadData and come back in
 * getVideoByMusic. The join button needs the detail kept in the bean field and opens recording
 * with the track as background music. When the track file is not found locally, loadMusicFile asks
 * for storage permission and downloads it first.
 */
package com.solvaren.ouyi.ui.main.music.detail;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshActivity;
import com.solvaren.ouyi.bean.MusicBean;
import com.solvaren.ouyi.bean.MusicDetailBean;
import com.solvaren.ouyi.bean.MusicVideoListBean;
import com.solvaren.ouyi.bean.VideoEditBean;
import com.solvaren.ouyi.network.download.DownLoadUtil;
import com.solvaren.ouyi.ui.main.circle.VideoListAdapter;
import com.solvaren.ouyi.ui.main.videoDetail.VideoDetailActivity;
import com.solvaren.ouyi.ui.shortVideo.VideoRecordActivity;
import com.solvaren.ouyi.utils.FileUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.LoginUtil;
import com.solvaren.ouyi.utils.MediaPathUtil;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.AppUtil;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.softgarden.baselibrary.widget.GridHeaderDivider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;

public class MusicActivity extends RefreshActivity<MusicPresenter> implements IMusicContract.Display, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvJoin)
    AppCompatTextView tvJoin;


    /**
     * Read from the "data" extra in initialize; it is 0 when the extra is missing, and it is sent
     * as is to both presenter requests.
     */
    private int musicId;
    ImageView ivBg;
    ImageView ivCover;
    TextView tvSinger;
    TextView tvSingName;
    TextView tvUseNum;

    private VideoListAdapter mAdapter;
    /**
     * Detail of the track, set by getMusicDetail; stays null until then or when the response has
     * no detail, and the join button returns early while it is null.
     */
    private MusicBean bean;

    /**
     * Puts the id under the same "data" key that initialize reads back.
     */
    public static void start(Context context, int musicId) {
        Intent intent = new Intent(context, MusicActivity.class);
        intent.putExtra("data", musicId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void initialize() {
        musicId = getIntent().getIntExtra("data", 0);
        initRecyclerView();
        initRefreshLayout();

        View view = getLayoutInflater().inflate(R.layout.layout_music_header, mRecyclerView, false);
        ivBg = view.findViewById(R.id.ivBg);
        ivCover = view.findViewById(R.id.ivCover);
        tvSinger = view.findViewById(R.id.tvSinger);
        tvSingName = view.findViewById(R.id.tvSingName);
        tvUseNum = view.findViewById(R.id.tvUseNum);


        mAdapter = new VideoListAdapter();
        mAdapter.addHeaderView(view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new GridHeaderDivider(3, DisplayUtil.dip2px(getContext(), 3), false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // Only the detail is requested here; the video pages are requested through loadData.
        getPresenter().getMusicDetail(musicId);
    }

    @OnClick({R.id.mIvBack, R.id.tvJoin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.tvJoin:
                if (LoginUtil.checkUnLogin(getActivity())){
                    return;
                }
                // music detail not loaded yet
                if (bean == null) {
                    return;
                }
                // Maps the track URL to its expected local file; if that file exists recording
                // starts at once, otherwise the track is downloaded first.
                File file = MediaPathUtil.formatMusic(bean.getUrl());
                if (file != null && file.exists()) {
                    // This local VideoEditBean shadows the bean field, so the track is read
                    // through this.bean.
                    VideoEditBean bean = new VideoEditBean();
                    bean.musicBean = this.bean;
                    bean.bgmPath = file.getAbsolutePath();
                    VideoRecordActivity.start(getActivity(), bean);
                } else {
                    loadMusicFile(bean, true);
                }
                break;
        }
    }

    @Override
    public void loadData() {
        // PAGE_COUNT and mPage are inherited from the refresh base class; each call asks for one
        // page of videos for this track.
        getPresenter().getVideoByMusic(musicId, PAGE_COUNT, mPage);
    }


    @Override
    public void getMusicDetail(MusicDetailBean bean) {
        // Only the nested detail is kept; when it is null the header stays empty and the join
        // button stays inactive.
        this.bean = bean.getMusicDetail();
        if (this.bean != null) {
            ImageUtil.load(ivCover, this.bean.getCoverUrl());
            tvSingName.setText(this.bean.getName());
            tvSinger.setText(this.bean.getReleaseSinger());
            // The integer use count is formatted into the label, so a count of 12 reads as 12
            // followed by the fixed suffix.
            tvUseNum.setText(String.format("%d人使用", this.bean.getUseNum()));
        }


    }

    @Override
    public void getVideoByMusic(MusicVideoListBean bean) {
        setLoadMore(mAdapter, bean.getMusicList());
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the whole loaded video list and the tapped position along with the music id.
        VideoDetailActivity.start(getActivity(), 1, musicId, mAdapter.getData(), position);
    }


    /**
     * The bean parameter shadows the field, so the callbacks use the track passed in. Storage
     * permission is checked first; if it is refused, the app settings screen is opened and nothing
     * is downloaded.
     */
    private void loadMusicFile(final MusicBean bean, final boolean showProgress) {
        RxPermissionsUtil.checkEach(getActivity(), RxPermissionsUtil.STORAGE, getString(R.string.need_get_storage_permission), new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                String mp3 = ImageUtil.checkUrl(bean.getUrl());
                // The download is bound to the DESTROY event so it ends with the activity; the
                // file goes in the music directory, named from the hash of the checked URL plus
                // .mp3, so one URL always gets the same name.
                DownLoadUtil.create().loadFile(getActivity(),
                        bindUntilEvent(ActivityEvent.DESTROY),
                        ImageUtil.checkUrl(bean.getUrl()), FileUtil.getMusicDir(), mp3.hashCode() + ".mp3", showProgress, new DownLoadUtil.OnLoadResultListener1() {

                            @Override
                            public void onLoadProgress(int progress) {
                                L.d("DownLoadUtil", "onLoadProgress=" + progress);
                            }

                            @Override
                            public void onLoadSucceed(File file) {
                                L.d("DownLoadUtil", "onLoadSucceed=");
                                VideoEditBean bean1 = new VideoEditBean();
                                bean1.musicBean = bean;
                                bean1.bgmPath = file.getAbsolutePath();
                                // A finished download goes straight to recording with the saved
                                // file as background music; a failed one is only logged.
                                VideoRecordActivity.start(getActivity(), bean1);
                            }

                            @Override
                            public void onLoadFailed() {
                                L.d("DownLoadUtil", "onLoadFailed=");
                            }
                        });
            }

            @Override
            public void onFailed() {
                AppUtil.openAppSetting(getActivity());
            }
        });


    }
}
