/*
 * Six consecutive int codes, 0 to 5, in an annotation with source retention; the note above each
 * gives the scope of that sync.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StorySyncType {

  /**
   * 更新阅读进度
   */
  int SYNC_POSITION = 0;

  /**
   * 全部数据同步
   */
  int SYNC_DATA = 1;

  /**
   * 仅同步点赞信息
   */
  int SYNC_LIKE = 2;

  /**
   * 仅同步浏览量
   */
  int SYNC_VIEW = 3;

  /**
   * 仅同步评论数
   */
  int SYNC_COMMENT = 4;

  /**
   * 仅同步抽奖信息
   */
  int SYNC_LOTTERY = 5;


}
