package com.solvaren.ouyi.app;

public interface EmptyConfig {

    /* NO_PUBLISH_MEDIA --【发布】-|- 您还没有户外作品
     * NO_LIKE_MEDIA  --【喜欢】-|- 您还没有喜欢的户外作品-*/

    /*1.NO_PUBLISH_MEDIA没有户外作品  2.NO_LIKE_MEDIA没有喜欢的户外作品
      3.NO_FOLLOW没有关注的户外作品  4，NO_MOOD没有动态信息
      5.NO_CIRCLE没有加入圈子  6,NO_ORDER 没有任何订单
      7,没有关注我的人  8,没有搜索结果  9.没有你的小视频
      10.暂无圈子活动  11 NO_BLACK_LIST 黑名单什么都没有
      12 NO_LIKE_ME 喜欢我的那些
      13 没有艾特我的
      14 暂无互相关注
    */


    int NO_PUBLISH_MEDIA = 1;
    /**
     * Values 1 to 14 follow the numbered list above. A new case takes the next unused number.
     */
    int NO_LIKE_MEDIA = 2;
    int NO_FOLLOW = 3;
    int NO_MOOD = 4;
    int NO_CIRCLE = 5;
    int NO_ORDER = 6;
    int NO_FOLLOW_ME = 7;
    int NO_SEARCH_RESULT = 8;
    int NO_VIDEO_GONE = 9;
    int NO_CIRCLE_ACT = 10;
    int NO_BLACK_LIST = 11;
    int NO_LIKE_ME = 12;
    int NO_AT_ME = 13;
    /**
     * The trailing underscore is part of the name, so callers must spell it that way.
     */
    int NO_MUTUAL_FOLLOW_ = 14;
}
