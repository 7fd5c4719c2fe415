/*
 * Pairs a memberId with a list of phone strings. The constructor keeps the caller's list reference
 * itself, so later changes to that list show here.
 */
package com.solvaren.ouyi.bean.request;

import java.util.List;

public class ImportFriendsByPhoneBody {
    /**
     * memberId : 0
     * phoneList : [""]
     */

    public int memberId;
    public List<String> phoneList;

    public ImportFriendsByPhoneBody(int memberId, List<String> phoneList) {
        this.memberId = memberId;
        this.phoneList = phoneList;
    }
}
