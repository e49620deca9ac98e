/*
 * Detects the soft keyboard from the window's visible frame. After each global layout, it measures
 * the gap between the root view's height and the bottom of the visible display frame; a gap above
 * one fifth of that height counts as an open keyboard. Listeners are told only when the state
 * changes or, while the keyboard is open, when its height changes. The layout listener is
 * registered in the constructor and stays until destroy.
 */
package com.veltavo.tianbing.widget.xhsEmotico.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout that tells its listeners when the soft keyboard opens (with its height) or closes,
 * judged from how much of the window the keyboard covers after each layout pass.
 */
public class SoftKeyboardSizeWatchLayout extends RelativeLayout {

    protected Context mContext;
    protected boolean mIsSoftKeyboardPop = false;
    private final List<OnResizeListener> mListenerList = new ArrayList<>();
    /**
     * -1 while the keyboard is closed. Each new height is compared with this value, so resizing an
     * open keyboard is reported again.
     */
    private int mKeyboardHeight = -1;
    private boolean mNotWatch;
    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = this::checkKeyboard;

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    private void checkKeyboard() {
        if (mNotWatch) {
            return;
        }
        Rect r = new Rect();
        getRootView().getWindowVisibleDisplayFrame(r);
        int screenHeight = getRootView().getHeight();
        if (screenHeight <= 0) {
            return;
        }
        // Example: a 2000 px root over a frame ending at 1200 gives 800 px. That is above 2000 / 5
        // = 400, so the keyboard counts as open.
        int height = screenHeight - r.bottom;
        // Less than a fifth of the screen is a navigation bar, not a keyboard.
        boolean pop = height > screenHeight / 5;
        // Repeats are skipped: closed stays closed, or the keyboard stays open at the same height.
        if (pop == mIsSoftKeyboardPop && (!pop || height == mKeyboardHeight)) {
            return;
        }
        mIsSoftKeyboardPop = pop;
        mKeyboardHeight = pop ? height : -1;
        // The loop runs over a copy, so a listener may add listeners during its callback without
        // breaking the iteration.
        for (OnResizeListener l : new ArrayList<>(mListenerList)) {
            if (pop) {
                l.OnSoftPop(height);
            } else {
                l.OnSoftClose();
            }
        }
    }

    public boolean isSoftKeyboardPop() {
        return mIsSoftKeyboardPop;
    }

    /**
     * While true, keyboard changes are not reported (e.g. while the screen is not shown).
     */
    public void setNotWatch(boolean notWatch) {
        // Changes made in the meantime are not replayed. The next layout pass after re-enabling
        // compares against the last reported state.
        mNotWatch = notWatch;
    }

    public void addOnResizeListener(OnResizeListener l) {
        mListenerList.add(l);
    }

    /** Stops watching; call when the screen goes away. */
    public void destroy() {
        // Removal needs the same listener object that was added, which is why it is held in a
        // field.
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        mListenerList.clear();
    }

    /** The activity behind a (possibly wrapped) context, or null. */
    public static Activity scanForActivity(Context context) {
        // Walks the chain of base contexts, for example from a theme wrapper to its activity. A
        // chain that ends in a context that is not a wrapper yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface OnResizeListener {
        void OnSoftPop(int height);

        void OnSoftClose();
    }
}
