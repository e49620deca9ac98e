/*
 * Runs the change-password screen for a phone number and area code passed in the launch intent. An
 * SMS code is requested as soon as the screen opens. The user then enters the code and a new
 * password, and the submit button stays disabled until both are at least 6 characters long. Code
 * requests are blocked by mVerifyCodeRequested during a 60-second countdown, and after 20 seconds
 * a voice-code option appears. A successful change posts a settings-update event and closes the
 * screen.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.veltavo.tianbing.di.component.DaggerChangePasswordComponent;
import com.veltavo.tianbing.di.module.ChangePasswordModule;
import com.veltavo.tianbing.mvp.contract.ChangePasswordContract;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.presenter.ChangePasswordPresenter;
import com.veltavo.tianbing.widget.DialogUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseMvpActivity<ChangePasswordPresenter>
    implements ChangePasswordContract.View, View.OnClickListener {
  /**
   * Intent extra keys that start writes and initData reads, so both sides must use these
   * constants.
   */
  public static final String KEY_PHONE = "PHONE";
  public static final String KEY_AREACODE = "AREA_CODE";
  private Button mSubmitBtn;
  private EditText mPswText;
  private TextView mVerifyCodeText;
  private TextView mVerifyCodeTipText;  //获取验证码
  private TextView mVerifyCodeSendTipText; //验证码已发送
  private HUDTool mAnimHUD;
  /**
   * Set in getVerifyCode and cleared in the countdown's onFinish; while true, doRequestVerifyCode
   * does nothing.
   */
  private boolean mVerifyCodeRequested;
  private String mPhoneNumber;
  private String mAreaCode;
  private TextView mNotGetTv;  //收不到验证码
  private boolean isNotGetShow;  //是否显示收不到验证码
  /**
   * 倒计时60秒，一次1秒
   */
  private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
    // Shows the whole seconds left, e.g. 45999 ms gives "重新发送(45)".
    @Override
    public void onTick(long millisUntilFinished) {
      //重新发送（45）
      mVerifyCodeTipText.setText("重新发送("+millisUntilFinished/1000+")");
      // The first tick with 40 seconds or fewer left makes the voice-code link visible once;
      // isNotGetShow is never reset.
      if (millisUntilFinished/1000<=40&&!isNotGetShow){
        mNotGetTv.setVisibility(View.VISIBLE);
        isNotGetShow=true;
      }
    }

    // Allows a new request and restores the label text.
    @Override
    public void onFinish() {
      //重新获取验证码
      mVerifyCodeRequested = false;
      mVerifyCodeTipText.setText("获取验证码");
    }
  };

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerChangePasswordComponent //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .changePasswordModule(new ChangePasswordModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_change_password;
  }

  /**
   * Not launched for a result: the caller learns of success only through the EventBus post in
   * changePasswordResult.
   */
  public static void start(Context context, String phone, String areaCode) {
    Router.newIntent(context)
        .to(ChangePasswordActivity.class)
        .putString(KEY_PHONE, phone)
        .putString(KEY_AREACODE, areaCode)
        .launch();

  }

  @Override
  public void initData(Bundle savedInstanceState) {
    GlobalUtils.toolBarColorInit(this, "修改密码", true, Color.BLACK, Color.WHITE);
    // Both values come only from the intent and are used unchanged for every request this screen
    // makes.
    mPhoneNumber = getIntent().getStringExtra(KEY_PHONE);
    mAreaCode = getIntent().getStringExtra(KEY_AREACODE);

    mSubmitBtn = findViewById(R.id.btn_next);
    mPswText = findViewById(R.id.input_password);
    CheckBox checkbox = findViewById(R.id.checkbox_password);
    // The checkbox toggles whether the password text is shown in plain form.
    checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> GlobalUtils.passwordVisible(mPswText, isChecked));
    mVerifyCodeText = findViewById(R.id.input_verify_code);
    mVerifyCodeSendTipText = findViewById(R.id.verify_code_send_tips);
    mVerifyCodeSendTipText.setVisibility(View.INVISIBLE);
    mVerifyCodeTipText = findViewById(R.id.verify_code_tips);

    // Both fields re-run updateSubmitButton after each edit, so the button tracks the current
    // lengths.
    mPswText.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        updateSubmitButton();

      }
    });
    mVerifyCodeText.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        updateSubmitButton();
      }
    });
    // Starts disabled with 0x66FFFFFF, which is white at 0x66 = 102 of 255 alpha, about 40%
    // opacity.
    mSubmitBtn.setEnabled(false);
    mSubmitBtn.setTextColor(0x66FFFFFF);
    KeyboardUtil.showKeyboard(mPswText);

    // throttleFirst keeps the first tap and drops the others for 3 seconds, on both the code label
    // and the submit button.
    RxView.clicks(mVerifyCodeTipText).throttleFirst(3, TimeUnit.SECONDS).subscribe(ignored -> doRequestVerifyCode());
    RxView.clicks(mSubmitBtn).throttleFirst(3, TimeUnit.SECONDS).subscribe(ignored -> doPasswordChange());
    // The Go action submits without the length check that gates the button. Returning true
    // consumes every action.
    mVerifyCodeText.setOnEditorActionListener((v, actionId,
                                               event1) -> {
      if (actionId == EditorInfo.IME_ACTION_GO) {
        doPasswordChange();
      }
      return true;
    });

    // The first code request is sent automatically on open, without waiting for a tap.
    mPresenter.requestVerifyCode(mAreaCode, mPhoneNumber);

    mNotGetTv = findViewById(R.id.not_get_code);
    mNotGetTv.setOnClickListener(this);
  }

  /**
   * Runs after each edit to either field.
   */
  private void updateSubmitButton() {
    String psw = mPswText.getText().toString();
    String sms = mVerifyCodeText.getText().toString();
    // Both texts need 6 or more characters, e.g. password "abc123" with code "12345" keeps the
    // button disabled until a sixth digit is typed.
    if (psw.length() >= 6 && sms.length() >= 6) {
      mSubmitBtn.setEnabled(true);
      mSubmitBtn.setTextColor(0xffffffff);
    } else {
      mSubmitBtn.setEnabled(false);
      mSubmitBtn.setTextColor(0x66FFFFFF);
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

  /**
   * Ignores taps while a code has been requested and the countdown is still running.
   */
  private void doRequestVerifyCode() {
    if (mVerifyCodeRequested) {
      return;
    }

    // Hides the old "sent to" text until the new request's result arrives.
    mVerifyCodeSendTipText.setVisibility(View.INVISIBLE);
    mPresenter.requestVerifyCode(mAreaCode, mPhoneNumber);
  }

  /**
   * Checks only that the fields are not empty, password first, then code; any length gate is
   * applied by the button state.
   */
  private void doPasswordChange() {
    String psw = mPswText.getText().toString();
    String code = mVerifyCodeText.getText().toString();

    if (TextUtils.isEmpty(psw)) {
      ToastUtils.showError(this, "密码不能为空");
      return;
    }
    if (TextUtils.isEmpty(code)) {
      ToastUtils.showError(this, "请输入验证码");
      return;
    }
    // Sends the intent's area code and phone, plus the code and new password, and the result comes
    // back in changePasswordResult.
    mPresenter.changePassword(mAreaCode, mPhoneNumber, code, psw);
  }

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
   * 获取验证码
   */
  @Override
  public void getVerifyCode(BaseResponse result) {
    // Unlike the bind screen, the result is not examined here: any response delivered to this
    // method starts the countdown and shows the sent text.
    mVerifyCodeRequested = true;
    countDownTimer.start();
    mVerifyCodeSendTipText.setVisibility(View.VISIBLE);
    mVerifyCodeSendTipText.setText("验证码已发送至 " + mAreaCode + " " + mPhoneNumber);

  }

  /**
   * 修改密码
   */
  @Override
  public void changePasswordResult(LoginInfoEntity result) {
    // A toast confirms success, the settings-update event lets subscribers refresh, and then the
    // screen closes.
    ToastUtils.show(this, "修改密码成功");
    //发送设置更新通知
    EventBus.getDefault().post("update", "setting_data_update");
    finish();
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  /**
   * 语音验证码
   */
  @Override
  public void onClick(View v) {
    // Confirming asks for a voice call with purpose "change_password" for the intent's phone
    // number.
    if (v.getId() == R.id.not_get_code) {
      DialogUtils.showAlertDialog(this,
              "获取语音验证码",
              "我们将通过手机来电告知你的验证码，请注意接听",
              "好的",
              (dialog, which) -> mPresenter.getVoiceCode(mAreaCode, mPhoneNumber, "change_password"),
              "",null).show();

    }
  }
}
