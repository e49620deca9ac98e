/*
 * Holds one page of sugar transfers. index and count give the page position, and remain tells
 * whether to fetch more. Each row names the other party, the amount and the time.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.util.List;

/** A page of sugar transfers (rewards sent or received); remain 1 means another page follows. */
public class SugarHistoryEntity extends BaseClassTModel<SugarHistoryEntity> {

    private int index;
    private int count;
    private int remain;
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

        /** The other side of the transfer. */
        private RemoteBean remote;
        /** Sugar moved. */
        private int total;
        /**
         * A long, so large epoch values fit whatever unit they are in.
         */
        private long create_time;

        public RemoteBean getRemote() {
            return remote;
        }

        public int getTotal() {
            return total;
        }

        public long getCreate_time() {
            return create_time;
        }

        /**
         * Carries only the id and name of the other side, which is enough to label the row.
         */
        public static class RemoteBean {

            /**
             * The other party's id, kept as a string.
             */
            private String sweetid;
            private String name;

            public String getSweetid() {
                return sweetid;
            }

            public String getName() {
                return name;
            }
        }
    }
}
