/*
 * Holds single-letter string codes for two sexes under an annotation kept only in source.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Sex {

  String MALE = "M";
  String FEMALE = "F";

}
