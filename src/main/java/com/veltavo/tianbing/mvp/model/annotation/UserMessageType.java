/*
 * Int codes for message list entries: two negative values, -20 and -10, and three positive ones,
 * 10, 20 and 40.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UserMessageType {

  int MSG_HEADER = -20;

  int MSG_CLASSIFY = -10;

  int MSG_TYPE_1 = 10;

  int MSG_TYPE_2 = 20;

  int MSG_TYPE_3 = 40;

}
