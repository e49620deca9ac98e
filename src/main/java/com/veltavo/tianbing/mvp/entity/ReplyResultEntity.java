/*
 * Exposes a published reply as read-only data. Three string ids place it under its feed and its
 * comment, and content gives its text.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

/**
 * Answer of publishing a reply to a comment ({@code feed/comment/reply/publish}): ids of the
 * feed, the comment and the new reply, and the reply text as stored. Typed on itself so the base
 * model carries it as payload.
 */
public class ReplyResultEntity extends BaseClassTModel<ReplyResultEntity> {

    /**
     * The ids are strings, so compare them with equals rather than ==.
     */
    private String feedid;
    private String commentid;
    private String replyid;
    private String content;

    public String getFeedid() {
        return feedid;
    }

    public String getCommentid() {
        return commentid;
    }

    public String getReplyid() {
        return replyid;
    }

    public String getContent() {
        return content;
    }
}
