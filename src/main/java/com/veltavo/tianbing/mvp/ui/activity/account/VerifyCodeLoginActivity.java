/*
 * Logs a phone in with a one-time code. A code is requested from the presenter as soon as the
 * screen opens. The presenter's getVerifyCode callback starts a 60-second countdown and sets
 * mVerifyCodeRequested, which blocks the resend tap until onFinish clears it. The entered code
 * goes to the presenter's doLogin from the Next button, enabled at six characters, or from the
 * keyboard's Go action. A successful result is handed to LoginManager, whose async callback opens
 * MainActivity, returns RESULT_OK to the caller and closes this screen. onDestroy cancels the
 * timer so it stops updating views once the activity is gone.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.SimpleTextWatcher;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerVerifyCodeLoginComponent;
import com.veltavo.tianbing.di.module.VerifyCodeLoginModule;
import com.veltavo.tianbing.mvp.contract.VerifyCodeLoginContract;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.LoginManager;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.presenter.VerifyCodeLoginPresenter;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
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
 * 验证码登录: a code sent by SMS (or told by a voice call) to a registered phone logs it in.
 * Reached from the password screen when the account has no password or the password was wrong.
 */
public class VerifyCodeLoginActivity extends BaseMvpActivity<VerifyCodeLoginPresenter>
        implements VerifyCodeLoginContract.View, View.OnClickListener {

    private String mPhoneNumber;
    private String mAreaCode;
    private EditText mVerifyCodeText;
    private TextView mVerifyCodeTipText;
    private TextView mVerifyCodeSendTipText;
    private TextView mNotGetTv;
    private Button mNextBtn;
    private HUDTool mAnimHUD;
    /** True from a sent code until the countdown ends; taps on the resend text are ignored meanwhile. */
    private boolean mVerifyCodeRequested;

    /** 60 s countdown; the voice-code link shows once 20 s have passed. */
    private final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms left shows 重新发送(59).
            mVerifyCodeTipText.setText("重新发送(" + (millisUntilFinished / 1000) + ")");
            // Nothing in this class hides the voice-code link again, so once shown it stays
            // visible after a resend.
            if (millisUntilFinished / 1000 <= 40) {
                mNotGetTv.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFinish() {
            // Clearing the flag lets onClick send again from the resend text.
            mVerifyCodeRequested = false;
            mVerifyCodeTipText.setText("获取验证码");
        }
    };

    /**
     * Opens the screen for a phone and area code; {@code requestCode} is the caller's (see
     * PasswordActivity.REQUEST_LOGIN_VERIFYCODE), answered with RESULT_OK after a login.
     */
    public static void start(Activity activity, String phone, String areaCode, int requestCode) {
        // Both extras use LoginActivity's key constants, the same keys initData reads back.
        Intent intent = new Intent(activity, VerifyCodeLoginActivity.class)
                .putExtra(LoginActivity.KEY_PHONE, phone)
                .putExtra(LoginActivity.KEY_AREACODE, areaCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection graph that supplies the mPresenter used throughout this class.
        DaggerVerifyCodeLoginComponent
                .builder()
                .appComponent(appComponent)
                .verifyCodeLoginModule(new VerifyCodeLoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login_verify_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (findViewById(R.id.toolbar_container) != null) {
            // The toolbar height is set to the status bar height plus 48 dp converted to pixels;
            // fitsSystemWindows returns false for this screen.
            findViewById(R.id.toolbar_container).getLayoutParams().height = getStatusBarHeight() + ScreenUtils.dip2px(48f);
        }
        GlobalUtils.toolBarInit(this, "验证码登录", true);
        // The phone and area code are passed unchanged to every presenter call; an extra the
        // caller omitted arrives as null.
        mPhoneNumber = getIntent().getStringExtra(LoginActivity.KEY_PHONE);
        mAreaCode = getIntent().getStringExtra(LoginActivity.KEY_AREACODE);

        mVerifyCodeText = findViewById(R.id.input_verify_code);
        mVerifyCodeSendTipText = findViewById(R.id.verify_code_send_tips);
        // Hidden until a send succeeds; getVerifyCode shows it with the target number.
        mVerifyCodeSendTipText.setVisibility(View.INVISIBLE);
        mVerifyCodeTipText = findViewById(R.id.verify_code_tips);
        mVerifyCodeTipText.setOnClickListener(this);
        mNotGetTv = findViewById(R.id.not_get_code);
        mNotGetTv.setOnClickListener(this);
        mNextBtn = findViewById(R.id.btn_next);
        // Stays disabled until the text watcher sees at least six characters.
        mNextBtn.setEnabled(false);

        mVerifyCodeText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only length is checked: a 6-character entry enables the button, and deleting
                // back to 5 disables it again.
                mNextBtn.setEnabled(s.length() >= 6);
            }
        });
        // Every action is consumed because the listener returns true, but only Go submits; this
        // path skips the six-character check.
        mVerifyCodeText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                doLogin();
            }
            return true;
        });
        // throttleFirst passes the first tap and drops further taps for 2 seconds, so a double tap
        // sends one login request.
        RxView.clicks(mNextBtn).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> doLogin());

        // A code is sent as the screen opens.
        mPresenter.requestVerifyCode(mAreaCode, mPhoneNumber);
        KeyboardUtil.showKeyboard(mVerifyCodeText);
    }

    private void doLogin() {
        // Trimming makes an all-space entry empty, which gets the toast instead of a request.
        String verifyCode = mVerifyCodeText.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showError(this, "请填入验证码");
            return;
        }
        mPresenter.doLogin(mAreaCode, mPhoneNumber, verifyCode);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.verify_code_tips) {
            // Taps while the countdown runs are ignored; otherwise the send tip is hidden until
            // the new request succeeds.
            if (!mVerifyCodeRequested) {
                mVerifyCodeSendTipText.setVisibility(View.INVISIBLE);
                mPresenter.requestVerifyCode(mAreaCode, mPhoneNumber);
            }
        } else if (v.getId() == R.id.not_get_code) {
            // The voice-code request is made only when the user confirms with 好的; "login" is
            // passed to the presenter as given.
            DialogUtils.showAlertDialog(this, "获取语音验证码", "我们将通过手机来电告知你的验证码，请注意接听", "好的",
                    (dialog, which) -> mPresenter.getVoiceCode(mAreaCode, mPhoneNumber, "login"), "", null).show();
        }
    }

    @Override
    public void getVerifyCode(BaseResponse result) {
        // Called by the presenter after a send succeeds; the lock is set before the countdown
        // starts so the resend text is blocked for its whole run.
        mVerifyCodeRequested = true;
        mVerifyCodeSendTipText.setVisibility(View.VISIBLE);
        mVerifyCodeSendTipText.setText("验证码已发送至: " + mAreaCode + " " + mPhoneNumber);
        countDownTimer.start();
    }

    @Override
    public void doLoginResult(LoginInfoEntity result) {
        ToastUtils.show(this, "登录成功");
        // Navigation waits for onLogin's callback, so MainActivity opens only after it reports
        // success; on failure the stack trace is printed and this screen stays open.
        LoginManager.getInstance().onLogin(result.getData(), mPhoneNumber, mAreaCode, new AsyncCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                MainActivity.start(VerifyCodeLoginActivity.this);
                // The result is set before finish so the caller's onActivityResult receives
                // RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the base teardown so no later tick or finish touches this screen's
        // views.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The keyboard is hidden each time the screen stops, after the base onStop has run.
        KeyboardUtil.hideKeyboard(mVerifyCodeText);
    }

    @Override
    protected boolean isOpenEyeModel() {
        // The eye-shield flag is read from shared preferences on every call.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    protected boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public void showLoading() {
        // The HUD is created once on first use and reused by later calls.
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        // Guards a hideLoading that arrives before any showLoading.
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here rather than reaching the snackbar.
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
    public Activity getActivity() {
        return this;
    }
}
