/*
 * Wraps a single moodId int, set once by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class MoodIdBody {
    public int moodId;

    public MoodIdBody(int moodId) {
        this.moodId = moodId;
    }
}
