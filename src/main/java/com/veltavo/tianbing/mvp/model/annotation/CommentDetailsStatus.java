/*
 * Source-retained negative int codes showing that a viewed comment, or the feed it belongs to, was
 * deleted.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CommentDetailsStatus {
    //  当前评论已删除
    int COMMENT_DELETED = -5005;
    //  当前内容已删除
    int FEED_DELETED = -5006;
}
