// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): a message's sending state.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending, success, fail
}
