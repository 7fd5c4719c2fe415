/*
 * Checks the request the network layer builds by pointing RetrofitClient at a MockWebServer
 * through the ouyi.host.url system property and reading back what arrived. Each test sends one
 * verify-code request through askForCode and inspects both the JSON body and the JSON carried in
 * the head header. The first test runs with no saved user and the second with one saved through
 * SPManager.
 */
package com.solvaren.ouyi.network;

import com.google.gson.Gson;
import com.solvaren.ouyi.bean.UserBean;
import com.solvaren.ouyi.bean.request.GetVerifyCodeBody;
import com.solvaren.ouyi.utils.SPManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * What the server receives from a call: the body as JSON with sorted keys, and the head header with
 * its MD5 sign, plus token and numberId once logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonParameterInterceptorTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Setting the property and clearing the cached retrofit field makes the next
        // RetrofitClient call build a client for this server. tearDown undoes both steps, so later
        // tests never reuse a client bound to a stopped server.
        System.setProperty("ouyi.host.url", server.url("/ouyi/app/").toString());
        RetrofitClient.retrofit = null;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("ouyi.host.url");
        RetrofitClient.retrofit = null;
    }

    private RecordedRequest askForCode() throws Exception {
        // A success reply is queued first so the blocking call can return. takeRequest then gives
        // back exactly what the client sent.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":\"sent\"}"));
        RetrofitClient.getLoginService().getVerifyCode(new GetVerifyCodeBody("13800000000", 1)).blockingFirst();
        return server.takeRequest();
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the digest positive, and %032x pads the result to 32 hex digits, so
        // leading zero bytes are not lost.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void loggedOutCallIsSortedAndSigned() throws Exception {
        RecordedRequest request = askForCode();

        assertEquals("/ouyi/app/login/getCaptcha", request.getPath());
        String body = request.getBody().readUtf8();
        // The keys are expected in alphabetical order, captchaType before phone, with no spaces,
        // because the sign is computed over exactly these bytes.
        assertEquals("{\"captchaType\":1,\"phone\":\"13800000000\"}", body);
        JSONObject head = new JSONObject(request.getHeader("head"));
        // The sign is the MD5 hex of the salt string followed directly by the raw body text.
        assertEquals(md5("YOUR_SIGN_SALT" + body), head.getString("sign"));
        assertEquals("android", head.getString("source"));
        assertFalse(head.has("token"));
        assertFalse(head.has("numberId"));
    }

    @Test
    public void loggedInCallCarriesTokenAndUid() throws Exception {
        // Saving a user with uid 7 and token tk-7 is the only change from the logged-out test. The
        // same request must now carry them as token and numberId.
        SPManager.saveUserBean(new Gson().fromJson("{\"uid\":7,\"token\":\"tk-7\"}", UserBean.class));

        JSONObject head = new JSONObject(askForCode().getHeader("head"));

        assertEquals("tk-7", head.getString("token"));
        assertEquals(7, head.getInt("numberId"));
    }
}
