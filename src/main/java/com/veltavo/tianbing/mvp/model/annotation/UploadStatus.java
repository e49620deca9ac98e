/*
 * Holds user-facing Chinese status texts for queued, sending, succeeded and failed uploads, as
 * string constants retained only in source.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UploadStatus {

  String UPLOAD_QUEUE = "排队中...";
  String UPLOAD_ING = "正在发送中...";
  String UPLOAD_SUCCESS = "发送成功";
  String UPLOAD_FAILURE = "内容发送失败 请重试或联系客服";


}
