/*
 * Three int codes, 11, 21 and 31, choosing which list a user page shows; source retention only.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UserPageContentType {

  /**
   * 甜饼列表内容
   */
  int SWEET_COOKIES = 11;

  /**
   * 碎饼列表内容
   */
  int SHRED_COOKIES = 21;

  /**
   * 有声列表内容
   */
  int AUDIO = 31;

}
