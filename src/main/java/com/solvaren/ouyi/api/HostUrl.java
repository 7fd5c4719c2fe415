/*
 * Server addresses and endpoint paths for the app's HTTP API, kept as interface constants that are
 * implicitly public static final. IS_TEST picks one of two hosts when the code is compiled, and
 * HOST_URL appends the API root "ouyi/app/" to that host. Most other strings are relative paths
 * with no leading slash, grouped by feature under their original headings, and the JPush entries
 * are String.format templates. The Retrofit services in this package repeat the same paths as
 * literal annotation values instead of referring to these constants, so a path changed here has to
 * be changed in the matching @POST as well.
 */
package com.solvaren.ouyi.api;

/**
 * Holds only constants, so callers read them as HostUrl.NAME or implement the interface to use the
 * names unqualified. Because they are compile-time constants, Java inlines them into every class
 * that uses them, so a change here, IS_TEST included, only takes effect once those classes are
 * recompiled.
 */
public interface HostUrl {

    //设置服务器串码 true 测试服务器 false正式服务器
    boolean IS_TEST = false;


    /**
     * Both host strings end in a slash, and that is what lets HOST_URL and the relative paths be
     * joined by plain concatenation; without it "example" and "ouyi" would run together.
     */
    String HOST_TEST = "http://www.prec.sample-host.example/";

    /**
     * This is the value HOST_RELEASE takes while IS_TEST is false.
     */
    String HOST_OUYI = "http://www.app.sample-host.example/";//正式
    //判断是否是测试服务器
    String HOST_RELEASE = IS_TEST ? HOST_TEST : HOST_OUYI;


    String HOST_URL = HOST_RELEASE + "ouyi/app/";


    //文件服务器没有测试
    String FILE_HOST_URL = "http://www.qiniu.sample-host.example/";

    //login模块--------------------------------------------------------------

    //注册
    String HOST_register = "login/appEnroll";
    //登录
    String HOST_appLogin = "login/appLogin";
    //第三方登陆
    String HOST_bindPhone = "login/fistLoginByOther";
    //忘记密码 验证手机号
    String HOST_checkCaptcha = "login/checkCaptcha";
    //忘记密码 修改密码
    String HOST_resetPassword = "login/resetPassword";
    //修改密码
    String HOST_updatePwd = "login/updatePwd";
    //退出登录
    String HOST_logout = "login/logout";
    //获取验证码
    String HOST_getCaptcha = "login/getCaptcha";


//------------homePage模块---------------------------------------------------
    //播放次数
    String HOST_playCount = "homePage/addMediaPlayCount";
    //首页信息
    String HOST_homePage = "homePage/goHomePage";


    //顶部分享数据
    String HOST_shareInfo = "shareInfo/getShareInfoById";
    //展示分享 用户是否关注
    String HOST_checkMsg = "memberSendChat/checkIsRelation";
    //展示分享 关注
    String HOST_addCircle = "circleActivity/addCircleMember";
    //展示分享 退出关注
    String HOST_QuitCircle = "circleActivity/deleteCircleMember";
    // 展示页 展示人信息
    String HOST_userVideos = "circleActivity/getMediaByCirIdAndMemId";
    // 展示信息点赞
    String HOST_like = "sharefabulous/appFabulous";
    //展示信息取消点赞
    String HOST_cancelLike = "sharefabulous/deleteFabulous";


    //最多查看模块
    String HOST_getMediaByCircle = "media/getMediaByCircle";
    //视频信息
    String HOST_getVideoByMusic = "media/getBackGroundMusic";


    //关注模块
    String HOST_CircleDetail = "circleActivity/getMediaByCirIdAndMemId";
    //关注模块查询关注列表
    String HOST_followMeUsers = "memberRelation/getRelationMeInfo";
    //关注取消关注接口
    String HOST_followUser = "memberRelation/addRelationMeInfo";
    //关注查询关注的列表
    String HOST_followMedia = "memberRelation/getMyRelationInfo";
    //用户关注的成员排名
    String HOST_memberRights = "circleActivity/findRankInfoById";
    //查询互相关注列表
    String HOST_getContract = "memberRelation/getMutualConcern";
    //联系人查询成员信息
    String HOST_getMemberInfoById = "member/getMemberInfoById";

