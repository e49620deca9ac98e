/*
 * String keys naming the action a voice code is requested for: login, register, password change,
 * and binding or unbinding a phone.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VoiceCodeType {

  String VOICE_CODE_LOGIN = "login";
  String VOICE_CODE_REGISTER = "register";
  String VOICE_CODE_CHANGE_PASSWORD = "change_password";
  String VOICE_CODE_BIND_PHONE = "bind_phone";
  String VOICE_CODE_UNBIND_PHONE = "unbind_phone";

}
