/*
 * Int ids 0 to 3 for the main tabs; -1001 for publish stays clear of that range.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MainPageId {
    //首页
    int HomePage = 0;
    //关注
    int Focus = 1;
    //消息
    int Message = 2;
    //个人
    int User = 3;
    //发表专属标识列表
    int Publish = -1001;
}
