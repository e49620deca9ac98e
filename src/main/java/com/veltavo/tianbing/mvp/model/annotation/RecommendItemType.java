package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 目录优文展示状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RecommendItemType {
    // 常规优文
    int NORMAL = 0;
    // 优文侧滑结束位
    int END = 1;
    // 优文更多位
    int MORE = 2;
    // 优文数据为空时
    int EMPTY = 3;
}
