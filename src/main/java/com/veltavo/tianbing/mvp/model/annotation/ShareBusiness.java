/*
 * Defines three lowercase string keys inside an annotation that the compiler discards after
 * compiling.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareBusiness {

  String FEED = "feed";
  String USER = "user";
  String GROUP = "group";

}
