package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The codes run from 100 to 118 but are not listed in order (104 and 113 sit out of place), so
 * check the full list for a free value before adding one.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EmptyStatus {
    // 无网络状态连接
    int EMPTY_NOT_NET = 100;
    // 个人页（自己的）Sweet 为空
    int EMPTY_USERPAGE_SWEET = 101;
    // 个人页（自己的）Shred 为空
    int EMPTY_USERPAGE_SHRED = 102;
    // 个人页（自己的）Like 为空
    int EMPTY_USERPAGE_LIKE = 103;
    // 个人页被封禁
    int EMPTY_USERPAGE_BANNED = 105;
    // 他人主页 Like 为锁定
    int EMPTY_GUEST_LIKE_LOCK = 104;
    // 评论详情页留言为空
    int EMPTY_COMMENT_DETAILS_COMMENT = 106;
    // 文章评论区留言为空
    int EMPTY_CONTENT_DETAILS_COMMENT = 107;
    // 文章已被删除或审核中
    int EMPTY_CONTENT_DETAILS_BANNED = 108;
    // 文章已经被删除
    int EMPTY_CONTENT_DETAILS_DELETED = 109;
    // 清空消息列表
    int EMPTY_MESSAGE = 110;
    // 搜索 none 结果
    int EMPTY_SEARCH = 111;
    // 其他异常时刻
    int EMPTY_NORMAL = 112;
    // 草稿箱为空
    int EMPTY_DRAFT = 114;
    // 他人主页 Like 为空
    int EMPTY_GUEST_LIKE = 115;
    // 他人主页没有文章
    int EMPTY_GUEST_SWEET = 113;
    // 评论详情页数据被删除
    int EMPTY_COMMENT_DETAILS_FEED_DELETED = 116;
    // 个人主页无网络状态
    int EMPTY_NOT_NET_USERPAGE = 117;
    // 个人主页无文章
    int EMPTY_HOMEPAGE_ESSAY = 118;
}
