/*
 * Holds the passiveUid, a list of reason ids, free-text content and newsImgList as one string. The
 * constructor takes its arguments in a different order from the field declarations.
 */
package com.solvaren.ouyi.bean.request;

import java.util.List;

public class ReportUserBody {

    /**
     * passiveUid : 57
     * dicReasonList : [1,2,2]
     * content : 11
     */

    public int passiveUid;
    public String content, newsImgList;
    public List<Integer> dicReasonList;

    public ReportUserBody(int passiveUid, List<Integer> dicReasonList, String content, String newsImgList) {
        this.passiveUid = passiveUid;
        this.dicReasonList = dicReasonList;
        this.content = content;
        this.newsImgList = newsImgList;
    }
}
