/*
 * Handles password login for its view. doLogin sends the area code, the phone number and an MD5
 * digest of the password to the model. On success it first starts getUserInfo for the returned
 * sweetid and then hands the login result to the view. getUserInfo fetches that user's profile in
 * the background, parses it and stores it through UserManager, both as an entity and via
 * saveUserInfoSp. Login failures are routed by ApiException error code to verify-code login, to an
 * offer of it, or to a toast. Both requests give mErrorHandler to their subscriber, and onDestroy
 * sets that field to null.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.component.exception.ApiException;
import com.veltavo.tianbing.mvp.contract.PasswordContract;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.ui.activity.account.VerifyCodeLoginActivity;
import com.veltavo.tianbing.widget.DialogUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.json.JSONObject;

@ActivityScope
public class PasswordPresenter extends BasePresenter<PasswordContract.Model, PasswordContract.View> {
    /**
     * Injected after construction by PasswordPresenter_MembersInjector, not through the
     * constructor; every subscriber here is built with it.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Injected the same way; only getUserInfo uses it, to map one user's JSON object onto
     * UserInfoEntity.
     */
    @Inject
    Gson gson;
    private int errorCount;

    @Inject
    public PasswordPresenter(PasswordContract.Model model, PasswordContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; a subscriber created after this point would be built
        // with a null handler.
        this.mErrorHandler = null;
    }


    public void doLogin(String mAreaCode, String mPhoneNumber, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("area_code", mAreaCode);
        map.put("phone", mPhoneNumber);
        // Only the ArmsUtils MD5 digest is sent, never the plain text; changePassword in
        // PasswordSettingPresenter hashes the same way, so the two calls must stay in step.
        map.put("password", ArmsUtils.encodeToMD5(password));
        // The fixed value login_password is placed in the JSON body that GlobalUtils.generateJson
        // builds from this map.
        map.put("type", "login_password");
        // applySchedulersWithLoading receives mRootView, so the view's loading state follows this
        // request, unlike getUserInfo, which uses plain applySchedulers.
        mModel.doLogin(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(LoginInfoEntity result) {
                        // The profile fetch is started before the view sees the result, so it is
                        // already running when doLoginResult reacts; its outcome never reaches
                        // doLoginResult.
                        getUserInfo(result.getData().getSweetid());
                        mRootView.doLoginResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so every login failure is handled only by
                        // the branches below and never reaches mErrorHandler.
                        if (t instanceof ApiException) {
                            ApiException e = (ApiException) t;
                            // -5003 goes straight to verify code login, -5002 (wrong account or password) offers it
                            if (e.getErrorCode() == -5003) {
                                // The trailing 1 is passed to VerifyCodeLoginActivity.start as
                                // given; killMyself then closes this screen, leaving the user on
                                // the verify-code screen.
                                VerifyCodeLoginActivity.start(mRootView.getActivity(), mPhoneNumber, mAreaCode, 1);
                                mRootView.killMyself();
                            } else if (e.getErrorCode() == -5002) {
                                // Unlike -5003, the switch happens only inside the dialog's click
                                // callback, so the password screen stays open until that callback
                                // runs.
                                DialogUtils.showAlertDialog(mRootView.getActivity(), "账号或密码错误", "验证码登录",
                                        (dialog, which) -> {
                                            VerifyCodeLoginActivity.start(mRootView.getActivity(), mPhoneNumber, mAreaCode, 1);
                                            mRootView.killMyself();
                                        });
                            } else {
                                // Any other API error code is shown as the exception's message in
                                // a toast.
                                ToastUtils.show(mRootView.getActivity(), t.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches one user's profile by sweetId and caches it; only doLogin's success path calls this.
     * Parsing errors are caught and printed, so a failed fetch leaves the stored profile untouched
     * and tells the view nothing.
     */
    private void getUserInfo(String sweetId) {
        HashMap<String, Object> map = new HashMap<>();
        // remoteids carries the single id; the response's data object is keyed by that same id,
        // which is why sweetId is read back below.
        map.put("remoteids", sweetId);
        mModel.getUserInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody result) {
                        try {
                            // The raw body becomes a string map whose data entry holds a JSON
                            // object keyed by user id; for example, data {"<sweetId>": {...}}
                            // yields the inner object's text as userObj.
                            HashMap<String, String> map = GlobalUtils.dealFuckData(result.string());
                            JSONObject dataObj = new JSONObject(map.get("data"));
                            String userObj = dataObj.getString(sweetId);
                            UserInfoEntity userInfoEntity = gson.fromJson(userObj, UserInfoEntity.class);
                            // The entity goes to the UserManager instance and the raw JSON text
                            // goes to saveUserInfoSp under the same id, so both copies come from
                            // one response.
                            UserManager.getInstance().saveUserInfo(userInfoEntity);
                            UserManager.saveUserInfoSp(userObj, sweetId);
                        } catch (Exception e) {
                            // Any failure, such as a missing data entry, a missing key, bad JSON
                            // or an error while reading the body, ends here after printing.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
