package com.veltavo.tianbing.app;

import com.facebook.soloader.SoLoader;

/** Robolectric picks this up for the manifest's application: Fresco's native loader is off on the JVM. */
public class TestTianbingApplicaiton extends TianbingApplicaiton {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
