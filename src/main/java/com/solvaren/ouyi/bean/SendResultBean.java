/*
 * Holds one int telling whether a send succeeded; a new instance reads 0.
 */
package com.solvaren.ouyi.bean;

public class SendResultBean {
    //是否发送成功:0=否,1=是
    private int isSendDone;

    public int getIsSendDone() {
        return isSendDone;
    }

    public void setIsSendDone(int isSendDone) {
        this.isSendDone = isSendDone;
    }
}
