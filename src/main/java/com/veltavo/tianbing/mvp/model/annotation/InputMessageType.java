/*
 * Source-retained int kinds, 1 to 5, of content an input box sends, such as comments and replies.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface InputMessageType {
    int notice = 1;//通知消息（@我的消息）
    int comment = 2;//评论
    int replay = 3;
    int feed = 4;
    int shred_trans = 5;//优文内容的发表，转发状态下使用
}
