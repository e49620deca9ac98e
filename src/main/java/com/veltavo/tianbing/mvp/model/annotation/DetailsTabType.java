package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 留言区 Tab 类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DetailsTabType {
    // 喜欢 Tab
    int LIKE = 0;
    // 回复 Tab
    int COMMENT = 1;
}
