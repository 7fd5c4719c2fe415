/*
 * Holds the member id, music library id and music name given to the constructor, as public fields.
 */
package com.solvaren.ouyi.bean.request;

public class CollectMusicBody {

    public int memberId;

    public int musicLibraryId;

    public String musicName;

    public CollectMusicBody(int memberId, int musicLibraryId, String musicName) {
        this.memberId = memberId;
        this.musicLibraryId = musicLibraryId;
        this.musicName = musicName;
    }
}
