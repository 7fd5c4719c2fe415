/*
 * Shows a bottom-anchored share sheet that fetches share info from the user service and hands it
 * to ShareActivity for the platform the user picks. A static showWithType overload creates a new
 * instance, sets the listener, the share kind and, for the home kind, a cover file path, and then
 * shows it. initialize shows or hides the image/link picker, loads the cover and starts the
 * request. The fetched ShareBean is kept in a field. A platform click stamps it with the picked
 * image-or-link type, notifies the listener and starts ShareActivity.
 */
package com.solvaren.ouyi.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.ShareBean;
import com.solvaren.ouyi.bean.request.GetShareInfoBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.share.ShareActivity;
import com.solvaren.ouyi.ui.shortVideo.PreviewPictureActivity;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.ShareUtil;
import com.softgarden.baselibrary.base.BaseDialogFragment;
import com.softgarden.baselibrary.utils.ToastUtil;

public class ShareDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Share kinds passed to showWithType and sent in the info request. They also decide whether
     * the picker row shows and whether the cover path goes into the bean.
     */
    public static final int TYPE_User_home = 0;

    public static final int TYPE_User_invite = 1;
    @BindView(R.id.ivCover)
    ImageView ivCover;
    @BindView(R.id.ivHeader)
    ImageView ivHeader;
    @BindView(R.id.tvContent)
    TextView  tvContent;
    @BindView(R.id.llShareType)
    LinearLayout llShareType;
    @BindView(R.id.llImageType)
    LinearLayout llImageType;
    @BindView(R.id.llLinkType)
    LinearLayout llLinkType;
    /**
     * Set only by showWithType before show. If the fragment is built any other way it stays 0, the
     * home kind.
     */
    private int                 mShareType;
    private String              filePath;
    private OnShareClickListener mOnShareClickListener;
    private ShareBean           mShareBean;
    /**
     * Copied into the bean on a platform click. It starts at 0, which matches llImageType being
     * selected in initialize.
     */
    private int                 type; //类型(0=封面分享，1=链接分享)

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Anchors the window to the bottom edge at full width and content height and sets the
        // dialog animation style. FLAG_ALT_FOCUSABLE_IM on a focusable window lets it sit above
        // the soft keyboard without interacting with it.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams
                .FLAG_ALT_FOCUSABLE_IM);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Reapplies full width and content height once the base class has set up the content, and
        // lets the back key cancel the dialog.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
    }

    @Override
    public void initialize() {
        // The image/link picker appears only for the home kind. The invite kind hides it, so type
        // stays 0 there.
        llShareType.setVisibility(mShareType == TYPE_User_home ? View.VISIBLE : View.GONE);
        llImageType.setSelected(true);
        ImageUtil.loadHeader(ivCover, filePath);
        loadData();
    }

    private void loadData() {
        // The request carries the share kind. On success the bean is kept for onClick, and its
        // avatar and banner text fill the header; until then, platform clicks only show a toast.
        RetrofitClient.getUserService().getShareInfo(new GetShareInfoBody(mShareType))
                .compose(new NetworkTransformer<ShareBean>(this))
                .subscribe(new RxCallback<ShareBean>() {
                    @Override
                    public void onSuccess(@Nullable ShareBean bean) {
                        mShareBean = bean;
                        ImageUtil.load(ivHeader, bean.headPortrait);
                        tvContent.setText(bean.shareBannerName);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    /**
     * Invite variant: no cover path is given, so filePath stays null. Fields are set on the
     * instance before show so that initialize can read them.
     */
    public static void showWithType(FragmentManager manager, OnShareClickListener listener) {
        ShareDialogFragment dialog = new ShareDialogFragment();
        dialog.mOnShareClickListener = listener;
        dialog.mShareType = TYPE_User_invite;
        dialog.show(manager, "");
    }

    /**
     * Home variant: filePath is shown as the cover and, on share, written into the bean as
     * shareBackgroundUrl.
     */
    public static void showWithType(FragmentManager manager, String filePath, OnShareClickListener
            listener) {
        ShareDialogFragment dialog = new ShareDialogFragment();
        dialog.mOnShareClickListener = listener;
        dialog.mShareType = TYPE_User_home;
        dialog.filePath = filePath;
        dialog.show(manager, "");
    }

    /**
     * llImageType and llLinkType act as a two-way toggle: each click selects one, clears the other
     * and sets type. ivCover opens a preview of filePath, with the image view passed along.
     */
    @OnClick({R.id.llImageType, R.id.llLinkType, R.id.ivCover})
    public void onShareTypeClick(View v) {
        switch (v.getId()) {
            case R.id.llImageType:
                llImageType.setSelected(true);
                llLinkType.setSelected(false);
                type = 0;
                break;
            case R.id.llLinkType:
                llLinkType.setSelected(true);
                llImageType.setSelected(false);
                type = 1;
                break;
            case R.id.ivCover:
                PreviewPictureActivity.start(getActivity(), ivCover, filePath);
                break;
        }
    }

    @OnClick({R.id.mTvWechat, R.id.mTvWechatCircle, R.id.mTvQQZone, R.id.mTvQQ, R.id.mTvWeibo, R.id.tvCancel})
    @Override
    public void onClick(View v) {
        // Cancel always dismisses, even before the data has loaded.
        int id = v.getId();
        if (id == R.id.tvCancel) {
            dismiss();
            return;
        }
        // Without loaded data the dialog stays open after the toast.
        if (mShareBean == null) {
            ToastUtil.s("分享失败");
            return;
        }
        // The bean is changed in place, so the listener and ShareActivity both see the chosen
        // type. With no listener nothing is shared, but the dialog still closes.
        mShareBean.type = type;
        if (mOnShareClickListener != null) {
            if (mShareType == TYPE_User_home) {
                mShareBean.shareBackgroundUrl = filePath;
            }
            // Platform codes are mTvWechat 0, mTvWechatCircle 1, mTvQQ 2, mTvQQZone 3 and mTvWeibo
            // 4; for example, mTvQQZone gives 3, which goes to both the listener and
            // ShareActivity. When isUnInstallWeiXin or isUnInstallQQ returns true the method
            // returns early and the dialog stays open. mTvWeibo has no such check.
            int shareType = 1;
            if (id == R.id.mTvWechatCircle) {
                if (ShareUtil.isUnInstallWeiXin(getActivity()))
                    return;
                mOnShareClickListener.onShareClick(1);
                shareType = 1;
            } else if (id == R.id.mTvWechat) {
                if (ShareUtil.isUnInstallWeiXin(getActivity()))
                    return;
                mOnShareClickListener.onShareClick(0);
                shareType = 0;
            } else if (id == R.id.mTvQQZone) {
                if (ShareUtil.isUnInstallQQ(getActivity()))
                    return;
                mOnShareClickListener.onShareClick(3);
                shareType = 3;
            } else if (id == R.id.mTvQQ) {
                if (ShareUtil.isUnInstallQQ(getActivity()))
                    return;
                mOnShareClickListener.onShareClick(2);
                shareType = 2;
            } else if (id == R.id.mTvWeibo) {
                mOnShareClickListener.onShareClick(4);
                shareType = 4;
            }
            ShareActivity.start(getActivity(), mShareBean, shareType);
        }
        dismiss();
    }

    /**
     * Receives the chosen platform code just before ShareActivity starts.
     */
    public interface OnShareClickListener {
        void onShareClick(int shareType);
    }
}
