/*
 * Shows a full-screen, one-item-per-page feed of videos and images, and plays the item that is
 * fully on screen. Pages come either from the home feed or from one of several other sources,
 * picked by the from-type and id in the fragment arguments. Presenter results arrive in
 * getVideoList, which appends the page and then, after layout, runs checkWifi; checkWifi either
 * starts the visible item's player or asks whether mobile data may be used. Taps on child views
 * call the presenter (like, cancel like, follow, share, check info, send message), and each result
 * edits the adapter item in place and refreshes it. mCurBean holds the last tapped item and is
 * read later by those callbacks.
 */
package com.solvaren.ouyi.ui.main.recommond;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.app.App;
import com.solvaren.ouyi.base.ChildFragmentLifeCycler;
import com.solvaren.ouyi.base.RefreshFragment;
import com.solvaren.ouyi.bean.CheckInfoBean;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.bean.LocationBean;
import com.solvaren.ouyi.bean.SendMsgCheckBean;
import com.solvaren.ouyi.bean.SendResultBean;
import com.solvaren.ouyi.bean.WebViewBean;
import com.solvaren.ouyi.dialog.AtUserDialog;
import com.solvaren.ouyi.dialog.CommonHintDialog;
import com.solvaren.ouyi.dialog.VideoLoadingDialog;
import com.solvaren.ouyi.network.download.DownLoadUtil;
import com.solvaren.ouyi.ui.commonWebView.WebViewActivity;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.ui.main.challenge.ChallengeActivity;
import com.solvaren.ouyi.ui.main.music.detail.MusicActivity;
import com.solvaren.ouyi.ui.mine.OtherUserInfoActivity;
import com.solvaren.ouyi.ui.mine.userDetail.SelfDetailActivity;
import com.solvaren.ouyi.utils.FileUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.LoginUtil;
import com.solvaren.ouyi.utils.NetworkUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.dialog.LoadingDialog;
import com.softgarden.baselibrary.utils.AppUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Lifecycle and ChildFragmentLifeCycler callbacks at the end of the class stop, pause or resume
 * playback when this fragment or its parent fragment changes visibility.
 */
public class RecommendFragment extends RefreshFragment<RecommendPresenter> implements BaseQuickAdapter.OnItemChildClickListener, IRecommendContract.Display, ChildFragmentLifeCycler {
    /**
     * The from-type decides which presenter request lazyLoad makes and how load-more is handled;
     * only TYPE_FROM_HOME passes true to the adapter and pages through the stored cache media id.
     */
    public static final int TYPE_FROM_HOME = 0;
    public static final int TYPE_FROM_MUSIC = 1;
    //类型为圈子id
    public static final int TYPE_FROM_CIRCLE = 2;
    //附近
    public static final int TYPE_FROM_NEARBY = 3;
    //个人发布
    public static final int TYPE_FROM_USER_PUBLISH = 4;
    //个人点赞
    public static final int TYPE_FROM_USER_LIKE = 5;
    //类型为挑战赛id
    public static final int TYPE_FROM_CHALLENGE = 6;

    public static final String KEY_LOCATION = "key_location";
    public static final String KEY_CIRLEID = "circleId";
    /**
     * KEY_FROM_TYPE, KEY_NEED_ID, KEY_POSITION and KEY_VIDEO_LIST are written by the factory
     * methods below and read back in initEventAndData and lazyLoad.
     */
    public static final String KEY_FROM_TYPE = "from_type";
    public static final String KEY_POSITION = "position";
    public static final String KEY_NEED_ID = "needId";
    public static final String KEY_VIDEO_LIST = "video_list";

    private HomeVideoAdapter mAdapter;
    /**
     * Adapter position that getCurHolder last picked as the fully visible item; it stays -1 until
     * one is found.
     */
    private int mCurrentPosition = -1;
    private int mFromType;
    /**
     * Used only by non-home types: the first lazyLoad shows the handed-over list instead of making
     * a request, and it clears this flag.
     */
    private boolean mFirstLoad = true;
    /**
     * Item of the most recent child-view tap, set before any other handling; the share dialog,
     * checkInfo and the message dialog read it later, so it is null until the first tap.
     */
    private HomeVideoBean mCurBean;

