package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Function : 键盘工具显示（编辑器启动状态）
 */
@Retention(RetentionPolicy.SOURCE)
public @interface KeyboardToolType {
    // 默认为留言或回复状态
    int COMMENT = 1;
    // 编辑默认状态
    int EDITOR = 3;
    // 标签默认状态
    int TAG = 2;
    // 私聊默认状态
    int CHAT = 4;
}
