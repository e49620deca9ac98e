/*
 * Runs the SMS verification step before the current phone number is unbound. initData reads the
 * phone and area code from the intent, requests a code at once, and wires the resend text, the
 * not-received link, the next button and the keyboard Go action. When the view's getVerifyCode
 * callback fires, a 60-second countdown starts. mVerifyCodeRequested blocks resends until the
 * countdown ends, and 20 seconds in a link offers a voice code instead. A non-empty code goes to
 * the presenter's unBindPhone, whose success callback opens BindAccountActivity with the returned
 * token and closes this screen.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerChangePhoneComponent;
import com.veltavo.tianbing.di.module.ChangePhoneModule;
import com.veltavo.tianbing.mvp.contract.ChangePhoneContract;
import com.veltavo.tianbing.mvp.entity.UnbindPhoneEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.presenter.ChangePhonePresenter;
import com.veltavo.tianbing.mvp.ui.activity.account.BindAccountActivity;
import com.veltavo.tianbing.widget.DialogUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.concurrent.TimeUnit;

public class ChangePhoneActivity extends BaseMvpActivity<ChangePhonePresenter>
        implements ChangePhoneContract.View, View.OnClickListener {
    public static final String KEY_PHONE = "PHONE";
    public static final String KEY_AREACODE = "AREA_CODE";
    private String mPhoneNumber;
    private String mAreaCode;
    private HUDTool mAnimHUD;
    private boolean mVerifyCodeRequested = false;
    private boolean isNotGetShow;
    private TextView mVerifyCodeTipText;
    private EditText mVerifyCodeText;
    private TextView mVerifyCodeSendTipText;
    private TextView mNotGetTv;
    /**
     * Ticks once a second for 60 s. For example, at 40 s remaining (20 s elapsed) the not-received
     * link appears, and isNotGetShow stops later ticks from setting it again.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds, so 59999 ms remaining shows as 59.
            mVerifyCodeTipText.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            if (millisUntilFinished / 1000 <= 40 && !isNotGetShow) {
                mNotGetTv.setVisibility(View.VISIBLE);
                isNotGetShow = true;
            }
        }

        @Override
        public void onFinish() {
            // Clearing the flag makes the resend text respond to taps again in onClick.
            mVerifyCodeRequested = false;
            mVerifyCodeTipText.setText("获取验证码");
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module gets this activity as the view. initData calls mPresenter without a null
        // check, so this injection has to happen first.
        DaggerChangePhoneComponent
                .builder()
                .appComponent(appComponent)
                .changePhoneModule(new ChangePhoneModule(this))
                .build()
                .inject(this);
    }

    /**
     * The phone and area code travel under KEY_PHONE and KEY_AREACODE and are read back in
     * initData.
     */
    public static void start(
            Context ctx,
            String phone,
            String areaCode) {
        Router
                .newIntent(ctx)
                .putString(KEY_PHONE, phone)
                .putString(KEY_AREACODE, areaCode)
                .to(ChangePhoneActivity.class)
                .launch();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        GlobalUtils.toolBarColorInit(this, "短信验证", true, 0xFF000000, 0xFFFFFFFF);
        mPhoneNumber = getIntent().getStringExtra(KEY_PHONE);
        mAreaCode = getIntent().getStringExtra(KEY_AREACODE);
        mVerifyCodeText = (EditText) findViewById(R.id.input_verify_code);
        mVerifyCodeSendTipText = (TextView) findViewById(R.id.verify_code_send_tips);
        mVerifyCodeSendTipText.setVisibility(View.INVISIBLE);
        mVerifyCodeTipText = (TextView) findViewById(R.id.verify_code_tips);
        mVerifyCodeTipText.setOnClickListener(this);
        KeyboardUtil.showKeyboard(mVerifyCodeText);
        // The first code is requested as soon as the screen opens, not on a tap.
        mPresenter.requestVerifyCode(mAreaCode, mPhoneNumber);
        RxView
                .clicks(findViewById(R.id.btn_next))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(o -> unBind());
        mVerifyCodeText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                unBind();
            }
            // Returning true consumes every editor action, including ones other than Go.
            return true;
        });
        mNotGetTv = (TextView) findViewById(R.id.not_get_code);
        mNotGetTv.setOnClickListener(this);
    }

    private void unBind() {
        String verify_code = mVerifyCodeText.getText().toString();
        // An empty code shows an error toast and sends nothing.
        if (TextUtils.isEmpty(verify_code)) {
            ToastUtils.showError(this, "请填入验证码");
            return;
        }
        mPresenter.unBindPhone(verify_code);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verify_code_tips:
                // While the countdown runs, taps are ignored. Otherwise the send tip is hidden
                // before a new request goes out.
                if (mVerifyCodeRequested) {
                    return;
                } else {
                    mVerifyCodeSendTipText.setVisibility(View.INVISIBLE);
                    mPresenter.requestVerifyCode(mAreaCode, mPhoneNumber);
                }
                break;
            case R.id.not_get_code:
                DialogUtils.showAlertDialog(this, "获取语音验证码", "我们将通过手机来电告知你的验证码，请注意接听", "好的",
                        (di, i) -> {
                            // Uses the same area code and number as the SMS request, with the
                            // fixed type unbind_phone. The dialog's second button has an empty
                            // label and no listener.
                            mPresenter.getVoiceCode(mAreaCode, mPhoneNumber, "unbind_phone");
                        }, "", null).show();
                break;
        }
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        // The HUD is created on first use and reused after that.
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
    public Activity getActivity() {
        return this;
    }

    @Override
    public void getVerifyCode(BaseResponse result) {
        mVerifyCodeRequested = true;
        // The flag is set and the countdown started only when the presenter calls this method, not
        // when the request is sent.
        countDownTimer.start();
    }

    @Override
    public void unBindPhone(UnbindPhoneEntity response) {
        // The token from the response and the value 102 go to BindAccountActivity. This screen
        // then finishes, so back does not return to it.
        BindAccountActivity.start(ChangePhoneActivity.this, response.getData().getToken(), 102);
        finish();
    }
}
