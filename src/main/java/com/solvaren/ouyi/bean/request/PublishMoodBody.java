package com.solvaren.ouyi.bean.request;

public class PublishMoodBody {

    public String content, moodImg;

    /**
     * content comes first, then moodImg. Both are String, so swaps still compile.
     */
    public PublishMoodBody(String content, String moodImg) {
        this.content = content;
        this.moodImg = moodImg;
    }
}
