/*
 * Adapts a plain name to the openadsdk FilterWord interface. getName returns the stored name, and
 * every other method returns a fixed null or false, or does nothing. Each instance is therefore a
 * single flat option with no sub-options, id or selection state.
 */
package com.veltavo.tianbing.mvp.entity;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.List;

public class DisLikeEntity implements FilterWord {

    private final String name;

    public DisLikeEntity(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns null, not an empty list, so callers that iterate the result must check for null
     * first.
     */
    @Override
    public List<FilterWord> getOptions() {
        return null;
    }

    @Override
    public boolean hasSecondOptions() {
        return false;
    }

    @Override
    public void addOption(FilterWord filterWord) {

    }

    @Override
    public boolean getIsSelected() {
        return false;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public void setIsSelected(boolean b) {

    }
}
