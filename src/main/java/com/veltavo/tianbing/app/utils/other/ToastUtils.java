/*
 * Shows text as a centred toast with a custom layout. When called off the main thread, it hands
 * the work to a Handler bound to the main Looper. Text colour follows the stored eye-care flag,
 * duration follows text length, and empty text shows nothing.
 */
package com.veltavo.tianbing.app.utils.other;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.jess.arms.utils.ArmsUtils;

import me.drakeet.support.toast.ToastCompat;

/**
 * 描述：使用安全的Toast方式
 */
public class ToastUtils {
    private static final int LONG_TOAST_LIMIT = 20; // toast长度限制,超过该长度显示长toast，短了显示短toast
    /**
     * Bound to the main Looper, so posted runnables run on the UI thread whichever thread calls
     * show.
     */
    private static Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 判断当前线程是否为主线程
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 真正触发Toast显示的方法
     */
    private static void doShowToast(Context context, final CharSequence content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // If showing fails with a bad window token, the listener shows the same content as
        // snackbar text through ArmsUtils.
        final ToastCompat toast = ToastCompat.makeText(context, content, Toast.LENGTH_SHORT)
                .setBadTokenListener(toast1 -> ArmsUtils.snackbarText(content.toString()));
        toast.setGravity(Gravity.CENTER, 0, 0);

        View view = LayoutInflater.from(context).inflate(R.layout.widget_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_toast_text);
        textView.setText(content);
        // Grey text while EYESHIELD_MODE is stored as true, white otherwise.
        textView.setTextColor(ContextCompat.getColor(context, SharedPref.getInstance(context).getBoolean(Constants.EYESHIELD_MODE) ? R.color.color_text_gray : R.color.white_color));
        // Replaces the short duration given to makeText: text longer than 20 characters, such as
        // 25, gets LENGTH_LONG, and 20 or fewer stays short.
        toast.setDuration(content.length() > LONG_TOAST_LIMIT ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * 提供的可以在非UI线程中调用的方法
     */
    public static void show(final Context context, final CharSequence content) {
        if (isMainThread()) {
            doShowToast(context, content);
        } else {
            mMainHandler.post(() -> doShowToast(context, content));
        }
    }

    /**
     * 提供的可以在非UI线程中调用的方法
     */
    public static void show(final CharSequence content) {
        if (isMainThread()) {
            doShowToast(GlobalContext.getAppContext(), content);
        } else {
            // getAppContext() is read when the posted runnable runs, not at the time show is
            // called.
            mMainHandler.post(() -> doShowToast(GlobalContext.getAppContext(), content));
        }
    }


    /**
     * 显示Toast,需要传入context对象
     */
    public static void showError(final Context context, final CharSequence content) {
        show(context, content);
    }
}
