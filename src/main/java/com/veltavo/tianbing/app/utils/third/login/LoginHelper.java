/*
 * Drives third-party sign-in and account binding through the JShare SDK for Sina Weibo, QQ and
 * WeChat, then sends the SDK's token data to the app's UserService. login and bind set the shared
 * mode flag and listener, show a loading HUD and call loginByJShare, which authorizes directly or
 * first removes a stored authorization and authorizes again once the removal completes. SDK
 * callbacks are moved to the main thread, and a successful authorization flows through authAction
 * to thirdLogin or thirdBind, whose outcome reaches the OnThirdLoginListener. For QQ without a
 * valid client, login asks the server for a web auth page instead, and that result returns on the
 * event bus. init supplies the Context used by every request and the HUD, and release clears it;
 * most steps also post a diagnostic record to the server.
 */
package com.veltavo.tianbing.app.utils.third.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.utils.Logger;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.weibo.SinaWeibo;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.TryLoginEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.veltavo.tianbing.widget.webview.WebLoginActivity;
import com.google.gson.Gson;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;

/**
 * <pre>
 *     desc   : 第三方认证工具类
 * </pre>
 */
public class LoginHelper {

    private static final String TAG = "LoginHelper";
    /**
     * Set by init and cleared by release; the requests cast it to IView and getHandler casts it to
     * Activity, so it must be an Activity that implements IView. Callbacks and requests return
     * early once it is null.
     */
    private Context mContext;
    /**
     * Replaced on every login or bind call, so only the latest caller hears the result; each use
     * is null-checked because release clears it.
     */
    private OnThirdLoginListener mListener;
    /**
     * True for login and false for bind; authAction reads it to choose thirdLogin or thirdBind,
     * and it also goes into diagnostic strings.
     */
    private boolean isLogin;
    /**
     * True while the current JShare call is an authorize and false while it is a removal; it is
     * read only when building diagnostic and error messages.
     */
    private boolean isAuthorizeAction;
    /**
     * Created lazily by showLoading and reused across calls.
     */
    private HUDTool mHudTool;
    /**
     * Created lazily by getHandler for the first callback that arrives off the main thread, and
     * discarded by release.
     */
    private MyHandler myHandler;


    /**
     * Registers for event-bus delivery so qqWebLogin can receive the web login result, and keeps
     * the context used by the HUD, the handler and the requests.
     */
    public void init(Context context) {
        EventBusManager.getInstance().register(this);
        mContext = context;
    }

    /**
     * Unregisters from the event bus, hides the HUD, drops the context and listener and removes
     * pending posted callbacks, so late SDK or network results stop at their null checks.
     */
    public void release() {
        EventBusManager.getInstance().unregister(this);
        dismissLoading();
        mHudTool = null;
        mContext = null;
        mListener = null;
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
    }

    /**
     * An empty or null name throws before any state changes. Names are the short forms that
     * getPlatform maps, e.g. "qq" becomes QQ.Name.
     */
    public void login(String platformName, OnThirdLoginListener l) {
        if (TextUtils.isEmpty(platformName)) throw new NullPointerException("Platform can't be null!");
        isLogin = true;
        mListener = l;
        showLoading();

        String platform = getPlatform(platformName);
        // QQ without a usable client goes to the server web flow instead of the SDK; the start
        // record is sent only on the SDK path.
        if (QQ.Name.equals(platform) && !JShareInterface.isClientValid(QQ.Name)) {
            loginByWeb(platform, platformName);
        } else {
            recordLoginInfo(platformName, "start_click_login");
            loginByJShare(platform);
        }
    }


    /**
     * Same SDK path as login but with isLogin false, so a successful authorization ends in
     * thirdBind; QQ gets no web fallback here.
     */
    public void bind(String platformName, OnThirdLoginListener l) {
        if (TextUtils.isEmpty(platformName)) throw new NullPointerException("Platform can't be null!");
        isLogin = false;
        mListener = l;

        showLoading();
        String platform = getPlatform(platformName);
        recordLoginInfo(platformName, "start_click_bind");
        loginByJShare(platform);
    }


