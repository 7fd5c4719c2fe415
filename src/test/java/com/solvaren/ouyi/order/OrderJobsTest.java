/*
 * Exercises the order screens end to end with Robolectric against the local test server, logged in
 * as one of two test users. The navigation helpers reach fragments by walking fragment managers
 * instead of holding references. list clicks the outer category tab, picks the ChildOrderFragment
 * whose type argument is that index plus 1, clicks its paid or unpaid tab and returns the child at
 * that position, and loaded also waits for rows. No provider payment ever completes: the tests
 * feed results into SelectPayTypeActivity and PayActivity through ShadowActivity, and
 * Paid.markPaid changes the order on the server. Blocking service calls then check server state
 * alongside what the lists show.
 */
package com.solvaren.ouyi.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.TestServer;
import com.solvaren.ouyi.bean.MemberOrderBean;
import com.solvaren.ouyi.bean.OrderBean;
import com.solvaren.ouyi.bean.PayInfoBean;
import com.solvaren.ouyi.bean.WebViewBean;
import com.solvaren.ouyi.bean.request.GetMemberOrderBody;
import com.solvaren.ouyi.bean.request.GetPayInfoBody;
import com.solvaren.ouyi.bean.request.GetQuickOrderBody;
import com.solvaren.ouyi.dialog.EvaluateDialog;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.ui.commonWebView.WebViewActivity;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.ui.mine.MineFragment;
import com.solvaren.ouyi.ui.mine.order.ChildOrderFragment;
import com.solvaren.ouyi.ui.mine.order.MyOrderActivity;
import com.solvaren.ouyi.ui.pay.PayActivity;
import com.solvaren.ouyi.ui.pay.SelectPayTypeActivity;
import com.softgarden.baselibrary.base.BaseLazyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.Paid;

