/*
 * Supplies the checks a screen needs when a touch lands outside a text field: whether the touch
 * hit any of a set of views, whether a view is one of the configured edit fields, and clearing
 * such a field's focus. The configured ids are fixed at construction, while the other methods take
 * their views and ids on each call.
 */
package com.veltavo.tianbing.app.utils.other;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Decides, for a touch that starts outside the focused text field, whether the keyboard should be
 * hidden: only fields whose ids {@link #hideSoftByEditViewIds()} lists are closed, and touches on
 * the views passed to {@link #isTouchView} are left alone.
 */
public class TouchOutsideHelper {

    /** Ids of the edit fields that lose focus and keyboard when the user touches elsewhere. */
    private final int[] mEditViewIds;

    public TouchOutsideHelper(int... editViewIds) {
        mEditViewIds = editViewIds;
    }

    /**
     * Returns the constructor's array itself, not a copy.
     */
    public int[] hideSoftByEditViewIds() {
        return mEditViewIds;
    }

    /** True when the touch lands inside one of {@code views}. */
    public boolean isTouchView(View[] views, MotionEvent ev) {
        if (views == null) {
            return false;
        }
        int[] location = new int[2];
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.getLocationOnScreen(location);
            float x = ev.getRawX();
            float y = ev.getRawY();
            // Both sides use raw screen coordinates, and the edges count as inside; a view at
            // (100, 200) sized 50 by 40 covers x from 100 to 150 and y from 200 to 240.
            if (x >= location[0] && x <= location[0] + view.getWidth()
                    && y >= location[1] && y <= location[1] + view.getHeight()) {
                return true;
            }
        }
        return false;
    }

    /** True when {@code view} is an edit field with one of {@code ids}. */
    public boolean isFocusEditText(View view, int... ids) {
        return view instanceof EditText && contains(ids, view.getId());
    }

    /** Takes the focus from {@code view} when it is one of {@code ids}. */
    public void clearViewFocus(View view, int... ids) {
        if (view != null && contains(ids, view.getId())) {
            view.clearFocus();
        }
    }

    private static boolean contains(int[] ids, int id) {
        // A null id array matches nothing; calling with no ids passes an empty array, which also
        // matches nothing.
        if (ids == null) {
            return false;
        }
        for (int i : ids) {
            if (i == id) {
                return true;
            }
        }
        return false;
    }
}
