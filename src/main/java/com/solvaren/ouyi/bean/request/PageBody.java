/*
 * Holds pageSize and pageNum. The constructor takes the size first and the number second.
 */
package com.solvaren.ouyi.bean.request;

public class PageBody {


    public PageBody(int size, int num) {
        this.pageSize = size;
        this.pageNum = num;
    }

    /**
     * pageSize : 15
     * pageNum : 0
     */


    public int pageSize, pageNum;

}
