/*
 * Manages at most one KProgressHUD at a time: a spinner from showHUD, a pie progress HUD from
 * setProgress, or a frame animation from showAnim. mIsProgressHUD records whether the current HUD
 * is the pie type, so repeated setProgress calls update it in place. dismissHUD dismisses the HUD
 * and resets both fields, and the show paths store the new HUD in the same field.
 */
package com.veltavo.tianbing.app.utils.other;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.kprogresshud.KProgressHUD;

/**
 *
 * describe : hud 相关类
 */
public class HUDTool {
    private KProgressHUD mKProgressHUD;
    /**
     * True only between showProgressHUD and the next showHUD or dismissHUD.
     */
    private boolean mIsProgressHUD;


    /**
     * 显示hud，类型为SPIN_INDETERMINATE，cancellable为true
     *
     * @param ctx Context
     */
    public void showHUD(Context ctx) {
        // Marking the HUD as not pie means the next setProgress call replaces this spinner.
        mIsProgressHUD = false;
        mKProgressHUD = KProgressHUD.create(ctx)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0f)
                .show();
    }

    /**
     * 显示hud，类型为 PIE_DETERMINATE ，cancellable为true
     *
     * @param ctx         Context
     * @param maxProgress 最大进度
     */
    private void showProgressHUD(Context ctx, int maxProgress) {
        mKProgressHUD = KProgressHUD.create(ctx)
                .setStyle(KProgressHUD.Style.PIE_DETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0f)
                .setMaxProgress(maxProgress)
                .show();
        // The flag is set after show, so later setProgress calls update this pie instead of
        // rebuilding it.
        mIsProgressHUD = true;
    }

    public void setProgress(Context ctx, int maxProgress, int currentProgress) {
        // The pie HUD is created when no pie HUD is showing; later calls reuse it and ignore a changed
        // maxProgress.
        if (mKProgressHUD == null || !mIsProgressHUD) {
            dismissHUD();
            showProgressHUD(ctx, maxProgress);
        }
        // currentProgress is applied on every call, including the call that has just created the
        // HUD.
        mKProgressHUD.setProgress(currentProgress);
    }

    /**
     * 取消hud
     */
    public void dismissHUD() {
        // An exception from dismiss is only logged; the fields below are still reset, so the next
        // show starts clean.
        try {
            if (mKProgressHUD != null) {
                mKProgressHUD.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mKProgressHUD = null;
        mIsProgressHUD = false;

    }

    /**
     * 动画hud
     */
    public void showAnim(Context ctx, int graceTime, boolean cancellable) {
        // Nothing is shown over an Activity that is finishing.
        if (ctx instanceof Activity) {
            if (((Activity) ctx).isFinishing()) {
                return;
            }
        }

        if (mKProgressHUD != null) {
            dismissHUD();
        }

        ImageView aniView = new ImageView(ctx);
        aniView.setBackgroundResource(R.drawable.loading_anim);
        // The cast requires loading_anim to be an animation-list drawable, and it is started
        // before the HUD is attached.
        AnimationDrawable drawable = (AnimationDrawable) aniView.getBackground();
        drawable.start();

        // graceTime and cancellable are passed straight to KProgressHUD; the custom view is given
        // an 80 by 80 size.
        mKProgressHUD = KProgressHUD.create(ctx)
                .setBackgroundColor(Color.TRANSPARENT)
                .setCancellable(cancellable)
                .setCustomView(aniView, 80, 80)
                .setGraceTime(graceTime)
                .show();
    }

    public void showAnim(Context ctx) {
        // Defaults are a 2000 ms grace time and a cancellable HUD.
        showAnim(ctx, 2000, true);
    }

}
