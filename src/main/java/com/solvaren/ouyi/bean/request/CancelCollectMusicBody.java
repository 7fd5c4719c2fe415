/*
 * Holds the member id and music library id given to its constructor, as public fields.
 */
package com.solvaren.ouyi.bean.request;

public class CancelCollectMusicBody {

    public int memberId;

    public int musicLibraryId;

    public CancelCollectMusicBody(int memberId, int musicLibraryId) {
        this.memberId = memberId;
        this.musicLibraryId = musicLibraryId;
    }
}
