/*
 * Tracks the soft keyboard height for a keyboard layout. The layout registers itself as its own
 * resize listener, so every keyboard opening reported by the superclass arrives in OnSoftPop.
 * There the height, less the bottom bars, is stored, saved as the new default through
 * EmoticonsKeyboardUtils, and passed to the subclass hook. Until a keyboard has been seen, the
 * saved default is the starting height.
 */
package com.veltavo.tianbing.widget.xhsEmotico.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.veltavo.tianbing.widget.xhsEmotico.utils.EmoticonsKeyboardUtils;

/**
 * Keyboard layout whose panels take the soft keyboard's height: each keyboard height seen is kept
 * and handed to onSoftKeyboardHeightChanged.
 */
public abstract class AutoHeightLayout extends SoftKeyboardSizeWatchLayout
        implements SoftKeyboardSizeWatchLayout.OnResizeListener {

    protected int mSoftKeyboardHeight;
    private int mAddBottomHeight;

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSoftKeyboardHeight = EmoticonsKeyboardUtils.getDefKeyboardHeight(context);
        addOnResizeListener(this);
    }

    /**
     * Height of bars under this layout (e.g. a bottom tab bar) that the keyboard also covers;
     * it is taken off the keyboard height when the panels are sized.
     */
    public void setAddButtomHeight(int height) {
        // Set this before the keyboard first opens: a height already stored is not recalculated
        // when this value changes.
        mAddBottomHeight = height;
    }

    @Override
    public void OnSoftPop(int height) {
        // For example, a 900 px keyboard over a 120 px tab bar gives a 780 px panel. Results of
        // zero or below, and repeats of the stored height, are ignored, so the hook fires only on
        // a real change.
        int panelHeight = height - mAddBottomHeight;
        if (panelHeight > 0 && panelHeight != mSoftKeyboardHeight) {
            mSoftKeyboardHeight = panelHeight;
            EmoticonsKeyboardUtils.setDefKeyboardHeight(mContext, panelHeight);
            onSoftKeyboardHeightChanged(panelHeight);
        }
    }

    /**
     * Nothing is reset here, so panels opened after the keyboard closes keep the last height.
     */
    @Override
    public void OnSoftClose() {
    }

    public abstract void onSoftKeyboardHeightChanged(int height);
}
