/*
 * Holds only the order id string returned when an order is created; the field has no setter.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

/** A created order, paid next by its id. */
public class CreateOrderEntity extends BaseClassTModel<CreateOrderEntity> {

    private String orderid;

    public String getOrderid() {
        return orderid;
    }
}
