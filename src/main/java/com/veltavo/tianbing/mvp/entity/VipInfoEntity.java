/*
 * Combines the membership state with the products that can extend it. status and level describe
 * the member now, expire bounds the active period, and each product states the level it leads to.
 */
package com.veltavo.tianbing.mvp.entity;

import com.google.gson.annotations.SerializedName;
import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.util.List;

/**
 * The user's VIP membership and the VIP products on sale ({@code user/vip/index}). Status 0
 * never a member, 1 active until {@code expire} (epoch milliseconds), 2 expired. Typed on itself
 * so the base model carries it as payload.
 */
public class VipInfoEntity extends BaseClassTModel<VipInfoEntity> {

    private int status;
    private int level;
    /**
     * A long because epoch milliseconds overflow an int, so compare it with
     * System.currentTimeMillis() directly, without dividing by 1000.
     */
    private long expire;
    private List<ProductsBean> products;

    public int getStatus() {
        return status;
    }

    public int getLevel() {
        return level;
    }

    public long getExpire() {
        return expire;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * One VIP product: id, name, price, and the VIP level buying it leads to.
     */
    public static class ProductsBean {

        private String productid;
        private String name;
        /**
         * A whole number, the same int form as the prices in ProductListEntity.
         */
        private int price;
        /**
         * Maps the JSON key to_level onto the camel-case Java field.
         */
        @SerializedName("to_level")
        private int toLevel;

        public String getProductid() {
            return productid;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getToLevel() {
            return toLevel;
        }
    }
}
