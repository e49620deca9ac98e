/*
 * Describes one gift entry with its id, name and icon, an int sugar_price and three int counts:
 * wish_nums, has_wish and actual_nums. It is a plain holder with no logic, so how the counts
 * relate, for instance whether actual_nums may exceed wish_nums, is decided by the code that fills
 * and reads it.
 */
package com.veltavo.tianbing.mvp.entity;

public class WishBoxInfo {

    private String giftid;
    private String name;
    private int sugar_price;
    private String icon;
    private int wish_nums;
    private int has_wish;
    private int actual_nums;

    public String getGiftid() {
        return giftid;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSugar_price() {
        return sugar_price;
    }

    public void setSugar_price(int sugar_price) {
        this.sugar_price = sugar_price;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getWish_nums() {
        return wish_nums;
    }

    public void setWish_nums(int wish_nums) {
        this.wish_nums = wish_nums;
    }

    public int getHas_wish() {
        return has_wish;
    }

    public void setHas_wish(int has_wish) {
        this.has_wish = has_wish;
    }

    public int getActual_nums() {
        return actual_nums;
    }

    public void setActual_nums(int actual_nums) {
        this.actual_nums = actual_nums;
    }
}
