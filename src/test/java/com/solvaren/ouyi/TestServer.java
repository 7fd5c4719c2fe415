package com.solvaren.ouyi;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.solvaren.ouyi.bean.UserBean;
import com.solvaren.ouyi.bean.request.GetVerifyCodeBody;
import com.solvaren.ouyi.bean.request.PwdLoginBody;
import com.solvaren.ouyi.bean.request.RegisterBody;
import com.solvaren.ouyi.netease.SimpleLoginRequestCallback;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.utils.LoginUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.softgarden.baselibrary.utils.MD5Util;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

import java.util.Random;
import java.util.concurrent.Callable;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The local server (stubs/server) for tests: started once per test JVM, with the app's base-URL
 * settings pointed at it; helpers to log in a seed user and to wait for the app's async calls.
 */
public final class TestServer {
    /** Seed users 13800000001..3 share this password. */
    public static final String SEED_PASSWORD = "abc12345";
    private static LocalServer server;
    private static Object application;

    public static synchronized LocalServer get() {
        clickAgain();
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            forgetEarlierScreens();
        }
        if (server == null) {
            try {
                server = LocalServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("ouyi.host.url", server.getBaseUrl());
            System.setProperty("ouyi.file.host.url", server.getFileHostUrl());
            RetrofitClient.retrofit = null;
        }
        return server;
    }

    /** ButterKnife drops clicks until the main looper runs after the last one: a new test starts clean. */
    private static void clickAgain() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric never destroys an earlier test's activities, so their fragments stay registered on
     * the app's EventBus and would answer this test's events through that test's windows: a new test
     * (a new application) starts without them.
     */
    private static void forgetEarlierScreens() {
        try {
            java.lang.reflect.Field subscriptions = EventBus.class.getDeclaredField("subscriptions");
            subscriptions.setAccessible(true);
            synchronized (EventBus.getDefault()) {
                ((java.util.List<?>) subscriptions.get(EventBus.getDefault())).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs a seed user in through the app's own login call and stores it as the app does. */
    public static UserBean loginAs(String phone) {
        get();
        UserBean bean = RetrofitClient.getLoginService()
                .pwdLogin(new PwdLoginBody(4, phone, MD5Util.ToMD5("PASSWORD_SALT_PLACEHOLDER", SEED_PASSWORD)))
                .blockingFirst().data;
        SPManager.saveUserBean(bean);
        return bean;
    }

    /** A fresh account (height, home and birthday given) made through the app's own register calls; its phone. */
    public static String register(String nick, String password) {
        String phone = "136" + String.format("%08d", new Random().nextInt(100000000));
        RetrofitClient.getLoginService().getVerifyCode(new GetVerifyCodeBody(phone, 1)).blockingFirst();
        RegisterBody body = new RegisterBody();
        body.phone = phone;
        body.captchaType = 1;
        body.captcha = get().lastSmsCode(phone);
        body.nickName = nick;
        body.height = 172;
        body.domicile = "浙江省杭州市";
        body.birthdayTime = "1995-06-01 08:00:00";
        body.password = MD5Util.ToMD5("PASSWORD_SALT_PLACEHOLDER", password);
        assertEquals(0, RetrofitClient.getLoginService().register(body).blockingFirst().code);
        return phone;
    }

    /** The same with the seed password. */
    public static String register(String nick) {
        return register(nick, SEED_PASSWORD);
    }

    /** Builds and shows the screen an intent names, and lets its first calls answer. */
    public static Activity launch(Intent intent) {
        try {
            Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            await(() -> true);
            return a;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs a seed or registered user in, then into the IM as the app does after its login. */
    public static UserBean loginWithIm(String phone) {
        UserBean bean = loginAs(phone);
        LoginUtil.NIMLogin(new SimpleLoginRequestCallback() {
            @Override
            public void onSuccess(LoginInfo param) {
            }
        });
        return bean;
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (RuntimeException | AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
