/*
 * Groups five int codes, 0 to 4, under an annotation with source retention, so the annotation
 * itself is dropped at compile time.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SearchLayoutType {

  int SEARCH_HISTORY = 0;
  int SEARCH_USER = 1;
  int SEARCH_HEADER = 2;
  int SEARCH_HISTORY_CONTROL = 3;
  int SEARCH_HOT = 4;

}
