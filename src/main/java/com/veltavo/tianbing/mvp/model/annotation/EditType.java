/*
 * Source-retained int modes, 100 and 101, choosing whether the editor publishes new work or edits
 * existing work.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EditType {
    // 编辑器用于发表文章
    int Publish = 100;
    // 编辑器用于编辑文章
    int RE_Edit = 101;
}
