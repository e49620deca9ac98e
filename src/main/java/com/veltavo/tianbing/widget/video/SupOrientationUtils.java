/*
 * Drives the player page's screen orientation from two inputs: the rotation sensor while enabled,
 * and the fullscreen button through resolveByClick. Both end in apply, which records screenType,
 * locks the activity to that orientation and tells the listener. After a button press, the clicked
 * flag mutes the sensor until the device is physically turned to match the chosen orientation.
 */
package com.veltavo.tianbing.widget.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.veltavo.tianbing.widget.video.i.OrientationChangeListener;

/**
 * 播放页横竖屏：跟随传感器旋转（启用时），全屏按钮点击在横屏与竖屏之间切换。
 * screenType 0 为横屏，1 为竖屏。
 */
public class SupOrientationUtils {

    public static final int SCREEN_LANDSCAPE = 0;
    public static final int SCREEN_PORTRAIT = 1;

    private final Activity activity;
    private final SupVideoPlayer player;
    private OrientationEventListener orientationEventListener;
    private OrientationChangeListener orientationChangeListener;
    private int screenType = SCREEN_PORTRAIT;
    private boolean enable = true;
    private boolean clicked = false;

    public SupOrientationUtils(Activity activity, SupVideoPlayer player) {
        this.activity = activity;
        this.player = player;
        // Uses the application context; the sensor listener keeps running until releaseListener
        // disables it.
        orientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!enable || rotation == ORIENTATION_UNKNOWN) return;
                // Within 30 degrees of upright means portrait, and 50 to 130 or 230 to 310 means
                // landscape. Readings in the gaps change nothing, so the screen doesn't flip back
                // and forth near a boundary.
                if ((rotation >= 0 && rotation <= 30) || rotation >= 330) {
                    // Example: in portrait the button switches to landscape and sets clicked. Held
                    // upright at 10 degrees, nothing happens. Turned to 90 degrees, clicked
                    // clears, and from then on turning back upright returns to portrait.
                    if (clicked) {
                        if (screenType == SCREEN_PORTRAIT) clicked = false;
                    } else if (screenType != SCREEN_PORTRAIT) apply(SCREEN_PORTRAIT);
                } else if ((rotation >= 230 && rotation <= 310) || (rotation >= 50 && rotation <= 130)) {
                    if (clicked) {
                        if (screenType == SCREEN_LANDSCAPE) clicked = false;
                    } else if (screenType != SCREEN_LANDSCAPE) apply(SCREEN_LANDSCAPE);
                }
            }
        };
        orientationEventListener.enable();
    }

    private void apply(int type) {
        screenType = type;
        activity.setRequestedOrientation(type == SCREEN_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (orientationChangeListener != null) {
            orientationChangeListener.isPortrait(type == SCREEN_PORTRAIT);
        }
    }

    /**
     * 全屏按钮：横屏切回竖屏，竖屏切到横屏
     */
    public void resolveByClick() {
        clicked = true;
        apply(screenType == SCREEN_LANDSCAPE ? SCREEN_PORTRAIT : SCREEN_LANDSCAPE);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        // Only records the type; the activity's orientation and the listener are left untouched.
        this.screenType = screenType;
    }

    public void setOrientationChangeListener(OrientationChangeListener listener) {
        this.orientationChangeListener = listener;
    }

    public SupVideoPlayer getPlayer() {
        return player;
    }

    public void releaseListener() {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
            orientationEventListener = null;
        }
        orientationChangeListener = null;
    }
}
