/*
 * Wraps either one reply or its parent comment as a row for a multi-type list adapter. The
 * constructor used picks the payload and the item type: 301 for the comment, 302 for a reply. The
 * getter for the other payload then returns null.
 */
package com.veltavo.tianbing.mvp.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 评论、回复详情
 */
public class ReplyDetailsBean implements MultiItemEntity {

    private ReplyListEntity.ListsBean replyBean;
    private ReplyListEntity.CommentProfileBean commentBean;
    private int itemType;

    public ReplyDetailsBean(ReplyListEntity.ListsBean replyBean) {
        this.replyBean = replyBean;
        this.itemType = 302;
    }

    public ReplyDetailsBean(ReplyListEntity.CommentProfileBean commentBean) {
        this.commentBean = commentBean;
        this.itemType = 301;
    }

    /**
     * Changes only the type the adapter sees. The held payload stays the same, so a new type must
     * still match whichever getter is non-null.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ReplyListEntity.ListsBean getReplyBean() {
        return replyBean;
    }

    public ReplyListEntity.CommentProfileBean getCommentBean() {
        return commentBean;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
