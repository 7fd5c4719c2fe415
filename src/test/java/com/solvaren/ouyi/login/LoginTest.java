/*
 * Exercises the account flows end to end under Robolectric against the LocalServer taken from
 * TestServer: registration through the profile and car pages, password and SMS-code login,
 * third-party login with phone binding, password reset, an expired token and an IM kick-out. Tests
 * move between screens by taking the intent each activity queued and building the target from it,
 * and click idles the main looper after each tap so posted work runs before the next assertion.
 * SMS codes are read back from the server after tapping the timer, and pickers are confirmed only
 * once a newly created dialog shows. Logged-in or logged-out state is checked through SPManager.
 */
package com.solvaren.ouyi.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.mirkowu.imagepicker.ImagePicker;
import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.StatusCode;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.TestServer;
import com.solvaren.ouyi.bean.UserBean;
import com.solvaren.ouyi.bean.request.GetUserInfoBody;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.ui.login.BindPhoneNumActivity;
import com.solvaren.ouyi.ui.login.forgetPwd.ForgetPwdActivity;
import com.solvaren.ouyi.ui.login.login.CodeLoginActivity;
import com.solvaren.ouyi.ui.login.login.PwdLoginActivity;
import com.solvaren.ouyi.ui.login.register.InputCartInfoActivity;
import com.solvaren.ouyi.ui.login.register.InputUserInfoActivity;
import com.solvaren.ouyi.ui.login.register.RegisterActivity;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.dialog.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.solvaren.ouyi.circle.CircleJobsTest.findText;

