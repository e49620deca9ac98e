/*
 * Withdrawal form: the user enters an amount and a verification code, can request a code to the
 * bound phone, and submits the withdrawal for the first Alipay account on file. initData asks the
 * presenter for wallet info, and getAccountInfo stores the balance, phone, area code and account,
 * then re-evaluates the confirm button. Text watchers on the amount and code fields clean the
 * amount, show limit hints under it and call updateConfirm. A successful code request sets
 * mVerifyCodeRequested and starts a 60-second countdown that blocks resending until it finishes.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.StringUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerWithdrawComponent;
import com.veltavo.tianbing.mvp.contract.WithdrawContract;
import com.veltavo.tianbing.mvp.entity.AccountInfoEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.presenter.WithdrawPresenter;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.widget.webview.WebActivity;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class WithdrawActivity extends BaseMvpActivity<WithdrawPresenter> implements WithdrawContract.View,View.OnClickListener {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWithdrawComponent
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
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_amount_bottom)
    TextView tvAmountBottom;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_amount_top)
    TextView tvAmountTop;
    @BindView(R.id.tv_amount_center)
    TextView tvAmountCenter;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    /**
     * Withdrawable balance from the last getAccountInfo; it is 0 before that arrives, so any
     * amount of 1 or more counts as over the balance until then.
     */
    private double amount;
    private String mAccountAlipay;
    /**
     * Id of the chosen Alipay account, sent with the withdrawal; while it is empty, updateConfirm
     * keeps confirm disabled.
     */
    private String mAccountAlipayId;
    /**
     * Starts empty, so the send-code tap is refused until account info supplies a phone.
     */
    private String mPhone = "";
    private String mAreaCode;
    /**
     * True from a successful code request until the countdown finishes; while it is set, send-code
     * taps are ignored.
     */
    private boolean mVerifyCodeRequested = false;
    public static void start(Context context) {
        Router.newIntent(context)
                .to(WithdrawActivity.class)
                .launch();
    }

    /**
     * The code-sent notice stays hidden until getVerifyCode succeeds.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setClickListener();
        title.setText("提现");
        tvContent.setText(Html.fromHtml("点击确认即代表阅读并同意<font color='#FA95B1'>《小甜饼糖块服务协议》</font>"));
        if(mPresenter != null ){
            mPresenter.getWalletInfo();
        }
        tvMessage.setVisibility(View.INVISIBLE);
    }

    private void setClickListener() {
        leftBtn.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        rlAccount.setOnClickListener(this);
        tvContent.setOnClickListener(this);
        // Any change to the code field re-checks whether confirm may be enabled.
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirm();
            }
        });

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Cleans the amount, then shows a hint. More than two decimals are cut to two:
            // "12.345" has 3 digits after the dot at index 2, so it becomes "12.34". A lone "."
            // becomes "1." with the cursor after the dot. A leading zero not followed by a dot is
            // cut to "0", so "05" becomes "0" and the method returns early. Each setText fires
            // this watcher again on the new text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(s)){
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            etAmount.setText(s);
                            etAmount.setSelection(s.length());
                        }
                    }
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "1" + s;
                        etAmount.setText(s);
                        etAmount.setSelection(2);
                    }

                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            etAmount.setText(s.subSequence(0, 1));
                            etAmount.setSelection(1);
                            return;
                        }
                    }

                    // Hint checks run in order: below 1, above 1000, above the balance. With a
                    // balance of 50, "60" passes the first two checks and shows the over-balance
                    // message.
                    if (StringUtils.getDouble(s.toString()) < 1) {
                        updateTvBottom(false,1);
                    }else if (StringUtils.getDouble(s.toString()) > 1000) {
                        updateTvBottom(false,2);
                    } else {
                        if (StringUtils.getDouble(s.toString()) > amount ){
                            updateTvBottom(false,3);
                        }else {
                            updateTvBottom(true,0);
                        }
                    }
                }else {
                    // An empty field shows the normal balance line.
                    updateTvBottom(true,0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirm();
            }
        });

    }

    /**
     * When b is true, shows the balance in grey, formatted to two decimals. When false, shows a
     * red message chosen by type: 1 is the minimum, 2 the maximum, and any other value gives the
     * over-balance text.
     */
    private void updateTvBottom(boolean b, int type) {
        if(b){
            tvAmountBottom.setTextColor(getResources().getColor(R.color.color_9B9B9B));
            tvAmountBottom.setText("可提现金额：￥" + StringUtils.formatScale("" + amount,2));
        }else{
            if (type == 1){
                tvAmountBottom.setText("最小可提现金额为1元");
            }else if(type == 2){
                tvAmountBottom.setText("最大可提现金额为1000元");
            }else{
                tvAmountBottom.setText("输入金额已超过可提现金额");
            }
            tvAmountBottom.setTextColor(getResources().getColor(R.color.color_ff6c81));
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw;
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

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_btn:
                finish();
                break;
            case R.id.tv_all:
                // Fills the field with the balance as text (50.0 gives "50.0") and puts the cursor
                // at the end; the amount watcher then validates it.
                etAmount.setText(""+amount);
                etAmount.setSelection(etAmount.getText().length());
                break;
            case R.id.tv_confirm:
                if(mPresenter != null){
                    // Sends the raw field texts; the amount limits are enforced only through the
                    // enabled state that updateConfirm sets on confirm.
                    mPresenter.applyWithdraw(mAccountAlipayId,etAmount.getText().toString(),etMessage.getText().toString());
                }
                break;
            case R.id.rl_account:
                // Opens the account screen for a result, using its request code.
                WithdrawAccountActivity.start(this);
                break;
            case R.id.tv_content:
                WebActivity.start(this,"https://api.withdraw-app.example/html/agreement/yhczxy.html","糖块服务协议");
                break;
            case R.id.tv_send:
                // Ignores taps while a sent code's countdown is running.
                if(mVerifyCodeRequested) {
                    return;
                }

                // Both an Alipay account and a phone from account info are needed before a code
                // can be requested.
                if(TextUtils.isEmpty(mAccountAlipay) || TextUtils.isEmpty(mPhone)){
                    ToastUtils.show("请先选择提现账号");
                    return;
                }

                if(mPresenter != null){
                    mPresenter.requestVerifyCode(mAreaCode,mPhone);
                }
                break;
        }
    }

    /**
     * Presenter callback with wallet info. Only the first Alipay account is used; when the list is
     * empty, the add prompt is shown and any previously stored account fields are left as they
     * were.
     */
    @Override
    public void getAccountInfo(AccountInfoEntity entity) {
        amount = entity.getCash();
        mPhone = entity.getPhone();
        mAreaCode = entity.getArea_code();
        tvAmountBottom.setText("可提现金额：￥" + StringUtils.formatScale("" + amount,2));
        if(!Lists.isEmpty(entity.getAlipay_account())){
            mAccountAlipay = entity.getAlipay_account().get(0).getAccount();
            mAccountAlipayId = entity.getAlipay_account().get(0).getId();
            tvAdd.setVisibility(View.GONE);
            tvAccount.setText(mAccountAlipay);
            ivPay.setVisibility(View.VISIBLE);
        }else{
            tvAdd.setVisibility(View.VISIBLE);
        }
        // The balance or account may have changed, so confirm's state is recomputed against the
        // current inputs.
        updateConfirm();
    }

    @Override
    public void getVerifyCode(BaseResponse result) {
        // An ec of 0 means success: the flag blocks resends, the notice shows the phone and the
        // countdown starts. Otherwise the error message is toasted and the flag stays false, so
        // the user can retry.
        if(result.getEc() == 0){
            mVerifyCodeRequested = true;
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("验证码已发送至: +86 "+mPhone);
            countDownTimer.start();
        }else{
            ToastUtils.showError(this,result.getEm());
        }
    }

    /**
     * Reloads wallet info on a "bind_phone" event so a newly bound phone and account are picked
     * up; the message is unused.
     */
    @Subscriber(tag = "bind_phone")
    public void onEvent(String msg) {
        if(mPresenter != null){
            mPresenter.getWalletInfo();
        }
    }

    /**
     * A 60-second countdown that ticks each second; the label shows whole seconds left by integer
     * division, so 59000 ms shows 59.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000,1000){

        @Override
        public void onTick(long millisUntilFinished) {
            tvSend.setText("重新发送("+millisUntilFinished/1000+")");
        }

        // When the countdown ends, sending is allowed again and the code-sent notice is hidden.
        @Override
        public void onFinish() {
            //重置
            mVerifyCodeRequested = false;
            tvMessage.setVisibility(View.INVISIBLE);
            tvSend.setText("获取验证码");
        }
    };

    /**
     * Confirm is enabled only when an account name and id exist, the code and amount fields are
     * non-blank, and the amount lies from 1 to 1000 and does not exceed the balance. For example,
     * with a balance of 500, "800" keeps it disabled.
     */
    private void updateConfirm(){
        if (TextUtils.isEmpty(mAccountAlipay) || TextUtils.isEmpty(mAccountAlipayId) || TextUtils.isEmpty(etMessage.getText().toString().trim()) || TextUtils.isEmpty(etAmount.getText().toString().trim())){
            tvConfirm.setEnabled(false);
        }else {
            if (StringUtils.getDouble(etAmount.getText().toString()) > 1000 || StringUtils.getDouble(etAmount.getText().toString()) < 1 || StringUtils.getDouble(etAmount.getText().toString()) >amount) {
                tvConfirm.setEnabled(false);
            }else {
                tvConfirm.setEnabled(true);
            }
        }
    }

    /**
     * Cancels the countdown so its callbacks do not touch this screen's views after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(countDownTimer != null){
            countDownTimer.cancel();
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
