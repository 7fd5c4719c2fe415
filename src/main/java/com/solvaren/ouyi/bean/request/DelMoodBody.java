/*
 * Wraps the id of one mood reply in a public field set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class DelMoodBody {
    public int moodReplyId;

    public DelMoodBody(int moodReplyId) {
        this.moodReplyId = moodReplyId;
    }
}
