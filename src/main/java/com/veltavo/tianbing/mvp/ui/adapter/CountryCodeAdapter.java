/*
 * Feeds an indexable country list with two holder kinds. Title rows show the section index string,
 * and content rows show a country's Chinese name with its dialing code. The IndexableAdapter base
 * decides which create and bind pair runs, and each bind method casts the holder to the kind its
 * matching create method returned.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.CountryCodeEntity;
import com.veltavo.tianbing.widget.indexablerv.IndexableAdapter;

public class CountryCodeAdapter extends IndexableAdapter<CountryCodeEntity.ListsBean> {
    private LayoutInflater mLayoutInflater;
    private Context mCtx;

    /**
     * The inflater is built once from the given context and reused for every holder created.
     */
    public CountryCodeAdapter(Context ctx) {
        mLayoutInflater = LayoutInflater.from(ctx);
        mCtx = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.country_code_index_layout, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.widget_country_code_view, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast relies on title holders always coming from onCreateTitleViewHolder, which
        // returns IndexVH.
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CountryCodeEntity.ListsBean entity) {
        ContentVH vh = (ContentVH) holder;
        // Example: name_zh "中国" with area_code 86 displays "中国 +86".
        vh.codeTv.setText(entity.getName_zh() + " +" + entity.getArea_code());

    }

    /**
     * Caches the index TextView so binding avoids repeated findViewById.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        IndexVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Caches the country-code TextView for content rows.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView codeTv;
        ContentVH(View itemView) {
            super(itemView);
            codeTv = itemView.findViewById(R.id.country_code_text);
        }
    }

}
