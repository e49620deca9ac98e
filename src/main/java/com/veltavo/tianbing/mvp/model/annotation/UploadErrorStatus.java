/*
 * Int codes for an upload's outcome: -1 for no error, 1 for an API error, 2 for a network error.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UploadErrorStatus {

  /**
   * 网络通信成功
   */
  int ERROR_NOT = -1;

  /**
   * 接口错误
   */
  int ERROR_API = 1;

  /**
   * 网络错误
   */
  int ERROR_NET = 2;

}
