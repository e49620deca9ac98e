/*
 * Source-retained int flags, 1 and 2, for a scroll view that has reached its top or its bottom.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ScrollViewLocationStatus {
    // 已经返回顶部
    int FOCUS_TOP = 1;
    // 已经触底
    int FOCUS_BOTTOM = 2;
}
