/*
 * Callback whose one method receives a list of product entries.
 */
package com.veltavo.tianbing.mvp.ui.dialog;

import com.veltavo.tianbing.mvp.entity.ProductListEntity;

import java.util.List;

public interface ProductListDialogListener {
    void onClick(List<ProductListEntity.ListsBean> data);
}
