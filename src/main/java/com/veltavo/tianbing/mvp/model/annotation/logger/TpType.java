/*
 * Holds the click and feed-show event-type strings as compile-time constants; source retention
 * leaves no runtime annotation.
 */
package com.veltavo.tianbing.mvp.model.annotation.logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description 埋点 字段
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TpType {

    String TP_BEHAV_CLICK = "behav.click";
    String TP_FEED_SHOW = "feed.show";
}
