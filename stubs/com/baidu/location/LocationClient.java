// Stand-in for Baidu location (com.baidu.location): the position comes from settings, not from the device or network.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the position and city from the System properties ouyi.location.lat, ouyi.location.lng
 * and ouyi.location.city (default: Tiananmen, 北京市) on the main thread after start().
 */
public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Runnable fix = this::deliver;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(fix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    private void deliver() {
        if (!started) return;
        BDLocation location = new BDLocation(
                Double.parseDouble(System.getProperty("ouyi.location.lat", "39.9087")),
                Double.parseDouble(System.getProperty("ouyi.location.lng", "116.3975")),
                System.getProperty("ouyi.location.city", "北京市"));
        if (option.scanSpan >= 1000) {
            handler.postDelayed(fix, option.scanSpan);
        } else {
            started = false;
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
