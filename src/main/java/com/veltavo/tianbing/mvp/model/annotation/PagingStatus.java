/*
 * Source-retained int flags telling a pager whether further pages remain to load.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PagingStatus {
    int NOT_DATA = 0;
    int MORE_DATA = 1;
}
