// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): the members this app calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Builder that styles an activity's status and navigation bars: {@code with(activity)}, the setters,
 * then {@link #init()} applies them to the window.
 */
public class ImmersionBar {
    private final Activity mActivity;
    private final Window mWindow;
    private int mStatusBarColor = Color.TRANSPARENT;
    private int mNavigationBarColor = Color.BLACK;
    private boolean mNavigationBarColorSet;
    private boolean mDarkFont;
    private boolean mFits;
    private int mFitsColor = Color.TRANSPARENT;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        mWindow = activity.getWindow();
    }

    /**
     * Each call builds a new builder, whereas ImmersionBar 2.x keeps one per activity until
     * destroy is called.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Status bar colour from a colour resource. */
    public ImmersionBar statusBarColor(int colorRes) {
        return statusBarColorInt(ContextCompat.getColor(mActivity, colorRes));
    }

    public ImmersionBar statusBarColorInt(int color) {
        mStatusBarColor = color;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        mStatusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** Navigation bar colour from a colour resource. */
    public ImmersionBar navigationBarColor(int colorRes) {
        mNavigationBarColor = ContextCompat.getColor(mActivity, colorRes);
        mNavigationBarColorSet = true;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        mDarkFont = darkFont;
        return this;
    }

    /** When {@code fits}, the content is padded below the status bar, which shows the given colour resource. */
    public ImmersionBar fitsSystemWindows(boolean fits, int colorRes) {
        mFits = fits;
        mFitsColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    /** Applies the settings to the window: draws under the status bar, sets colours and icon shade. */
    public void init() {
        if (mWindow == null) return;
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = mWindow.getDecorView();
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Dark status bar icons are applied only from Android 6 here, whereas ImmersionBar also
        // tries MIUI and Flyme vendor calls on older systems.
        if (mDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(ui);
        mWindow.setStatusBarColor(mFits && mStatusBarColor == Color.TRANSPARENT ? mFitsColor : mStatusBarColor);
        if (mNavigationBarColorSet) {
            mWindow.setNavigationBarColor(mNavigationBarColor);
        }
        ViewGroup content = mWindow.findViewById(android.R.id.content);
        if (mFits && content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setPadding(root.getPaddingLeft(), getStatusBarHeight(mActivity),
                    root.getPaddingRight(), root.getPaddingBottom());
            content.setBackgroundColor(mFitsColor);
        }
    }

    /** Releases this builder; the window keeps its last styling. */
    public void destroy() {
        // nothing is held beyond this object
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Hides the status bar (full screen). */
    public static void hideStatusBar(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
