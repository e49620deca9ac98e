/*
 * Keeps at most one loading dialog open across the app through a single shared instance.
 * showDialog and closeDialog may be called from any thread, because runOnMain either runs their
 * work at once on the main thread or posts it there. As a result, mDialog is only read and written
 * on the main thread. showDialog always dismisses the previous dialog before building a new one.
 * buildContent assembles the spinner and the optional message in code, with sizes converted from
 * dp to pixels by dp.
 */
package com.veltavo.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** One app-wide loading dialog: a spinner with a message. Its views are built in code. */
public final class DialogLoading {

    private static final DialogLoading INSTANCE = new DialogLoading();

    /**
     * Bound to the main looper, so work posted from a background thread runs where Dialog and view
     * calls are allowed.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The dialog owned here, or null; dismiss clears it before closing the old window.
     */
    private Dialog mDialog;

    private DialogLoading() {
    }

    public static DialogLoading getInstance() {
        return INSTANCE;
    }

    /** Shows the dialog with the message, replacing one that is showing. */
    public void showDialog(Context context, String message, boolean cancelable) {
        runOnMain(() -> {
            // Closing the old dialog first keeps at most one open, even when the new one is then
            // skipped because the context cannot host it.
            dismiss();
            // A finishing activity cannot take a new window, so nothing is shown; a non-Activity
            // context passes this check.
            if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
                return;
            }
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(buildContent(context, message));
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window lets the rounded dark background of the content show
                // without the default frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setDimAmount(0.2f);
            }
            dialog.setCancelable(cancelable);
            // Touching outside never closes it; only back can, and only when cancelable is true.
            dialog.setCanceledOnTouchOutside(false);
            mDialog = dialog;
            dialog.show();
        });
    }

    /** Closes the dialog if it is showing. */
    public void closeDialog() {
        runOnMain(this::dismiss);
    }

    private void dismiss() {
        // Clearing the field before dismissing means a repeated call finds null and does nothing.
        Dialog dialog = mDialog;
        mDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window went away with its activity.
            }
        }
    }

    private static LinearLayout buildContent(Context context, String message) {
        int pad = dp(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.setMinimumWidth(dp(context, 120));
        GradientDrawable background = new GradientDrawable();
        // Black with an alpha of 0xCC, so the content behind the dim shows slightly through the
        // box.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        // A null or empty message gives the spinner alone.
        if (message != null && message.length() > 0) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setPadding(0, dp(context, 10), 0, 0);
            layout.addView(text);
        }
        return layout;
    }

    private static int dp(Context context, int dp) {
        // Rounds to the nearest pixel: 20dp at density 2.625 is 52.5, and adding 0.5 before
        // truncation gives 53.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void runOnMain(Runnable action) {
        // On the main thread the action runs synchronously. From other threads, actions are queued
        // on the same handler in call order, so a show then a close keep their order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mMainHandler.post(action);
        }
    }
}
