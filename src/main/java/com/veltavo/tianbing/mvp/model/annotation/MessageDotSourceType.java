/*
 * Source-retained string tags telling whether a message-dot update came from app start or a loop.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MessageDotSourceType {
    // 应用启动终启动此行为
    String START = "start";
    // 应用循环数据
    String LOOP = "loop";
}
