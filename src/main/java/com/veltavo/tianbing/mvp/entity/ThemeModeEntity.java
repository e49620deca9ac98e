/*
 * Models one entry of the theme list: the title and the preview are fixed when it is built, and
 * the selected flag is flipped as the choice moves between rows.
 */
package com.veltavo.tianbing.mvp.entity;

/**
 * One row of the theme picker: its name, its preview picture and whether it is the worn theme.
 */
public class ThemeModeEntity {
    private String title;
    private boolean select;
    /**
     * A resource id, given as an int.
     */
    private int themeResId;

    /**
     * Passes select as false, so rows start unselected unless they are built with the
     * three-argument form.
     */
    public ThemeModeEntity(String title, int themeResId) {
        this(title, false, themeResId);
    }

    public ThemeModeEntity(String title, boolean select, int themeResId) {
        this.title = title;
        this.select = select;
        this.themeResId = themeResId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getThemeResId() {
        return themeResId;
    }
}
