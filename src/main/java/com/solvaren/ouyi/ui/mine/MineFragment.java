package com.solvaren.ouyi.ui.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ChildFragmentLifeCycler;
import com.solvaren.ouyi.bean.UserBean;
import com.solvaren.ouyi.bean.UserHomeBean;
import com.solvaren.ouyi.dialog.ShareDialogFragment;
import com.solvaren.ouyi.jPush.JPushUtil;
import com.solvaren.ouyi.network.LocalTransformer;
import com.solvaren.ouyi.ui.message.MessageActivity;
import com.solvaren.ouyi.ui.mine.inviteFriends.InviteFriendsActivity;
import com.solvaren.ouyi.ui.mine.order.MyOrderActivity;
import com.solvaren.ouyi.ui.mine.userDetail.SelfDetailFragment;
import com.solvaren.ouyi.ui.mine.userInfo.IUserInfoContract;
import com.solvaren.ouyi.ui.mine.userInfo.UserInfoPresenter;
import com.solvaren.ouyi.ui.setting.SettingActivity;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.FileUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.ScreenUtil;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.io.File;

import org.simple.eventbus.Subscriber;

public class MineFragment extends BaseLazyFragment<UserInfoPresenter> implements IUserInfoContract.Display {
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentBasePagerAdapter adapter;

