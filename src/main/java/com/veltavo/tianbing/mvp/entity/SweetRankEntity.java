/*
 * A sweetness ranking list read from the server. Neither class has setters, so only JSON
 * deserialization fills them. The list itself may be null when absent.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.util.List;

/**
 * 甜度榜实体类
 */

public class SweetRankEntity extends BaseClassTModel<SweetRankEntity> {
    private List<SweetRankItem> list;

    public List<SweetRankItem> getList() {
        return list;
    }

    public static class SweetRankItem {

        /**
         * The "" and 0 initializers run through the implicit no-arg constructor, so a key missing
         * from the JSON reads as an empty string or 0 rather than null. An explicit JSON null
         * still overwrites the default.
         */
        private String avatar = "";
        private int count = 0;
        private String feedid = "";
        private String name = "";
        private String sweetid = "";
        private String title = "";

        public String getAvatar() {
            return avatar;
        }

        public int getCount() {
            return count;
        }

        public String getFeedid() {
            return feedid;
        }

        public String getName() {
            return name;
        }

        public String getSweetid() {
            return sweetid;
        }

        public String getTitle() {
            return title;
        }
    }
}