import static com.solvaren.ouyi.circle.CircleJobsTest.data;
import static com.solvaren.ouyi.circle.CircleJobsTest.find;
import static com.solvaren.ouyi.circle.CircleJobsTest.next;
import static com.solvaren.ouyi.circle.CircleJobsTest.row;
import static com.solvaren.ouyi.circle.CircleJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders in three categories, paying, deleting, rating and opening a purchase,
 * against the local server. No payment succeeds: a test marks an order paid on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    @Before
    public void setUp() throws Exception {
        TestServer.get();
    }

    /**
     * A tab is found as a child of the tab layout's first child, so index follows the visible tab
     * order. The await condition is already true, so it waits for no particular state.
     */
    private static void tab(View tabLayout, int index) {
        ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(index).performClick();
        TestServer.await(() -> true);
    }

    /** The list of one category (0 divination, 1 classes, 2 membership), paid (0) or unpaid (1). */
    private static Fragment list(MyOrderActivity orders, int type, int pay) {
        tab(orders.findViewById(R.id.mTabType), type);
        ChildOrderFragment child = null;
        // Category tabs count from 0 while the type argument counts from 1. If several fragments
        // match, the last one found wins.
        for (Fragment f : orders.getSupportFragmentManager().getFragments())
            if (f instanceof ChildOrderFragment && f.getArguments().getInt("type") == type + 1) child = (ChildOrderFragment) f;
        // If no ChildOrderFragment matched, child is still null at this point and this line
        // throws.
        tab(child.getView().findViewById(R.id.mTabLayout), pay);
        for (Fragment f : child.getChildFragmentManager().getFragments())
            if (((BaseLazyFragment) f).getPosition() == pay) return f;
        return null;
    }

    private static Fragment loaded(MyOrderActivity orders, int type, int pay) {
        Fragment f = list(orders, type, pay);
        // Waits for at least one row, so callers can take row 0 straight away.
        TestServer.await(() -> data(f.getView()).size() > 0);
        return f;
    }

    private static MyOrderActivity orders() {
        return Robolectric.buildActivity(MyOrderActivity.class).setup().get();
    }

    private static List<MemberOrderBean> memberOrders(int status) {
        // Page 1 with size 50. Status 1 is the value these tests use for unpaid member orders.
        return RetrofitClient.getOrderService().getMemberOrder(new GetMemberOrderBody(status, 50, 1)).blockingFirst().data;
    }

    private static int newMemberOrder() {
        RetrofitClient.getPayService().getPayInfoBuyCircleMember(new GetPayInfoBody(3, 31)).blockingFirst();
        // Returns the first unpaid member order's id, which relies on the server listing the order
        // just created first.
        return memberOrders(1).get(0).getRankOrderId();
    }

    private static Intent nextStarted(Activity activity) {
        // Some clicks start the next screen only after a server reply, hence the wait.
        // getNextStartedActivity consumes that start, so the next call sees the start after it.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void myOrdersFromTheMineTabListThreeCategoriesWithTheirStates() {
        TestServer.loginAs("13800000001");
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        find(main.getSupportFragmentManager(), MineFragment.class).getView().findViewById(R.id.tvOrder).performClick();
        MyOrderActivity orders = next(main, MyOrderActivity.class);

        View paid = row(loaded(orders, 0, 0).getView().findViewById(R.id.mRecyclerView), 0);
        assertEquals("大师测算", text(paid, R.id.tvOrderType));
        assertEquals(View.GONE, paid.findViewById(R.id.tvPay).getVisibility());
        View unpaid = row(loaded(orders, 0, 1).getView().findViewById(R.id.mRecyclerView), 0);
        assertEquals("闪测订单", text(unpaid, R.id.tvOrderType));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.tvPay).getVisibility());
        assertTrue(text(unpaid, R.id.tvTime).startsWith("下单日期："));

        View paidClass = row(loaded(orders, 1, 0).getView().findViewById(R.id.mRecyclerView), 0);
        assertEquals("线上课堂", text(paidClass, R.id.tvOrderType));
        assertEquals("约会沟通技巧", text(paidClass, R.id.tvName));
        assertEquals("订单编号：20190401090000c4d5e6", text(paidClass, R.id.tvOrderSn));
        RecyclerView classes = loaded(orders, 1, 1).getView().findViewById(R.id.mRecyclerView);
        assertEquals("线下课堂", text(row(classes, 0), R.id.tvOrderType));
        assertEquals("线下活动", text(row(classes, 1), R.id.tvOrderType));
        assertEquals("川西自驾七日游", text(row(classes, 1), R.id.tvName));
        assertEquals("订单编号：20190408100000a1b2c3", text(row(classes, 1), R.id.tvOrderSn));
        assertEquals("¥199.00", text(row(classes, 1), R.id.tvPrice));

        Fragment members = list(orders, 2, 0);
        // This user has no paid membership orders, so the wait is for the empty-hint view rather
        // than for data.
        TestServer.await(() -> members.getView().findViewById(R.id.tvEmptyHint) != null);
    }

    @Test
    public void payingAMemberOrderStaysUnpaidUntilMarkedPaidThenTheListsRefresh() {
        TestServer.loginAs("13800000002");
        // The order is created before MyOrderActivity opens, so the unpaid list includes it on its
        // first load.
        int orderId = newMemberOrder();
        MyOrderActivity orders = orders();
        Fragment unpaid = loaded(orders, 2, 1);
        // Opening the paid tab creates its fragment for the final check. Switching back puts the
        // unpaid list on screen again for the pay tap.
        Fragment paid = list(orders, 2, 0);
        list(orders, 2, 1);
        row(unpaid.getView().findViewById(R.id.mRecyclerView), 0).findViewById(R.id.tvPay).performClick();
        Intent selectIntent = nextStarted(orders);
        SelectPayTypeActivity select = Robolectric.buildActivity(SelectPayTypeActivity.class, selectIntent).setup().get();
        assertEquals("¥49.00", text(select.findViewById(android.R.id.content), R.id.tvMoney));

        select.findViewById(R.id.tvWeixinPay).performClick();
        // Each pay button starts a screen whose PayInfoBean holds that provider's parameters.
        // Because nextStarted consumes each start, every check sees its own button's screen.
        assertNotNull(((PayInfoBean) nextStarted(select).getParcelableExtra("data")).getWxParam());
        select.findViewById(R.id.tvAliPay).performClick();
        assertTrue(((PayInfoBean) nextStarted(select).getParcelableExtra("data")).getAliParam().contains("total_amount=49.00"));
        select.findViewById(R.id.tvUnionPay).performClick();
        Intent payIntent = nextStarted(select);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        // PayActivity starts the union payment for result and also makes a plain start, and both
        // are consumed. The union result comes back cancelled, and PayActivity passes that on as
        // RESULT_CANCELED.
        ShadowActivity.IntentForResult union = shadowOf(pay).getNextStartedActivityForResult();
        shadowOf(pay).getNextStartedActivity();
        shadowOf(pay).receiveResult(union.intent, Activity.RESULT_CANCELED, new Intent().putExtra("pay_result", "cancel"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        // A cancelled payment leaves the picker open and the order still first among unpaid member
        // orders.
        shadowOf(select).receiveResult(payIntent, Activity.RESULT_CANCELED, null);
        assertFalse(select.isFinishing());
        assertEquals(orderId, memberOrders(1).get(0).getRankOrderId());

        // The order is marked paid on the server before the OK results below, so the lists
        // reloaded afterwards show it as paid.
        Paid.markPaid(TestServer.get(), orderId);
        shadowOf(select).receiveResult(payIntent, Activity.RESULT_OK, null);
        assertTrue(select.isFinishing());
        shadowOf(orders).receiveResult(selectIntent, Activity.RESULT_OK, null);
        TestServer.await(() -> data(paid.getView()).size() > 0
                && ((MemberOrderBean) data(paid.getView()).get(0)).getRankOrderId() == orderId);
        // Besides appearing first in the paid list, the order must be gone from every row of the
        // unpaid list.
        for (Object o : data(unpaid.getView())) assertTrue(((MemberOrderBean) o).getRankOrderId() != orderId);
    }

    @Test
    public void payingTheUnpaidDivinationOrderReachesThePayScreenAndStaysUnpaid() {
        TestServer.loginAs("13800000001");
        MyOrderActivity orders = orders();
        row(loaded(orders, 0, 1).getView().findViewById(R.id.mRecyclerView), 0).findViewById(R.id.tvPay).performClick();
        SelectPayTypeActivity select = Robolectric.buildActivity(SelectPayTypeActivity.class, nextStarted(orders)).setup().get();
        assertEquals("¥19.90", text(select.findViewById(android.R.id.content), R.id.tvMoney));
        select.findViewById(R.id.tvAliPay).performClick();
        Intent pay = nextStarted(select);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(((PayInfoBean) pay.getParcelableExtra("data")).getAliParam().contains("total_amount=19.90"));
        // Reaching the pay screen changes nothing on the server: the first order from this query
        // must still be project 1.
        OrderBean unpaid = RetrofitClient.getOrderService().getQuickOrder(new GetQuickOrderBody(1, 0, 10, 1)).blockingFirst().data.get(0);
        assertEquals(1, unpaid.getFindProject().getFindOrderProjectId());
    }

    @Test
    public void theUnpaidActivityPurchaseOpensItsPageAtTheServerSetting() throws Exception {
        TestServer.loginAs("13800000001");
        MyOrderActivity orders = orders();
        row(loaded(orders, 1, 1).getView().findViewById(R.id.mRecyclerView), 1).findViewById(R.id.ivCover).performClick();
        WebViewBean page = nextStarted(orders).getParcelableExtra("data");
        assertEquals("线下活动", page.title);
        // The page URL must point at the server under test, and fetching it must return the
        // activity's name.
        assertTrue(page.url.startsWith(System.getProperty("ouyi.host.url")));
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(page.url).build()).execute().body().string().contains("川西自驾七日游"));
    }

    @Test
    public void aClassOrderIsPaidThroughItsOwnKindAtTheServerSetting() {
        TestServer.loginAs("13800000001");
        MyOrderActivity orders = orders();
        View offlineClass = row(loaded(orders, 1, 1).getView().findViewById(R.id.mRecyclerView), 0);
        offlineClass.findViewById(R.id.tvPay).performClick();
        Intent selectIntent = nextStarted(orders);
        // A class order passes TYPE_From 5, and union pay then uses the buyOrder request code
        // checked below.
        assertEquals(5, selectIntent.getIntExtra(SelectPayTypeActivity.TYPE_From, -1));
        SelectPayTypeActivity select = Robolectric.buildActivity(SelectPayTypeActivity.class, selectIntent).setup().get();
        select.findViewById(R.id.tvUnionPay).performClick();
        TestServer.await(() -> shadowOf(select).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult pay = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(PayActivity.REQUEST_CODE_buyOrder_order, pay.requestCode);
        assertNotNull(((PayInfoBean) pay.intent.getParcelableExtra("data")).getYlParam());
        // An OK result for that request finishes the picker and hands RESULT_OK back to the orders
        // screen.
        shadowOf(select).receiveResult(pay.intent, Activity.RESULT_OK, null);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
    }

    @Test
    public void deletingAnUnpaidOrderTakesItOffTheList() {
        TestServer.loginAs("13800000002");
        int orderId = newMemberOrder();
        MyOrderActivity orders = orders();
        Fragment unpaid = loaded(orders, 2, 1);
        RecyclerView rv = unpaid.getView().findViewById(R.id.mRecyclerView);
        // The count is taken before the delete so the wait below can expect exactly one row fewer.
        int count = data(unpaid.getView()).size();
        row(rv, 0).findViewById(R.id.tvDelete).performClick();
        TestServer.await(() -> true);
        // The confirm dialog is taken as the list fragment's first child fragment, so no other
        // child fragment may be present at this point.
        Fragment dialog = unpaid.getChildFragmentManager().getFragments().get(0);
        dialog.getView().findViewById(R.id.tvPositive).performClick();
        TestServer.await(() -> data(unpaid.getView()).size() == count - 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(count - 1, rv.getAdapter().getItemCount());
        for (MemberOrderBean o : memberOrders(1)) assertTrue(o.getRankOrderId() != orderId);
    }

    @Test
    public void ratingAPaidDivinationOrderAfterReadingTheMastersAnswer() {
        TestServer.loginAs("13800000001");
        MyOrderActivity orders = orders();
        Fragment paid = loaded(orders, 0, 0);
        View master = row(paid.getView().findViewById(R.id.mRecyclerView), 0);
        master.findViewById(R.id.tvLookAll).performClick();
        TestServer.await(() -> true);
        // The full reply is shown in a child dialog of the list fragment, which tvOk dismisses
        // before the rating step.
        Fragment reply = paid.getChildFragmentManager().getFragments().get(0);
        assertEquals("今年下半年桃花运旺，宜多参加聚会。", text(reply.getView(), R.id.tvContent));
        reply.getView().findViewById(R.id.tvOk).performClick();

        master.findViewById(R.id.tvEvaluate).performClick();
        TestServer.await(() -> find(paid.getChildFragmentManager(), EvaluateDialog.class) != null);
        View dialog = find(paid.getChildFragmentManager(), EvaluateDialog.class).getView();
        ((MaterialRatingBar) dialog.findViewById(R.id.mRatingBar)).setRating(4);
        // A rating alone is refused: submitting with empty text gives the empty-content toast.
        dialog.findViewById(R.id.mTvSubmit).performClick();
        TestServer.await(() -> true);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.mEdtContent)).setText("分析很准，谢谢大师");
        dialog.findViewById(R.id.mTvSubmit).performClick();
        TestServer.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful rating the row's evaluate button must hide, and the server must
        // report isEvaluate 1.
        TestServer.await(() -> row(paid.getView().findViewById(R.id.mRecyclerView), 0)
                .findViewById(R.id.tvEvaluate).getVisibility() == View.GONE);
        OrderBean served = RetrofitClient.getOrderService().getQuickOrder(new GetQuickOrderBody(1, 1, 10, 1)).blockingFirst().data.get(0);
        assertEquals(1, served.getMasterProject().getIsEvaluate());
    }

    @Test
    public void aPurchasedClassOpensItsWebPage() {
        TestServer.loginAs("13800000001");
        MyOrderActivity orders = orders();
        View online = row(loaded(orders, 1, 0).getView().findViewById(R.id.mRecyclerView), 0);
        assertEquals(View.VISIBLE, online.findViewById(R.id.tvGoDetail).getVisibility());
        online.findViewById(R.id.tvGoDetail).performClick();
        Intent web = shadowOf(orders).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewBean page = web.getParcelableExtra("data");
        assertEquals("线上课堂", page.title);
        // The class page URL must carry the class list id and the member id of the logged-in user.
        assertTrue(page.url.contains("classProjListId=1&memberId=1"));
    }
}
