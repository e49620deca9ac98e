/*
 * Handles phone login by verification code: requesting a text or voice code, and logging in with
 * it. doLogin sends the area code, phone and code. On success it starts getUserInfo with the
 * returned sweetid and then hands the login result to the view, so the view gets that result
 * whether or not the user info request later succeeds. getUserInfo reads the raw response body and
 * picks the entry keyed by that id from its data object. It saves that entry both in UserManager
 * and through UserManager.saveUserInfoSp.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.VerifyCodeLoginContract;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.json.JSONObject;

@ActivityScope
public class VerifyCodeLoginPresenter
        extends BasePresenter<VerifyCodeLoginContract.Model, VerifyCodeLoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Used only to map the user info JSON text to UserInfoEntity.
     */
    @Inject
    Gson gson;

    @Inject
    public VerifyCodeLoginPresenter(VerifyCodeLoginContract.Model model,
                                    VerifyCodeLoginContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Sends type "login_code", while requestVerifyCode sends type "login" for the same area code
     * and phone.
     */
    public void doLogin(final String areaCode, final String phoneNumber, final String verifyCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("area_code", areaCode);
        map.put("phone", phoneNumber);
        map.put("verify_code", verifyCode);
        map.put("type", "login_code");
        mModel.doLogin(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(LoginInfoEntity result) {
                        //登录成功，获取用户信息
                        getUserInfo(result.getData().getSweetid());
                        mRootView.doLoginResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Uses applySchedulers without the loading variant and has no onError override, so request
     * failures go only to the default error handling.
     */
    private void getUserInfo(final String sweetId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("remoteids", sweetId);
        mModel.getUserInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody result) {
                        // A failure in any step is caught and only printed, for example when data
                        // has no key equal to sweetId. The steps after the failing one are
                        // skipped, and the login result already given to the view is unaffected.
                        try {
                            HashMap<String, String> map = GlobalUtils.dealFuckData(result.string());
                            // The request asked for the single id sweetId, so the data object is
                            // read by that key. The entry is kept as a string so the same text can
                            // be both parsed by gson and stored by saveUserInfoSp.
                            String userListStr = new JSONObject(map.get("data")).getString(sweetId);
                            UserInfoEntity userInfoEntity = gson.fromJson(userListStr, UserInfoEntity.class);
                            UserManager.getInstance().saveUserInfo(userInfoEntity);
                            UserManager.saveUserInfoSp(userListStr, sweetId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Hands the response to the view's getVerifyCode; errors go only to the default handler.
     */
    public void requestVerifyCode(String mAreaCode, String mPhoneNumber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("area_code", mAreaCode);
        map.put("phone", mPhoneNumber);
        map.put("type", "login");
        mModel.requestVerifyCode(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                        .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                            @Override
                            public void onNext(BaseResponse result) {
                                mRootView.getVerifyCode(result);
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        });
    }

    /**
     * The caller chooses type, unlike requestVerifyCode, which fixes it to "login". The empty
     * onNext means a successful response produces no callback to the view.
     */
    public void getVoiceCode(String area_code, String phone, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("area_code", area_code);
        map.put("phone", phone);
        map.put("type", type);
        mModel.getVoiceCode(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }
}
