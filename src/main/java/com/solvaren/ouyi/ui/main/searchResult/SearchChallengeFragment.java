/*
 * Full challenge tab of search results: one paged list of challenges for the shared query, where
 * tapping a row opens that challenge. lazyLoad asks the presenter for page mPage with PAGE_COUNT
 * items, and getActList passes the result to setLoadMore along with the adapter. The user and
 * music callbacks are empty because this tab never requests those lists. When the tab becomes
 * visible, it reloads only if SearchResultActivity.mContent differs from the stored query.
 */
package com.solvaren.ouyi.ui.main.searchResult;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshFragment;
import com.solvaren.ouyi.bean.ChallengeBean;
import com.solvaren.ouyi.bean.MemberBean;
import com.solvaren.ouyi.bean.MusicBean;
import com.solvaren.ouyi.ui.main.challenge.ChallengeActivity;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.List;

public class SearchChallengeFragment extends RefreshFragment<SearchPresenter> implements ISearchContract.Display {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ChallengeAdapter challengeAdapter;
    private String content;

    public static SearchChallengeFragment newInstance() {
        Bundle args = new Bundle();
        SearchChallengeFragment fragment = new SearchChallengeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh;
    }

    @Override
    protected void initEventAndData() {
        content = SearchResultActivity.mContent;
        initRecyclerView();
        initRefreshLayout();
        setEnableEmptyView(true, 8);
        initAct();

    }


    private void initAct() {
        challengeAdapter = new ChallengeAdapter();
        challengeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChallengeBean item = challengeAdapter.getItem(position);
            ChallengeActivity.start(getActivity(), item.getActivityId());

        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(Color.parseColor("#16112e")));
        mRecyclerView.setAdapter(challengeAdapter);

    }

    @Override
    protected void lazyLoad() {
        content = SearchResultActivity.mContent;
        // The shared query is read again before each request, so the request always uses the
        // current search text.
        getPresenter().getActList(PAGE_COUNT, mPage, content);
    }


    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // If the query changed, onRefresh runs; content is assigned only in initEventAndData and
        // lazyLoad, not here.
        if (TextUtils.equals(content, SearchResultActivity.mContent)) return;
        onRefresh();

    }

    @Override
    public void getUserList(List<MemberBean> memberBeans) {

    }

    @Override
    public void getMusicList(List<MusicBean> musicBeans) {

    }

    @Override
    public void getActList(List<ChallengeBean> challengeBeans) {
        // Unlike the summary tab, results go through setLoadMore with the adapter instead of
        // replacing the data directly.
        setLoadMore(challengeAdapter, challengeBeans);
    }
}
