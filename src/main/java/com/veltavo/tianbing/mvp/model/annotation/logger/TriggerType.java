/*
 * Lists six lowercase trigger names as plain string constants that callers compare or send as
 * values; source retention means the annotation itself never reaches runtime.
 */
package com.veltavo.tianbing.mvp.model.annotation.logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description 日志上报触发方式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TriggerType {

    String TIMED = "timed";
    String START = "start";
    String FULL = "full";
    String FOREGROUND = "foreground";
    String BACKGROUND = "background";
    String OTHER = "other";

}
