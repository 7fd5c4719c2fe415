/*
 * Runs one payment through WeChat, Alipay or UnionPay and returns the outcome to its caller as the
 * activity result. start puts a payment type and a PayInfoBean into the intent, and initialize
 * reads them back and dispatches on the type: 1 goes to wxPay, 2 to aliPay and 3 to startUnionPay.
 * Each channel reports back by its own route. WeChat answers with an EventBus event on tag
 * TAG_PAY_RESULT, Alipay through an RxJava callback on the main thread, and UnionPay through
 * onActivityResult. Every handled outcome ends in setResultAndFinish, which sets RESULT_OK or
 * RESULT_CANCELED and closes the screen.
 */
package com.solvaren.ouyi.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.PayInfoBean;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class PayActivity extends BaseActivity {
    /**
     * SelectPayTypeActivity passes these request codes to start and compares them in its own
     * onActivityResult to decide what happens after a payment.
     */
    public static final int REQUEST_CODE_buyCircleMember = 4438, REQUEST_CODE_buyQuickOrder_find = 4451;
    public static final int REQUEST_CODE_buyOrder_order=4452;

    private int payType;
    private PayInfoBean payInfoBean;


    /**
     * The caller's onActivityResult receives RESULT_OK or RESULT_CANCELED under REQUESTCODE once
     * setResultAndFinish runs, so the extras keys "type" and "data" must match what initialize
     * reads.
     */
    public static void start(Activity activity, int payType, PayInfoBean payInfoBean, int REQUESTCODE) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("type", payType);
        intent.putExtra("data", payInfoBean);
        activity.startActivityForResult(intent, REQUESTCODE);
    }

    /**
     * Fragment variant: the result goes to the fragment's onActivityResult instead of an
     * activity's.
     */
    public static void start(Fragment activity, int payType, PayInfoBean payInfoBean, int REQUESTCODE) {
        Intent intent = new Intent(activity.getContext(), PayActivity.class);
        intent.putExtra("type", payType);
        intent.putExtra("data", payInfoBean);
        activity.startActivityForResult(intent, REQUESTCODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initialize() {
        payType = getIntent().getIntExtra("type", 0);
        payInfoBean = getIntent().getParcelableExtra("data");
        L.d("payType" + payType);
        // Without payment data the screen closes with no result set, and Android delivers that to
        // the caller as RESULT_CANCELED.
        if (payInfoBean == null) {
            finish();
            return;
        }
        // A missing type defaults to 0, and 0 matches no case, so the screen then stays open with
        // no payment started.
        switch (payType) {

            case 1:
                wxPay(payInfoBean.getWxParam());
                break;
            case 2:
                aliPay(payInfoBean.getAliParam());
                break;
            case 3:
                startUnionPay(payInfoBean.getYlParam());
                break;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    /**
     * Every channel leaves through here. The caller sees RESULT_OK only when ok is true, and both
     * failure and cancel map to RESULT_CANCELED.
     */
    private void setResultAndFinish(boolean ok) {
        if (ok) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /***********************微信支付开始***********************/

    public void wxPay(PayInfoBean.WxPayInfoBean wxParam) {
        // A null parameter returns without finishing, so the screen stays open with no payment in
        // progress.
        if (wxParam == null)
            return;
        // The SDK hands the request to the WeChat app. The outcome does not come back as a return
        // value; it arrives later as the TAG_PAY_RESULT event.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Every field, including sign, is copied from the server response as received, and none of
        // them is computed here.
        PayReq request = new PayReq();
        request.appId = wxParam.getAppid();
        request.partnerId = wxParam.getPartnerid();
        request.prepayId = wxParam.getPrepayid();
        request.packageValue = wxParam.getPackageValue();
        request.nonceStr = wxParam.getNoncestr();
        request.timeStamp = wxParam.getTimestamp();
        request.sign = wxParam.getSign();
        msgApi.sendReq(request);
    }

    /**
     * Receives the WeChat outcome posted on this tag: 1 counts as success, 0 as cancel and -1 as
     * failure. Any other code is ignored and the screen stays open.
     */
    @Subscriber(tag = "TAG_PAY_RESULT")
    public void weixinPayResult(int errCode) {
        switch (errCode) {

            case 1: // 成功
                ToastUtil.s("支付成功");
                setResultAndFinish(true);
                break;
            case 0: // 用户取消
                ToastUtil.s("取消支付");
                setResultAndFinish(false);
                break;
            case -1:
                ToastUtil.s("支付失败");
                setResultAndFinish(false);
                break;
        }
    }

    /***********************微信支付结束***********************/

    /***********************支付宝支付开始***********************/
    private void aliPay(String aliParam) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result is
        // handled on the main thread, where the toast and finish take place.
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) {
                Map<String, String> map = new PayTask(PayActivity.this).payV2(aliParam, true);
                // Emits nothing if the subscriber was disposed while the payment was running.
                if (!emitter.isDisposed()) {
                    emitter.onNext(map);
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payResultMap -> {
                    // The raw result map is wrapped in PayResult, and only its result status
                    // decides the outcome below.
                    PayResult mAliPayResult = new PayResult(payResultMap);
                    L.i(mAliPayResult.toString());
                    mAliPayResult.getResult();
                    String resultStatus = mAliPayResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        setResultAndFinish(true);
                        ToastUtil.s("支付成功");
                    } else {
                        // 6001 is reported as a cancel. Every status other than 9000 and 6001 is
                        // reported as a failure, and both cases return RESULT_CANCELED.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            setResultAndFinish(false);
                            ToastUtil.s("支付取消");
                        } else {
                            setResultAndFinish(false);
                            ToastUtil.s("支付失败");
                        }
                    }
                });
    }
    /***********************支付宝支付结束***********************/

    /***********************银联支付开始***********************/
    private final String mMode = "01";


    /**
     * yMParam is passed to the UnionPay plugin as the transaction number, together with mMode, and
     * the plugin's outcome comes back through onActivityResult.
     */
    public void startUnionPay(String yMParam) {
        String tn = yMParam;
        UPPayAssistEx.startPay(getActivity(), null, null, tn, mMode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // msg stays empty when pay_result holds none of the three known words, and in that case
        // the screen stays open.
        String msg = "";
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent returns early without finishing, so the screen stays open.
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        // The match ignores case, so "SUCCESS" and "success" both take this branch.
        if (str.equalsIgnoreCase("success")) {
            verify(data);
            msg = "支付成功！";
            ToastUtil.s("支付成功");
            setResultAndFinish(true);
        } else if (str.equalsIgnoreCase("fail")) {
            setResultAndFinish(false);
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            setResultAndFinish(false);
            msg = "取消支付";
        }
        ToastUtil.s(msg);
    }

    /**
     * When result_data is present, reads its sign and data fields as JSON. A parse error is
     * swallowed, and the method returns true on every path.
     */
    private boolean verify(Intent data) {
        if (data.hasExtra("result_data")) {
            String result = data.getExtras().getString("result_data");
            try {
                JSONObject resultJson = new JSONObject(result);
                resultJson.getString("sign");
                resultJson.getString("data");
            } catch (JSONException ignored) {
            }
        }

        return true;
    }


    /***********************银联支付结束***********************/


}
