/*
 * Lists the login methods stored on this device through GreenDaoManager and lets the user sign in
 * again, either by tapping an entry or through the phone, "weixin", "qq" and "sina" buttons. Every
 * path except the phone button first requires the agreement view to be selected. A tapped entry is
 * rechecked with the server through the presenter: checkPhoneNumber for phone entries,
 * checkThirdBind for the other types. The answers come back in onCheckPhoneNumberResult and
 * onCheckThirdBindResult. A stale entry is deleted and the list reloaded. A valid one goes on to a
 * phone screen or a LoginHelper login, whose outcome arrives in onComplete, onError or onCancel.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.app.utils.third.login.LoginHelper;
import com.veltavo.tianbing.app.utils.third.login.OnThirdLoginListener;
import com.veltavo.tianbing.di.component.DaggerAccountHistoryComponent;
import com.veltavo.tianbing.di.module.AccountHistoryModule;
import com.veltavo.tianbing.mvp.contract.AccountHistoryContract;
import com.veltavo.tianbing.mvp.entity.CheckAccountResult;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.LoginManager;
import com.veltavo.tianbing.mvp.presenter.AccountHistoryPresenter;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.adapter.AccountHistoryAdapter;
import com.veltavo.tianbing.utils.ScreenUtils;
import com.veltavo.tianbing.widget.AgreementView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lzh.easythread.AsyncCallback;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountHistoryActivity extends BaseMvpActivity<AccountHistoryPresenter> implements AccountHistoryContract.View,OnThirdLoginListener {
    /**
     * Filled by the module's injector. dataSet receives the stored entries that have a name in
     * initData, and items are later read back through mAdapter.getItem.
     */
    @Inject
    AccountHistoryAdapter mAdapter;
    @Inject
    ArrayList<LoginInfoEntity> dataSet;

    /**
     * Phone number and area code of the last tapped phone entry. onCheckPhoneNumberResult reads
     * them here rather than from the entry, so a second tap before the answer arrives overwrites
     * them.
     */
    private String mTempPhone, mAreaCode;
    /**
     * Created on the first showLoading; hideLoading does nothing while it is still null.
     */
    private HUDTool mAnimHUD;
    /**
     * Created in initData and released in onDestroy. It reports third-party login outcomes to this
     * activity through OnThirdLoginListener.
     */
    private LoginHelper mLoginHelper;

    private AgreementView mAgreementView;

    /**
     * Opens on top of the current task and keeps the back stack.
     */
    public static void startStandard(Context context) {
        Router.newIntent(context)
                .to(AccountHistoryActivity.class)
                .launch();
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity already in the task, so this screen
     * becomes the root; the context need not be an Activity.
     */
    public static void start(Context context) {
        Router.newIntent(context)
                .to(AccountHistoryActivity.class)
                .addFlag(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .launch();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, mAdapter and dataSet into this activity, with this activity as the
        // contract view for the module.
        DaggerAccountHistoryComponent
                .builder()
                .appComponent(appComponent)
                .accountHistoryModule(new AccountHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_history;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mAgreementView = findViewById(R.id.agreement_view);
        if (findViewById(R.id.toolbar_container) != null) {
            // The toolbar covers the status bar because fitsSystemWindows returns false. For
            // example, a 72px status bar at density 3 gives 72 + 144 = 216px.
            findViewById(R.id.toolbar_container).getLayoutParams().height = getStatusBarHeight() + ScreenUtils.dip2px(48);
        }
        GlobalUtils.toolBarColorInit(this, "已使用的登录方式", true, Color.WHITE, Color.WHITE);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        // Stored entries with a null name are skipped here, so they never appear in the initial
        // list.
        List<LoginInfoEntity> loginInfoEntities = GreenDaoManager.getInstance().getLoginInfoList();
        for (LoginInfoEntity loginInfoEntity: loginInfoEntities) {
            if (loginInfoEntity.getName() != null) {
                dataSet.add(loginInfoEntity);
            }
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The agreement is checked on every item tap, before any request is made.
            if (!mAgreementView.isSelect()) {
                ToastUtils.show(getString(R.string.toast_agreement_msg));
                return;
            }
            LoginInfoEntity loginInfoEntity = mAdapter.getItem(position);
            // Phone entries store their number and area code first, because the result callback
            // reads them from fields. Login types other than these four are ignored.
            switch (loginInfoEntity.getLogintype()) {
                case "phone":
                    mTempPhone = loginInfoEntity.getPhone();
                    mAreaCode = loginInfoEntity.getArea();
                    mPresenter.checkPhoneNumber(mAreaCode, mTempPhone, loginInfoEntity.getSweetid(), position);
                    break;
                case "weixin":
                case "qq":
                case "sina":
                    mPresenter.checkThirdBind(loginInfoEntity.getUnionid(), loginInfoEntity.getLogintype(), position);
                    break;
            }
        });

        mLoginHelper = new LoginHelper();
        mLoginHelper.init(this);

        findViewById(R.id.left_btn).setVisibility(View.GONE);
        // The phone button opens LoginActivity directly; unlike the three buttons below, it does
        // not go through clickOtherLogin's agreement check.
        RxClick.click(findViewById(R.id.btn_login_phone),
                o->LoginActivity.start(AccountHistoryActivity.this));
        clickOtherLogin(findViewById(R.id.btn_login_wechat), o -> mLoginHelper.login("weixin", this));
        clickOtherLogin(findViewById(R.id.btn_login_qq), o -> mLoginHelper.login("qq", this));
        clickOtherLogin(findViewById(R.id.btn_login_weibo), o -> mLoginHelper.login("sina", this));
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    protected boolean fitsSystemWindows() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the third-party login helper created in initData.
        mLoginHelper.release();
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void onComplete(final LoginInfoEntity data) {
        ToastUtils.show(AccountHistoryActivity.this, "登录成功");
        LoginManager.getInstance().onThirdLogin(data, new AsyncCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                MainActivity.start(AccountHistoryActivity.this);
                finish();
            }

            @Override
            public void onFailed(Throwable t) {
                CrashReport.postCatchedException(t);
            }
        });
    }

    @Override
    public void onError(Throwable throwable, String s) {
        ToastUtils.show(AccountHistoryActivity.this, s);
    }

    @Override
    public void onCancel(String s) {
        ToastUtils.show(AccountHistoryActivity.this, s);
    }

    @Override
    public void onCheckPhoneNumberResult(CheckAccountResult result, int position) {
        // The server sends these flags as integers. Only 1 counts as true, so any other value is
        // treated as false.
        boolean hasAccount = result.getData().getHas_account() == 1;
        boolean hasPassword = result.getData().getHas_password() == 1;
        boolean matchSweeid = result.getData().getMatch_sweetid() == 1;
        // For a matching entry: no account goes to registration, an account without a password
        // goes to password setup, and anything else goes to password login. For example,
        // has_account 1 and has_password 0 opens PasswordSettingActivity. The phone and area code
        // are saved after the next screen is started.
        if (matchSweeid) {
            if (!hasAccount) {
                RegisterActivity.start(this, mTempPhone, mAreaCode);
            } else if (!hasPassword) {
                PasswordSettingActivity.start(this, mTempPhone, mAreaCode, false);
            } else {
                PasswordActivity.start(this, mTempPhone, mAreaCode);
            }
            SharedPref.getInstance(this).putString("PHONE", mTempPhone);
            SharedPref.getInstance(this).putString("AREA_CODE", mAreaCode);
        } else {
            ToastUtils.show(this, "该账号绑定已发生变动 请重新登录");
            GreenDaoManager.getInstance().deleteAccount(mAdapter.getItem(position));
            mAdapter.replaceData(GreenDaoManager.getInstance().getLoginInfoList());
        }
    }

    @Override
    public void onCheckThirdBindResult(CheckAccountResult result, int position, String loginType) {
        // The binding counts as valid when the server returns any non-empty sweetid; it is not
        // compared with the stored entry's sweetid.
        boolean matchSweeid = !TextUtils.isEmpty(result.getData().getSweetid());
        if (matchSweeid) {
            // A valid entry only confirms the binding; the user still goes through a fresh
            // LoginHelper login of the same type, which finishes in onComplete.
            switch (loginType) {
                case "weixin":
                    mLoginHelper.login("weixin", this);
                    break;
                case "sina":
                    mLoginHelper.login("sina", this);
                    break;
                case "qq":
                    mLoginHelper.login("qq", this);
                    break;
            }
        } else {
            ToastUtils.show(this, "该账号绑定已发生变动 请重新登录");
            GreenDaoManager.getInstance().deleteAccount(mAdapter.getItem(position));
            mAdapter.replaceData(GreenDaoManager.getInstance().getLoginInfoList());
        }
    }

    /**
     * Wraps a click so the consumer runs only while the agreement is selected; otherwise it shows
     * the same agreement toast as an item tap.
     */
    private void clickOtherLogin(View view, Consumer consumer) {
        RxClick.click(view,
                o -> {
                    if (mAgreementView.isSelect()) {
                        consumer.accept(o);
                    } else {
                        ToastUtils.show(getString(R.string.toast_agreement_msg));
                    }
                });
    }
}
