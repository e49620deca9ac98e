/*
 * Base for multi-type quick adapters that supports partial row refresh. RecyclerView's payload
 * bind goes either to the full bind or to the subclass's payload method, and setDataPayloads swaps
 * one bean and triggers that partial path.
 */
package com.veltavo.tianbing.widget.recyclerview;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Multi-type counterpart of {@link CustomBaseQuickAdapter}:
 * 1. payload() for partial refreshes of a row
 * 2. setDataPayloads() to replace one item and refresh it with a payload
 */
public abstract class CustomBaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<T, K> {

    public CustomBaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    /**
     * An empty payload list means a full rebind; otherwise only the partial refresh in payload
     * runs.
     */
    @Override
    public void onBindViewHolder(K holder, int position, List<Object> payloads) {
        // RecyclerView passes an empty list for a normal bind, so every ordinary refresh still
        // goes through the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Adapter positions include header rows, so the header count is subtracted to reach
            // the data index; with one header, position 3 maps to item 2.
            payload(holder, getItem(position - getHeaderLayoutCount()), payloads);
        }
    }

    /**
     * 更新单个数据项
     *
     * @param index   数据下标（不含头部）
     * @param data    填充数据
     * @param payload payload
     */
    public void setDataPayloads(int index, T data, Object payload) {
        mData.set(index, data);
        // The reverse shift: data index 2 with one header notifies position 3, and the payload
        // routes that row to payload() instead of a full rebind.
        notifyItemChanged(index + getHeaderLayoutCount(), payload);
    }

    /**
     * 局部刷新
     */
    abstract protected void payload(K helper, T item, List<Object> payloads);
}
