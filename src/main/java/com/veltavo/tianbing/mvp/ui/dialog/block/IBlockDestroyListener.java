/*
 * Declares two no-argument callbacks that signal a destroy event and an open event.
 */
package com.veltavo.tianbing.mvp.ui.dialog.block;

public interface IBlockDestroyListener {

    public void onDestroy();

    public void onOpen();
}
