/*
 * Numeric string codes for feed types; with no @Retention, CLASS retention applies.
 */
package com.veltavo.tianbing.mvp.model.annotation;

public @interface TagFeedType {

  String TYPE_ALL = "";
  String TYPE_ESSAY = "101";
  String TYPE_AUDIO = "202";
  String TYPE_VIDEO = "203";
  String TYPE_COMICS = "301";

}
