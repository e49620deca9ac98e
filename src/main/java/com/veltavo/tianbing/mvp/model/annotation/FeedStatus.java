/*
 * Source-retained int states of a feed: 0 shown, 10 awaiting approval, -5 deleted and -10 banned.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FeedStatus {
    //展示
    int FEED_NORMAL = 0;
    //审批中
    int FEED_STAY_APPROVAL = 10;
    //封禁中
    int FEED_BANNED = -10;
    //删除
    int FEED_DELETE = -5;
}
