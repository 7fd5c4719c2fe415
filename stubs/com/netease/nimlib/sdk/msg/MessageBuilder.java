// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): makes messages to send or to save.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new NimCore.Message(sessionId, sessionType, MsgTypeEnum.text, text, 0);
    }

    /** Its text is set afterwards with setContent. */
    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return new NimCore.Message(sessionId, sessionType, MsgTypeEnum.tip, null, 0);
    }

    /** An anchor for MsgService.queryMessageListEx at the given time. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new NimCore.Message(sessionId, sessionType, MsgTypeEnum.text, null, time);
    }
}
