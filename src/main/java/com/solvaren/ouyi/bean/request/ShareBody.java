/*
 * Has the same shape as LikeMediaBody, with memberId, mediaId and mediaType, but defines no named
 * constants for mediaType. The constructor copies all three.
 */
package com.solvaren.ouyi.bean.request;

public class ShareBody {

    /**
     * memberId : 54
     * mediaId : 31
     * mediaType : 0
     */

    public int memberId;
    public int mediaId;
    public int mediaType;

    public ShareBody(int memberId, int mediaId, int mediaType) {
        this.memberId = memberId;
        this.mediaId = mediaId;
        this.mediaType = mediaType;
    }
}
