/*
 * Holds only a limit and offset pair, both copied from the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class LimitBody {
    public int limit;
    public int offset;

    public LimitBody(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }
}