/** Log in, register, reset the password, third-party login and session expiry. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Phone of a seeded account; its password is TestServer.SEED_PASSWORD.
     */
    private static final String SEED = "13800000001";
    private LocalServer server;

    @Before
    public void setUp() {
        // Kept so smsCode can read codes and expiredTokenOpensLogin can expire a token on this
        // same server instance.
        server = TestServer.get();
    }

    @Test
    public void registerWithProfileAndCarThenThatPasswordLogsIn() throws Exception {
        // A random number, so the registration does not collide with an account created by another
        // run or test.
        String phone = freshPhone();
        PwdLoginActivity login = openLogin();
        click(login.findViewById(R.id.mTvRegister));
        RegisterActivity reg = next(login, RegisterActivity.class);
        type(reg, R.id.mEdtPhone, phone);
        type(reg, R.id.mEdtCode, smsCode(reg, phone));
        type(reg, R.id.mEdtPwd, "pass1234");
        click(reg.findViewById(R.id.mBtnNext));
        // Without ticking the agreement, Next only toasts and starts no activity; tapping
        // mLLSelect ticks it.
        assertEquals("您还未同意《偶易服务协议》", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(reg).getNextStartedActivity());
        click(reg.findViewById(R.id.mLLSelect));
        click(reg.findViewById(R.id.mBtnNext));

        InputUserInfoActivity info = next(reg, InputUserInfoActivity.class);
        click(info.findViewById(R.id.mIvHeader));
        // The photo source dialog starts a picker activity; the test answers it with one PNG path
        // under ImagePicker.EXTRA_RESULT, as if a photo had been chosen.
        click(inDialog("从相册选择"));
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(ImagePicker.EXTRA_RESULT, new ArrayList<>(Collections.singletonList(image()))));
        type(info, R.id.mEdtUserName, "新车友");
        pick(info, R.id.mTvSex);
        pick(info, R.id.mTvHeight);
        click(info.findViewById(R.id.mTvBirthday));
        // Turns the birthday dialog's time wheel to 03点 before confirming; the server check
        // further down expects hour 03.
        turn(ShadowDialog.getLatestDialog().findViewById(R.id.time), "03点");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        pick(info, R.id.mTvArea);
        // pick confirms each picker's default row, so these are the first values of the sex and
        // height lists.
        assertEquals("男", text(info, R.id.mTvSex));
        assertEquals("140cm", text(info, R.id.mTvHeight));
        // Points the file host at a path under gone/ so the avatar upload fails; the property is
        // restored right after the failure toast so the second Next can upload.
        System.setProperty("ouyi.file.host.url", server.getFileHostUrl() + "gone/");
        click(info.findViewById(R.id.mBtnNext));
        TestServer.await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("ouyi.file.host.url", server.getFileHostUrl());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse("a failed upload closes its loading dialog", ShadowDialog.getLatestDialog().isShowing());
        click(info.findViewById(R.id.mBtnNext));

        InputCartInfoActivity car = next(info, InputCartInfoActivity.class);
        // Registration completes only on this second Next, after the upload succeeds.
        assertEquals("注册成功，完善爱车信息", ShadowToast.getTextOfLatestToast());
        UserBean me = SPManager.getUserBean();
        assertEquals("新车友", me.getName());
        assertTrue(me.getHeaderImg().endsWith(".png"));
        // The IM login uses the uid as its account name, so the two must match after registering.
        assertEquals(String.valueOf(me.getUid()), NimCore.getAccount());
        // Reads the profile back from the server; substring(11) drops the first 11 characters of
        // the date-time text, so a value like 2000-01-01 03:00:00 gives 03:00:00.
        assertEquals("03点 is hour 3", "03:00:00", RetrofitClient.getUserService().getUserDetailInfo(new GetUserInfoBody(me.getUid(), me.getUid()))
                .blockingFirst().data.getBasicInfo().getBirthdayTime().substring(11));
        pick(car, R.id.mTvCarBrand);
        pick(car, R.id.mTvCarClass);
        pick(car, R.id.mTvCarType);
        click(car.findViewById(R.id.mBtnConfirm));
        // Picking brand, class and type in that order and confirming saves the car and lands on
        // MainActivity.
        assertMain(car, "更新成功");

        // Clears the saved user so the following login starts from a logged-out state.
        SPManager.clearUserBean();
        login = openLogin();
        type(login, R.id.mEdtPhone, phone);
        type(login, R.id.mEdtPwd, "pass1234");
        click(login.findViewById(R.id.mBtnLogin));
        assertMain(login, "登录成功");
        assertEquals(me.getUid(), SPManager.getUid());
    }

    @Test
    public void pwdLoginRefusesBadInputAndWrongPasswordThenPrefillsPhone() {
        PwdLoginActivity login = openLogin();
        // An empty phone is refused first, then a 7-digit one as illegal, both asserted without
        // waiting; only a well-formed phone goes on to the server.
        click(login.findViewById(R.id.mBtnLogin));
        assertEquals(login.getString(R.string.input_phone_num), ShadowToast.getTextOfLatestToast());
        type(login, R.id.mEdtPhone, "1234567");
        click(login.findViewById(R.id.mBtnLogin));
        assertEquals(login.getString(R.string.phonenum_illegal), ShadowToast.getTextOfLatestToast());
        type(login, R.id.mEdtPhone, SEED);
        type(login, R.id.mEdtPwd, "wrong123");
        click(login.findViewById(R.id.mBtnLogin));
        // The wrong password toasts once the server has answered and leaves no saved uid, which
        // reads as 0.
        TestServer.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, SPManager.getUid());

        type(login, R.id.mEdtPwd, TestServer.SEED_PASSWORD);
        click(login.findViewById(R.id.mBtnLogin));
        assertMain(login, "登录成功");
        assertEquals(String.valueOf(SPManager.getUid()), NimCore.getAccount());
        // A freshly opened login screen is prefilled with the phone of the last successful login.
        assertEquals(SEED, text(openLogin(), R.id.mEdtPhone));
    }

    @Test
    public void codeLogin() {
        PwdLoginActivity login = openLogin();
        click(login.findViewById(R.id.mTvCodeLogin));
        CodeLoginActivity code = next(login, CodeLoginActivity.class);
        type(code, R.id.mEdtPhone, "13800000002");
        type(code, R.id.mEdtCode, smsCode(code, "13800000002"));
        click(code.findViewById(R.id.mBtnLogin));
        assertMain(code, "登录成功");
        assertEquals("13800000002", SPManager.getPhone());
    }

    @Test
    public void thirdPartyLoginBindsPhoneFirstThenLogsStraightIn() {
        // Gives the emulated device a new random ANDROID_ID before the first third-party login;
        // the test then expects the bind flow first, and a second mTvWeiboLogin tap to log
        // straight in with the uid bound here.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "t" + new Random().nextInt(1 << 30));
        PwdLoginActivity login = openLogin();
        // No package is installed for this button, so it only toasts; mTvWeiboLogin instead leads
        // to BindPhoneNumActivity.
        click(login.findViewById(R.id.mTvWechatLogin));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.mTvWeiboLogin));
        BindPhoneNumActivity bind = next(login, BindPhoneNumActivity.class);
        assertEquals("首次第三方登录需绑定手机号", ShadowToast.getTextOfLatestToast());
        String phone = freshPhone();
        type(bind, R.id.mEdtPhone, phone);
        type(bind, R.id.mEdtCode, smsCode(bind, phone));
        click(bind.findViewById(R.id.mBtnNext));
        assertMain(bind, "绑定成功");
        int uid = SPManager.getUid();

        // Logged out again, the same third-party login needs no binding and returns the uid saved
        // above.
        SPManager.clearUserBean();
        login = openLogin();
        click(login.findViewById(R.id.mTvWeiboLogin));
        assertMain(login, "登录成功");
        assertEquals(uid, SPManager.getUid());
    }

    @Test
    public void resetPasswordRefusesMismatchThenNewOneLogsIn() {
        // Creates an account with a known old password through TestServer and returns its phone.
        String phone = TestServer.register("忘记密码", "oldpass1");
        PwdLoginActivity login = openLogin();
        click(login.findViewById(R.id.mTvForgetPwd));
        ForgetPwdActivity reset = next(login, ForgetPwdActivity.class);
        type(reset, R.id.mEdtPhone, phone);
        type(reset, R.id.mEdtCode, smsCode(reset, phone));
        type(reset, R.id.mEdtNewPwd, "newpass1");
        type(reset, R.id.mEdtEnsurePwd, "newpass2");
        click(reset.findViewById(R.id.mBtnConfirm));
        // Mismatched new passwords are refused with a toast, asserted immediately without waiting
        // on the server.
        assertEquals(reset.getString(R.string.password_not_same), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.mEdtEnsurePwd, "newpass1");
        click(reset.findViewById(R.id.mBtnConfirm));
        // A successful reset finishes the screen; the toast is checked only after that.
        TestServer.await(reset::isFinishing);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());

        login = openLogin();
        type(login, R.id.mEdtPhone, phone);
        type(login, R.id.mEdtPwd, "newpass1");
        click(login.findViewById(R.id.mBtnLogin));
        assertMain(login, "登录成功");
    }

    @Test
    public void expiredTokenOpensLogin() {
        // Logs in a seeded account and has the server expire its token, so the car save below is
        // sent with a token the server no longer accepts.
        server.expireToken(TestServer.loginAs("13800000003").getToken());
        InputCartInfoActivity car = Robolectric.buildActivity(InputCartInfoActivity.class).setup().get();
        pick(car, R.id.mTvCarBrand);
        pick(car, R.id.mTvCarClass);
        pick(car, R.id.mTvCarType);
        // The app must answer the failed save by starting PwdLoginActivity.
        click(car.findViewById(R.id.mBtnConfirm));
        assertEquals(PwdLoginActivity.class.getName(), started(car).getComponent().getClassName());
    }

    @Test
    public void kickOutDialogLogsOut() {
        TestServer.loginAs("13800000003");
        Activity screen = Robolectric.buildActivity(InputCartInfoActivity.class).setup().get();
        // Reports a kick-out as the IM status; idling the main looper runs whatever the app posted
        // in response before the checks.
        NimCore.setStatus(StatusCode.KICKOUT);
        shadowOf(Looper.getMainLooper()).idle();
        // The kick-out alone has already cleared the saved uid, before the dialog is confirmed.
        assertEquals(0, SPManager.getUid());
        assertNotNull(inDialog("你的帐号被踢出下线，请确定帐号信息安全"));
        click(inDialog("确认"));
        assertEquals(PwdLoginActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    private static PwdLoginActivity openLogin() {
        return Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
    }

    /**
     * 137 followed by the random number zero-padded to 8 digits, 11 digits in all; e.g. 42 gives
     * 13700000042.
     */
    private static String freshPhone() {
        return "137" + String.format("%08d", new Random().nextInt(100000000));
    }


    /**
     * Taps the countdown timer to request a code, waits until it is disabled as the sign the
     * countdown began, then reads the code the server recorded for this phone.
     */
    private String smsCode(Activity a, String phone) {
        View timer = a.findViewById(R.id.mTimerTextView);
        click(timer);
        TestServer.await(() -> !timer.isEnabled());
        return server.lastSmsCode(phone);
    }

    /**
     * performClick alone leaves posted work queued; idling the main looper runs it so the next
     * assertion sees its effect.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view, waits for its picker (after any server call) and confirms the first row. */
    private static void pick(Activity a, int id) {
        // Remembering the dialog before the tap makes the wait accept only a newly created one,
        // not a picker still showing from an earlier step.
        Dialog before = ShadowDialog.getLatestDialog();
        click(a.findViewById(id));
        TestServer.await(() -> ShadowDialog.getLatestDialog() != before && inDialog("确定") != null);
        click(inDialog("确定"));
    }

    /** Drags the wheel up to the row showing label, as a finger does, and lets it settle. */
    private static void turn(WheelView wheel, String label) {
        // Counts how many rows below the first the label sits; e.g. 03点 at index 3 gives rows = 3.
        int rows = 0;
        while (!label.equals(wheel.getAdapter().getItem(rows))) rows++;
        // Treats a fifth of the wheel's height as one row and starts at its middle; e.g. a 500 px
        // wheel gives 100 px rows, and rows = 3 drags the finger from 250 to -50.
        float row = wheel.getHeight() / 5f, y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Two moves to the same end point, at 10 ms and 990 ms, then the up at 1000 ms: the finger
        // reaches the target at once and rests there before lifting.
        for (long at : new long[]{t + 10, t + 990})
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, at, MotionEvent.ACTION_MOVE, 10, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
        // Advances the main looper 500 ms so the wheel's settling runs before the dialog is
        // confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static View inDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog or the latest one is hidden, so callers can poll it
        // inside TestServer.await.
        return d == null || !d.isShowing() ? null : findText(d.getWindow().getDecorView(), text);
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // started waits for and takes the next queued intent; its target must be cls before the
        // activity is built from it.
        Intent intent = started(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent started(Activity from) {
        Intent[] intent = new Intent[1];
        // The array lets the lambda keep the intent it took; getNextStartedActivity removes it
        // from the queue, so each call sees the next launch.
        TestServer.await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }

    private static void assertMain(Activity from, String toast) {
        assertEquals(MainActivity.class.getName(), started(from).getComponent().getClassName());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static String image() throws Exception {
        File file = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes an 8 by 8 ARGB bitmap as a PNG into a temporary file so the avatar upload has
            // a real image; its path is what the picker result carries.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
