/*
 * Three int codes, 0 to 2, for a user's membership state; source retention only.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VipType {

  int OUTSIDER = 0;
  int MEMBER = 1;
  int PAST_MEMBER = 2;

}
