/*
 * Shows the current phone number and a button that opens ModifyPhoneActivity. When that screen
 * returns RESULT_OK under request code 22136, this screen passes RESULT_OK to its own caller and
 * closes, so a completed change closes both screens.
 */
package com.solvaren.ouyi.ui.setting.modifyPhone;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;

public class ModifyPhoneHintActivity extends ToolbarActivity {


    @BindView(R.id.tvOldPhone)
    AppCompatTextView tvOldPhone;
    @BindView(R.id.btnModifyPhone)
    AppCompatButton btnModifyPhone;

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, ModifyPhoneHintActivity.class);
        // Reuses request code 22136, so this screen's caller receives results under the same code.
        activity.startActivityForResult(starter, 22136);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle(R.string.modify_phone);
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The number is read in onResume so it is refreshed whenever the screen becomes visible
        // again.
        tvOldPhone.setText(SPManager.getPhone());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone_hint;
    }

    @OnClick(R.id.btnModifyPhone)
    public void onViewClicked() {
        ModifyPhoneActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of the form, keeps this screen open.
        if (requestCode == 22136 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
