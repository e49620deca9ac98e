/*
 * Collects a four-digit teenager-mode password and acts on it by the type given to start. Every
 * tap lands in onConfirm, which checks the format and then routes new passwords through the
 * two-step confirmation in setPassword or compares the entry with the stored one. The mode flag
 * and the password are kept in SharedPref under public keys that other code can read. Results
 * leave this screen as EventBus posts on the teenager tags, and every successful path finishes the
 * activity.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.i.EventBusTags;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerTeenagerModePasswordComponent;
import com.veltavo.tianbing.di.module.TeenagerModePasswordModule;
import com.veltavo.tianbing.mvp.contract.TeenagerModePasswordContract;
import com.veltavo.tianbing.mvp.model.annotation.TeenagerPasswordType;
import com.veltavo.tianbing.mvp.presenter.TeenagerModePasswordPresenter;
import com.veltavo.tianbing.widget.webview.PasswordWebActivity;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;

/**
 * The teenager mode password: {@link TeenagerPasswordType#SET_PASSWORD} asks for a new 4-digit
 * password twice and turns the mode on (the restricted {@link PasswordWebActivity} opens);
 * {@link TeenagerPasswordType#VERIFY_PASSWORD} checks it and turns the mode off;
 * {@link TeenagerPasswordType#VERIFY_PASSWORD_CONTINUE} checks it and lets the mode go on after
 * its daily time is used up.
 */
public class TeenagerModePasswordActivity extends BaseMvpActivity<TeenagerModePasswordPresenter>
        implements TeenagerModePasswordContract.View {

    /** SharedPref key of the password while the mode is on. */
    public static final String KEY_PASSWORD = "teenager_password";
    /** SharedPref key: true while teenager mode is on. */
    public static final String KEY_MODE = "teenager_mode";
    /**
     * Intent extra that start writes and initData reads back; a missing extra falls back to
     * SET_PASSWORD.
     */
    private static final String KEY_TYPE = "type";

    /**
     * The working type, which initData may switch from SET_PASSWORD to VERIFY_PASSWORD, so it can
     * differ from the extra.
     */
    private int mType;
    /** The first entry of a new password, waiting for its confirmation. */
    private String mFirstEntry;
    private TextView mTipsText;
    private EditText mPasswordText;

    public static void start(Context context, int type) {
        // Any type other than SET_PASSWORD or VERIFY_PASSWORD ends in the continue branch of
        // onConfirm once the password matches.
        context.startActivity(new Intent(context, TeenagerModePasswordActivity.class).putExtra(KEY_TYPE, type));
    }

    /** True while teenager mode is on. */
    private static boolean isOn(Context context) {
        return SharedPref.getInstance(context).getBoolean(KEY_MODE);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds this screen's Dagger component from the app component and a module holding this
        // view, then injects this activity's dependencies.
        DaggerTeenagerModePasswordComponent
                .builder()
                .appComponent(appComponent)
                .teenagerModePasswordModule(new TeenagerModePasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_teenager_mode_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mType = getIntent().getIntExtra(KEY_TYPE, TeenagerPasswordType.SET_PASSWORD);
        // Setting a password while one is kept would lock the user out of the old one.
        if (mType == TeenagerPasswordType.SET_PASSWORD && isOn(this)) {
            mType = TeenagerPasswordType.VERIFY_PASSWORD;
        }
        // The type switch above runs first, so the title and the tip below match the final type;
        // every verify type gets the same input wording.
        GlobalUtils.toolBarInit(this, mType == TeenagerPasswordType.SET_PASSWORD ? "设置密码" : "输入密码", true);
        mTipsText = findViewById(R.id.tv_tips);
        mPasswordText = findViewById(R.id.input_password);
        mTipsText.setText(mType == TeenagerPasswordType.SET_PASSWORD
                ? "开启青少年模式，需先设置独立密码" : "请输入青少年模式的密码");
        RxClick.click(findViewById(R.id.btn_next), o -> onConfirm());
    }

    private void onConfirm() {
        String password = mPasswordText.getText().toString();
        // The field is emptied before validation, so a rejected entry and each step of setting a
        // password both start from a blank input.
        mPasswordText.setText("");
        // Exactly four digits: "123" fails the length test and "12a4" fails the digit test, and
        // both leave all state unchanged.
        if (password.length() != 4 || !TextUtils.isDigitsOnly(password)) {
            ToastUtils.show(this, "请输入4位数字密码");
            return;
        }
        // Setting skips the stored-password comparison; the verify types first compare with the
        // value under KEY_PASSWORD, and a wrong entry only shows the error and keeps the screen
        // open for another try.
        if (mType == TeenagerPasswordType.SET_PASSWORD) {
            setPassword(password);
        } else if (!password.equals(SharedPref.getInstance(this).getString(KEY_PASSWORD))) {
            ToastUtils.show(this, "密码错误，请重新输入");
        } else if (mType == TeenagerPasswordType.VERIFY_PASSWORD) {
            // Turning the mode off also overwrites the stored password, so the old one no longer
            // matches afterwards.
            SharedPref.getInstance(this).putBoolean(KEY_MODE, false);
            SharedPref.getInstance(this).putString(KEY_PASSWORD, "");
            ToastUtils.show(this, "青少年模式已关闭");
            // Subscribers registered for the TEENAGER_MODE_VERIFY tag receive the type value as
            // the event.
            EventBus.getDefault().post(TeenagerPasswordType.VERIFY_PASSWORD, EventBusTags.TEENAGER_MODE_VERIFY);
            finish();
        } else {
            // The mode flag and the password stay as they are; only the continue tag is posted.
            EventBus.getDefault().post(TeenagerPasswordType.VERIFY_PASSWORD_CONTINUE, EventBusTags.TEENAGER_MODE_VERIFY_CONTINUE);
            finish();
        }
    }

    /** First entry, then the same again: the mode turns on and the restricted browser opens. */
    private void setPassword(String password) {
        // Trace: "1234" is held and the tip asks again; a following "1243" drops the held entry
        // and restores the first tip, while a following "1234" saves it.
        if (mFirstEntry == null) {
            mFirstEntry = password;
            mTipsText.setText("请再次输入密码");
        } else if (!mFirstEntry.equals(password)) {
            mFirstEntry = null;
            mTipsText.setText("开启青少年模式，需先设置独立密码");
            ToastUtils.show(this, "两次输入的密码不一致，请重新设置");
        } else {
            // Both values are stored before PasswordWebActivity is started and this screen
            // finishes.
            SharedPref.getInstance(this).putString(KEY_PASSWORD, password);
            SharedPref.getInstance(this).putBoolean(KEY_MODE, true);
            ToastUtils.show(this, "青少年模式已开启");
            PasswordWebActivity.start(this, null);
            finish();
        }
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Reads the flag under Constants.EYESHIELD_MODE from SharedPref on every call instead of
        // caching it.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }
}
