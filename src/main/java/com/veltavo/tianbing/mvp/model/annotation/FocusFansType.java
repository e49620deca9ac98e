/*
 * Source-retained string values that select which relation list to load: people followed, or fans.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FocusFansType {
    // 关注者
    String FOCUS_TYPE = "relation_follow";
    // 粉丝
    String FANS_TYPE = "relation_fans";
}
