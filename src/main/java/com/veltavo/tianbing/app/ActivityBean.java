/*
 * A mutable holder of one activity's skin state, filled through setters that store the given
 * references as they are; fields start null and false until set.
 */
package com.veltavo.tianbing.app;

import com.veltavo.tianbing.app.utils.skin.EyeshieldTool;
import com.veltavo.tianbing.widget.statusbar.StatusBarTool;

import java.io.Serializable;

/**
 * Per-activity skin state that GlobalEyeTool attaches to each BaseActivity: its status bar and
 * eye-shield tools and whether night mode is on.
 */
public class ActivityBean implements Serializable {

    private StatusBarTool statusBarTool;
    private EyeshieldTool eyeshieldTool;
    /**
     * False until setNight is called, so a fresh bean stands for day mode.
     */
    private boolean night;

    public StatusBarTool getStatusBarTool() {
        return statusBarTool;
    }

    public void setStatusBarTool(StatusBarTool statusBarTool) {
        this.statusBarTool = statusBarTool;
    }

    public void setEyeshieldTool(EyeshieldTool eyeshieldTool) {
        this.eyeshieldTool = eyeshieldTool;
    }

    public void setNight(boolean night) {
        this.night = night;
    }
}
