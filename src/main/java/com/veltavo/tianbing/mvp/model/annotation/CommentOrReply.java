/*
 * Source-retained int codes, 301 and 302, telling a comment apart from a reply.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CommentOrReply {
    // 评论
    int COMMENT = 301;
    // 回复
    int REPLY = 302;
}
