package com.solvaren.ouyi.bean;

/**
 * What a circle rank entitles its members to.
 */
public class CircleRightBean {
    private String profitDepict;

    public String getProfitDepict() {
        return profitDepict;
    }
}
