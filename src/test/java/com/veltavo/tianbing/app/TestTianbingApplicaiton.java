/*
 * Puts Fresco's SoLoader in test mode before the real application startup runs. It then creates
 * FileDownloader's separate-process download service and registers the service's binder for that
 * intent. Later bindService calls for the download service therefore get a working binder.
 */
package com.veltavo.tianbing.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.facebook.soloader.SoLoader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;

/**
 * Robolectric picks this up for the manifest's application: Fresco's native loader is off on the JVM, and
 * FileDownloader's download service is bound as a device binds it (Robolectric binds no service by itself).
 */
public class TestTianbingApplicaiton extends TianbingApplicaiton {

    @Override
    public void onCreate() {
        // Set before super.onCreate, so the application's own startup already runs with the loader
        // in test mode.
        SoLoader.setInTestMode();
        super.onCreate();
        Intent download = new Intent(this, FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, download).create().get();
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(download,
                new ComponentName(this, FileDownloadService.SeparateProcessService.class), service.onBind(download));
    }
}
