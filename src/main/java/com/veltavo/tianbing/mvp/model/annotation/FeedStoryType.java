package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * These scope strings are sent as text values; "search_brief" backs FEED_SEARCH_TRIVIAL despite
 * the different name.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FeedStoryType {
    // Feed 流范围：全部列表
    String FEED_LIST = "list";
    // Feed 流范围：单个
    String FEED_SINGLE = "single";
    // Feed 流范围：仅用于 个人空间的 发表
    String FEED_PUBLISH = "publish";
    // Feed 流范围：仅用于 已收藏
    String FEED_COLLECT = "collect";
    // Feed 流范围：仅用于 已关注
    String FEED_FOLLOW = "follow";
    // Feed 流范围：仅用于 用户浏览历史
    String FEED_VIEW_HISTORY = "view_history";
    // Feed 流范围：用于标签聚合
    String FEED_TAG_POLYMER = "tag_polymer";
    // Feed 流范围：用于个人中心收藏二级分类馆（我关注我自己/FEED_COLLECT）
    String FEED_MY_COLLECTION = "my_collection";

    // Feed Search Type: 广域搜索
    String FEED_SEARCH_ALL = "search_all";
    // Feed Search Type: 只搜索与我关注者相关的作品
    String FEED_SEARCH_FOLLOW = "search_follow";
    // Feed Search Type: 在全部列表搜索 Brief Feed 数据
    String FEED_SEARCH_TRIVIAL = "search_brief";
    // Feed Search Type: 在个人搜索范围搜索自己的数据
    String FEED_SEARCH_PERSONAL = "search_personal";

    // Feed Lottery Type: 获取抽奖列表
    String FEED_LOTTERY_LIST = "lottery_list";
}
