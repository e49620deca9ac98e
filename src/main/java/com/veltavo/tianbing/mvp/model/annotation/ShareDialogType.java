/*
 * Lists twenty lowercase snake_case string keys in an annotation kept only in source. Every
 * constant is implicitly public static final, so each use compiles to the inlined string and the
 * annotation leaves no trace at runtime. No two keys are equal, so comparing a string against them
 * matches at most one.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareDialogType {

  String WEIXIN_TIMELINE = "weixin_timeline";
  String WEIXIN_FRIEND = "weixin_friend";
  String QQ_ZONE = "qq_zone";
  String QQ_FRIEND = "qq_friend";
  String SINA_WEIBO = "sina_weibo";
  String COLLECTION = "collection";
  String COPY_LINK = "copy_link";
  String REPORT = "report";
  String SAVE_ESSAY_PICTURE = "save_essay_picture";
  String SCREEN_SHOT = "screen_shot";
  String SEARCH_CONTENT = "search_content";
  String COMPILE = "compile";
  String COMPILE_DATA = "compile_data";
  String SHARE_GROUP = "share_group";
  String TOP = "top";
  String DELETE = "delete";
  String SHIELD_PERSON = "shield_person";
  String SHIELD_CONTENT = "shield_content";
  String SHRED_TRANS = "shred_trans";
  String NIGHT = "night";
}
