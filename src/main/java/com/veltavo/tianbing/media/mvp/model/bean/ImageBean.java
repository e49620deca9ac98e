package com.veltavo.tianbing.media.mvp.model.bean;

import com.veltavo.tianbing.mvp.entity.FeedEntity;

/**
 * Images of a feed in the media model. It is the feed list's image bean itself (same JSON
 * fields, same nested ListsBeanX and Poster), so {@code toImage()} hands over a copy that the
 * shared feed model takes as it is.
 */
public class ImageBean extends FeedEntity.ListsBean.ImageBean {
}
