/*
 * A single Retrofit call that posts a GetPayInfoBody and returns an Observable of BaseBean holding
 * a PayInfoBean for buying a rank.
 */
package com.solvaren.ouyi.api;

import com.solvaren.ouyi.bean.PayInfoBean;
import com.solvaren.ouyi.bean.request.GetPayInfoBody;
import com.solvaren.ouyi.network.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayService {
    @POST("payRankOrder/getMemberRank")
    Observable<BaseBean<PayInfoBean>> getPayInfoBuyCircleMember(@Body GetPayInfoBody body);

}
