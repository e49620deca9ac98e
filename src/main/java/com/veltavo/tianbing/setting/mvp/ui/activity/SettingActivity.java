/*
 * Drives the settings screen. initData wires each row to a click handler that opens another screen
 * or asks the injected presenter to clean the cache or log out, and it connects the eye-shield
 * switch. The eye-shield flag lives in SharedPref under Constants.EYESHIELD_MODE; the switch, the
 * "time_eye_check" event handler and isOpenEyeModel all read or write that one key. onResume
 * refreshes the text-size, theme and cache-size labels. The presenter reports back through the
 * View methods, such as showLoading, refreshCacheSize and getMarks.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.DataManager;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.TextSizeRecordUtils;
import com.veltavo.tianbing.app.utils.other.TimeTool;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.app.utils.skin.GlobalEyeTool;
import com.veltavo.tianbing.app.utils.skin.SkinTool;
import com.veltavo.tianbing.mvp.entity.LoginManager;
import com.veltavo.tianbing.mvp.entity.MarksEntity;
import com.veltavo.tianbing.mvp.entity.NotifySettingConfEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.annotation.TextSizeStatus;
import com.veltavo.tianbing.mvp.ui.activity.TextSizeSettingActivity;
import com.veltavo.tianbing.mvp.ui.activity.ThemeModeActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.AccountSecutiryActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.TeenagerModeActivity;
import com.veltavo.tianbing.setting.di.component.DaggerSettingComponent;
import com.veltavo.tianbing.setting.di.module.SettingModule;
import com.veltavo.tianbing.setting.mvp.contract.SettingContract;
import com.veltavo.tianbing.setting.mvp.presenter.SettingPresenter;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.SwitchButton;
import com.veltavo.tianbing.widget.webview.WebActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lzh.easythread.AsyncCallback;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;

public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.eye_switch)
    SwitchButton mSwitchButton;
    @BindView(R.id.text_size_switch)
    TextView mTextSizeSwitch;
    @BindView(R.id.theme_switch)
    TextView mThemeSwitch;
    @BindView(R.id.tv_cache_size)
    TextView mCacheSize;

    private HUDTool mAnimHUD;

    /**
     * Opens this screen through the app Router, so callers need no Intent of their own.
     */
    public static void start(Context context) {
        Router.newIntent(context)
                .to(SettingActivity.class)
                .launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a SettingModule bound to this view and injects the
        // activity, which supplies the mPresenter that the click handlers in initData call.
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        GlobalUtils.toolBarColorInit(this, "设置", true, 0xff000000, Color.WHITE);
        // throttleFirst(1, SECONDS) passes the first tap and drops any further taps for one
        // second, so a double tap opens only one screen.
        RxView.clicks(findViewById(R.id.account_security)).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> AccountSecutiryActivity.start(SettingActivity.this));
        RxView.clicks(findViewById(R.id.cache_clean)).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> mPresenter.doCleanCache());
        RxView.clicks(findViewById(R.id.feedback)).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> FeedbackActivity.start(SettingActivity.this));
        RxView.clicks(findViewById(R.id.about)).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> AboutActivity.start(SettingActivity.this));
        RxView.clicks(findViewById(R.id.logout)).throttleFirst(1,TimeUnit.SECONDS).subscribe(o -> {
            // Logout needs confirmation: doLogout runs only from the "退出登录" button, and the cancel
            // button has no listener.
            DialogUtils.showAlertDialog(SettingActivity.this, "确认退出当前账号？", "退出后将无法收到新消息通知", "退出登录", (di, which) -> mPresenter.doLogout(), "取消", null).show();
        });
        RxClick.click(findViewById(R.id.text_size_container), o -> TextSizeSettingActivity.start(SettingActivity.this));
        RxClick.click(findViewById(R.id.theme_container), o -> ThemeModeActivity.start(SettingActivity.this));
        RxView.clicks(findViewById(R.id.privacy_strategy)).throttleFirst(1,TimeUnit.SECONDS).subscribe(o -> PrivacySettingActivity.start(SettingActivity.this));
        RxView.clicks(findViewById(R.id.newly_message)).throttleFirst(1,TimeUnit.SECONDS).subscribe(o -> NotifySettingActivity.start(SettingActivity.this));
        RxClick.click(findViewById(R.id.teenager_mode), o -> TeenagerModeActivity.start(SettingActivity.this));
        RxClick.click(findViewById(R.id.authority), o -> AuthorityListActivity.start(SettingActivity.this));
        dealEye();
    }

    /**
     * Sets the switch from the stored flag before the listener is attached, so this initial state
     * is not written back to SharedPref and does not start the timer.
     */
    private void dealEye(){
        boolean isEyeShield = SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
        mSwitchButton.setCheckedImmediately(isEyeShield);
        // Each toggle stores the new state first; switching on also records the start time through
        // TimeTool, and then GlobalEyeTool applies the stored state to this activity.
        mSwitchButton.setOnCheckedChangeListener((switchButton, isChecked) -> {
            SharedPref.getInstance(SettingActivity.this).putBoolean(Constants.EYESHIELD_MODE, isChecked);
            if (isChecked) {
                TimeTool.setEyeModelQualifiedTime();
            }
            GlobalEyeTool.setEyeStatus(SettingActivity.this);
        });
    }

    /**
     * Event-bus handler for the "time_eye_check" tag: it turns the switch off and clears the
     * stored flag, and it ignores the status value.
     */
    @Subscriber(tag = "time_eye_check")
    public void onCheckTime(int status) {
        mSwitchButton.setCheckedImmediately(false);
        SharedPref.getInstance(SettingActivity.this).putBoolean(Constants.EYESHIELD_MODE, false);
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so choices made in the text-size, theme or cache
        // screens show up as soon as the user comes back.
        super.onResume();
        //显示已选择的字体缩放比例
        String textStr = TextSizeStatus.getTextTip(TextSizeRecordUtils.loadTextSizeScale());
        mTextSizeSwitch.setText(textStr);
        //显示已选择的皮肤主题
        String theme = SkinTool.getThemeStr(SkinTool.loadSkinTheme(this));
        mThemeSwitch.setText(theme);
        //显示缓存大小
        refreshCacheSize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public SettingActivity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        // Creates the HUD on first use and reuses that instance for every later call.
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        // The null check lets hideLoading be called before any showLoading.
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message instead of showing an empty snackbar.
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
    public void getMarks(MarksEntity marks) {
        // Opens a web page whose content comes from the marks' gotoX value, with the marks' title
        // as its title.
        WebActivity.start(SettingActivity.this, GlobalUtils.getContent(marks.getGotoX()), marks.getTitle());
    }

    @Override
    public void refreshCacheSize() {
        mCacheSize.setText(DataManager.getTotalCacheSize(this));
    }

    /**
     * Shows the toast first, then finishes the activity whether the logout callback succeeds or
     * fails; both paths call onLogoutFinish before finish().
     */
    public void onLogouted(BaseResponse result){
        ToastUtils.show(getActivity(), "登出成功");
        LoginManager.getInstance().onLogout(new AsyncCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                LoginManager.getInstance().onLogoutFinish();
                finish();
            }

            @Override
            public void onFailed(Throwable throwable) {
                LoginManager.getInstance().onLogoutFinish();
                finish();
            }
        });
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Reads the same SharedPref key as the eye switch, so this value matches whatever the
        // switch last stored.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    public void onNotifyConfInited(NotifySettingConfEntity entity) {

    }
}