    /**
     * Removes the stored SDK authorization of each of the three platforms that has one, passing no
     * listener, so nothing is notified of the result.
     */
    public static void loginOut() {
        if (JShareInterface.isAuthorize(SinaWeibo.Name))
            JShareInterface.removeAuthorize(SinaWeibo.Name, null);
        if (JShareInterface.isAuthorize(Wechat.Name))
            JShareInterface.removeAuthorize(Wechat.Name, null);
        if (JShareInterface.isAuthorize(QQ.Name))
            JShareInterface.removeAuthorize(QQ.Name, null);
    }


    /**
     * The HUD is shown on the stored context, so init must have run first.
     */
    private void showLoading() {
        if (mHudTool == null) {
            mHudTool = new HUDTool();
        }
        mHudTool.showAnim(mContext);
    }

    /**
     * Does nothing if no HUD has been created yet.
     */
    private void dismissLoading() {
        if (mHudTool == null) return;
        mHudTool.dismissHUD();
    }

    /**
     * The handler is bound to the main looper; the cast makes an Activity context a precondition
     * for any callback that arrives off the main thread.
     */
    private Handler getHandler() {
        if (myHandler == null) {
            myHandler = new MyHandler((Activity) mContext);
        }
        return myHandler;
    }

    /**
     * Looper.myLooper returns null on threads without a looper, so such threads count as off the
     * main thread.
     */
    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Maps the caller's short names to JShare platform names; any other name yields an empty
     * string.
     */
    private String getPlatform(String platformName) {
        String platform = "";
        switch (platformName) {
            case "sina":
                platform = SinaWeibo.Name;
                break;
            case "qq":
                platform = QQ.Name;
                break;
            case "weixin":
                platform = Wechat.Name;
                break;
        }
        return platform;
    }

    /**
     * Inverse of getPlatform, giving the short type sent to the server, e.g. Wechat.Name gives
     * "weixin"; any other platform gives "unknown".
     */
    private String getPlatformType(Platform platform) {
        String type = "unknown";
        if (TextUtils.equals(platform.getName(), Wechat.Name)) {
            type = "weixin";
        } else if (TextUtils.equals(platform.getName(), QQ.Name)) {
            type = "qq";
        } else if (TextUtils.equals(platform.getName(), SinaWeibo.Name)) {
            type = "sina";
        }
        return type;
    }

    /**
     * Display name for user-facing messages, with a fallback text for other platforms.
     */
    private String getPlatformName(Platform platform) {
        String name = "未知平台";
        if (TextUtils.equals(platform.getName(), QQ.Name)) {
            name = "QQ";
        } else if (TextUtils.equals(platform.getName(), Wechat.Name)) {
            name = "微信";
        } else if (TextUtils.equals(platform.getName(), SinaWeibo.Name)) {
            name = "微博";
        }
        return name;
    }


    /**
     * QQ网页授权登录
     */
    private void loginByWeb(String platform, String platformName) {
        // Asks the server for a QQ web auth page; tryLogin falls back to the SDK if none comes
        // back.
        tryLogin(platform, platformName, "web_login");
    }

    /**
     * 尝试登录第三方
     */
    private void loginByJShare(String platform) {
        // When an authorization is already stored it is removed first, and processAuthOnComplete
        // calls authorize once the removal reports action 7, so the token comes from a new
        // authorization rather than a stored one.
        if (!JShareInterface.isAuthorize(platform)) {
            isAuthorizeAction = true;
            JShareInterface.authorize(platform, getAuthListener());
        } else {
            isAuthorizeAction = false;
            JShareInterface.removeAuthorize(platform, getAuthListener());
        }
    }

