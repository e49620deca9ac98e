/*
 * Int codes for video errors and retry; with no @Retention, CLASS retention applies.
 */
package com.veltavo.tianbing.mvp.model.annotation;

public @interface VideoErrorType {

  int VIDEO_RETRY = -1;

  int NET_CHANGE = 1;

  /**
   * 视频内链错误
   */
  int VIDEO_LOAD_ERROR = 2;

  /**
   * 视频外链错误
   */
  int VIDEO_CONNECT_ERROR = 3;

}