    /**
     * No list or position is stored, so the first lazyLoad requests the home feed directly.
     */
    public static RecommendFragment newInstanceFromHome() {
        Bundle args = new Bundle();
        args.putInt(KEY_FROM_TYPE, TYPE_FROM_HOME);
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * firstVideoList must not be null, because lazyLoad calls size on it; position is the adapter
     * index to scroll to first, and needId is passed to every presenter request except nearby,
     * which uses the saved location instead.
     */
    public static RecommendFragment newInstanceForOther(int fromType, int needId, ArrayList<HomeVideoBean> firstVideoList, int position) {
        Bundle args = new Bundle();
        args.putInt(KEY_FROM_TYPE, fromType);
        args.putInt(KEY_NEED_ID, needId);
        args.putInt(KEY_POSITION, position);
        args.putParcelableArrayList(KEY_VIDEO_LIST, firstVideoList);
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh;
    }

    @Override
    protected void initEventAndData() {
        // Becomes PAGE_COUNT, the page size sent with every presenter request and used when
        // lazyLoad computes the starting page.
        setPageCount(5);
        // Falls back to the home feed when the argument is missing.
        mFromType = getArguments().getInt(KEY_FROM_TYPE, TYPE_FROM_HOME);
        initRecyclerView();
        initRefreshLayout();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Snapping leaves exactly one item filling the screen after each fling, so
        // findLastCompletelyVisibleItemPosition in getCurHolder returns that item.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new HomeVideoAdapter(mFromType == TYPE_FROM_HOME);
        mRecyclerView.setAdapter(mAdapter);
        // Plain item clicks do nothing; only child views respond, through onItemChildClick.
        mAdapter.setOnItemClickListener(null);
        mAdapter.setOnItemChildClickListener(this);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Playback starts only once scrolling has settled on the snapped item, so items passed
            // over during a fling are never started.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {  // 停止滚动
                checkWifi();
            }
        }
    };

    @Override
    protected void lazyLoad() {
        // The home feed always requests the next page with the current mPage; the other sources
        // use the handed-over list on the first call and their own request on every later call,
        // which is load-more.
        if (mFromType == TYPE_FROM_HOME) {
            getPresenter().getHomeList(PAGE_COUNT, mPage);
        } else {
            if (mFirstLoad) {
                mFirstLoad = false;
                int position = getArguments().getInt(KEY_POSITION);
                ArrayList<HomeVideoBean> firstVideoList = getArguments().getParcelableArrayList(RecommendFragment.KEY_VIDEO_LIST);
                // The page number is 1-based and counts the handed-over list as pages already shown,
                // so the next request asks for the page after it: with a page size of 5, a list of
                // 20 gives 4 and the next load asks for page 5.
                mPage = (firstVideoList.size() + PAGE_COUNT - 1) / PAGE_COUNT;
                setLoadMore(mAdapter, firstVideoList);
                // checkWifi is posted so it runs after the layout pass, once the scroll has taken
                // effect and the visible-position lookup sees the tapped item.
                mRecyclerView.scrollToPosition(position);
                mRecyclerView.post(this::checkWifi);
            } else {
                int needId = getArguments().getInt(KEY_NEED_ID);
                if (mFromType == TYPE_FROM_MUSIC) {
                    getPresenter().getMusicVideoList(needId, PAGE_COUNT, mPage);
                } else if (mFromType == TYPE_FROM_CIRCLE) {
                    getPresenter().getCircleVideoList(needId, PAGE_COUNT, mPage);
                } else if (mFromType == TYPE_FROM_NEARBY) {
                    LocationBean bean = SPManager.getLocation();
                    // With no stored location, no request is made.
                    if (bean != null) {
                        getPresenter().getNearbyList(bean.city, bean.latitude, bean.longitude, PAGE_COUNT, mPage);
                    }
                } else if (mFromType == TYPE_FROM_USER_PUBLISH) {
                    getPresenter().getUserPublishVideoList(needId, PAGE_COUNT, mPage);
                } else if (mFromType == TYPE_FROM_USER_LIKE) {
                    getPresenter().getUserLikeVideoList(needId, PAGE_COUNT, mPage);
                } else if (mFromType == TYPE_FROM_CHALLENGE) {
                    getPresenter().getChallengeVideoList(needId, PAGE_COUNT, mPage);
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // mCurBean is set before any branch. checkInfo and the message dialog read it later.
        mCurBean = mAdapter.getItem(position);
        if (view.getId() == R.id.mTvShare) {
            showShareDialog(position, mCurBean);
            return;
        }
        // Sharing is handled above, so it works without login; every other action first sends a
        // logged-out user to the login screen.
        if (LoginUtil.isUnLogin()) {
            LoginUtil.goLoginFromFragment(this, 0);
        } else {
            switch (view.getId()) {
                case R.id.mIvHeader:
                    // Advertisement items have no member profile to open.
                    if (mCurBean.getIsAdvertisement() == 1) {
                        return;
                    }
                    OtherUserInfoActivity.start(getActivity(), mCurBean.getMemberId());
                    break;
                // The heart view can only like and never unlikes; ads are liked by advertisement
                // id with type 2, media by media id with type 0.
                case R.id.mLoveView:
                    if (mCurBean.getIsAdvertisement() == 1) {
                        if (mCurBean.getAdvertisementVo().getIsFabulous() != 1) {
                            getPresenter().like(position, SPManager.getUid(), mCurBean.getAdvertisementVo().getAdvertisementId(), 2);
                        }
                    } else {
                        if (mCurBean.getIsFabulous() != 1) {
                            getPresenter().like(position, SPManager.getUid(), mCurBean.getMediaId(), 0);
                        }
                    }

                    break;
                case R.id.mTvFollow:
                    getPresenter().followUser(position, mCurBean.getMemberId());
                    break;
                case R.id.mTvInvite:
                    if (mCurBean.getIsAdvertisement() == 1) {
                        return;
                    }
                    // The result arrives in checkInfo(CheckInfoBean), which decides whether the
                    // message dialog opens for mCurBean.
                    getPresenter().checkInfo();

                    break;
                // This view toggles the like state: an item already liked is unliked (type 1 for
                // ads, 0 for media), otherwise it is liked as with the heart view.
                case R.id.llLike:
                    if (mCurBean.getIsAdvertisement() == 1) {
                        if (mCurBean.getAdvertisementVo().getIsFabulous() == 1) {
                            getPresenter().cancelLike(position, SPManager.getUid(), mCurBean.getAdvertisementVo().getAdvertisementId(), mCurBean.getMemberId(), 1);
                        } else {
                            getPresenter().like(position, SPManager.getUid(), mCurBean.getAdvertisementVo().getAdvertisementId(), 2);
                        }
                    } else {
                        if (mCurBean.getIsFabulous() == 1) {
                            getPresenter().cancelLike(position, SPManager.getUid(), mCurBean.getMediaId(), mCurBean.getMemberId(), 0);
                        } else {
                            getPresenter().like(position, SPManager.getUid(), mCurBean.getMediaId(), 0);
                        }
                    }
                    break;
                case R.id.mFlMusicBox:
                case R.id.mTvMusic:
                    // A music library id of 0 means no track is linked, so the tap is ignored.
                    if (mCurBean.getMusicLibraryId() == 0) {
                        return;
                    }
                    MusicActivity.start(getActivity(), mCurBean.getMusicLibraryId());
                    break;
                case R.id.mTvChallenge:
                    ChallengeActivity.start(getActivity(), mCurBean.getActivityId());
                    break;
                case R.id.mTvAdDetail:
                    // The web page opens only when the advertisement exists and has a non-empty H5
                    // url.
                    if (mCurBean.getAdvertisementVo() == null || !EmptyUtil.isNotEmpty(mCurBean.getAdvertisementVo().getH5Url())) {
                        return;
                    }
                    WebViewBean webViewBean = new WebViewBean(mCurBean.getAdvertisementVo().getTitle(), mCurBean.getAdvertisementVo().getH5Url());
                    WebViewActivity.start(getActivity(), 4, webViewBean);
                    break;
            }
        }
    }

    /**
     * On confirm, the item is saved locally (an image for media type 0, a video download for media
     * type 1 and for every ad) and the share is then reported, with type 3 for ads and 1 for
     * media; shareResult then adds one to the count at position.
     */
    private void showShareDialog(int position, HomeVideoBean bean) {
        new CommonHintDialog().setIcon(R.mipmap.save_local_hint)
                .setContent(R.string.share_hint).useDefaultButton()
                .setOnButtonClickListener((dialog, confirm) -> {
                    if (confirm) {
                        if (bean.getIsAdvertisement() == 0) {
                            if (bean.getMediaType() == 0) {
                                String url = ImageUtil.checkUrl(bean.getVideoImgUrl());
                                ImageUtil.loadImageToSDCard(getActivity(), url);
                            } else if (bean.getMediaType() == 1) {
                                loadVideoFile(bean);
                            }
                        } else {
                            loadVideoFile(bean);
                        }

                        if (mCurBean.getIsAdvertisement() == 1) {
                            //广告分享
                            getPresenter().share(position, SPManager.getUid(), mCurBean.getAdvertisementVo().getAdvertisementId(), 3);
                        } else {
                            getPresenter().share(position, SPManager.getUid(), mCurBean.getMediaId(), 1);
                        }
                    }
                })
                .show(getChildFragmentManager());
    }

    private void loadVideoFile(HomeVideoBean bean) {
        // Storage permission is needed before downloading; if it is refused, the app settings
        // screen opens instead.
        RxPermissionsUtil.checkEach(getActivity(), RxPermissionsUtil.STORAGE, getString(R.string.need_get_storage_permission), new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                LoadingDialog loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.show();
                // Ads download their advertisement video url; other items download the media url.
                String videoUrl = ImageUtil.checkUrl(bean.getIsAdvertisement() == 0 ? bean.getMediaUrl() : bean.getAdvertisementVo().getVideoUrl());
                // The download is bound to the fragment's DESTROY event, and the file name comes
                // from the url hash, so the same url always maps to the same file name in the disk
                // cache directory.
                DownLoadUtil.create().loadFile(getBaseActivity(), bindUntilEvent(FragmentEvent.DESTROY),
                        videoUrl, FileUtil.getDiskCacheDir(),
                        videoUrl.hashCode() + ".mp4", false, false, new DownLoadUtil.OnLoadResultListener1() {
                            @Override
                            public void onLoadProgress(int progress) {
                                // Half the download progress is shown, so 80 percent downloaded
                                // reads "40%" and a finished download reads "50%".
                                loadingDialog.setMessage(progress / 2 + "%");
                            }

                            @Override
                            public void onLoadSucceed(File file) {
                                loadingDialog.dismiss();
                                L.d("下载完成 " + file.getAbsolutePath());
                                // The downloaded file path is handed to VideoLoadingDialog once
                                // the loading dialog has closed.
                                new VideoLoadingDialog(getActivity(), file.getAbsolutePath()).show();
                            }

                            @Override
                            public void onLoadFailed() {
                                loadingDialog.dismiss();
                            }
                        });
            }

            @Override
            public void onFailed() {
                AppUtil.openAppSetting(getActivity());
            }
        });
    }

    /**
     * mAdapter is null until initEventAndData runs, so this and the two helpers below do nothing
     * before then.
     */
    private void stopVideoView() {
        if (mAdapter != null) {
            mAdapter.stopCurVideoView();
        }
    }

    private void pauseVideoView() {
        if (mAdapter != null) {
            mAdapter.pauseCurVideoView();
        }
    }

    private void startVideoView() {
        if (mAdapter != null) {
            // Resuming goes through checkWifi, so it follows the same mobile-data rule as a fresh
            // start.
            checkWifi();
        }
    }

    @Override
    public void getVideoList(List<HomeVideoBean> datas) {
        setLoadMore(mAdapter, datas);
        // Posted so the visible-position lookup runs after the new items are laid out.
        mRecyclerView.post(this::checkWifi);
    }

    @Override
    public void handleLoadMore(RecyclerView mRecyclerView, BaseQuickAdapter adapter, List<?> data) {
        // The home feed never ends: an empty page resets the stored cache media id to 0 and
        // refreshes from the start, while a non-empty page stores the id and keeps load-more
        // enabled.
        if (mFromType == TYPE_FROM_HOME) {
            if (data == null || data.isEmpty()) {
                SPManager.putCacheMediaId(0L);
                onRefresh();
            } else {
                // The id is taken from the last item of the whole adapter list, which after
                // setLoadMore is the last item of the page just added.
                SPManager.putCacheMediaId(mAdapter.getData().get(mAdapter.getData().size() - 1).getCacheMediaId());
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(this, mRecyclerView);
                adapter.loadMoreComplete();
            }
        } else {
            super.handleLoadMore(mRecyclerView, adapter, data);
        }
    }

    @Override
    public void likeResult(int pos, String result) {
        //点赞成功
        if (mAdapter.getItem(pos).getIsAdvertisement() == 1) {
            if (mAdapter.getItem(pos).getAdvertisementVo().getIsFabulous() == 1) {
                return;
            }
            int likeCount = mAdapter.getItem(pos).getAdvertisementVo().getPraiseCount();
            mAdapter.getItem(pos).getAdvertisementVo().setIsFabulous(1);
            mAdapter.getItem(pos).getAdvertisementVo().setPraiseCount(likeCount + 1);
        } else {
            if (mAdapter.getItem(pos).getIsFabulous() == 1) {
                return;
            }
            int likeCount = mAdapter.getItem(pos).getPraiseCount();
            mAdapter.getItem(pos).setIsFabulous(1);
            mAdapter.getItem(pos).setPraiseCount(likeCount + 1);
        }

        mAdapter.notifyItemRefresh(pos);
        //个人
        if (mFromType == TYPE_FROM_USER_PUBLISH) {
            EventBus.getDefault().post("", "TAG_REFRESH_LIKE_VIDEO");
        }
    }

    @Override
    public void cancelLikeResult(int pos, String result) {
        L.d("cancelLikeResult===" + mCurBean.getIsAdvertisement());
        // This mirrors likeResult and changes only an item that is currently liked: 11 with
        // isFabulous 1 becomes 10 with isFabulous 0.
        if (mAdapter.getItem(pos).getIsAdvertisement() == 1) {
            L.d("cancelLikeResult");
            if (mAdapter.getItem(pos).getAdvertisementVo().getIsFabulous() != 1) {
                return;
            }
            int likeCount = mAdapter.getItem(pos).getAdvertisementVo().getPraiseCount();
            mAdapter.getItem(pos).getAdvertisementVo().setIsFabulous(0);
            mAdapter.getItem(pos).getAdvertisementVo().setPraiseCount(likeCount - 1);
            L.d("cancelLikeResult ==" + likeCount);
        } else {
            if (mAdapter.getItem(pos).getIsFabulous() != 1) {
                return;
            }
            int likeCount = mAdapter.getItem(pos).getPraiseCount();
            mAdapter.getItem(pos).setIsFabulous(0);
            mAdapter.getItem(pos).setPraiseCount(likeCount - 1);
        }

        mAdapter.notifyItemRefresh(pos);
        //个人
        if (mFromType == TYPE_FROM_USER_PUBLISH) {
            EventBus.getDefault().post("", "TAG_REFRESH_LIKE_VIDEO");
        }
    }


    @Override
    public void shareResult(int pos, String result) {
        // Unlike the like results there is no guard here, so every share result adds one to the
        // share count.
        if (mAdapter.getItem(pos).getIsAdvertisement() == 1) {
            int count = mAdapter.getItem(pos).getAdvertisementVo().getShareCount();
            mAdapter.getItem(pos).getAdvertisementVo().setShareCount(count + 1);
        } else {
            int count = mAdapter.getItem(pos).getShareCount();
            mAdapter.getItem(pos).setShareCount(count + 1);
        }

        mAdapter.notifyItemRefresh(pos);
    }

    @Override
    public void checkAllowSendMsg(SendMsgCheckBean bean) {
    }

    @Override
    public void checkInfo(CheckInfoBean bean) {
        // An isboolDone of 1 allows messaging, except to the member who owns the tapped item when
        // that member is the current user; any other value prompts the user to complete their
        // profile.
        if (bean.getIsboolDone() == 1) {
            if (mCurBean.getMemberId() == SPManager.getUid()) {
                ToastUtil.s("不能给自己发消息哦");
                return;
            }
            showSendMessageDialog();
        } else {
            new CommonHintDialog()
                    .setIcon(R.mipmap.wanshanziliao)
                    .setContent("当前还未完善【择偶意向】和【基本资料】，是否前往完善？")
                    .setNegativeButton("否")
                    .setPositiveButton("是")
                    .setOnButtonClickListener((dialog, confirm) -> {
                        if (confirm) {
                            //完善资料
                            SelfDetailActivity.start(getActivity());
                        }
                    })
                    .show(getChildFragmentManager());
        }
    }

    private void showSendMessageDialog() {
        new AtUserDialog()
                .setOnSendMessageListener(message -> {
                    // mCurBean is read when the message is sent rather than when the dialog opens,
                    // so it names whichever item was tapped last.
                    getPresenter().sendMessage(SPManager.getUid(), mCurBean.getMemberId(), message);
                })
                .show(getChildFragmentManager());
    }

    private void atUser_sendNIMMsg(String text) {
        // The member id, as a string, is the P2P account sent through the NIM message service; the
        // same text is then sent through the presenter.
        IMMessage message = MessageBuilder.createTextMessage(String.valueOf(mCurBean.getMemberId()), SessionTypeEnum.P2P, text);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        //执行后台消息发送
        getPresenter().sendMessage(SPManager.getUid(), mCurBean.getMemberId(), text);
    }

    /**
     * 打招呼
     */
    @Override
    public void sendMessage(SendResultBean result) {
        // An isSendDone of 0 means the message was sent; any other value means the 7-day limit
        // applies.
        if (result.getIsSendDone() == 0) {
            ToastUtil.s("发送成功");
        } else {
            ToastUtil.s("已约过TA，7天之内不可再约~");
        }
    }


    @Override
    public void downloadVideoSuccess() {

    }


    @Override
    public void followUser(int pos, String result) {
        ToastUtil.s("已关注");
        // The item is marked as followed and redrawn, and TAG_REFRESH_FOLLOW tells listeners to
        // reload.
        mAdapter.getItem(pos).setIsFollow(1);
        mAdapter.notifyItemRefresh(pos);
        EventBus.getDefault().post("", "TAG_REFRESH_FOLLOW");
    }


    private void checkWifi() {
        // App.mCanUsePhoneData is shared across the whole app, so after one confirmation later
        // checks start playback without asking; until then, every start off WiFi shows the dialog
        // again.
        if (App.mCanUsePhoneData || NetworkUtil.isWIFI()) {
            startCurVideoView();
        } else {
            showWiFiHintDialog();
        }
    }

    private void showWiFiHintDialog() {
        new CommonHintDialog().setIcon(R.mipmap.feiwifi).setTitle(R.string.wifi_check_hint)
                .setNegativeButton(R.string.stop_play).setPositiveButton(R.string.continue_play)
                .setOnButtonClickListener((dialog, confirm) -> {
                    if (confirm) {
                        // The flag is set before playback starts, so later scrolls skip the
                        // dialog.
                        App.mCanUsePhoneData = true;
                        startCurVideoView();
                    }
                })
                .show(getChildFragmentManager());
    }

    /**
     * This also has side effects: it stops the current video and updates mCurrentPosition, and for
     * a logged-in user it posts TAG_Refresh_User and counts a play. In MainActivity it locks
     * paging for ads and unlocks it for other items. It returns null when no item is fully visible
     * or the view is not attached.
     */
    private BaseRVHolder getCurHolder() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Returns -1 while no item is fully on screen, as in mid-scroll, and then nothing is
        // stopped or changed.
        int currentPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        if (currentPosition >= 0) {
            mAdapter.stopCurVideoView();//停止掉原先播放的视频
            mCurrentPosition = currentPosition;
            // The lookup passes mCurrentPosition boxed as an Integer, so it finds only a view
            // whose tag is an equal Integer position.
            View view = mRecyclerView.findViewWithTag(mCurrentPosition);
            HomeVideoBean bean = mAdapter.getItem(mCurrentPosition);

            if (!LoginUtil.isUnLogin() && bean != null) {
                if (bean.getIsAdvertisement() == 0) {
                    //发布广播
                    EventBus.getDefault().post(bean.getMemberId(), "TAG_Refresh_User");
                    getPresenter().playCount(bean.getMediaId());
                    //设置可以滑动
                    if (getBaseActivity() instanceof MainActivity) {
                        ((MainActivity) getBaseActivity()).setNoScroll(false);
                    }
                } else {
                    //广告
                    getPresenter().playCount(bean.getMediaId());
                    //设置不可以滑动
                    if (getBaseActivity() instanceof MainActivity) {
                        ((MainActivity) getBaseActivity()).setNoScroll(true);
                    }
                }

            }
            return view != null ? (BaseRVHolder) mRecyclerView.getChildViewHolder(view) : null;
        }
        return null;
    }

    private void startCurVideoView() {
        // The adapter is given the new holder before starting, so startCurVideoView acts on the
        // item that is now visible.
        BaseRVHolder curHolder = getCurHolder();
        if (null != curHolder) {
            mAdapter.setCurViewHolder(curHolder);
            mAdapter.startCurVideoView();
        }
    }

    @Override
    public void onPause() {
        // Playback is stopped on both pause and stop.
        super.onPause();
        stopVideoView();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopVideoView();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Only non-home instances react to their own visibility here; home instances are handled
        // by the parent-fragment callbacks below.
        if (mFromType != TYPE_FROM_HOME) {
            startVideoView();
        }
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        if (mFromType != TYPE_FROM_HOME) {
            pauseVideoView();
        }
    }

    @Override
    public void onParentFragmentFirstVisible() {

    }

    @Override
    public void onParentFragmentVisible() {
        // Whatever the from-type, the parent becoming visible resumes playback through the WiFi
        // check, and the parent hiding pauses it.
        startVideoView();
    }

    @Override
    public void onParentFragmentFirstInvisible() {
        pauseVideoView();
    }

    @Override
    public void onParentFragmentInvisible() {
        pauseVideoView();
    }
}
