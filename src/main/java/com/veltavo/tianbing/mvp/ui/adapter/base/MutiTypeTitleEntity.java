/*
 * Extends the multi-type list entity contract so each implementing item also supplies a title
 * string.
 */
package com.veltavo.tianbing.mvp.ui.adapter.base;

import com.zenvalio.multitypeadapter.entity.MultiTypeEntity;

public interface MutiTypeTitleEntity extends MultiTypeEntity {
    String getTitle();
}
