/*
 * Receives WeChat's answer after a payment request, turns it into a simple result code and posts
 * it on the app's event bus for whichever screen listens under the pay-result tag. The activity
 * has no layout of its own and closes as soon as a response arrives, whatever its kind.
 */
package com.solvaren.ouyi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solvaren.ouyi.app.EventBusTag;
import com.solvaren.ouyi.app.ShareConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * 微信支付结果回调，转成PayActivity的结果码：1 成功，0 取消，-1 失败
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK needs the app's registered WeChat key to read the intent it sends back.
        api = WXAPIFactory.createWXAPI(this, ShareConfig.WECHAT_SHARE_KEY);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is already running the new intent arrives here, so it is handled the
        // same way as in onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other kinds are not posted, but the activity still finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int result;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                result = 1;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                result = 0;
            } else {
                // Every error code other than success and user cancel counts as failure.
                result = -1;
            }
            EventBus.getDefault().post(result, EventBusTag.TAG_PAY_RESULT);
        }
        finish();
    }
}
