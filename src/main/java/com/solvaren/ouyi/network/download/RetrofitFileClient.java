/*
 * Downloads a file as a streamed ResponseBody while reporting progress. Each downloadFile call
 * builds its own OkHttpClient, whose network interceptor wraps the response body in
 * ProgressResponseBody, and a Retrofit instance on top of it. Progress is counted as the caller
 * reads the body, on whatever thread reads it, so nothing is reported until reading starts.
 */
package com.solvaren.ouyi.network.download;

import com.solvaren.ouyi.api.HostUrl;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载：响应体边读边回调进度（百分比、已读字节、总字节）
 */
public class RetrofitFileClient {

    private static final int DEFUALT_TIMEOUT = 30;

    interface FileService {
        @Streaming
        @GET
        Observable<ResponseBody> downloadFile(@Url String url);
    }

    public static Observable<ResponseBody> downloadFile(String url, OnProgressListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFUALT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFUALT_TIMEOUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    // Replacing the body here makes every byte the subscriber reads pass through
                    // the counting source.
                    return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("ouyi.host.url", HostUrl.HOST_URL))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(FileService.class)
                .downloadFile(url);
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final OnProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, OnProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached, so repeated source() calls share one counter instead of
            // restarting at zero.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long current;
                    private int lastProgress = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        long total = contentLength();
                        if (read != -1) current += read;
                        // 长度未知时读完才算100%
                        int progress = read == -1 ? 100 : total > 0 ? (int) (current * 100 / total) : 0;
                        // Reports only when the whole percentage changes. For a 2000-byte body,
                        // reading 500 and then 10 more bytes reports 25 once, not twice. With
                        // unknown length (-1) progress stays 0 until end of stream gives 100.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            listener.onProgress(progress, current, total);
                        }
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
