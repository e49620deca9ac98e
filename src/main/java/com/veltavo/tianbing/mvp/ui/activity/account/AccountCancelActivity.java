/*
 * Lets the user cancel their account once they have ticked the agreement checkbox. A tap first
 * fetches wallet info. If the cash or sugar balance is above zero, the user is sent to
 * AccountCancel2Activity with both values as strings. If both are zero, a confirmation dialog
 * leads to the cancel request. A successful cancel logs out through LoginManager, shows a notice
 * about the seven-day window, and closes the screen once the notice is dismissed. A single HUDTool
 * spinner is shown before each request and dismissed on both its success and error paths.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.CheckBox;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.entity.LoginManager;
import com.veltavo.tianbing.mvp.entity.WalletInfoEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.TransactionService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.veltavo.tianbing.setting.mvp.ui.activity.AccountCancel2Activity;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.SpannableTextView;
import com.veltavo.tianbing.widget.webview.WebActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.lzh.easythread.AsyncCallback;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AccountCancelActivity extends BaseActivity {

    /**
     * Shared by both requests: each one shows it at the start and dismisses it in onNext and
     * onError, so any new exit path from a request must also dismiss it or it stays on screen.
     */
    private HUDTool mHudTool = new HUDTool();

    /**
     * Starts with no extras or flags; this screen reads nothing from its intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AccountCancelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalUtils.toolBarColorInit(AccountCancelActivity.this, "注销账号", true, Color.BLACK, Color.WHITE);
        // The checkbox is looked up when the button is tapped, so its current state decides each
        // tap. If it is unticked, only a toast is shown and no request is sent.
        RxClick.click(findViewById(R.id.tv_open), v -> {
            CheckBox checkBox = findViewById(R.id.cb_view);
            if (!checkBox.isChecked()) {
                ToastUtils.show(getString(R.string.toast_agreement_msg));
                return;
            }
            getWalletInfo();
        });
        SpannableTextView textView = findViewById(R.id.st_protocol);
        // Tapping the protocol text opens the cancellation agreement page in WebActivity; it does
        // not tick the checkbox.
        textView.setListener(view -> {
            WebActivity.start(AccountCancelActivity.this,"https://api.appsite.example/html/agreement/zxxy.html");
        });
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_account_cancel;
    }

    //获取钱包信息
    public void getWalletInfo() {
        mHudTool.showAnim(this);
        // The wallet query is built from an empty parameter map, so no filters are sent with it.
        HashMap<String, Object> map = new HashMap<String, Object>();

        // The repository manager and error handler are fetched from the app-wide component on
        // every call rather than kept in fields.
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager();
        RxErrorHandler rxErrorHandler = ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler();

        repositoryManager
                .obtainRetrofitService(TransactionService.class)
                .getWalletInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.applyIOSchedulers())
                .subscribe(new ErrorHandleSubscriber<WalletInfoEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(WalletInfoEntity result) {
                        mHudTool.dismissHUD();
                        double cash = result.getData().getCash();
                        int sugar = result.getData().getSugar();
                        // Any positive balance blocks direct cancellation. For example, cash 0.0
                        // and sugar 3 goes to the second screen with "0.0" and "3", while cash 0.0
                        // and sugar 0 reaches the confirmation dialog.
                        if (cash > 0 || sugar > 0) {
                            AccountCancel2Activity.start(AccountCancelActivity.this,cash + "",sugar + "");
                        } else {
                            // The dialog is posted to the UI thread. Only the confirm button goes
                            // on to accountCancel; the cancel button's listener does nothing.
                            runOnUiThread(() -> {
                                DialogUtils.showAlertDialog(AccountCancelActivity.this
                                        , "确认注销账号"
                                        , "确认注销当前账号并清除相关数据，后续将无法恢复"
                                        , "确认注销",(dialog, which) ->{
                                        accountCancel();
                                        }
                                        , "取消", (d,w) -> {});
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed wallet request only removes the spinner; no message is shown
                        // here, and the user stays on this screen.
                        mHudTool.dismissHUD();
                    }
                });
    }

    //注销账号
    public void accountCancel() {
        // Reached only from the confirm button of the dialog in getWalletInfo; the cancel request
        // takes no arguments.
        mHudTool.showAnim(this);
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager();
        RxErrorHandler rxErrorHandler = ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler();

        repositoryManager
                .obtainRetrofitService(UserService.class)
                .accountCancel()
                .compose(RxUtils.applyIOSchedulers())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        mHudTool.dismissHUD();
                        // The local logout starts only after the server accepts the cancel
                        // request. On success, onLogoutFinish and finish wait until the user
                        // presses the notice button.
                        LoginManager.getInstance().onLogout(new AsyncCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                // The notice says the account is removed within seven days, and
                                // that logging in during that time withdraws the request.
                                DialogUtils.showAlertDialog(AccountCancelActivity.this
                                        , "注销申请已提交"
                                        , "该帐号将在7天内完成注销，请勿在此期间登录此帐号，否则视为撤销注销申请，7天后再次登录将会重新注册一个新的帐号"
                                        , "我知道了"
                                        , (dialog, which) -> {
                                            LoginManager.getInstance().onLogoutFinish();
                                            finish();
                                        }
                                        , "", null);
                            }

                            @Override
                            public void onFailed(Throwable t) {
                                // If the local logout fails, the logout is still marked finished
                                // and the screen closes, without the notice.
                                LoginManager.getInstance().onLogoutFinish();
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed cancel request only removes the spinner, and the user stays
                        // logged in on this screen.
                        mHudTool.dismissHUD();
                    }
                });
    }

}
