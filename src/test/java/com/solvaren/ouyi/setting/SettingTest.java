/*
 * Robolectric tests that drive the settings screens against the local server from TestServer and
 * check the results on screen, in SPManager and on the server. The settings helper logs a user in,
 * builds MainActivity and follows the Mine tab and its settings button into SettingActivity. Each
 * test then moves forward with tap, which clicks a row and builds whatever activity that click
 * started, or with click, which runs the main looper after the click. Some tests prepare state
 * before opening a screen: a file in the disk cache, a binding or block made through
 * RetrofitClient, or installed packages. They check results both in the views and through direct
 * service calls or SPManager.
 */
package com.solvaren.ouyi.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirkowu.imagepicker.ImagePicker;
import com.netease.nim.uikit.api.NimUIKit;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.TestServer;
import com.solvaren.ouyi.bean.FollowUserBean;
import com.solvaren.ouyi.bean.request.BindingAccountBody;
import com.solvaren.ouyi.bean.request.FollowUserBody;
import com.solvaren.ouyi.bean.request.GetMyPullBlackBody;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.ui.commonWebView.WebViewActivity;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.ui.setting.AccountManageActivity;
import com.solvaren.ouyi.ui.setting.SettingActivity;
import com.solvaren.ouyi.ui.setting.feedback.FeedbackActivity;
import com.solvaren.ouyi.ui.setting.modifyPhone.ModifyPhoneActivity;
import com.solvaren.ouyi.ui.setting.modifyPhone.ModifyPhoneHintActivity;
import com.solvaren.ouyi.utils.FileUtil;
import com.solvaren.ouyi.utils.SPManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings — cache, web pages, logout, phone change, linked accounts, blacklist, push, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Shared local server, fetched before each test; the phone-change test reads the SMS code it
     * last issued for a number.
     */
    private LocalServer server;
    /**
     * Set by settings(); it is the screen that SettingActivity was started from.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** Logs in, starts the main screen, taps the Mine tab and its settings button. */
    private SettingActivity settings(String phone) {
        // Login must come before MainActivity is built: StartTest shows that a logged-out tap on
        // the Mine tab opens the login screen instead of the Mine page.
        TestServer.loginAs(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.mRbMine));
        click(main.findViewById(R.id.ivSetting));
        // TestServer.launch builds the activity from the intent that the settings button started;
        // the cast fails if any other screen was started.
        return (SettingActivity) TestServer.launch(shadowOf(main).getNextStartedActivity());
    }


    /**
     * Clicks the view with this id in a, then builds and returns the activity that the click
     * started, so calls can be chained as tap(tap(settings(phone), ...), ...).
     */
    private static Activity tap(Activity a, int id) {
        click(a.findViewById(id));
        TestServer.await(() -> true);
        return TestServer.launch(shadowOf(a).getNextStartedActivity());
    }

    private static void confirm() {
        // Presses the positive button of the dialog shown most recently, so the click just before
        // it must have opened a dialog that has a tvPositive view.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
    }

    /** Taps and lets the main looper run (ButterKnife re-enables clicks on the next loop). */
    private static void click(View v) {
        v.performClick();
        // Running the queued main-looper tasks lets work posted by the click finish before the
        // next assertion or click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        // The id must name a TextView or the cast throws; the text is copied to a String so it can
        // be compared with equals.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events, the same way for every field these tests fill.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }


    @Test
    public void cacheSizeShownAndClearingEmptiesIt() throws Exception {
        // A 4096-byte file is written into the disk cache directory before the screen opens, so
        // the size label starts at something other than 0B; try-with-resources closes the stream
        // first.
        try (FileOutputStream out = new FileOutputStream(new File(FileUtil.getDiskCacheDir(), "cached.bin"))) {
            out.write(new byte[4096]);
        }
        SettingActivity s = settings("13800000001");
        assertNotEquals("0B", text(s, R.id.tvCacheSize));
        click(s.findViewById(R.id.llClearCache));
        confirm();
        // Clearing may finish later, so the test waits for the label to read 0B and then checks
        // that the directory itself holds no files.
        TestServer.await(() -> text(s, R.id.tvCacheSize).equals("0B"));
        assertEquals(0, FileUtil.getDiskCacheDir().listFiles().length);
    }

    @Test
    public void aboutTreatyAndAgreementOpenAsWebPages() {
        SettingActivity s = settings("13800000001");
        // rows and heads are parallel arrays: the row at index i must open a WebViewActivity whose
        // loaded HTML contains heads[i].
        int[] rows = {R.id.tvAboutUs, R.id.tvTreaty, R.id.tvUserAgreement};
        String[] heads = {"关于偶易", "用户协议", "偶易服务协议"};
        for (int i = 0; i < rows.length; i++) {
            Activity web = tap(s, rows[i]);
            assertTrue(web instanceof WebViewActivity);
            WebView view = web.findViewById(R.id.mWebView);
            // The page arrives through loadDataWithBaseURL, possibly after the screen is built, so
            // the test waits until the shadow has recorded such a call.
            TestServer.await(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains(heads[i]));
        }
    }

    @Test
    public void logoutClearsUserStopsImAndPushAndShowsMainLoggedOut() {
        SettingActivity s = settings("13800000003");
        // Push is resumed and an IM account is set first, so that logout has both something to
        // stop and something to clear.
        JPushInterface.resumePush(s);
        NimUIKit.setAccount("3");
        click(s.findViewById(R.id.btnUnLogin));
        confirm();
        // After logout the stored uid reads 0.
        assertEquals(0, SPManager.getUid());
        assertEquals(null, NimUIKit.getAccount());
        assertTrue(JPushInterface.isPushStopped(s));
        assertTrue(s.isFinishing());
        // Logout finishes SettingActivity and starts MainActivity, which is built here as a new
        // screen.
        Activity again = TestServer.launch(shadowOf(s).getNextStartedActivity());
        assertTrue(again instanceof MainActivity);
        // On the logged-out main screen a Mine tap leaves Home checked and starts an activity from
        // a package path containing .login.
        click(again.findViewById(R.id.mRbMine));
        TestServer.await(() -> true);
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.mRbHome)).isChecked());
        assertTrue(shadowOf(again).getNextStartedActivity().getComponent().getClassName().contains(".login."));
        // A newly built SettingActivity hides the logout button now that no user is stored.
        assertEquals(View.GONE, Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.btnUnLogin).getVisibility());
    }

    @Test
    public void phoneChangeNeedsTheRightCodeThenLogsInAndClosesTheScreensBehind() {
        // A freshly registered account is the one whose phone number gets changed.
        String old = TestServer.register("设置");
        SettingActivity s = settings(old);
        int uid = SPManager.getUid();
        // The stored phone is filled in asynchronously after login, so the test waits for it
        // before checking the account screen.
        TestServer.await(() -> old.equals(SPManager.getPhone()));
        AccountManageActivity account = (AccountManageActivity) tap(s, R.id.tvAccountManage);
        assertEquals("已绑定" + old, text(account, R.id.tvBindPhone));
        click(account.findViewById(R.id.tvBindPhone));
        // The account screen starts the hint screen for a result; the IntentForResult is kept so
        // the result can be handed back by hand at 186.
        ShadowActivity.IntentForResult toHint = shadowOf(account).getNextStartedActivityForResult();
        ModifyPhoneHintActivity hint = (ModifyPhoneHintActivity) TestServer.launch(toHint.intent);
        assertEquals(old, text(hint, R.id.tvOldPhone));
        click(hint.findViewById(R.id.btnModifyPhone));
        ShadowActivity.IntentForResult toModify = shadowOf(hint).getNextStartedActivityForResult();
        ModifyPhoneActivity modify = (ModifyPhoneActivity) TestServer.launch(toModify.intent);

        // The new number is the old one with its first three characters replaced by 135; for
        // example, a number starting 138 becomes the same number starting 135.
        String fresh = "135" + old.substring(3);
        type(modify, R.id.edtNewPhone, fresh);
        click(modify.findViewById(R.id.tvTimer));
        TestServer.await(() -> server.lastSmsCode(fresh) != null);
        // Picks a code sure to differ from the one the server sent: 111111 if the sent code is
        // 000000, otherwise 000000.
        type(modify, R.id.edtCode, "000000".equals(server.lastSmsCode(fresh)) ? "111111" : "000000");
        click(modify.findViewById(R.id.btnNext));
        // Next reveals the password section even with the wrong code, so the code is rejected only
        // at submit: a toast mentioning 验证码 appears and the screen stays open.
        assertEquals(View.VISIBLE, modify.findViewById(R.id.llSubmit).getVisibility());
        type(modify, R.id.edtLoginPwd, TestServer.SEED_PASSWORD);
        click(modify.findViewById(R.id.btnSubmit));
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("验证码"));
        assertFalse(modify.isFinishing());

        // Submitting again with the code the server really sent succeeds and finishes the screen.
        type(modify, R.id.edtCode, server.lastSmsCode(fresh));
        click(modify.findViewById(R.id.btnSubmit));
        TestServer.await(modify::isFinishing);
        assertEquals(fresh, SPManager.getPhone());
        // Robolectric does not hand results back on its own, so each screen's result code is
        // passed back in order, modify to hint and then hint to account, and each receiver
        // finishes on receiving it.
        shadowOf(hint).receiveResult(toModify.intent, shadowOf(modify).getResultCode(), null);
        assertTrue(hint.isFinishing());
        shadowOf(account).receiveResult(toHint.intent, shadowOf(hint).getResultCode(), null);
        assertTrue(account.isFinishing());
        // Logging in with the new number returns the same uid, so the account was kept and only
        // its phone changed.
        assertEquals(uid, TestServer.loginAs(fresh).getUid());
    }

    @Test
    public void linkAndUnlinkWechatQqAndWeiboEachRowShowsItsState() {
        String phone = TestServer.register("设置");
        // These two package names are registered with the shadow package manager before the
        // binding screen is opened.
        for (String pkg : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        Activity bind = tap(tap(settings(phone), R.id.tvAccountManage), R.id.tvBindThirdParty);
        int[] rows = {R.id.tvBindWechat, R.id.tvBindQQ, R.id.tvBindWeibo};
        // Waits until the last row shows 绑定, the unbound label, before checking any row, so that
        // the loaded binding state is on screen.
        TestServer.await(() -> text(bind, R.id.tvBindWeibo).equals("绑定"));
        // Each row goes from unbound to bound (取消绑定) and back. Every change is awaited because it
        // goes through the server.
        for (int row : rows) {
            assertEquals("绑定", text(bind, row));
            click(bind.findViewById(row));
            TestServer.await(() -> text(bind, row).equals("取消绑定"));
            click(bind.findViewById(row));
            TestServer.await(() -> text(bind, row).equals("绑定"));
        }
        // A type-2 binding made straight through the service must show up on the tvBindWechat row
        // of a newly built screen, while the tvBindWeibo row stays unbound.
        RetrofitClient.getSettingService().bindingAccount(new BindingAccountBody(2, "wx-" + phone)).blockingFirst();
        Activity again = TestServer.launch(new Intent(bind, bind.getClass()));
        TestServer.await(() -> text(again, R.id.tvBindWechat).equals("取消绑定"));
        assertEquals("绑定", text(again, R.id.tvBindWeibo));
    }

    @Test
    public void blacklistListsBlockedMembersAndRemovingTakesThemOff() {
        String phone = TestServer.register("设置");
        // The new user blocks member 2 through followUser with TYPE_BLACK before the blacklist is
        // opened, so the list holds exactly that entry.
        int me = TestServer.loginAs(phone).getUid();
        RetrofitClient.getUserService().followUser(new FollowUserBody(me, 2, FollowUserBody.TYPE_BLACK)).blockingFirst();
        Activity black = tap(settings(phone), R.id.tvBlacklist);
        RecyclerView rv = black.findViewById(R.id.mRecyclerView);
        // The test waits for both adapter data and laid-out child views, because row 0 is read
        // through getChildAt.
        TestServer.await(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        @SuppressWarnings("unchecked")
        List<FollowUserBean> shown = ((BaseQuickAdapter<FollowUserBean, ?>) rv.getAdapter()).getData();
        assertEquals(1, shown.size());
        assertEquals("陈昊", ((TextView) rv.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        click(rv.getChildAt(0).findViewById(R.id.tvRemove));
        TestServer.await(shown::isEmpty);
        // The server's blacklist query for this user also comes back empty.
        assertTrue(RetrofitClient.getSettingService().getMyPullBlack(new GetMyPullBlackBody(me, 10, 1)).blockingFirst().data.isEmpty());
    }

    @Test
    public void pushSwitchTurnsPushOffAndOnAndShowsTheStateSet() {
        SettingActivity s = settings("13800000002");
        // Push starts resumed, so the notification switch opens checked.
        JPushInterface.resumePush(s);
        Activity notify = tap(s, R.id.tvNotifySet);
        SwitchCompat sw = notify.findViewById(R.id.mSwitch);
        assertTrue(sw.isChecked());
        click(sw);
        // Turning the switch off stops push at once, with no waiting.
        assertTrue(JPushInterface.isPushStopped(notify));
        // Reopening the screen shows the switch unchecked, which matches push being stopped;
        // turning it on resumes push.
        SwitchCompat reopened = tap(s, R.id.tvNotifySet).findViewById(R.id.mSwitch);
        assertFalse(reopened.isChecked());
        click(reopened);
        assertFalse(JPushInterface.isPushStopped(notify));
    }

    /**
     * Creates n temporary files of five bytes each. The last byte is the index i, so every file
     * has different content; the paths are returned in creation order.
     */
    private static ArrayList<String> images(int n) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("feedback", ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            }
            paths.add(f.getPath());
        }
        return paths;
    }

    @Test
    public void feedbackWithImagesIsSentAndEmptyTextIsRefused() throws Exception {
        FeedbackActivity fb = (FeedbackActivity) tap(settings("13800000002"), R.id.tvFeedback);
        // Submitting with empty content is refused with a toast before anything is sent.
        click(fb.findViewById(R.id.btnSubmit));
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());

        RecyclerView picked = fb.findViewById(R.id.rvPicked);
        // The picked-image list starts with one row, and tapping it starts the image picker for a
        // result.
        TestServer.await(() -> picked.getChildCount() == 1);
        click(picked.getChildAt(0));
        ShadowActivity.IntentForResult pick = shadowOf(fb).getNextStartedActivityForResult();
        // The picker is asked for at most 4 images.
        assertEquals(4, pick.intent.getIntExtra("max", 0));
        // Four paths are handed back as the picker's result, after which the list shows exactly 4
        // rows.
        shadowOf(fb).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_RESULT, images(4)));
        TestServer.await(() -> picked.getChildCount() == 4);
        type(fb, R.id.edtContent, "希望增加夜间模式");
        click(fb.findViewById(R.id.btnSubmit));
        // A successful submission finishes the screen and shows 提交成功.
        TestServer.await(fb::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedImageUploadClosesTheProgressDialog() throws Exception {
        // FeedbackActivity is built directly after login, without going through the settings
        // screen.
        TestServer.loginAs("13800000002");
        FeedbackActivity fb = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(fb, R.id.edtContent, "上传失败");
        ArrayList<String> paths = images(1);
        // The second path names no file, so its upload cannot succeed.
        paths.add("/no/such/image.png");
        RecyclerView picked = fb.findViewById(R.id.rvPicked);
        TestServer.await(() -> picked.getChildCount() == 1);
        click(picked.getChildAt(0));
        shadowOf(fb).receiveResult(shadowOf(fb).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImagePicker.EXTRA_RESULT, paths));
        click(fb.findViewById(R.id.btnSubmit));
        // After the upload failure toast, the progress dialog is no longer showing and the screen
        // stays open.
        TestServer.await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(fb.isFinishing());
    }
}
