package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *MY消息来源分类
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MessageCategoryType {
    // 优文
    String SHRED = "shred";
    // 文章
    String ESSAY = "essay";
    // 蛋糕
    String CAKE = "cake";
    // 赞赏
    String REWARD = "reward";
    // 关注
    String RELATION = "relation";
    // 评论
    String COMMENT = "comment";
    // 官方
    String OFFICIAL = "official";
    // 提及
    String MENTION = "mention";
    // 标注
    String MARK = "mark";
    // 会员赠送
    String VIP_GIFT = "vip_gift";
}
