/*
 * Five int codes, 1 to 5, for tag list items: two content kinds and three header variants; CLASS
 * retention applies by default.
 */
package com.veltavo.tianbing.mvp.model.annotation;

public @interface TagItemType {

  /**
   * 标签
   */
  int TAG_NORMAL = 1;

  /**
   * 推荐
   */
  int TAG_RECOMMEND = 2;

  /**
   * 推荐和标签的头部提示（无推荐无标签，显示这个布局）
   */
  int TAG_RECOMMEND_HEAD_NO_TAG = 3;

  /**
   * 推荐和标签的头部提示（无推荐，只显示标签）
   */
  int TAG_RECOMMEND_HEAD_NO_RECOMMEND = 4;

  /**
   * 推荐和标签的头部提示（普通，只显示标签）
   */
  int TAG_RECOMMEND_HEAD_NORMAL = 5;


}
