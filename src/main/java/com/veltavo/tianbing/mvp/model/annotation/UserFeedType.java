/*
 * Four int codes, 1 to 4, for kinds of user feed entries; source retention only.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UserFeedType {

  int TEXT = 1;

  int CARTOON = 2;

  int VIDEO = 3;

  int AD = 4;

}
