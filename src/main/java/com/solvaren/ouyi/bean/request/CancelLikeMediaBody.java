/*
 * Holds a like cancellation: the member, the media, its publisher and the media type, whose codes
 * are TYPE_VIDEO and TYPE_AD.
 */
package com.solvaren.ouyi.bean.request;

public class CancelLikeMediaBody {
    /**
     * 用户id
     */
    public int memberId;

    /**
     * 类型 0视频、1广告
     */
    public int mediaType;

    /**
     * 媒体id
     */
    public int mediaId;

    /**
     * 媒体发布者id
     */
    public int releaseMemberId;

    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AD = 1;

    /**
     * mediaType is the last argument, not second as in the fields, so callers must match this
     * order.
     */
    public CancelLikeMediaBody(int memberId, int mediaId, int releaseMemberId, int mediaType) {
        this.memberId = memberId;
        this.mediaId = mediaId;
        this.releaseMemberId = releaseMemberId;
        this.mediaType = mediaType;
    }
}
