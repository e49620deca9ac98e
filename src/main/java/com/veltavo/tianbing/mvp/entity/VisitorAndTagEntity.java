/*
 * Pairs a TagRecommendEntity with a VisitorEntity so both can be passed as one object; the
 * constructor takes both and either may be replaced later through its setter. Nothing here checks
 * for null.
 */
package com.veltavo.tianbing.mvp.entity;

public class VisitorAndTagEntity {
    private TagRecommendEntity mTagRecommendEntity;
    private VisitorEntity mVisitorEntity;

    public VisitorAndTagEntity(TagRecommendEntity tagRecommendEntity, VisitorEntity visitorEntity) {
        mTagRecommendEntity = tagRecommendEntity;
        mVisitorEntity = visitorEntity;
    }

    public TagRecommendEntity getTagRecommendEntity() {
        return mTagRecommendEntity;
    }

    public void setTagRecommendEntity(TagRecommendEntity tagRecommendEntity) {
        mTagRecommendEntity = tagRecommendEntity;
    }

    public VisitorEntity getVisitorEntity() {
        return mVisitorEntity;
    }

    public void setVisitorEntity(VisitorEntity visitorEntity) {
        mVisitorEntity = visitorEntity;
    }
}
