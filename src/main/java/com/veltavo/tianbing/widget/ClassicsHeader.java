/*
 * Builds a pull-to-refresh header on top of SupInternalClassics. The constructor fills the shared
 * status strings and reads the library's ClassicsHeader attributes into the inherited progress
 * view, spinner style and colors. It then stacks a frame-animated image, a ripple view and a tip
 * label in the center layout. The refresh layout drives the header from there: onStateChanged
 * shows or hides the image during a pull, onStartAnimator starts its frame animation, and onFinish
 * shows the result text, plays the ripple reveal and hides the tip and image 400 ms later. mState
 * keeps the latest state passed to onStateChanged.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.header.RippleRevealView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsHeader
        extends SupInternalClassics<ClassicsHeader>
        implements RefreshHeader {

    //<editor-fold desc="属性定义">
    public static String REFRESH_HEADER_PULLING = "";
    public static String REFRESH_HEADER_REFRESHING = "";
    public static String REFRESH_HEADER_LOADING = "";
    public static String REFRESH_HEADER_RELEASE = "";
    /**
     * FINISH and FAILED start non-empty, so the constructor keeps these literals and skips their
     * resource lookups unless they are set to empty beforehand.
     */
    public static String REFRESH_HEADER_FINISH = "刷新成功";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    public static String REFRESH_HEADER_UPDATE = "";
    public static String REFRESH_HEADER_SECONDARY = "";

    /**
     * Read from styleable index 8 in the constructor; it stays true when that attribute is absent.
     */
    protected boolean mEnableLastTime = true;    //启用最后一次刷新时间
    private ImageView mRefreshImage;
    private RippleRevealView mRippleView;
    private TextView mTipView;
    /**
     * Last state handed to onStateChanged; null until the first call.
     */
    protected RefreshState mState;
    //</editor-fold>

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The strings are static, so every header in the process shares them; an empty one is
        // loaded from resources by the first constructor that sees it, and later instances keep
        // that value, including any value assigned from outside before construction.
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
        // All three added views start invisible; onStateChanged reveals the image during pulls and
        // onFinish shows the tip and starts the ripple.
        mRefreshImage = new ImageView(context);
        mRippleView = new RippleRevealView(context);
        mTipView = new TextView(context);
        // This initial text is replaced in onFinish before the tip is first made visible.
        mTipView.setText(R.string.refresh_success);
        mTipView.setTextColor(0xFFFFFFFF);
        mTipView.setVisibility(View.INVISIBLE);
        mRippleView.setVisibility(View.INVISIBLE);
        mRefreshImage.setVisibility(View.INVISIBLE);
        View progress = mProgressView;
        ViewGroup mCenterLayout = this.mCenterLayout;
        DensityUtil density = new DensityUtil();
        // Each getter below returns its supplied default when the attribute has no value, so a
        // header built from code without attrs keeps the inherited settings.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.scwang.smartrefresh.layout.R.styleable.ClassicsHeader);
        // onStartAnimator and onFinish cast this drawable to AnimationDrawable, so refresh_anim
        // has to stay an animation-list resource.
        mRefreshImage.setImageResource(R.drawable.refresh_anim);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);


        // The ripple view fills the whole center layout, while the image and tip use wrap-content
        // params; all three are centered.
        RelativeLayout.LayoutParams testParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        testParam.addRule(RelativeLayout.CENTER_IN_PARENT);

        // These are the progress view's own params, edited in place, so the cast needs that view's
        // params to be RelativeLayout.LayoutParams.
        final RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) progress.getLayoutParams();
        final RelativeLayout.LayoutParams wrapParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wrapParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // styleable indices of the library's ClassicsHeader attributes
        rllp.rightMargin = ta.getDimensionPixelSize(4, density.dip2px(20));

        // Index 6 is read into both width and height, then index 7 into both again, so a value at
        // 7 overrides 6 and either one yields equal width and height; with neither, the existing
        // size is kept.
        rllp.width = ta.getLayoutDimension(6, rllp.width);
        rllp.height = ta.getLayoutDimension(6, rllp.height);
        rllp.width = ta.getLayoutDimension(7, rllp.width);
        rllp.height = ta.getLayoutDimension(7, rllp.height);
        this.mFinishDuration = ta.getInt(9, mFinishDuration);
        this.mEnableLastTime = ta.getBoolean(8, mEnableLastTime);
        // The stored integer is an ordinal into SpinnerStyle.values(); the fallback is the current
        // style's ordinal, so a missing attribute changes nothing.
        this.mSpinnerStyle = SpinnerStyle.values()[ta.getInt(1, mSpinnerStyle.ordinal())];
        // Without a drawable attribute, a gray ProgressDrawable is created and kept in
        // mProgressDrawable so onFinish can stop it.
        if (ta.hasValue(5)) {
            mProgressView.setImageDrawable(ta.getDrawable(5));
        } else {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
        }
        // Primary and accent colors are applied only when present; otherwise the inherited colors
        // stay.
        if (ta.hasValue(10)) {
            setPrimaryColor(ta.getColor(10, 0));
        }
        if (ta.hasValue(0)) {
            setAccentColor(ta.getColor(0, 0));
        }
        // Recycled after the last read; the TypedArray must not be used after this point.
        ta.recycle();
        // In a RelativeLayout, later children draw above earlier ones, so the tip sits over the
        // ripple, which covers the image.
        mCenterLayout.addView(mRefreshImage, wrapParams);
        mCenterLayout.addView(mRippleView, testParam);
        mCenterLayout.addView(mTipView, rlp);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (success) {
            mTipView.setText(REFRESH_HEADER_FINISH);
        } else {
            mTipView.setText(REFRESH_HEADER_FAILED);
        }
        // The ripple and tip appear together, and a Handler on the calling thread's looper hides
        // the tip and image 400 ms later.
        mRippleView.startCircularRevealAnim();
        mTipView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> {
            mTipView.setVisibility(View.INVISIBLE);
            mRefreshImage.setVisibility(View.INVISIBLE);
        }, 400);
        ((AnimationDrawable) mRefreshImage.getDrawable()).stop();
        // Both animations stop immediately, even though the tip stays visible for the 400 ms.
        mProgressDrawable.stop();
        // The superclass result is returned unchanged, so the layout's finish delay comes from
        // SupInternalClassics.
        return super.onFinish(layout, success);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // Any drawable invalidation, including ProgressDrawable frames, redraws the whole header
        // without checking which drawable asked.
        invalidate();
    }

    /**
     * Starts the frame animation when the refresh animation begins; onFinish stops it.
     */
    @Override
    public void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight) {
        ((AnimationDrawable) mRefreshImage.getDrawable()).start();
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        View arrowView = mRefreshImage;
        mState = newState;
        // PullDownToRefresh and ReleaseToRefresh show the image, while PullDownCanceled and
        // RefreshFinish remove it from layout with GONE. Every other state leaves its visibility
        // unchanged.
        switch (newState) {
            case PullDownToRefresh:
                arrowView.setVisibility(View.VISIBLE);
                break;
            case PullDownCanceled:
                arrowView.setVisibility(View.GONE);
                break;
            case ReleaseToRefresh:
                arrowView.setVisibility(View.VISIBLE);
                break;
            case RefreshFinish:
                arrowView.setVisibility(View.GONE);
                break;
            default:
        }
    }
}
