/*
 * Lets the user pick who may view a post and hands the pick back to the caller through an activity
 * result. initialize wires the list and click listener, then loadData fetches the permission
 * options and fills the adapter. A tap on an item stores that WhoCanLookBean under WHO_CAN_LOOK as
 * the result.
 */
package com.solvaren.ouyi.ui.videoPublish;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.bean.WhoCanLookBean;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.List;

public class WhoLookActivity extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Intent extra key under which the selected WhoCanLookBean is returned to the caller.
     */
    public static final String WHO_CAN_LOOK = "who_can_look";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private SelectedAdapter<WhoCanLookBean> mAdapter;

    public static void start(Activity activity) {
        // The caller's onActivityResult must check request code 1005 to recognise this result.
        activity.startActivityForResult(new Intent(activity, WhoLookActivity.class), 1005);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setBackButton(R.mipmap.guanbi)
                .setTitle("谁可以看");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initialize() {
        // Description labels indexed by each item's see-type value, so that value must be 0, 1 or
        // 2. For example, value 1 picks the second label.
        String[] type = {"所有人可见", "互相关注好友可见", "仅自己可见"};
        mAdapter = new SelectedAdapter<WhoCanLookBean>(R.layout.item_who_look) {
            @Override
            public void onBindVH(BaseRVHolder holder, WhoCanLookBean o, int position) {

                holder.setText(R.id.tvLookPermission, o.getSeeTypeName());
                // A see-type value outside 0 to 2 would throw ArrayIndexOutOfBoundsException here.
                holder.setText(R.id.tvLookIntro, type[o.getSeeTypeValue()]);

            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(this, R.color.colorTheme)));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Runs after the adapter is attached, so the callback's setNewData always has a live
        // adapter to fill.
        loadData();

    }

    private void loadData() {
        RetrofitClient.getPublishService().getWhoCanLook()
                .compose(new NetworkTransformer<List<WhoCanLookBean>>(this))
                .subscribe(new RxCallback<List<WhoCanLookBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<WhoCanLookBean> o) {
                        // The list is marked @Nullable and is passed to the adapter unchanged.
                        mAdapter.setNewData(o);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Item positions match the list passed to setNewData, so position indexes straight into
        // the loaded options.
        WhoCanLookBean canLook = mAdapter.getItem(position);

        Intent intent = new Intent();
        intent.putExtra(WHO_CAN_LOOK, canLook);
        // Setting the result does not close the screen. It is delivered only when the activity
        // finishes, and each later tap replaces the earlier choice.
        setResult(RESULT_OK, intent);
    }
}
