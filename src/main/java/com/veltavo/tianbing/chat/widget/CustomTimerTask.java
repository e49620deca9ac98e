/*
 * A TimerTask whose run method does nothing when fired.
 */
package com.veltavo.tianbing.chat.widget;

import java.util.TimerTask;

/**
 * 空实现的定时任务
 */
public class CustomTimerTask extends TimerTask {
    @Override public void run() {
    }
}
