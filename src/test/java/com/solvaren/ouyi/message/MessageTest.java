/*
 * Tests the message centre, one-to-one chat and blocking with seeded accounts, switching the
 * logged-in user with TestServer.loginWithIm so one account acts and another observes. Actions go
 * through the app's screens where possible, while a few steps call the REST services or the IM SDK
 * directly to set up or read back state. Screens are opened from the intent the previous one
 * queued, and list rows are read after forcing a layout at a fixed size so that rows exist as
 * child views.
 */
package com.solvaren.ouyi.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.TestServer;
import com.solvaren.ouyi.bean.MessageBean;
import com.solvaren.ouyi.bean.SystemMsgBean;
import com.solvaren.ouyi.bean.request.LikeMediaBody;
import com.solvaren.ouyi.bean.SendMsgCheckBean;
import com.solvaren.ouyi.bean.request.CheckSendMsgBody;
import com.solvaren.ouyi.netease.P2PMessageActivity;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.ui.message.MessageActivity;
import com.solvaren.ouyi.ui.mine.MineFragment;
import com.solvaren.ouyi.ui.mine.OtherUserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Message centre, private chat with the server's send check, unread counts, IM blacklist. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * Phones of three seeded accounts, used to switch which one is logged in.
     */
    private static final String U1 = "13800000001", U2 = "13800000002", U3 = "13800000003";

    @Before
    public void setUp() {
        TestServer.get();
    }


    /**
     * peekNextStartedActivity leaves the intent queued while polling; only once it exists is it
     * taken with getNextStartedActivity and launched through TestServer.
     */
    private static Activity next(Activity from) {
        TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return TestServer.launch(intent);
    }

    /** Opens member's page as the logged-in user and taps the given view of it. */
    private static Activity tapOnProfile(int memberId, int viewId) {
        // A bare Activity serves only as the context that starts OtherUserInfoActivity, whose
        // queued intent next then launches.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OtherUserInfoActivity.start(host, memberId);
        Activity profile = next(host);
        // Waits for the view instead of assuming it exists right after launch.
        TestServer.await(() -> profile.findViewById(viewId) != null);
        profile.findViewById(viewId).performClick();
        TestServer.await(() -> true);
        return profile;
    }

    @Test
    public void centreListsConversationsNoticesAndLikesPageByPage() {
        TestServer.loginWithIm(U3);
        // Acting as U3, sets up a like and an IM text to account 1 before switching to U1.
        RetrofitClient.getHomeService().like(new LikeMediaBody(3, 4, LikeMediaBody.TYPE_LIKE)).blockingFirst();
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage("1", SessionTypeEnum.P2P, "周末去兜风吗"), false);
        TestServer.loginWithIm(U1);
        MessageActivity centre = (MessageActivity) TestServer.launch(new Intent(RuntimeEnvironment.application, MessageActivity.class));
        // One conversation, from 会员 3, with one unread message: the text sent above.
        assertEquals(1, data(centre).size());
        assertEquals("会员 3", row(centre, 0, R.id.tvName));
        assertEquals("1", row(centre, 0, R.id.tvUnread));

        // One item per page makes the Like tab load each like as its own page, which the paging
        // check below relies on.
        centre.PAGE_COUNT = 1;
        centre.findViewById(R.id.rbNotice).performClick();
        // Waits until the adapter holds notice beans, since right after the switch it may still
        // hold the previous tab's rows.
        TestServer.await(() -> !data(centre).isEmpty() && data(centre).get(0) instanceof SystemMsgBean.SysNewsListBean);
        assertEquals("系统消息", row(centre, 0, R.id.tvName));
        assertEquals("偶易新版本上线，欢迎体验短视频交友", row(centre, 0, R.id.tvContent));

        centre.findViewById(R.id.rbLike).performClick();
        TestServer.await(() -> !data(centre).isEmpty() && data(centre).get(0) instanceof MessageBean);
        // one like a page: showing the list's end loads the next page until a short one
        rowView(centre, 0);
        TestServer.await(() -> data(centre).size() == 2);
        rowView(centre, 1);
        TestServer.await(() -> true);
        // After showing row 1 the list must still hold exactly two likes, in the order 周宁 then 陈昊.
        assertEquals(2, data(centre).size());
        assertEquals("周宁", row(centre, 0, R.id.tvName));
        assertEquals("陈昊", row(centre, 1, R.id.tvName));
    }

    @Test
    public void chatSendsWithinQuotaReachesTheOtherAndReadingClearsUnread() {
        TestServer.loginWithIm(U3);
        P2PMessageActivity chat = (P2PMessageActivity) next(tapOnProfile(2, R.id.tvSendMsg));
        // The tip carries the count from the server's send check: 3 before sending, 2 after one
        // message, and check(3, 2) confirms the server's surplus is 2.
        assertTrue(texts(chat).contains("未互相关注，还可以发送3条消息"));
        ((EditText) chat.findViewById(R.id.nim_message_edit)).setText("你好，认识一下");
        chat.findViewById(R.id.nim_send_button).performClick();
        TestServer.await(() -> texts(chat).contains("未互相关注，还可以发送2条消息"));
        assertTrue(texts(chat).contains("你好，认识一下"));
        assertEquals(2, check(3, 2).getSurplus());

        TestServer.loginWithIm(U2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mRbMine).performClick();
        // Polls until MineFragment and its view exist and the unread badge is visible.
        TestServer.await(() -> badge(main) != null && badge(main).getVisibility() == View.VISIBLE);
        assertEquals("1", badge(main).getText().toString());
        MessageActivity centre = (MessageActivity) TestServer.launch(new Intent(RuntimeEnvironment.application, MessageActivity.class));
        assertEquals("1", row(centre, 0, R.id.tvUnread));
        RecyclerView rv = centre.findViewById(R.id.mRecyclerView);
        // Opening the conversation from the centre is what must clear it: the centre row then
        // reads 0 and the badge in the still-open MainActivity hides.
        rv.getLayoutManager().findViewByPosition(0).performClick();
        Activity reply = next(centre);
        assertTrue(texts(reply).contains("你好，认识一下"));
        TestServer.await(() -> row(centre, 0, R.id.tvUnread).equals("0"));
        assertEquals(View.GONE, badge(main).getVisibility());
    }

    /**
     * Depth-first: each fragment is checked, then its child fragments, before the next sibling;
     * returns the first instance of cls, or null.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    private static TextView badge(MainActivity main) {
        MineFragment mine = find(main.getSupportFragmentManager(), MineFragment.class);
        // Null until the Mine tab's fragment and its view exist, which lets callers poll it.
        return mine == null || mine.getView() == null ? null : mine.getView().findViewById(R.id.tvMsgNum);
    }

    @Test
    public void blockedMemberIsOnImBlacklistAndChatIsRefused() {
        TestServer.loginWithIm(U3);
        // U3 taps the block icon on member 1's profile and confirms; the wait passes once account
        // 1 is on the IM blacklist.
        tapOnProfile(1, R.id.ivBlack);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        TestServer.await(() -> NIMClient.getService(FriendService.class).isInBlackList("1"));

        TestServer.loginWithIm(U1);
        P2PMessageActivity chat = (P2PMessageActivity) next(tapOnProfile(3, R.id.tvSendMsg));
        // From the other side, the chat opens with the blocking tip and refuses to send: the toast
        // repeats it and the list still holds only that tip row.
        assertTrue(texts(chat).contains("你们之间存在拉黑关系，无法发送消息"));
        ((EditText) chat.findViewById(R.id.nim_message_edit)).setText("在吗");
        chat.findViewById(R.id.nim_send_button).performClick();
        TestServer.await(() -> true);
        assertEquals("你们之间存在拉黑关系，无法发送消息", ShadowToast.getTextOfLatestToast());
        assertEquals(1, texts(chat).size());
    }

    private static SendMsgCheckBean check(int from, int to) {
        // Asks the server's send check directly and blocks for its first answer, bypassing the
        // chat screen.
        return RetrofitClient.getMessageService().checkSendMsg(new CheckSendMsgBody(from, to)).blockingFirst().data;
    }

    private static List<?> data(Activity centre) {
        // Casts to BaseQuickAdapter to read its backing data list, which may hold more items than
        // are laid out as rows.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) centre.findViewById(R.id.mRecyclerView)).getAdapter()).getData();
    }

    private static View rowView(Activity activity, int position) {
        return rowView((RecyclerView) activity.findViewById(R.id.mRecyclerView), position);
    }

    private static View rowView(RecyclerView rv, int position) {
        // Measures and lays out at a fixed 1080 by 1920 so the layout manager creates child views;
        // findViewByPosition returns null for a position not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static String row(Activity activity, int position, int textId) {
        return ((TextView) rowView(activity, position).findViewById(textId)).getText().toString();
    }

    /** The texts of the chat's message rows, tips included. */
    private static List<String> texts(Activity chat) {
        RecyclerView rv = chat.findViewById(R.id.nim_message_list);
        // Same fixed-size layout as rowView, so only message rows that fit in it are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.nim_message_item_text_body);
            // A row without a text body is read as a tip through mTvTip.
            if (t == null) t = rv.getChildAt(i).findViewById(R.id.mTvTip);
            out.add(t.getText().toString());
        }
        return out;
    }
}
