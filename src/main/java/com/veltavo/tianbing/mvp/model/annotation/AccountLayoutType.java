/*
 * Source-retained int row types, 1 to 3, for an account list: item, header or spacer.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AccountLayoutType {
    // 目录项
    int LAYOUT_TYPE_ITEM = 1;
    // 目录头
    int LAYOUT_TYPE_HEADER = 2;
    // 替补空间
    int LAYOUT_TYPE_SPACE = 3;
}
