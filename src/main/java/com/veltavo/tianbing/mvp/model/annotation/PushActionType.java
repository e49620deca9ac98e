/*
 * Dotted string action names for push events: group profile or user info updates, new notice
 * counts, and new posts from followed creators.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PushActionType {
    // 群资料更新
    String UPDATE_GROUPINFO = "group.profile.info.update";
    // 个人资料更新
    String UPDATE_USERINFO = "message.conversation.userinfo.update";
    //新消息通知汇总下拉
    String NEW_COUNT = "message.notice.newcount";
    //关注创作者有新消息啦
    String FOLLOW_NEW = "feed.recommend.follownew";
}
