/*
 * Bundles a FeedEntity with its list slots (position and index) and a set of int codes and counts,
 * all mutable through setters. Each constructor fills a different subset and leaves the rest at 0
 * or null, so a reader has to know which constructor and setters the sender used.
 */
package com.veltavo.tianbing.mvp.entity;

public class FeedSyncEntity {

    private int syncType;
    private int viewCount;
    private int type;
    private int position;
    private int index;

    private String sweetId;
    private int commentType;//同步评论的操作类型
    private int feedGenre;

    public int getRewardStatus() {
        return rewardStatus;
    }

    public void setRewardStatus(int rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    /**
     * Declared after its accessors and set only through setRewardStatus; no constructor touches
     * it.
     */
    private int rewardStatus;

    /**
     * Held by reference as passed in, with no copy made.
     */
    private FeedEntity mFeedEntity;

    /**
     * Only position is set; index and type stay 0 and the feed stays null.
     */
    public FeedSyncEntity(int position) {
        this.position = position;
    }

    public FeedSyncEntity(int index, FeedEntity feedEntity) {
        this.index = index;
        mFeedEntity = feedEntity;
    }

    public FeedSyncEntity(int position, int index, FeedEntity feedEntity) {
        this.position = position;
        this.index = index;
        mFeedEntity = feedEntity;
    }

    /**
     * The second int is type, not index; to set position and index without a feed, use the one-int
     * constructor and then setIndex.
     */
    public FeedSyncEntity(int position, int type) {
        this.position = position;
        this.type = type;
    }

    public int getFeedGenre() {
        return feedGenre;
    }

    public void setFeedGenre(int feedGenre) {
        this.feedGenre = feedGenre;
    }

    public String getSweetId() {
        return sweetId;
    }

    public void setSweetId(String sweetId) {
        this.sweetId = sweetId;
    }

    public int getSyncType() {
        return syncType;
    }

    public void setSyncType(int syncType) {
        this.syncType = syncType;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FeedEntity getFeedEntity() {
        return mFeedEntity;
    }

    public void setFeedEntity(FeedEntity feedEntity) {
        mFeedEntity = feedEntity;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
