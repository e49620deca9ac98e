/*
 * Drives a screen that finishes phone registration or resets a password using an SMS verification
 * code. The launcher packs the phone number, area code and a register flag into the intent.
 * initData reads them, wires the views and asks the presenter for a code at once. The presenter
 * answers through getVerifyCode, which starts a 60-second countdown that blocks repeat requests
 * and, once 40 seconds or fewer remain, shows a voice-code link. Submitting sends the code and
 * password to the presenter, and changePasswordResult then logs the user in and moves to the main
 * screen.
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
import com.veltavo.tianbing.di.component.DaggerPasswordSettingComponent;
import com.veltavo.tianbing.di.module.PasswordSettingModule;
import com.veltavo.tianbing.mvp.contract.PasswordSettingContract;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.LoginManager;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.presenter.PasswordSettingPresenter;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.widget.DialogUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lzh.easythread.AsyncCallback;

import java.util.concurrent.TimeUnit;

/**
 * <p>
 * Description: 用户注册或修改密码Activity
 */
public class PasswordSettingActivity extends BaseMvpActivity<PasswordSettingPresenter>
        implements PasswordSettingContract.View, View.OnClickListener {

    /**
     * Intent extra keys; FROM is public, while the other two are used only inside this class.
     */
    private static final String PHONE = "PHONE";
    private static final String AREA_CODE = "AREA_CODE";
    public static final String FROM = "from";

    private EditText mPswText;
    private EditText mVerifyCodeText;
    private TextView mVerifyCodeTipText;
    private TextView mVerifyCodeSendTipText;
    private TextView mNotGetTv;

    private String mPhoneNumber;
    private String mAreaCode;
    private Button mSubmitBtn;
    private HUDTool mAnimHUD;
    /**
     * True when launched from registration; it picks the toolbar title, the password label and the
     * voice-code type string.
     */
    private boolean mIsRegister;

    /**
     * Set once a code has been sent and cleared by the countdown's onFinish; while it is true,
     * taps on the resend label do nothing.
     */
    private boolean mVerifyCodeRequested = false;
    /**
     * Latches after the voice-code link is first shown and is never reset, so the link stays
     * visible for the rest of this screen's life.
     */
    private boolean isNotGetShow;
    /**
     * Counts 60 seconds in 1-second ticks; getVerifyCode starts it, so each successful send
     * restarts the countdown.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The label shows whole seconds left; for example, 59999 ms remaining displays 59.
            mVerifyCodeTipText.setText("重新发送(" + (millisUntilFinished / 1000) + ")");
            // Integer division makes this true from the tick where 40 whole seconds remain, about
            // 20 seconds after the send.
            if (millisUntilFinished / 1000 <= 40 && isNotGetShow == false) {
                mNotGetTv.setVisibility(View.VISIBLE);
                isNotGetShow = true;
            }
        }

        @Override
        public void onFinish() {
            // Re-enables doRequestVerifyCode for another send.
            mVerifyCodeRequested = false;
            mVerifyCodeTipText.setText("获取验证码");
        }
    };

    /**
     * Opens this screen; fromRegister true selects the registration wording and the "register"
     * voice-code type, and false selects the password-change ones.
     */
    public static void start(Context context, String phoneNumber, String areaCode, boolean fromRegister) {
        Router.newIntent(context)
                .to(PasswordSettingActivity.class)
                .putString(PHONE, phoneNumber)
                .putString(AREA_CODE, areaCode)
                .putBoolean(FROM, fromRegister)
                .launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPasswordSettingComponent
                .builder()
                .appComponent(appComponent)
                .passwordSettingModule(new PasswordSettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_password_setting;
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to password-change mode when the flag is missing.
        mIsRegister = getIntent().getBooleanExtra(FROM, false);
        if (mIsRegister){
            GlobalUtils.toolBarInit(PasswordSettingActivity.this, "手机号注册", true);
            TextView mPswPrix = findViewById(R.id.psw_prix);
            mPswPrix.setText("设置密码");
        } else {
            GlobalUtils.toolBarInit(PasswordSettingActivity.this, "修改密码", true);
            TextView mPswPrix = findViewById(R.id.psw_prix);
            mPswPrix.setText("新密码");
        }

        GlobalUtils.defaultStatusBarTint(this);
        mPhoneNumber = getIntent().getStringExtra(PHONE);
        mAreaCode = getIntent().getStringExtra(AREA_CODE);

        mSubmitBtn = findViewById(R.id.btn_next);
        mPswText = findViewById(R.id.input_password);

        CheckBox checkbox = findViewById(R.id.checkbox_password);
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            GlobalUtils.passwordVisible(mPswText, isChecked);
        });

        mVerifyCodeText = findViewById(R.id.input_verify_code);
        mVerifyCodeSendTipText = findViewById(R.id.verify_code_send_tips);
        mVerifyCodeSendTipText.setVisibility(View.INVISIBLE);
        mVerifyCodeTipText = findViewById(R.id.verify_code_tips);

        // Each edit to either field re-evaluates the submit button.
        mPswText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButton();
            }
        });
        mVerifyCodeText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButton();
            }
        });

        // Starts disabled and dimmed; the 0x66 alpha is about 40% opacity white, the same disabled
        // look updateSubmitButton uses.
        mSubmitBtn.setEnabled(false);
        mSubmitBtn.setTextColor(0x66FFFFFF);

        //自动弹出软键盘
        KeyboardUtil.showKeyboard(mPswText);

        // throttleFirst passes the first tap and drops further taps for 3 seconds; the
        // mVerifyCodeRequested guard in doRequestVerifyCode then ignores taps for the rest of the
        // countdown.
        RxView.clicks(mVerifyCodeTipText).throttleFirst(3, TimeUnit.SECONDS).subscribe(ignored -> {
            doRequestVerifyCode();
        });

        RxView.clicks(mSubmitBtn).throttleFirst(3, TimeUnit.SECONDS).subscribe(ignored -> {
            doPasswordChange();
        });

        // The keyboard Go action calls doPasswordChange directly, without the button's 6-character
        // gate; returning true consumes every editor action, not only Go.
        mVerifyCodeText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                doPasswordChange();
            }
            return true;
        });

        // The first code is requested on open without going through the mVerifyCodeRequested
        // check.
        mPresenter.requestVerifyCode(mAreaCode, mPhoneNumber);
        mNotGetTv = findViewById(R.id.not_get_code);
        mNotGetTv.setOnClickListener(this);
    }

    private void updateSubmitButton() {
        String password = mPswText.getText().toString();
        String verifyCode = mVerifyCodeText.getText().toString();
        // Both fields need at least 6 characters; for example, a 6-character password with a
        // 5-digit code keeps the button disabled.
        if (password.length() >= 6 && verifyCode.length() >= 6) {
            mSubmitBtn.setEnabled(true);
            mSubmitBtn.setTextColor(0xFFFFFFFF);
        } else {
            mSubmitBtn.setEnabled(false);
            mSubmitBtn.setTextColor(0x66FFFFFF);
        }
    }

    private void doRequestVerifyCode() {
        if (mVerifyCodeRequested) {
            return;
        }

        // Hides the previous "sent to" line until getVerifyCode confirms the new send.
        mVerifyCodeSendTipText.setVisibility(View.INVISIBLE);

        mPresenter.requestVerifyCode(mAreaCode, mPhoneNumber);
    }

    /**
     * Only checks for empty fields, password first; the 6-character minimum is not rechecked here.
     */
    private void doPasswordChange() {
        String password = mPswText.getText().toString();
        String verifyCode = mVerifyCodeText.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showError(this, "密码不能为空");
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showError(this, "请输入验证码");
        } else {
            mPresenter.changePassword(mAreaCode, mPhoneNumber, verifyCode, password);
        }
    }

    @Override
    public void showLoading() {
        // The HUD is created lazily on first use and then reused; hideLoading does nothing before
        // any showLoading.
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
        finish();
    }

    @Override
    public void getVerifyCode(BaseResponse result) {
        // blocks further requests until the countdown finishes
        mVerifyCodeRequested = true;
        countDownTimer.start();
        // Shows the destination as the area code and number separated by a space.
        mVerifyCodeSendTipText.setVisibility(View.VISIBLE);
        mVerifyCodeSendTipText.setText("验证码已发送至: " + mAreaCode + " " + mPhoneNumber);
    }

    @Override
    public void changePasswordResult(LoginInfoEntity result) {
        // The toast appears before the login step, which LoginManager completes through a
        // callback.
        ToastUtils.show(PasswordSettingActivity.this, "修改密码成功");
        // Logs in with the returned data plus this screen's phone and area code; on success it
        // opens the main screen and closes this one, and on failure nothing happens, so the user
        // stays here.
        LoginManager.getInstance().onLogin(result.getData(), mPhoneNumber, mAreaCode, new AsyncCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                MainActivity.start(PasswordSettingActivity.this);
                finish();
            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the voice-code link is handled; both branches show the same dialog and differ only
        // in the type string passed to getVoiceCode.
        if (i == R.id.not_get_code) {
            if (mIsRegister) {
                DialogUtils.showAlertDialog(this, "获取语音验证码", "我们将通过手机来电告知你的验证码，请注意接听", "好的",
                        (dialog, which) -> {
                            mPresenter.getVoiceCode(mAreaCode, mPhoneNumber, "register");
                        }, "", null).show();
            }else {
                DialogUtils.showAlertDialog(this, "获取语音验证码", "我们将通过手机来电告知你的验证码，请注意接听", "好的",
                        (dialog, which) -> {
                            mPresenter.getVoiceCode(mAreaCode, mPhoneNumber, "change_password");
                        }, "", null).show();
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
