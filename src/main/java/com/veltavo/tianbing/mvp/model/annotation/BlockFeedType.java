/*
 * Source-retained string keys naming the scope of a block: the feed stream or the interaction
 * block.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BlockFeedType {
    // Feed 流范围
    String FEED_USER = "feed_user";
    // 互动块范围
    String INTERACT = "interact";
}
