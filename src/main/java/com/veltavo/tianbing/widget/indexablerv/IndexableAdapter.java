/*
 * The user-side adapter for IndexableLayout. It holds an unsorted copy of the entries and creates
 * and binds the title and content holders, while the layout builds the rows. setDatas and
 * notifyDataSetChanged reach the layout only through the observer the layout installs, so changes
 * made before the adapter is set on a layout are picked up when it is set.
 */
package com.veltavo.tianbing.widget.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Data and view holders of an {@link IndexableLayout}: a section title per index letter and one
 * content row per entry. Entries implementing {@link IndexableEntity} are indexed by their index
 * field, others by their toString().
 */
public abstract class IndexableAdapter<T> {
    private List<T> mDatas;
    private OnItemContentClickListener<T> mContentClickListener;
    private Runnable mObserver;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Replaces the entries; the layout sorts and groups them again. */
    public void setDatas(List<T> datas) {
        // Stores a copy, so later changes to the caller's list show only after another setDatas.
        // Null stays null and shows no entries.
        mDatas = datas == null ? null : new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    /** The entries as last set (unsorted), or null before the first setDatas. */
    public List<T> getItems() {
        // Returns the stored copy itself, so changing it and then calling notifyDataSetChanged
        // also updates the layout.
        return mDatas;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    public OnItemContentClickListener<T> getOnItemContentClickListener() {
        return mContentClickListener;
    }

    /** Rebuilds the layout's rows from the current entries. */
    public void notifyDataSetChanged() {
        // Does nothing until a layout has installed its observer.
        if (mObserver != null) mObserver.run();
    }

    void setObserver(Runnable observer) {
        // Set by IndexableLayout.setAdapter, and cleared there when another adapter replaces this
        // one.
        mObserver = observer;
    }

    /** A tap on a content row. */
    public interface OnItemContentClickListener<T> {
        /**
         * @param originalPosition the entry's index in the list given to setDatas
         * @param currentPosition  the row's position in the layout's list
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
