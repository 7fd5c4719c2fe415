/*
 * Drives the nearby and circle screens end to end under Robolectric, with TestServer answering the
 * network calls. Helpers build activities, walk nested fragment managers, follow started-activity
 * intents with next, and read list data and TextViews. The tests chain these helpers so each
 * screen is reached the way a user reaches it, through MainActivity's home tabs or the list of
 * more circles. Where possible, results are checked twice: in the views, and by asking the server
 * directly through RetrofitClient, as serverCircle does. Membership tests reset the logged-in
 * user's membership first, so they assert changes from a known starting state.
 */
package com.solvaren.ouyi.circle;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.TestServer;
import com.solvaren.ouyi.bean.CircleBean;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.bean.LocationBean;
import com.solvaren.ouyi.bean.MemberOrderBean;
import com.solvaren.ouyi.bean.request.CircleIdMemberIdBody;
import com.solvaren.ouyi.bean.request.GetAllCircleBody;
import com.solvaren.ouyi.bean.request.GetMemberOrderBody;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.ui.commonWebView.WebViewActivity;
import com.solvaren.ouyi.ui.main.HomeFragment;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.ui.main.circle.ChildCircleFragment;
import com.solvaren.ouyi.ui.main.circle.CircleFragment;
import com.solvaren.ouyi.ui.main.circle.MemberRightsActivity;
import com.solvaren.ouyi.ui.main.circle.MoreCircleActivity;
import com.solvaren.ouyi.ui.main.circle.circleAct.CircleActDetailActivity;
import com.solvaren.ouyi.ui.main.circle.circleAct.CircleActListActivity;
import com.solvaren.ouyi.ui.main.circle.circleDetail.CircleDetailActivity;
import com.solvaren.ouyi.ui.main.circle.joinCircle.JoinCircleActivity;
import com.solvaren.ouyi.ui.main.nearby.NearbyFragment;
import com.solvaren.ouyi.ui.main.videoDetail.VideoDetailActivity;
import com.solvaren.ouyi.ui.mine.order.MyOrderActivity;
import com.solvaren.ouyi.ui.pay.PayActivity;
import com.solvaren.ouyi.ui.pay.PaySuccessActivity;
import com.solvaren.ouyi.ui.pay.SelectPayTypeActivity;
import com.solvaren.ouyi.utils.SPManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Paid;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Nearby videos and circles, from the home tab and the circle pages, against the local
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {
    /**
     * The four permissions are granted or denied as one set; the denial answer in the
     * refused-permission test passes four matching entries.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() throws Exception {
        // Touches the test server before every test. It also sets the properties whose
        // coordinates, 22.54 and 114.06, the first nearby test later expects to find in the
        // location SPManager stores.
        TestServer.get();
        System.setProperty("ouyi.location.lat", "22.54");
        System.setProperty("ouyi.location.lng", "114.06");
        System.setProperty("ouyi.location.city", "深圳市");
    }

    /**
     * Depth-first search for the first fragment of type cls. It descends into a fragment's child
     * manager only when that fragment is added, and returns null when nothing in the tree matches.
     */
    public static <T> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T t = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Consumes the next started intent from the source activity and fails unless it targets cls.
     * It then builds the target and runs it through setup with that same intent, so its extras
     * reach the new activity as the app sent them.
     */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static View row(RecyclerView rv, int adapterPosition) {
        // Scrolling first lets the RecyclerView bind the row; the wait then holds until a view
        // holder exists at that adapter position.
        rv.scrollToPosition(adapterPosition);
        TestServer.await(() -> rv.findViewHolderForAdapterPosition(adapterPosition) != null);
        return rv.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    public static List<?> data(View root) {
        // Expects root to hold a RecyclerView with id mRecyclerView backed by a BaseQuickAdapter;
        // any other adapter type fails with a ClassCastException.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.mRecyclerView)).getAdapter()).getData();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static View findText(View root, String text) {
        // Matches the exact text, not a substring, searching depth first through view groups and
        // returning the first match or null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = findText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /**
     * page is the tab index: the tests use 1 to reach the nearby list and 2 to reach the circles.
     */
    public static HomeFragment homePage(int page) {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = find(main.getSupportFragmentManager(), HomeFragment.class);
        ViewGroup bar = (ViewGroup) home.getView();
        // Only direct children of the home fragment's root view are checked, and every TabLayout
        // among them gets the same tab selected.
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof TabLayout) ((TabLayout) bar.getChildAt(i)).getTabAt(page).select();
        // This condition is already true, so the step relies only on what TestServer.await does
        // before checking it.
        TestServer.await(() -> true);
        return home;
    }

    /** The "more circles" list, then the named circle's page. */
    public static CircleDetailActivity circlePage(String name) {
        MoreCircleActivity more = Robolectric.buildActivity(MoreCircleActivity.class).setup().get();
        View root = more.findViewById(android.R.id.content);
        // The list must hold exactly three circles before the search starts. A name not among them
        // runs i past the end and fails with an index error.
        TestServer.await(() -> data(root).size() == 3);
        int i = 0;
        while (!name.equals(((CircleBean) data(root).get(i)).getName())) i++;
        // Clicking the row whose circle has the given name starts CircleDetailActivity, which next
        // then builds from the started intent.
        row(root.findViewById(R.id.mRecyclerView), i).performClick();
        CircleDetailActivity page = next(more, CircleDetailActivity.class);
        // The detail page counts as ready only once its ChildCircleFragment is in the fragment
        // tree.
        TestServer.await(() -> find(page.getSupportFragmentManager(), ChildCircleFragment.class) != null);
        return page;
    }

    public static View childCircle(FragmentActivity activity) {
        // Fails with a NullPointerException if no ChildCircleFragment is present, so callers reach
        // it after circlePage or an equivalent wait.
        return find(activity.getSupportFragmentManager(), ChildCircleFragment.class).getView();
    }

    public static CircleBean serverCircle(int circleId) {
        // Queries the server for the current user and a single request page, bypassing the UI. A
        // circle outside that page yields null, and later getters on it fail.
        for (CircleBean c : RetrofitClient.getCircleService().getAllCircle(new GetAllCircleBody(SPManager.getUid(), 10, 1, 1, null)).blockingFirst().data)
            if (c.getCircleId() == circleId) return c;
        return null;
    }

    @Test
    public void nearbyGridShowsVideosByDistanceAndOpensThemWithTheFix() {
        TestServer.loginAs("13800000001");
        // Grants the whole permission set and enables the GPS provider, so this run has both
        // location permission and a provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Home tab 1 hosts the NearbyFragment as a child fragment of HomeFragment.
        NearbyFragment nearby = find(homePage(1).getChildFragmentManager(), NearbyFragment.class);
        TestServer.await(() -> data(nearby.getView()).size() > 0);

        View first = row(nearby.getView().findViewById(R.id.mRecyclerView), 0);
        // The distance text must be whole meters such as 850m or a decimal kilometre figure such
        // as 1.2km; any other format fails the match.
        assertTrue(text(first, R.id.tvDistance).matches("\\d+m|[\\d.]+km"));
        assertEquals(((HomeVideoBean) data(nearby.getView()).get(0)).getNickName(), text(first, R.id.tvName));
        // After the click, the stored location must equal the coordinates set in setUp, and the
        // next started activity must be the video detail screen.
        first.performClick();
        LocationBean fix = SPManager.getLocation();
        assertEquals(22.54, fix.latitude, 1e-9);
        assertEquals(114.06, fix.longitude, 1e-9);
        Intent detail = shadowOf(nearby.getActivity()).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void nearbyWithPermissionRefusedUsesTheProfileCity() {
        TestServer.loginAs("13800000002");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        NearbyFragment nearby = find(homePage(1).getChildFragmentManager(), NearbyFragment.class);
        FragmentActivity main = nearby.getActivity();
        // Waits until the fragment has asked for permissions, then answers that request code with
        // four denials, one per entry in LOCATION.
        TestServer.await(() -> shadowOf(main).getLastRequestedPermission() != null);
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        main.onRequestPermissionsResult(code, LOCATION, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A toast must report the refusal, and the list must still fill afterwards.
        assertEquals("使用位置功能需开启以下权限，请往前开启", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> data(nearby.getView()).size() > 0);
    }

    @Test
    public void circlesShowAsTabsWithAMoreListAndACirclePage() {
        TestServer.loginAs("13800000001");
        HomeFragment home = homePage(2);
        CircleFragment circles = find(home.getChildFragmentManager(), CircleFragment.class);
        TestServer.await(() -> find(circles.getChildFragmentManager(), ChildCircleFragment.class) != null);
        // Child 0 of the TabLayout holds the tab views, so its child count is the number of tabs;
        // three are expected.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) circles.getView().findViewById(R.id.mTabLayout)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        // The first tab must reflect circle 1 as the server reports it: its name, its description
        // and its member count.
        CircleBean top = serverCircle(1);
        assertEquals(top.getName(), ((TextView) tabs.getChildAt(0)).getText().toString());
        View page = find(circles.getChildFragmentManager(), ChildCircleFragment.class).getView();
        assertEquals(top.getDescContent(), text(page, R.id.tvIntro));
        assertEquals(String.valueOf(top.getCountCirlce()), text(page, R.id.tvJoinNum));
        // Expects the same label the join test shows after joining, so this user counts as a
        // member of circle 1.
        assertEquals("圈子活动", text(page, R.id.tvJoin));
        TestServer.await(() -> data(page).size() > 0);

        // The more link must start MoreCircleActivity; circlePage then builds its own instance
        // rather than reusing that intent.
        circles.getView().findViewById(R.id.tvMore).performClick();
        assertEquals(MoreCircleActivity.class.getName(),
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
        CircleDetailActivity detail = circlePage("豪车俱乐部");
        assertEquals("豪车俱乐部", detail.getToolbar().getTitle().toString());
        // For this circle the button shows a join prompt instead of the joined label seen in the
        // tab.
        assertEquals("我要加入", text(childCircle(detail), R.id.tvJoin));
    }

    @Test
    public void joiningAFreeCircleOpensItsActivitiesAndRaisesTheCountEverywhere() {
        TestServer.loginAs("13800000002");
        // Leaving circle 1 first gives a known unjoined start. before records the server's member
        // count for the comparisons that follow.
        RetrofitClient.getCircleService().quitCircle(new CircleIdMemberIdBody(1)).blockingFirst();
        int before = serverCircle(1).getCountCirlce();
        CircleFragment tabs = find(homePage(2).getChildFragmentManager(), CircleFragment.class);
        TestServer.await(() -> find(tabs.getChildFragmentManager(), ChildCircleFragment.class) != null);
        // Kept from the home tab to check that joining on the detail page also updates this
        // separate view.
        View tabPage = find(tabs.getChildFragmentManager(), ChildCircleFragment.class).getView();
        // The test treats this named circle as circle 1, the one it reset and later checks on the
        // server.
        CircleDetailActivity detail = circlePage("自驾旅行");
        View page = childCircle(detail);
        assertEquals("免费加入", text(page, R.id.tvJoin));

        page.findViewById(R.id.tvJoin).performClick();
        // Waits for the button to switch to the joined label. If before were 5, for example, both
        // the detail page and the home tab would then have to show 6.
        TestServer.await(() -> "圈子活动".equals(text(page, R.id.tvJoin)));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(before + 1), text(page, R.id.tvJoinNum));
        assertEquals("圈子活动", text(tabPage, R.id.tvJoin));
        assertEquals(String.valueOf(before + 1), text(tabPage, R.id.tvJoinNum));
        // Joining adds a quit entry to the toolbar and the server must report the membership. The
        // activity list started by the join click must then show one entry.
        assertNotNull(findText(detail.getToolbar(), "退出圈子"));
        assertEquals(1, serverCircle(1).getIsJoin());
        CircleActListActivity acts = next(detail, CircleActListActivity.class);
        TestServer.await(() -> data(acts.findViewById(android.R.id.content)).size() == 1);
    }

    @Test
    public void quittingACircleAfterJoiningItRestoresButtonAndCount() {
        TestServer.loginAs("13800000003");
        // Same reset and baseline as the join test for a different user, then a join so there is a
        // membership to quit.
        RetrofitClient.getCircleService().quitCircle(new CircleIdMemberIdBody(1)).blockingFirst();
        int before = serverCircle(1).getCountCirlce();
        CircleDetailActivity detail = circlePage("自驾旅行");
        View page = childCircle(detail);
        page.findViewById(R.id.tvJoin).performClick();
        TestServer.await(() -> "圈子活动".equals(text(page, R.id.tvJoin)));

        findText(detail.getToolbar(), "退出圈子").performClick();
        TestServer.await(() -> true);
        // The confirmation prompt is taken to be the last fragment in the detail activity's
        // manager, and its button is found by its text.
        Fragment prompt = detail.getSupportFragmentManager().getFragments().get(detail.getSupportFragmentManager().getFragments().size() - 1);
        findText(prompt.getView(), "是").performClick();
        // Quitting must finish the detail activity with RESULT_OK. The page view still held must
        // show the join prompt again and the count back at before.
        TestServer.await(detail::isFinishing);
        assertEquals("已成功退出圈子", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("免费加入", text(page, R.id.tvJoin));
        assertEquals(String.valueOf(before), text(page, R.id.tvJoinNum));
        assertEquals(0, serverCircle(1).getIsJoin());
    }

    @Test
    public void joiningAPaidCircleWaitsUnpaidThenJoinsOncePaid() {
        TestServer.loginAs("13800000003");
        // Circle 3 is the paid one here: its join button opens the membership purchase page
        // instead of joining.
        CircleDetailActivity detail = circlePage("单身派对");
        detail.findViewById(R.id.tvJoin).performClick();
        JoinCircleActivity join = next(detail, JoinCircleActivity.class);
        View root = join.findViewById(android.R.id.content);
        TestServer.await(() -> "派对会员".equals(text(root, R.id.tvMemberName)));
        RecyclerView prices = root.findViewById(R.id.mRVPrice);
        // The first price row is a one-month option at 49.00, and its buy button opens the
        // pay-type chooser showing the same amount.
        assertEquals("开通1个月", text(row(prices, 0), R.id.tvTime));
        assertEquals("¥49.00", text(row(prices, 0), R.id.tvPrice));
        row(prices, 0).findViewById(R.id.tvBuy).performClick();

        SelectPayTypeActivity select = next(join, SelectPayTypeActivity.class);
        assertEquals("¥49.00", text(select.findViewById(android.R.id.content), R.id.tvMoney));
        select.findViewById(R.id.tvUnionPay).performClick();
        // peek waits without consuming, so the same intent is then taken and used to build
        // PayActivity.
        TestServer.await(() -> shadowOf(select).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(select).getNextStartedActivity();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        // The intent PayActivity starts for a result is kept to answer it. The plain
        // started-activity entry is taken as well, so it does not linger in the queue.
        Intent union = shadowOf(pay).getNextStartedActivityForResult().intent;
        shadowOf(pay).getNextStartedActivity();
        // A cancelled payment must finish PayActivity with RESULT_CANCELED, and passing that back
        // to the chooser must send the user to their order list.
        shadowOf(pay).receiveResult(union, Activity.RESULT_CANCELED, new Intent().putExtra("pay_result", "cancel"));
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        shadowOf(select).receiveResult(payIntent, Activity.RESULT_CANCELED, null);
        assertEquals(MyOrderActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        // The unpaid order must exist on the server for this membership, while circle 3 is still
        // not joined.
        List<MemberOrderBean> unpaid = RetrofitClient.getOrderService().getMemberOrder(new GetMemberOrderBody(1, 10, 1)).blockingFirst().data;
        assertEquals("派对会员", unpaid.get(0).getRankName());
        assertEquals(0, serverCircle(3).getIsJoin());

        // Paid.markPaid settles the order on the server side. A fresh chooser built from the
        // original intent then pays by the other method.
        Paid.markPaid(TestServer.get(), unpaid.get(0).getRankOrderId());
        SelectPayTypeActivity again = Robolectric.buildActivity(SelectPayTypeActivity.class, select.getIntent()).setup().get();
        again.findViewById(R.id.tvWeixinPay).performClick();
        TestServer.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent wxIntent = shadowOf(again).getNextStartedActivity();
        // The result intent must carry a PayInfoBean with WeChat parameters, and feeding RESULT_OK
        // back must lead to the success page.
        assertNotNull(((com.solvaren.ouyi.bean.PayInfoBean) wxIntent.getParcelableExtra("data")).getWxParam());
        shadowOf(again).receiveResult(wxIntent, Activity.RESULT_OK, null);
        PaySuccessActivity success = next(again, PaySuccessActivity.class);
        assertEquals("1个月派对会员", text(success.findViewById(android.R.id.content), R.id.tvName));
        // Server membership is awaited rather than asserted at once. The rights page opened from
        // the success page must then load its text.
        TestServer.await(() -> serverCircle(3).getIsJoin() == 1);
        success.findViewById(R.id.btnLook).performClick();
        MemberRightsActivity rights = next(success, MemberRightsActivity.class);
        TestServer.await(() -> text(rights.findViewById(android.R.id.content), R.id.tvContent).startsWith("每月两次"));
    }

    @Test
    public void rightsListActivitiesWhoseDetailShowsTheirText() {
        TestServer.loginAs("13800000001");
        CircleDetailActivity detail = circlePage("豪车俱乐部");
        detail.findViewById(R.id.tvJoin).performClick();
        JoinCircleActivity join = next(detail, JoinCircleActivity.class);
        View root = join.findViewById(android.R.id.content);
        TestServer.await(() -> "黄金会员".equals(text(root, R.id.tvMemberName)));
        // The rights link on the purchase page opens the rights description for the same
        // membership.
        root.findViewById(R.id.tvRights).performClick();
        MemberRightsActivity rights = next(join, MemberRightsActivity.class);
        View page = rights.findViewById(android.R.id.content);
        assertEquals("黄金会员权益说明", text(page, R.id.tvTitle));
        // The page is ready when the content spans several lines and the list holds one activity.
        TestServer.await(() -> text(page, R.id.tvContent).contains("\n") && data(page).size() == 1);
        // Adapter position 1 is clicked while the data holds one item, so position 0 is a row
        // outside the data list and position 1 is that activity.
        row(page.findViewById(R.id.mRecyclerView), 1).performClick();
        CircleActDetailActivity act = next(rights, CircleActDetailActivity.class);
        View actRoot = act.findViewById(android.R.id.content);
        assertEquals("赛道体验日", text(actRoot, R.id.tvName));
        assertEquals("专业教练带领体验赛道驾驶，含安全讲解与计时赛。", text(actRoot, R.id.tvContent));

        CircleDetailActivity joined = circlePage("自驾旅行");
        // Here the button opens the activity list directly, as for a joined circle. The list's
        // single entry shows an ended state and opens in WebViewActivity.
        joined.findViewById(R.id.tvJoin).performClick();
        CircleActListActivity acts = next(joined, CircleActListActivity.class);
        View list = acts.findViewById(android.R.id.content);
        TestServer.await(() -> data(list).size() == 1);
        View first = row(list.findViewById(R.id.mRecyclerView), 0);
        assertEquals("已结束", text(first, R.id.tvActState));
        first.performClick();
        Intent web = shadowOf(acts).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
    }
}
