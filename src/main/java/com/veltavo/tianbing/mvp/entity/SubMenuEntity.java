/*
 * Models one tile of the menu grid: the constructor fixes its title and icon, and the red dot can
 * be turned on and off later.
 */
package com.veltavo.tianbing.mvp.entity;

/**
 * One entry of the menu grid on my page: its title, icon and whether a red dot shows.
 */
public class SubMenuEntity {
    private String title;
    private int imgRes;
    /**
     * False until setShowPoint(true) is called, so a new tile shows no dot.
     */
    private boolean showPoint;

    public SubMenuEntity(String title, int imgRes) {
        this.title = title;
        this.imgRes = imgRes;
    }

    public String getTitle() {
        return title;
    }

    public int getImgRes() {
        return imgRes;
    }

    public boolean isShowPoint() {
        return showPoint;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }
}
