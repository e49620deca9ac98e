/*
 * Holds a list of DessertItemEntity rows, each with a user's sweetid, avatar, name, a count, an
 * isBixin flag, title, sign, feedid and optional VipEntity. The outer class only carries the list,
 * and it extends BaseClassTModel typed with itself. Each row exposes isBiXin as a boolean view of
 * the int flag.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.util.List;

public class  DessertSeedEntity extends BaseClassTModel<DessertSeedEntity> {


    /**
     * May be null when unset, and no empty default is given.
     */
    private List<DessertItemEntity> list;

    public List<DessertItemEntity> getList() {
        return list;
    }

    public void setList(List<DessertItemEntity> list) {
        this.list = list;
    }

    /**
     * One row: user identity fields, a count, an int flag with a boolean view, and text fields.
     */
    public static class DessertItemEntity {
        private String sweetid;
        private String avatar;
        private String name;
        private int count;
        /**
         * Stored as an int. Callers can read it raw through getIsBixin or as a boolean through
         * isBiXin.
         */
        private int isBixin;
        private String title;
        private String sign;
        private String feedid;

        private VipEntity vip;


        /**
         * Unlike the other fields, feedid and sign have a getter but no setter.
         */
        public String getFeedid() {
            return feedid;
        }


        public String getSign() {
            return sign;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The accessor is named SweetId while the field is sweetid. Tools that map by field name
         * see sweetid, and bean-accessor tools see sweetId.
         */
        public String getSweetId() {
            return sweetid;
        }

        public void setSweetId(String sweetId) {
            this.sweetid = sweetId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getIsBixin() {
            return isBixin;
        }

        public void setIsBixin(int isBixin) {
            this.isBixin = isBixin;
        }

        /**
         * True only for exactly 1. Values such as 0, 2 or -1 all give false.
         */
        public boolean isBiXin() {
            return isBixin == 1;
        }

        public VipEntity getVip() {
            return vip;
        }

        public void setVip(VipEntity vip) {
            this.vip = vip;
        }

        /**
         * Prints every field, including vip through VipEntity's own toString.
         */
        @Override
        public String toString() {
            return "DessertItemEntity{" +
                    "sweetid='" + sweetid + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", name='" + name + '\'' +
                    ", count=" + count +
                    ", isBixin=" + isBixin +
                    ", title='" + title + '\'' +
                    ", sign='" + sign + '\'' +
                    ", feedid='" + feedid + '\'' +
                    ", vip=" + vip +
                    '}';
        }
    }

}
