/*
 * Sets the status bar text to dark or light through the ImmersionBar library, or hides the status
 * bar. The color methods share one ImmersionBar, created on first use. Later calls reuse it even
 * when given another activity. destory releases it.
 */
package com.veltavo.tianbing.widget.statusbar;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;

import java.io.Serializable;

public class StatusBarTool implements Serializable {
    private ImmersionBar mImmersionBar;

    /**
     * 沉侵式状态栏黑色字
     */
    public void statusBarBlackText(Activity activity) {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(activity);
        }
        mImmersionBar.statusBarDarkFont(true).init();
    }

    /**
     * 沉侵式状态栏白色字
     */
    public void statusBarWhiteText(Activity activity) {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(activity);
        }
        mImmersionBar.statusBarDarkFont(false).init();
    }

    /**
     * 隐藏状态栏
     */
    public void hideStatusBar(AppCompatActivity activity) {
        // Works on the window directly and does not use or create the shared ImmersionBar.
        ImmersionBar.hideStatusBar(activity.getWindow());
    }

    public void destory() {
        if (mImmersionBar != null) mImmersionBar.destroy();
    }
}
