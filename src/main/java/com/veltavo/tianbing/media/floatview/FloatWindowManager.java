/*
 * Keeps one process-wide floating overlay view, held in static fields, that shows the current
 * audio's cover, animation and progress. createFloatWindow must run first: it builds the layout
 * params and the FloatLayout, wires its close and tap handlers, and adds the view to the window
 * manager. hide and show then detach and reattach that same view. stop and setProgress act only
 * while it is shown, and start needs a created view. mHasShown records whether the view is
 * attached, and initFlag blocks a second creation. removeFloatWindowManager clears all of this so
 * that creation can run again.
 */
package com.veltavo.tianbing.media.floatview;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.fresco.ImageLoaderListener;
import com.veltavo.tianbing.app.utils.other.SupActivityManager;
import com.veltavo.tianbing.media.floatview.view.FloatLayout;
import com.veltavo.tianbing.media.mvp.ui.activity.AudioPlayActivity;
import com.veltavo.tianbing.media.service.AudioPlayerManager;
import com.veltavo.tianbing.media.service.AudioPlayerService;
import com.veltavo.tianbing.media.service.AudioPlayerServiceFor19;
import com.veltavo.tianbing.media.service.MyFloatMonkService;
import com.veltavo.tianbing.utils.ScreenUtils;

public class FloatWindowManager {
    /**
     * Cached by getWindowManager and cleared by removeFloatWindowManager; hide and show use it
     * without a null check and rely on their catch blocks.
     */
    private static WindowManager mWindowManager;
    /**
     * Null before createFloatWindow and after removeFloatWindowManager.
     */
    private static FloatLayout mFloatLayout;
    /**
     * Built once per creation and reused by show and the close handler; removeFloatWindowManager
     * does not clear it.
     */
    private static WindowManager.LayoutParams wmParams;
    /**
     * Set only after addView succeeds, so a failed creation can be retried; reset by
     * removeFloatWindowManager.
     */
    private static boolean initFlag;
    /**
     * True while the view is meant to be attached to the window manager; hide clears it and show
     * sets it.
     */
    private static boolean mHasShown;

    /**
     * Needs mWindowManager and wmParams already set. With START|TOP gravity, x and y are offsets
     * of the view's top-left corner, placed 83dp from the right edge and 159dp from the bottom.
     * For example, on a 1080x1920 display where dip2px gives 249 and 477, x = 831 and y = 1443.
     */
    private static void initPosition() {
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        wmParams.x = width - ScreenUtils.dip2px(83f);
        wmParams.y = height - ScreenUtils.dip2px(159f);
    }

