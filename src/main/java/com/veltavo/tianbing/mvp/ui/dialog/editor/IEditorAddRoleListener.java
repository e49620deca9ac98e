/*
 * Callbacks from AddRoleDialog for refresh, confirming an add or a modify, and cancel.
 */
package com.veltavo.tianbing.mvp.ui.dialog.editor;

public interface IEditorAddRoleListener {

    public void refresh();

    public void confirmAdd(String name);

    public void confirmModify(String name);

    public void cancel();
}
