/*
 * ViewHolder that caches findViewById lookups per view id in a SparseArray, so repeated lookups
 * for one item view skip the tree search.
 */
package com.zenvalio.multitypeadapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

@Deprecated
public class CommonViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;

    public CommonViewHolder(View itemView) {
        super(itemView);
        if (mViews == null) {
            mViews = new SparseArray<>();
        }
    }

    /**
     * The cast is unchecked, so asking for the wrong type fails with ClassCastException where the
     * result is assigned. An id not found stores null, so later calls search the tree again.
     */
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }

    /**
     * clazz only fixes T for the caller; the view is cast the same way, without any check against
     * clazz.
     */
    public <T extends View> T getView(int id, Class<T> clazz) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }

    public TextView getTextView(int id) {
        return getView(id, TextView.class);
    }

    public ImageView getImageView(int id) {
        return getView(id, ImageView.class);
    }
}
