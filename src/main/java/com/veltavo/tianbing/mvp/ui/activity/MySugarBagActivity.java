/*
 * Shows the wallet screen: the sugar balance, the cash amount, top-up and withdraw buttons, and
 * rows that lead to the withdrawal account and sugar detail screens. initData only wires listeners
 * and sets static titles. Wallet data is requested from the presenter in every onResume, so coming
 * back from another screen reloads it. getWalletInfo stores the result in mWalletInfoEntity, and
 * the top-up and withdraw clicks check that field; until data arrives, both show a not-available
 * toast.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.StringUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerMySugarBagComponent;
import com.veltavo.tianbing.mvp.contract.MySugarBagContract;
import com.veltavo.tianbing.mvp.entity.WalletInfoEntity;
import com.veltavo.tianbing.mvp.presenter.MySugarBagPresenter;
import com.veltavo.tianbing.mvp.ui.dialog.ProductListDialogFragment;
import com.veltavo.tianbing.widget.IconPreference;
import com.veltavo.tianbing.widget.webview.WebActivity;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class MySugarBagActivity extends BaseMvpActivity<MySugarBagPresenter> implements MySugarBagContract.View,
        View.OnClickListener {

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.account)
    IconPreference account;
    @BindView(R.id.details)
    IconPreference details;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.left_btn)
    ImageView leftBtn;
    /**
     * Stays null until the first successful response and decides whether top-up and withdraw may
     * proceed.
     */
    private WalletInfoEntity mWalletInfoEntity;
    private ProductListDialogFragment mFragment;
    private HUDTool mAnimHUD;

    public static void start(Context context) {
        Router.newIntent(context)
                .to(MySugarBagActivity.class)
                .launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMySugarBagComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setClickListener();
        title.setText("我的糖袋");
        account.setTitle("提现账户");
        details.setTitle("糖块明细");
    }

    /**
     * The presenter null check skips the request when no presenter has been injected.
     */
    private void loadData() {
        if (mPresenter != null) {
            mPresenter.getWalletInfo();
        }
    }

    private void setClickListener() {
        tvDeposit.setOnClickListener(this);
        tvWithdraw.setOnClickListener(this);
        account.setOnClickListener(this);
        details.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_sugar_bag;
    }

    @Override
    public void showLoading() {
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(this, 0, false);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_deposit:
                // Top-up opens only when the settings report allow_buy equal to 1. Any other
                // value, missing settings or no wallet data yet shows the toast instead.
                if (mWalletInfoEntity != null && mWalletInfoEntity.getStatus_setting() != null && mWalletInfoEntity.getStatus_setting().getAllow_buy() == 1) {
                    // Each tap creates and shows a new dialog, tagged with this activity's simple
                    // class name.
                    mFragment = new ProductListDialogFragment();
                    mFragment.show(getSupportFragmentManager(), this.getClass().getSimpleName());
                } else {
                    ToastUtils.show("当前不可充值");
                }
                break;
            case R.id.tv_withdraw:
                // Withdraw follows the same rule, using allow_cashout equal to 1.
                if (mWalletInfoEntity != null && mWalletInfoEntity.getStatus_setting() != null && mWalletInfoEntity.getStatus_setting().getAllow_cashout() == 1) {
                    WithdrawActivity.start(this);
                } else {
                    ToastUtils.show("当前不可提现");
                }
                break;
            case R.id.iv_help:
                WebActivity.start(this, "https://api.candyapp.example/mob/contact/about/tradeguide", "常见问题");
                break;
            case R.id.account:
                WithdrawAccountActivity.start(this);
                break;
            case R.id.details:
                SugarDetailsActivity.start(this);
                break;
            case R.id.left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getWalletInfo(WalletInfoEntity walletInfoEntity) {
        // A null response or one without data is ignored, so the balances and permissions already
        // shown stay in place.
        if (walletInfoEntity != null && walletInfoEntity.getData() != null) {
            // The inner data object is itself a WalletInfoEntity, and only that inner object is
            // kept.
            mWalletInfoEntity = walletInfoEntity.getData();
            tvNum.setText(mWalletInfoEntity.getSugar() + "");
            // The cash value is passed to StringUtils.formatScale as text with a scale of 2, and
            // the result is shown after a yuan sign.
            tvAmount.setText("￥" + StringUtils.formatScale(mWalletInfoEntity.getCash() + "", 2));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }
}
