/*
 * Callback contract through which an editor asks its owner to close the keyboard.
 */
package com.veltavo.tianbing.widget.xhsEmotico.interfaces;

public interface EditorKeyboardListener {

    void closeKeyboard();
}
