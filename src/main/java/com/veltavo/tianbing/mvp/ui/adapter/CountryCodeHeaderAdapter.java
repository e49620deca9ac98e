/*
 * Header section of an indexable country list that reuses a CountryCodeAdapter to create and bind
 * its rows. Taps are forwarded to that adapter's item-click listener when one is set, so a header
 * pick is handled by the same code as a list pick.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.veltavo.tianbing.mvp.entity.CountryCodeEntity;
import com.veltavo.tianbing.widget.indexablerv.IndexableAdapter;
import com.veltavo.tianbing.widget.indexablerv.IndexableHeaderAdapter;

import java.util.List;

/**
 * The frequent countries shown above the indexed list, drawn with the rows of the country list
 * itself.
 */
public class CountryCodeHeaderAdapter<T> extends IndexableHeaderAdapter<T> {
    private final CountryCodeAdapter mAdapter;

    public CountryCodeHeaderAdapter(CountryCodeAdapter adapter, String index, String indexTitle, List<T> datas) {
        super(index, indexTitle, datas);
        mAdapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return mAdapter.onCreateContentViewHolder(parent);
    }

    /** A tap on a frequent country counts as a tap on that country in the list. */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity) {
        // Assumes T is CountryCodeEntity.ListsBean; any other element type throws
        // ClassCastException here.
        CountryCodeEntity.ListsBean country = (CountryCodeEntity.ListsBean) entity;
        mAdapter.onBindContentViewHolder(holder, country);
        holder.itemView.setOnClickListener(v -> {
            IndexableAdapter.OnItemContentClickListener<CountryCodeEntity.ListsBean> listener =
                    mAdapter.getOnItemContentClickListener();
            if (listener != null) {
                // The first position is the entity's index in this header's data, which is the
                // first equal entry when there are duplicates; the second is its position in the
                // RecyclerView.
                listener.onItemClick(v, getDatas().indexOf(entity), holder.getAdapterPosition(), country);
            }
        });
    }
}
