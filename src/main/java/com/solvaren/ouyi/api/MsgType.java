package com.solvaren.ouyi.api;

public interface MsgType {
    //系统通知
    int system = 0;
    //私信
    int chat = 1;
    //点赞
    int media_like = 2;
    //评论
    int media_comment = 3;
    //关注用户
    int follow_user = 4;
    //活动邀约
    int invite = 5;
    //@
    int at_me = 6;

}
