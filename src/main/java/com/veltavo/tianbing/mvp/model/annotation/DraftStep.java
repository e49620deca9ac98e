package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记 草稿箱，第一页面，和第二页面
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DraftStep {
    // 第一页 -- 富文本
    int EDITOR = 1;
    // 第二页 -- 发表页
    int PUBLISH = 2;
}
