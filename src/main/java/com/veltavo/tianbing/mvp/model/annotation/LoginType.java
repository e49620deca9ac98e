package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 登录类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LoginType {
    // 手机号登录
    String LOGIN_TYPE_PHONE = "phone";
    // QQ 登录
    String LOGIN_TYPE_QQ = "qq";
    // 微信登录
    String LOGIN_TYPE_WECHAT = "weixin";
    // 微博登录
    String LOGIN_TYPE_SINA = "sina";
}
