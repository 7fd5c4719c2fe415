package com.solvaren.ouyi.bean;

/**
 * Answer of aboutHer/checkInfo; isboolDone tells whether the profile is complete enough.
 */
public class CheckInfoBean {
    private int isboolDone;

    public int getIsboolDone() {
        return isboolDone;
    }
}
