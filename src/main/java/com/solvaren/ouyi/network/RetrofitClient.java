/*
 * Holds one lazily built, shared Retrofit instance and hands out service proxies from it. Its
 * OkHttp client has 6-second connect, read and write timeouts, and it runs the signing interceptor
 * and then a body-level logging interceptor. The base URL comes from the system property
 * ouyi.host.url, falling back to HostUrl.HOST_URL, and is read once when the instance is built.
 */
package com.solvaren.ouyi.network;

import com.solvaren.ouyi.api.CircleService;
import com.solvaren.ouyi.api.CommonService;
import com.solvaren.ouyi.api.HomeService;
import com.solvaren.ouyi.api.HostUrl;
import com.solvaren.ouyi.api.LoginService;
import com.solvaren.ouyi.api.MessageService;
import com.solvaren.ouyi.api.MoodService;
import com.solvaren.ouyi.api.MusicService;
import com.solvaren.ouyi.api.OrderService;
import com.solvaren.ouyi.api.PayService;
import com.solvaren.ouyi.api.PublishService;
import com.solvaren.ouyi.api.QiNiuService;
import com.solvaren.ouyi.api.SettingService;
import com.solvaren.ouyi.api.UserService;
import com.softgarden.baselibrary.utils.L;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    public static volatile Retrofit retrofit;
    /**
     * Logs full request and response bodies. Because it is added after JsonParameterInterceptor,
     * it logs the rewritten signed request, head header included.
     */
    public static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            //打印retrofit日志
            L.w("RetrofitLog", "" + message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);


    //单例模式创建Retrofit
    public static Retrofit getInstance() {
        // The first check skips the lock once built; the second stops two threads that both saw
        // null from building twice.
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    retrofit = getRetrofit();
                }
            }
        }
        return retrofit;
    }

    /**
     * 默认的超时时间（秒）
     */
    private static final int DEFUALT_CONNECT_TIMEOUT = 6;
    private static final int DEFUALT_WRITE_TIMEOUT = 6;
    private static final int DEFUALT_READ_TIMEOUT = 6;

    /**
     * Builds a new client on every call; the shared instance gets its client through getRetrofit.
     */
    public static OkHttpClient getOkHttpClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFUALT_CONNECT_TIMEOUT, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(DEFUALT_READ_TIMEOUT, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(DEFUALT_WRITE_TIMEOUT, TimeUnit.SECONDS)//设置写入超时时间
                .retryOnConnectionFailure(true)//错误重连
                .addInterceptor(new JsonParameterInterceptor())
                .addInterceptor(loggingInterceptor);

        return builder.build();
    }

    /**
     * Builds a fresh Retrofit on every call without touching the shared field; Gson maps responses
     * onto BaseBean's public fields by name.
     */
    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("ouyi.host.url", HostUrl.HOST_URL))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClient())
                .build();
    }

    /**
     * Retrofit's create returns a new proxy on each call, so callers may keep the result rather
     * than calling again.
     */
    public static <T> T getAPIService(Class<T> tClass) {
        return getInstance().create(tClass);
    }

    /**
     * Each named getter below is getAPIService fixed to one service interface.
     */
    public static LoginService getLoginService() {
        return getInstance().create(LoginService.class);
    }

    public static CommonService getCommonService() {
        return getInstance().create(CommonService.class);
    }

    public static HomeService getHomeService() {
        return getInstance().create(HomeService.class);
    }

    public static MusicService getMusicService() {
        return getInstance().create(MusicService.class);
    }

    public static PublishService getPublishService() {
        return getInstance().create(PublishService.class);
    }

    public static QiNiuService getQiNiuService() {
        return getInstance().create(QiNiuService.class);
    }

    public static CircleService getCircleService() {
        return getInstance().create(CircleService.class);
    }

    public static MoodService getMoodService() {
        return getInstance().create(MoodService.class);
    }

    public static UserService getUserService() {
        return getInstance().create(UserService.class);
    }

    public static SettingService getSettingService() {
        return getInstance().create(SettingService.class);
    }

    public static MessageService getMessageService() {
        return getInstance().create(MessageService.class);
    }

    public static PayService getPayService() {
        return getInstance().create(PayService.class);
    }

    public static OrderService getOrderService() {
        return getInstance().create(OrderService.class);
    }

}
