/*
 * Callback that receives the type key of a share-dialog entry the dialog forwards to its host.
 */
package com.veltavo.tianbing.mvp.ui.dialog.share;

public interface IShareDialogListener {

    void onDialogClick(String shareType);

}
