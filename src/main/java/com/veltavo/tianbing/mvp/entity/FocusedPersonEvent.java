/*
 * Carries one follow-state change for the user in sweetId, as either a boolean or a relation
 * string, depending on which constructor built it.
 */
package com.veltavo.tianbing.mvp.entity;

/**
 * description：关注或取关事件
 */
public class FocusedPersonEvent {
    String sweetId;
    boolean isFocused;
    String relation;

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * Leaves relation null, so receivers of this form should read isFocused.
     */
    public FocusedPersonEvent(String sweetId, boolean isFocused) {
        this.sweetId = sweetId;
        this.isFocused = isFocused;
    }

    /**
     * Leaves isFocused at its default false, so receivers of this form should read relation
     * instead.
     */
    public FocusedPersonEvent(String sweetId, String relation) {
        this.sweetId = sweetId;
        this.relation = relation;
    }

    public String getSweetId() {
        return sweetId;
    }

    public void setSweetId(String sweetId) {
        this.sweetId = sweetId;
    }

    public boolean isFocused() {
        return isFocused;
    }

    public void setFocused(boolean focused) {
        isFocused = focused;
    }
}
