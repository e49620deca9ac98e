/*
 * Receives the payment type chosen in PayDialog: "alipay", "weixin" or "cashout".
 */
package com.veltavo.tianbing.mvp.ui.dialog;

public interface PayDialogListener {
    void onClick(String payType);
}
