/*
 * Receives BlockReportDialog's report text on confirm, plus a notice when that fragment is
 * destroyed.
 */
package com.veltavo.tianbing.mvp.ui.dialog.block;

public interface IBlockReportListener {


    public void onBlockReport(String name);

    public void onDestroy();
}
