package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *关注、粉丝列表显示类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PageType {
    //关注
    int Focus = 2001;
    //粉丝
    int Fans = 2002;
}
