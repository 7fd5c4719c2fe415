/*
 * Holds mate-selection criteria as public fields and has no explicit constructor. memberId is
 * filled from SPManager.getUid() when the object is created, and the rest stay 0 or null until the
 * caller sets them. domicile is the only String among the criteria.
 */
package com.solvaren.ouyi.bean.request;

import com.solvaren.ouyi.utils.SPManager;

public class UpdateMateSelectionBody {

    /**
     * memberId : 41
     * dicMaritalStatus : 0
     * dicEducation : 0
     * dicMonthlyIncome : 0
     * dicHouseStatus : 0
     * dicChildStatus : 0
     * domicile : 0
     * dicAgeRange : 0
     * dicHeightRange : 0
     */

    public int memberId= SPManager.getUid();
    public int dicMaritalStatus;
    public int dicEducation;
    public int dicMonthlyIncome;
    public int dicHouseStatus;
    public int dicChildStatus;
    public String domicile;
    public int dicAgeRange;
    public int dicHeightRange;

}
