/*
 * Immutable event: both fields are final and set once in the constructor, so every subscriber
 * reads the same tag id and relation.
 */
package com.veltavo.tianbing.mvp.entity;

/**
 * Posted on the "focused_tag" EventBus tag when a tag was followed or unfollowed.
 */
public class FocusedTagEvent {
    private final String tagId;
    private final String relation;

    public FocusedTagEvent(String tagId, String relation) {
        this.tagId = tagId;
        this.relation = relation;
    }

    public String getTagId() {
        return tagId;
    }

    public String getRelation() {
        return relation;
    }
}
