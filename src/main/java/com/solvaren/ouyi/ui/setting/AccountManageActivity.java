/*
 * Account management screen with two rows: one shows the saved phone number and opens the
 * phone-change flow, the other opens third-party binding. The phone text is set in onResume rather
 * than initialize, so it is read again each time the user returns here. A result with request code
 * 22136 and RESULT_OK closes the screen.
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
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.ui.setting.modifyPhone.ModifyPhoneHintActivity;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;

/**
 * @description 账号管理页面
 */
public class AccountManageActivity extends ToolbarActivity {

    @BindView(R.id.tvBindPhone)
    AppCompatTextView tvBindPhone;
    @BindView(R.id.tvBindThirdParty)
    AppCompatTextView tvBindThirdParty;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountManageActivity.class));
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle(R.string.account_manage);
    }

    /**
     * Nothing to prepare here; the only dynamic text is filled in onResume.
     */
    @Override
    protected void initialize() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a number saved by the phone-change screens shows
        // without a reload.
        tvBindPhone.setText("已绑定" + SPManager.getPhone());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_manage;
    }

    @OnClick({R.id.tvBindPhone, R.id.tvBindThirdParty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBindPhone:
                ModifyPhoneHintActivity.start(getActivity());
                break;
            case R.id.tvBindThirdParty:
                ThirdPartyBindActivity.start(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * 请求码22136成功返回时关闭当前页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves this screen open.
        if (requestCode == 22136
                && resultCode == RESULT_OK) {
            finish();
        }
    }
}
