package com.veltavo.tianbing.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.veltavo.tianbing.mvp.entity.CountryCodeEntity;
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

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity) {
        mAdapter.onBindContentViewHolder(holder, (CountryCodeEntity.ListsBean) entity);
    }
}
