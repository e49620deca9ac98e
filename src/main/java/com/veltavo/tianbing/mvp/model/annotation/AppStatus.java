/*
 * Source-retained int flags marking whether the app is starting (0) or running normally (-1).
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AppStatus {
    // 正常态
    int APP_STATUS_NORMAL = -1;
    // 启动态
    int APP_STATUS_START = 0;
}
