/*
 * Shows the block-list menu: two rows that each open their own activity, one for accounts whose
 * content the user hides and one for accounts barred from interacting. The presenter is injected
 * through Dagger, but initData never calls it, so the screen needs no network load to show.
 * Loading, messages, launching and closing follow the same pattern as the other setting screens: a
 * lazily created HUDTool, snackbar text, ArmsUtils.startActivity and finish. isOpenEyeModel reads
 * the shared eye-shield preference so the base activity can apply that mode.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.setting.di.component.DaggerPrivacyListComponent;
import com.veltavo.tianbing.setting.di.module.PrivacyListModule;
import com.veltavo.tianbing.setting.mvp.contract.PrivacyListContract;
import com.veltavo.tianbing.setting.mvp.presenter.PrivacyListPresenter;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

@SuppressLint("NonConstantResourceId")
public class PrivacyListActivity extends BaseMvpActivity<PrivacyListPresenter> implements PrivacyListContract.View {

    /**
     * Opens this screen from any Context through the app Router, with no extras.
     */
    public static void start(Context activity) {
        Router.newIntent(activity)
                .to(PrivacyListActivity.class)
                .launch();
    }
    private HUDTool mAnimHUD;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as its view, and inject sets mPresenter through
        // PrivacyListActivity_MembersInjector.
        DaggerPrivacyListComponent
                .builder()
                .appComponent(appComponent)
                .privacyListModule(new PrivacyListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_privacy_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets the toolbar title and colours for the block-list screen.
        GlobalUtils.toolBarColorInit(this, "屏蔽名单",true,Color.BLACK,Color.WHITE);
        // Each row only starts its target activity and passes no data along.
        RxClick.click(findViewById(R.id.not_look_content_rl), o -> {
            //不看他内容
            NotLookContentActivity.start(this);
        });
        RxClick.click(findViewById(R.id.prohibit_interact_rl), o -> {
            //禁止其互动
            BanInteractActivity.start(this);
        });
    }

    /**
     * Read on each call, so a change to the eye-shield preference takes effect the next time the
     * base activity checks it.
     */
    @Override
    protected boolean isOpenEyeModel() {
        SharedPref sp = SharedPref.getInstance(this);
        return sp.getBoolean(Constants.EYESHIELD_MODE);
    }


    @Override
    public void showLoading() {
        // The HUD is created on first use and reused; hideLoading does nothing before the first
        // showLoading.
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(this);
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on null before showing the snackbar; launchActivity below guards its intent the
        // same way.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
