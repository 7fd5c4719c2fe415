/*
 * Plain public-field holder pairing a parameter object with two int codes.
 */
package com.solvaren.ouyi.bean;

public class JPushBean {
    public JpushParamBean param;
    public int content;
    public int type;

}
