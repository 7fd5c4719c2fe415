/*
 * Retrofit declarations for the settings screens: changing the phone number, app info, third-party
 * binding status, binding and unbinding, feedback, and the blacklist. Each method posts its body
 * object and returns an Observable of BaseBean that is requested on subscription; getBindInfo is
 * the only one without a body.
 */
package com.solvaren.ouyi.api;

import com.solvaren.ouyi.bean.BindInfoBean;
import com.solvaren.ouyi.bean.FollowUserBean;
import com.solvaren.ouyi.bean.request.BindingAccountBody;
import com.solvaren.ouyi.bean.request.CancelBindingBody;
import com.solvaren.ouyi.bean.request.FeedbackBody;
import com.solvaren.ouyi.bean.request.GetMyPullBlackBody;
import com.solvaren.ouyi.bean.request.RemoveMyPullBlackBody;
import com.solvaren.ouyi.bean.request.UpdatePhoneBody;
import com.solvaren.ouyi.bean.request.getAppInfoBody;
import com.solvaren.ouyi.network.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SettingService {
    @POST("memberMy/updatePhone")
    Observable<BaseBean<String>> updatePhone(@Body UpdatePhoneBody body);

    @POST("memberMy/findAppInfoByCode")
    Observable<BaseBean<String>> aboutApp(@Body getAppInfoBody body);

    @POST("memberMy/findBindingInfo")
    Observable<BaseBean<BindInfoBean>> getBindInfo();

    @POST("memberMy/toAdvise")
    Observable<BaseBean<String>> feedback(@Body FeedbackBody body);
    @POST("memberMy/bindingAccount")
    Observable<BaseBean<String>> bindingAccount(@Body BindingAccountBody body);

    /**
     * This path has memberMy/ twice, exactly as HostUrl.HOST_cancelBinding does; both strings have
     * to stay identical if either changes.
     */
    @POST("memberMy/memberMy/cancelBinding")
    Observable<BaseBean<String>> cancelBinding(@Body CancelBindingBody body);

    @POST("memberRelation/getMyPullBlack")
    Observable<BaseBean<List<FollowUserBean>>> getMyPullBlack(@Body GetMyPullBlackBody body);

    @POST("memberRelation/removeMyPullBlack")
    Observable<BaseBean<String>> removeMyPullBlack(@Body RemoveMyPullBlackBody body);
}
