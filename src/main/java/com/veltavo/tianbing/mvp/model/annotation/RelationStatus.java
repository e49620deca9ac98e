/*
 * Source-retained string states of the relation to another user: none, following, fan, or mutual.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RelationStatus {
    //未关注
    String NONE = "none";
    //关注
    String FOLLOW = "follow";
    //粉丝
    String FANS = "fans";
    //双向关注
    String BOTH = "both";
}
