/*
 * Background shapes for the list container; normal leaves the layout's own background.
 */
package com.tormetec.dialog;

public enum BgStyle {
    circle,
    circle_top,
    normal,
}
