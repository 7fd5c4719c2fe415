// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map, no network.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
