/*
 * Caches child views by id in a SparseArray stored as the parent view's tag, so repeated binding
 * of a list row skips findViewById.
 */
package com.veltavo.tianbing.chat.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * 用于listView优化
 */

public class ViewHolder {
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // Expects the tag to be unused or already this array. An id that is not found is stored as
        // null and searched again on the next call.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (null == viewHolder) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (null == childView) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
