// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): the members this app calls.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Base of the classic header and footer: a centre layout ({@link #mCenterLayout}, filling the view)
 * holding a title text with an arrow and a progress spinner to its left.
 */
@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends InternalAbstract {
    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    protected RelativeLayout mCenterLayout;
    protected ProgressDrawable mProgressDrawable;
    protected RefreshKernel mRefreshKernel;
    protected int mFinishDuration = 500;
    protected int mBackgroundColor;
    protected boolean mSetPrimaryColor;
    protected boolean mSetAccentColor;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DensityUtil density = new DensityUtil();
        mCenterLayout = new RelativeLayout(context);
        mTitleText = new TextView(context);
        mTitleText.setId(View.generateViewId());
        mTitleText.setTextColor(0xff666666);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setGravity(Gravity.CENTER);
        mArrowView = new ImageView(context);
        mProgressView = new ImageView(context);

        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        mCenterLayout.addView(mTitleText, lpTitle);
        mCenterLayout.addView(mArrowView, iconParams(density));
        mCenterLayout.addView(mProgressView, iconParams(density));
        mProgressView.setVisibility(View.GONE);

        RelativeLayout.LayoutParams lpCenter = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mCenterLayout, lpCenter);
    }

    private RelativeLayout.LayoutParams iconParams(DensityUtil density) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(density.dip2px(20), density.dip2px(20));
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.LEFT_OF, mTitleText.getId());
        lp.rightMargin = density.dip2px(20);
        return lp;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
        kernel.requestDrawBackgroundFor(this, mBackgroundColor);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mArrowView.setVisibility(View.GONE);
        mProgressView.setVisibility(View.VISIBLE);
        if (mProgressDrawable != null) mProgressDrawable.start();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (mProgressDrawable != null) mProgressDrawable.stop();
        mProgressView.setVisibility(View.GONE);
        return mFinishDuration;
    }

    /** Applies the layout's primary colours unless this view's own colours were set explicitly. */
    @Override
    public void setPrimaryColors(int... colors) {
        // Unlike this stub, SmartRefreshLayout's own InternalClassics also skips the primary
        // colour when the view's background is a BitmapDrawable, so a header with an image
        // background keeps its image. Here, colors[0] replaces any background unless
        // setPrimaryColor was called beforehand.
        if (colors.length > 0 && !mSetPrimaryColor) {
            setPrimaryColor(colors[0]);
            mSetPrimaryColor = false;
        }
        if (colors.length > 1 && !mSetAccentColor) {
            setAccentColor(colors[1]);
            mSetAccentColor = false;
        }
    }

    /** Background colour. */
    public T setPrimaryColor(int primaryColor) {
        mSetPrimaryColor = true;
        mBackgroundColor = primaryColor;
        setBackgroundColor(primaryColor);
        if (mRefreshKernel != null) mRefreshKernel.requestDrawBackgroundFor(this, primaryColor);
        return (T) this;
    }

    /** Text and icon colour. */
    public T setAccentColor(int accentColor) {
        mSetAccentColor = true;
        mTitleText.setTextColor(accentColor);
        if (mProgressDrawable != null) mProgressDrawable.setColor(accentColor);
        return (T) this;
    }

    public T setAccentColorId(int colorId) {
        return setAccentColor(ContextCompat.getColor(getContext(), colorId));
    }
}
