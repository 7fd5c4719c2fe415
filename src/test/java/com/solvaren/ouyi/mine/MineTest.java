/*
 * Drives the Mine tab, the screens it opens and other members' profiles under Robolectric against
 * the in-process TestServer. Each test logs in, builds MainActivity or a profile screen, taps
 * views, and then checks rendered text, started intents, toasts, and data read back through the
 * app's Retrofit services. The helpers share one pattern: click taps and then waits on
 * TestServer.await so queued work runs, row forces a layout so RecyclerView rows exist, and
 * dialogWith and confirm find the newest shown dialog that holds a given button. The nested
 * Contacts provider answers contact queries with whatever rows were inserted into it.
 */
package com.solvaren.ouyi.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.TestServer;
import com.solvaren.ouyi.bean.FollowUserBean;
import com.solvaren.ouyi.bean.LocalDraftBean;
import com.solvaren.ouyi.bean.MusicBean;
import com.solvaren.ouyi.bean.ShareBean;
import com.solvaren.ouyi.bean.SpanTextBean;
import com.solvaren.ouyi.bean.UserBean;
import com.solvaren.ouyi.bean.request.FollowUserBody;
import com.solvaren.ouyi.bean.request.GetMyPullBlackBody;
import com.solvaren.ouyi.bean.request.GetUserInfoBody;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.ui.main.circle.circleDetail.CircleDetailActivity;
import com.solvaren.ouyi.ui.main.recommond.RecommendFragment;
import com.solvaren.ouyi.ui.main.videoDetail.VideoDetailActivity;
import com.solvaren.ouyi.ui.mine.MineFragment;
import com.solvaren.ouyi.ui.mine.OtherUserInfoActivity;
import com.solvaren.ouyi.ui.mine.VideoFragment;
import com.solvaren.ouyi.ui.mine.inviteFriends.InviteFriendsActivity;
import com.solvaren.ouyi.ui.share.ShareActivity;
import com.solvaren.ouyi.ui.shortVideo.VideoRecordActivity;
import com.solvaren.ouyi.ui.videoPublish.publish.VideoPublishActivity;
import com.solvaren.ouyi.utils.SPManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.solvaren.ouyi.circle.CircleJobsTest.text;

