/*
 * Wraps one mediaId in a package-private field with no getter, set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class PlayCountBody {

    public PlayCountBody(int mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * mediaId : 31
     */

    int mediaId;
}
