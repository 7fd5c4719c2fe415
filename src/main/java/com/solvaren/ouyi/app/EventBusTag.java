/*
 * String tags that identify EventBus events, which screens post and subscribe to in order to
 * refresh data or navigate.
 */
package com.solvaren.ouyi.app;

/**
 * EventBus TAG tag参数
 */
public interface EventBusTag {

    String TAG_REFRESH_LIKE_VIDEO = "TAG_REFRESH_LIKE_VIDEO";

    String TAG_REFRESH_FOLLOW = "TAG_REFRESH_FOLLOW";


    /**
     * Some values differ in case from their constant names, such as TAG_Refresh_User. Posters and
     * subscribers match on the value string, so always use the constants.
     */
    String TAG_REFRESH_USER = "TAG_Refresh_User";

    String TAG_UPDATE_USERINFO = "TAG_UPDATE_USERINFO";

    String TAG_BUY_MEMBER = "TAG_Buy_Member";

    String TAG_GO_USERINFO = "TAG_GO_USERINFO";

    String TAG_ORDER_REFRESH = "TAG_ORDER_REFRESH";

    String TAG_MEMBER_ORDER_REFRESH = "TAG_MEMBER_ORDER_REFRESH";

    String TAG_UNREAD_COUNT = "TAG_UNREAD_COUNT";


    String TAG_REFRESH_MUSIC = "TAG_refresh_music";


    String TAG_PAY_RESULT = "TAG_PAY_RESULT";

    /**
     * 加入或退出圈子
     */
    String TAG_JOIN_OR_QUIT_CIRCLE = "TAG_Join_Or_Quit_Circle";

    /**
     * 跳转到圈子主页
     */
    String TAG_GO_CIRCLE_PAGE = "TAG_GO_CIRCLE_PAGE";
}
