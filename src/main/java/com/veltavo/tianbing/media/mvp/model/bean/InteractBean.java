package com.veltavo.tianbing.media.mvp.model.bean;

import com.veltavo.tianbing.mvp.entity.FeedEntity;

/**
 * Interaction counts of a feed in the media model. It is the feed list's interact bean itself
 * (same JSON fields), so {@code toInteract()} hands over a copy that the shared feed model takes
 * as it is.
 */
public class InteractBean extends FeedEntity.ListsBean.InteractBean {
}
