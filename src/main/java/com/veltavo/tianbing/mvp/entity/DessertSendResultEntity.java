/*
 * Keeps a single int count with no setter, so the value stays fixed once the object is built.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

/**
 * Answer of the dessert calls (own stock, give, take the free ones, watch an ad): the number of
 * desserts the user has now. Typed on itself so the base model carries it as payload.
 */
public class DessertSendResultEntity extends BaseClassTModel<DessertSendResultEntity> {

    private int count;

    public int getCount() {
        return count;
    }
}