    //根据手机号导入好友
    String HOST_importFriendsByPhone = "memberRelation/selRelationByPhone";

    //同城 搜索
    String HOST_getSearchHot = "search/getSearchHot";
    //同城初始化数据
    String HOST_getNearbyMedia = "media/getNearbyMedia";


    //我的 基本资料----------------------------------------------
    //我的资料信息
    String HOST_getMemberDetailInfoById = "perfectInfo/getMemberInfoById";

    //个性化配置
    String HOST_perfectInfo = "perfectInfo/addAllPerfectInfo";
    // 基本信息编辑
    String HOST_updateMateSelection = "perfectInfo/addAllPerfectInfo";
    //根据条件查询
    String HOST_getMemberByCondition = "member/getMemberByCondition";

    //择偶条件查询
    String HOST_getMateSelection = "mateSelection/getMateSelection";

    //我的资料模块筛选
    String HOST_findAllCart = "dic/findDicCarByPid";
    /**
     * Further lookups under the same dic/ prefix as HOST_findAllCart, listed under the same
     * screening heading.
     */
    String HOST_findAllRegion = "dic/findAllRegion";
    String HOST_findDicByCode = "dic/findDicByCode";
    String HOST_findRegionByPid = "dic/findRegionByPid";

    //预约
    String HOST_sendAppointment = "aboutHer/sendAppointment";

    //举报
    String HOST_reportUser = "report/toReport";

    /*--------------发布接口--------------*/
    //查询所有可用贴音
    String HOST_getMusicLibrary = "musicLibrary/getMusicLibrary";
    //查询参与活动
    String HOST_getAllActivity = "circleActivity/getAllActivity";
    // 获取活动/圈子关注人
    String HOST_getMemberRelation = "memberRelation/getMemberRelation";
    //获取可见度
    String HOST_wocanLook = "media/getMediaType";
    //获取七牛云上传token
    String HOST_getToken = "qiniu/getToken";
    //发布
    String HOST_publishMedia = "media/addMedia";


    /*----------------我的模块------------------*/
    //修改手机号
    String HOST_updatePhone = "memberMy/updatePhone";
    //关于APP
    String HOST_aboutApp = "memberMy/findAppInfoByCode";
    //绑定信息
    String HOST_getBindInfo = "memberMy/findBindingInfo";

    //我的创意、活动 圈子邀请
    //查询所有活动圈子
    String HOST_getAllCircle = "circleActivity/getAllCircle";
    //获取活动/圈子贴音
    String HOST_getMusic = "musicLibrary/getMusic";
    //贴音详情
    String HOST_getMusicByid = "musicLibrary/getMusicByid";
    //添加/修改活动圈子数据
    String HOST_addCircleInfo = "circleActivity/addCircleInfo";
    //查询活动/圈子详情
    String HOST_getChallenge = "circleActivity/getActivityById";
    //查询自己发布的活动圈子
    String HOST_getMyAllCircle = "circleActivity/getMyAllCircle";
    //查询参与的活动圈子
    String HOST_getMyCircleActivity = "circleActivity/getMyCircleActivity";

    //反馈
    String HOST_feedback = "memberMy/toAdvise";
    //第三方绑定
    String HOST_bindingAccount = "memberMy/bindingAccount";
    //第三方解绑定
    String HOST_cancelBinding = "memberMy/memberMy/cancelBinding";
    //查询黑名单
    String HOST_getMyPullBlack = "memberRelation/getMyPullBlack";
    //移除黑名单
    String HOST_removeMyPullBlack = "memberRelation/removeMyPullBlack";

