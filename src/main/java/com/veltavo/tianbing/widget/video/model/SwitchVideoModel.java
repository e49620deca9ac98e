/*
 * Holds one quality option for video switching: its address, full name and short name, plus a
 * selected flag. The flag is the only field that can change after construction, and it stays false
 * until a caller sets it.
 */
package com.veltavo.tianbing.widget.video.model;

/**
 * 清晰度切换项：地址、名称、简称，以及是否为当前选中
 */
public class SwitchVideoModel {

    private final String url;
    private final String name;
    private final String nameSimp;
    private boolean selected;

    public SwitchVideoModel(String url, String name, String nameSimp) {
        this.name = name;
        this.url = url;
        this.nameSimp = nameSimp;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getNameSimp() {
        return nameSimp;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Returns the full name, so anything that shows an item by its string form shows that
        // name.
        return name;
    }
}
