package com.solvaren.ouyi;

import android.os.Looper;

import com.solvaren.ouyi.bean.UserBean;
import com.solvaren.ouyi.bean.request.PwdLoginBody;
import com.solvaren.ouyi.netease.SimpleLoginRequestCallback;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.utils.LoginUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.softgarden.baselibrary.utils.MD5Util;

import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

import java.util.concurrent.Callable;

import server.LocalServer;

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
