package com.veltavo.tianbing.media.mvp.model.bean;

import com.veltavo.tianbing.mvp.entity.FeedEntity;

/**
 * Lottery details of a feed in the media model. It is the feed list's lottery bean itself (same
 * JSON fields), so {@code toLottery()} hands over a copy that the shared feed model takes as it is.
 */
public class LotteryDetailBean extends FeedEntity.ListsBean.LotteryDetailBean {
}
