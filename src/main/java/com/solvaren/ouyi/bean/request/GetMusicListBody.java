/*
 * Holds a member id, limit and offset paging and a music name filter, in the order the constructor
 * takes them.
 */
package com.solvaren.ouyi.bean.request;

public class GetMusicListBody {
    /**
     * 会员ID
     */
    public int memberId;

    /**
     * 每页结果数量
     */
    public int limit;

    /**
     * 每页偏移量
     */
    public int offset;

    /**
     * 音乐名称
     */
    public String musicName;

    public GetMusicListBody(int memberId, int limit, int offset, String musicName) {
        this.memberId = memberId;
        this.limit = limit;
        this.offset = offset;
        this.musicName = musicName;
    }
}
