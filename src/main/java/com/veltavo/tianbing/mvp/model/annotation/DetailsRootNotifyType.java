/*
 * Source-retained int flags, 3 and 4, recording whether detail-page data has already been
 * refreshed.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DetailsRootNotifyType {
    // 数据 已经更新
    int DATA_IS_NOTIFY = 3;
    // 数据 不需要更新
    int DATA_NOT_NOTIFY = 4;
}
