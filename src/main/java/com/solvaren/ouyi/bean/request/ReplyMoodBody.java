/*
 * Holds the moodId, the reply text, a moodReplyIdId and a coverUid. The constructor copies all
 * four without validation.
 */
package com.solvaren.ouyi.bean.request;

public class ReplyMoodBody {
    public int moodId;
    public String content;
    public int moodReplyIdId;
    public int coverUid;

    public ReplyMoodBody(int moodId, String content, int moodReplyIdId, int coverUid) {
        this.moodId = moodId;
        this.content = content;
        this.moodReplyIdId = moodReplyIdId;
        this.coverUid = coverUid;
    }
}
