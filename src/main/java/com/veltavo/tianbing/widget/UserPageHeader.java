/*
 * Builds a pull-to-refresh header on top of the base classic header and reads its look from the
 * ClassicsHeader styled attributes once, at construction. The constructor edits the progress
 * view's layout in place and sets the finish duration, the last-time flag and the spinner style.
 * It then installs either a drawable taken from the attributes or a pink ProgressDrawable, applies
 * any primary and accent colours, and finally hides the progress view.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.veltavo.tianbing.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class UserPageHeader extends SupInternalClassics<UserPageHeader> implements RefreshHeader {

    /**
     * Defaults to true and is replaced only when attribute index 8 is present.
     */
    protected boolean mEnableLastTime = true;
    protected RefreshState mState;

    /**
     * Chains to the three-argument constructor with no attributes and default style 0.
     */
    public UserPageHeader(Context context) {
        this(context, null);
    }

    public UserPageHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserPageHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View arrowView = mProgressView;
        RelativeLayout centerLayout = mCenterLayout;
        DensityUtil density = new DensityUtil();

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);

        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).addRule(RelativeLayout.CENTER_IN_PARENT);
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).addRule(RelativeLayout.CENTER_IN_PARENT);
        // These layout params are edited in place, so the new margin and size apply when the view
        // is first laid out, with no setLayoutParams call.
        RelativeLayout.LayoutParams lpArrowView = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).addRule(RelativeLayout.CENTER_IN_PARENT);

        // When the attribute is absent, the right margin falls back to 20dp converted to pixels.
        lpArrowView.rightMargin = ta.getDimensionPixelSize(4, density.dip2px(20));
        // Each read defaults to the current value, so a missing attribute keeps the base size.
        // Index 7 is read after index 6, so when both are set, index 7 wins.
        lpArrowView.width = ta.getLayoutDimension(6, lpArrowView.width);
        lpArrowView.height = ta.getLayoutDimension(6, lpArrowView.height);
        lpArrowView.width = ta.getLayoutDimension(7, lpArrowView.width);
        lpArrowView.height = ta.getLayoutDimension(7, lpArrowView.height);

        mFinishDuration = ta.getInt(9, mFinishDuration);
        mEnableLastTime = ta.getBoolean(8, mEnableLastTime);
        // The stored int is used as an ordinal into SpinnerStyle.values(), so it must lie within
        // that enum's range. The default is the current style's ordinal, which leaves the style
        // unchanged when the attribute is absent.
        mSpinnerStyle = SpinnerStyle.values()[ta.getInt(1, mSpinnerStyle.ordinal())];

        // A drawable from the attributes replaces the built-in one, and in that case
        // mProgressDrawable is not assigned here.
        if (ta.hasValue(5)) {
            mProgressView.setImageDrawable(ta.getDrawable(5));
        } else {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(ContextCompat.getColor(context, R.color.pink_fb));
            mProgressView.setImageDrawable(mProgressDrawable);
        }

        // Colours are applied only when present, so the base class defaults stay otherwise.
        if (ta.hasValue(10)) {
            setPrimaryColor(ta.getColor(10, 0));
        }
        if (ta.hasValue(0)) {
            setAccentColor(ta.getColor(0, 0));
        }
        mProgressView.setVisibility(GONE);
        // Recycled after the last read, because the TypedArray must not be used after recycle.
        ta.recycle();
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        invalidate();
    }
}
