/*
 * Three int codes, 1 to 3, for the password step: setting it, verifying it, or verifying it again.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TeenagerPasswordType {

  /**
   * 设置密码
   */
  int SET_PASSWORD = 1;

  /**
   * 校验密码
   */
  int VERIFY_PASSWORD = 2;

  /**
   * 再次校验密码
   */
  int VERIFY_PASSWORD_CONTINUE = 3;

}
