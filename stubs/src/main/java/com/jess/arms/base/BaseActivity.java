// Stand-in for the MVPArms 2.x fork (com.jess.arms): the app's base activity (layout, ButterKnife, eye-shield overlay).
package com.jess.arms.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * onCreate: {@link #onPrevCreate}, the layout from {@link #getLayoutId}, ButterKnife binding,
 * then the eye shield when {@link #isOpenEyeModel()} says so. Unbinds in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Warm amber used when the app defines no {@code R.color.eye_color}. */
    private static final int DEFAULT_EYE_COLOR = Color.argb(0x33, 0xFF, 0xA0, 0x00);

    private Unbinder mUnbinder;
    private View mContentView;
    private View mEyeShield;
    private Object mActivityBean;

    /** The layout resource set as content view; 0 sets none. */
    protected abstract int getLayoutId(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrevCreate(savedInstanceState);
        beforeLayout(savedInstanceState);
        int layoutId = getLayoutId(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
            ViewGroup content = findViewById(android.R.id.content);
            mContentView = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : content;
        }
        mUnbinder = ButterKnife.bind(this);
        afterLayout(savedInstanceState);
        if (isOpenEyeModel()) {
            showEyeShield();
        }
    }

    /** Hook that runs after super.onCreate and before the layout is set. */
    protected void onPrevCreate(Bundle savedInstanceState) {
    }

    /** Package hooks for BaseMvpActivity around the layout. */
    void beforeLayout(Bundle savedInstanceState) {
    }

    void afterLayout(Bundle savedInstanceState) {
    }

    /** Whether the eye shield is shown when the screen is created; off by default. */
    protected boolean isOpenEyeModel() {
        return false;
    }

    /**
     * Shows the layout's own {@code eye_shield_view} if it has one, otherwise a full-screen
     * translucent overlay in the eye-shield colour on top of the content.
     */
    public void showEyeShield() {
        View own = ownEyeShield();
        if (own != null) {
            own.setVisibility(View.VISIBLE);
            return;
        }
        if (mEyeShield == null) {
            mEyeShield = new View(this);
            mEyeShield.setBackgroundColor(eyeShieldColor(this));
            addContentView(mEyeShield, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEyeShield.setVisibility(View.VISIBLE);
    }

    public void hideEyeShield() {
        View own = ownEyeShield();
        if (own != null) {
            own.setVisibility(View.GONE);
        }
        if (mEyeShield != null) {
            mEyeShield.setVisibility(View.GONE);
        }
    }

    /** Free slot for the app's per-activity state (its ActivityBean). */
    public Object getActivityBean() {
        return mActivityBean;
    }

    public void setActivityBean(Object bean) {
        mActivityBean = bean;
    }

    /** The root of the layout set from {@link #getLayoutId}, else the window's content frame. */
    public View getContentView() {
        return mContentView != null ? mContentView : findViewById(android.R.id.content);
    }

    /** Height of the screen in pixels (AudioPlayActivity sizes its playlist sheet from it). */
    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of the system status bar in pixels. */
    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /** The app's {@code R.color.eye_color}, or a translucent amber. */
    public static int eyeShieldColor(Context context) {
        int id = context.getResources().getIdentifier("eye_color", "color", context.getPackageName());
        return id != 0 ? context.getResources().getColor(id) : DEFAULT_EYE_COLOR;
    }

    private View ownEyeShield() {
        int id = getResources().getIdentifier("eye_shield_view", "id", getPackageName());
        return id != 0 ? findViewById(id) : null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }
}
