/*
 * Keeps time-based flags in SharedPref and answers yes/no checks against the current clock. These
 * cover the next 08:00 eye-care moment, a 22:00–06:00 teenager curfew, a 24-hour cellular video
 * grant, a limit of two splash showings per three-hour window, and stored strategy_marks and skip
 * values. Most stored entries are keyed by the user's sweetid plus "_" and a suffix, so each user
 * keeps separate values. When no user or sweetid is present, setters write nothing, checks return
 * false and getters return -1. Setters write an expiry or value, and the matching checks read it
 * back and compare it with System.currentTimeMillis().
 */
package com.veltavo.tianbing.app.utils.other;

import android.text.TextUtils;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;

import java.util.Calendar;

import timber.log.Timber;

public class TimeTool {
    private static final String SWEETID_SEPARATOR = "_";
    /**
     * Three hours in milliseconds (10,800,000), used as the length of the splash window.
     */
    private static final int MAX_TIME_INTERVAL = 3 * 60 * 60 * 1000; // 过期时间
    /**
     * 24 hours in milliseconds (86,400,000), which still fits an int; it is widened to long when
     * added to a timestamp.
     */
    private static final int DAY_INTERVAL = 24 * 60 * 60 * 1000; // 一天的时间
    private static final String VIDEO_CELLULAR_AUTHORITY = "video_cellular_authority";
    // 眼睛模式大幅度波动(时间戳规避)--------------------------------------------------------------------//
    public static void setEyeModelQualifiedTime() {
        // Stores the next 08:00:00 on the device clock as the moment checkEyeTime waits for. For
        // example, called at 07:30 it stores today's 08:00; called at 09:00 it stores today's
        // 08:00 plus DAY_INTERVAL, which is tomorrow's 08:00.
        long currentTimestamp = System.currentTimeMillis();

        // Calendar.getInstance() starts at the current instant, so only hour, minute and second
        // are replaced and the date stays today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long targetTimestamp = calendar.getTimeInMillis();
        // 如果当前时间比8点小，则目标时间戳就是设置的时间戳,否则目标时间戳应该加1天
        if (currentTimestamp < targetTimestamp) {
            SharedPref.getInstance(GlobalContext.getAppContext()).putLong(Constants.EYESHIELD_TIMESTAMP, targetTimestamp);
        } else {
            SharedPref.getInstance(GlobalContext.getAppContext()).putLong(Constants.EYESHIELD_TIMESTAMP, targetTimestamp + DAY_INTERVAL);
        }
    }

    // 青少年模式-------------------------------------------------------------------------------------//

    /**
     * 是否禁止青少年模式（晚上22:00到早上6:00不允许使用）
     *
     * @return true表示不允许青少年模式登录,
     */
    public static boolean banTeenagerMode() {
        // Both bounds are built on today's date, at 22:00:00 and 06:00:00. The result is true
        // after today's 22:00 or before today's 06:00, so 23:15 and 05:00 give true and 12:00
        // gives false.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 22);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long notAcceptTimeA = calendar.getTimeInMillis();

        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long notAcceptTimeB = calendar.getTimeInMillis();

        long timestamp = System.currentTimeMillis();
        if (timestamp > notAcceptTimeA || timestamp < notAcceptTimeB) {
            return true;
        }
        return false;
    }

    private static long getEyeModelQualifiedTime() {
        // Reads the value written by setEyeModelQualifiedTime; this key is shared by all users,
        // not built from a sweetid.
        return SharedPref.getInstance(GlobalContext.getAppContext()).getLong(Constants.EYESHIELD_TIMESTAMP);
    }

    /**
     * 对比当前的时间戳和目标的时间戳，提示是否需要开启护眼模式
     *
     * @return true表示开启，false表示关闭
     **/
    public static boolean checkEyeTime() {
        // True once the stored 08:00 moment has been reached, and a stored value of zero or less
        // yields false. Nothing here moves the stored moment forward, so the result stays true
        // until setEyeModelQualifiedTime runs again.
        return getEyeModelQualifiedTime() > 0 && System.currentTimeMillis() >= getEyeModelQualifiedTime();
    }

