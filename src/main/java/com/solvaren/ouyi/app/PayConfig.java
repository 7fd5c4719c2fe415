/*
 * Payment result and channel codes; the value 1 means success or WeChat, depending on context.
 */
package com.solvaren.ouyi.app;

public interface PayConfig {
    int PAY_FAILED = -1;
    int PAY_CANCEL = 0;
    int PAY_SUCCESS = 1;
    int TYPE_wechat = 1;
    int TYPE_alipay = 2;
    int TYPE_union = 3;
}
