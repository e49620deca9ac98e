package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 举报类型
 **/
@Retention(RetentionPolicy.SOURCE)
public @interface BlockReportType {
    // 用户
    int USER = 0;
    // 内容
    int CONTENT = 1;
    // 群组
    int GROUP = 2;
    // 聊天
    int CHAT = 3;
}
