/*
 * Receives the comma-joined block keys that BlockPersonDialog builds on confirm.
 */
package com.veltavo.tianbing.mvp.ui.dialog.block;

public interface IBlockDialogListener {


    public void onBlockClick(String name);
}
