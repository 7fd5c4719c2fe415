/*
 * Fetches an upload token string for the file host from the API server through one Retrofit POST.
 */
package com.solvaren.ouyi.api;

import com.solvaren.ouyi.bean.request.GetQiNiuTokenBody;
import com.solvaren.ouyi.network.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface QiNiuService {
    @POST("qiniu/getToken")
    Observable<BaseBean<String>> getQiNiuToken(@Body GetQiNiuTokenBody body);
}
