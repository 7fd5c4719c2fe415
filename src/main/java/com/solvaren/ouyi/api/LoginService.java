/*
 * Retrofit declarations for account endpoints: registering, the login variants, verification
 * codes, password reset and change, and binding a phone after third-party login. Each method sends
 * its argument as the serialized POST body and returns an RxJava Observable of BaseBean around the
 * payload, and Retrofit sends the request only when that Observable is subscribed. Login and
 * registration yield a UserBean; the others yield a String.
 */
package com.solvaren.ouyi.api;

import com.solvaren.ouyi.bean.UserBean;
import com.solvaren.ouyi.bean.request.BindPhoneBody;
import com.solvaren.ouyi.bean.request.CheckVerifyCodeBody;
import com.solvaren.ouyi.bean.request.ForgetPwdBody;
import com.solvaren.ouyi.bean.request.GetVerifyCodeBody;
import com.solvaren.ouyi.bean.request.PwdLoginBody;
import com.solvaren.ouyi.bean.request.RegisterBody;
import com.solvaren.ouyi.bean.request.ThirdPartyLoginBody;
import com.solvaren.ouyi.bean.request.UpdatePwdBody;
import com.solvaren.ouyi.bean.request.VerifyCodeLoginBody;
import com.solvaren.ouyi.network.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {
    @POST("login/appEnroll")
    Observable<BaseBean<UserBean>> register(@Body RegisterBody body);
    @POST("login/appLogin")
    Observable<BaseBean<UserBean>> pwdLogin(@Body PwdLoginBody body);

    @POST("login/getCaptcha")
    Observable<BaseBean<String>> getVerifyCode(@Body GetVerifyCodeBody body);

    /**
     * Posts to the same path as pwdLogin and thirdPartyLogin; only the body class differs among
     * the three.
     */
    @POST("login/appLogin")
    Observable<BaseBean<UserBean>> verifyCodeLogin(@Body VerifyCodeLoginBody body);

    @POST("login/appLogin")
    Observable<BaseBean<UserBean>> thirdPartyLogin(@Body ThirdPartyLoginBody body);

    @POST("login/checkCaptcha")
    Observable<BaseBean<String>> checkVerifyCode(@Body CheckVerifyCodeBody body);

    @POST("login/resetPassword")
    Observable<BaseBean<String>> forgetPwd(@Body ForgetPwdBody body);

    @POST("login/fistLoginByOther")
    Observable<BaseBean<UserBean>> bindPhone(@Body BindPhoneBody body);

    @POST("login/updatePwd")
    Observable<BaseBean<String>> updatePwd(@Body UpdatePwdBody body);
}
