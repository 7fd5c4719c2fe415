/*
 * Search entry screen showing hot keywords, locally saved search history and hot challenges.
 * initialize builds the three lists, then loadData asks the presenter for both remote lists, which
 * return through getHotSearchList and getHotChallengeList. History comes from SPManager and is
 * reloaded in onResume, so a keyword saved before leaving appears when the user returns. Tapping a
 * keyword opens SearchResultActivity, and tapping a challenge row or its join text opens
 * ChallengeActivity.
 */
package com.solvaren.ouyi.ui.main.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.ChallengeBean;
import com.solvaren.ouyi.ui.main.challenge.ChallengeActivity;
import com.solvaren.ouyi.ui.main.searchResult.SearchResultActivity;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.CheckUtil;
import com.softgarden.baselibrary.utils.RecyclerViewUtil;

import java.util.List;

public class SearchActivity extends BaseActivity<HotSearchPresenter> implements IHotSearchContract.Display {
    @BindView(R.id.mIvBack)
    AppCompatImageView mIvBack;
    @BindView(R.id.edtContent)
    AppCompatEditText edtContent;
    @BindView(R.id.mTvSearch)
    AppCompatTextView mTvSearch;
    @BindView(R.id.rvHot)
    RecyclerView rvHot;
    @BindView(R.id.mTvClearHistory)
    AppCompatTextView mTvClearHistory;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.rvChallenge)
    RecyclerView rvChallenge;

    private BaseRVAdapter<String> hotAdapter;
    private BaseRVAdapter<String> historyAdapter;
    private ChallengeActAdapter challengeActAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initialize() {
        // The adapters must exist before loadData runs, because the display callbacks call
        // setNewData on them.
        initHotSearch();
        initHistory();
        initActList();

        loadData();
    }

    private void initHotSearch() {
        hotAdapter = new BaseRVAdapter<String>(R.layout.item_hot_search) {
            @Override
            public void onBindVH(BaseRVHolder holder, String s, int i) {
                holder.setText(R.id.tvContent, s);
            }
        };
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvHot.setLayoutManager(manager);
        rvHot.setAdapter(hotAdapter);
        RecyclerViewUtil.autoFixHeight(rvHot, manager);

        // The item at the tapped position becomes the search keyword passed to the result screen.
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchResultActivity.start(getActivity(), hotAdapter.getItem(position));
        });
    }

    private void initHistory() {
        historyAdapter = new BaseRVAdapter<String>(R.layout.item_hot_search) {
            @Override
            public void onBindVH(BaseRVHolder holder, String s, int i) {
                // History reuses the hot-search item layout but hides its icon.
                holder.setVisible(R.id.tvIcon, false);
                holder.setText(R.id.tvContent, s);
            }
        };
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvHistory.setLayoutManager(manager);
        rvHistory.setAdapter(historyAdapter);
        RecyclerViewUtil.autoFixHeight(rvHistory, manager);

        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchResultActivity.start(getActivity(), historyAdapter.getItem(position));
        });
    }

    private void initActList() {
        challengeActAdapter = new ChallengeActAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvChallenge.setLayoutManager(manager);
        rvChallenge.setAdapter(challengeActAdapter);
        RecyclerViewUtil.autoFixHeight(rvChallenge, manager);

        // The join text (a child click) and the whole row both open the same challenge by its
        // activity id.
        challengeActAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ChallengeBean challengeBean = challengeActAdapter.getItem(position);
            ChallengeActivity.start(getActivity(), challengeBean.getActivityId());
        });

        challengeActAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChallengeBean challengeBean = challengeActAdapter.getItem(position);
            ChallengeActivity.start(getActivity(), challengeBean.getActivityId());
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up keywords saved by the search button. The null check skips the
        // reload if the adapter has not been built yet.
        if (historyAdapter != null)
            historyAdapter.setNewData(SPManager.getSearchHistory());
    }

    private void loadData() {
        // Both requests ask for page 1 with six items. The challenge request uses state 0 and no
        // name filter.
        getPresenter().getHotSearchList(6, 1);
        getPresenter().getHotChallengeList(6, 1, 0, null);
    }

    @OnClick({R.id.mIvBack, R.id.mTvSearch, R.id.mTvClearHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mTvSearch:
                String keyword = edtContent.getText().toString();
                // Returns early on empty input, handing CheckUtil the prompt text.
                if (CheckUtil.isEmpty(keyword, "请输入搜索内容")) return;
                SearchResultActivity.start(getActivity(), keyword);
                // The keyword is saved after the result screen starts, and it shows in history
                // when this screen resumes.
                SPManager.saveSearchHistory(keyword);
                break;
            case R.id.mTvClearHistory:
                SPManager.clearSearchHistory();
                // Passing null to setNewData empties the list on screen to match the cleared
                // storage.
                historyAdapter.setNewData(null);
                break;
        }
    }


    @Override
    public void getHotSearchList(List<String> list) {
        hotAdapter.setNewData(list);
    }

    @Override
    public void getHotChallengeList(List<ChallengeBean> list) {
        challengeActAdapter.setNewData(list);
    }
}
