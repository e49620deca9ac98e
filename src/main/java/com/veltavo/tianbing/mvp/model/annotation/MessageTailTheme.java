/*
 * String theme keys, theme1 to theme3, one per content type.
 */
package com.veltavo.tianbing.mvp.model.annotation;

public @interface MessageTailTheme {
    String THEME_ESSAY = "theme1";
    String THEME_TRIVIAL = "theme2";
    String THEME_CARTOON = "theme3";
}
