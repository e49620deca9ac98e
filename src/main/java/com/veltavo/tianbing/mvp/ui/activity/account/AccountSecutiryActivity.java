/*
 * Shows the account and security settings screen: it asks the presenter for the user's binding
 * configuration, turns the reply into a fixed-order list of rows for the adapter, and reacts to
 * row clicks by opening follow-up screens, starting a third-party bind through LoginHelper, or
 * asking the presenter to unbind after a confirmation dialog. mBindingBean holds the latest
 * configuration and the click handler reads it, so clicks depend on a reply having arrived; the
 * rows only exist once one has. Each successful bind or unbind, and each event on either
 * subscribed tag, calls loadData again, which rebuilds the whole list from a fresh reply.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.app.utils.third.login.LoginHelper;
import com.veltavo.tianbing.app.utils.third.login.OnThirdLoginListener;
import com.veltavo.tianbing.di.component.DaggerAccountSecutiryComponent;
import com.veltavo.tianbing.di.module.AccountSecutiryModule;
import com.veltavo.tianbing.mvp.contract.AccountSecutiryContract;
import com.veltavo.tianbing.mvp.entity.AccountSecutiryEntity;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserBindConfEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.presenter.AccountSecutiryPresenter;
import com.veltavo.tianbing.mvp.ui.activity.ChangePhoneActivity;
import com.veltavo.tianbing.mvp.ui.adapter.AccountSecutiryAdapter;
import com.veltavo.tianbing.setting.mvp.ui.activity.RealNameActivity;
import com.veltavo.tianbing.widget.DialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

/**
 * @Description: 账户与安全页面
 */
