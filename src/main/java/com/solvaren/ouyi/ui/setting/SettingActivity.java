/*
 * Settings menu that routes each row to its screen or action. initialize shows the disk cache size
 * and hides the logout button when the saved uid is 0. onViewClicked maps each clicked id to a
 * screen launch. Logout and cache clearing both ask for confirmation first in a CommonHintDialog.
 * After a confirmed clear, the size label is refreshed once the clear finishes.
 */
package com.solvaren.ouyi.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.dialog.CommonHintDialog;
import com.solvaren.ouyi.jPush.JPushUtil;
import com.solvaren.ouyi.ui.commonWebView.WebViewActivity;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.ui.setting.feedback.FeedbackActivity;
import com.solvaren.ouyi.utils.FileUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.LoginUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.ActivityManager;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * @description 设置页面
 */
public class SettingActivity extends ToolbarActivity {

    @BindView(R.id.tvAccountManage)
    AppCompatTextView tvAccountManage;
    @BindView(R.id.tvBlacklist)
    AppCompatTextView tvBlacklist;
    @BindView(R.id.tvNotifySet)
    AppCompatTextView tvNotifySet;
    @BindView(R.id.tvAboutUs)
    AppCompatTextView tvAboutUs;
    @BindView(R.id.btnUnLogin)
    AppCompatButton btnUnLogin;
    @BindView(R.id.llClearCache)
    LinearLayout llClearCache;
    @BindView(R.id.tvCacheSize)
    AppCompatTextView tvCacheSize;
    @BindView(R.id.tvTreaty)
    AppCompatTextView tvTreaty;
    @BindView(R.id.tvUserAgreement)
    AppCompatTextView tvUserAgreement;
    @BindView(R.id.tvFeedback)
    AppCompatTextView tvFeedback;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("设置");
    }

    @Override
    protected void initialize() {
        //缓存
        String formatSize = FileUtil.getFormatSize(FileUtil.getFolderSize(FileUtil.getDiskCacheDir()));
        tvCacheSize.setText(formatSize);
        // A uid of 0 is treated as not logged in, so the logout button is not offered.
        btnUnLogin.setVisibility(SPManager.getUid() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.tvAccountManage, R.id.tvBlacklist, R.id.tvNotifySet, R.id.tvAboutUs,
            R.id.tvFeedback, R.id.btnUnLogin, R.id.llClearCache, R.id.tvTreaty
            , R.id.tvUserAgreement})
    public void onViewClicked(View view) {
        // Named reference used inside the dialog lambdas, which run later when a button is
        // pressed.
        SettingActivity activity = this;
        switch (view.getId()) {
            case R.id.tvAccountManage:
                AccountManageActivity.start(getActivity());
                break;
            case R.id.tvBlacklist:
                BlacklistActivity.start(getActivity());
                break;
            case R.id.tvNotifySet:
                NotifySetActivity.start(getActivity());
                break;
            case R.id.tvAboutUs:
                // The web rows each pass a different int to WebViewActivity.start: 2 here, 3 for
                // tvTreaty and 0 for tvUserAgreement.
                WebViewActivity.start(getActivity(), 2);
                break;
            case R.id.tvFeedback:
                FeedbackActivity.start(getActivity());
                break;
            case R.id.btnUnLogin:
                new CommonHintDialog()
                        .setContent("确认要退出登录吗？")
                        .useDefaultButton()
                        .setOnButtonClickListener((dlg, confirmed) -> {
                            // Nothing runs unless confirmed; earlier screens are finished before
                            // MainActivity starts, so the new main screen is not among those
                            // closed, and this activity finishes last.
                            if (confirmed) {
                                //友盟统计
                                MobclickAgent.onProfileSignOff();
                                //清除用户数据
                                LoginUtil.logout();
                                //停止极光推送
                                JPushUtil.stopPush();
                                //关闭之前所有页面
                                ActivityManager.getInstance().finishBefore(activity);
                                //启动MainActivity
                                MainActivity.start(activity);
                                //关闭当前页面
                                activity.finish();
                            }
                        })
                        .show(getSupportFragmentManager());
                break;
            case R.id.llClearCache:
                new CommonHintDialog()
                        .setContent("确认要清除缓存吗？")
                        .useDefaultButton()
                        .setOnButtonClickListener((dlg, confirmed) -> {
                            if (confirmed) {
                                // The size is measured again only after clearCache emits, so the
                                // label shows the folder after clearing; the emitted value is not
                                // checked, so any emission shows the success toast.
                                ImageUtil.clearCache(activity.getActivity()).subscribe(b -> {
                                    ToastUtil.s("清除成功");
                                    String formatSize = FileUtil.getFormatSize(FileUtil.getFolderSize(FileUtil.getDiskCacheDir()));
                                    activity.tvCacheSize.setText(formatSize);
                                });

                            }
                        })
                        .show(getSupportFragmentManager());
                break;
            case R.id.tvTreaty:
                WebViewActivity.start(getActivity(), 3);
                break;
            case R.id.tvUserAgreement:
                WebViewActivity.start(getActivity(), 0);
                break;
            default:
                break;
        }
    }
}
