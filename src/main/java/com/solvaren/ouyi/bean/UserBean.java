/*
 * Holds the signed-in account's uid, server token, the separate wyToken, display name and avatar
 * image. Only name and headerImg have setters, so the other three can only be read through this
 * class once it is filled.
 */
package com.solvaren.ouyi.bean;

/**
 * The logged-in account as login and register return it; SPManager keeps it.
 */
public class UserBean {
    private int uid;
    private String token;
    private String wyToken;
    private String name;
    private String headerImg;

    public int getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getWyToken() {
        return wyToken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }
}
