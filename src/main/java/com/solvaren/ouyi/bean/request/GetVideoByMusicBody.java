/*
 * Holds a memberId, a musicId and a limit/offset pair for paging, all copied unchanged from the
 * constructor arguments.
 */
package com.solvaren.ouyi.bean.request;

public class GetVideoByMusicBody {
    public int memberId;
    public int musicId;
    public int limit;
    public int offset;

    public GetVideoByMusicBody(int memberId, int musicId, int limit, int offset) {
        this.memberId = memberId;
        this.musicId = musicId;
        this.limit = limit;
        this.offset = offset;
    }
}
