/*
 * Keeps the panels below the input bar as hidden children of one vertical LinearLayout, with a
 * SparseArray mapping keys to views. showFuncView makes one child visible, sizes this layout to
 * the stored keyboard height and reports the change; hideAllFuncView hides everything. The toggle
 * methods pair these with EmoticonsKeyboardUtils calls to swap between the soft keyboard and a
 * panel. Only keys other than 0 and Integer.MIN_VALUE count as panels, so only those keys trigger
 * OnFuncPop and OnFuncClose.
 */
package com.veltavo.tianbing.widget.xhsEmotico.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veltavo.tianbing.widget.xhsEmotico.utils.EmoticonsKeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Area under the input bar that shows one panel at a time (emoticons, voice, or the blank panel
 * that only keeps the keyboard's room), each registered under a key, at the keyboard's height.
 */
public class FuncLayout extends LinearLayout {

    /** Key of the blank panel. */
    public static final int EMPTY_KEY = 0;
    /** Current key while no panel is shown. */
    public static final int DEF_KEY = Integer.MIN_VALUE;

    /**
     * Every view in this map is also a child of this layout.
     */
    private final SparseArray<View> mFuncViewMap = new SparseArray<>();
    /**
     * Listeners are called in the order they were added; one added twice is called twice.
     */
    private final List<OnFuncKeyBoardListener> mListenerList = new ArrayList<>();
    private OnFuncChangeListener mOnFuncChangeListener;
    /**
     * DEF_KEY marks that no panel has been shown yet, or that hideAllFuncView ran last.
     */
    private int mCurrentFuncKey = DEF_KEY;
    /**
     * Panel height in px; a value of 0 or less leaves the layout height untouched.
     */
    private int mHeight;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeight = EmoticonsKeyboardUtils.getDefKeyboardHeight(context);
    }

    /**
     * Adds the panel as a hidden child right away, so its views can be looked up at once.
     */
    public void addFuncView(int key, View view) {
        // A key already in use keeps its first view, and the new view is not added.
        if (mFuncViewMap.get(key) != null) {
            return;
        }
        mFuncViewMap.put(key, view);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setVisibility(GONE);
    }

    /**
     * Shows the panel under this key and hides the others. Showing a real panel reports
     * OnFuncPop; leaving one for the blank panel reports OnFuncClose.
     */
    public void showFuncView(int key) {
        // An unknown key changes nothing and calls no listener.
        if (mFuncViewMap.get(key) == null) {
            return;
        }
        // This is read before mCurrentFuncKey changes, so a switch to the blank panel can tell
        // whether a real panel was open.
        boolean wasPanel = isPanel(mCurrentFuncKey);
        for (int i = 0; i < mFuncViewMap.size(); i++) {
            mFuncViewMap.valueAt(i).setVisibility(mFuncViewMap.keyAt(i) == key ? VISIBLE : GONE);
        }
        mCurrentFuncKey = key;
        applyHeight();
        setVisibility(VISIBLE);
        // Moving from panel 1 to panel 2 reports only OnFuncPop. Moving from panel 1 to EMPTY_KEY
        // reports OnFuncClose. Moving from DEF_KEY to EMPTY_KEY reports nothing.
        if (isPanel(key)) {
            for (OnFuncKeyBoardListener l : mListenerList) {
                l.OnFuncPop(mHeight);
            }
        } else if (wasPanel) {
            for (OnFuncKeyBoardListener l : mListenerList) {
                l.OnFuncClose();
            }
        }
        // Called for every shown key, including EMPTY_KEY and repeats of the current key.
        if (mOnFuncChangeListener != null) {
            mOnFuncChangeListener.onFuncChange(key);
        }
    }

    /** Hides every panel and this area. */
    public void hideAllFuncView() {
        boolean wasPanel = isPanel(mCurrentFuncKey);
        for (int i = 0; i < mFuncViewMap.size(); i++) {
            mFuncViewMap.valueAt(i).setVisibility(GONE);
        }
        mCurrentFuncKey = DEF_KEY;
        setVisibility(GONE);
        if (wasPanel) {
            for (OnFuncKeyBoardListener l : mListenerList) {
                l.OnFuncClose();
            }
        }
    }

    /**
     * Panel button: shows the panel (closing the keyboard), or, when it is already shown, goes
     * back to typing: the panel is hidden and the keyboard opened.
     */
    public void toggleFuncView(int key, boolean isSoftKeyboardPop, EditText editText) {
        // isShown also checks the ancestors' visibility, so a panel under a hidden parent is shown
        // again rather than closed.
        if (mCurrentFuncKey == key && isShown()) {
            hideAllFuncView();
            EmoticonsKeyboardUtils.openSoftKeyboard(editText);
        } else {
            // The keyboard is closed only when the caller reports it open.
            if (isSoftKeyboardPop) {
                EmoticonsKeyboardUtils.closeSoftKeyboard(editText);
            }
            showFuncView(key);
        }
    }

    /**
     * As toggleFuncView, but going back to typing keeps the room under the bar with the blank
     * panel, so a dialog does not jump while the keyboard opens.
     */
    public void toggleGiftFuncView(int key, boolean isSoftKeyboardPop, EditText editText) {
        if (mCurrentFuncKey == key && isShown()) {
            // The blank panel keeps this layout visible at keyboard height, where hideAllFuncView
            // would collapse it to GONE.
            showFuncView(EMPTY_KEY);
            EmoticonsKeyboardUtils.openSoftKeyboard(editText);
        } else {
            if (isSoftKeyboardPop) {
                EmoticonsKeyboardUtils.closeSoftKeyboard(editText);
            }
            showFuncView(key);
        }
    }

    public int getCurrentFuncKey() {
        return mCurrentFuncKey;
    }

    /** Sets the panels' height (the keyboard's height). */
    public void updateHeight(int height) {
        // The new height is applied to the layout at once, but listeners are not told until the
        // next showFuncView.
        mHeight = height;
        applyHeight();
    }

    private void applyHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Without layout params, which the view gets once it has a parent, the height waits for a
        // later call. An equal height skips setLayoutParams and the relayout it requests.
        if (params != null && mHeight > 0 && params.height != mHeight) {
            params.height = mHeight;
            setLayoutParams(params);
        }
    }

    private boolean isPanel(int key) {
        return key != DEF_KEY && key != EMPTY_KEY;
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener l) {
        mListenerList.add(l);
    }

    public void setOnFuncChangeListener(OnFuncChangeListener listener) {
        mOnFuncChangeListener = listener;
    }

    public interface OnFuncChangeListener {
        void onFuncChange(int key);
    }

    public interface OnFuncKeyBoardListener {
        /** A panel was shown in the keyboard's place. */
        void OnFuncPop(int height);

        /** The shown panel was closed. */
        void OnFuncClose();
    }
}
