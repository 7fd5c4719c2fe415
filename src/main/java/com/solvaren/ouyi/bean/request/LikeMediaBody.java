/*
 * Holds memberId, mediaId and mediaType. The four constants give the mediaType values: 0 and 1 for
 * like and share, and 2 and 3 for their ad forms. The constructor doesn't check mediaType against
 * them.
 */
package com.solvaren.ouyi.bean.request;

public class LikeMediaBody {

    public static final int TYPE_LIKE = 0;
    public static final int TYPE_SHARE = 1;
    public static final int TYPE_AD_LIKE = 2;
    public static final int TYPE_AD_SHARE = 3;

    /**
     * memberId : 54
     * mediaId : 31
     * mediaType : 0
     */

    public int memberId;
    public int mediaId;
    public int mediaType;

    public LikeMediaBody(int memberId, int mediaId, int mediaType) {
        this.memberId = memberId;
        this.mediaId = mediaId;
        this.mediaType = mediaType;
    }
}
