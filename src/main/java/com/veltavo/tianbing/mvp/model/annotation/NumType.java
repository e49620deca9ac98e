/*
 * Source-retained flags, -1 and 1, marking whether a count went down or up.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NumType {
    // 数字减少状态
    int DECREASE = -1;
    // 数字增加状态
    int INCREASE = 1;
}
