// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library): the members this app calls.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;

/** Callbacks of a drag-to-reorder gesture; positions are data indexes. */
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
