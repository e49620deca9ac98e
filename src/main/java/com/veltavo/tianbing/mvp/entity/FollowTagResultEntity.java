/*
 * Carries the tag follow result, with setters on every field, unlike the getter-only models
 * nearby. A holder can therefore update the relation or the counts in place on one object.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;

/**
 * Result of following or unfollowing a tag (feed/tag/{action}): the tag's id, the new relation
 * and its counts.
 */
public class FollowTagResultEntity extends BaseClassTModel<FollowTagResultEntity> implements Serializable {

    private String tagid;
    private String relation;
    /**
     * Text form of the counts, kept apart from interact. Setting one does not update the other, so
     * change both together.
     */
    private String interact_str;
    private InteractBean interact;

    public String getTagid() {
        return tagid;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getInteract_str() {
        return interact_str;
    }

    public void setInteract_str(String interact_str) {
        this.interact_str = interact_str;
    }

    public InteractBean getInteract() {
        return interact;
    }

    /**
     * Stores the given bean by reference, without copying it. Later edits to that bean show
     * through here.
     */
    public void setInteract(InteractBean interact) {
        this.interact = interact;
    }

    /** The tag's counters. */
    public static class InteractBean implements Serializable {
        private int feed_count;
        private int fans_count;

        public int getFeed_count() {
            return feed_count;
        }

        /**
         * Plain assignment with no range check, so a negative or stale count is kept as given.
         */
        public void setFeed_count(int feed_count) {
            this.feed_count = feed_count;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }
    }
}
