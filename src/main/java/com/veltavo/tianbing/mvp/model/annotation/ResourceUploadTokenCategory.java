/*
 * String categories naming what an upload token is for: an album, a feed video or a feed image.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResourceUploadTokenCategory {
    String ALBUM = "album";
    String FEED_VIDEO = "feed_video";
    String FEED_IMAGE = "feed_image";
}
