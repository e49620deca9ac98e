/*
 * Receives ReplaceDialog's search text and replacement text on confirm, or a cancel.
 */
package com.veltavo.tianbing.mvp.ui.dialog.editor;

public interface IEditorReplaceListener {

    public void replace(String srcStr, String targetStr);

    public void cancel();
}
