/*
 * Callbacks the gift dialog registers: onClick passes new gift data, close dismisses.
 */
package com.veltavo.tianbing.mvp.ui.dialog;

import com.veltavo.tianbing.mvp.entity.GiftListsEntity;

public interface GiftListDialogListener {

    void onClick(GiftListsEntity dat);

    void close();
}
