/*
 * Shows another member's profile: the member id and a back-button flag come from the fragment
 * arguments, lazyLoad fetches the profile, and setUserInfo fills the header views from the
 * returned UserHomeBean. A two-page pager holding videos and details is built when the fragment
 * becomes visible to the user. Each visibility change is passed on to the current child page if
 * that page implements ChildFragmentLifeCycler. The cached userHomeBean is shared with the follow
 * button: followUser flips its follow flag after a successful request, so the next tap picks the
 * opposite action. Report, blacklist, share, message and follow taps all arrive through
 * onViewClicked.
 */
package com.solvaren.ouyi.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ChildFragmentLifeCycler;
import com.solvaren.ouyi.bean.SendMsgCheckBean;
import com.solvaren.ouyi.bean.UserHomeBean;
import com.solvaren.ouyi.bean.request.CheckSendMsgBody;
import com.solvaren.ouyi.bean.request.FollowUserBody;
import com.solvaren.ouyi.bean.request.GetUserInfoBody;
import com.solvaren.ouyi.dialog.CommonHintDialog;
import com.solvaren.ouyi.dialog.ShareDialogFragment;
import com.solvaren.ouyi.netease.P2PMessageActivity;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.mine.userDetail.OtherDetailFragment;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OtherFragment extends BaseLazyFragment {

    /**
     * Hides the back arrow by default; OtherUserInfoActivity uses the two-argument form with true
     * instead.
     */
    public static OtherFragment newInstance(int memberId) {
        return newInstance(memberId, false);
    }

    /**
     * Stores the id under "data" and the flag under "type", the same keys initEventAndData reads,
     * so the fragment should be created here: a fragment built directly has no arguments and
     * getArguments() returns null.
     */
    public static OtherFragment newInstance(int memberId, boolean b) {
        Bundle args = new Bundle();
        args.putInt("data", memberId);
        args.putBoolean("type", b);
        OtherFragment fragment = new OtherFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.mRootView)
    View mRootView;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivReport)
    ImageView ivReport;
    @BindView(R.id.ivBlack)
    ImageView ivBlack;
    @BindView(R.id.ivShare)
    ImageView ivShare;


    @BindView(R.id.rlTop)
    LinearLayout rlTop;
    @BindView(R.id.ivHeader)
    CircleImageView ivHeader;

    @BindView(R.id.tvSendMsg)
    AppCompatTextView tvSendMsg;
    @BindView(R.id.tvFollow)
    AppCompatTextView tvFollow;
    @BindView(R.id.llOperate)
    LinearLayout llOperate;
    @BindView(R.id.tvLikeNum)
    AppCompatTextView tvLikeNum;
    @BindView(R.id.tvName)
    AppCompatTextView tvName;
    @BindView(R.id.tvMember)
    AppCompatTextView tvMember;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.tvID)
    AppCompatTextView tvID;
    @BindView(R.id.tvAge)
    AppCompatTextView tvAge;
    @BindView(R.id.tvCity)
    AppCompatTextView tvCity;
    @BindView(R.id.tvHeight)
    AppCompatTextView tvHeight;

    @BindView(R.id.mRbVideo)
    RadioButton mRbVideo;
    @BindView(R.id.mRbData)
    RadioButton mRbData;
    @BindView(R.id.mRGData)
    RadioGroup mRGData;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;

    /**
     * Null until the fragment first becomes visible, which is why the visibility callbacks check
     * it; initViewPager replaces it with a new adapter each time it runs.
     */
    private FragmentBasePagerAdapter adapter;
    /**
     * The member being shown; RefreshUser can replace it later, and every request and child page
     * uses the current value.
     */
    private int memberId;//他的ID

    /**
     * Last profile loaded; null until the first successful fetch, so showFollowDialog does nothing
     * before then, and followUser edits its follow flag in place.
     */
    private UserHomeBean userHomeBean;

    private boolean showBack;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_info;
    }

    @Override
    protected void initEventAndData() {
        // Pads the root view by the status bar height so the header isn't drawn under the status
        // bar.
        StatusBarUtil.setStatusBarPadding(getActivity(), mRootView);
        memberId = getArguments().getInt("data");
        showBack = getArguments().getBoolean("type");
        ivBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
        // Finishes the whole hosting activity, not just this fragment.
        ivBack.setOnClickListener(view -> getActivity().finish());

    }

    /**
     * Each call creates new child fragments for the current memberId, so a changed id shows up the
     * next time the pager is rebuilt; page 0 is videos and page 1 is details, matching the two
     * radio buttons.
     */
    private void initViewPager() {
        adapter = new FragmentBasePagerAdapter(getChildFragmentManager(),
                VideoFragment.newInstance(0, memberId),
                OtherDetailFragment.newInstance(memberId));
        mViewPager.setAdapter(adapter);
        // With the limit equal to the page count (2), both pages stay alive, so switching tabs
        // doesn't recreate them.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mRGData.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.mRbVideo:
                    mViewPager.setCurrentItem(0);
                    break;
                case R.id.mRbData:
                    mViewPager.setCurrentItem(1);
                    break;
            }
        });
        // Selects the video tab; when this changes the checked button, the listener above moves
        // the pager to page 0.
        mRGData.check(R.id.mRbVideo);
        // Undoes the hiding done by RefreshUser.
        mViewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Viewing your own id hides report, blacklist and the message/follow row; any other id shows
     * them, so the same fragment serves both cases.
     */
    @Override
    protected void lazyLoad() {
        //判断是否是自己
        if (memberId == SPManager.getUid()) {
            ivReport.setVisibility(View.GONE);
            ivBlack.setVisibility(View.GONE);
            llOperate.setVisibility(View.GONE);
        } else {
            ivReport.setVisibility(View.VISIBLE);
            ivBlack.setVisibility(View.VISIBLE);
            llOperate.setVisibility(View.VISIBLE);
        }

        // Sends both the viewed id and the signed-in id, and on success hands the bean to
        // setUserInfo.
        RetrofitClient.getUserService().getUserBaseInfo(new GetUserInfoBody(memberId, SPManager.getUid()))
                .compose(new NetworkTransformer<>(this, false))
                .subscribe(new RxCallback<UserHomeBean>(this) {
                    @Override
                    public void onSuccess(@Nullable UserHomeBean bean) {
                        setUserInfo(bean);
                    }
                });

    }

    /**
     * Fills the header; sex 0 picks the nan icon and "他", any other value the nv icon and "她". For
     * example, sex 0 with 12 media gives the video tab text "他的视频 12", and height 175 gives
     * "175cm".
     */
    private void setUserInfo(UserHomeBean bean) {
        userHomeBean = bean;

        ImageUtil.loadHeader(ivHeader, bean.getHeadPortrait());
        tvName.setText(bean.getNickName());
        tvID.setText(String.format("偶易号:%d", bean.getBasicId()));

        tvLikeNum.setText(String.format("%d", bean.getMeFabulous()));

        tvAge.setCompoundDrawablesWithIntrinsicBounds(bean.getSex() == 0 ? R.mipmap.nan : R.mipmap.nv, 0, 0, 0);
        // The age comes from DateUtil.getYear applied to the birthday string; an empty birthday
        // shows the not-filled text instead.
        tvAge.setText(EmptyUtil.isNotEmpty(bean.getBirthdayTime()) ?
                String.format("%d岁", DateUtil.getYear(bean.getBirthdayTime())) : "年龄未填写");
        // A height of 0 counts as not filled in.
        tvHeight.setText(bean.getHeight() != 0 ? String.format("%dcm", bean.getHeight()) : "身高未填写");
        tvCity.setText(EmptyUtil.isNotEmpty(bean.getDomicile()) ? bean.getDomicile() : "城市未填写");

        // Only an isFollow of 1 shows the followed label; any other value shows "+关注".
        tvFollow.setText(bean.getIsFollow() == 1 ? "已关注" : "+关注");

        mRbVideo.setText(String.format("%s的视频 %d", bean.getSex() == 0 ? "他" : "她", bean.getMeMediaCount()));
        mRbData.setText(String.format("%s的资料", bean.getSex() == 0 ? "他" : "她"));
    }

    /**
     * EventBus handler that switches the page to another member. When views are bound it reloads
     * the header and hides the pager; the pager is shown again with child pages for the new id
     * when initViewPager next runs. When views are unbound, mViewPager is null and only the id is
     * stored for the next lazyLoad.
     */
    @Subscriber(tag = "TAG_Refresh_User")
    public void RefreshUser(int uid) {
        memberId = uid;
        if (mViewPager != null) {
            lazyLoad();
            mViewPager.setVisibility(View.GONE);
        }
    }

    /**
     * initViewPager must run before the lookup, since it creates the adapter whose current page is
     * told the parent is visible for the first time.
     */
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        mViewPager.setVisibility(View.VISIBLE);
        initViewPager();
        if (adapter != null) {
            Fragment fragment = adapter.getItem(mViewPager.getCurrentItem());
            if (fragment != null && fragment instanceof ChildFragmentLifeCycler) {
                ((ChildFragmentLifeCycler) fragment).onParentFragmentFirstVisible();
            }
        }
    }

    /**
     * Rebuilds the pager with new child fragments on every return to view, then tells the current
     * page the parent is visible again.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        initViewPager();
        if (adapter != null) {
            Fragment fragment = adapter.getItem(mViewPager.getCurrentItem());
            if (fragment != null && fragment instanceof ChildFragmentLifeCycler) {
                ((ChildFragmentLifeCycler) fragment).onParentFragmentVisible();
            }
        }
    }

    /**
     * Does not rebuild the pager; it only tells the current page, if any, that the parent became
     * hidden for the first time.
     */
    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        if (adapter != null) {
            Fragment fragment = adapter.getItem(mViewPager.getCurrentItem());
            if (fragment != null && fragment instanceof ChildFragmentLifeCycler) {
                ((ChildFragmentLifeCycler) fragment).onParentFragmentFirstInvisible();
            }
        }
    }

    /**
     * Same as above for later hides.
     */
    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        if (adapter != null) {
            Fragment fragment = adapter.getItem(mViewPager.getCurrentItem());
            if (fragment != null && fragment instanceof ChildFragmentLifeCycler) {
                ((ChildFragmentLifeCycler) fragment).onParentFragmentInvisible();
            }
        }
    }

    @OnClick({R.id.ivReport, R.id.ivBlack, R.id.ivShare, R.id.ivHeader, R.id.tvSendMsg, R.id.tvFollow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivReport:
                SelectReportReasonActivity.start(getContext(), memberId);

                break;
            case R.id.ivBlack:
                // Only the positive button goes on to addBlacklist; the negative button just
                // closes the dialog.
                new CommonHintDialog().setContent("拉黑后将无法接收到对方发送的消息，确定要拉黑吗？")
                        .setNegativeButton("否").setPositiveButton("是")
                        .setOnButtonClickListener((dialog, isOk) -> {
                            if (isOk)
                                addBlacklist();
                        }).show(getChildFragmentManager());
                break;
            case R.id.ivShare:
                showShareDialog();
                break;
            case R.id.tvSendMsg:
                // The id is passed as a string because it also serves as the chat account;
                // checkSendMsg parses it back to an int for the request.
                checkSendMsg(String.valueOf(memberId));
                break;
            case R.id.tvFollow:
                showFollowDialog();
                break;
        }
    }


    /**
     * Blacklists in two steps: first the server followUser call with business 1, then the NIM
     * friend-service blacklist with the same id as a string.
     */
    private void addBlacklist() {
        RetrofitClient.getUserService().followUser(new FollowUserBody(SPManager.getUid(), memberId, 1))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        // Runs only after the server call succeeds, so a server failure never
                        // reaches the NIM blacklist.
                        NIMClient.getService(FriendService.class).addToBlackList(String.valueOf(memberId))
                                .setCallback(new RequestCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void param) {
                                        ToastUtil.s("已拉黑");
                                        // RESULT_OK is set only after both the server and NIM
                                        // calls succeed. A NIM failure shows a toast, and the
                                        // server change stays in place.
                                        getActivity().setResult(Activity.RESULT_OK);
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        ToastUtil.s("拉黑失败");
                                    }

                                    @Override
                                    public void onException(Throwable exception) {
                                        ToastUtil.s("拉黑失败");
                                    }
                                });
                    }
                });
    }

    /**
     * 检查是否可以发信息
     * @param account 私信接收的用户的accId
     */
    private void checkSendMsg(String account) {
        // Asks the server whether messaging is allowed, then opens the chat with a third argument
        // chosen by flag: 0 gives -1, 1 gives -2, 2 gives getSurplus() (for example a surplus of 3
        // gives 3), and 3 gives 0. Any other flag opens nothing.
        RetrofitClient.getMessageService().checkSendMsg(new CheckSendMsgBody(SPManager.getUid(), Integer.valueOf(account)))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<SendMsgCheckBean>() {
                    @Override
                    public void onSuccess(@Nullable SendMsgCheckBean bean) {
                        switch (bean.getFlag()) {
                            case 0:
                                P2PMessageActivity.start(getActivity(), account, -1);
                                break;
                            case 1:
                                P2PMessageActivity.start(getActivity(), account, -2);
                                break;
                            case 2:
                                P2PMessageActivity.start(getActivity(), account, bean.getSurplus());
                                break;
                            case 3:
                                P2PMessageActivity.start(getActivity(), account, 0);
                                break;
                        }
                    }
                });
    }

    private void showShareDialog() {
        ShareDialogFragment.showWithType(getChildFragmentManager(), type -> {

        });
    }

    /**
     * Returns early until a profile has loaded. An existing follow asks for confirmation and then
     * sends business 2; otherwise it sends business 0 at once, with no dialog.
     */
    private void showFollowDialog() {
        if (userHomeBean == null) {
            return;
        }
        if (userHomeBean.getIsFollow() == 1) {
            new CommonHintDialog().setContent("确定要取消关注吗？")
                    .setNegativeButton("否").setPositiveButton("是")
                    .setOnButtonClickListener((dialog, isOk) -> {
                        if (isOk)
                            followUser(2);
                    }).show(getChildFragmentManager());
        } else {
            followUser(0);
        }
    }

    /**
     * The local flag and label change only after the server succeeds, so they stay in line with
     * the last confirmed state. The RESULT_OK is set only when unfollowing.
     */
    private void followUser(int business) {
        RetrofitClient.getUserService().followUser(new FollowUserBody(SPManager.getUid(), memberId, business))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        if (business == 2) {
                            ToastUtil.s("已取消关注");
                            userHomeBean.setIsFollow(0);
                            tvFollow.setText("+关注");

                            // Reaches the caller of OtherUserInfoActivity.start, which launched
                            // the activity with startActivityForResult.
                            getActivity().setResult(Activity.RESULT_OK);

                        } else {
                            ToastUtil.s("已关注");
                            userHomeBean.setIsFollow(1);
                            tvFollow.setText("已关注");
                        }
                        // Posts an empty string under this tag so subscribers elsewhere can reload
                        // follow data, whichever way the toggle went.
                        EventBus.getDefault().post("", "TAG_REFRESH_FOLLOW");
                    }
                });
    }
}
