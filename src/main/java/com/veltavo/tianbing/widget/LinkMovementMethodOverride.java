/*
 * Touch listener that lets ClickableSpans in a TextView respond to taps without setting a movement
 * method. It turns the touch point into a text offset. A span at that offset consumes both down
 * and up, and the click fires on up. Any other touch returns false, so the TextView handles it
 * normally.
 */
package com.veltavo.tianbing.widget;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class LinkMovementMethodOverride implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TextView widget = (TextView) v;
        CharSequence text = widget.getText();
        if (text instanceof Spanned) {
            Spanned buffer = (Spanned) text;
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Removing the padding and adding the scroll offsets turns view coordinates into
                // coordinates within the text layout.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();

                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // The offset moves to the next character when the nearest one starts left of the
                // touch, and to the previous one otherwise. For example, with x = 50 and offset 5
                // starting at 48, off becomes 6.
                if (layout.getPrimaryHorizontal(off) < x) {
                    off++;
                } else {
                    off--;
                }

                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    }
                    // Returning true on down keeps the gesture with this listener, so the matching
                    // up event arrives and fires the click.
                    return true;
                }
            }
        }
        return false;
    }
}
