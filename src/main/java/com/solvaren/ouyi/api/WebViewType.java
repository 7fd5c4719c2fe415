/*
 * Integer codes choosing which page a web view screen shows, plus a marker annotation.
 */
package com.solvaren.ouyi.api;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface WebViewType {


    /**
     * SOURCE retention means the compiler discards this annotation, so it is never visible at
     * runtime.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
    }

    int register_agreement = 0;
    /**
     * 找模特
     */
    int find_model = 1;
    /**
     * 关于App
     */
    int about_app = 2;
    /**
     * 设置里的用户协议
     */
    int setting_treaty = 3;
    /**
     * 广告页面
     */
    int AD = 4;

    /**
     * 线下活动活动详情页
     */
    int offline_act_detail = 5;


}
