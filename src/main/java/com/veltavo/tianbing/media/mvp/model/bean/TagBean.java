package com.veltavo.tianbing.media.mvp.model.bean;

import com.veltavo.tianbing.mvp.entity.FeedEntity;

/**
 * Topic tags of a feed in the media model. It is the feed list's tag bean itself (same JSON
 * fields, same nested ListsBeanX), so {@code toTag()} hands over a copy that the shared feed
 * model takes as it is.
 */
public class TagBean extends FeedEntity.ListsBean.TagBean {
}
