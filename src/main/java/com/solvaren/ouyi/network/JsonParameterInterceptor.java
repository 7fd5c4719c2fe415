/*
 * Rewrites each outgoing request into a signed JSON POST. intercept hands the request to
 * makeRequestBody, which gathers parameters from form fields or an existing text body and leaves
 * multipart bodies as they are. The parameters are serialized with sorted keys, an MD5 sign is
 * taken over that text, and the sign, source and the stored user's token and uid go into a single
 * JSON "head" header. The URL is kept.
 */
package com.solvaren.ouyi.network;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.solvaren.ouyi.bean.UserBean;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.MD5Util;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;

public class JsonParameterInterceptor implements Interceptor {
    private static final String TAG = JsonParameterInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder builder = request.url().newBuilder();
        return chain.proceed(makeRequestBody(request));
    }

    @NonNull
    private Request makeRequestBody(Request request) {
        org.json.JSONObject head;
        // The true flag keeps insertion order, but the output is key-sorted later anyway.
        JSONObject jsonObject = new JSONObject(true);

        UserBean userBean = SPManager.getUserBean();

        if (request.body() instanceof FormBody) {
            L.d(TAG, "instanceof FormBody");
            FormBody oldFormBody = (FormBody) request.body();

            if (oldFormBody != null) {
                int size = oldFormBody.size();
                // The loop runs backwards, so for duplicate names the first field's value is
                // written last and wins: a=1, a=2 gives a=1.
                for (int i = size - 1; i >= 0; i--) {
                    jsonObject.put(oldFormBody.name(i), oldFormBody.value(i));
                }
            }
        } else if (request.body() instanceof MultipartBody) {
            // No parameters are read from multipart, so the sign is computed over the time-only
            // object below while the multipart body itself is sent.
            L.d(TAG, "instanceof MultipartBody");
        } else {
            // A null body, such as a GET's, reads as an empty string, so the object stays empty.
            String oldJsonParams = bodyToString(request.body());
            if (!TextUtils.isEmpty(oldJsonParams)) {
                jsonObject = JSON.parseObject(oldJsonParams);
            }
        }

        // Requests without parameters still get a body and a sign that changes with each call.
        if (jsonObject.size() == 0) {
            jsonObject.put("time", System.currentTimeMillis());
        }
        // Sorting makes equal parameters give equal text and sign whatever their order:
        // {"b":2,"a":1} becomes {"a":1,"b":2}.
        String jsonParams = JSONObject.toJSONString(jsonObject, SerializerFeature.SortField, SerializerFeature.MapSortField);
        String sign = MD5Util.ToMD5("YOUR_SIGN_SALT", jsonParams);

        RequestBody requestBody = request.body() instanceof MultipartBody ? request.body()
                : RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        HttpUrl newUrl = request.url().newBuilder().build();

        Request.Builder builder = request.newBuilder();
        head = new org.json.JSONObject();
        try {
            head.put("sign", sign)
                    .put("source", "android");
            // The token and numberId are added only when a stored user exists, so calls made
            // before login carry just sign and source.
            if (userBean != null) {
                if (EmptyUtil.isNotEmpty(userBean.getToken())) {
                    head.put("token", userBean.getToken());
                }
                // A uid of 0 counts as no user id.
                if (userBean.getUid() != 0) {
                    head.put("numberId", userBean.getUid());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        builder.addHeader("head", head.toString())
                .addHeader("Content-Type", " application/json")
                .addHeader("Accept", " application/json")
        ;

        L.d("请求地址RequestUrl===== ", newUrl.url().toString());

        // Every request leaves as POST, whatever its original method.
        return builder.post(requestBody).url(newUrl).build();
    }

    private String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null) request.writeTo(buffer);
            else return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

}
