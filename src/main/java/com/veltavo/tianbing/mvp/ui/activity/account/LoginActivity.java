/*
 * Phone-number login screen: it fills the area code and number from launch extras or from saved
 * preferences. It keeps the next button enabled only while GlobalUtils.isPhone accepts the pair.
 * On next (button or IME action) it asks the presenter to check the account. The check's result is
 * handled in onCheckPhoneNumberResult, which opens registration, password setting or password
 * entry and saves the pair for later visits. Third-party logins go through LoginHelper, created in
 * initData and released in onDestroy, whose outcomes arrive in onComplete, onError and onCancel.
 * Both the account check and the third-party logins run only while the agreement view is selected.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.SimpleTextWatcher;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.app.utils.other.TouchOutsideHelper;
import com.veltavo.tianbing.app.utils.third.login.LoginHelper;
import com.veltavo.tianbing.app.utils.third.login.OnThirdLoginListener;
import com.veltavo.tianbing.di.component.DaggerLoginComponent;
import com.veltavo.tianbing.di.module.LoginModule;
import com.veltavo.tianbing.mvp.contract.LoginContract;
import com.veltavo.tianbing.mvp.entity.CheckAccountResult;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.LoginManager;
import com.veltavo.tianbing.mvp.presenter.LoginPresenter;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.setting.mvp.ui.activity.FeedbackActivity;
import com.veltavo.tianbing.widget.AgreementView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lzh.easythread.AsyncCallback;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 登录界面
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, OnThirdLoginListener {
    /**
     * Used both as an intent extra key and as a SharedPref key; PasswordActivity reads its extras
     * under this key and KEY_PHONE, and onCheckPhoneNumberResult saves both values under them.
     */
    public static final String KEY_AREACODE = "AREA_CODE";
    public static final String KEY_PHONE = "PHONE";
    /**
     * Set to true only by the three-argument start; initData then takes the phone and area code
     * from the intent instead of SharedPref.
     */
    private static final String KEY_FROM = "FROM";

    private EditText mPhoneNumberText;
    private TextView mAreaCodeText;
    private HUDTool mAnimHUD;
    private TextView mBtnNext;
    /**
     * Consulted on every ACTION_DOWN in dispatchTouchEvent to decide whether to hide the keyboard
     * and clear edit-text focus.
     */
    private TouchOutsideHelper touchOutsideHelper = new TouchOutsideHelper();
    /**
     * Created and initialised in initData and released in onDestroy; its login results come back
     * through the OnThirdLoginListener methods of this activity.
     */
    private LoginHelper mLoginHelper;
    private AgreementView mAgreementView;

    /**
     * Plain launch: with no KEY_FROM extra, initData pre-fills from the values saved in
     * SharedPref.
     */
    public static void start(Context context) {
        Router.newIntent(context).to(LoginActivity.class).launch();
    }

    /**
     * Launch pre-filled with the given pair; KEY_FROM true makes initData use these extras even
     * when they are null or empty, in which case the field keeps its layout default.
     */
    public static void start(Context context, String phone, String areaCode) {
        Router.newIntent(context).to(LoginActivity.class)
                .putString(KEY_PHONE, phone)
                .putString(KEY_AREACODE, areaCode)
                .putBoolean(KEY_FROM, true)
                .launch();
    }

    /**
     * Same as the plain launch, with one extra intent flag added through Router.
     */
    public static void start(Context context, int addFlag) {
        Router.newIntent(context).to(LoginActivity.class).addFlag(addFlag).launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a LoginModule wrapping this view and injects this
        // activity's members.
        DaggerLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Eye-shield mode follows the saved Constants.EYESHIELD_MODE flag, the same preference
        // PasswordActivity reads.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    /**
     * Listeners are wired before the saved values are restored, so the later setText calls go
     * through the watchers and refresh the button and delete icon for the restored number.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mBtnNext = findViewById(R.id.btn_next);
        ImageView mDeleteImg = findViewById(R.id.delete);

        // Starts white, the same colour refreshButtonStatus uses for the disabled state.
        mBtnNext.setTextColor(Color.WHITE);
        mAreaCodeText = findViewById(R.id.phone_area_code);
        mPhoneNumberText = findViewById(R.id.phone_number);
        mAgreementView = findViewById(R.id.agreement_view);

        RxClick.click(findViewById(R.id.feedback_btn), o -> FeedbackActivity.start(this, "请描述问题或建议"));

        // The 10 ms debounce collapses bursts of edits into one event. Debounce emits on a
        // computation thread, so observeOn(mainThread) is what makes the view updates below legal.
        // The delete icon uses INVISIBLE, keeping its layout space when the field is empty.
        RxTextView.afterTextChangeEvents(mPhoneNumberText)
                .debounce(10, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    refreshButtonStatus();
                    mDeleteImg.setVisibility(event.editable().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                });

        // The phone rule depends on both fields, so area-code changes also re-check the button,
        // including the text set in onActivityResult.
        mAreaCodeText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshButtonStatus();
            }
        });

        // Always returns true, so the IME action is consumed. Only IME_ACTION_NEXT starts the
        // account check, and only when the agreement is checked and the number passes the same
        // local rule that enables the button.
        mPhoneNumberText.setOnEditorActionListener((v, actionId, event) -> {
            String phoneNumber = mPhoneNumberText.getText().toString();
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (!mAgreementView.isSelect()) {
                    ToastUtils.show(getString(R.string.toast_agreement_msg));
                } else if (GlobalUtils.isPhone(mAreaCodeText.getText().toString(), phoneNumber)) {
                    // 本地正则校验合格，开始校验网络账号
                    onNextClicked();
                } else {
                    ToastUtils.showError(this, "请输入正确的手机号");
                }
            }
            return true;
        });

        String phoneNumber;
        String areaCode;
        // Extras win only when KEY_FROM is true; otherwise the pair last saved by
        // onCheckPhoneNumberResult is used.
        if (getIntent().getBooleanExtra(KEY_FROM, false)) {
            areaCode = getIntent().getStringExtra(KEY_AREACODE);
            phoneNumber = getIntent().getStringExtra(KEY_PHONE);
        } else {
            areaCode = SharedPref.getInstance(this).getString(KEY_AREACODE);
            phoneNumber = SharedPref.getInstance(this).getString(KEY_PHONE);
        }

        if (!TextUtils.isEmpty(areaCode)) {
            mAreaCodeText.setText(areaCode);
        }

        if (!TextUtils.isEmpty(phoneNumber)) {
            mPhoneNumberText.setText(phoneNumber);
            // Moves the cursor past the restored digits, e.g. to index 11 for an 11-digit number.
            mPhoneNumberText.setSelection(phoneNumber.length());
        }

        // throttleFirst passes the first tap and drops further taps for three seconds, so quick
        // repeats cannot start parallel account checks.
        RxView.clicks(mBtnNext)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (mAgreementView.isSelect()) {
                        onNextClicked();
                    } else {
                        ToastUtils.show(getString(R.string.toast_agreement_msg));
                    }
                });

        // Same three-second throttle for opening the country-code picker.
        RxView.clicks(mAreaCodeText)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(o -> CountryCodeActivity.start(this));

        // Clearing the text fires the phone watcher, which hides this icon and disables the next
        // button.
        RxView.clicks(mDeleteImg)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> mPhoneNumberText.setText(""));

        // init must run before any of the login calls below can fire; onDestroy calls release to
        // pair with it.
        mLoginHelper = new LoginHelper();
        mLoginHelper.init(this);
        // Each third-party button goes through clickOtherLogin, so the agreement check runs before
        // LoginHelper.login.
        clickOtherLogin(findViewById(R.id.btn_login_wechat), o -> mLoginHelper.login("weixin", this));
        clickOtherLogin(findViewById(R.id.btn_login_qq), o -> mLoginHelper.login("qq", this));
        clickOtherLogin(findViewById(R.id.btn_login_weibo), o -> mLoginHelper.login("sina", this));

        //屏蔽空格和换行
        mPhoneNumberText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            if (source.equals(" ") || source.toString().contentEquals("\n")) {
                return "";
            }
            return null;
        }});
    }

    /**
     * The HUD is created lazily on first use and then reused; hideLoading does nothing if loading
     * was never shown.
     */
    @Override
    public void showLoading() {
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void showMessage(String message) {
        // Preconditions.checkNotNull throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    /**
     * Called from the next button and from the IME action. It validates again because the button's
     * enabled state lags the text by the debounce. The account check's answer is handled in
     * onCheckPhoneNumberResult.
     */
    private void onNextClicked() {
        String areaCode = mAreaCodeText.getText().toString();
        String phone = mPhoneNumberText.getText().toString();
        // An empty area code gets its own message before the phone rule is tried.
        if (TextUtils.isEmpty(areaCode)) {
            ToastUtils.showError(this, "国家码为空");
            return;
        }
        if (!GlobalUtils.isPhone(areaCode, phone)) {
            ToastUtils.showError(this, "请输入正确的手机号");
            return;
        }
        mPresenter.checkPhoneNumber(areaCode, phone);
    }

    /**
     * Enabled with pink text when GlobalUtils.isPhone accepts the current area code and number,
     * otherwise disabled with white text; both text watchers call this.
     */
    private void refreshButtonStatus() {
        String phoneNumber = mPhoneNumberText.getText().toString();
        if (GlobalUtils.isPhone(mAreaCodeText.getText().toString(), phoneNumber)) {
            mBtnNext.setEnabled(true);
            mBtnNext.setTextColor(Color.parseColor("#F695AF"));
        } else {
            mBtnNext.setEnabled(false);
            mBtnNext.setTextColor(Color.WHITE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Only RESULT_OK with request code 3001 is handled. Its RESULT extra is shown with a leading
     * plus, e.g. "86" becomes "+86", which also fires the area-code watcher. Every other case goes
     * straight to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3001:
                    String result = data.getStringExtra("RESULT");
                    mAreaCodeText.setText("+" + result);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Releases the LoginHelper set up in initData.
        super.onDestroy();
        mLoginHelper.release();
    }


    // 结果处理
    @Override
    public void onCheckPhoneNumberResult(CheckAccountResult result) {
        // Routing uses two flags compared with 1. If has_account is anything but 1, registration
        // opens. If there is an account but has_password is not 1, password setting opens.
        // Otherwise password entry opens. The current field values are passed on and then saved,
        // so a later plain start restores them.
        boolean hasAccount = result.getData().getHas_account() == 1;
        boolean hasPassword = result.getData().getHas_password() == 1;

        if (!hasAccount) {
            RegisterActivity.start(this, mPhoneNumberText.getText().toString(), mAreaCodeText.getText().toString());
        } else if (!hasPassword) {
            PasswordSettingActivity.start(this, mPhoneNumberText.getText().toString(), mAreaCodeText.getText().toString(), false);
        } else {
            PasswordActivity.start(this, mPhoneNumberText.getText().toString(), mAreaCodeText.getText().toString());
        }
        SharedPref.getInstance(this).putString(LoginActivity.KEY_AREACODE, mAreaCodeText.getText().toString());
        SharedPref.getInstance(this).putString(LoginActivity.KEY_PHONE, mPhoneNumberText.getText().toString());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected. The helper may let the touch pass unchanged. Otherwise,
        // if the focused view is one of its listed edit views, the keyboard is hidden and that
        // focus cleared. Every path still calls the base dispatch, so the touch always reaches its
        // target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            if (touchOutsideHelper.isTouchView(new View[0], ev)) {
                return super.dispatchTouchEvent(ev);
            }

            if (touchOutsideHelper.hideSoftByEditViewIds() == null
                    || touchOutsideHelper.hideSoftByEditViewIds().length == 0) {
                return super.dispatchTouchEvent(ev);
            }

            View view = getCurrentFocus();
            if (touchOutsideHelper.isFocusEditText(view, touchOutsideHelper.hideSoftByEditViewIds())) {
                KeyboardUtil.hideKeyboard(this);
                touchOutsideHelper.clearViewFocus(view, touchOutsideHelper.hideSoftByEditViewIds());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onComplete(LoginInfoEntity loginInfoEntity) {
        // The success toast appears before LoginManager has finished storing the login;
        // MainActivity opens and this screen finishes only in onSuccess, while a failure is sent
        // to Bugly and the user stays here.
        ToastUtils.show(this, "登录成功");

        //登录成功
        LoginManager.getInstance().onThirdLogin(loginInfoEntity, new AsyncCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean aBoolean) {
                MainActivity.start(LoginActivity.this);
                finish();
            }

            @Override
            public void onFailed(Throwable t) {
                CrashReport.postCatchedException(t);
            }
        });
    }

    @Override
    public void onError(Throwable throwable, String message) {
        // Third-party errors just show the message supplied by the login helper.
        ToastUtils.show(this, message);
    }

    @Override
    public void onCancel(String message) {
        // A cancelled third-party login also just shows the supplied message.
        ToastUtils.show(this, message);
    }

    /**
     * Wraps a third-party login action in an RxClick listener. The listener runs the action only
     * while the agreement is selected and otherwise shows the agreement toast. The raw Consumer
     * type lets call-site lambdas ignore the click value.
     */
    private void clickOtherLogin(View view, Consumer consumer) {
        RxClick.click(view, (x) -> {
            if (mAgreementView.isSelect()) {
                consumer.accept(x);
            } else {
                ToastUtils.show(getString(R.string.toast_agreement_msg));
            }

        });
    }
}
