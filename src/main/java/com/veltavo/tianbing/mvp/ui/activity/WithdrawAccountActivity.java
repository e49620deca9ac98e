/*
 * Shows the user's withdrawal account details (real name, ID number, bound phone and Alipay
 * account) and sends taps to the screens that set each one up. initData wires the click listeners
 * and asks the presenter for account info. The presenter answers through getAccountInfo, which
 * stores the entity in mEntity and redraws the rows with updateLayout. onClick reads the same
 * mEntity to pick a destination, so taps made before the first answer behave as if nothing is
 * bound. Two event-bus subscribers request the info again, so the rows refresh after a
 * phone-binding or real-name event.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.di.component.DaggerWithdrawAccountComponent;
import com.veltavo.tianbing.mvp.contract.WithdrawAccountContract;
import com.veltavo.tianbing.mvp.entity.AccountInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserBindConfEntity;
import com.veltavo.tianbing.mvp.presenter.WithdrawAccountPresenter;
import com.veltavo.tianbing.mvp.ui.activity.account.BindAccountActivity;
import com.veltavo.tianbing.setting.mvp.ui.activity.RealNameActivity;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.widget.IconPreference;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 提现账户
 */
public class WithdrawAccountActivity extends BaseMvpActivity<WithdrawAccountPresenter>implements WithdrawAccountContract.View,View.OnClickListener {
    /**
     * Request code passed to startActivityForResult in start, so the launching screen can
     * recognise the result that comes back from this one.
     */
    public static final int REQUEST_CODE = 1000;

    /**
     * Builds the Dagger component from the app component and this view, then injects it, which
     * sets mPresenter; initData and the event handlers still check mPresenter for null before
     * using it.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWithdrawAccountComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    IconPreference name;
    @BindView(R.id.number)
    IconPreference number;
    @BindView(R.id.phone)
    IconPreference phone;
    @BindView(R.id.alipay)
    IconPreference alipay;
    /**
     * Latest account info from the presenter; it is null until the first getAccountInfo callback,
     * and both updateLayout and onClick test for that.
     */
    private AccountInfoEntity mEntity;


    public static void start(Activity context) {
        Intent intent = new Intent(context, WithdrawAccountActivity.class);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setClickListener();
        title.setText("提现账户");
        if(mPresenter != null){
            mPresenter.getAccountInfo();
        }
    }

    /**
     * Row titles are always set, but descriptions change only once mEntity is loaded. Each row
     * shows its value in grey when present, or a pink prompt when missing; setRightTo(this) is
     * called only in the filled-in branches.
     */
    private void updateLayout(){
        name.setTitle("真实姓名");
        number.setTitle("身份证号");
        phone.setTitle("绑定手机号");
        alipay.setTitle("支付宝");
        if(mEntity != null){
            // Name and ID number are shown only when identity info exists and its status is 0; any
            // other status, or no identity info at all, puts the real-name prompt on both rows.
            if(mEntity.getIdentity_auth() != null&& mEntity.getIdentity_auth().getStatus() == 0){
                name.setDesc(mEntity.getIdentity_auth().getReal_name());
                number.setDesc(mEntity.getIdentity_auth().getIdentity_number());
                name.setDescColor(getResources().getColor(R.color.ffaaaaaa));
                number.setDescColor(getResources().getColor(R.color.ffaaaaaa));
                number.setRightTo(this);
                name.setRightTo(this);
            }else{
                name.setDesc("请先完成实名认证");
                number.setDesc("请先完成实名认证");
                name.setDescColor(getResources().getColor(R.color.fffa95b1));
                number.setDescColor(getResources().getColor(R.color.fffa95b1));
            }

            if(!TextUtils.isEmpty(mEntity.getPhone_str())){
                phone.setDesc(mEntity.getPhone_str());
                phone.setDescColor(getResources().getColor(R.color.ffaaaaaa));
                phone.setRightTo(this);
            }else{
                phone.setDescColor(getResources().getColor(R.color.fffa95b1));
                phone.setDesc("请先绑定手机号");
            }

            // Only the first Alipay account in the list is displayed.
            if(!Lists.isEmpty(mEntity.getAlipay_account())){
                alipay.setDesc(mEntity.getAlipay_account().get(0).getAccount());
                alipay.setDescColor(getResources().getColor(R.color.ffaaaaaa));
            }else{
                alipay.setDescColor(getResources().getColor(R.color.fffa95b1));
                alipay.setDesc("支付宝账号需与以上信息一致");
            }
        }
    }

