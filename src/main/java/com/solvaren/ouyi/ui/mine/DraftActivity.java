/*
 * Shows the locally stored video drafts in a list and lets the user resume, re-record, delete or
 * clear them. loadData fills DraftAdapter from SPManager.getDraftList. Tapping a row hands that
 * draft to VideoPublishActivity. A child tap either starts VideoRecordActivity with the draft's
 * music or deletes one draft after a confirmation dialog. The adapter's list and the SPManager
 * store are kept in step by hand: each removal edits the list and also clears or rewrites storage.
 */
package com.solvaren.ouyi.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshActivity;
import com.solvaren.ouyi.bean.LocalDraftBean;
import com.solvaren.ouyi.bean.VideoEditBean;
import com.solvaren.ouyi.dialog.CommonHintDialog;
import com.solvaren.ouyi.ui.shortVideo.VideoRecordActivity;
import com.solvaren.ouyi.ui.videoPublish.publish.VideoPublishActivity;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.ToastUtil;

public class DraftActivity extends RefreshActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, DraftActivity.class);
        context.startActivity(intent);
    }

    private DraftAdapter mAdapter;

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        final DraftActivity activity = this;
        return builder.setTitle("草稿箱")
                .addRightText("清空", (view) -> {
                    // With an empty list there is nothing to clear, so only a toast is shown and
                    // no dialog opens.
                    if (activity.mAdapter.getData().isEmpty()) {
                        ToastUtil.s("暂无内容清空");
                        return;
                    }
                    //清空全部草稿箱
                    new CommonHintDialog().setContent("确定要清空草稿箱吗？")
                            .setNegativeButton("否")
                            .setPositiveButton("是")
                            .setOnButtonClickListener((dialog, success) -> {
                                if (success) {
                                    // Storage is cleared as well as the in-memory list, because
                                    // clearing only the list would let the drafts come back on the
                                    // next loadData. notifyDataSetChanged is used because every
                                    // row goes at once.
                                    SPManager.clearDraft();
                                    activity.mAdapter.getData().clear();
                                    activity.mAdapter.notifyDataSetChanged();
                                }
                            })
                            .show(activity.getSupportFragmentManager());
                });
    }

    @Override
    protected void initialize() {
        // The adapter is created and attached to mRecyclerView here, and both click callbacks
        // route back to this activity.
        initRecyclerView();
        mAdapter = new DraftAdapter();
        addItemDecoration(R.color.colorDarkPink);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        addItemDecoration(R.color.transparent, 5);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void loadData() {
        // Replaces the whole adapter list with the stored drafts rather than appending, so
        // repeated loads don't duplicate rows.
        mAdapter.setNewData(SPManager.getDraftList());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //从草稿继续发布
        LocalDraftBean localDraftBean = mAdapter.getItem(position);
        VideoPublishActivity.startFromDraft(getActivity(), localDraftBean);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LocalDraftBean localDraftBean = mAdapter.getItem(position);
        switch (view.getId()) {
            // The adapter registers this button only on rows whose draft has a musicBean. The new
            // VideoEditBean carries over only that music and its local bgm path; nothing else from
            // the draft is copied into recording.
            case R.id.tvVideoAgain:
                //重新录制视频
                VideoEditBean videoEditBean = new VideoEditBean();
                videoEditBean.musicBean = localDraftBean.musicBean;
                videoEditBean.bgmPath = localDraftBean.bgmPath;//bgm 本地地址
                VideoRecordActivity.start(getActivity(), videoEditBean);
                break;
            case R.id.tvDelete:
                //删除该条草稿箱
                final DraftActivity activity = this;
                new CommonHintDialog().setContent("确定要删除该内容吗？")
                        .setNegativeButton("否")
                        .setPositiveButton("是")
                        .setOnButtonClickListener((dialog, success) -> {
                            if (success) {
                                // The row is removed from the list and animated out, and then the
                                // whole remaining list is written back with saveNewDraft. For
                                // example, deleting position 1 of three drafts saves the two that
                                // are left.
                                activity.mAdapter.getData().remove(position);
                                activity.mAdapter.notifyItemRemoved(position);
                                SPManager.saveNewDraft(activity.mAdapter.getData());
                            }
                        })
                        .show(getSupportFragmentManager());

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview;
    }
}
