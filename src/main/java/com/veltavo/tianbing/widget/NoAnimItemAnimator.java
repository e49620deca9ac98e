/*
 * Switches change animations off once, at construction, so every instance behaves the same from
 * its first use and needs no further setup.
 */
package com.veltavo.tianbing.widget;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator without the change cross-fade, so partial refreshes (payloads, like counts) do not
 * make the row blink; add, remove and move still animate.
 */
public class NoAnimItemAnimator extends DefaultItemAnimator {

    public NoAnimItemAnimator() {
        setSupportsChangeAnimations(false);
        setChangeDuration(0);
    }
}
