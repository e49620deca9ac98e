/*
 * Callback contract for a file download, reporting progress, failed paths, or the finished
 * results.
 */
package com.veltavo.tianbing.app.i;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public interface FileDownloadListener {

    void progress(int progress, int max);

    void error(ArrayList<String> errorPaths);

    void complete(List<Uri> uris, List<String> result);

}
