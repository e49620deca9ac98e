/*
 * Stores the chosen view types as plain strings, next to the full list of options, each with its
 * own select flag. Both lists are mutable ArrayLists with setters. Only ItemConfigBean implements
 * Serializable here; the outer class does not declare it itself.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Home feed preferences ({@code user/setting/feedvalue}): the chosen view types and the choices
 * offered. Typed on itself so the base model carries it as payload; also cached locally.
 */
public class FeedValueEntity extends BaseClassTModel<FeedValueEntity> {

    /**
     * Holds the value strings of the chosen items, matching ItemConfigBean.value. This list and
     * the select flags are separate fields, so changing one does not update the other.
     */
    private ArrayList<String> view_type;
    private ArrayList<ItemConfigBean> item_config;

    public ArrayList<String> getView_type() {
        return view_type;
    }

    /**
     * Stores the given list by reference, without copying it.
     */
    public void setView_type(ArrayList<String> view_type) {
        this.view_type = view_type;
    }

    public ArrayList<ItemConfigBean> getItem_config() {
        return item_config;
    }

    public void setItem_config(ArrayList<ItemConfigBean> item_config) {
        this.item_config = item_config;
    }

    /**
     * One choice: the label shown, the view type value sent, and whether it is selected.
     */
    public static class ItemConfigBean implements Serializable {

        private String text;
        private String value;
        private boolean select;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Changing a flag here leaves view_type untouched; keep the two in step by hand.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
