// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map, no network.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
