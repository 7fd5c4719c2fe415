// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map, no network.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers a nearby search with places made from the keyword around the given point, nearest
 * first, within the radius, a page at a time, on the main thread.
 */
public class PoiSearch {
    private static final String[] KINDS = {"广场", "公园", "商场", "酒店", "餐厅", "咖啡馆", "书店", "电影院",
            "体育馆", "图书馆", "地铁站", "公交站", "超市", "银行", "医院", "学校", "写字楼", "小区", "美术馆", "停车场"};
    private static final double METRES_PER_DEGREE = 111320;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option.location == null) return false;
        List<PoiInfo> page = new ArrayList<>();
        int from = option.pageNum * option.pageCapacity;
        for (int i = from; i < Math.min(KINDS.length, from + option.pageCapacity); i++) {
            double distance = option.radius * (i + 1.0) / (KINDS.length + 1);
            double bearing = Math.toRadians(i * 137.5);
            double lat = option.location.latitude + distance * Math.cos(bearing) / METRES_PER_DEGREE;
            double lng = option.location.longitude + distance * Math.sin(bearing)
                    / (METRES_PER_DEGREE * Math.cos(Math.toRadians(option.location.latitude)));
            page.add(new PoiInfo(option.keyword + KINDS[i], option.keyword, new LatLng(lat, lng)));
        }
        handler.post(() -> {
            if (listener != null) listener.onGetPoiResult(new PoiResult(page));
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
