/*
 * Shows a modal progress box through a Dialog that is built lazily on the first real display and
 * reused on later shows. The setters only record fields, so they must be called before that first
 * display, except setProgress, which redraws the pie directly. show either displays at once or
 * posts a delayed runnable on the main looper. dismiss sets a finished flag and removes that
 * runnable, so a pending delayed show does nothing. The pie indicator reads the progress fields of
 * the enclosing object each time it draws.
 */
package com.veltavo.tianbing.widget.kprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * A small progress box in the middle of the screen, over a dimmed (or clear) window: a spinner, a
 * pie filling with the progress, or a custom view. Built with {@code create(ctx).setX(..).show()}.
 */
public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE, PIE_DETERMINATE
    }

    private final Context mContext;
    /**
     * Bound to the main looper, so the grace-time runnable runs on the UI thread whichever thread
     * called show.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Style mStyle = Style.SPIN_INDETERMINATE;
    private boolean mCancellable;
    private float mDimAmount;
    private int mMaxProgress = 100;
    private int mProgress;
    private int mGraceTimeMs;
    private int mBackgroundColor = 0xCC000000;
    private View mCustomView;
    private int mCustomWidthDp;
    private int mCustomHeightDp;
    private PieView mPieView;
    private Dialog mDialog;
    /**
     * Set by dismiss and cleared by show. showNow checks it, so a delayed show that fires after
     * dismiss leaves nothing on screen.
     */
    private boolean mFinished;
    /**
     * One fixed instance, so dismiss removes exactly the callback that show posted.
     */
    private final Runnable mShowRunnable = this::showNow;

    private KProgressHUD(Context context) {
        mContext = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        mStyle = style;
        return this;
    }

    /** Whether the back key closes the box. */
    public KProgressHUD setCancellable(boolean cancellable) {
        mCancellable = cancellable;
        return this;
    }

    /**
     * Spinner speed factor. The built-in spinner is the platform's, which turns at one speed, so
     * only 1 (normal) is supported and other values are ignored.
     */
    public KProgressHUD setAnimationSpeed(int speed) {
        return this;
    }

    /** Darkening of the window behind, 0 (none) to 1. */
    public KProgressHUD setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public KProgressHUD setMaxProgress(int maxProgress) {
        // Clamped to at least 1 because the pie divides by this value; 0 or a negative value
        // becomes 1.
        mMaxProgress = Math.max(1, maxProgress);
        return this;
    }

    /** Fill of the pie, out of the max progress. */
    public void setProgress(int progress) {
        mProgress = progress;
        // Only the pie style creates mPieView, so with the spinner or a custom view the value is
        // stored but nothing redraws.
        if (mPieView != null) mPieView.invalidate();
    }

    /** Waits this long before showing, so quick tasks show no box at all. */
    public KProgressHUD setGraceTime(int graceTimeMs) {
        mGraceTimeMs = graceTimeMs;
        return this;
    }

    /** Shows {@code view}, sized {@code widthDp} x {@code heightDp}, instead of the built-in indicator. */
    public KProgressHUD setCustomView(ImageView view, int widthDp, int heightDp) {
        mCustomView = view;
        mCustomWidthDp = widthDp;
        mCustomHeightDp = heightDp;
        return this;
    }

    /** Colour of the rounded box. */
    public KProgressHUD setBackgroundColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    public KProgressHUD show() {
        // Re-arms a HUD that was dismissed earlier so it can be shown again.
        mFinished = false;
        if (mGraceTimeMs > 0) {
            // With a grace time of 500, the box appears 500 ms later unless dismiss runs first and
            // removes this callback.
            mHandler.postDelayed(mShowRunnable, mGraceTimeMs);
        } else {
            showNow();
        }
        return this;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        mFinished = true;
        mHandler.removeCallbacks(mShowRunnable);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private int dp(int value) {
        // Converts dp to pixels by screen density; at density 2.5, 16 dp gives 40 px.
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }

    private void showNow() {
        // Nothing is shown after dismiss, or over an activity that is finishing.
        if (mFinished || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) return;
        // The dialog is built only once, so later setter calls other than setProgress do not reach
        // a dialog that already exists.
        if (mDialog == null) mDialog = buildDialog();
        if (!mDialog.isShowing()) mDialog.show();
    }

    private Dialog buildDialog() {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout box = new FrameLayout(mContext);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(mBackgroundColor);
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);
        int padding = dp(16);
        View indicator;
        FrameLayout.LayoutParams lp;
        if (mCustomView != null) {
            indicator = mCustomView;
            lp = new FrameLayout.LayoutParams(dp(mCustomWidthDp), dp(mCustomHeightDp), Gravity.CENTER);
            // A custom view gets no padding, so the rounded box is exactly the size of that view.
            padding = 0;
        } else if (mStyle == Style.PIE_DETERMINATE) {
            mPieView = new PieView(mContext);
            indicator = mPieView;
            lp = new FrameLayout.LayoutParams(dp(40), dp(40), Gravity.CENTER);
        } else {
            ProgressBar spinner = new ProgressBar(mContext);
            spinner.setIndeterminate(true);
            indicator = spinner;
            lp = new FrameLayout.LayoutParams(dp(40), dp(40), Gravity.CENTER);
        }
        // A view can have only one parent, so a custom view still attached elsewhere is detached
        // before addView.
        if (indicator.getParent() instanceof ViewGroup) ((ViewGroup) indicator.getParent()).removeView(indicator);
        box.setPadding(padding, padding, padding, padding);
        box.addView(indicator, lp);
        dialog.setContentView(box);
        dialog.setCancelable(mCancellable);
        // Touches outside never close the box; only the back key can, and only when it is
        // cancellable.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the rounded box visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Dimming is always switched on; a dim amount of 0 makes it invisible.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(mDimAmount);
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    /** Draws the pie of {@link #mProgress} out of {@link #mMaxProgress}. */
    private class PieView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mBounds = new RectF();

        PieView(Context context) {
            super(context);
            mPaint.setColor(0xFFFFFFFF);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Ring thickness is a twentieth of the width; for a 40 px view that is 2 px, and the
            // ring bounds are inset by the same amount.
            float stroke = getWidth() / 20f;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mBounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
            canvas.drawOval(mBounds, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            // Progress is clamped to 0..max before scaling; with max 100, a progress of 25 sweeps
            // 90 degrees and 150 sweeps the full 360.
            float sweep = 360f * Math.max(0, Math.min(mProgress, mMaxProgress)) / mMaxProgress;
            // The filled wedge sits two strokes inside the ring, leaving a gap between them.
            mBounds.inset(stroke * 2, stroke * 2);
            // Starts at 270 degrees, the top, and sweeps clockwise through the centre so a filled
            // wedge is drawn.
            canvas.drawArc(mBounds, 270, sweep, true, mPaint);
        }
    }
}
