/*
 * Base adapter that routes RecyclerView partial refreshes to a subclass hook. Binds without
 * payloads take the normal full bind, and binds with payloads go to payload with the item looked
 * up by its data index.
 */
package com.veltavo.tianbing.widget.recyclerview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 重构RecyclerView Adapter
 * 1.增加payload函数用于实现局部刷新
 * 2.增加setDataPayloads方法用于实现更新单个数据
 *
 */
public abstract class CustomBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public CustomBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public CustomBaseQuickAdapter(List<T> data) {
        super(data);
    }

    public CustomBaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void onBindViewHolder(K holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Adapter positions include header rows, so the header count is subtracted; with one
            // header, position 4 maps to data item 3.
            payload(holder, getItem(position - getHeaderLayoutCount()), payloads);
        }
    }

    /**
     * 更新单个数据项
     *
     * @param index   下标
     * @param data    填充数据
     * @param payload payload
     */
    public void setDataPayloads(int index, T data, Object payload) {
        mData.set(index, data);
        // This is the reverse mapping: index 3 with one header notifies position 4, whose bind
        // then carries this payload.
        notifyItemChanged(index + getHeaderLayoutCount(), payload);
    }

    /**
     * 填充数据
     */
    abstract protected void payload(K helper, T item, List<Object> payloads);
}
