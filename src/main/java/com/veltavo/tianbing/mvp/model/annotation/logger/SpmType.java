/*
 * Holds dot-terminated string prefixes for the home and follow screens, kept as compile-time
 * constants; source retention keeps nothing of the annotation at runtime.
 */
package com.veltavo.tianbing.mvp.model.annotation.logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description Spm 字段
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SpmType {

    String HOME_SWEET = "1.100.";
    String HOME_SHRED = "1.201.";
    String HOME_AUDIO = "1.202.";


    String FOLLOW_SWEET = "2.100.";
    String FOLLOW_TAG = "2.10.";
    String FOLLOW_SHRED = "2.201.";

}
