/*
 * Reads the system screen brightness and overrides the brightness of one activity's window.
 */
package com.veltavo.tianbing.app.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

public class AppBrightUtils {

    /**
     * 获取系统亮度0-255
     */
    public static int getSystemBrightness(Activity activity) {
        // Falls back to 127 when the setting cannot be read, so callers get a mid-range value
        // rather than 0.
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return 127;
        }
        return systemBrightness;
    }
    public static void changeAppBrightness(int brightness,Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 hands control back to the system brightness. Any value of 0 or below becomes 1, so 0
        // maps to 1/255 ≈ 0.004 instead of a fully dark window, and 255 maps to 1.0.
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            if (brightness <= 0) {
                brightness = 1;
            }
            lp.screenBrightness = brightness / 255.0f;
        }
        window.setAttributes(lp);
    }
}
