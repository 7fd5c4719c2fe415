/*
 * Retrofit declarations for orders: purchase records, quick orders (listing, rating, deleting,
 * paying), and membership rank orders. Each method posts its body and returns an Observable of
 * BaseBean, and the pay-info methods yield a PayInfoBean. Every method except
 * getClassRoomOrderPayInfo has a fixed path.
 */
package com.solvaren.ouyi.api;

import com.solvaren.ouyi.bean.ClassRoomOrderBean;
import com.solvaren.ouyi.bean.MemberOrderBean;
import com.solvaren.ouyi.bean.OrderBean;
import com.solvaren.ouyi.bean.PayInfoBean;
import com.solvaren.ouyi.bean.request.DeleteClassRoomOrderBody;
import com.solvaren.ouyi.bean.request.DeleteMemberOrderBody;
import com.solvaren.ouyi.bean.request.DeleteQuickOrderBody;
import com.solvaren.ouyi.bean.request.EvaluateQuickOrderBody;
import com.solvaren.ouyi.bean.request.GetClassRoomActOrderPayInfoBody;
import com.solvaren.ouyi.bean.request.GetClassRoomOrderBody;
import com.solvaren.ouyi.bean.request.GetMemberOrderBody;
import com.solvaren.ouyi.bean.request.GetMemberOrderPayInfoBody;
import com.solvaren.ouyi.bean.request.GetQuickOrderBody;
import com.solvaren.ouyi.bean.request.OrderPayBody;
import com.solvaren.ouyi.network.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface OrderService {
    @POST("purchaseRecord/getPurchaseRecord")
    Observable<BaseBean<List<ClassRoomOrderBean>>> getClassRoomOrder(@Body GetClassRoomOrderBody body);

    @POST
    Observable<BaseBean<PayInfoBean>> getClassRoomOrderPayInfo(@Url String url, @Body GetClassRoomActOrderPayInfoBody body);

    @POST("purchaseRecord/delPurchaseRecord")
    Observable<BaseBean<String>> deleteClassRoomOrder(@Body DeleteClassRoomOrderBody body);

    @POST("findMasterOrder/getFindMasterOrder")
    Observable<BaseBean<List<OrderBean>>> getQuickOrder(@Body GetQuickOrderBody body);

    @POST("findMasterOrder/addEvaluate")
    Observable<BaseBean<String>> evaluateQuickOrder(@Body EvaluateQuickOrderBody body);

    @POST("findMasterOrder/deleteFindMasterOrder")
    Observable<BaseBean<String>> deleteQuickOrder(@Body DeleteQuickOrderBody body);

    @POST("findOrder/againFindOrder")
    Observable<BaseBean<PayInfoBean>> orderPay(@Body OrderPayBody body);

    @POST("memberRankOrder/findRankOrderList")
    Observable<BaseBean<List<MemberOrderBean>>> getMemberOrder(@Body GetMemberOrderBody body);

    /**
     * Named deleteMemberOrder but posts to memberRankOrder/closeOrder, the same path as
     * HostUrl.HOST_closeMemberOrder.
     */
    @POST("memberRankOrder/closeOrder")
    Observable<BaseBean<String>> deleteMemberOrder(@Body DeleteMemberOrderBody body);

    @POST("payRankOrder/getMemberRankAgain")
    Observable<BaseBean<PayInfoBean>> getMemberOrderPayInfo(@Body GetMemberOrderPayInfoBody body);
}
