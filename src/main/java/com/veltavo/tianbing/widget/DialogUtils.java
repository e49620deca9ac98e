/*
 * Builds the app's dialogs from custom layouts rather than the platform's default alert content.
 * The showAlertDialog overloads chain down to the eight-argument version and fill in defaults: no
 * message, a "取消" negative label, no negative listener, and not cancelable. That version inflates
 * the view, applies the eye-protection overlay from a stored preference, shows the dialog and then
 * sizes its window. showProgressDialog applies the same sizing to ProgressDialog, a non-cancelable
 * dialog with a percent bar that the caller updates through setProgress.
 */
package com.veltavo.tianbing.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.jess.arms.utils.ArmsUtils;

/**
 * <p>Description  : 弹框工具类.<p>
 */
public class DialogUtils {

    /**
     * 显示alert 包含
     * title
     * 两个按钮取消，确定，样式1
     */
    public static android.app.AlertDialog showAlertDialog(Context context, String title,
                                                          String positiveButtonText,
                                                          DialogInterface.OnClickListener positiveOnClickListener) {
        // The null message hides the message view, and the null negative listener makes the cancel
        // button only dismiss.
        return showAlertDialog(context, title, null, positiveButtonText, positiveOnClickListener, "取消", null);
    }

    public static android.app.AlertDialog showAlertDialog(Context context, String title,
                                                          String positiveButtonText,
                                                          DialogInterface.OnClickListener positiveOnClickListener,
                                                          String negativeButtonText) {
        // An empty or null negativeButtonText hides the cancel button's container, leaving only
        // the confirm button.
        return showAlertDialog(context, title, null, positiveButtonText, positiveOnClickListener,
                negativeButtonText, null);
    }

    /**
     * 显示alert 包含
     * title
     * message
     * 两个按钮：自定义，样式1
     */
    public static android.app.AlertDialog showAlertDialog(Context context, String title,
                                                          String message,
                                                          String positiveButtonText,
                                                          DialogInterface.OnClickListener positiveOnClickListener,
                                                          String negativeButtonText,
                                                          DialogInterface.OnClickListener negativeOnClickListener) {
        // Passing false makes the dialog not cancelable, so the back key and outside taps do not
        // close it; only the two buttons do.
        return showAlertDialog(context, title, message, positiveButtonText, positiveOnClickListener, negativeButtonText, negativeOnClickListener, false);
    }

