/*
 * Directions that BubbleFrameLayout and BubblePopupWindow switch on; None draws no arrow.
 */
package com.veltavo.tianbing.widget.bubbleview;

/** Shape settings shared by the bubble views. */
public interface BubbleStyle {

    /** Which way the bubble's arrow points. */
    enum ArrowDirection {
        None, Left, Up, Right, Down
    }
}
