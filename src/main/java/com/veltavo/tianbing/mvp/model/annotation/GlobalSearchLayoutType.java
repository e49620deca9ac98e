package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 全域搜索 Layout 类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface GlobalSearchLayoutType {
    // Layout Header
    int GLOBAL_HEADER = 0;
    // User
    int GLOBAL_USER = 1;
    // More
    int GLOBAL_MORE = 2;
    // Essay
    int GLOBAL_ESSAY = 3;
    // Cartoon
    int GLOBAL_FEED_CARTOON = 4;
    // Brief
    int GLOBAL_FEED_BRIEF = 5;
    // Video
    int GLOBAL_FEED_VIDEO = 6;
    // Audio
    int GLOBAL_FEED_AUDIO = 7;
    // Sort Order
    int GLOBAL_SORT = 8;
}
