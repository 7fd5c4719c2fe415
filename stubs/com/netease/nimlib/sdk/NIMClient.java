// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): entry point; the service works in this process (NimCore).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    /** Starts a new run; with login info the client logs in at once. This stand-in shows no notifications. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCore.init();
        if (info != null) {
            NimCore.login(info);
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no service " + clazz, e);
            }
            SERVICES.put(clazz, service);
        }
        return (T) service;
    }

    public static StatusCode getStatus() {
        return NimCore.getStatus();
    }
}
