/*
 * Carries the ids and text of one comment on a feed as commentid, feedid and content strings, with
 * plain accessors and BaseClassTModel typed with itself.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

public class CommentFeedEntity extends BaseClassTModel<CommentFeedEntity> {

    private String commentid;
    private String feedid;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFeedid() {
        return feedid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }
}