    //个人信息私信 查看是否匹配
    String HOST_checkInfo = "aboutHer/checkInfo";
    //个人信息私信 提交
    String HOST_sendMsg = "memberSendChat/addSendMsg";
    //我的贴音 收藏 取消收藏
    String HOST_getMyMusic = "musicLibrary/getMyMusic";
    /**
     * These two paths are the ones MusicService.collectionMusic and cancelCollectMusic post to, so
     * collecting and removing a track are separate endpoints, not one toggle.
     */
    String HOST_collection_music = "musicLibrary/addMusic";
    String HOST_deleteMusic = "musicLibrary/deleteMusic";

    //活动分享
    String HOST_getMyLikeMedia = "media/getMyLikeMedia";
    /**
     * Shares the sharefabulous/ prefix with HOST_like and HOST_cancelLike.
     */
    String HOST_appShare = "sharefabulous/appShare";


    //动态
    String HOST_publishMood = "mood/publishMood";
    /**
     * Each mood path here matches one MoodService method. Some constant names differ from their
     * paths: HOST_getMyMood holds "mood/findMyMood", and HOST_delReplyMood backs
     * MoodService.delMood. Search by path string, not by name.
     */
    String HOST_getMyMood = "mood/findMyMood";
    String HOST_getAllMood = "mood/findAllMood";
    String HOST_praiseMood = "mood/praiseMood";
    String HOST_replyMood = "mood/replyMood";
    String HOST_getAllReplyMood = "mood/findReplyMood";
    String HOST_delReplyMood = "mood/delReplyMood";


    //救急通
    String HOST_getQuickOrder = "findMasterOrder/getFindMasterOrder";
    /**
     * Match OrderService.deleteQuickOrder and evaluateQuickOrder, which sit beside getQuickOrder
     * under findMasterOrder/.
     */
    String HOST_deleteQuickOrder = "findMasterOrder/deleteFindMasterOrder";
    String HOST_evaluateQuickOrder = "findMasterOrder/addEvaluate";
    //订单 付款
    String HOST_getOrderPayInfo = "findOrder/againFindOrder";


    //购买记录
    String HOST_classRoomOrder = "purchaseRecord/getPurchaseRecord";
    String HOST_delClassRoomOrder = "purchaseRecord/delPurchaseRecord";
    String HOST_getOnlineActPayInfo = "openClassOrder/againOpenClass";
    String HOST_getOfflineClassRoomPayInfo = "offlineClassOrder/againOfflineClass";
    String HOST_getOfflineActPayInfo = "circleActivityOrder/againCircleActivity";

    //模块间跳转
    String HOST_JPush_open_classroom = "ouyi/openClass-details.html?classProjListId=%s&memberId=%s";//线上课程
    /**
     * Each template takes two %s values in order, an item id and then the member id.
     * String.format("ouyi/openClass-details.html?classProjListId=%s&memberId=%s", "12", "34")
     * yields "ouyi/openClass-details.html?classProjListId=12&memberId=34". Format does no URL
     * encoding, so ids must already be safe in a query string.
     */
    String HOST_JPush_offline_classroom = "ouyi/offline-class-activity-details.html?offlineClassListId=%s&memberId=%s";//线下课程
    String HOST_JPush_offline_act = "ouyi/offline-circle-activity-details.html?circleActivityId=%s&memberId=%s";//线下活动


    //购买权限
    String HOST_getPayInfoBuyCircleMember = "payRankOrder/getMemberRank";

    //会员权限订单相关
    String HOST_getMemberOrder = "memberRankOrder/findRankOrderList";
    /**
     * Back OrderService.deleteMemberOrder and getMemberOrderPayInfo. The close-order path sits
     * under memberRankOrder/, while the pay-info path sits under payRankOrder/ like
     * HOST_getPayInfoBuyCircleMember.
     */
    String HOST_closeMemberOrder = "memberRankOrder/closeOrder";
    String HOST_getMemberOrderPayInfo = "payRankOrder/getMemberRankAgain";

    //系统消息 点赞 评论
    String HOST_getSystemMsg = "myNews/getSysAndHelperMsg";
    /**
     * HOST_getMessage holds "myNews/getMyFabulous", the path MessageService.getMessageList posts
     * to. HOST_getSystemMsg matches MessageService.getSystemMsg.
     */
    String HOST_getMessage = "myNews/getMyFabulous";

}
