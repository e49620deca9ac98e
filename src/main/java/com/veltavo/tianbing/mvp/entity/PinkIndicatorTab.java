/*
 * Supplies a title-only tab to the FlycoTabLayout bar; both icon getters return 0, which Android
 * treats as no resource id.
 */
package com.veltavo.tianbing.mvp.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab of the pink tab bar.
 */
public class PinkIndicatorTab implements CustomTabEntity {
    /**
     * Final, so a tab's title cannot change after it is built.
     */
    private final String title;

    public PinkIndicatorTab(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
