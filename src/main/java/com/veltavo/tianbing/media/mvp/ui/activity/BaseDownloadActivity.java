/*
 * Base for the download screens, supplying the view methods they share: toast messages, a
 * two-button confirm dialog, and empty bodies for loading, activity launch and finish requests.
 */
package com.veltavo.tianbing.media.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.widget.DialogUtils;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.mvp.IPresenter;

/**
 * 音频下载页面基础类 用于填充基础方法
 */

public abstract class BaseDownloadActivity<P extends IPresenter> extends BaseMvpActivity<P> implements com.jess.arms.mvp.IView {

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Shows an alert with the given title and message, the oktext button and a fixed cancel
     * button; either listener may be null, and both receive a null View, so they must not use
     * their argument.
     */
    protected void showConfirmDialog(String title, String msg, String oktext, final View.OnClickListener cancelClickListener, final View.OnClickListener onClickListener) {
        DialogUtils.showAlertDialog(this, title, msg, oktext, (di, k) -> {
            if (onClickListener != null) {
                onClickListener.onClick(null);
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int k) {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(null);
                }
            }
        }).show();
    }

}
