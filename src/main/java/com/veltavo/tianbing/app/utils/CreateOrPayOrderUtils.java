/*
 * Drives a purchase in two network steps and then hands off to a payment app. createOrder or
 * createOrderForDessert shows the shared loading HUD and posts the product (plus gift fields for
 * the second) to the order endpoint, and the returned order id goes to payOrder with the channel
 * string. payOrder hides the HUD and, on a background executor, either runs the Alipay SDK or
 * builds a WeChat PayReq in weixinpay. The Alipay result comes back through mHandler as an
 * SDK_PAY_FLAG message. All calls go through the single instance from getInstance, whose HUD and
 * handler they share.
 */
package com.veltavo.tianbing.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.entity.CreateOrderEntity;
import com.veltavo.tianbing.mvp.entity.PayOrderEntity;
import com.veltavo.tianbing.mvp.model.api.service.TransactionService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zxy.tiny.core.CompressExecutor;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class CreateOrPayOrderUtils {
    /**
     * Message code that tags Alipay results sent from the worker thread to mHandler; handleMessage
     * ignores any other code.
     */
    public static final int SDK_PAY_FLAG = 100;
    /**
     * Created lazily by showLoading and then reused; the static show and hide helpers always go
     * through getInstance, so every order flow shares this one HUD.
     */
    public HUDTool mAnimHUD;
    /**
     * Replaced with a new WeChat API object on each weixinpay call that gets past the proof check.
     */
    public IWXAPI api;

    /**
     * volatile makes the double-checked locking in getInstance see a fully constructed object from
     * any thread.
     */
    public volatile static CreateOrPayOrderUtils instance;

    public static CreateOrPayOrderUtils getInstance() {
        // The first null check avoids locking once the instance exists; the second, inside the
        // lock, stops two threads that both saw null from each constructing one.
        if (instance == null) {
            synchronized (CreateOrPayOrderUtils.class) {
                if (instance == null) {
                    instance = new CreateOrPayOrderUtils();
                }
            }
        }
        return instance;
    }


    /*创建订单 */
    public void createOrder(Activity context,String productid,String type) {
        // The HUD stays up across both requests; it is hidden in payOrder's callbacks, or in this
        // method's callbacks when the order step fails or returns no data.
        showLoading(context);
        Map<String, Object> map = new HashMap<>();
        // Only the product id is sent; type is not part of the order request and is carried on to
        // payOrder as the channel.
        map.put("productid", productid);
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager();
        RxErrorHandler mErrorHandler = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
        // The order request is chained: a successful onNext calls payOrder with the returned order
        // id and the same type, so in this flow payment starts only after an order exists.
        repositoryManager.obtainRetrofitService(TransactionService.class).createOrder(GlobalUtils.generateJson(map))
                .compose(RxUtils.applyIOSchedulers()).subscribe(new ErrorHandleSubscriber<CreateOrderEntity>(mErrorHandler) {
                                                                    @Override
                                                                    public void onNext(CreateOrderEntity addNotificationEntityBaseResponse) {
                                                                        // A null response or null data calls hideLoading,
                                                                        // so the loading HUD is dismissed.
                                                                        if (addNotificationEntityBaseResponse != null && addNotificationEntityBaseResponse.getData() != null) {
                                                                            payOrder(context,addNotificationEntityBaseResponse.getData().getOrderid(),type);
                                                                        } else {
                                                                            hideLoading();
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable t) {
                                                                        // super.onError passes the failure to the app-wide
                                                                        // RxErrorHandler before the HUD is dismissed.
                                                                        super.onError(t);
                                                                        hideLoading();
                                                                    }
                                                                }
                );
    }

    /*创建订单 */
    public void createOrderForDessert(Activity context, String productid,String give,String give_with_message,String type) {
        showLoading(context);
        Map<String, Object> map = new HashMap<>();
        // Same endpoint as createOrder, with the two give fields added; all three values go in as
        // given.
        map.put("productid", productid);
        map.put("give", give);
        map.put("give_with_message", give_with_message);
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager();
        RxErrorHandler mErrorHandler = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
        repositoryManager.obtainRetrofitService(TransactionService.class).createOrder(GlobalUtils.generateJson(map))
                .compose(RxUtils.applyIOSchedulers()).subscribe(new ErrorHandleSubscriber<CreateOrderEntity>(mErrorHandler) {
                                                                    @Override
                                                                    public void onNext(CreateOrderEntity addNotificationEntityBaseResponse) {
                                                                        // As in createOrder, an empty reply hides the HUD.
                                                                        if (addNotificationEntityBaseResponse != null && addNotificationEntityBaseResponse.getData() != null) {
                                                                            payOrder(context,addNotificationEntityBaseResponse.getData().getOrderid(),type);
                                                                        } else {
                                                                            hideLoading();
                                                                        }
                                                                    }
                                                                    @Override
                                                                    public void onError(Throwable t) {
                                                                        super.onError(t);
                                                                        hideLoading();
                                                                    }
                                                                }
                );
    }

    /*支付订单 */
    public void payOrder(Activity context, String orderId,String type) {
        // When reached from createOrder the HUD is still showing; when called directly nothing
        // here shows it, but the callbacks still hide it.
        Map<String, Object> map = new HashMap<>();
        map.put("orderid", orderId);
        // type is sent as the channel, but the channel in the reply, not this argument, decides
        // which payment SDK runs below.
        map.put("channel", type);
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager();
        RxErrorHandler mErrorHandler = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
        repositoryManager.obtainRetrofitService(TransactionService.class).payOrder(GlobalUtils.generateJson(map))
                .compose(RxUtils.applyIOSchedulers()).subscribe(new ErrorHandleSubscriber<PayOrderEntity>(mErrorHandler) {
                                                                    @Override
                                                                    public void onNext(PayOrderEntity addNotificationEntityBaseResponse) {
                                                                        // The HUD is hidden as soon as any reply arrives,
                                                                        // before the payment app opens, and also when the
                                                                        // reply has no data.
                                                                        hideLoading();
                                                                        if (addNotificationEntityBaseResponse != null && addNotificationEntityBaseResponse.getData() != null) {
                                                                            // Payment moves to the CompressExecutor thread so
                                                                            // the blocking Alipay payV2 call and the WeChat
                                                                            // setup do not run on the thread delivering onNext.
                                                                            // A channel other than alipay or weixin does
                                                                            // nothing.
                                                                            CompressExecutor.getExecutor().execute(() -> {
                                                                                if("alipay".equals(addNotificationEntityBaseResponse.getData().getChannel())){
                                                                                    PayTask alipay = new PayTask(context);
                                                                                    Map<String, String> result = alipay.payV2(addNotificationEntityBaseResponse.getData().getAlipay_pay_proof(), true);
                                                                                    // The result map is wrapped in an SDK_PAY_FLAG
                                                                                    // message and sent to mHandler, so the toasts are
                                                                                    // shown on the handler's thread, not on this worker
                                                                                    // thread.
                                                                                    Message msg = new Message();
                                                                                    msg.what = SDK_PAY_FLAG;
                                                                                    msg.obj = result;
                                                                                    mHandler.sendMessage(msg);
                                                                                }else if("weixin".equals(addNotificationEntityBaseResponse.getData().getChannel())){
                                                                                    // weixinpay only sends the request; no payment
                                                                                    // result comes back through this class, so no
                                                                                    // success toast is shown for WeChat here.
                                                                                    weixinpay(context,addNotificationEntityBaseResponse.getData());
                                                                                }
                                                                            });
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable t) {
                                                                        super.onError(t);
                                                                        t.printStackTrace();
                                                                        hideLoading();
                                                                    }
                                                                }
                );
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" takes the success branch: it toasts and posts an empty
                    // string under the "vip_give" tag for EventBus subscribers. Any other status
                    // shows the not-completed toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                        EventBus.getDefault().post("", "vip_give");
                    } else {
                        ToastUtils.show("支付未完成");
                    }
                    break;
                }
            }
        }
    };

    private void weixinpay(Context context, PayOrderEntity addNotificationEntityBaseResponse) {
        // With no WeChat proof in the reply the method returns silently; the HUD was already
        // hidden in onNext, so the user sees no message.
        if(addNotificationEntityBaseResponse.getWeixin_pay_proof()==null){
            return;
        }
        api = WXAPIFactory.createWXAPI(context, Constants.WEIXIN_PAY_APPID);
        // If WeChat is not installed, no request is sent and the user sees the not-completed
        // toast.
        if (api.isWXAppInstalled()) {
            PayReq req = new PayReq();
            // Every PayReq field is copied from the proof in the reply; none is computed here.
            req.appId = addNotificationEntityBaseResponse.getWeixin_pay_proof().getAppid();
            req.partnerId = addNotificationEntityBaseResponse.getWeixin_pay_proof().getPartnerid();
            req.prepayId = addNotificationEntityBaseResponse.getWeixin_pay_proof().getPrepayid();
            req.nonceStr = addNotificationEntityBaseResponse.getWeixin_pay_proof().getNoncestr();
            req.timeStamp = addNotificationEntityBaseResponse.getWeixin_pay_proof().getTimestamp();
            req.packageValue = addNotificationEntityBaseResponse.getWeixin_pay_proof().getPackageX();
            req.sign = addNotificationEntityBaseResponse.getWeixin_pay_proof().getSign();
            api.sendReq(req);
        } else {
            ToastUtils.show("支付未完成");
        }
    }


    /**
     * Static so the callbacks can reach it without a reference. It creates the HUD on first use
     * and reuses it afterwards, so a second call before hideLoading acts on the same HUD object.
     */
    public static void showLoading(Context activity) {
        if (getInstance().mAnimHUD == null) {
            getInstance().mAnimHUD = new HUDTool();
        }
        getInstance().mAnimHUD.showAnim(activity, 0,false);
    }

    /**
     * Does nothing before the first showLoading, since the HUD is still null.
     */
    public static void hideLoading() {
        if (getInstance().mAnimHUD != null) {
            getInstance().mAnimHUD.dismissHUD();
        }
    }
}
