/*
 * Shows search results for one term across four pager pages (overall, users, music, challenges)
 * under a matching tab strip. The term arrives as the "data" extra and is placed both in the edit
 * box and in the static mContent, which the pages read. SearchUserFragment, for example, compares
 * mContent with its own copy to know when to reload. A new search from the box updates mContent,
 * refreshes only the visible page and records the term in the search history.
 */
package com.solvaren.ouyi.ui.main.searchResult;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshFragment;
import com.solvaren.ouyi.bean.TabEntityBean;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.utils.CheckUtil;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 搜索内容
 */

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.mIvBack)
    AppCompatImageView mIvBack;
    @BindView(R.id.edtContent)
    AppCompatEditText edtContent;
    @BindView(R.id.mTvSearch)
    AppCompatTextView mTvSearch;
    @BindView(R.id.mTabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    /**
     * Shared by every page. Because it is static, it keeps the last term after this activity is
     * gone, and a second instance of the activity overwrites it.
     */
    public static String mContent;
    FragmentBasePagerAdapter adapter;

    /**
     * Passes the term under the "data" key, which initialize reads back.
     */
    public static void start(Context context, String content) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("data", content);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initialize() {
        // Assigned before the pages are built, so a page that reads mContent when it initialises
        // gets this term.
        mContent = getIntent().getStringExtra("data");
        edtContent.setText(mContent);

        // Page order fixes the tab positions: 0 overall, 1 users, 2 music, 3 challenges. The tab
        // labels added below must stay in the same order.
        adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(),
                SearchAllFragment.newInstance(),
                SearchUserFragment.newInstance(),
                SearchMusicFragment.newInstance(),
                SearchChallengeFragment.newInstance()
        );
        mViewPager.setAdapter(adapter);
        // Keeps all four pages in memory, so switching tabs does not destroy and recreate them.
        mViewPager.setOffscreenPageLimit(adapter.getCount());

        ArrayList<CustomTabEntity> list = new ArrayList<>();
        list.add(new TabEntityBean("综合"));
        list.add(new TabEntityBean("用户"));
        list.add(new TabEntityBean("音乐"));
        list.add(new TabEntityBean("挑战"));
        mTabLayout.setTabData(list);
        // Only tab taps move the pager; nothing here moves the tabs when the pager changes, which
        // is why setCurrent sets both.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick({R.id.mIvBack, R.id.mTvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mTvSearch:
                searchContent();
                break;
        }
    }

    private void searchContent() {
        String content = edtContent.getText().toString();
        // An empty box ends the search here, leaving mContent, the pages and the history
        // unchanged.
        if (CheckUtil.isEmpty(content, "请输入搜索内容")) {
            return;
        }
        // Updated before the refresh so that the reloading page reads the new term. The cast
        // requires the page at the current position to extend RefreshFragment.
        mContent = content;
        ((RefreshFragment) adapter.getItem(mViewPager.getCurrentItem())).onRefresh();

        // Only terms that passed the emptiness check reach the history.
        SPManager.saveSearchHistory(mContent);
    }

    /**
     * Moves the tabs and the pager together for callers outside the tab strip; for example,
     * setCurrent(1) shows the users page and highlights its tab.
     */
    public void setCurrent(int position) {
        mTabLayout.setCurrentTab(position);
        mViewPager.setCurrentItem(position);
    }
}
