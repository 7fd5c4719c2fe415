/*
 * App-wide constants: the signing key, a 15000 ms (15 s) duration cap, sort-order codes and the IM
 * key.
 */
package com.solvaren.ouyi.app;

public interface Constants {

    /* 签名密钥*/
    String MD5_KEY = "YOUR_MD5_KEY";

    /*最大时长，单位毫秒*/
    long MAX_DurationMS = 15000L;

    int SORT_HOTTEST = 0;
    int SORT_LATEST = 1;

    String NIM_KEY="YOUR_NIM_APP_KEY";


}
