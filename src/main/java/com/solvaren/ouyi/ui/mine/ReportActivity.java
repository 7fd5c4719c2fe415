/*
 * Shows the report reason picked on the previous screen, lets the user type a description with a
 * live character counter, and sends a report about a user. start packs the user id and the reason
 * into the intent. initialize reads the reason back and displays it, and the submit click builds
 * the request from both extras and the typed text. On success the screen sets RESULT_OK and
 * closes. codeDesBean is filled in initialize and read on submit, so a click depends on initialize
 * having run.
 */
package com.solvaren.ouyi.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.bean.CodeDesBean;
import com.solvaren.ouyi.bean.request.ReportUserBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.utils.SimpleTextWatcher;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends ToolbarActivity {

    public static final String KEY_REPORT_UID = "key_report_uid";
    public static final String KEY_REASON = "key_reason";

    @BindView(R.id.tvReason)
    AppCompatTextView tvReason;
    @BindView(R.id.tvContentNum)
    AppCompatTextView tvContentNum;
    @BindView(R.id.edtContent)
    AppCompatEditText edtContent;
    @BindView(R.id.btnSubmit)
    AppCompatButton btnSubmit;

    /**
     * Opens the screen with startActivityForResult and request code 22136;
     * SelectReportReasonActivity.onActivityResult checks the same number, so the two must change
     * together. An Activity is required here rather than a plain Context.
     */
    public static void start(Activity context, int uid, CodeDesBean codeDesBean) {
        Intent starter = new Intent(context, ReportActivity.class);
        starter.putExtra(KEY_REPORT_UID, uid);
        starter.putExtra(KEY_REASON, codeDesBean);
        context.startActivityForResult(starter, 22136);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("用户举报");
    }

    @Override
    protected void initialize() {
        // Recounts on every edit, so typing "abc" shows "3/200" and clearing the field shows
        // "0/200"; the 200 is only display text, and nothing in this listener limits the input.
        edtContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = edtContent.getText().toString();
                if (EmptyUtil.isEmpty(text))
                    tvContentNum.setText("0/200");
                else
                    tvContentNum.setText(text.length() + "/200");
            }
        });
        // The reason extra must be present, because its getDepict is called straight away and a
        // missing extra gives null.
        codeDesBean = getIntent().getParcelableExtra(KEY_REASON);
        tvReason.setText(codeDesBean.getDepict());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    /**
     * Reason chosen on the previous screen; it is set in initialize and supplies the reason id
     * when the form is submitted.
     */
    private CodeDesBean codeDesBean;

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        // Falls back to 0 when the intent carries no user id.
        int uid = getIntent().getIntExtra(KEY_REPORT_UID, 0);
        String content = edtContent.getText().toString().trim();

        // The request takes a list of reason ids, but only the single chosen reason's library id
        // goes in; the trimmed content is sent even when empty.
        List<Integer> integers = new ArrayList<>();
        integers.add(codeDesBean.getDicLibraryId());
        RetrofitClient.getUserService()
                .reportUser(new ReportUserBody(uid, integers, content, null))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        ToastUtil.s("已成功提交");
                        // The result is set before finish so the launching screen receives
                        // RESULT_OK and can close itself too.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
