/*
 * Full music tab of search results: one paged list of songs for the shared query, where tapping a
 * row opens the music detail page by library id. lazyLoad asks the presenter for page mPage with
 * PAGE_COUNT items, and getMusicList passes the result to setLoadMore along with the adapter. The
 * user and challenge callbacks are empty because this tab never requests them. When the tab
 * becomes visible, a changed SearchResultActivity.mContent triggers a refresh.
 */
package com.solvaren.ouyi.ui.main.searchResult;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshFragment;
import com.solvaren.ouyi.bean.ChallengeBean;
import com.solvaren.ouyi.bean.MemberBean;
import com.solvaren.ouyi.bean.MusicBean;
import com.solvaren.ouyi.ui.main.music.detail.MusicActivity;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.List;

public class SearchMusicFragment extends RefreshFragment<SearchPresenter> implements ISearchContract.Display {

    private MusicAdapter musicAdapter;
    private String content;

    public static SearchMusicFragment newInstance() {
        Bundle args = new Bundle();
        SearchMusicFragment fragment = new SearchMusicFragment();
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
        initMusic();


    }


    private void initMusic() {
        musicAdapter = new MusicAdapter();
        musicAdapter.setOnItemClickListener((adapter, view, position) -> {

            MusicBean bean = musicAdapter.getItem(position);
            MusicActivity.start(getActivity(), bean.getMusicLibraryId());
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(Color.parseColor("#16112e")));
        mRecyclerView.setAdapter(musicAdapter);

    }

    @Override
    protected void lazyLoad() {
        content = SearchResultActivity.mContent;
        // The query is read again before each request, so paging and refresh use the current
        // search text.
        getPresenter().getMusicList(PAGE_COUNT, mPage, content);
    }


    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (TextUtils.equals(content, SearchResultActivity.mContent)) return;
        // Unlike the challenge tab, content is stored here before onRefresh, so the new query is
        // recorded even before lazyLoad runs.
        content = SearchResultActivity.mContent;
        onRefresh();

    }

    @Override
    public void getUserList(List<MemberBean> memberBeans) {

    }

    @Override
    public void getMusicList(List<MusicBean> musicBeans) {
        // The new page goes to setLoadMore together with the adapter, not straight to setNewData.
        setLoadMore(musicAdapter, musicBeans);
    }

    @Override
    public void getActList(List<ChallengeBean> challengeBeans) {

    }
}
