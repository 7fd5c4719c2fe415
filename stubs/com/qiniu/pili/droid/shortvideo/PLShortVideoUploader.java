// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): no camera, codec or cloud; writes plain files.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solvaren.ouyi.api.HostUrl;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Posts the file as multipart (file, token, key) to "upload" on the app's file host: the System
 * property ouyi.file.host.url, else HostUrl.FILE_HOST_URL. The host answers {"key": ...}, which
 * goes back to the result listener. Listeners are called on the main thread.
 */
public class PLShortVideoUploader {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PLUploadProgressListener progressListener;
    private PLUploadResultListener resultListener;

    /**
     * The upload setting is ignored in this stub, unlike the SDK, which takes its upload options
     * from it.
     */
    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        progressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        resultListener = listener;
    }

    public void startUpload(String filePath, String key, String token) {
        File file = new File(filePath);
        if (!file.isFile()) {
            failed(-1, "file not found: " + filePath);
            return;
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody(file, key))
                .addFormDataPart("token", token == null ? "" : token)
                .addFormDataPart("key", key)
                .build();
        String url = System.getProperty("ouyi.file.host.url", HostUrl.FILE_HOST_URL) + "upload";
        CLIENT.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(-1, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    failed(response.code(), text);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(text);
                    handler.post(() -> {
                        if (resultListener != null) resultListener.onUploadVideoSuccess(json);
                    });
                } catch (JSONException e) {
                    failed(response.code(), text);
                }
            }
        });
    }

    private RequestBody fileBody(File file, String key) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = Math.max(1, file.length());
                long sent = 0;
                try (Source source = Okio.source(file)) {
                    for (long n; (n = source.read(sink.buffer(), 8192)) != -1; ) {
                        sink.flush();
                        sent += n;
                        double percent = sent / (double) total;
                        handler.post(() -> {
                            if (progressListener != null) progressListener.onUploadProgress(key, percent);
                        });
                    }
                }
            }
        };
    }

    private void failed(int code, String error) {
        handler.post(() -> {
            if (resultListener != null) resultListener.onUploadVideoFailed(code, error);
        });
    }
}
