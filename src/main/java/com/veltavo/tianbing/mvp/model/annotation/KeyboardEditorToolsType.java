package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The tool ids run from 0 to 7 with no gaps.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface KeyboardEditorToolsType {
    // 左侧引用提示
    int TEXT_QUOTE = 0;
    // 左对齐
    int TEXT_LEFT = 1;
    // 标题
    int TEXT_TITLE = 2;
    // 角色 Role
    int TEXT_ROLE = 3;
    // 替换
    int TEXT_REPLACE = 4;
    // 撤销
    int TEXT_UNDO = 5;
    // 恢复 Redo
    int TEXT_REDO = 6;
    // 定位
    int TEXT_LOCATION = 7;
}
