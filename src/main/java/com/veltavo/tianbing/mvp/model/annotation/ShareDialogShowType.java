/*
 * Four int codes, 0 to 3; with no @Retention, CLASS retention applies.
 */
package com.veltavo.tianbing.mvp.model.annotation;

public @interface ShareDialogShowType {

  int GUEST_CONTENT = 0;
  int MASTER_CONTENT = 1;
  int GUEST_HOMEPAGE = 2;
  int MASTER_HOMEPAGE = 3;


}
