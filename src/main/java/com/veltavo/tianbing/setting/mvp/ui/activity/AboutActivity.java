/*
 * Shows the about screen: a toolbar, the app version and six tappable rows. Dagger injects the
 * presenter in setupActivityComponent, and initData wires each row to onClick. onClick opens a
 * fixed web page for five rows and hands the update row to the presenter. The loading callbacks of
 * the view contract do nothing here.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.setting.di.component.DaggerAboutComponent;
import com.veltavo.tianbing.setting.di.module.AboutModule;
import com.veltavo.tianbing.setting.mvp.contract.AboutContract;
import com.veltavo.tianbing.setting.mvp.presenter.AboutPresenter;
import com.veltavo.tianbing.widget.webview.WebActivity;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class AboutActivity extends BaseMvpActivity<AboutPresenter> implements AboutContract.View, View.OnClickListener {

    private TextView mVersionTv;

    public static void start(Context ctx) {
        Router.newIntent(ctx)
                .to(AboutActivity.class)
                .launch();
    }

    /**
     * Turns on eye-protection display when the shared preference under Constants.EYESHIELD_MODE is
     * true; the value is read from SharedPref on each call rather than kept in a field.
     */
    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    /**
     * Builds the Dagger component with this activity as the view for AboutModule and injects
     * mPresenter, which onClick needs for the update row.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAboutComponent.builder()
                .appComponent(appComponent)
                .aboutModule(new AboutModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    /**
     * Tints the status bar, sets up the toolbar, and swaps the left button to the back icon. It
     * then registers this activity as the click listener for the six rows handled in onClick and
     * writes the version line.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        GlobalUtils.defaultStatusBarTint(this);
        GlobalUtils.toolBarInit(this, "关于小甜饼", true);
        ((ImageView) findViewById(R.id.left_btn)).setImageResource(R.drawable.ic_back);
        findViewById(R.id.user_protocol).setOnClickListener(this);
        findViewById(R.id.privacy_policy).setOnClickListener(this);
        findViewById(R.id.check_update).setOnClickListener(this);
        findViewById(R.id.info_list).setOnClickListener(this);
        findViewById(R.id.sdk_list).setOnClickListener(this);
        findViewById(R.id.child_policy).setOnClickListener(this);
        mVersionTv = findViewById(R.id.version_info);

        // Debug builds show the package version name followed by a fixed build suffix and .alpha.
        // Release builds show only the version name after the label, so a version name of 2.1.0
        // appears as just 2.1.0.
        String info = "小甜饼： " + (GlobalContext.isDebug ? Kits.Package.getVersionName(this) + ".202303200929" +
                ".alpha" : Kits.Package.getVersionName(this));
        mVersionTv.setText(info);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message before it reaches the snackbar.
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

    /**
     * Routes row taps by view id: each of the five document rows opens its page through toWebView,
     * the update row asks the presenter to check for a new version, and any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_protocol:
                toWebView("https://api.app.example/html/agreement/yhfwxy.html");
                break;
            case R.id.privacy_policy:
                toWebView("https://api.app.example/html/agreement/yhyszc.html");
                break;
            case R.id.info_list:
                toWebView("https://api.app.example/html/agreement/grxxsjqd.html");
                break;
            case R.id.sdk_list:
                toWebView("https://api.app.example/html/agreement/dsfsdkml.html");
                break;
            case R.id.child_policy:
                toWebView("https://api.app.example/html/agreement/etyszc.html");
                break;
            case R.id.check_update:
                mPresenter.checkForUpdate();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the given address in WebActivity, with getActivity() as the launching context.
     */
    private void toWebView(String url) {
        WebActivity.start(getActivity(), url);
    }
}
