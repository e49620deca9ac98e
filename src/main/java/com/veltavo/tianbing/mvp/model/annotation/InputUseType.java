/*
 * Source-retained int uses, 0 to 3, for an input box: comment, reply, reply to a reply, or shred
 * repost.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface InputUseType {
    //评论类型
    int COMMENT_TYPE = 0;
    //回复类型
    int REPLY_TYPE = 1;
    //回复的回复类型
    int REPLY_REPLY_TYPE = 2;
    //优文的转发内容类型
    int SHRED_TRANS_TYPE = 3;
}
