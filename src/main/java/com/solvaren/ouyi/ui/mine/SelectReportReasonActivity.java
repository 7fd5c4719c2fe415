/*
 * Lists report reasons fetched from the server. A tap opens ReportActivity for the chosen reason
 * and for the user id received in start. That id travels under the "data" extra and is read again
 * at click time. loadData fills the adapter built in initialize. When ReportActivity comes back
 * with RESULT_OK on its request code, this screen finishes too, so a successful report closes both
 * screens.
 */
package com.solvaren.ouyi.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshActivity;
import com.solvaren.ouyi.bean.CodeDesBean;
import com.solvaren.ouyi.bean.request.GetCodeDesBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class SelectReportReasonActivity extends RefreshActivity implements BaseQuickAdapter.OnItemClickListener {


    private BaseRVAdapter<CodeDesBean> mAdapter;

    /**
     * Launched without expecting a result; the user id is stored under the "data" key that
     * onItemClick reads back.
     */
    public static void start(Context context, int uid) {
        Intent starter = new Intent(context, SelectReportReasonActivity.class);
        starter.putExtra("data", uid);
        context.startActivity(starter);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("选择举报理由");
    }

    @Override
    protected void initialize() {
        initRecyclerView();
        // Each row shows only the reason's depict text.
        mAdapter = new BaseRVAdapter<CodeDesBean>(R.layout.item_report_reason) {
            @Override
            public void onBindVH(BaseRVHolder holder, CodeDesBean item, int position) {
                holder.setText(R.id.tvContent, item.getDepict());
            }
        };
        addItemDecoration(R.color.colorTheme);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_report_reason;
    }

    @Override
    public void loadData() {
        // The response is one CodeDesBean whose getList supplies the rows; a null result leaves
        // the adapter untouched.
        RetrofitClient.getCommonService()
                .getCodeDes(new GetCodeDesBody(22))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<CodeDesBean>() {
                    @Override
                    public void onSuccess(@Nullable CodeDesBean result) {
                        if (result != null)
                            setLoadData(mAdapter, result.getList());
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CodeDesBean item = mAdapter.getItem(position);
        // The user id falls back to 0 if missing, and getActivity is passed because
        // ReportActivity.start needs an Activity to request a result.
        int uid = getIntent().getIntExtra("data", 0);
        ReportActivity.start(getActivity(), uid, item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK on the request code used by ReportActivity.start closes this screen;
        // backing out of the report form keeps the list open.
        if (requestCode == 22136 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
