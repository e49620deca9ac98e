/*
 * Holds the state of one tab: its label, whether it is selected, and two independent int counters.
 * Both constructors leave the counters at 0, and the one-argument constructor also leaves the tab
 * unselected; setters change each value afterward.
 */
package com.veltavo.tianbing.mvp.entity;

public class UserPageChildTabEntity {
    private int oneCount;
    private int twoCount;
    private String tabStr;
    private boolean isSelected;

    public UserPageChildTabEntity(String tabStr) {
        this.tabStr = tabStr;
    }

    public UserPageChildTabEntity(String tabStr, boolean isSelected) {
        this.tabStr = tabStr;
        this.isSelected = isSelected;
    }

    public int getOneCount() {
        return oneCount;
    }

    public void setOneCount(int oneCount) {
        this.oneCount = oneCount;
    }

    public int getTwoCount() {
        return twoCount;
    }

    public void setTwoCount(int twoCount) {
        this.twoCount = twoCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getTabStr() {
        return tabStr;
    }

    public void setTabStr(String tabStr) {
        this.tabStr = tabStr;
    }
}
