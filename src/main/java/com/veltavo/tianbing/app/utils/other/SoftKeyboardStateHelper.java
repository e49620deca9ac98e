/*
 * Detects the soft keyboard during global layout passes of the watched view, taking the root
 * view's height minus the bottom of the window's visible frame as the keyboard height. The helper
 * registers itself in its constructor and remembers the last state, so listeners hear only the
 * changes between open and closed.
 */
package com.veltavo.tianbing.app.utils.other;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Tells listeners when the soft keyboard opens or closes, judged from how much of the watched
 * view's window is hidden at the bottom.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    /** Hidden heights above this many dp count as an open keyboard. */
    private static final int MIN_KEYBOARD_DP = 100;

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(visible);
        int heightDiff = activityRootView.getRootView().getHeight() - visible.bottom;
        float density = activityRootView.getResources().getDisplayMetrics().density;
        // Example: at density 3 the threshold is 300 px; a 900 px gap reports opened with 900, and
        // a later gap of 0 reports closed. A gap exactly at the threshold changes nothing.
        if (!isSoftKeyboardOpened && heightDiff > MIN_KEYBOARD_DP * density) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < MIN_KEYBOARD_DP * density) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
