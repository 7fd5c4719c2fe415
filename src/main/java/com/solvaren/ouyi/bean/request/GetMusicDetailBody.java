/*
 * Pairs a member id with a music id, both set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class GetMusicDetailBody {
    /**
     * 会员Id
     */
    public int memberId;

    /**
     * 音乐Id
     */
    public int musicId;

    public GetMusicDetailBody(int memberId, int musicId) {
        this.memberId = memberId;
        this.musicId = musicId;
    }
}
