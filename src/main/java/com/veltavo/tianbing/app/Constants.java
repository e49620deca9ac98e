/*
 * Shared constants, referred to as Constants.X or by implementing the interface; all fields are
 * implicitly public static final.
 */
package com.veltavo.tianbing.app;

import android.os.Environment;

/**
 * App-wide constants: preference keys, file locations, intent extras and SDK app ids.
 */
public interface Constants {

    /** Preference keys of the eye-shield (night) mode. */
    String EYESHIELD_MODE = "eyeshield_mode";
    String EYESHIELD_COLOR = "eyeshield_color";
    String EYESHIELD_ESSAY_BG = "eyeshield_essay_bg";
    String EYESHIELD_TIMESTAMP = "eyeshield_timestamp";

    /** Where the downloaded custom splash screens and their description are kept. */
    String SPLASH_PATH = Environment.getExternalStorageDirectory().getPath() + "/tianbing/splash";
    /**
     * SPLASH_PATH above is computed once, when these constants are first loaded, from the external
     * storage directory at that moment; this file name lives inside that folder.
     */
    String SPLASH_FILE_NAME = "splash.srr";

    /** Extra of {@link com.veltavo.tianbing.app.service.SplashDownLoadService} and its one job. */
    String EXTRA_DOWNLOAD = "extra_download";
    /**
     * The value a caller puts under EXTRA_DOWNLOAD to ask the service for a splash download.
     */
    String DOWNLOAD_SPLASH = "download_splash";

    /** SDK app ids; this build has none (the SDKs are stand-ins). */
    String BUGLY_APPID = "";
    String WEIXIN_PAY_APPID = "";
}
