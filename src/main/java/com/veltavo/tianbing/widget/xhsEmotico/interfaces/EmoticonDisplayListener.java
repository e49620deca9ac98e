/*
 * Callback that binds one emoticon model into an EmoticonsAdapter ViewHolder at a position, with a
 * flag marking the delete-button cell.
 */
package com.veltavo.tianbing.widget.xhsEmotico.interfaces;

import android.view.ViewGroup;

import com.veltavo.tianbing.widget.xhsEmotico.adpater.EmoticonsAdapter;

public interface EmoticonDisplayListener<T> {

    void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, T model, boolean isDelBtn);

}
