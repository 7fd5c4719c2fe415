/*
 * Holds a set of matching preferences as seven pairs of fields, each pair being an int id and a
 * String under the same dic name, plus a separate domicile string. It has only getters and setters
 * and does no lookups or checks.
 */
package com.solvaren.ouyi.bean;

/**
 * Not Parcelable or Serializable, so it cannot be put into an Intent or Bundle as it stands.
 */
public class MateSelectionBean {
    /**
     * Each id reads 0 until it is set. Nothing ties an id to its matching String, so setting
     * dicAgeRangeId leaves dicAgeRange unchanged, and the two can disagree until both are set.
     */
    private int dicAgeRangeId;
    private int dicHeightRangeId;
    private int dicEducationId;
    private int dicMonthlyIncomeId;
    private int dicMaritalStatusId;
    private int dicChildStatusId;
    private int dicHouseStatusId;

    /**
     * The String halves default to null, not to an empty string, so code that reads them before a
     * setter runs has to handle null.
     */
    private String dicAgeRange;
    private String dicHeightRange;
    private String dicEducation;
    private String dicMonthlyIncome;
    private String dicMaritalStatus;
    private String dicChildStatus;
    private String dicHouseStatus;

    /**
     * Unlike the seven dic fields above, domicile has no id partner.
     */
    private String domicile;

    public int getDicAgeRangeId() {
        return dicAgeRangeId;
    }

    /**
     * Each setter stores the value as given, with no range check and no check against any list of
     * ids.
     */
    public void setDicAgeRangeId(int dicAgeRangeId) {
        this.dicAgeRangeId = dicAgeRangeId;
    }


    public int getDicHeightRangeId() {
        return dicHeightRangeId;
    }

    public void setDicHeightRangeId(int dicHeightRangeId) {
        this.dicHeightRangeId = dicHeightRangeId;
    }

    public int getDicEducationId() {
        return dicEducationId;
    }

    public void setDicEducationId(int dicEducationId) {
        this.dicEducationId = dicEducationId;
    }

    public int getDicMonthlyIncomeId() {
        return dicMonthlyIncomeId;
    }

    public void setDicMonthlyIncomeId(int dicMonthlyIncomeId) {
        this.dicMonthlyIncomeId = dicMonthlyIncomeId;
    }

    public int getDicMaritalStatusId() {
        return dicMaritalStatusId;
    }

    public void setDicMaritalStatusId(int dicMaritalStatusId) {
        this.dicMaritalStatusId = dicMaritalStatusId;
    }

    public int getDicChildStatusId() {
        return dicChildStatusId;
    }

    public void setDicChildStatusId(int dicChildStatusId) {
        this.dicChildStatusId = dicChildStatusId;
    }

    public int getDicHouseStatusId() {
        return dicHouseStatusId;
    }

    public void setDicHouseStatusId(int dicHouseStatusId) {
        this.dicHouseStatusId = dicHouseStatusId;
    }

    public String getDicAgeRange() {
        return dicAgeRange;
    }

    public void setDicAgeRange(String dicAgeRange) {
        this.dicAgeRange = dicAgeRange;
    }

    public String getDicHeightRange() {
        return dicHeightRange;
    }

    public void setDicHeightRange(String dicHeightRange) {
        this.dicHeightRange = dicHeightRange;
    }

    public String getDicEducation() {
        return dicEducation;
    }

    public void setDicEducation(String dicEducation) {
        this.dicEducation = dicEducation;
    }

    public String getDicMonthlyIncome() {
        return dicMonthlyIncome;
    }

    public void setDicMonthlyIncome(String dicMonthlyIncome) {
        this.dicMonthlyIncome = dicMonthlyIncome;
    }

    public String getDicMaritalStatus() {
        return dicMaritalStatus;
    }

    public void setDicMaritalStatus(String dicMaritalStatus) {
        this.dicMaritalStatus = dicMaritalStatus;
    }

    public String getDicChildStatus() {
        return dicChildStatus;
    }

    public void setDicChildStatus(String dicChildStatus) {
        this.dicChildStatus = dicChildStatus;
    }

    public String getDicHouseStatus() {
        return dicHouseStatus;
    }

    public void setDicHouseStatus(String dicHouseStatus) {
        this.dicHouseStatus = dicHouseStatus;
    }

    public String getDomicile() {
        return domicile;
    }

    public void setDomicile(String domicile) {
        this.domicile = domicile;
    }
}
