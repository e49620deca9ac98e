/*
 * Collects a password and SMS verification code for a phone number passed in by the caller, then
 * registers through the injected presenter. A code is requested as soon as the screen opens. The
 * presenter answers in getVerifyCode, which starts a 60-second countdown that blocks resending
 * until it ends and, after twenty seconds, reveals a voice-code option. Text watchers enable the
 * next button only when both fields are long enough. A successful doRegistResult logs the user in
 * through LoginManager before opening the profile screen.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.SimpleTextWatcher;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerRegisterComponent;
import com.veltavo.tianbing.di.module.RegisterModule;
import com.veltavo.tianbing.mvp.contract.RegisterContract;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.LoginManager;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.presenter.RegisterPresenter;
import com.veltavo.tianbing.utils.ScreenUtils;
import com.veltavo.tianbing.widget.DialogUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lzh.easythread.AsyncCallback;

import java.util.concurrent.TimeUnit;

/**
 * 注册.
 */
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View, View.OnClickListener {

    /**
     * Launches this screen with the phone number and area code under the PHONE and AREA_CODE
     * extras, which initData reads back. Both values are then sent unchanged with every code,
     * voice-code and register request.
     */
    public static void start(Context context, String phone, String areaCode) {
        Router.newIntent(context)
                .to(RegisterActivity.class)
                .putString("PHONE", phone)
                .putString("AREA_CODE", areaCode)
                .launch();
    }

    /**
     * True only between a successful code response and the end of the countdown. While it is set,
     * taps on the resend label are ignored.
     */
    private boolean mVerifyCodeRequested = false;

    private String mPhoneNumber;
    private String mAreaCode;

    private EditText mPasswordText;
    private EditText mVerifyCodeText;
    private TextView mVerifyCodeTipText;
    private TextView mVerifyCodeSendTipText;
    private Button mNextBtn;
    private HUDTool mAnimHUD;
    private TextView mNotGetTv;
    /**
     * Latches once the voice-code link is shown, so onTick does not set its visibility again on
     * every later second. Nothing in this class resets it.
     */
    private boolean isNotGetShow;

    /**
     * Counts down 60 seconds in one-second ticks, showing the remaining whole seconds in the
     * resend label. A tick with 40000 ms left shows 40 and, since 40 <= 40, reveals the voice-code
     * link; with 41000 ms left the link stays hidden.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mVerifyCodeTipText.setText("重新发送(" + (millisUntilFinished / 1000) + ")");
            if ((millisUntilFinished / 1000) <= 40 && !isNotGetShow) {
                mNotGetTv.setVisibility(View.VISIBLE);
                isNotGetShow = true;
            }
        }

        @Override
        public void onFinish() {
            // Clearing the flag here is what lets the resend label request a new code again.
            mVerifyCodeRequested = false;
            mVerifyCodeTipText.setText("获取验证码");
        }
    };

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // mPresenter, which initData and the click handlers call.
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (findViewById(R.id.toolbar_container) != null) {
            // Sets the container height to the status bar height plus a 48dp bar, so the bar's
            // content sits below the status bar.
            findViewById(R.id.toolbar_container).getLayoutParams().height = getStatusBarHeight() + ScreenUtils.dip2px(48.0f);
        }
        mPhoneNumber = getIntent().getStringExtra("PHONE");
        mAreaCode = getIntent().getStringExtra("AREA_CODE");
        GlobalUtils.toolBarColorInit(this, "手机号注册", true, -1, -1);
        GlobalUtils.defaultStatusBarTint(this);
        mNextBtn = (Button) findViewById(R.id.btn_next);

        mPasswordText = (EditText) findViewById(R.id.input_password);

        CheckBox mPasswordCheck = (CheckBox) findViewById(R.id.checkbox_password);
        mPasswordCheck.setOnCheckedChangeListener((buttonView, isChecked) -> GlobalUtils.passwordVisible(mPasswordText, isChecked));

        mVerifyCodeText = (EditText) findViewById(R.id.input_verify_code);
        mVerifyCodeSendTipText = (TextView) findViewById(R.id.verify_code_send_tips);
        mVerifyCodeSendTipText.setVisibility(View.INVISIBLE);
        mVerifyCodeTipText = (TextView) findViewById(R.id.verify_code_tips);
        mVerifyCodeTipText.setOnClickListener(this);
        mNotGetTv = (TextView) findViewById(R.id.not_get_code);
        mNotGetTv.setOnClickListener(this);
        mPasswordText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
        mVerifyCodeText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
        // Starts disabled because both fields are empty; only updateSubmitButton enables it.
        mNextBtn.setEnabled(false);
        // Request verify code
        mPresenter.requestVerifyCode(mAreaCode, mPhoneNumber);
        // throttleFirst passes the first tap and drops further taps for two seconds, so a quick
        // double tap sends one register request.
        RxView.clicks(mNextBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> doRegister());

        // The GO key on the password keyboard calls doRegister directly. Returning true marks
        // every editor action as handled.
        mPasswordText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                doRegister();
            }
            return true;
        });

        // Show keyboard
        KeyboardUtil.showKeyboard(mPasswordText);
    }

    @Override
    public void showLoading() {
        // Creates the HUD lazily on first use and reuses it afterwards; hideLoading does nothing
        // before that.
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
        // Hides the keyboard from the password field before finishing.
        KeyboardUtil.hideKeyboard(mPasswordText);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.not_get_code:
                // 发起语音验证
                DialogUtils.showAlertDialog(this, "获取语音验证码", "我们将通过手机来电告知你的验证码，请注意接听", "好的", (dialog, which) -> {
                    mPresenter.getVoiceCode(mAreaCode, mPhoneNumber, "register");
                }, "", null).show();

                break;
            case R.id.verify_code_tips:
                // Ignores taps while a sent code is still counting down.
                if (mVerifyCodeRequested) {
                    return;
                }
                // Hides the previous "sent to" notice until the new request succeeds and
                // getVerifyCode shows it again.
                mVerifyCodeSendTipText.setVisibility(View.INVISIBLE);
                mPresenter.requestVerifyCode(mAreaCode, mPhoneNumber);
                countDownTimer.start();
                break;
        }
    }

    /**
     * Enables the button only when both fields hold at least six characters. A six-character
     * password with a five-digit code, for instance, keeps it disabled.
     */
    private void updateSubmitButton() {
        String password = mPasswordText.getText().toString();
        String verifyCode = mVerifyCodeText.getText().toString();
        if (password.length() >= 6 && verifyCode.length() >= 6) {
            mNextBtn.setEnabled(true);
        } else {
            mNextBtn.setEnabled(false);
        }
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Reads the eye-protection flag stored in shared preferences under
        // Constants.EYESHIELD_MODE.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    protected boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public void getVerifyCode(BaseResponse result) {
        // An error code of 0 counts as success. Any other value shows the server message from
        // getEm instead and leaves resending open.
        if (result.getEc() == 0) {
            mVerifyCodeRequested = true;
            mVerifyCodeSendTipText.setVisibility(View.VISIBLE);
            mVerifyCodeSendTipText.setText("验证码已发送至: " + mAreaCode + " " + mPhoneNumber);
            countDownTimer.start();
        } else {
            ToastUtils.showError(this, result.getEm());
        }
    }

    /**
     * Checks the password first, then the code, showing one error toast for the first empty field.
     * Only when both are non-empty does it send area code, phone, code and password to the
     * presenter; length is not rechecked here.
     */
    private void doRegister() {
        String password = mPasswordText.getText().toString();
        String verifyCode = mVerifyCodeText.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showError(this, "密码不能为空");
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showError(this, "请填入验证码");
        } else {
            mPresenter.doRegist(mAreaCode, mPhoneNumber, verifyCode, password);
        }
    }

    @Override
    public void doRegistResult(LoginInfoEntity result) {

        // Passes the returned login data with the phone number and area code to LoginManager. Only
        // its success callback opens the profile screen, and this activity is not finished here.
        LoginManager.getInstance().onLogin(result.getData(), mPhoneNumber, mAreaCode, new AsyncCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean o) {
                SimpleProfileActivity.start(RegisterActivity.this);
            }

            @Override
            public void onFailed(Throwable throwable) { }
        });

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
