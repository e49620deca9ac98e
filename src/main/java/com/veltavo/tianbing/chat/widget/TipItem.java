/*
 * Holds one fixed action label that TipView shows and passes back when tapped.
 */
package com.veltavo.tianbing.chat.widget;

/** One entry of a {@link TipView}: its label. */
public class TipItem {

    private final String title;

    public TipItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
