// Stand-in for the MVPArms 2.x fork (com.jess.arms): the static helpers the app calls.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Screen sizes, units, MD5, and messages/activity starts through the top activity. */
public final class ArmsUtils {

    private ArmsUtils() {
    }

    /** The AppComponent of the application that {@code context} belongs to, which must implement {@link App}. */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context app = context instanceof App ? context : context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException(app + " does not implement com.jess.arms.base.App");
        }
        return ((App) app).getAppComponent();
    }

    /** Sets the layout manager and the default item animator. */
    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String encodeToMD5(String string) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives a dialog's eye-shade view the colour of the activity's eye shield, so the dialog is
     * tinted like the screen beneath it (the callers set the view's visibility themselves).
     */
    public static void getDialogColor(Activity activity, View view) {
        if (activity != null && view != null) {
            view.setBackgroundColor(BaseActivity.eyeShieldColor(activity));
        }
    }

    /** Screen height in pixels. */
    public static int getScreenHeidth(Context context) {
        return metrics(context).heightPixels;
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * Shows the text in a Snackbar on the top activity; with no activity it falls back to a Toast
     * on the application. Runs at once on the main thread, else is posted to it.
     */
    public static void snackbarText(final String text) {
        final AppManager manager = AppManager.getAppManager();
        if (manager == null) {
            return;
        }
        Runnable show = () -> {
            Activity top = manager.getTopActivity();
            View content = top != null ? top.findViewById(android.R.id.content) : null;
            if (content != null) {
                Snackbar.make(content, text, Snackbar.LENGTH_SHORT).show();
            } else {
                Toast.makeText(manager.getApplication(), text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /** Starts from the top activity; without one, from the application in a new task. */
    public static void startActivity(Intent intent) {
        AppManager manager = AppManager.getAppManager();
        Activity top = manager != null ? manager.getTopActivity() : null;
        if (top != null) {
            top.startActivity(intent);
        } else if (manager != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            manager.getApplication().startActivity(intent);
        }
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
