/*
 * Holds one page of withdrawals; index, count and remain page through the records. Each record
 * names the account, the amount, the status code with its text, and the time it was created.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.util.List;

/** A page of withdrawals; status 0 pending, 200 paid out. */
public class WithdrawHistoryEntity extends BaseClassTModel<WithdrawHistoryEntity> {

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

        private String account_str;
        /**
         * A double, so amounts with cents keep their fraction but can show binary rounding, e.g.
         * 0.1 + 0.2 is not exactly 0.3; format the value before showing it.
         */
        private double money;
        private int status;
        /**
         * Carries a readable description next to the numeric status.
         */
        private StatusInfoBean status_info;
        private long create_time;

        public String getAccount_str() {
            return account_str;
        }

        public double getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public long getCreate_time() {
            return create_time;
        }

        public static class StatusInfoBean {

            private String desc;

            public String getDesc() {
                return desc;
            }
        }
    }
}