public class AccountSecutiryActivity extends BaseMvpActivity<AccountSecutiryPresenter> implements AccountSecutiryContract.View,
        BaseQuickAdapter.OnItemClickListener, OnThirdLoginListener {

    /**
     * Package-visible rather than private because the members injector assigns it directly.
     */
    @Inject
    AccountSecutiryAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private LoginHelper mLoginHelper;
    /**
     * Latest binding data from onUserBindConfigInited; it stays null until the first reply, and
     * onItemClick dereferences it without a null check.
     */
    private UserBindConfEntity.BindingBean mBindingBean;
    /**
     * Created on the first showLoading call and reused for every later show and dismiss.
     */
    private HUDTool mAnimHUD;

    public static void start(Context context) {
        Router.newIntent(context).to(AccountSecutiryActivity.class).launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity passed into the module as the view, then injects
        // the presenter and mAdapter into this instance.
        DaggerAccountSecutiryComponent
                .builder()
                .appComponent(appComponent)
                .accountSecutiryModule(new AccountSecutiryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_secutiry; //设置布局
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置导航栏颜色
        GlobalUtils.toolBarColorInit(this,"账号与安全",true, Color.BLACK, Color.WHITE);
        // The adapter is attached and the load is requested before the click listener is set; rows
        // only appear once the reply reaches onUserBindConfigInited.
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setAdapter(mAdapter);
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        loadData();
        mAdapter.setOnItemClickListener(this);

        // The helper is created and initialised here and released in onDestroy.
        mLoginHelper = new LoginHelper();
        mLoginHelper.init(this);
    }

    private void loadData() {
        // Without a presenter the request is skipped and the list keeps whatever rows it already
        // shows.
        if(mPresenter != null){
            mPresenter.getUserBindConfig();
        }
    }
    @Override
    public void showLoading() {
        if(mAnimHUD == null){
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        if(mAnimHUD != null){
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper created in initData.
        mLoginHelper.release();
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
    public void onUserBindConfigInited(UserBindConfEntity entity) {
        // The reply's data, binding, phone, weixin, qq and sina objects are used without null
        // checks; only identity_auth is checked before use.
        UserBindConfEntity.BindingBean bindingBean = entity.getData().getBinding();
        mBindingBean = bindingBean;
        // The order of the rows fixes the positions onItemClick switches on: 0 phone, 1 password,
        // 2 real-name, 3 header (type 2), 4 weixin, 5 qq, 6 sina, 7 spacer (type 3), 8 cancel
        // account. Adding or removing a row shifts every later position.
        List<AccountSecutiryEntity> secutiryEntities = new ArrayList<>();
        secutiryEntities.add(new AccountSecutiryEntity("绑定手机号",checkBindinfo(mBindingBean.getPhone().getPhone()),1));
        secutiryEntities.add(new AccountSecutiryEntity("修改密码","",1));
        // Status 0 shows 已认证, status 10 shows 审核中, and any other status or a missing identity_auth
        // shows 未认证; for example, status 20 yields 未认证.
        if(mBindingBean.getIdentity_auth() != null){
            if(mBindingBean.getIdentity_auth().getStatus() == 0){
                secutiryEntities.add(new AccountSecutiryEntity("实名认证","已认证", 1));
            }else if(mBindingBean.getIdentity_auth().getStatus() == 10){
                secutiryEntities.add(new AccountSecutiryEntity("实名认证","审核中",1));
            }else {
                secutiryEntities.add(new AccountSecutiryEntity("实名认证","未认证",1));
            }
        }else {
            secutiryEntities.add(new AccountSecutiryEntity("实名认证","未认证",1));
        }
        secutiryEntities.add(new AccountSecutiryEntity("第三方账号绑定",2));
        secutiryEntities.add(new AccountSecutiryEntity("微信",checkBindinfo(bindingBean.getWeixin().getName()),1));
        secutiryEntities.add(new AccountSecutiryEntity("QQ",checkBindinfo(bindingBean.getQq().getName()),1));
        secutiryEntities.add(new AccountSecutiryEntity("新浪微博",checkBindinfo(bindingBean.getSina().getName()),1));
        secutiryEntities.add(new AccountSecutiryEntity("",3));
        secutiryEntities.add(new AccountSecutiryEntity("注销账号","",1));
        // Replaces every row at once, so a reload after a bind or unbind leaves no stale entries.
        mAdapter.replaceData(secutiryEntities);
    }

    @Override
    public void unBindThird(BaseResponse response) {
        ToastUtils.show(this,"解绑成功");
        loadData();
    }

    private String checkBindinfo(String info){
        // A null or empty value becomes 未绑定; for example, a weixin name of "" shows 未绑定, while a
        // name of "Tom" is shown as is.
        if(TextUtils.isEmpty(info)){
            return "未绑定";
        }
        return info;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only type 1 rows react; the header at position 3 and the spacer at position 7 have no
        // case, so clicking them does nothing.
        int type = adapter.getItemViewType(position);
        if(type == 1){
            switch (position){
                case 0:
                    // With no phone bound the row opens the bind screen; otherwise a dialog shows
                    // the current number and offers to change it, passing the number and its area
                    // code on.
                    if(TextUtils.isEmpty(mBindingBean.getPhone().getPhone())){
                        BindAccountActivity.start(this,101);
                    }else {
                        DialogUtils.showAlertDialog(this, "更换已绑定的手机号", "当前绑定的手机号码为\n" + mBindingBean.getPhone().getPhone(),
                                "更换", (dialog, which) -> {
                                    ChangePhoneActivity.start(AccountSecutiryActivity.this,mBindingBean.getPhone().getPhone(),mBindingBean.getPhone().getArea_code());
                                }
                                , "取消", null).show();
                    }
                    break;
                case 1:
                    // Changing the password requires a bound phone; without one the dialog offers
                    // only cancel.
                    if(TextUtils.isEmpty(mBindingBean.getPhone().getPhone())){
                        DialogUtils.showAlertDialog(this, "无法修改密码", "修改密码之前需要绑定手机"
                                , "", null, "取消", null).show();
                    }else {
                        ChangePasswordActivity.start(this,mBindingBean.getPhone().getPhone(),mBindingBean.getPhone().getArea_code());
                    }

                    break;
                case 2: //实名认证
                    RealNameActivity.start(this,mBindingBean.getIdentity_auth());
                    break;
                case 4: //微信绑定
                    // A provider counts as unbound only when both its name and its avatar are
                    // empty; if either one is set, the row takes the unbind path instead.
                    if(TextUtils.isEmpty(mBindingBean.getWeixin().getName()) && TextUtils.isEmpty(mBindingBean.getWeixin().getAvatar())){
                        mLoginHelper.bind("weixin",this);
                    }else{
                        // Unbinding is refused when there is no phone and neither of the other
                        // providers has a name, so the account keeps at least one way to sign in.
                        // The qq and sina cases repeat this check with the providers swapped.
                        if(TextUtils.isEmpty(mBindingBean.getPhone().getPhone()) && TextUtils.isEmpty(mBindingBean.getSina().getName())
                        && TextUtils.isEmpty(mBindingBean.getQq().getName())){
                            DialogUtils.showAlertDialog(this, "无法解除绑定", "需绑定手机号或其他第三方账号后才能解除已绑定的微信账号"
                                    , "", null, "取消", null).show();
                        }else {
                            DialogUtils.showAlertDialog(this, "确认解除微信的绑定？", "第三方账号绑定仅用于登录，不会泄露你的个人信息到第三方账号"
                                    , "解绑", (dialog, which) -> {
                                        mPresenter.unBindThird("weixin");
                                    }, "取消", null).show();
                        }
                    }
                    break;
                case 5: // qq绑定
                    if(TextUtils.isEmpty(mBindingBean.getQq().getName())&& TextUtils.isEmpty(mBindingBean.getQq().getAvatar())){
                        // Passes this activity as the listener, so the result comes back through
                        // onComplete, onError or onCancel.
                        mLoginHelper.bind("qq",this);
                    }else {
                        if(TextUtils.isEmpty(mBindingBean.getPhone().getPhone()) && TextUtils.isEmpty(mBindingBean.getSina().getName())
                                && TextUtils.isEmpty(mBindingBean.getWeixin().getName())){
                            DialogUtils.showAlertDialog(this, "无法解除绑定", "需绑定手机号或其他第三方账号后才能解除已绑定的QQ账号"
                                    , "", null, "取消", null).show();
                        }else {
                            DialogUtils.showAlertDialog(this, "确认解除QQ的绑定？", "第三方账号绑定仅用于登录，不会泄露你的个人信息到第三方账号"
                                    , "解绑", (dialog, which) -> {
                                        mPresenter.unBindThird("qq");
                                    }, "取消", null).show();
                        }
                    }
                    break;
                case 6: //新浪微博
                    if(TextUtils.isEmpty(mBindingBean.getSina().getName()) && TextUtils.isEmpty(mBindingBean.getSina().getAvatar())){
                        mLoginHelper.bind("sina",this);
                    }else {
                        if(TextUtils.isEmpty(mBindingBean.getPhone().getPhone()) && TextUtils.isEmpty(mBindingBean.getQq().getName())
                                && TextUtils.isEmpty(mBindingBean.getWeixin().getName())){
                            DialogUtils.showAlertDialog(this, "无法解除绑定", "需绑定手机号或其他第三方账号后才能解除已绑定的新浪微博账号"
                                    , "", null, "取消", null).show();
                        }else {
                            DialogUtils.showAlertDialog(this, "确认解除新浪微博的绑定？", "第三方账号绑定仅用于登录，不会泄露你的个人信息到第三方账号"
                                    , "解绑", (dialog, which) -> {
                                        mPresenter.unBindThird("sina");
                                    }, "取消", null).show();
                        }
                    }
                    break;
                case 8:
                    // Position 8 is the cancel-account row added last in onUserBindConfigInited.
                    AccountCancelActivity.start(this);
                    break;
            }
        }
    }

    @Override
    public void onComplete(LoginInfoEntity loginInfoEntity) {
        ToastUtils.show(this,"绑定成功");
        loadData();
    }

    @Override
    public void onError(Throwable throwable, String error) {
        // Posts the dialog to the UI thread, whichever thread delivers the error, and shows the
        // error text the helper supplied.
        runOnUiThread(() -> DialogUtils.showAlertDialog(this, "无法绑定", error
                , "", null, "取消", null).show());
    }

    @Override
    public void onCancel(String message) {
        // Shows whatever message the helper supplies for a cancelled bind.
        ToastUtils.show(this,message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Both subscribed tags only trigger a reload; the event string itself is ignored.
     */
    @Subscriber(tag = "setting_data_update")
    public void updateData(String event) {
        loadData();
    }

    @Subscriber(tag = "user_real_name")
    public void onEvent(String event) {
        loadData();
    }
}