    public static void createFloatWindow(final Context context) {
        System.out.println("-----createFloatWindow-----");
        // Makes repeated calls no-ops until removeFloatWindowManager resets the flag.
        if (initFlag) {
            return;
        }
        try {
            wmParams = new WindowManager.LayoutParams();
            // Also caches mWindowManager, which initPosition reads below.
            WindowManager wm = getWindowManager(context);
            mFloatLayout = new FloatLayout(context);

            // API 26 and up use the overlay type and API 24–25 the phone type. Below 24 the phone
            // type is used only if the overlay permission is granted; otherwise the toast type is
            // used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                if (Build.VERSION.SDK_INT >= 24) {
                    wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                } else {
                    String packageName = context.getPackageName();
                    boolean isPermission = context.getPackageManager().checkPermission("android.permission.SYSTEM_ALERT_WINDOW", packageName) == PackageManager.PERMISSION_GRANTED;
                    if (isPermission) {
                        wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                    } else {
                        wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                    }
                }

            }
            wmParams.format = 1;
            // Not focusable, so key input keeps going to the window underneath.
            wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            wmParams.gravity = Gravity.START | Gravity.TOP;
            initPosition();
            wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mFloatLayout.setParams(wmParams);
            // Close button: hides the widget and resets its position. If no AudioPlayActivity
            // instance exists and it is not the current activity, it also stops the player service
            // (the variant is chosen by API level) and the float service.
            mFloatLayout.setOnCloseListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                    if (wmParams != null) {
                        // Resets x and y so the next show() re-adds the view at the default corner
                        // rather than where it was left.
                        initPosition();
                    }
                    if (AudioPlayActivity.getInstance() == null && !(SupActivityManager.getInstance().getCurrentActivity() instanceof AudioPlayActivity)) {
                        if (android.os.Build.VERSION.SDK_INT >= 20) {
                            AudioPlayerService.stopService(context);
                        } else {
                            AudioPlayerServiceFor19.stopService(context);
                        }
                        //结束音乐声音
                        FloatActionController.getInstance().stopMonkServer(context, MyFloatMonkService.class);
                    }
                }
            });
            // A tap opens the player for the active audio, or just hides the widget when no audio
            // is active.
            mFloatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AudioPlayerManager.I.getActiveAudio() == null) {
                        hide();
                    } else {

                        AudioPlayActivity.start(context, AudioPlayerManager.I.getActiveAudio());
                    }
                }
            });
            // Both flags are set only after addView returns; if it throws, the catch leaves them
            // false.
            wm.addView(mFloatLayout, wmParams);
            mHasShown = true;
            initFlag = true;
            System.out.println("-----createFloatWindow end-----");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("-----createFloatWindow:" + e.toString());
        }
    }

    /**
     * Removes the view if it is shown and attached; on API levels below 19 it is assumed attached.
     * Any exception is caught, and the state is always reset afterwards, so the next
     * createFloatWindow builds a fresh view.
     */
    public static void removeFloatWindowManager() {
        try {
            boolean isAttachedToWindow = true;
            if (Build.VERSION.SDK_INT >= 19) {
                isAttachedToWindow = mFloatLayout.isAttachedToWindow();
            }
            if (mHasShown && isAttachedToWindow && mWindowManager != null) {
                // 移除悬浮窗口
                mWindowManager.removeView(mFloatLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHasShown = false;
        initFlag = false;
        mFloatLayout = null;
        mWindowManager = null;
    }


    /**
     * Lazily fetches the system window manager and caches it.
     */
    private static WindowManager getWindowManager(Context context) {
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return mWindowManager;
    }

    /**
     * 开始动画
     */
    public static void start(String musicImg) {
        System.out.println("music image:" + musicImg);
        // An empty image address, or a call before creation, does nothing.
        if (TextUtils.isEmpty(musicImg) || mFloatLayout == null) {
            return;
        }
        // The animation plays only while shown, but start() and the cover load run even when
        // hidden, so a hidden widget still gets its state and cover updated.
        if (mHasShown && mFloatLayout != null) {
            mFloatLayout.playAnimation();
        }
        mFloatLayout.start();
        // The default cover drawable is passed for both drawable arguments, and the listener
        // callbacks are empty.
        FrescoImageLoader.loadImageAndMonitor(R.drawable.audio_default_covers,
                R.drawable.audio_default_covers, mFloatLayout.getIvMusicBg(), musicImg, new ImageLoaderListener() {
                    @Override
                    public void loadSuccess() {

                    }

                    @Override
                    public void loadFailure() {

                    }
                });

    }

    /**
     * 停止动画
     */
    public static void stop() {
        // Does nothing while hidden; show() later resyncs the animation from the player state.
        if (mHasShown && mFloatLayout != null) {
            mFloatLayout.stopAnimation();
        }
    }

    /**
     * 设置音乐播放时间
     */
    public static void setProgress(int progress) {
        // Progress updates sent while hidden are dropped.
        if (mHasShown && mFloatLayout != null) {
            mFloatLayout.setProgress(progress);
        }
    }

    /**
     * 隐藏FloatView的view
     */
    public synchronized static void hide() {
        // Synchronized on the class together with show. removeViewImmediate detaches at once, and
        // any exception, such as a call before creation, is caught.
        try {
            if (mHasShown ) {
                mFloatLayout.stopAnimation();
                mWindowManager.removeViewImmediate(mFloatLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even if removal threw.
        mHasShown = false;
    }

    /**
     * 显示FloatView的view
     */
    public synchronized static void show() {
        // Adds the view only if it is not already shown, then matches the animation to
        // AudioPlayerManager.isPlaying().
        try {
            if (!mHasShown) {
                mWindowManager.addView(mFloatLayout, wmParams);
            }
            if (AudioPlayerManager.I.isPlaying()) {
                mFloatLayout.playAnimation();
            } else {
                mFloatLayout.stopAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHasShown = true;
    }
}
