/*
 * Introduces the teenager mode and lets the user start enabling it. The open button goes on to
 * TeenagerModePasswordActivity only when the agreement checkbox is ticked; otherwise it shows the
 * agreement toast. The protocol text opens the agreement page in a WebActivity. A StatusBarTool,
 * set to dark status bar text in initData, is released in onDestroy.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerTeenagerModeComponent;
import com.veltavo.tianbing.di.module.TeenagerModeModule;
import com.veltavo.tianbing.mvp.contract.TeenagerModeContract;
import com.veltavo.tianbing.mvp.presenter.TeenagerModePresenter;
import com.veltavo.tianbing.widget.SpannableTextView;
import com.veltavo.tianbing.widget.statusbar.StatusBarTool;
import com.veltavo.tianbing.widget.webview.WebActivity;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;

public class TeenagerModeActivity extends BaseMvpActivity<TeenagerModePresenter> implements TeenagerModeContract.View{

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context ctx){
        ctx.startActivity(new Intent(ctx, TeenagerModeActivity.class));
    }
    /**
     * Held for the activity's whole life so that onDestroy can release what initData set up.
     */
    private final StatusBarTool mStatusBar = new StatusBarTool();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_teenager_mode;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTeenagerModeComponent
                .builder()
                .appComponent(appComponent)
                .teenagerModeModule(new TeenagerModeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mStatusBar.statusBarBlackText(this);
        // Sets the toolbar title with Color.BLACK and Color.WHITE as its two colour arguments.
        GlobalUtils.toolBarColorInit(this, "青少年模式", true, Color.BLACK, Color.WHITE);
        CheckBox checkBox = (CheckBox) findViewById(R.id.cb_view);
        RxClick.click(findViewById(R.id.tv_open), o -> {
            // The checkbox is read at click time, so ticking it after a refused tap lets the next
            // tap through.
            if (checkBox.isChecked()) {
                TeenagerModePasswordActivity.start(this, 1);
            } else {
                ToastUtils.show(getString(R.string.toast_agreement_msg));
            }
        });
        SpannableTextView spannableTextView = (SpannableTextView) findViewById(R.id.st_protocol);
        // Tapping the span opens the agreement page inside the app's web view.
        spannableTextView.setListener(new SpannableTextView.OnSpanClickListener(){
            @Override
            public void onClick(View v) {
                WebActivity.start(TeenagerModeActivity.this, "https://api.app.example/html/agreement/etyszc.html");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status bar tool after the base class has torn down.
        mStatusBar.destory();
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }
}
