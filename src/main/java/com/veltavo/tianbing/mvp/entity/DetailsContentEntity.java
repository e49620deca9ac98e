/*
 * Represents one row of a multi-type detail list. The list adapter reads getItemType to choose a
 * layout, and each constructor fixes that type from what it is given: feed content, a comment
 * reply, a focus-fans entry, an image sub-item or an explicit number. The feed constructor derives
 * the type from the feed's type code and its repost, video and audio data. An ad can be attached
 * later through setAd.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.core.utils.Kits;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class DetailsContentEntity implements MultiItemEntity, Serializable {

    /**
     * Layout key read by the adapter. The constructors set values 0, 1, 2, 3, 5, 7, 11, 12 and 13,
     * or any number a caller passes.
     */
    private int itemType;
    private FeedContentEntity feedContent;
    private FocusFansEntity.ListsBean focusFans;
    private CommentReplyEntity.ListsBean commentReply;
    private FeedEntity.ListsBean.ImageBean.ListsBeanX cartoonItem;

    // 根据 feed 类型决定条目类型
    public DetailsContentEntity(FeedContentEntity feedContent) {
        this.feedContent = feedContent;
        // feedContent must be non-null, because getType is called on it at once.
        int feedType = feedContent.getType();
        // A type code not listed below leaves itemType at its default 0, the same value as type
        // 101.
        switch (feedType) {
            case 101:
                this.itemType = 0;
                break;
            case 201:
                // Checked first, so a repost with a profile gives 12 even when video or audio
                // bitrate is present. Without it, a non-empty video bitrate gives 7, then a
                // non-empty audio bitrate gives 11, else 5. This path calls getVideo and getAudio
                // without null checks.
                if (feedContent.getRepost() != null && feedContent.getRepost().getProfile() != null) {
                    this.itemType = 12;
                } else if (!Kits.Empty.check(feedContent.getVideo().getBitrate())) {
                    //视频
                    this.itemType = 7;
                } else if (!Kits.Empty.check(feedContent.getAudio().getBitrate())) {
                    //声音
                    this.itemType = 11;
                } else {
                    this.itemType = 5;
                }
                break;
            // 202 and 203 map straight to 11 and 7, the same types that 201 reaches through its
            // audio and video bitrate checks.
            case 202:
                this.itemType = 11;
                break;
            case 203:
                this.itemType = 7;
                break;
            case 204:
                // 204 has only two outcomes: 12 for a repost with a profile, otherwise 13.
                if (feedContent.getRepost() != null && feedContent.getRepost().getProfile() != null) {
                    this.itemType = 12;
                } else {
                    this.itemType = 13;
                }
                break;
        }
    }

    /**
     * No-argument row uses type 1 and carries no payload.
     */
    public DetailsContentEntity() {
        this.itemType = 1;
    }

    public DetailsContentEntity(int itemType) {
        this.itemType = itemType;
    }
    /**
     * Comment rows use type 3.
     */
    public DetailsContentEntity(CommentReplyEntity.ListsBean commentReply) {
        this.itemType = 3;
        this.commentReply = commentReply;
    }

    /**
     * Focus-fans rows use type 2.
     */
    public DetailsContentEntity(FocusFansEntity.ListsBean focusFans) {
        this.focusFans = focusFans;
        this.itemType = 2;
    }


    /**
     * The caller picks the type, and only cartoonItem is filled.
     */
    public DetailsContentEntity(int itemType, FeedEntity.ListsBean.ImageBean.ListsBeanX cartoonItem) {
        this.itemType = itemType;
        this.cartoonItem = cartoonItem;
    }
    /**
     * Takes the caller's type as is and skips the feed-type switch above.
     */
    public DetailsContentEntity(int itemType, FeedContentEntity feedContent) {
        this.itemType = itemType;
        this.feedContent = feedContent;
    }

    /**
     * Not set by any constructor. It stays null until setAd is called.
     */
    private TTNativeExpressAd ad;



    public FeedContentEntity getFeedContent() {
        return feedContent;
    }

    public FocusFansEntity.ListsBean getFocusFans() {
        return focusFans;
    }

    public CommentReplyEntity.ListsBean getCommentReply() {
        return commentReply;
    }

    public FeedEntity.ListsBean.ImageBean.ListsBeanX getCartoonItem() {
        return cartoonItem;
    }

    public void setCartoonItem(FeedEntity.ListsBean.ImageBean.ListsBeanX cartoonItem) {
        this.cartoonItem = cartoonItem;
    }

    public void setCommentReply(CommentReplyEntity.ListsBean commentReply) {
        this.commentReply = commentReply;
    }


    public void setAd(TTNativeExpressAd ad) {
        this.ad = ad;
    }

    public TTNativeExpressAd getAd() {
        return ad;
    }


    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }



}
