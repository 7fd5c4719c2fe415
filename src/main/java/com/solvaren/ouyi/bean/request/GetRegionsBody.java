/*
 * pid defaults to 0; assign a positive id directly after construction.
 */
package com.solvaren.ouyi.bean.request;

public class GetRegionsBody {
    /**
     * 默认为0查询省份，&gt;0查询对应的市、地、区
     */
    public int pid = 0;
}