    // 1日内允许非wifi播放视频-------------------------------------------------------------------------------------//

    /**
     * 设置手机流量播放视频的有效时长
     */
    public static void setVideoCellularAuthority() {
        // The grant is per user: the key joins getUserInfo()'s sweetid with
        // "_video_cellular_authority", and the stored value is an expiry of now plus 24 hours.
        // With no user info or an empty sweetid, nothing is written.
        if (UserManager.getInstance().getUserInfo() != null && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid())) {
            long display_cycle_time = System.currentTimeMillis() + DAY_INTERVAL;
            String userid = UserManager.getInstance().getUserInfo().getSweetid();
            String key = userid + SWEETID_SEPARATOR + VIDEO_CELLULAR_AUTHORITY;
            SharedPref.getInstance(GlobalContext.getAppContext()).putLong(key, display_cycle_time);
        }
    }

    /**
     * 校验流量播放视频的权限
     */
    public static boolean checkVideoCellularAuthority() {
        boolean isOk = false;
        if (UserManager.getInstance().getUserInfo() != null && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid())) {
            String userid = UserManager.getInstance().getUserInfo().getSweetid();
            String key = userid + SWEETID_SEPARATOR + VIDEO_CELLULAR_AUTHORITY;
            long authority_timestamp = SharedPref.getInstance(GlobalContext.getAppContext()).getLong(key);
            // Allowed only while the stored expiry lies in the future; a zero value, or no user,
            // gives false.
            isOk = authority_timestamp > 0 && authority_timestamp > System.currentTimeMillis();
        }
        return isOk;
    }

    // 闪屏3小时内最多展示2次-------------------------------------------------------------------------------------//
    private static final int MAX_COUNT = 2; // 最大展示的次数

    /**
     * The value stored under this key is the end of the current window (the time it opened plus
     * MAX_TIME_INTERVAL), as written by setSplashBeginTime.
     */
    private static final String SPLASH_DISPLAY_BEGIN_TIME = "splash_display_begin_time"; // 闪屏周期开始的时间
    /**
     * Number of showings already granted in the current window.
     */
    private static final String SPLASH_DISPLAY_COUNT = "splash_display_count"; // 闪屏展示的次数

    /**
     * 设置闪屏时效的开始时间
     */
    private static void setSplashBeginTime() {
        // Stores now plus three hours under the user's window key. The identity comes from
        // getLoginResult(), while the video grant uses getUserInfo().
        if (UserManager.getInstance().getLoginResult() != null && !TextUtils.isEmpty(UserManager.getInstance().getLoginResult().getSweetid())) {
            long begin_time = System.currentTimeMillis() + MAX_TIME_INTERVAL;
            String userid = UserManager.getInstance().getLoginResult().getSweetid();
            String key = userid + SWEETID_SEPARATOR + SPLASH_DISPLAY_BEGIN_TIME;
            SharedPref.getInstance(GlobalContext.getAppContext()).putLong(key, begin_time);
        }
    }

    /**
     * 该闪屏是否展示，每3小时内最多2次机会
     *
     * @return true表示展示，否则不展示
     */
    public static boolean checkSplashAuthority() {
        // Returns false without touching storage when there is no login result or sweetid.
        if (UserManager.getInstance().getLoginResult() != null && !TextUtils.isEmpty(UserManager.getInstance().getLoginResult().getSweetid())) {
            String userid = UserManager.getInstance().getLoginResult().getSweetid();
            boolean isAgain = false;
            String key = userid + SWEETID_SEPARATOR + SPLASH_DISPLAY_BEGIN_TIME;
            long begin_time = SharedPref.getInstance(GlobalContext.getAppContext()).getLong(key);
            // The call is inside the window while the stored end is later than now; a stored end
            // at or before now starts a new window.
            isAgain = begin_time > System.currentTimeMillis();

            String c_key = userid + SWEETID_SEPARATOR + SPLASH_DISPLAY_COUNT;
            if (isAgain) {
                Timber.e("3小时内");
                int c_value = SharedPref.getInstance(GlobalContext.getAppContext()).getInt(c_key, 0);
                // Count trace: a call outside the window shows the splash and sets the count to 1.
                // The next call inside the window sees 1 < 2, stores 2 and shows. Any later call
                // in that window sees 2 and returns false.
                if (c_value < MAX_COUNT) {
                    Timber.e("2次内");
                    SharedPref.getInstance(GlobalContext.getAppContext()).putInt(c_key, ++c_value);
                    return true;
                } else {
                    Timber.e("2次外");
                    return false;
                }
            } else {
                Timber.e("3小时外");
                // A new window needs both a fresh end time and a count of 1, because the call that
                // opens the window is itself the first showing.
                setSplashBeginTime();
                SharedPref.getInstance(GlobalContext.getAppContext()).putInt(c_key, 1);
                return true;
            }
        }
        return false;
    }


    // strategy_marks的存取逻辑-------------------------------------------------------------------------------------//
    private static final String STRATEGY_MARKS = "strategy_marks";
    private static final String STRATEGY_SKIP = "strategy_skip";

    /**
     * 基于当前的strategy_marks，存在本地
     *
     * @param time 要设置的strategy_marks
     */
    public static void setStrategyMarks(long time) {
        // The argument is logged even when nothing is saved because no user is logged in.
        Timber.e("time :" + time);
        if (UserManager.getInstance().getLoginResult() != null && !TextUtils.isEmpty(UserManager.getInstance().getLoginResult().getSweetid())) {
            String userid = UserManager.getInstance().getLoginResult().getSweetid();
            String key = userid + SWEETID_SEPARATOR + STRATEGY_MARKS;
            SharedPref.getInstance(GlobalContext.getAppContext()).putLong(key, time);
        }
    }

    /**
     * @return 本地保存的strategy_marks或skip值与传入值是否不一致（未登录时返回false）
     */
    public static boolean checkStrategyMarks(long strategy_marks) {
        boolean isChanged = false;
        if (UserManager.getInstance().getLoginResult() != null && !TextUtils.isEmpty(UserManager.getInstance().getLoginResult().getSweetid())) {
            String userid = UserManager.getInstance().getLoginResult().getSweetid();
            String key = userid + SWEETID_SEPARATOR + STRATEGY_MARKS;
            long save_value = SharedPref.getInstance(GlobalContext.getAppContext()).getLong(key);
            // Reports a change when either the stored marks or the stored skip value differs from
            // the argument. With stored marks 5 and skip 5, argument 5 gives false and argument 6
            // gives true; with stored marks 5, skip 3 and argument 5, the result is true.
            isChanged = save_value != strategy_marks || checkStrategySkip() != strategy_marks;
        }
        return isChanged;
    }

    public static long getStrategyMarks() {
        if (UserManager.getInstance().getLoginResult() != null && !TextUtils.isEmpty(UserManager.getInstance().getLoginResult().getSweetid())) {
            String userid = UserManager.getInstance().getLoginResult().getSweetid();
            String key = userid + SWEETID_SEPARATOR + STRATEGY_MARKS;
            return SharedPref.getInstance(GlobalContext.getAppContext()).getLong(key);
        }
        // -1 signals that no user is logged in.
        return -1;
    }

    public static void setStrategySkip(long skip_time) {
        if (UserManager.getInstance().getLoginResult() != null && !TextUtils.isEmpty(UserManager.getInstance().getLoginResult().getSweetid())) {
            String userid = UserManager.getInstance().getLoginResult().getSweetid();
            String key = userid + SWEETID_SEPARATOR + STRATEGY_SKIP;
            SharedPref.getInstance(GlobalContext.getAppContext()).putLong(key, skip_time);
        }
    }

    /**
     * Only reads the stored skip value, or returns -1 when no user is logged in;
     * checkStrategyMarks compares it with its argument.
     */
    private static long checkStrategySkip() {
        if (UserManager.getInstance().getLoginResult() != null && !TextUtils.isEmpty(UserManager.getInstance().getLoginResult().getSweetid())) {
            String userid = UserManager.getInstance().getLoginResult().getSweetid();
            String key = userid + SWEETID_SEPARATOR + STRATEGY_SKIP;
            return SharedPref.getInstance(GlobalContext.getAppContext()).getLong(key);
        }
        return -1;
    }
}
