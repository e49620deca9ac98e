/*
 * Receives the result of a WeChat payment. onCreate and onNewIntent hand the intent to a WeChat
 * API object created with the pay app id, which calls back onReq or onResp. Only pay responses
 * show a toast, and on success they also post the "vip_give" event. Every callback then finishes
 * the activity.
 */
package com.veltavo.tianbing.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * The activity WeChat opens with the result of a payment started by CreateOrPayOrderUtils:
 * errCode 0 is paid (the "vip_give" event, as for Alipay), anything else is unpaid.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.WEIXIN_PAY_APPID);
        // handleIntent returns false when the intent carries nothing it can handle, and the
        // activity then closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the latest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.show("支付成功");
                // The event is posted with an empty payload under the "vip_give" tag, so
                // subscribers go by the tag alone.
                EventBus.getDefault().post("", "vip_give");
            } else {
                ToastUtils.show("支付未完成");
            }
        }
        finish();
    }
}
