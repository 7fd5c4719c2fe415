/*
 * Envelope for every API response, holding status code, message, error text, time and the typed
 * payload that NetworkTransformer unwraps when code is 0.
 */
package com.solvaren.ouyi.network;

public class BaseBean<T> {
    public int code;
    public String msg;
    public String errMsgs;
    public long time;
    public T data;

    @Override
    public String toString() {
        return "BaseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", errMsgs='" + errMsgs + '\'' +
                ", time=" + time +
                ", data=" + data +
                '}';
    }
}
