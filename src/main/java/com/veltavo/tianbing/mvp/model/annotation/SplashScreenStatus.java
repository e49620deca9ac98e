/*
 * Two string values, "theme1" and "theme2", kept as constants in an annotation retained only in
 * source.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SplashScreenStatus {

  String THEME_ONE = "theme1";
  String THEME_TWO = "theme2";

}
