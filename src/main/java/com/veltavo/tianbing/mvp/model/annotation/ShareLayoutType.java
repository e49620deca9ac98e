/*
 * Two int codes, 1 and 2, held in an annotation kept only in source.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareLayoutType {

  int SHARE_ITEM_LAYOUT = 1;
  int SHARE_ITEM_HEADER = 2;

}
