package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 草稿箱标签
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DraftSource {
    // 手动
    String MANUAL = "manual";
    // 自动
    String AUTO = "auto";
}
