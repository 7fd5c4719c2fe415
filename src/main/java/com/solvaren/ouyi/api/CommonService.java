package com.solvaren.ouyi.api;

import com.solvaren.ouyi.bean.CarBean;
import com.solvaren.ouyi.bean.CodeDesBean;
import com.solvaren.ouyi.bean.RegionBean;
import com.solvaren.ouyi.bean.request.GetCartBody;
import com.solvaren.ouyi.bean.request.GetCodeDesBody;
import com.solvaren.ouyi.bean.request.GetRegionsBody;
import com.solvaren.ouyi.network.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonService {
    @POST("dic/findAllRegion")
    Observable<BaseBean<List<RegionBean>>> getAllRegions(@Body GetRegionsBody body);

    @POST("dic/findDicCarByPid")
    Observable<BaseBean<List<CarBean>>> getAllCarts(@Body GetCartBody body);

    @POST("dic/findDicByCode")
    Observable<BaseBean<CodeDesBean>> getCodeDes(@Body GetCodeDesBody body);
}
