/*
 * Shows one product's price and name above a set of payment options, and reports the option the
 * user picks to a PayDialogListener. onCreate builds the views first and then fills them in.
 * initData also starts an asynchronous wallet request, and its result later writes the
 * withdrawable balance into cash and into the cashout row. The Alipay, WeChat and cashout rows
 * each report a pay-type string and dismiss the dialog. Cashout first compares cash with the
 * product price and asks for confirmation.
 */
package com.veltavo.tianbing.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.StringUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.entity.ProductListEntity;
import com.veltavo.tianbing.mvp.entity.WalletInfoEntity;
import com.veltavo.tianbing.mvp.model.api.service.TransactionService;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.IconPreference;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PayDialog extends Dialog {
    /**
     * Hides the sugar icon when true. Only the five-argument constructor sets it, after
     * delegating, so the four-argument form leaves it false and the icon visible.
     */
    private boolean isDessert;
    private Context mContext;
    private TextView tvAmount;
    private TextView tvSugar;
    private IconPreference alipay;
    private IconPreference qq;
    private IconPreference cashout;
    private IconPreference wechat;
    private ImageView ivClose;
    /**
     * Withdrawable balance, set only by requestWallet's onNext. It stays 0 until that response
     * arrives, so a cashout tap before then fails the balance check for any positive price.
     */
    private double cash;
    private ProductListEntity.ListsBean mBean;
    private PayDialogListener mPayDialogListener;

    /**
     * isDessert is assigned after the other constructor runs. It must be in place before onCreate,
     * because initView reads it there.
     */
    public PayDialog(Context context, int themeResId, ProductListEntity.ListsBean bean, PayDialogListener payDialogListener, boolean isDessert) {
        this(context, themeResId, bean, payDialogListener);
        this.isDessert = isDessert;
    }

    public PayDialog(Context context, int themeResId, ProductListEntity.ListsBean bean, PayDialogListener payDialogListener) {
        super(context, themeResId);
        mContext = context;
        mBean = bean;
        mPayDialogListener = payDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first: initData sets text and listeners on the fields it assigns, and
        // the wallet callback writes to cashout.
        initView();
        initData();

    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pay_dialog, null);
        tvAmount = view.findViewById(R.id.tv_amount);
        alipay = view.findViewById(R.id.alipay);
        qq = view.findViewById(R.id.qqpay);
        cashout = view.findViewById(R.id.cashout);
        ivClose = view.findViewById(R.id.iv_close);
        tvSugar = view.findViewById(R.id.tv_sugar);
        wechat = view.findViewById(R.id.wechatpay);
        View ivSugar = view.findViewById(R.id.iv_sugar);
        // GONE removes the icon from layout rather than leaving an empty gap.
        ivSugar.setVisibility(isDessert ? View.GONE : View.VISIBLE);
        setContentView(view);
    }

    private void initData() {
        requestWallet(getContext());
        if (mBean != null) {
            // The price is turned into a string and passed to formatScale with scale 2, then
            // prefixed with the yuan sign. A null bean leaves both texts as the layout defines
            // them.
            tvAmount.setText("￥" + StringUtils.formatScale(mBean.getPrice() + "", 2));
            tvSugar.setText(mBean.getName());
        }
        alipay.setTitle("支付宝");
        alipay.setIcon(R.drawable.pay_icon_alipay);
        qq.setTitle("QQ钱包");
        qq.setIcon(R.drawable.pay_icon_qq);
        wechat.setTitle("微信支付");
        wechat.setIcon(R.drawable.pay_icon_wechatpay);
        cashout.setTitle("可提现金额");
        cashout.setIcon(R.drawable.pay_icon_cashout);

        // Closing only shows the "payment not finished" toast when the dialog is actually visible,
        // so a stale tap after dismissal does nothing.
        ivClose.setOnClickListener(v -> {
            if (isShowing()) {
                ToastUtils.show("支付未完成");
                dismiss();
            }
        });
        // The payment type string is the contract with the listener: "alipay" here, "weixin" for
        // WeChat, "cashout" for balance.
        alipay.setOnClickListener(v -> {
            if (mPayDialogListener != null) {
                mPayDialogListener.onClick("alipay");
            }
            dismiss();
        });
        wechat.setOnClickListener(v -> {
            if (mPayDialogListener != null) {
                mPayDialogListener.onClick("weixin");
            }
            dismiss();
        });
        cashout.setOnClickListener(v -> {
            // Example: cash 5.0 and price 6 gives the insufficient-balance toast and the dialog
            // stays open. With cash 10.0 the confirmation alert opens instead.
            if (cash < mBean.getPrice()) {
                ToastUtils.show("可用余额不足");
            } else {
                // Only the positive button reports "cashout"; the cancel button has no action. The
                // alert is created from this dialog's context and shown before this dialog
                // dismisses, so the listener fires after PayDialog is already gone.
                DialogUtils.showAlertDialog(getContext(), "使用可提现金额支付", "消费金额将从可提现余额中直接扣除，是否确认支付", "确认支付", (dialog, which) -> {
                    if (mPayDialogListener != null) {
                        mPayDialogListener.onClick("cashout");
                    }
                }, "取消", null).show();
                dismiss();
            }
        });
    }

    /**
     * Gets the repository manager and error handler from the app component, posts an empty map as
     * JSON to getWalletInfo, and applies the IO schedulers. Errors go to the shared RxErrorHandler
     * and leave cash unchanged. It is public, so callers can run it again to refresh the balance.
     */
    public void requestWallet(Context context) {
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager();
        RxErrorHandler rxErrorHandler = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
        HashMap<String, Object> map = new HashMap<>();
        repositoryManager.obtainRetrofitService(TransactionService.class)
                .getWalletInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.applyIOSchedulers())
                .subscribe(new ErrorHandleSubscriber<WalletInfoEntity>(rxErrorHandler) {

                    @Override
                    public void onNext(WalletInfoEntity result) {
                        // A null result or null data is ignored, keeping the previous cash value
                        // and description.
                        if (result != null && result.getData() != null) {
                            cash = result.getData().getCash();
                            cashout.setDesc("￥" + StringUtils.formatScale(cash + "", 2));
                        }
                    }
                });
    }

}
