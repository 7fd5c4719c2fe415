/*
 * Holds a member id, an address, a coordinate pair and limit and offset paging for a
 * location-based list.
 */
package com.solvaren.ouyi.bean.request;

public class GetNearbyListBody {

    /**
     * Longitude comes before latitude; both are doubles, so swapping them compiles silently.
     */
    public GetNearbyListBody(int memberId, String address, double longitude, double latitude, int limit, int offset) {
        this.memberId = memberId;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.limit = limit;
        this.offset = offset;
    }

    /**
     * 用户id
     */
    public int memberId;

    /**
     * 地区
     */
    public String address;

    /**
     * 经度
     */
    public double longitude;

    /**
     * 纬度
     */
    public double latitude;

    /**
     * 每页结果数量
     */
    public int limit;

    /**
     * 每页偏移量
     */
    public int offset;
}
