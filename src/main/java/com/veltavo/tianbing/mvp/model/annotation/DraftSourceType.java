/*
 * Two string tags that the editor's entry source is compared against with equals.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记 用户所处于编辑器的来源
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DraftSourceType {
    /**
     * Entry source keyed by a draft id.
     */
    String BY_DRAFTID = "by_draftid";
    /**
     * Entry source keyed by a feed id.
     */
    String BY_FEEDID = "by_feedid";
}
