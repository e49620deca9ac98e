/*
 * Finds which visual line of an EditText the cursor sits on.
 */
package com.veltavo.tianbing.app.utils.other;

import android.text.Layout;
import android.widget.EditText;

/**
 * Helpers for the long-text editor.
 */
public class EditTools {
    private EditTools() {
    }

    /** The layout line the cursor is on (0 when the text is not laid out yet). */
    public static int getCurrentCursorLine(EditText editText) {
        Layout layout = editText.getLayout();
        int selectionStart = editText.getSelectionStart();
        if (layout == null || selectionStart < 0) {
            return 0;
        }
        return layout.getLineForOffset(selectionStart);
    }
}