    private void setClickListener() {
        leftBtn.setOnClickListener(this);
        name.setOnClickListener(this);
        number.setOnClickListener(this);
        phone.setOnClickListener(this);
        alipay.setOnClickListener(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw_account;
    }


    @Override
    public void showLoading() {
        if (null == mAnimHUD) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(this, 0, false);
    }

    @Override
    public void hideLoading() {
        if (null != mAnimHUD) {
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

    private HUDTool mAnimHUD;

    /**
     * The back button closes the screen; the row cases below use mEntity to decide whether a tap
     * opens a setup screen or does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_btn:
                finish();
                break;

            case R.id.name:
            case R.id.number:
                // With no entity, no identity info or a status of 0, the real-name screen opens
                // with null; otherwise it gets a new bean copied from the stored ID number, name
                // and status.
                if(mEntity == null || mEntity.getIdentity_auth() == null||mEntity.getIdentity_auth().getStatus() == 0){
                    RealNameActivity.start(this,null);
                }else{
                    UserBindConfEntity.BindingBean.IdentityAuthBean authBean = new UserBindConfEntity.BindingBean.IdentityAuthBean();
                    authBean.setIdentity_number(mEntity.getIdentity_auth().getIdentity_number());
                    authBean.setReal_name(mEntity.getIdentity_auth().getReal_name());
                    authBean.setStatus(mEntity.getIdentity_auth().getStatus());
                    RealNameActivity.start(this,authBean);
                }
                break;
            case R.id.phone:
                // A tap opens the binding screen only when no phone is bound; with a phone already
                // bound the tap does nothing.
                if(mEntity == null || TextUtils.isEmpty(mEntity.getPhone_str())){
                    BindAccountActivity.start(this,100);
                }
                break;
            case R.id.alipay:
                // The Alipay screen opens only when a phone is bound and identity info exists. An
                // existing first account passes its id and account; otherwise both arguments are
                // empty strings.
                if (mEntity != null && !TextUtils.isEmpty(mEntity.getPhone_str())){
                    if(mEntity.getIdentity_auth() != null){
                        if(!Lists.isEmpty(mEntity.getAlipay_account())){
                            BindAlipayActivity.start(this,mEntity.getAlipay_account().get(0).getId(),mEntity.getAlipay_account().get(0).getAccount());
                        }else{
                            BindAlipayActivity.start(this,"","");
                        }
                    }
                }
                break;
        }
    }


    /**
     * Presenter callback: replaces the stored entity and redraws every row from it.
     */
    @Override
    public void getAccountInfo(AccountInfoEntity entity) {
        mEntity = entity;
        updateLayout();
    }

    /**
     * Reloads account info when a "bind_phone" event is posted, so the phone row shows the new
     * number; the message text is not used.
     */
    @Subscriber(tag = "bind_phone")
    public void onEvent(String msg) {
        if(mPresenter != null){
            mPresenter.getAccountInfo();
        }
    }


    /**
     * Reloads account info on a "user_real_name" event; the message is ignored here too.
     */
    @Subscriber(tag = "user_real_name")
    public void onError(String msg) {
        if(mPresenter != null){
            mPresenter.getAccountInfo();
        }
    }

    /**
     * Returns the stored EYESHIELD_MODE preference flag to the base activity.
     */
    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }
}
