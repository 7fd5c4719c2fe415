/*
 * Wraps dicHobby in a nested basicInfo object, with memberId taken from SPManager.getUid().
 * dicHobby is one string of comma-joined codes, as the sample shows.
 */
package com.solvaren.ouyi.bean.request;

import com.solvaren.ouyi.utils.SPManager;

public class UpdateUserHobbyBody {

    /**
     * memberId : 31
     * basicInfo : {"dicHobby":"2,3,7,8,9,5"}
     */

    private int memberId= SPManager.getUid();
    public BasicInfoBean basicInfo;

    public static class BasicInfoBean {
        /**
         * dicHobby : 2,3,7,8,9,5
         */

        public String dicHobby;

    }
}
