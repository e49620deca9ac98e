/*
 * Wraps the list of products offered for sale. Each entry holds an id, a name and a whole-number
 * price. Only the entries are Serializable, not the wrapper.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;
import java.util.List;

/** Products on sale (sugar packs, VIP months); price in yuan. */
public class ProductListEntity extends BaseClassTModel<ProductListEntity> {

    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * Serializable, so a single product can be passed on by Java serialization without its
     * envelope.
     */
    public static class ListsBean implements Serializable {

        private String productid;
        private String name;
        /**
         * An int, so the price holds whole units only, with no fraction.
         */
        private int price;

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
