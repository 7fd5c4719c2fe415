/*
 * Wraps one key string in a public field set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class GetQiNiuTokenBody {
    /**
     * 图片路径
     */
    public String key;

    public GetQiNiuTokenBody(String key) {
        this.key = key;
    }
}
