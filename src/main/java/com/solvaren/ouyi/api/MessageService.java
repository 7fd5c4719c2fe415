/*
 * Retrofit declarations for messaging: the like/comment list, system messages, checking whether a
 * private message may be sent, sending it, and the mutual-follow contact list. Each method posts
 * its body object and returns an Observable of BaseBean that Retrofit requests on subscription.
 */
package com.solvaren.ouyi.api;

import com.solvaren.ouyi.bean.ContactsBean;
import com.solvaren.ouyi.bean.MessageBean;
import com.solvaren.ouyi.bean.SendMsgCheckBean;
import com.solvaren.ouyi.bean.SystemMsgBean;
import com.solvaren.ouyi.bean.request.CheckSendMsgBody;
import com.solvaren.ouyi.bean.request.GetContractsBody;
import com.solvaren.ouyi.bean.request.GetMsgListBody;
import com.solvaren.ouyi.bean.request.PageBody;
import com.solvaren.ouyi.bean.request.SendMsgBody;
import com.solvaren.ouyi.network.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageService {

    @POST("myNews/getMyFabulous")
    Observable<BaseBean<List<MessageBean>>> getMessageList(@Body GetMsgListBody body);

    /**
     * Takes a plain PageBody and yields one SystemMsgBean, not a list, unlike getMessageList.
     */
    @POST("myNews/getSysAndHelperMsg")
    Observable<BaseBean<SystemMsgBean>> getSystemMsg(@Body PageBody body);

    @POST("memberSendChat/checkIsRelation")
    Observable<BaseBean<SendMsgCheckBean>> checkSendMsg(@Body CheckSendMsgBody body);

    @POST("memberSendChat/addSendMsg")
    Observable<BaseBean<String>> sendMsg(@Body SendMsgBody body);

    @POST("memberRelation/getMutualConcern")
    Observable<BaseBean<ContactsBean>> getContacts(@Body GetContractsBody body);
}