    @Override
    protected void initEventAndData() {
        StatusBarUtil.setStatusBarPadding(getActivity(), mRootView);

        adapter = new FragmentBasePagerAdapter(getChildFragmentManager(),
                VideoFragment.newInstance(0, SPManager.getUid()),
                VideoFragment.newInstance(1, SPManager.getUid()),
                SelfDetailFragment.newInstance());
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mRGData.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.mRbVideo:
                    mViewPager.setCurrentItem(0);
                    break;
                case R.id.mRbLike:
                    mViewPager.setCurrentItem(1);
                    break;
                case R.id.mRbData:
                    mViewPager.setCurrentItem(2);
                    break;
            }
        });
        mRGData.check(R.id.mRbVideo);

        registerSystemMessageObservers(true);
    }

    //首次可见时
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        //通知子Fragment首次初始化
        if (adapter != null) {
            Fragment fragment = adapter.getItem(mViewPager.getCurrentItem());
            if (fragment != null) {
                if (fragment instanceof ChildFragmentLifeCycler) {
                    ((ChildFragmentLifeCycler) fragment).onParentFragmentFirstVisible();
                }
            }
        }
    }

    //可见时
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        lazyLoad();

        //通知子Fragment可见
        if (adapter != null) {
            Fragment fragment = adapter.getItem(mViewPager.getCurrentItem());
            if (fragment != null) {
                if (fragment instanceof ChildFragmentLifeCycler) {
                    ((ChildFragmentLifeCycler) fragment).onParentFragmentVisible();
                }
            }
        }

    }

    //首次不可见时
    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        //通知子Fragment首次不可见时
        if (adapter != null) {
            Fragment fragment = adapter.getItem(mViewPager.getCurrentItem());
            if (fragment != null) {
                if (fragment instanceof ChildFragmentLifeCycler) {
                    ((ChildFragmentLifeCycler) fragment).onParentFragmentFirstInvisible();
                }
            }
        }
    }

    //不可见时
    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        //通知子Fragment不可见时
        if (adapter != null) {
            Fragment fragment = adapter.getItem(mViewPager.getCurrentItem());
            if (fragment != null) {
                if (fragment instanceof ChildFragmentLifeCycler) {
                    ((ChildFragmentLifeCycler) fragment).onParentFragmentInvisible();
                }
            }
        }
    }

    /**
     * 系统通知未读数变化
     */
    private Observer<Integer> sysMsgUnreadCountChangedObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer unreadCount) {
            updateTotalUnreadCount();
        }
    };

    private void registerSystemMessageObservers(boolean register) {
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(sysMsgUnreadCountChangedObserver, register);
    }

    private void updateTotalUnreadCount() {
        int unreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        JPushUtil.setMsgCount(getActivity(), unreadCount);
        if (tvMsgNum != null) {
            tvMsgNum.setText(String.valueOf(unreadCount));
            tvMsgNum.setVisibility(unreadCount == 0 ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    protected void lazyLoad() {
        getPresenter().getUserInfo(SPManager.getUid());
        updateTotalUnreadCount();
    }

    @OnClick({R.id.tvMessage, R.id.tvCircle, R.id.tvFollowMe, R.id.tvOrder, R.id.ivSetting, R.id.tvInvite, R.id.ivShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMessage:
                MessageActivity.start(getActivity());
                break;
            case R.id.tvCircle:
                MyCircleActivity.start(getActivity());
                break;
            case R.id.tvFollowMe:
                OtherFollowMeActivity.start(getActivity());
                break;
            case R.id.tvOrder:
                MyOrderActivity.start(getActivity());
                break;
            case R.id.ivSetting:
                SettingActivity.start(getActivity());
                break;
            case R.id.ivShare: {
                showShareDialog();
            }
            break;
            case R.id.tvInvite:
                InviteFriendsActivity.start(getActivity());
                break;
        }
    }

    private void showShareDialog() {

        //截取屏幕以生成分享图片
        Bitmap bitmap = ScreenUtil.captureView(clShareBg);

        final MineFragment fragment = this;

        Observable.<File>create(emitter -> {

            emitter.onNext(ImageUtil.saveBitmap2File(getActivity(), bitmap, FileUtil.getCameraDir(), SPManager.getUserBean().getHeaderImg().hashCode() + SPManager.getUserBean().getName() + ".jpeg"));
            emitter.onComplete();
        })
                .compose(new LocalTransformer<File>(this))
                .subscribe((file) -> {
                    bitmap.recycle();

                    if (file != null) {
                        ShareDialogFragment.showWithType(fragment.getChildFragmentManager(), file.getAbsolutePath(), type -> {

                        });
                    }

                });
    }


    @Override
    public void getUserInfo(UserHomeBean userHomeBean) {
        SPManager.putPhone(userHomeBean.getPhone());
        SPManager.putOuYiId(userHomeBean.getBasicId());

        UserBean userBean = SPManager.getUserBean();
        userBean.setHeaderImg(userHomeBean.getHeadPortrait());
        userBean.setName(userHomeBean.getNickName());
        SPManager.saveUserBean(userBean);

        ImageUtil.loadHeader(ivShareHeaderView, userHomeBean.getHeadPortrait());
        tvShareOuYiID.setText("偶易ID：" + userHomeBean.getBasicId());
        tvShareNickName.setText(userHomeBean.getNickName());

        ImageUtil.loadHeader(ivHeader, userHomeBean.getHeadPortrait());
        tvName.setText(userHomeBean.getNickName());
        tvMember.setText(userHomeBean.getRankLevelName());
        tvMember.setVisibility(EmptyUtil.isNotEmpty(userHomeBean.getRankLevelName()) ? View.VISIBLE : View.GONE);
        tvID.setText(String.format("偶易号:%d", userHomeBean.getBasicId()));
        tvLikeNum.setText(String.format("%d", userHomeBean.getMeFabulous()));
        tvAge.setCompoundDrawablesWithIntrinsicBounds(userHomeBean.getSex() == 0 ? R.mipmap.nan : R.mipmap.nv, 0, 0, 0);
        tvAge.setText(EmptyUtil.isNotEmpty(userHomeBean.getBirthdayTime()) ? String.format("%d岁", DateUtil.getYear(userHomeBean.getBirthdayTime())) : "年龄未填写");
        tvHeight.setText(userHomeBean.getHeight() != 0 ? String.format("%dcm", userHomeBean.getHeight()) : "身高未填写");
        tvCity.setText(EmptyUtil.isNotEmpty(userHomeBean.getDomicile()) ? userHomeBean.getDomicile() : "城市未填写");

        mRbVideo.setText("我的视频 " + userHomeBean.getMeMediaCount());
        mRbLike.setText("我喜欢的 " + userHomeBean.getLikeMediaCount());
    }

    @BindView(R.id.tvName)
    AppCompatTextView tvName;
    @BindView(R.id.tvID)
    AppCompatTextView tvID;
    @BindView(R.id.tvLikeNum)
    AppCompatTextView tvLikeNum;
    @BindView(R.id.tvCircle)
    AppCompatTextView tvCircle;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.rlTop)
    LinearLayout rlTop;
    @BindView(R.id.mRbVideo)
    RadioButton mRbVideo;
    @BindView(R.id.mRbLike)
    RadioButton mRbLike;
    @BindView(R.id.mRbData)
    RadioButton mRbData;
    @BindView(R.id.mRGData)
    RadioGroup mRGData;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tvAge)
    AppCompatTextView tvAge;
    @BindView(R.id.tvHeight)
    AppCompatTextView tvHeight;
    @BindView(R.id.tvCity)
    AppCompatTextView tvCity;
    @BindView(R.id.tvOrder)
    AppCompatTextView tvOrder;
    @BindView(R.id.tvFollowMe)
    AppCompatTextView tvFollowMe;
    @BindView(R.id.ivHeader)
    CircleImageView ivHeader;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.tvInvite)
    AppCompatTextView tvInvite;
    @BindView(R.id.tvMember)
    AppCompatTextView tvMember;
    @BindView(R.id.llOperate)
    LinearLayout llOperate;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.tvMsgNum)
    TextView tvMsgNum;
    @BindView(R.id.tvMessage)
    AppCompatTextView tvMessage;
    @BindView(R.id.clShareBg)
    ConstraintLayout clShareBg;
    @BindView(R.id.tvShareOuYiID)
    TextView tvShareOuYiID;
    @BindView(R.id.tvShareNickName)
    TextView tvShareNickName;
    @BindView(R.id.ivShareHeaderView)
    CircleImageView ivShareHeaderView;
    @BindView(R.id.mRootView)
    View mRootView;

    @Subscriber(tag = "TAG_UPDATE_USERINFO")
    private void updateUserInfo(String msg) {
        lazyLoad();
    }

    @Subscriber(tag = "TAG_UNREAD_COUNT")
    private void updateUnreadCount(int count) {
        updateTotalUnreadCount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Subscriber(tag = "TAG_GO_USERINFO")
    public void goUserInfo(String tag) {
        mRGData.check(R.id.mRbData);
    }

    @Override
    public void onDestroyView() {
        registerSystemMessageObservers(false);
        super.onDestroyView();
    }
}