    /**
     * 记录登录结果
     */
    private void recordLoginInfo(String platformType, String info) {
        // Posts a diagnostic record of type and info through the trylogin endpoint; both outcomes
        // are only logged, so failures here never reach the listener.
        if (mContext == null) return;

        Map<String, Object> map = new HashMap<>();
        map.put("type", platformType);
        map.put("info", info);
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager().obtainRetrofitService(UserService.class)
                .trylogin(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers((IView) mContext))
                .subscribe(new ErrorHandleSubscriber<TryLoginEntity>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(TryLoginEntity baseResponse) {
                        Logger.dd(TAG, "recordLoginInfo - onNext");
                    }

                    @Override
                    public void onError(Throwable t) {
                        Logger.dd(TAG, "recordLoginInfo - onError");
                    }
                });

    }


    /**
     * 第三方登陆尝试
     */
    private void tryLogin(final String platform, final String platformType, String info) {
        // Uses the same trylogin endpoint as recordLoginInfo, but reads a QQ auth page URL from
        // the reply.
        if (mContext == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("type", platformType);
        map.put("info", info);
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager().obtainRetrofitService(UserService.class)
                .trylogin(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers((IView) mContext))
                .subscribe(new ErrorHandleSubscriber<TryLoginEntity>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(TryLoginEntity baseResponse) {
                        // Only a successful reply with data and a non-empty URL hides the HUD and
                        // opens the web login page; the result then comes back through qqWebLogin.
                        if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                            String url = baseResponse.getData().getQq_auth_page();
                            if (!TextUtils.isEmpty(url)) {
                                dismissLoading();
                                WebLoginActivity.start(mContext, url, "QQ登录");
                                return;
                            }
                        }
                        // Any other reply is recorded and the flow falls back to the SDK, as
                        // onError does for a failed request.
                        recordLoginInfo(platformType, "recordLoginInfo:success,throwable:url is empty");
                        loginByJShare(platform);
                    }

                    @Override
                    public void onError(Throwable t) {
                        recordLoginInfo(platformType, "recordLoginInfo:failed,throwable:" + t.getMessage());
                        loginByJShare(platform);
                    }
                });

    }

    /**
     * Each call returns a new listener; all three callbacks stop once release has cleared the
     * context, and otherwise run their handler on the main thread, either directly or through a
     * posted runnable.
     */
    private AuthListener getAuthListener() {
        return new AuthListener() {
            @Override
            public void onComplete(Platform platform, int action, BaseResponseInfo data) {
                if (mContext == null) return;
                Logger.dd(TAG, "onComplete:" + platform + ",action:" + action + ",data:" + data);
                if (isMainThread()) {
                    processAuthOnComplete(platform, action, data);
                } else {
                    getHandler().post(() -> processAuthOnComplete(platform, action, data));
                }
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                if (mContext == null) return;
                Logger.dd(TAG, "onError:" + platform + ",action:" + action + ",error:" + error);
                if (isMainThread()) {
                    processAuthOnError(platform, action, errorCode, error);
                } else {
                    getHandler().post(() -> processAuthOnError(platform, action, errorCode, error));
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
                if (mContext == null) return;
                Logger.dd(TAG, "onCancel:" + platform + ",action:" + action);
                if (isMainThread()) {
                    processAuthOnCancel(platform, action);
                } else {
                    getHandler().post(() -> processAuthOnCancel(platform, action));
                }
            }
        };
    }

    // action 1: 授权, action 7: 删除授权
    private void processAuthOnComplete(Platform platform, int action, BaseResponseInfo data) {
        // toastMsg is only written to the log at the end; user-facing messages go through the
        // listener.
        String toastMsg;
        switch (action) {
            case 1:
                // 授权成功
                if (data instanceof AccessTokenInfo) {
                    // Example: a WeChat token whose original JSON is
                    // {"openid":"o","access_token":"t"} gives {type=weixin, openid=o,
                    // access_token=t}, which thirdLogin or thirdBind sends. putAll runs after the
                    // type is set, so a "type" key in the SDK's JSON replaces it, and authAction
                    // reads whichever remains. Gson parses numeric values in a raw HashMap as
                    // Double.
                    String authInfo = data.getOriginData();
                    toastMsg = "授权成功：" + data.toString();

                    HashMap<String, Object> authInfoMap = new HashMap<>();
                    authInfoMap.put("type", getPlatformType(platform));
                    authInfoMap.putAll(new Gson().fromJson(authInfo, HashMap.class));
                    authAction(authInfoMap, (String) authInfoMap.get("type"));
                } else {
                    // 授权信息异常
                    toastMsg = "授权失败：授权信息异常";
                    // Authorization reported success without token data, so the flow ends as an
                    // error: the HUD is hidden and the listener, crash reporter and server record
                    // are all told.
                    dismissLoading();
                    if (mListener != null) {
                        mListener.onError(new IllegalArgumentException("授权失败：授权信息异常"), "授权失败：授权信息异常");
                    }
                    CrashReport.postCatchedException(new IllegalArgumentException("授权失败：授权信息异常"));
                    recordLoginInfo(getPlatformType(platform), "action:" + action + ",isLogin:" + isLogin + ",isAuthorizeAction:"
                            + isAuthorizeAction + ",errorMsg:授权失败：授权信息异常");
                }
                break;
            case 7:
                // 删除授权成功
                toastMsg = "删除授权成功";
                // Second half of the re-authorize cycle started by loginByJShare; the HUD stays up
                // until the new authorization's callback.
                isAuthorizeAction = true;
                JShareInterface.authorize(platform.getName(), getAuthListener());
                break;
            default:
                // 未知错误
                toastMsg = "未知错误1(" + action + "|" + isLogin + "|" + isAuthorizeAction + ")";
                // Any other action code ends the flow as an error, with the action and both flags
                // in the message.
                dismissLoading();
                if (mListener != null) {
                    mListener.onError(new IllegalArgumentException(toastMsg), toastMsg);
                }
                CrashReport.postCatchedException(new IllegalArgumentException(toastMsg));
                recordLoginInfo(getPlatformType(platform), "action:" + action + ",isLogin:" + isLogin + ",isAuthorizeAction:" + isAuthorizeAction);
                break;
        }
        // 收到回调
        Logger.dd(TAG, "toastMsg:" + toastMsg);

    }

    /**
     * Every action ends the flow here: the message depends on the action and, for an authorize, on
     * the error code; then the HUD is hidden and the listener, crash reporter and server record
     * all get it.
     */
    private void processAuthOnError(Platform platform, int action, int errorCode, Throwable error) {
        String toastMsg;
        switch (action) {
            case 1:
                // 授权失败
                String name = getPlatformName(platform);
                // Two codes have dedicated messages naming the platform; any other code is shown
                // in parentheses, e.g. code 123 on QQ gives the QQ name, the failure text and
                // (123).
                switch (errorCode) {
                    case 40009:
                        toastMsg = "当前未安装" + name + " ,请先安装" + name + "或选择其他登录方式";
                        break;
                    case 40010:
                        toastMsg = "未完成初始化，请关掉APP重试(" + name + ")";
                        break;
                    default:
                        toastMsg = name + "授权失败(" + errorCode + ")";
                        break;
                }
                break;
            case 7:
                // 删除授权失败
                toastMsg = "删除授权失败(" + errorCode + ")";
                break;
            default:
                // 未知错误
                toastMsg = "未知错误2(" + action + "|" + isLogin + "|" + isAuthorizeAction + ")";
                break;
        }
        dismissLoading();
        if (mListener != null) {
            mListener.onError(error, toastMsg);
        }
        CrashReport.postCatchedException(new Exception(toastMsg, error));
        recordLoginInfo(getPlatformType(platform), "action:" + action + ",errorCode:" + errorCode + ",isLogin:" + isLogin + ",isAuthorizeAction:"
                + isAuthorizeAction + ",throwable:" + error.getMessage());
        // 收到回调
        Logger.dd(TAG, "toastMsg:" + toastMsg);

    }

    /**
     * A cancel of either an authorize or a removal ends the flow through listener onCancel, and is
     * still reported to the crash reporter and server like an error.
     */
    private void processAuthOnCancel(Platform platform, int action) {
        String name = getPlatformName(platform);
        String toastMsg;
        switch (action) {
            case 1:
                toastMsg = "你取消了" + name + "的授权";
                break;
            case 7:
                toastMsg = "你取消了" + name + "的删除授权";
                break;
            default:
                toastMsg = "你取消了" + name + "的未知授权";
                break;
        }
        dismissLoading();
        if (mListener != null) {
            mListener.onCancel(toastMsg);
        }
        CrashReport.postCatchedException(new Exception(toastMsg + "  action:" + action));
        recordLoginInfo(getPlatformType(platform), "action:" + action + ",isLogin:" + isLogin + ",isAuthorizeAction:" + isAuthorizeAction);
        // 收到回调
        Logger.dd(TAG, "toastMsg:" + toastMsg);
    }


    /**
     * isLogin was fixed by the login or bind call that began this flow.
     */
    private void authAction(Map<String, Object> map, final String authType) {
        if (isLogin) {
            thirdLogin(map, authType);
        } else {
            thirdBind(map, authType);
        }
    }

    /**
     * Sends the auth map to the third-party login endpoint and hands the returned entity to the
     * listener.
     */
    private void thirdLogin(Map<String, Object> map, final String authType) {
        if (mContext == null) return;
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager().obtainRetrofitService(UserService.class)
                .thirdLogin(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers((IView) mContext))
                .subscribe(new ErrorHandleSubscriber<LoginInfoEntity>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(LoginInfoEntity loginInfoEntity) {
                        // A null data field from the server is reported to the listener as an
                        // error.
                        LoginInfoEntity entity = loginInfoEntity.getData();
                        if (entity == null) {
                            dismissLoading();
                            if (mListener != null) {
                                mListener.onError(new IllegalStateException("登录失败"), "登录失败");
                            }
                            recordLoginInfo(authType, "third_login:" + authType + ",data is null");
                            return;
                        }
                        // The entity is tagged with the short platform type so the caller knows
                        // which provider signed in; the success path sends no diagnostic record.
                        entity.setLogintype(authType);
                        dismissLoading();
                        if (mListener != null) {
                            mListener.onComplete(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        //弹出失败信息
                        dismissLoading();
                        if (mListener != null) {
                            mListener.onError(t, t.getMessage());
                        }
                        recordLoginInfo(authType, "third_login:" + authType + ",throwable:" + t.getMessage());
                    }
                });
    }

    /**
     * Sends the auth map to the bind endpoint; a reply without success is passed on as an error
     * carrying the server's message.
     */
    private void thirdBind(Map<String, Object> map, final String authType) {
        if (mContext == null) return;
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager().obtainRetrofitService(UserService.class)
                .bindThird(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers((IView) mContext))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse userinfo) {
                        dismissLoading();
                        // A refused bind is reported to the listener as an error with the
                        // server's message.
                        if (!userinfo.isSuccess()) {
                            if (mListener != null) {
                                mListener.onError(new IllegalStateException(userinfo.getEm()), userinfo.getEm());
                            }
                            recordLoginInfo(authType, "third_bind:" + authType + ",em:" + userinfo.getEm());
                            return;
                        }
                        // A successful bind carries no entity, so listeners must accept
                        // onComplete(null).
                        if (mListener != null) {
                            mListener.onComplete(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissLoading();
                        if (mListener != null) {
                            mListener.onError(t, t.getMessage());
                        }
                        recordLoginInfo(authType, "third_bind:" + authType + ",throwable:" + t.getMessage());
                    }
                });
    }

    /**
     * Receives the web login result posted under this tag. The first check catches a null or empty
     * id and the trimmed check a whitespace-only one; a blank id only shows a toast, and the
     * listener is not called. A valid result is tagged "qq", like an SDK login.
     */
    @Subscriber(tag = "qq_web_login")
    void qqWebLogin(LoginInfoEntity entity) {
        if (TextUtils.isEmpty(entity.getSessionid()) || TextUtils.isEmpty(entity.getSessionid().trim())) {
            ToastUtils.show("QQ网页登录失败，请尝试其它登录方式");
            return;
        }

        if (mListener != null) {
            entity.setLogintype("qq");
            mListener.onComplete(entity);
            Logger.dd(TAG, "qqWebLogin:" + entity);
        }
    }

    /**
     * Runs posted SDK callbacks on the main looper, and holds the Activity only through a
     * WeakReference, exposed by getActivityReference.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            super(Looper.getMainLooper());
            mActivityReference = new WeakReference<>(activity);
        }

        public WeakReference<Activity> getActivityReference() {
            return mActivityReference;
        }
    }


}
