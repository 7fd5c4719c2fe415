/*
 * One page of the music picker. It loads either the full list or the user's own list through
 * SelectMusicPresenter. It previews a track by downloading it and looping it in a MediaPlayer,
 * toggles collection state, and on confirm hands the downloaded file on. Row and child clicks
 * arrive through MusicAdapter listeners, and presenter results come back through the Display
 * callbacks. Those callbacks update rows and post "TAG_refresh_music", which makes subscribed
 * pages reload. The player lives from the first preview until onDestroy.
 */
package com.solvaren.ouyi.ui.main.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshFragment;
import com.solvaren.ouyi.bean.MusicBean;
import com.solvaren.ouyi.bean.VideoEditBean;
import com.solvaren.ouyi.network.download.DownLoadUtil;
import com.solvaren.ouyi.ui.shortVideo.VideoRecordActivity;
import com.solvaren.ouyi.utils.FileUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.MediaPathUtil;
import com.softgarden.baselibrary.utils.AppUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SelectMusicFragment extends RefreshFragment<SelectMusicPresenter> implements ISelectMusicContract.Display,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Read from the arguments. clickEventResult uses it to choose between returning a result and
     * opening the recorder.
     */
    private boolean isSelectOnly;

    private MusicAdapter mAdapter;
    /**
     * Search text that SelectMusicActivity sets before it calls loadData. It is sent with both
     * list requests and stays null until a search runs.
     */
    public String musicName;
    // Rows whose uncollect request is in flight, keyed by the position sent with the request.
    private final Map<Integer, MusicBean> pendingCancel = new HashMap<>();

    public static SelectMusicFragment newInstance(boolean isSelectOnly) {
        Bundle args = new Bundle();
        args.putBoolean(SelectMusicActivity.Select_only, isSelectOnly);
        SelectMusicFragment fragment = new SelectMusicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh;
    }


    @Override
    protected void initEventAndData() {
        // The arguments come from newInstance.
        isSelectOnly = getArguments().getBoolean(SelectMusicActivity.Select_only);
        initRecyclerView();
        initRefreshLayout();
        // Pull-to-refresh is turned off, but refreshMusic still calls onRefresh.
        setEnableRefresh(false);

        mAdapter = new MusicAdapter();
        mAdapter.setDefSelectedIndex(-1);
        mAdapter.setSelectCancelable(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }


    @Override
    protected void lazyLoad() {
        loadData();
    }

    public void loadData() {
        // Position 0 requests the full list. Any other position requests the user's own list with
        // the loading indicator on. Both requests use PAGE_COUNT and the current mPage.
        if (getPosition() == 0) {
            getPresenter().getALlMusics(PAGE_COUNT, mPage, musicName);
        } else {
            getPresenter().getMyMusics(PAGE_COUNT, mPage, musicName, true);
        }
    }

    /**
     * Created lazily by playRing and shared by all rows, so previews replace one another.
     */
    private MediaPlayer player;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Pauses any current preview before the tapped track is fetched.
        if (player != null) {
            player.pause();
        }
        MusicBean item = (MusicBean) mAdapter.getItem(position);
        // The row view's selected state is read before anything here changes it. An unselected row
        // passes true, so its track plays once downloaded. A selected row passes false, so
        // playback stops.
        loadMusicFile(item, true, !view.isSelected());
    }

    private void loadMusicFile(MusicBean item, boolean playMusic, boolean isSelected) {
        // Downloading needs storage permission. If permission is refused, the app settings screen
        // opens and nothing is loaded.
        RxPermissionsUtil.checkEach(getActivity(), RxPermissionsUtil.STORAGE,
                getString(R.string.need_get_storage_permission),
                new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        String checkUrl = ImageUtil.checkUrl(item.getUrl());
                        // The file is saved in the music directory as the checked URL's hashCode
                        // plus ".mp3", so the same URL always maps to the same name. The request
                        // is bound to the fragment's DESTROY event.
                        DownLoadUtil.create().loadFile(getBaseActivity(),
                                SelectMusicFragment.this.bindUntilEvent(FragmentEvent.DESTROY),
                                ImageUtil.checkUrl(item.getUrl()), FileUtil.getMusicDir(), checkUrl.hashCode() + ".mp3",
                                true,
                                new DownLoadUtil.OnLoadResultListener1() {
                                    @Override
                                    public void onLoadProgress(int progress) {
                                        L.d("DownLoadUtil", "onLoadProgress=" + progress);
                                    }

                                    @Override
                                    public void onLoadSucceed(File file) {
                                        L.d("DownLoadUtil", "onLoadSucceed=");
                                        // playMusic false is the confirm path. True is the preview
                                        // path, where isSelected chooses between starting and
                                        // stopping playback.
                                        if (!playMusic) {
                                            clickEventResult(item, file);
                                        } else {
                                            if (isSelected) {
                                                playRing(getActivity(), Uri.fromFile(file));
                                            } else {
                                                if (player != null) {
                                                    player.stop();
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed() {
                                        // Failures are only logged, so neither playback nor
                                        // confirm happens.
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

    private void clickEventResult(MusicBean item, File loadedFile) {
        // In select-only mode, the bean goes back under KEY_MUSIC with RESULT_OK and the activity
        // closes. Otherwise the recorder opens with the bean and this screen stays.
        if (isSelectOnly) {
            VideoEditBean videoEditBean = new VideoEditBean();
            videoEditBean.musicBean = item;
            videoEditBean.bgmPath = loadedFile.getAbsolutePath();
            Intent data = new Intent();
            data.putExtra(SelectMusicActivity.KEY_MUSIC, videoEditBean);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();

        } else {
            VideoEditBean videoEditBean = new VideoEditBean();
            videoEditBean.musicBean = item;
            videoEditBean.bgmPath = loadedFile.getAbsolutePath();
            VideoRecordActivity.start(getActivity(), videoEditBean);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        MusicBean item = (MusicBean) mAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivCollection: {
                if (mAdapter.getItem(position).getIsFollow() == 1) {
                    // Recorded before the request, so cancelCollectMusic can find this item even
                    // if rows move in the meantime.
                    pendingCancel.put(position, item);
                    getPresenter().cancelCollectMusic(position, item.getMusicLibraryId());
                } else {
                    getPresenter().collectMusic(position, item.getMusicLibraryId(), item.getName());
                }
                break;
            }
            case R.id.flConfirm: {
                // Reuses an existing local file when MediaPathUtil maps the URL to one. Otherwise
                // it downloads with playMusic false, so the download callback calls
                // clickEventResult.
                File lastLoadedFile = MediaPathUtil.formatMusic(item.getUrl());
                if (lastLoadedFile != null && lastLoadedFile.exists()) {
                    clickEventResult(item, lastLoadedFile);
                } else {
                    loadMusicFile(item, false, false);
                }
            }
        }
    }


    @Override
    public void getALlMusics(List<MusicBean> musicBeans) {
        // Both lists are paged into the same adapter through setLoadMore.
        setLoadMore(mAdapter, musicBeans);
    }

    @Override
    public void getMyMusics(List<MusicBean> musicBeans) {
        setLoadMore(mAdapter, musicBeans);
    }

    @Override
    public void collectMusic(int position, String response) {
        int isFollow = mAdapter.getItem(position).getIsFollow();
        // 1 - isFollow flips 0 to 1, so the star turns red after a successful collect.
        mAdapter.getItem(position).setIsFollow(1 - isFollow);
        mAdapter.notifyItemChanged(position);
        ToastUtil.s("已收藏");
        // true marks a collect. refreshMusic uses it to skip reloading position 0.
        EventBus.getDefault().post(true, "TAG_refresh_music");
    }

    @Override
    public void cancelCollectMusic(int position, String response) {
        MusicBean item = pendingCancel.remove(position);
        // indexOf relies on MusicBean.equals to find the same item wherever it now sits.
        int index = item == null ? -1 : mAdapter.getData().indexOf(item);
        if (index < 0) {
            // The row is no longer in the list; the refresh posted below reloads it.
        } else if (getPosition() == 0) {
            int isFollow = mAdapter.getItem(index).getIsFollow();
            mAdapter.getItem(index).setIsFollow(1 - isFollow);
            mAdapter.notifyItemChanged(index);
        } else {
            mAdapter.getData().remove(index);
            mAdapter.notifyItemRemoved(index);
        }
        ToastUtil.s("已取消收藏");
        // false marks an uncollect, which every page that receives the event reloads on.
        EventBus.getDefault().post(false, "TAG_refresh_music");
    }

    @Subscriber(tag = "TAG_refresh_music")
    public void refreshMusic(boolean isAllFragmentCollect) {
        // Example: after a collect (true), the position-0 page returns early because it already
        // flipped the row locally, while another page calls onRefresh. After an uncollect (false),
        // every receiving page reloads.
        if (getPosition() == 0 && isAllFragmentCollect) {
            return;
        }
        onRefresh();
    }

    private void playRing(Context context, Uri uri) {
        if (player == null)
            player = new MediaPlayer();
        try {
            // stop and reset return the shared player to idle before a new source is set.
            // Exceptions from setDataSource are printed, and the track stays silent.
            player.stop();
            player.reset();
            player.setDataSource(context, uri);
            if (player != null) {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setLooping(true);// 设置循环播放
                // Playback starts only once prepareAsync finishes, and then loops until the player
                // is stopped or paused.
                player.setOnPreparedListener(mp -> player.start());
                player.prepareAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        // Pauses without releasing. The player is released only in onDestroy.
        if (player != null)
            player.pause();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        if (player != null)
            player.pause();
    }

    @Override
    public void onDestroy() {
        // Frees the player and nulls the field before super.onDestroy, so a later playRing would
        // create a new player.
        if (player != null) {
            player.stop();
            player.reset();// 将MediaPlayer对象重新置于未初始化状态。
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
