/*
 * Holds one string constant, the m3u8 format name, in an annotation kept only in source.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VideoFormat {

  String FORMAT_M3U8 = "m3u8";

}
