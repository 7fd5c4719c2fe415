/*
 * Runs one verify-code call through NetworkTransformer and an RxCallback against a queued
 * MockWebServer reply, the same way screens make calls, and records what each callback path
 * produced. Screen is a minimal BaseActivity that counts its onRequestFinish calls. With the io
 * scheduler replaced by trampoline and the main looper idled, every callback has run by the time
 * call returns, so each test reads its outcomes straight away.
 */
package com.solvaren.ouyi.network;

import android.os.Looper;
import android.support.annotation.Nullable;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.request.GetVerifyCodeBody;
import com.solvaren.ouyi.ui.login.login.PwdLoginActivity;
import com.softgarden.baselibrary.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A call composed with NetworkTransformer and answered by RxCallback, as the screens make it:
 * code 0 gives the data, another code the server's message, 3013 the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTransformerTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Holds the success data or the ApiException status, in delivery order. Each test reads index
     * 0.
     */
    private final List<Object> results = new ArrayList<>();
    private Screen screen;

    public static class Screen extends BaseActivity {
        /**
         * Counts onRequestFinish calls. After a success or an API error, the tests expect exactly
         * 1.
         */
        int finished;

        @Override
        protected int getLayoutId() {
            return R.layout.layout_recyclerview;
        }

        @Override
        protected void initialize() {
        }

        @Override
        public void onRequestFinish() {
            finished++;
        }
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("ouyi.host.url", server.url("/ouyi/app/").toString());
        RetrofitClient.retrofit = null;
        // Any work scheduled on Schedulers.io() runs immediately on the test thread instead.
        // RxJavaPlugins.reset in tearDown keeps this from leaking into other tests.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        server.shutdown();
        System.clearProperty("ouyi.host.url");
        RetrofitClient.retrofit = null;
    }

    private void call(String reply) {
        server.enqueue(new MockResponse().setBody(reply));
        RetrofitClient.getLoginService().getVerifyCode(new GetVerifyCodeBody("13800000000", 1))
                .compose(new NetworkTransformer<>(screen))
                .subscribe(new RxCallback<String>(screen) {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        results.add(data);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        // The super call is kept, and the toast and login-screen checks below
                        // depend on it.
                        super.onApiException(e);
                        results.add(e.getStatus());
                    }
                });
        // Runs the tasks queued on the main thread, so callbacks posted there have finished before
        // call returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void codeZeroDeliversData() {
        call("{\"code\":0,\"msg\":\"ok\",\"data\":\"sent\"}");

        assertEquals("sent", results.get(0));
        assertEquals(1, screen.finished);
    }

    @Test
    public void apiErrorShowsServerMessage() {
        call("{\"code\":1,\"msg\":\"手机号格式不正确\"}");

        // Code 1 arrives as an ApiException with status 1, and the server's msg becomes the latest
        // toast.
        assertEquals(1, results.get(0));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(1, screen.finished);
    }

    @Test
    public void expiredTokenOpensLogin() {
        // Code 3013 still reaches onApiException, and the base handling then starts
        // PwdLoginActivity from the screen.
        call("{\"code\":3013,\"msg\":\"登录已过期\"}");

        assertEquals(3013, results.get(0));
        assertEquals(PwdLoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
