/*
 * Pairs one FeedEntity with one TagUserEntity so both travel as one object; the constructor stores
 * both references as given, and either can be swapped later through its setter.
 */
package com.veltavo.tianbing.mvp.entity;

public class FeedAndUserEntity {

    private FeedEntity mFeedEntity;
    private TagUserEntity mTagUserEntity;

    public FeedAndUserEntity(FeedEntity feedEntity, TagUserEntity tagUserEntity) {
        mFeedEntity = feedEntity;
        mTagUserEntity = tagUserEntity;
    }

    public FeedEntity getFeedEntity() {
        return mFeedEntity;
    }

    public void setFeedEntity(FeedEntity feedEntity) {
        mFeedEntity = feedEntity;
    }

    public TagUserEntity getTagUserEntity() {
        return mTagUserEntity;
    }

    public void setTagUserEntity(TagUserEntity tagUserEntity) {
        mTagUserEntity = tagUserEntity;
    }

}
