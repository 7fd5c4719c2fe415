/*
 * Shows and toggles which of three third-party accounts, WeChat, QQ and Weibo, are bound to the
 * user's account. initialize fetches the current binding state into bindInfoBean and labels each
 * row from it. A tap on a row either cancels that binding or starts the inherited third-party
 * login, and the credential map delivered to onComplete is sent to the server as a new binding.
 * After either request succeeds, loadData runs again so the labels and bindInfoBean match the
 * server's new state. One numeric type code is used throughout: 1 for QQ, 2 for WeChat, 3 for
 * Weibo.
 */
package com.solvaren.ouyi.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.BindInfoBean;
import com.solvaren.ouyi.bean.request.BindingAccountBody;
import com.solvaren.ouyi.bean.request.CancelBindingBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.login.login.ThirdPartyLoginActivity;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * @desc 第三方登录绑定
 */
public class ThirdPartyBindActivity extends ThirdPartyLoginActivity {

    @BindView(R.id.tvBindWechat)
    AppCompatTextView tvBindWechat;
    @BindView(R.id.tvBindQQ)
    AppCompatTextView tvBindQQ;
    @BindView(R.id.tvBindWeibo)
    AppCompatTextView tvBindWeibo;

    /**
     * Null until the first getBindInfo response arrives, and clicks are ignored while it is null;
     * it is replaced on every reload.
     */
    private BindInfoBean bindInfoBean;

    public static void start(Context context) {
        // Starts the screen with no extras, because everything it shows comes from the server in
        // loadData.
        context.startActivity(new Intent(context, ThirdPartyBindActivity.class));
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("第三方账号绑定");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_party_bind;
    }

    @Override
    protected void initialize() {
        loadData();
    }

    private void loadData() {
        // The three labels and bindInfoBean are set from the same response, so the text on screen
        // and the bind-or-unbind choice in onViewClicked come from one snapshot.
        RetrofitClient.getSettingService().getBindInfo().compose(new NetworkTransformer<BindInfoBean>(this))
                .subscribe(new RxCallback<BindInfoBean>() {
                    @Override
                    public void onSuccess(@Nullable BindInfoBean bean) {
                        bindInfoBean = bean;
                        tvBindQQ.setText(getBindText(bean.getQq()));
                        tvBindWechat.setText(getBindText(bean.getWx()));
                        tvBindWeibo.setText(getBindText(bean.getWb()));
                    }
                });
    }

    @OnClick({R.id.tvBindWechat, R.id.tvBindQQ, R.id.tvBindWeibo})
    public void onViewClicked(View view) {
        // Guards taps made before the first load completes, when there is no state to choose
        // between binding and unbinding.
        if (bindInfoBean == null) {
            return;
        }
        // Each row follows the same rule: a flag of 1 unbinds and any other value starts login;
        // for example, a QQ flag of 0 calls thirdPartyLogin(1).
        switch (view.getId()) {
            case R.id.tvBindWechat: {
                // WeChat is treated as bound when getWx() is 1, as its label shows. Otherwise
                // tapping starts the login flow to obtain credentials.
                if (bindInfoBean.getWx() == 1) {
                    unBindAccount(2);
                } else {
                    thirdPartyLogin(2);
                }
            }
            break;
            case R.id.tvBindQQ: {
                if (bindInfoBean.getQq() == 1) {
                    unBindAccount(1);
                } else {
                    thirdPartyLogin(1);
                }
            }
            break;
            case R.id.tvBindWeibo: {
                if (bindInfoBean.getWb() == 1) {
                    unBindAccount(3);
                } else {
                    thirdPartyLogin(3);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int requestId, Map<String, String> map) {
        // A null map carries no credentials, so nothing is bound.
        if (null != map) {
            // Only keys are logged; values may carry access tokens
            for (Map.Entry<String, String> entry : map.entrySet()) {
                L.d("thirdPartyLogin", "Key = " + entry.getKey());
            }
            // The identifier sent depends on the platform: openid for QQ and WeChat, uid for Sina
            // Weibo, each paired with the type code used in onViewClicked; any other platform is
            // ignored.
            if (share_media == SHARE_MEDIA.QQ) {
                bindAccount(1, map.get("openid"));
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                bindAccount(2, map.get("openid"));
            } else if (share_media == SHARE_MEDIA.SINA) {
                bindAccount(3, map.get("uid"));
            }
        }
    }

    private void unBindAccount(int type) {
        // Sends only the type code; on success a toast confirms it and loadData refreshes the
        // labels and bindInfoBean, so the next tap on that row binds again.
        RetrofitClient.getSettingService().cancelBinding(new CancelBindingBody(type)).compose(new NetworkTransformer<String>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        ToastUtil.s("解绑成功");
                        loadData();
                    }
                });
    }

    private void bindAccount(int type, String uid) {
        // Pairs the type code with the platform identifier taken from onComplete; on success it
        // reloads the state in the same way as unbinding does.
        RetrofitClient.getSettingService().bindingAccount(new BindingAccountBody(type, uid))
                .compose(new NetworkTransformer<String>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        ToastUtil.s("绑定成功");
                        loadData();
                    }
                });
    }

    /**
     * Only state 1 (bound) shows "取消绑定". Every other value shows "绑定".
     */
    public String getBindText(int state) {
        return state == 1 ? "取消绑定" : "绑定";
    }
}