    public static android.app.AlertDialog showAlertDialog(Context context, String title,
                                                          String message,
                                                          String positiveButtonText,
                                                          final DialogInterface.OnClickListener positiveOnClickListener,
                                                          String negativeButtonText,
                                                          final DialogInterface.OnClickListener negativeOnClickListener,
                                                          boolean outCancelAble) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        View view = View.inflate(context, R.layout.widget_alert_dialog, null);
        // The preference is read each time a dialog is built, so a changed setting applies to the
        // next dialog shown.
        boolean eyeShield = SharedPref.getInstance(context).getBoolean(Constants.EYESHIELD_MODE);
        (view.findViewById(R.id.eye_shade)).setVisibility(eyeShield ? View.VISIBLE : View.GONE); //淡黄色护眼遮罩
        builder.setView(view);
        builder.setCancelable(outCancelAble);
        TextView Title = ((TextView) view.findViewById(R.id.title));
        // TextUtils.isEmpty treats null and "" alike, so either one collapses the title view.
        if (TextUtils.isEmpty(title)) {
            Title.setVisibility(View.GONE);
        } else {
            Title.setVisibility(View.VISIBLE);
            Title.setText(title);
        }
        TextView Message = (TextView) view.findViewById(R.id.message);
        if (TextUtils.isEmpty(message)) {
            Message.setVisibility(View.GONE);
        } else {
            Message.setVisibility(View.VISIBLE);
            Message.setText(message);
        }
        // The dialog is created before the button listeners are set because both listeners capture
        // it, to hand it to the callback and to dismiss it.
        final AlertDialog dialog = builder.create();
        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        // The container around the button is hidden, not just the button itself.
        if (TextUtils.isEmpty(negativeButtonText)) {
            view.findViewById(R.id.btn_cancel_layout).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.btn_cancel_layout).setVisibility(View.VISIBLE);
            cancelBtn.setText(negativeButtonText);
        }

        Button confirmBtn = (Button) view.findViewById(R.id.btn_comfirm);
        if (TextUtils.isEmpty(positiveButtonText)) {
            view.findViewById(R.id.btn_comfirm_layout).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.btn_comfirm_layout).setVisibility(View.VISIBLE);
            confirmBtn.setText(positiveButtonText);
        }
        // The callback runs before dismiss, so it sees the dialog still showing. Callers receive 0
        // for cancel and 1 for confirm, not the framework's BUTTON_NEGATIVE or BUTTON_POSITIVE
        // values.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != negativeOnClickListener) {
                    negativeOnClickListener.onClick(dialog, 0);
                }
                dialog.dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != positiveOnClickListener) {
                    positiveOnClickListener.onClick(dialog, 1);
                }
                dialog.dismiss();
            }
        });
        // The window is sized after show(). Its width is the screen width less 100dp: for example,
        // a 1080px screen at density 3 gives 1080 - 300 = 780px, with the height wrapping the
        // content.
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ArmsUtils.getScreenWidth(context) - ArmsUtils.dip2px(context, 100), WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    public static ProgressDialog showProgressDialog(Context context){
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.show();
        // Same sizing as the alert dialog, applied after show() without a null check on the
        // window.
        dialog.getWindow().setLayout(ArmsUtils.getScreenWidth(context) - ArmsUtils.dip2px(context, 100), WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * A progress dialog with a percent label and a bar. The back key and outside taps cannot close
     * it; only its own cancel button does, by calling cancel().
     */
    public static class ProgressDialog extends AlertDialog {

        private View percent;
        private TextView percentTv;

        protected ProgressDialog(Context context) {
            super(context);
            initView(context);
        }

        @Override
        protected void onStart() {
            super.onStart();
            // The screen stays on only while the dialog is started; onStop clears the flag again.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        @Override
        protected void onStop() {
            super.onStop();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        protected ProgressDialog(Context context, boolean cancelable,
                              OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
            initView(context);
        }

        protected ProgressDialog(Context context, int themeResId) {
            super(context, themeResId);
            initView(context);
        }

        private void initView(Context context) {
            View view = View.inflate(context, R.layout.widget_alert_dialog_video_progress, null);
            boolean eyeShield = SharedPref.getInstance(context).getBoolean(Constants.EYESHIELD_MODE);
            view.findViewById(R.id.eye_shade).setVisibility(eyeShield ? View.VISIBLE : View.GONE); //淡黄色护眼遮罩
            percentTv = ((TextView) view.findViewById(R.id.percent_tv));
            percent = view.findViewById(R.id.percent);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setView(view);
            Button cancel = (Button) view.findViewById(R.id.btn_cancel);
            // cancel() dismisses the dialog and notifies any OnCancelListener passed through the
            // three-argument constructor.
            cancel.setOnClickListener(v -> cancel());
        }

        /**
         * Progress is a fraction from 0 to 1. For example, 0.375 shows "37%" because the cast
         * truncates, and sets the bar to 37.5% of its parent's width, also truncated.
         */
        public void setProgress(float progress) {
            percentTv.setText(((int) (progress * 100))+"%");
            ViewGroup.LayoutParams layoutParams = percent.getLayoutParams();
            // This uses the parent's laid-out width, so a call made before layout gives the bar a
            // width of 0.
            layoutParams.width = (int) (((View)percent.getParent()).getWidth() * progress);
            percent.setLayoutParams(layoutParams);
        }
    }
}
