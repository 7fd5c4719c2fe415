package com.solvaren.ouyi.bean;

/**
 * Third-party binding flags of the account (1 bound, 0 not).
 */
public class BindInfoBean {
    private int qq;
    private int wx;
    private int wb;

    public int getQq() {
        return qq;
    }

    public int getWx() {
        return wx;
    }

    public int getWb() {
        return wb;
    }
}
