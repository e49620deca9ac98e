/*
 * Plain record pairing a tag id and a sweetid with a content count.
 */
package com.veltavo.tianbing.mvp.entity;

public class TagNumEntity {
    /**
     * Boxed Long, so it can be null until a value is assigned. The no-argument constructor leaves
     * it null.
     */
    private Long id;
    private String tagId;
    private String sweetId;
    private int contentNum;
    public TagNumEntity(Long id, String tagId, String sweetId, int contentNum) {
        this.id = id;
        this.tagId = tagId;
        this.sweetId = sweetId;
        this.contentNum = contentNum;
    }
    public TagNumEntity() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getTagId() {
        return this.tagId;
    }
    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
    public int getContentNum() {
        return this.contentNum;
    }
    public void setContentNum(int contentNum) {
        this.contentNum = contentNum;
    }
    public String getSweetId() {
        return this.sweetId;
    }
    public void setSweetId(String sweetId) {
        this.sweetId = sweetId;
    }

}
