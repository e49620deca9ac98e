/*
 * Builds the bubble as a centred single-line TextView. Its size, colour, radius, gravity and
 * spaces are kept in dp fields and turned into pixels only in bind, so those setters take effect
 * at the next bind. The text setters change the TextView at once. bind wraps the target in a
 * BadgeContainer the first time and reuses that frame afterwards, so a target carries at most one
 * bubble. The one TextView can have only one parent, so binding it to a second target moves it
 * there.
 */
package com.veltavo.tianbing.widget.badgeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count bubble drawn over another view. Configure it with the setters (sizes in dp, text
 * size in sp), then {@link #bind(View)} puts the target in a frame together with the bubble, at the
 * target's place in its parent; {@link #unbind()} takes the bubble away again.
 */
public class BadgeView {
    private final Context mContext;
    private final TextView mBadge;
    private int mWidthDp = 16;
    private int mHeightDp = 16;
    private int mBackgroundColor = 0xFFFF3B30;
    private int mRadiusDp = 8;
    /**
     * Anchors the bubble to the target's top end corner.
     */
    private int mGravity = Gravity.END | Gravity.TOP;
    private int mSpaceXDp;
    private int mSpaceYDp;

    BadgeView(Context context) {
        mContext = context;
        mBadge = new TextView(context);
        mBadge.setGravity(Gravity.CENTER);
        mBadge.setIncludeFontPadding(false);
        mBadge.setTextColor(0xFFFFFFFF);
        mBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mBadge.setSingleLine();
    }

    /**
     * Rounds with the display density: at density 2.75 the default 16 dp becomes 44 px and the 8
     * dp radius becomes 22 px.
     */
    private int dp(int value) {
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }

    public BadgeView setTextColor(int color) {
        mBadge.setTextColor(color);
        return this;
    }

    public BadgeView setWidthAndHeight(int widthDp, int heightDp) {
        mWidthDp = widthDp;
        mHeightDp = heightDp;
        return this;
    }

    public BadgeView setBadgeBackground(int color) {
        mBackgroundColor = color;
        return this;
    }

    public BadgeView setTextSize(int sp) {
        mBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /** Where the bubble sits over the target, as a {@link Gravity} combination. */
    public BadgeView setBadgeGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public BadgeView setBadgeCount(String count) {
        mBadge.setText(count);
        return this;
    }

    /** Corner radius of the bubble in dp. */
    public BadgeView setShape(int radiusDp) {
        mRadiusDp = radiusDp;
        return this;
    }

    /** Offsets from the anchored edges in dp. */
    public BadgeView setSpace(int xDp, int yDp) {
        mSpaceXDp = xDp;
        mSpaceYDp = yDp;
        return this;
    }

    /** Shows the bubble over {@code target} (replacing an earlier one there); returns this badge. */
    public BadgeView bind(View target) {
        // A fresh drawable on each bind picks up the current colour and radius. With width and
        // height twice the radius, as in the 16/8 defaults, the bubble is a circle.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(mBackgroundColor);
        bg.setCornerRadius(dp(mRadiusDp));
        mBadge.setBackground(bg);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(mWidthDp), dp(mHeightDp), mGravity);
        // FrameLayout uses only the margins on the edges named by the gravity. With END|TOP, the x
        // space pushes the bubble in from the right and the y space pushes it down from the top.
        lp.setMargins(dp(mSpaceXDp), dp(mSpaceYDp), dp(mSpaceXDp), dp(mSpaceYDp));

        // A target without a parent view group gets no bubble, although the background was already
        // built.
        if (!(target.getParent() instanceof ViewGroup)) {
            return this;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        BadgeContainer container;
        if (parent instanceof BadgeContainer) {
            container = (BadgeContainer) parent;
            // Walks backwards so a removal doesn't shift the indices still to visit. This drops an
            // earlier bubble from any BadgeView.
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (container.getChildAt(i) != target) container.removeViewAt(i);
            }
        } else {
            // The frame takes the target's index and layout params so it fills exactly the
            // target's slot, and the target then fills the frame.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetLp = target.getLayoutParams();
            parent.removeView(target);
            container = new BadgeContainer(mContext);
            parent.addView(container, index, targetLp);
            container.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Detaches the bubble from any earlier container first, because a view that still has a
        // parent cannot be added to another.
        unbind();
        container.addView(mBadge, lp);
        return this;
    }

    /** Removes the bubble from the screen; the target stays where it is. */
    public void unbind() {
        if (mBadge.getParent() instanceof ViewGroup) {
            ((ViewGroup) mBadge.getParent()).removeView(mBadge);
        }
    }

    /** The frame that holds a target and its bubble. */
    static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
            // No clipping, so a bubble pushed past the frame by negative spaces is still drawn, as
            // far as the frame's own parent allows.
            setClipChildren(false);
            setClipToPadding(false);
        }
    }
}
