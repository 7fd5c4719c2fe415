/*
 * Pairs feedback text with its image links packed into one string, both set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class FeedbackBody {
    /**
     * 内容
     */
    public String content;

    /**
     * 多张图片链接字符串
     */
    public String imgList;

    public FeedbackBody(String content, String imgList) {
        this.content = content;
        this.imgList = imgList;
    }
}
