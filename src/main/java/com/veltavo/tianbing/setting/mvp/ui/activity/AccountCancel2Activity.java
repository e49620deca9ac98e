/*
 * Runs the account-deletion screen. It shows the user's balances and remaining VIP days, then
 * deletes the account after a confirmation dialog. The caller passes the sugar and cash amounts as
 * intent extras, while initData fetches VIP info from the server for the day count. Both requests
 * call a repository service directly instead of going through the presenter, and each shows the
 * shared HUD until a result or error arrives. After a successful deletion request the user is
 * logged out and the screen closes.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.entity.LoginManager;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.VipInfoEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.veltavo.tianbing.setting.di.component.DaggerAccountCancel2Component;
import com.veltavo.tianbing.setting.di.module.AccountCancel2Module;
import com.veltavo.tianbing.setting.mvp.contract.AccountCancel2Contract;
import com.veltavo.tianbing.setting.mvp.presenter.AccountCancel2Presenter;
import com.veltavo.tianbing.widget.DialogUtils;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.lzh.easythread.AsyncCallback;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AccountCancel2Activity extends BaseMvpActivity<AccountCancel2Presenter>
        implements AccountCancel2Contract.View {
    /**
     * A single HUD is shared by both requests; each request shows it on start and dismisses it in
     * onError or onNext.
     */
    private HUDTool mHudTool = new HUDTool();

    /**
     * Stores both amounts as string extras under cash and sugar, the keys getInfo reads back. A
     * missing extra is concatenated as the text null.
     */
    public static void start(Context ctx, String cash, String sugar) {
        Intent intent = new Intent(ctx, AccountCancel2Activity.class);
        intent.putExtra("cash", cash);
        intent.putExtra("sugar", sugar);
        ctx.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAccountCancel2Component
                .builder()
                .appComponent(appComponent)
                .accountCancel2Module(new AccountCancel2Module(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_cancel2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getInfo();
        GlobalUtils.toolBarColorInit(this, "注销账号", true, 0xff000000, 0xffffffff);
        // Taps go through RxClick and the dialog is posted to the UI thread. Confirm calls
        // accountCancel, and cancel does nothing.
        RxClick.click(findViewById(R.id.tv_open), view -> runOnUiThread(() ->
                DialogUtils.showAlertDialog(AccountCancel2Activity.this, "确认注销账号", "确认放弃当前账号的所有余额，继" +
                        "续完成注销，后续将无法恢复", "确认注销", (dialog, which) -> {
                    accountCancel();
                }, "取消", (dialog, which) -> {

                })));
    }

    public void getInfo() {
        mHudTool.showAnim(this);
        IRepositoryManager mRepositoryManager =
                ArmsUtils.obtainAppComponentFromContext(this).repositoryManager();
        RxErrorHandler mErrorHandler =
                ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler();

        Map<String, Object> map = new HashMap<>();
        // The request sends the current user's sweetid under the remoteid key, serialized to JSON
        // by GlobalUtils.
        map.put("remoteid", UserManager.getInstance().getUserInfo().getSweetid());
        mRepositoryManager.obtainRetrofitService(UserService.class)
                .vipInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.applyIOSchedulers())
                .subscribe(new ErrorHandleSubscriber<VipInfoEntity>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mHudTool.dismissHUD();
                    }

                    @Override
                    public void onNext(VipInfoEntity result) {
                        // The view update is posted with runOnUiThread, so the HUD and TextView
                        // are touched on the main thread whatever thread onNext runs on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Remaining days are the millisecond gap to expiry divided down to
                                // whole days, truncating toward zero. An expiry 2.5 days ahead
                                // (216,000,000 ms) gives 2, and one 1.5 days past gives -1, which
                                // is shown as is.
                                mHudTool.dismissHUD();
                                // remaining VIP days, from the expiry timestamp in milliseconds
                                int remainingDays = (int) ((result.getData().getExpire() - System.currentTimeMillis()) / 1000 /
                                        60 / 60 / 24);
                                ((TextView) findViewById(R.id.tv_content)).setText("糖块余额：" + getIntent()
                                        .getStringExtra("sugar") + "\n\n可提现余额：" + getIntent().getStringExtra(
                                        "cash") + "元\n\n超甜品剩余：" + remainingDays + "天");

                            }
                        });

                    }
                });

    }

    /**
     * Submits the deletion request and starts logout only when it succeeds. Both logout outcomes
     * end with onLogoutFinish and finish; the success path first waits for the user to acknowledge
     * a dialog.
     */
    public void accountCancel() {
        mHudTool.showAnim(this);
        IRepositoryManager mRepositoryManager =
                ArmsUtils.obtainAppComponentFromContext(this).repositoryManager();
        RxErrorHandler mErrorHandler =
                ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler();

        mRepositoryManager.obtainRetrofitService(UserService.class)
                .accountCancel()
                .compose(RxUtils.applyIOSchedulers())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mHudTool.dismissHUD();
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        mHudTool.dismissHUD();

                        LoginManager.getInstance().onLogout(new AsyncCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {

                                // The first button finishes logout and closes the screen; the
                                // second button gets an empty label and no listener.
                                DialogUtils.showAlertDialog(AccountCancel2Activity.this, "注销申请已提交", "该帐号将在7天内完成注销，请勿在此期间登录此帐号，否则视为撤销注销申请，7天后再次登录将会重新注册一个新的帐号", "我知道了", (dialog, which) -> {
                                    LoginManager.getInstance().onLogoutFinish();
                                    finish();
                                }, "", null);

                            }

                            @Override
                            public void onFailed(Throwable t) {
                                // On logout failure, logout is still finished and the screen
                                // closed, with no dialog.
                                LoginManager.getInstance().onLogoutFinish();
                                finish();
                            }
                        });
                    }
                });
    }
}
