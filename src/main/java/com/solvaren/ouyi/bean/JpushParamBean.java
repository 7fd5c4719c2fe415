/*
 * Public string fields holding identifiers, with no behavior or validation.
 */
package com.solvaren.ouyi.bean;

public class JpushParamBean {
    public String memberId;
    public String circleActivityId;
    public String classProjListId;
    public String offlineClassListId;

}
