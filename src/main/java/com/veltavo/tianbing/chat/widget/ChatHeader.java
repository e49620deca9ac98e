/*
 * Supplies a pull-down refresh header for the chat list. It builds on the inherited classic header
 * by adding a frame-animated refresh image, a ripple view and a tip text to the inherited center
 * layout. The refresh layout drives it through callbacks: onStateChanged shows or hides the image
 * as the user pulls, cancels, releases or finishes; onStartAnimator starts the image's frame
 * animation when refreshing begins; onFinish stops it. Header texts live in static fields shared
 * by every instance and are filled from string resources the first time a header is built.
 */
package com.veltavo.tianbing.chat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.SupInternalClassics;
import com.veltavo.tianbing.widget.header.RippleRevealView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Implements RefreshHeader so a SmartRefreshLayout can host it as its header and call the refresh
 * callbacks below.
 */
public class ChatHeader extends SupInternalClassics<ChatHeader> implements RefreshHeader {

    /**
     * These are public and static, so a value set anywhere applies to every header. The
     * constructor replaces the empty ones from resources. FINISH and FAILED start non-empty, so
     * they keep their built-in text unless they are cleared before the first header is built.
     */
    public static String REFRESH_HEADER_PULLING = "";
    public static String REFRESH_HEADER_REFRESHING = "";
    public static String REFRESH_HEADER_LOADING = "";
    public static String REFRESH_HEADER_RELEASE = "";
    public static String REFRESH_HEADER_FINISH = "刷新成功";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    public static String REFRESH_HEADER_UPDATE = "";
    public static String REFRESH_HEADER_SECONDARY = "";

    protected TextView mTipView;
    /**
     * Records the newest state on each onStateChanged call.
     */
    protected RefreshState mState;
    protected RippleRevealView mRippleView;
    protected boolean mEnableLastTime = true;
    private ImageView mRefreshImage;

    public ChatHeader(Context context) {
        this(context, null);
    }

    public ChatHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("all")
    public ChatHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each check fills only a still-empty field. Later instances therefore reuse the text
        // loaded first, and a value the app assigned beforehand is kept.
        if (TextUtils.isEmpty(REFRESH_HEADER_PULLING)) {
            REFRESH_HEADER_PULLING = context.getString(R.string.srl_header_pulling);
        }
        if (TextUtils.isEmpty(REFRESH_HEADER_REFRESHING)) {
            REFRESH_HEADER_REFRESHING = context.getString(R.string.srl_header_refreshing);
        }
        if (TextUtils.isEmpty(REFRESH_HEADER_LOADING)) {
            REFRESH_HEADER_LOADING = context.getString(R.string.srl_header_loading);
        }
        if (TextUtils.isEmpty(REFRESH_HEADER_RELEASE)) {
            REFRESH_HEADER_RELEASE = context.getString(R.string.srl_header_release);
        }
        if (TextUtils.isEmpty(REFRESH_HEADER_FINISH)) {
            REFRESH_HEADER_FINISH = context.getString(R.string.srl_header_finish);
        }
        if (TextUtils.isEmpty(REFRESH_HEADER_FAILED)) {
            REFRESH_HEADER_FAILED = context.getString(R.string.srl_header_failed);
        }
        if (TextUtils.isEmpty(REFRESH_HEADER_UPDATE)) {
            REFRESH_HEADER_UPDATE = context.getString(R.string.srl_header_update);
        }
        if (TextUtils.isEmpty(REFRESH_HEADER_SECONDARY)) {
            REFRESH_HEADER_SECONDARY = context.getString(R.string.srl_header_secondary);
        }

        mRefreshImage = new ImageView(context);
        mRippleView = new RippleRevealView(context);
        mTipView = new TextView(context);
        mTipView.setTextColor(0xffffffff);
        // The tip and ripple views start GONE and take no space. The refresh image is INVISIBLE,
        // so it keeps its size in the layout until onStateChanged shows it.
        mTipView.setVisibility(GONE);
        mRippleView.setVisibility(GONE);
        mRefreshImage.setVisibility(INVISIBLE);

