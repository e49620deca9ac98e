/*
 * Int codes for a video's initial orientation: -1 sets no initial layout, 1 is landscape, 2 is
 * portrait.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VideoInitType {

  /**
   * 不设置初始状态版式
   */
  int VIDEO_TYPE_NORMAL = -1;

  /**
   * 以横屏的模式初始化
   */
  int VIDEO_TYPE_LANDSCAPE = 1;

  /**
   * 以竖屏的模式初始化
   */
  int VIDEO_TYPE_PORTRAIT = 2;

}
