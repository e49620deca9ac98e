/*
 * Runs the bind-phone-number screen: the user picks a country code, types a number, requests an
 * SMS code, enters it and submits, and the presenter does the network work and calls back into
 * getVerifyCode, the loading methods and killMyself. Edits to the number or area code re-run
 * refreshButtonStatus, so the next button is enabled only while GlobalUtils.isPhone accepts the
 * pair. mVerifyCodeRequested blocks new code requests from a successful request until the
 * 60-second countdown ends. Once 40 seconds or fewer remain, a "can't get the code" link appears
 * that offers a voice code instead. An optional token from the launch intent is sent along with
 * the bind request.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.veltavo.tianbing.app.utils.other.SimpleTextWatcher;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerBindAccountComponent;
import com.veltavo.tianbing.di.module.BindAccountModule;
import com.veltavo.tianbing.mvp.contract.BindAccountContract;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.presenter.BindAccountPresenter;
import com.veltavo.tianbing.widget.DialogUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

/**
 * MVP view for binding a phone; mPresenter is injected by BindAccountActivity_MembersInjector
 * through the Dagger component built in setupActivityComponent.
 */
public class BindAccountActivity extends BaseMvpActivity<BindAccountPresenter>
        implements BindAccountContract.View, View.OnClickListener {
    private TextView mBtnNext;    //下一步
    private EditText mPhoneAreaText;    //国家代码
    private EditText mPhoneNumberText;  //手机号输入框
    private EditText mVerifyCodeText;  //验证码输入框
    private TextView mVerifyCodeSendTipText; //验证码已发送至TextView

    /**
     * Set only when the server reports success, and cleared by the countdown's onFinish; while
     * true, doRequestVerifyCode returns at once.
     */
    private boolean mVerifyCodeRequested = false; //验证码获取中
    private String mPhoneArea;    //国家代码
    private String mPhoneNumber;  //手机号
    /**
     * Null when the screen was opened through the start overload that has no token, because
     * getStringExtra returns null for a missing key.
     */
    private String mToken;
    private static final String TOKEN = "token";

    private TextView mVerifyCodeTipText; //获取验证码
    private HUDTool mAnimHUD;
    private TextView mNotGetTv;  //收不到验证码
    /**
     * Never reset, so once the link is shown it stays visible, including through later countdowns.
     */
    private boolean isNotGetShow;  //是否显示收不到验证码
    /**
     * 倒计时60秒，一次1秒
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        // Seconds come from integer division, so 59999 ms left shows "重新发送(59)".
        @Override
        public void onTick(long millisUntilFinished) {
            //重新发送（45）
            mVerifyCodeTipText.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            // The link appears on the first tick with 40 seconds or fewer left; for example, 40999
            // / 1000 = 40 passes, about 19 seconds after the start.
            if (millisUntilFinished / 1000 <= 40 && !isNotGetShow) {
                mNotGetTv.setVisibility(View.VISIBLE);
                isNotGetShow = true;
            }
        }

        // Re-enables doRequestVerifyCode by clearing the flag and restores the label.
        @Override
        public void onFinish() {
            //重新获取验证码
            mVerifyCodeRequested = false;
            mVerifyCodeTipText.setText("获取验证码");
        }
    };

    /**
     * 绑定手机号
     *
     * @param context     上下文
     * @param requestCode requestCode
     */
    public static void start(Context context, int requestCode) {
        // Launched for a result, so the caller gets it back in its own onActivityResult under
        // requestCode.
        Router.newIntent(context)
                .to(BindAccountActivity.class)
                .requestCode(requestCode)
                .launch();
    }

    /**
     * 绑定手机号，携带token
     */
    public static void start(Context ctx, String token, int requestCode) {
        // Same as the other overload, but the token goes in under the TOKEN key that initData
        // reads into mToken.
        Router.newIntent(ctx)
                .to(BindAccountActivity.class)
                .putString(TOKEN, token)
                .requestCode(requestCode)
                .launch();

    }

    /**
     * 绑定手机号
     */
    private void doBindPhone() {
        // The area and number are stored in fields, so a later voice-code request uses these
        // values.
        mPhoneArea = mPhoneAreaText.getText().toString();
        mPhoneNumber = mPhoneNumberText.getText().toString();
        String verifyCode = mVerifyCodeText.getText().toString();
        // Only emptiness is checked here, in the order area, number, code, and the first empty
        // field stops the call with a toast; the number's format is enforced only through the next
        // button's enabled state.
        if (TextUtils.isEmpty(mPhoneArea)) {
            ToastUtils.showError(this, "请输入国家码");
            return;
        }
        if (TextUtils.isEmpty(mPhoneNumber)) {
            ToastUtils.showError(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showError(this, "请输入验证码");
            return;
        }
        mPresenter.bindPhone(mPhoneArea, mPhoneNumber, verifyCode, mToken);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The country picker returns the code without a sign, so "86" becomes "+86" in the area
        // field; any other request code or a cancelled result changes nothing.
        if (requestCode == 3001 && resultCode == Activity.RESULT_OK) {
            String code = data.getStringExtra("RESULT");
            mPhoneAreaText.setText("+" + code);
        }
    }

    @Override
    protected boolean isOpenEyeModel() {
        // The base class reads this to decide whether the eye-shield display mode applies to this
        // screen.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Must run before mPresenter is used: it builds the component and injects the presenter.
        DaggerBindAccountComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .bindAccountModule(new BindAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bind_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        GlobalUtils.toolBarColorInit(this, "绑定手机号", true, Color.BLACK, Color.WHITE);
        // Read before any view wiring, so mToken is ready for doBindPhone.
        mToken = getIntent().getStringExtra(TOKEN);
        mPhoneAreaText = (EditText) findViewById(R.id.phone_area_code);
        mPhoneNumberText = (EditText) findViewById(R.id.phone_number);
        mVerifyCodeText = (EditText) findViewById(R.id.input_verify_code);
        mVerifyCodeSendTipText = (TextView) findViewById(R.id.verify_code_send_tips);
        // Stays hidden until getVerifyCode reports a successful send.
        mVerifyCodeSendTipText.setVisibility(View.INVISIBLE);
        mVerifyCodeTipText = (TextView) findViewById(R.id.verify_code_tips);
        mBtnNext = (TextView) findViewById(R.id.btn_next);
        mNotGetTv = (TextView) findViewById(R.id.not_get_code);
        mNotGetTv.setOnClickListener(this);
        KeyboardUtil.showKeyboard(mPhoneNumberText);
        // throttleFirst passes the first tap and ignores the taps in the next 3 seconds, which
        // stops duplicate code requests.
        RxView.clicks(mVerifyCodeTipText).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(ignored -> doRequestVerifyCode());
        ImageView deleteBtn = (ImageView) findViewById(R.id.delete);
        // Fires 500 ms after typing pauses. debounce emits on RxJava's computation scheduler, so
        // observeOn(mainThread) is needed before touching views.
        RxTextView.afterTextChangeEvents(mPhoneNumberText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    refreshButtonStatus();
                    // The clear button is shown only while the number field has text.
                    deleteBtn.setVisibility(event.editable().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                });
        // A plain watcher, not debounced, so the button state updates at once when the picker
        // result is written into the area field.
        mPhoneAreaText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshButtonStatus();
            }
        });
        RxView.clicks(deleteBtn).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> mPhoneNumberText.setText(""));
        // Taps on the area field open the country picker, and its result comes back through
        // onActivityResult.
        RxView.clicks(mPhoneAreaText).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> CountryCodeActivity.start(this));

        RxView.clicks(mBtnNext).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(ignored -> doBindPhone());
        // The keyboard's Go action submits. Returning true consumes every editor action, not only
        // Go.
        mVerifyCodeText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                doBindPhone();
            }
            return true;
        });

        // Rejects an insertion whose whole source is a single space or a newline by replacing it
        // with ""; returning null keeps the input. A pasted "1 2" is not equal to " ", so it
        // passes.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(" ") || source.toString().contentEquals("\n"))
                return "";
            return null;
        };
        // setFilters replaces every filter already on the field, including a length limit set in
        // XML.
        mPhoneNumberText.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * 请求获取验证码
     */
    private void doRequestVerifyCode() {
        // Ignores taps while a code has been sent and the countdown is still running.
        if (mVerifyCodeRequested) {
            return;
        }
        mPhoneArea = mPhoneAreaText.getText().toString();
        mPhoneNumber = mPhoneNumberText.getText().toString();
        if (TextUtils.isEmpty(mPhoneArea)) {
            ToastUtils.showError(this, "请输入国家码");
            return;
        }
        if (TextUtils.isEmpty(mPhoneNumber)) {
            ToastUtils.showError(this, "请输入手机号");
            return;
        }

        // Unlike doBindPhone, this also validates the number's format before asking the server.
        if (!GlobalUtils.isPhone(mPhoneArea, mPhoneNumber)) {
            ToastUtils.showError(this, "请输入正确的手机号");
            return;
        }
        // The presenter's answer comes back through getVerifyCode.
        mPresenter.requestVerifyCode(mPhoneArea, mPhoneNumber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // The HUD is created lazily on first use and reused afterwards; hideLoading is a no-op if
        // it was never shown.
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
        // Throws NullPointerException on a null message instead of showing it.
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
        // Posts "update" under the "setting_data_update" tag so subscribers refresh their settings
        // data, then closes the screen.
        EventBus.getDefault().post("update", "setting_data_update");
        finish();
    }

    /**
     * 刷新按钮状态
     */
    private void refreshButtonStatus() {
        String phone = mPhoneNumberText.getText().toString();
        String countryCode = mPhoneAreaText.getText().toString();
        // Enabled gets the pink text color, disabled gets white, and a disabled view also ignores
        // the RxView clicks.
        if (GlobalUtils.isPhone(countryCode, phone)) {
            mBtnNext.setEnabled(true);
            mBtnNext.setTextColor(Color.parseColor("#F695AF"));
        } else {
            mBtnNext.setEnabled(false);
            mBtnNext.setTextColor(Color.WHITE);
        }
    }


    @Override
    public void getVerifyCode(BaseResponse result) {
        // An ec of 0 means the code was sent; any other value shows the server's em message and
        // leaves the flag false, so the user can try again right away.
        if (result.getEc() == 0) {
            mVerifyCodeSendTipText.setVisibility(View.VISIBLE);
            mVerifyCodeSendTipText.setText("验证码已发送至 " + mPhoneArea + " " + mPhoneNumber);
            // Set only here, so the guard in doRequestVerifyCode applies only after a successful
            // send.
            mVerifyCodeRequested = true;
            countDownTimer.start();
        } else {
            ToastUtils.showError(this, result.getEm());
        }
    }

    @Override
    public void onClick(View v) {
        // Confirming the dialog asks for a voice call with purpose "bind_phone", using the area
        // and number last read by doRequestVerifyCode or doBindPhone, not the current field text.
        if (v.getId() == R.id.not_get_code) {
            DialogUtils.showAlertDialog(this,
                    "获取语音验证码",
                    "我们将通过手机来电告知你的验证码，请注意接听",
                    "好的",
                    (dialog, which) -> mPresenter.getVoiceCode(mPhoneArea, mPhoneNumber, "bind_phone"),
                    "",
                    null).show();

        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
