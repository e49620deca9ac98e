/*
 * Names two skin themes by string key; the annotation has source retention, so only the constants
 * survive compilation.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SkinThemeType {

  /**
   * 少女粉
   */
  String SKIN_THEME_PINK = "skin_theme_pink";

  /**
   * 少年白
   */
  String SKIN_THEME_WHITE = "skin_theme_white";

}
