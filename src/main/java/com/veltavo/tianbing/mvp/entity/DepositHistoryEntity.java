/*
 * Wraps one page of recharge history. The paging fields sit beside the list, and each entry nests
 * its product name.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.util.List;

/** A page of recharge orders; remain 1 means another page follows from index/count. */
public class DepositHistoryEntity extends BaseClassTModel<DepositHistoryEntity> {

    private int index;
    private int count;
    private int remain;
    /**
     * Not defaulted, so this is null when the page carries no entries.
     */
    private List<ListsBean> lists;

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    public int getRemain() {
        return remain;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {

        private ProductBean product;
        private int price;
        /** Seconds since the epoch. */
        private long create_time;

        public ProductBean getProduct() {
            return product;
        }

        public int getPrice() {
            return price;
        }

        public long getCreate_time() {
            return create_time;
        }

        public static class ProductBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
