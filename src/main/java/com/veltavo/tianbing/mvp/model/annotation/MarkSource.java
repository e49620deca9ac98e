package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The mark source strings are compared as exact text.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MarkSource {
    // 自己
    String PERSONAL = "personal";
    // 单个 Feed Profile Tag 处
    String PROFILE = "profile";
    // Tag 下
    String FEED_TAG = "feed_tag";
    // Recommend Tag 下
    String RECOMMEND = "recommend";
    // Search 下
    String SEARCH = "search";
}
