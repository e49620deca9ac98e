/*
 * Guide-config type codes held as numeric strings, so they must be compared with equals, not ==.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ConfigGuideType {
    //首页引导类型
    //发表类型
    String CONFIG_STORY = "101";
    //个人页草稿类型
    String CONFIG_USERPAGE_DRAFT = "201";
}
