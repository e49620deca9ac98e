package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @desc 保存数据库的Key
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ApiCacheType {
    //首页导航栏数据缓存字段
    String HOMEPAGE_PREFERENCES = "homepage_preferences";
    //首页Banner缓存字段
    String HOMEPAGE_BANNER = "homepage_banner";
    // 首页标签缓存字段
    String HOMEPAGE_TAG = "homepage_tag";
    // 首页Feed缓存字段
    String HOMEPAGE_FEED = "homepage_feed";
    // 关注-标签详情-推荐标签缓存字段
    String FOCUS_TAG_RECOMMEND = "focus_tag_recommend";
    // 关注-推荐数据缓存Key
    String FOCUS_RECOMMEND = "focus_recommend";
    // 关注-Feed缓存字段
    String FOCUS_FEED = "focus_feed";
    // 关注-标签缓存字段
    String FOCUS_TAG = "focus_tag";
    //个人页选项卡数据缓存字段
    String USERPAGE_SELF_DATA = "userpage_self_data";
    // 他人主页-喜欢页
    String USERPAGE_LIKE = "userpage_like";
    // my 消息缓存数据
    String MESSAGE_FEED = "message_feed";
    // my 朋友页双向关注联系人
    String FRIENDS_LIST = "friends_list";
    // 用户自定义 emoji 列表
    String DEFINED_EMOJI = "defined_emoji";
    // my 消息 群组列表
    String GROUP_LIST = "group_list";
}
