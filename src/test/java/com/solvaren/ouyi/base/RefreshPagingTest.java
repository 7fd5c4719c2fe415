/*
 * Checks the paging contract of RefreshActivity and RefreshFragment by running a minimal subclass
 * of each under Robolectric. Each subclass wires its RecyclerView and refresh layout in its setup
 * hook. Its load hook hands page(mPage, PAGE_COUNT) to setLoadMore, so the base class alone
 * decides when mPage moves on and when isLoadEnd is set. Both tests scroll to the end repeatedly
 * and check that all 25 items arrived over three pages. They then call onRefresh and check that
 * only the first page remains.
 */
package com.solvaren.ouyi.base;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A list of 25 items served 10 a page: scrolling to the end loads the next page until a short page
 * ends it; a refresh starts again from page 1.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshPagingTest {
    private static final int TOTAL = 25;

    /**
     * Slices the fake data set from index (page - 1) * count up to TOTAL or page * count,
     * whichever is smaller. page(3, 10) gives items 20 to 24, the five-entry short page that ends
     * paging. page(4, 10) gives an empty list, and page(1, TOTAL) gives all 25 items, which serves
     * as the expected full list.
     */
    private static List<String> page(int page, int count) {
        List<String> list = new ArrayList<>();
        for (int i = (page - 1) * count; i < Math.min(TOTAL, page * count); i++) list.add("item " + i);
        return list;
    }

    /**
     * Item views are inflated from an existing layout but left unbound, since the tests only read
     * the adapter's data.
     */
    private static BaseRVAdapter<String> adapter() {
        return new BaseRVAdapter<String>(R.layout.item_hot_search) {
            @Override
            public void onBindVH(BaseRVHolder holder, String item, int position) {
            }
        };
    }

    /**
     * Each pass scrolls to the last item and then drains the main looper, so any load-more the
     * scroll triggers can finish and append. Ten passes cover more than the three pages the data
     * holds.
     */
    private static void scrollToEnd(RecyclerView recyclerView) {
        for (int i = 0; i < 10; i++) {
            recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static class ListActivity extends RefreshActivity {
        final BaseRVAdapter<String> mAdapter = adapter();

        @Override
        protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
            return builder.setTitle("列表");
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_recyclerview_refresh;
        }

        @Override
        protected void initialize() {
            initRecyclerView();
            initRefreshLayout();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
        }

        @Override
        public void loadData() {
            // mPage is read from the base class at load time, so this one call serves the first
            // load, each load-more and a refresh.
            setLoadMore(mAdapter, page(mPage, PAGE_COUNT));
        }
    }

    public static class ListFragment extends RefreshFragment {
        final BaseRVAdapter<String> mAdapter = adapter();

        @Override
        protected int getLayoutId() {
            return R.layout.layout_recyclerview_refresh;
        }

        @Override
        protected void initEventAndData() {
            initRecyclerView();
            initRefreshLayout();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
        }

        @Override
        protected void lazyLoad() {
            // Same loader as the activity, reached through the fragment's lazy-load hook instead
            // of loadData.
            setLoadMore(mAdapter, page(mPage, PAGE_COUNT));
        }
    }

    @Test
    public void activityPagesToTheEndAndRefreshStartsOver() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();

        scrollToEnd(activity.mRecyclerView);

        assertEquals(page(1, TOTAL), activity.mAdapter.getData());
        // Three loads of 10 + 10 + 5 items. The test expects the five-item page, being shorter
        // than a full page, to set isLoadEnd.
        assertEquals(3, activity.mPage);
        assertTrue(activity.isLoadEnd);

        activity.onRefresh();

        // After onRefresh only page 1 is left, and isLoadEnd is cleared so scrolling can load
        // again.
        assertEquals(page(1, 10), activity.mAdapter.getData());
        assertFalse(activity.isLoadEnd);
    }

    @Test
    public void fragmentPagesToTheEndAndRefreshStartsOver() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListFragment fragment = new ListFragment();
        // commitNow attaches the fragment synchronously, so its views and adapter exist before
        // scrollToEnd reads mRecyclerView.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        scrollToEnd(fragment.mRecyclerView);

        assertEquals(page(1, TOTAL), fragment.mAdapter.getData());
        assertEquals(3, fragment.mPage);

        fragment.onRefresh();

        assertEquals(page(1, 10), fragment.mAdapter.getData());
    }
}
