/*
 * Watches an activity's decor view through a global-layout listener and compares each visible
 * frame height with the last one it accepted. setListener is the only entry point: it builds a
 * watcher and sets its callback. The layout listener stays registered on the view tree for as long
 * as that tree lives.
 */
package com.veltavo.tianbing.app.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard shows or hides, from changes of the window's visible height.
 */
public class SoftKeyBoardListener {

    /** Height changes smaller than this are not taken for the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            // The first layout only records a baseline height and reports nothing.
            if (visibleHeight == 0) {
                visibleHeight = height;
                return;
            }
            if (listener == null || visibleHeight == height) {
                return;
            }
            // Changes of 200 pixels or less are ignored and leave the baseline where it is. Going
            // from 1800 to 1000 reports keyBoardShow(800), and going back to 1800 reports
            // keyBoardHide(800).
            if (visibleHeight - height > MIN_KEYBOARD_HEIGHT) {
                listener.keyBoardShow(visibleHeight - height);
                visibleHeight = height;
            } else if (height - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                listener.keyBoardHide(height - visibleHeight);
                visibleHeight = height;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        if (activity == null) {
            return;
        }
        new SoftKeyBoardListener(activity).listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
