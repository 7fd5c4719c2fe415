/*
 * Lets the user search for one challenge and attach it to a video being published, returning the
 * choice as an activity result. `start` launches the screen for request code 1002. `loadData`
 * fetches a page from getActList, filtered by the search text, and passes it to `setLoadMore`
 * using the inherited mPage and PAGE_COUNT. Tapping a row returns that ChallengeBean under
 * CHALLENGE. Tapping tvNoChallenge returns RESULT_OK with no intent, so the caller must read a
 * missing extra as "no challenge".
 */
package com.solvaren.ouyi.ui.videoPublish;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshActivity;
import com.solvaren.ouyi.bean.ChallengeBean;
import com.solvaren.ouyi.bean.request.GetActListBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.utils.ImageUtil;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.List;

/**
 * Des:添加挑战
 */
public class AddChallengeActivity extends RefreshActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.edtSearch)
    AppCompatEditText edtSearch;
    @BindView(R.id.tvNoChallenge)
    AppCompatTextView tvNoChallenge;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private BaseRVAdapter<ChallengeBean> mAdapter;
    /**
     * Extra key under which `onItemClick` puts the chosen ChallengeBean in the result intent.
     */
    public static final String CHALLENGE = "CHALLENGE";

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setBackButton(R.mipmap.guanbi).setTitle("添加挑战");
    }

    public static void start(Activity context) {
        // The caller's onActivityResult must match 1002 to recognise this screen's result.
        context.startActivityForResult(new Intent(context, AddChallengeActivity.class), 1002);
    }

    @Override
    protected void initialize() {
        initRecyclerView();
        initRefreshLayout();
        mAdapter = new BaseRVAdapter<ChallengeBean>(R.layout.item_add_challenge) {
            @Override
            public void onBindVH(BaseRVHolder holder, ChallengeBean result, int position) {
                ImageUtil.load((ImageView) holder.getView(R.id.ivCover), result.getBannerImgUrl());
                // Puts the use count into the label, so a count of 12 shows as "12人参加".
                holder.setText(R.id.tvName, result.getName())
                        .setText(R.id.tvNum, String.format("%d人参加", result.getUseNum()));
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(this, R.color.colorTheme)));
        mAdapter.setOnItemClickListener(this);
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Searches on the keyboard's search action, or on a hardware Enter only when the key
            // goes down, so a single press (down, then up) does not search twice.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                loadData();
                // Returning true consumes the event, so the editor runs no default handling for
                // it.
                return true;
            }
            return false;
        });

    }

    @Override
    public void loadData() {
        // An empty box sends an empty name to getActList.
        String name = edtSearch.getText().toString();
        RetrofitClient.getPublishService()
                .getActList(new GetActListBody(PAGE_COUNT, mPage, 0, name))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<ChallengeBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<ChallengeBean> data) {
                        // The page, possibly null, goes to `setLoadMore`, which fills the adapter
                        // according to the current mPage.
                        setLoadMore(mAdapter, data);
                    }
                });
    }

    @OnClick(R.id.tvNoChallenge)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNoChallenge:
                //不需要活动==
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The bean is taken from the adapter at the clicked position, which is the row the user
        // saw.
        ChallengeBean item = mAdapter.getItem(i);
        Intent intent = new Intent();
        intent.putExtra(CHALLENGE, item);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_challenge;
    }
}