/** The Mine tab, my videos and drafts, other members' profiles, follow, block, report, invite. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Seeded account. The tests that use it expect two own videos, one liked video, one joined
     * circle, basicId 100001, and a mutual follow with member 2.
     */
    private static final String U1 = "13800000001";

    @Before
    public void setUp() throws Exception {
        // Fetches the shared server before any test body runs; table() later reads its state
        // through this same instance.
        TestServer.get();
        // Granting these up front lets contact reading, recording and file access proceed without
        // a permission prompt in any test.
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void myPageShowsHeaderUnreadBadgeAndTabs() {
        // The recipient is a fresh member, so after the other member's single P2P message its
        // unread badge must read exactly 1.
        String phone = TestServer.register("小满");
        int meId = uid(phone);
        TestServer.loginWithIm(TestServer.register("阿泽"));
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(
                String.valueOf(meId), SessionTypeEnum.P2P, "你好"), false);
        // Logging back in as the recipient only after the message was sent makes the badge count
        // include it.
        UserBean me = TestServer.loginWithIm(phone);
        View mine = mineTab(main());
        assertEquals("小满", text(mine, R.id.tvName));
        // The ID label is the fixed prefix plus the basicId read from the server, not the uid.
        assertEquals("偶易号:" + basicId(me), text(mine, R.id.tvID));
        // Height and city are whatever TestServer.register stored for a new member.
        assertEquals("172cm", text(mine, R.id.tvHeight));
        assertEquals("浙江省杭州市", text(mine, R.id.tvCity));
        assertTrue(text(mine, R.id.tvAge).endsWith("岁"));
        assertEquals("1", text(mine, R.id.tvMsgNum));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tvMsgNum).getVisibility());
        assertEquals("我的视频 0", text(mine, R.id.mRbVideo));
        ViewPager pager = mine.findViewById(R.id.mViewPager);
        // The tab radio buttons drive the pager: liked selects page 1 and data selects page 2.
        click(mine.findViewById(R.id.mRbLike));
        assertEquals(1, pager.getCurrentItem());
        click(mine.findViewById(R.id.mRbData));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void myVideosAndLikedVideosOpenFullScreen() {
        TestServer.loginWithIm(U1);
        MainActivity main = main();
        View mine = mineTab(main);
        assertEquals("我的视频 2", text(mine, R.id.mRbVideo));
        // Page 0 is "my videos". Its rows arrive asynchronously, so the count is awaited before
        // any row is touched.
        RecyclerView videos = list(main, 0);
        TestServer.await(() -> videos.getAdapter().getItemCount() == 2);
        // The detail intent carries the tapped row's index, here 1, as KEY_POSITION, and the liked
        // list below sends a different from-type.
        click(row(videos, 1));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(4, open.getIntExtra(RecommendFragment.KEY_FROM_TYPE, 0));
        assertEquals(1, open.getIntExtra(RecommendFragment.KEY_POSITION, 0));

        // Selects the liked tab before list(main, 1) looks up that page's VideoFragment.
        click(mine.findViewById(R.id.mRbLike));
        RecyclerView liked = list(main, 1);
        TestServer.await(() -> liked.getAdapter().getItemCount() == 1);
        click(row(liked, 0));
        assertEquals(5, shadowOf(main).getNextStartedActivity().getIntExtra(RecommendFragment.KEY_FROM_TYPE, 0));
    }

    @Test
    public void shareMyProfileCardSendsTheCardImage() {
        TestServer.loginWithIm(TestServer.register("林晓"));
        MainActivity main = main();
        View mine = mineTab(main);
        click(mine.findViewById(R.id.ivShare));
        Dialog sheet = dialogWith(R.id.mTvWeibo);
        // The sheet is shown before its text loads, so the test waits for the content text and not
        // just for the dialog.
        TestServer.await(() -> "我的偶易主页".contentEquals(((TextView) sheet.findViewById(R.id.tvContent)).getText()));
        click(sheet.findViewById(R.id.mTvWeibo));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(4, share.getIntExtra(ShareActivity.SHARE_TYPE, -1));
        ShareBean bean = share.getParcelableExtra(ShareActivity.SHARE_BEAN);
        assertTrue(bean.shareBackgroundUrl.endsWith("林晓.jpeg"));
        // Launching the share intent itself must end in the success toast.
        TestServer.launch(share);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draftBoxContinuesReRecordsDeletesAndClears() {
        TestServer.loginWithIm(U1);
        // Drafts are saved before MainActivity is built so the video list reads them. The list
        // then holds 3 rows: one draft-box entry at position 0 plus the two seeded videos.
        SPManager.saveNewDraft(new ArrayList<>(Arrays.asList(draft("周末自驾", "山路"), draft("海边", null))));
        MainActivity main = main();
        mineTab(main);
        RecyclerView videos = list(main, 0);
        TestServer.await(() -> videos.getAdapter().getItemCount() == 3);
        assertEquals("草稿箱", ((TextView) row(videos, 0).findViewById(R.id.tvNum)).getText().toString());
        click(row(videos, 0));
        // The draft box is launched from the intent that the entry row started.
        Activity box = TestServer.launch(shadowOf(main).getNextStartedActivity());
        RecyclerView drafts = box.findViewById(R.id.mRecyclerView);
        assertEquals(2, drafts.getAdapter().getItemCount());
        assertEquals("周末自驾", ((TextView) row(drafts, 0).findViewById(R.id.tvContent)).getText().toString());

        // Tapping a draft row hands the whole draft to the publish screen; its first span's text
        // must survive the parcel.
        click(row(drafts, 0));
        Intent publish = shadowOf(box).getNextStartedActivity();
        assertEquals(VideoPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("周末自驾", ((LocalDraftBean) publish.getParcelableExtra(VideoPublishActivity.DRAFT_TAG)).content.get(0).content);
        // The re-record start only appears after queued work, so the intent is awaited rather than
        // read at once.
        click(row(drafts, 0).findViewById(R.id.tvVideoAgain));
        TestServer.await(() -> shadowOf(box).peekNextStartedActivity() != null);
        assertEquals(VideoRecordActivity.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());

        // Deletes the second draft, the one without music, and after confirmation SPManager keeps
        // 1.
        click(row(drafts, 1).findViewById(R.id.tvDelete));
        confirm();
        assertEquals(1, SPManager.getDraftList().size());
        clickText(box, "清空");
        confirm();
        assertTrue(SPManager.getDraftList().isEmpty());
        assertEquals(0, drafts.getAdapter().getItemCount());
        // Clearing an already empty box shows a toast instead of a dialog, so no confirm follows.
        clickText(box, "清空");
        assertEquals("暂无内容清空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCirclesListAndOpenOne() {
        TestServer.loginWithIm(U1);
        MainActivity main = main();
        click(mineTab(main).findViewById(R.id.tvCircle));
        Activity circles = TestServer.launch(shadowOf(main).getNextStartedActivity());
        RecyclerView rv = circles.findViewById(R.id.mRecyclerView);
        TestServer.await(() -> rv.getAdapter().getItemCount() == 1);
        click(row(rv, 0));
        Intent open = shadowOf(circles).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(), open.getComponent().getClassName());
        // The circle reaches the detail screen under the "data" extra, flagged as joined.
        assertEquals(1, ((com.solvaren.ouyi.bean.CircleBean) open.getParcelableExtra("data")).getIsJoin());
    }

    @Test
    public void whoFollowsMeFollowBackAndUnfollow() {
        // uid() logs in to read each id, so the real session is set afterwards by loginWithIm.
        String mePhone = TestServer.register("被关注者"), fanPhone = TestServer.register("粉丝");
        int me = uid(mePhone), fan = uid(fanPhone);
        TestServer.loginWithIm(fanPhone);
        // The fan follows through the service directly, and blockingFirst ensures the follow is
        // stored before the session switches.
        RetrofitClient.getUserService().followUser(new FollowUserBody(fan, me, 0)).blockingFirst();
        TestServer.loginWithIm(mePhone);
        MainActivity main = main();
        click(mineTab(main).findViewById(R.id.tvFollowMe));
        Activity followers = TestServer.launch(shadowOf(main).getNextStartedActivity());
        RecyclerView rv = followers.findViewById(R.id.mRecyclerView);
        TestServer.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("粉丝", ((TextView) row(rv, 0).findViewById(R.id.tvName)).getText().toString());
        TextView follow = row(rv, 0).findViewById(R.id.tvFollow);
        assertEquals("关注", follow.getText().toString());
        // Following back turns the label into the mutual state, and the server then reports
        // isFollow(me, fan) as 1.
        click(follow);
        TestServer.await(() -> "相互关注".equals(((TextView) row(rv, 0).findViewById(R.id.tvFollow)).getText().toString()));
        assertEquals(1, isFollow(me, fan));
        // Unfollowing asks for confirmation first, which is why confirm() follows the tap.
        click(row(rv, 0).findViewById(R.id.tvFollow));
        confirm();
        TestServer.await(() -> "关注".equals(((TextView) row(rv, 0).findViewById(R.id.tvFollow)).getText().toString()));
        assertEquals(0, isFollow(me, fan));
    }

    @Test
    public void otherMembersProfileWithVideosDetailsAndFollow() {
        int me = TestServer.loginWithIm(TestServer.register("访客")).getUid();
        // Member 2 is seeded with a name and two videos.
        Activity profile = profile(2);
        assertEquals("陈昊", text(profile.getWindow().getDecorView(), R.id.tvName));
        assertEquals("他的视频 2", text(profile.getWindow().getDecorView(), R.id.mRbVideo));
        click(profile.findViewById(R.id.mRbData));
        // The data tab loads its basic info asynchronously, and the label's prefix appears only
        // once it has loaded.
        TestServer.await(() -> text(profile.getWindow().getDecorView(), R.id.tvBaseInfoLabel).startsWith("基本资料("));
        TextView follow = profile.findViewById(R.id.tvFollow);
        click(follow);
        TestServer.await(() -> "已关注".contentEquals(follow.getText()));
        assertEquals(1, isFollow(me, 2));
        click(follow);
        confirm();
        TestServer.await(() -> "+关注".contentEquals(follow.getText()));
        assertEquals(0, isFollow(me, 2));
        // The profile reports RESULT_OK once the follow state has changed.
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
    }

    @Test
    public void privateMessageToAMutualFollowerOpensTheFreeChat() {
        // U1 and member 2 follow each other, so the message button starts the chat for account "2"
        // with flag -1.
        TestServer.loginWithIm(U1);
        Activity profile = profile(2);
        click(profile.findViewById(R.id.tvSendMsg));
        TestServer.await(() -> shadowOf(profile).peekNextStartedActivity() != null);
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals("2", chat.getStringExtra("account"));
        assertEquals(-1, chat.getIntExtra("flag", 0));
    }

    @Test
    public void blockedMemberJoinsMyBlacklist() {
        int other = uid(TestServer.register("被拉黑"));
        int me = TestServer.loginWithIm(TestServer.register("拉黑者")).getUid();
        // The member is registered and its id read before loginWithIm, so the blocker is the
        // active session when the profile opens.
        Activity profile = profile(other);
        click(profile.findViewById(R.id.ivBlack));
        confirm();
        TestServer.await(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));
        // Blocking is checked in both places: the IM SDK's blacklist and the server's blacklist,
        // whose first entry must be the blocked member.
        assertTrue(NIMClient.getService(FriendService.class).isInBlackList(String.valueOf(other)));
        List<FollowUserBean> blacklist = RetrofitClient.getSettingService().getMyPullBlack(new GetMyPullBlackBody(me, 10, 1)).blockingFirst().data;
        assertEquals(other, blacklist.get(0).getRelationMemberId());
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
    }

    @Test
    public void reportAMemberWithReasonAndText() throws Exception {
        int me = TestServer.loginWithIm(TestServer.register("举报者")).getUid();
        Activity profile = profile(2);
        click(profile.findViewById(R.id.ivReport));
        // The report button opens the reason list, and tapping a reason opens the report form with
        // that reason.
        Activity reasons = TestServer.launch(shadowOf(profile).getNextStartedActivity());
        RecyclerView rv = reasons.findViewById(R.id.mRecyclerView);
        TestServer.await(() -> rv.getAdapter().getItemCount() > 0);
        String reason = ((TextView) row(rv, 0).findViewById(R.id.tvContent)).getText().toString();
        click(row(rv, 0));
        Intent reportIntent = shadowOf(reasons).getNextStartedActivity();
        Activity report = TestServer.launch(reportIntent);
        assertEquals(reason, text(report.getWindow().getDecorView(), R.id.tvReason));
        ((EditText) report.findViewById(R.id.edtContent)).setText("发布广告");
        // The counter is typed length over 200; the 4-character text gives "4/200".
        assertEquals("4/200", text(report.getWindow().getDecorView(), R.id.tvContentNum));
        click(report.findViewById(R.id.btnSubmit));
        TestServer.await(report::isFinishing);
        assertEquals("已成功提交", ShadowToast.getTextOfLatestToast());
        // Feeding the form's RESULT_OK back to the reason list makes it finish as well.
        shadowOf(reasons).receiveResult(reportIntent, Activity.RESULT_OK, null);
        assertTrue(reasons.isFinishing());

        List<?> reports = table("reports");
        String last = reports.get(reports.size() - 1).toString();
        // The assertion message is the raw row, so a failure shows what was stored.
        assertTrue(last, last.contains("\"memberId\":" + me) && last.contains("\"passiveUid\":2") && last.contains("发布广告"));
    }

    @Test
    public void inviteFriendsSaysWhenWeChatOrQqIsMissingAndSharesTheInvite() {
        TestServer.loginWithIm(U1);
        MainActivity main = main();
        click(mineTab(main).findViewById(R.id.tvInvite));
        InviteFriendsActivity invite = (InviteFriendsActivity) TestServer.launch(shadowOf(main).getNextStartedActivity());
        // No messaging client is installed at first, so both taps only toast and nothing is
        // started.
        click(invite.findViewById(R.id.llWeChat));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        click(invite.findViewById(R.id.llQQ));
        assertEquals("您还未安装QQ客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(invite).peekNextStartedActivity());

        // Installing a package with the QQ client's package name makes the next tap share instead
        // of toasting.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.application.getPackageManager()).installPackage(qq);
        click(invite.findViewById(R.id.llQQ));
        TestServer.await(() -> shadowOf(invite).peekNextStartedActivity() != null);
        Intent share = shadowOf(invite).getNextStartedActivity();
        assertEquals(2, share.getIntExtra(ShareActivity.SHARE_TYPE, -1));
        // The invite link ends with the current member's basicId as a query parameter.
        assertTrue(((ShareBean) share.getParcelableExtra(ShareActivity.SHARE_BEAN)).shareLinkAddress.endsWith("invite.html?basicId=100001"));
        TestServer.launch(share);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneContactsUsingTheAppCanBeFollowedAndUnfollowed() {
        String friendPhone = TestServer.register("老友");
        int friend = uid(friendPhone);
        // The provider is registered under the authority that Phone.CONTENT_URI uses, so the app's
        // contacts query reaches it.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        ContentValues row = new ContentValues();
        row.put(Phone.DISPLAY_NAME, "大学同学");
        // Stores the number with a space after the first three digits, e.g. "138 00000001"; the
        // contacts screen must still match it to the registered member.
        row.put(Phone.NUMBER, friendPhone.substring(0, 3) + " " + friendPhone.substring(3));
        RuntimeEnvironment.application.getContentResolver().insert(Phone.CONTENT_URI, row);
        // The viewer registers after the contact row exists and is the session when the invite
        // screen opens.
        int me = TestServer.loginWithIm(TestServer.register("通讯录")).getUid();

        Activity invite = TestServer.launch(new Intent(RuntimeEnvironment.application, InviteFriendsActivity.class));
        click(invite.findViewById(R.id.llContact));
        Activity contacts = TestServer.launch(shadowOf(invite).getNextStartedActivity());
        RecyclerView rv = contacts.findViewById(R.id.mRecyclerView);
        TestServer.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("老友", ((TextView) row(rv, 0).findViewById(R.id.tvNickName)).getText().toString());
        // Each row shows the member's nickname together with the name stored in the phone's
        // contacts.
        assertEquals("通讯录好友：大学同学", ((TextView) row(rv, 0).findViewById(R.id.tvContactName)).getText().toString());
        click(row(rv, 0).findViewById(R.id.tvFollow));
        TestServer.await(() -> "已关注".equals(((TextView) row(rv, 0).findViewById(R.id.tvFollow)).getText().toString()));
        assertEquals(1, isFollow(me, friend));
        click(row(rv, 0).findViewById(R.id.tvFollow));
        confirm();
        TestServer.await(() -> "关注".equals(((TextView) row(rv, 0).findViewById(R.id.tvFollow)).getText().toString()));
        assertEquals(0, isFollow(me, friend));
    }

    /** The phone's contacts provider: phone rows as inserted. */
    public static class Contacts extends ContentProvider {
        /**
         * Name and number pairs, in insertion order.
         */
        private final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores projection, selection, arguments and sort, and always returns both columns
            // with every inserted row.
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
            for (Object[] r : rows) cursor.addRow(r);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only the name and number values are kept; any other column in values is dropped.
            rows.add(new Object[]{values.getAsString(Phone.DISPLAY_NAME), values.getAsString(Phone.NUMBER)});
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }


    private static int uid(String phone) {
        // Logs in as the phone to read its uid, so it replaces the current session; callers log in
        // again afterwards.
        return TestServer.loginAs(phone).getUid();
    }

    private static int basicId(UserBean me) {
        // Asks for the member's own base info, with the member as both target and viewer.
        return RetrofitClient.getUserService().getUserBaseInfo(new GetUserInfoBody(me.getUid(), me.getUid())).blockingFirst().data.getBasicId();
    }

    private static int isFollow(int me, int other) {
        // Reads other's profile as seen by me: 1 when me follows other, 0 otherwise.
        return RetrofitClient.getUserService().getUserBaseInfo(new GetUserInfoBody(other, me)).blockingFirst().data.getIsFollow();
    }

    private static LocalDraftBean draft(String text, String music) {
        LocalDraftBean d = new LocalDraftBean();
        d.content = new ArrayList<>(Arrays.asList(new SpanTextBean(0, text, false)));
        d.videoPath = "/sdcard/draft.mp4";
        // musicBean stays null when no music name is given, so a draft with no music can be built.
        if (music != null) {
            d.musicBean = new MusicBean();
            d.musicBean.setName(music);
        }
        return d;
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taps the Mine tab, then await(() -> true) lets the queued fragment work run before the
        // tab is used.
        click(main.findViewById(R.id.mRbMine));
        TestServer.await(() -> true);
        return main;
    }

    /** The Mine tab's view, once its header is loaded. */
    private static View mineTab(FragmentActivity main) {
        // Waits until the fragment exists and its header name is filled, which marks the header as
        // loaded.
        TestServer.await(() -> mine(main) != null && ((TextView) mine(main).getView().findViewById(R.id.tvName)).length() > 0);
        return mine(main).getView();
    }

    private static Fragment mine(FragmentActivity main) {
        // Searches only one level down: the child fragments of each top-level fragment. Returns
        // null until MineFragment is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            for (Fragment c : f.getChildFragmentManager().getFragments())
                if (c instanceof MineFragment) return c;
        return null;
    }

    /** The video list of the Mine tab's page 0 (mine) or 1 (liked). */
    private static RecyclerView list(FragmentActivity main, int type) {
        // Pages are told apart by their "type" argument, not by their order in the manager.
        for (Fragment f : mine(main).getChildFragmentManager().getFragments())
            if (f instanceof VideoFragment && f.getArguments().getInt("type") == type) return f.getView().findViewById(R.id.mRecyclerView);
        // Fails the test at once when the page has not been created.
        throw new AssertionError("no video list " + type);
    }

    private static Activity profile(int memberId) {
        // A bare host activity captures the intent that OtherUserInfoActivity.start sends.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OtherUserInfoActivity.start(host, memberId);
        Activity profile = TestServer.launch(shadowOf(host).getNextStartedActivity());
        // Returns only once the profile's name is loaded.
        TestServer.await(() -> text(profile.getWindow().getDecorView(), R.id.tvName).length() > 0);
        return profile;
    }


    private static View row(RecyclerView rv, int position) {
        // A RecyclerView with no layout has no row views. Measuring and laying it out at 1080x1920
        // binds the rows that fit, and a position past the screen still returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** Clicks as a user does: one tap, then the app's queued work runs (ButterKnife re-enables clicks). */
    private static void click(View view) {
        view.performClick();
        TestServer.await(() -> true);
    }

    /** The shown dialog that holds the view id (the newest first). */
    private static Dialog dialogWith(int id) {
        // Array holder because the lambda can only capture effectively final variables.
        Dialog[] found = new Dialog[1];
        TestServer.await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Walks from the newest dialog down and skips hidden ones, so an older dismissed
            // dialog with the same id is never picked.
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--)
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) found[0] = shown.get(i);
            return found[0] != null;
        });
        return found[0];
    }

    private static void confirm() {
        // Taps the positive button of the newest shown dialog that has one.
        click(dialogWith(R.id.tvPositive).findViewById(R.id.tvPositive));
    }

    private static void clickText(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the label, ignoring case. The
        // first match is tapped, and an empty result throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    /** A table of the local server's state (it has no read call for reports). */
    private static List<?> table(String name) throws Exception {
        // Reaches the private db field of LocalServer and its private t method by reflection.
        Field db = LocalServer.class.getDeclaredField("db");
        db.setAccessible(true);
        Object data = db.get(TestServer.get());
        Method t = data.getClass().getDeclaredMethod("t", String.class);
        t.setAccessible(true);
        // Copies the list while holding data's monitor, so the copy does not interleave with code
        // locking the same object, and later server writes do not alter the returned list.
        synchronized (data) {
            return new ArrayList<>((List<?>) t.invoke(data, name));
        }
    }
}
