/*
 * Password step of phone login: it gets the area code and number as extras under LoginActivity's
 * keys and sends them, with the typed password, to the presenter. The presenter's result arrives
 * in doLoginResult, which hands the data to LoginManager before opening MainActivity. The next
 * button and the IME GO action both go through doLogin, which rejects an empty password. The
 * forgot-password link opens PasswordSettingActivity for the same number. A RESULT_OK for either
 * of the two request codes closes this screen and passes the data back.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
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
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerPasswordComponent;
import com.veltavo.tianbing.di.module.PasswordModule;
import com.veltavo.tianbing.mvp.contract.PasswordContract;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.LoginManager;
import com.veltavo.tianbing.mvp.presenter.PasswordPresenter;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.utils.ScreenUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lzh.easythread.AsyncCallback;

import java.util.concurrent.TimeUnit;

public class PasswordActivity extends BaseMvpActivity<PasswordPresenter> implements PasswordContract.View {

    /**
     * Request codes checked in onActivityResult; both are handled the same way.
     */
    public static final int REQUEST_LOGIN_VERIFYCODE = 1;
    public static final int REQUEST_PASSWORD_SETTING = 2;

    private String mAreaCode;
    private String mPhoneNumber;
    private EditText mPswText;
    private HUDTool mAnimHUD;

    /**
     * Started by LoginActivity.onCheckPhoneNumberResult once the number has an account with a
     * password.
     */
    public static void start(Context context, String phoneNumber, String areaCode) {
        Router.newIntent(context).to(PasswordActivity.class)
                .putString(LoginActivity.KEY_PHONE,phoneNumber)
                .putString(LoginActivity.KEY_AREACODE,areaCode)
                .launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPasswordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .passwordModule(new PasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login_password;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        GlobalUtils.toolBarInit(this, "手机号登录", true);

        // Read once here; doLogin, the forgot-password link and doLoginResult all use these
        // copies.
        mPhoneNumber = getIntent().getStringExtra(LoginActivity.KEY_PHONE);
        mAreaCode = getIntent().getStringExtra(LoginActivity.KEY_AREACODE);

        TextView nextBtn = findViewById(R.id.btn_next);
        TextView mForgetBtn = findViewById(R.id.forget_btn);

        mPswText = findViewById(R.id.input_password);
        // Always consumes the IME action, but only GO starts a login.
        mPswText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                doLogin();
            }
            return true;
        });

        //工具栏高度包含状态栏高度
        if (findViewById(R.id.toolbar_container) != null) {
            // Height is the status bar plus 48 dp; e.g. a 72 px status bar plus 48 dp converted to
            // 144 px gives 216 px.
            findViewById(R.id.toolbar_container).getLayoutParams().height = getStatusBarHeight() + ScreenUtils.dip2px(48f);
        }

        CheckBox checkBox = findViewById(R.id.checkbox_password);
        // Switches the password field between plain and hidden text as the box is toggled.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> GlobalUtils.passwordVisible(mPswText, isChecked));

        // One-second throttles keep a double tap from opening two setting screens or sending two
        // login requests.
        RxView.clicks(mForgetBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> PasswordSettingActivity.start(this, mPhoneNumber, mAreaCode, false));
        RxView.clicks(nextBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> doLogin());
        // Opens the keyboard on the password field at start; onStop hides it again.
        KeyboardUtil.showKeyboard(mPswText);


    }

    /**
     * Only emptiness is checked here; the presenter call sends the stored area code and number
     * with the password.
     */
    private void doLogin() {
        String password = mPswText.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showError(this, "密码不能为空");
            return;
        }
        mPresenter.doLogin(mAreaCode, mPhoneNumber, password);
    }


    @Override
    public void doLoginResult(LoginInfoEntity result) {
        // LoginManager.onLogin stores result.getData() together with the number and area code.
        // Only its success callback opens MainActivity and finishes. On failure the stack trace is
        // printed and the user stays on this screen.
        ToastUtils.show(this, "登录成功");
        //登录成功
        LoginManager.getInstance().onLogin(result.getData(), mPhoneNumber, mAreaCode, new AsyncCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean aBoolean) {
                MainActivity.start(PasswordActivity.this);
                finish();
            }

            @Override
            public void onFailed(Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        KeyboardUtil.hideKeyboard(mPswText);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For either request code, a RESULT_OK forwards the data through setResult and finishes.
        // Any other result or code leaves the screen open, and super is called in every case.
        switch (requestCode) {
            case REQUEST_LOGIN_VERIFYCODE:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            case REQUEST_PASSWORD_SETTING:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public void showLoading() {
        // The HUD is created on first use and reused after that.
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
    protected boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
