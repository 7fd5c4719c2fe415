/*
 * Tests the search screens and also holds public static helpers that ChallengeTest imports. The
 * helpers wait through TestServer.await until a started activity or a laid-out list row exists,
 * then read it, click it or build it. The tests chain them from the home tab through search and
 * its result tabs to the screens those results open, checking the UI as well as what the server or
 * SPManager stored.
 */
package com.solvaren.ouyi.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.TestServer;
import com.solvaren.ouyi.api.HomeService;
import com.solvaren.ouyi.bean.request.GetMemberLisBody;
import com.solvaren.ouyi.dialog.CommonHintDialog;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.ui.main.challenge.ChallengeActivity;
import com.solvaren.ouyi.ui.main.music.detail.MusicActivity;
import com.solvaren.ouyi.ui.main.search.SearchActivity;
import com.solvaren.ouyi.ui.main.searchResult.SearchResultActivity;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search from the home tab: hot keywords, hot challenges and the local history; results in tabs with
 * follow/unfollow from a user row.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    /** Waits for the screen that from starts and checks its class. */
    public static Intent started(Activity from, Class<? extends Activity> cls) {
        // A one-element array lets the lambda keep the intent it polled; each
        // getNextStartedActivity call takes an intent off the queue, so the first one started is
        // the one checked against cls.
        Intent[] started = new Intent[1];
        TestServer.await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // The controller is returned rather than the activity, so a test can drive its lifecycle
        // later.
        return Robolectric.buildActivity(cls, started(from, cls)).setup();
    }

    /** The text a row of the list shows in view id, once the row is laid out. */
    public static String text(RecyclerView rv, int position, int id) {
        // Only laid-out rows have a view holder, so reading waits for one at this position.
        TestServer.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    public static void click(RecyclerView rv, int position, int id) {
        TestServer.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        // An id of 0 clicks the whole row instead of a child view.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    private static int count(RecyclerView rv) {
        // Counts the adapter's data items, so a shown empty view adds nothing; no adapter yet
        // gives 0.
        return rv.getAdapter() == null ? 0 : ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    /** Waits for a list that shows only its empty view. */
    private static void awaitEmpty(RecyclerView rv) {
        // No data but one adapter item means the single item is the empty view: data size 0, item
        // count 1.
        TestServer.await(() -> rv.getAdapter() != null && count(rv) == 0 && rv.getAdapter().getItemCount() == 1);
    }

    /** Clicks a view bound by ButterKnife, then lets its debouncer take clicks again. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The keyword is typed into the given box before the search button is tapped.
     */
    private static void search(Activity activity, int box, String text) {
        ((EditText) activity.findViewById(box)).setText(text);
        tap(activity.findViewById(R.id.mTvSearch));
    }

    @Test
    public void searchHomeFromHomeTabShowsHotWordsChallengesAndClearableHistory() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> main.findViewById(R.id.ivSearch) != null);
        main.findViewById(R.id.ivSearch).performClick();
        ActivityController<SearchActivity> controller = next(main, SearchActivity.class);
        SearchActivity search = controller.get();
        RecyclerView rvHot = search.findViewById(R.id.rvHot), rvHistory = search.findViewById(R.id.rvHistory),
                rvChallenge = search.findViewById(R.id.rvChallenge);
        // Hot words and hot challenges load without any input; the history list is only read after
        // a search.
        TestServer.await(() -> count(rvHot) > 0 && count(rvChallenge) > 0);
        assertEquals("自驾", text(rvHot, 0, R.id.tvContent));
        // The join label must be digits followed by 人参加.
        assertTrue(text(rvChallenge, 0, R.id.tvJoin).matches("\\d+人参加"));
        // Each hot challenge row has its own inner video list, which must show two videos.
        TestServer.await(() -> rvChallenge.findViewHolderForAdapterPosition(0).itemView.<RecyclerView>findViewById(R.id.rvVideo).getChildCount() == 2);

        search(search, R.id.edtContent, "林晓");
        // The typed keyword reaches the results screen as the "data" extra.
        assertEquals("林晓", started(search, SearchResultActivity.class).getStringExtra("data"));
        // The history list is checked after a pause and resume cycle, and it then starts with the
        // new keyword.
        controller.pause().resume();
        assertEquals("林晓", text(rvHistory, 0, R.id.tvContent));
        // A history row does not show its tvIcon.
        assertTrue(View.VISIBLE != rvHistory.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvIcon).getVisibility());

        tap(search.findViewById(R.id.mTvClearHistory));
        // Clearing empties both the list and the stored history.
        assertEquals(0, count(rvHistory));
        assertEquals(Collections.emptyList(), SPManager.getSearchHistory());

        click(rvChallenge, 0, R.id.tvJoin);
        // The challenge row passes a positive challenge id to the challenge screen.
        assertTrue(started(search, ChallengeActivity.class).getIntExtra("data", 0) > 0);
    }

    @Test
    public void emptyKeywordIsRefusedAndNotSaved() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A single space counts as empty: a toast, no started screen and nothing saved to history.
        search(search, R.id.edtContent, " ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(Collections.emptyList(), SPManager.getSearchHistory());
    }

    private static int followed(String name) {
        HomeService service = RetrofitClient.getHomeService();
        // Looks up members by name as the logged-in user and returns getIsPassive of the first
        // match, which the test expects to be 1 after following and 0 after unfollowing.
        return service.getMemberList(new GetMemberLisBody(SPManager.getUid(), 10, 1, name)).blockingFirst().data.get(0).getIsPassive();
    }

    @Test
    public void resultsInTabsFollowAndUnfollowFromUserRow() {
        TestServer.loginAs("13800000003");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The results screen is started directly instead of through a search box, and the last
        // assertion shows this keyword is not in the history.
        SearchResultActivity.start(host, "陈昊");
        SearchResultActivity result = next(host, SearchResultActivity.class).get();
        ViewPager pager = result.findViewById(R.id.mViewPager);
        FragmentBasePagerAdapter pages = (FragmentBasePagerAdapter) pager.getAdapter();
        // Page 0 of the pager is the all-results fragment, holding the user list and the links to
        // the other tabs.
        Fragment all = pages.getItem(0);
        RecyclerView rvUser = all.getView().findViewById(R.id.rvUser);
        TestServer.await(() -> count(rvUser) == 1);
        assertEquals("陈昊", text(rvUser, 0, R.id.tvName));
        assertEquals("偶易号：100002", text(rvUser, 0, R.id.tvUserId));

        click(rvUser, 0, R.id.tvFollow);
        TestServer.await(() -> "已关注".equals(text(rvUser, 0, R.id.tvFollow)));
        assertEquals(1, followed("陈昊"));
        // A second click on a followed user asks for confirmation in a CommonHintDialog added to
        // the fragment's child manager.
        click(rvUser, 0, R.id.tvFollow);
        TestServer.await(() -> !all.getChildFragmentManager().getFragments().isEmpty());
        CommonHintDialog dialog = (CommonHintDialog) all.getChildFragmentManager().getFragments().get(0);
        assertEquals("确定要取消关注吗？", ((TextView) dialog.getView().findViewById(R.id.tvContent)).getText().toString());
        tap(dialog.getView().findViewById(R.id.tvPositive));
        TestServer.await(() -> "关注".equals(text(rvUser, 0, R.id.tvFollow)));
        assertEquals(0, followed("陈昊"));

        // tvAllMusic must switch the pager to page 2.
        tap(all.getView().findViewById(R.id.tvAllMusic));
        assertEquals(2, pager.getCurrentItem());
        RecyclerView music = pages.getItem(2).getView().findViewById(R.id.mRecyclerView);
        // The music tab shows only its empty view for the first keyword.
        awaitEmpty(music);
        // Searching again from the results screen reloads the music tab with the new keyword.
        search(result, R.id.edtContent, "夏日");
        TestServer.await(() -> count(music) == 1);
        assertEquals(Arrays.asList("夏日兜风", "偶易乐队"), Arrays.asList(text(music, 0, R.id.tvName), text(music, 0, R.id.tvSinger)));
        click(music, 0, 0);
        assertEquals(1, started(result, MusicActivity.class).getIntExtra("data", 0));

        // tvAllAct leads to page 3, the challenge results.
        tap(all.getView().findViewById(R.id.tvAllAct));
        RecyclerView acts = pages.getItem(3).getView().findViewById(R.id.mRecyclerView);
        awaitEmpty(acts);
        search(result, R.id.edtContent, "自驾");
        TestServer.await(() -> count(acts) == 1);
        assertEquals("#最美自驾路", text(acts, 0, R.id.tvName));
        // The history lists the newest keyword first: 自驾, then 夏日.
        assertEquals(Arrays.asList("自驾", "夏日"), SPManager.getSearchHistory());
    }
}