        // Local aliases of views inherited from the base header.
        ImageView mProgressView = this.mProgressView;
        ViewGroup mCenterLayout = this.mCenterLayout;
        DensityUtil density = new DensityUtil();

        //<editor-fold desc="ClassicsHeader">
        TypedArray ta = context.obtainStyledAttributes(attrs, com.scwang.smartrefresh.layout.R.styleable.ClassicsHeader);

        // This drawable must be an AnimationDrawable, because onStartAnimator and onFinish cast
        // the image's drawable to that type.
        mRefreshImage.setImageResource(R.drawable.refresh_anim);

        RelativeLayout.LayoutParams lpHeaderText = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpHeaderText.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout.LayoutParams lpRippleView = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpRippleView.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Reuses the inherited progress view's existing params, so the changes below adjust that
        // view in place. The cast throws if those params are not RelativeLayout params.
        RelativeLayout.LayoutParams lpProgressView = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();
        RelativeLayout.LayoutParams lpArrowView = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpArrowView.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The right margin falls back to 20dp when the attribute is absent.
        lpProgressView.rightMargin = ta.getDimensionPixelSize(4, density.dip2px(20));

        lpProgressView.width = ta.getLayoutDimension(6, lpProgressView.width);
        lpProgressView.height = ta.getLayoutDimension(6, lpProgressView.height);
        lpProgressView.width = ta.getLayoutDimension(7, lpProgressView.width);
        lpProgressView.height = ta.getLayoutDimension(7, lpProgressView.height);

        mFinishDuration = ta.getInt(9, mFinishDuration);
        mEnableLastTime = ta.getBoolean(8, mEnableLastTime);
        // The stored integer is used as an index into SpinnerStyle.values(), defaulting to the
        // current style's ordinal. A value outside the enum's range would throw.
        mSpinnerStyle = SpinnerStyle.values()[ta.getInt(1, mSpinnerStyle.ordinal())];
        // mProgressDrawable is only created when no drawable attribute is given, so onFinish
        // checks it for null before calling stop().
        if (ta.hasValue(5)) {
            mProgressView.setImageDrawable(ta.getDrawable(5));
        } else {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
        }

        // Colors are applied only when the attribute is present; otherwise the inherited colors
        // stay.
        if (ta.hasValue(10)) {
            setPrimaryColor(ta.getColor(10, 0));
        }
        if (ta.hasValue(0)) {
            setAccentColor(ta.getColor(0, 0));
        }
        // Recycled after the last read, because a TypedArray must not be read once it is recycled.
        ta.recycle();
        //</editor-fold>

        //<editor-fold desc="RefreshHeaderWrapper">
        mCenterLayout.addView(mRefreshImage, lpArrowView);
        // The three views are added in this order, so the tip text draws above the full-size
        // ripple view, which draws above the centered refresh image.
        mCenterLayout.addView(mRippleView, lpRippleView);
        mCenterLayout.addView(mTipView, lpHeaderText);
        //</editor-fold>

    }

    /**
     * Stops the image's frame animation, and the default progress drawable when one was created.
     * It then returns whatever the inherited onFinish returns.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        ((AnimationDrawable)(mRefreshImage.getDrawable())).stop();
        if (mProgressDrawable != null) mProgressDrawable.stop();
        return super.onFinish(layout, success);
    }

    /**
     * Any drawable's invalidation redraws the whole header, whichever drawable asked for it.
     */
    @Override
    public void invalidateDrawable(Drawable drawable) {
        invalidate();
    }

    /**
     * Starts the frame animation when the refresh begins. The height and drag limits are not used.
     */
    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        ((AnimationDrawable)(mRefreshImage.getDrawable())).start();
    }

    /**
     * Adds nothing to the inherited movement handling.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        ImageView mArrowView = this.mRefreshImage;
        this.mState = newState;
        // Pulling down or passing the release point shows the image, and cancelling or finishing
        // removes it with GONE. Every other state, refreshing included, leaves its visibility as
        // it was.
        switch (newState) {
            case PullDownToRefresh:
                mArrowView.setVisibility(View.VISIBLE);
                break;
            case PullDownCanceled:
                mArrowView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                mArrowView.setVisibility(View.VISIBLE);
                break;
            case RefreshFinish:
                mArrowView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

}
