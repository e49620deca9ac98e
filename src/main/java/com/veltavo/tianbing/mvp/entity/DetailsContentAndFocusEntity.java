/*
 * Bundles several separately loaded results into one holder so they can be passed on as a single
 * value. These are feed content, focus/fans data, comment replies, a CakeEntity and a WishBoxInfo
 * list. Two constructors differ only in whether focus fans are supplied, and setters let any part
 * be replaced afterwards.
 */
package com.veltavo.tianbing.mvp.entity;

import java.util.List;

public class DetailsContentAndFocusEntity {
    private FeedContentEntity mFeedContentEntity;

    public CommentReplyEntity getCommentReplyEntity() {
        return mCommentReplyEntity;
    }

    public void setCommentReplyEntity(CommentReplyEntity commentReplyEntity) {
        mCommentReplyEntity = commentReplyEntity;
    }

    private CommentReplyEntity mCommentReplyEntity;

    public FeedContentEntity getFeedContentEntity() {
        return mFeedContentEntity;
    }

    public void setFeedContentEntity(FeedContentEntity feedContentEntity) {
        mFeedContentEntity = feedContentEntity;
    }


    public FocusFansEntity getFocusFansEntity() {
        return mFocusFansEntity;
    }

    public void setFocusFansEntity(FocusFansEntity focusFansEntity) {
        mFocusFansEntity = focusFansEntity;
    }

    private FocusFansEntity mFocusFansEntity;
    private CakeEntity mCake;

    public CakeEntity getCake() {
        return mCake;
    }

    public void setCake(CakeEntity mCake) {
        this.mCake = mCake;
    }

    public List<WishBoxInfo> getWishBoxInfoList() {
        return mWishBoxInfoList;
    }

    public void setWishBoxInfoList(List<WishBoxInfo> mWishBoxInfoList) {
        this.mWishBoxInfoList = mWishBoxInfoList;
    }

    /**
     * May be null, because it is passed straight through from the constructors without copying or
     * checking.
     */
    private List<WishBoxInfo> mWishBoxInfoList;




    /**
     * Fills all five parts. Any argument may be null, since none is checked.
     */
    public DetailsContentAndFocusEntity(FeedContentEntity feedContentEntity, FocusFansEntity focusFansEntity, CommentReplyEntity commentReplyEntity, CakeEntity cake, List<WishBoxInfo> wishBoxInfoList) {
        mFeedContentEntity = feedContentEntity;
        mFocusFansEntity = focusFansEntity;
        mCommentReplyEntity = commentReplyEntity;
        mCake = cake;
        mWishBoxInfoList = wishBoxInfoList;
    }
    /**
     * Same as the five-argument form but without focus fans. mFocusFansEntity stays null until
     * setFocusFansEntity is called.
     */
    public DetailsContentAndFocusEntity(FeedContentEntity feedContentEntity , CommentReplyEntity commentReplyEntity, CakeEntity cake, List<WishBoxInfo> wishBoxInfoList) {
        mFeedContentEntity = feedContentEntity;
        mCommentReplyEntity = commentReplyEntity;
        mCake = cake;
        mWishBoxInfoList = wishBoxInfoList;
    }


}
