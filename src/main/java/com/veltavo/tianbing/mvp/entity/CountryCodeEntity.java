/*
 * Holds calling-code entries that plug into the indexable list widget. The IndexableEntity methods
 * read and write name_zh directly, so the widget both sorts by that field and can replace it.
 * Unlike the other models here, this class does not extend the base model.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.widget.indexablerv.IndexableEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The calling codes the app offers (mark 10086 of common/config/marks).
 */
public class CountryCodeEntity implements Serializable {

    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * One country or region: its calling code without "+", and its Chinese and English names. The
     * list is indexed by the Chinese name.
     */
    public static class ListsBean implements Serializable, IndexableEntity {
        private String area_code;
        private String name_zh;
        private String name_en;

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getName_zh() {
            return name_zh;
        }

        public void setName_zh(String name_zh) {
            this.name_zh = name_zh;
        }

        public String getName_en() {
            return name_en;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        @Override
        public String getFieldIndexBy() {
            // Returning name_zh means a null Chinese name gives the widget a null index field.
            return name_zh;
        }

        @Override
        public void setFieldIndexBy(String indexField) {
            // Writing the index field overwrites name_zh itself, so whatever the widget sets here
            // becomes the Chinese name the entry shows.
            this.name_zh = indexField;
        }

        /**
         * The pinyin passed in is not kept anywhere in the entry.
         */
        @Override
        public void setFieldPinyinIndexBy(String pinyin) {
        }
    }
}
