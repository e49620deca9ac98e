/*
 * Process-wide singleton that performs application start-up and tracks foreground/background
 * state. onCreate stores the application context in GlobalContext, then configures push/share
 * debug modes, EventBus, Fresco, the RxJava error handler, the crash handler, image preview,
 * preferences, downloads, the process lifecycle observer and refresh-layout defaults.
 * onCreateMainProcess adds Bugly and screen setup as a separate step. The foreground/background
 * callbacks only write GlobalContext's flag, which isBackground reads back; low-memory,
 * lock-screen and screen on/off hooks do nothing here.
 */
package com.veltavo.tianbing.component.app;

import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.support.v4.content.ContextCompat;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.service.ApplicationObserver;
import com.veltavo.tianbing.app.utils.other.CrashHandler;
import com.veltavo.tianbing.chat.utils.SharePreferenceManager;
import com.veltavo.tianbing.media.service.DownloaderManager;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.ui.activity.image.TestImageLoader;
import com.veltavo.tianbing.utils.ScreenUtils;
import com.veltavo.tianbing.widget.ClassicsFooter;
import com.veltavo.tianbing.widget.ClassicsHeader;
import com.veltavo.tianbing.widget.editor.SupSpanTools;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.stetho.Stetho;
import com.meituan.android.walle.WalleChannelReader;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class GlobalAppProxy implements IAppProxy {

    /**
     * Monitor object guarding the lazy creation in getInstance.
     */
    private static final byte[] INSTANCE_LOCK = new byte[0];

    private static GlobalAppProxy mInstance;

    /**
     * Double-checked creation. The outer check skips locking once the instance exists, and the
     * inner check stops two racing threads from each building one.
     */
    public static GlobalAppProxy getInstance() {
        if (mInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (mInstance == null) {
                    mInstance = new GlobalAppProxy();
                }
            }
        }
        return mInstance;
    }

    /**
     * Private so getInstance is the only way to obtain an instance.
     */
    private GlobalAppProxy() {

    }

    @Override
    public void onCreate(final Context context) {
        // GlobalContext keeps the application context rather than the one passed in, so the stored
        // reference is not tied to a shorter-lived component.
        GlobalContext.setContext(context);
        JShareInterface.setDebugMode(GlobalContext.isDebug);
        JPushInterface.setDebugMode(GlobalContext.isDebug);
        // The same UserManager instance is unregistered in onTerminate.
        EventBus.getDefault().register(UserManager.getInstance());
        initFresco(context);
        //禁用超时
        fixTimeout();
        SupSpanTools.init();
        //RxJava2.x如果在subscribe()不指定对错误的处理，一旦发生异常就会导致程序崩溃
        RxJavaPlugins.setErrorHandler(e -> {
            if (GlobalContext.isDebug) {
                e.printStackTrace();
            }
        });
        if (GlobalContext.isDebug) {
            Stetho.initializeWithDefaults(context);
        }

        CrashHandler.getInstance().init(context);
        //初始化图片加载器
        ZoomMediaLoader.getInstance().init(new TestImageLoader(context));
        SharePreferenceManager.init(context);
        initDownload(context);
        ApplicationObserver applicationObserver = new ApplicationObserver();
        //监听app前后台
        ProcessLifecycleOwner.get().getLifecycle().addObserver(applicationObserver);
        initRefreshLayout();
    }

    @Override
    public void onCreateMainProcess(final Context context) {
        // Runs apart from onCreate, so Bugly and ScreenUtils are set up only when the caller
        // invokes this hook.
        initBugly(context);
        ScreenUtils.init(context);
    }

    @Override
    public void onTerminate(final Context context) {
        EventBus.getDefault().unregister(UserManager.getInstance());
    }

    @Override
    public boolean isBackground() {
        return GlobalContext.isBackground();
    }

    @Override
    public void onEnterForeground() {
        // Foreground and background transitions only flip the GlobalContext flag that isBackground
        // returns.
        GlobalContext.setBackground(false);
    }

    @Override
    public void onEnterBackground() {
        GlobalContext.setBackground(true);
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public boolean isLockScreen() {
        // Always false: this proxy does not track the lock screen.
        return false;
    }

    @Override
    public void onScreenOff() {
    }

    @Override
    public void onScreenOn() {
    }

    private void initDownload(Context context) {
        DownloaderManager.I.init(context);
    }

    /**
     * 初始化智能刷新控件
     */
    private void initRefreshLayout() {
        // The initializer runs for every SmartRefreshLayout: transparent colours, content
        // interaction disabled while refreshing or loading, fixed header/footer heights, and no
        // over-scroll.
        SmartRefreshLayout.setDefaultRefreshInitializer(((context, layout) -> {
            layout.setPrimaryColorsId(android.R.color.transparent, android.R.color.transparent);
            //设置内容不跟随偏移
            layout.setDisableContentWhenRefresh(true);
            layout.setDisableContentWhenLoading(true);
            //设置头部高度
            layout.setHeaderHeight(44);
            layout.setFooterHeight(43);
            layout.setEnableOverScrollBounce(false);
            layout.setEnableOverScrollDrag(false);
        }));
        // The creators run once per layout, so each layout gets its own header and footer
        // instance.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(((context, layout) -> {
            ClassicsHeader header = new ClassicsHeader(context);
            header.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            return header;
        }));
        //Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator(((context, layout) -> {
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setAccentColorId(R.color.material_grey_500);
            footer.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            return footer;
        }));
    }

    /**
     * 初始化Bugly
     *
     * @param context
     */
    private void initBugly(Context context) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // On a crash, Bugly receives an extra map holding the X5 WebView crash message plus a
        // fixed byte payload.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                map.put("x5crashInfo", WebView.getCrashExtraMessage(context));
                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                try {
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    // If encoding fails, no extra bytes are attached.
                    return null;
                }
            }
        });
        //调试时，将第三个参数改为true
        CrashReport.initCrashReport(context.getApplicationContext(), Constants.BUGLY_APPID, false, strategy);
        CrashReport.setAppVersion(context.getApplicationContext(), GlobalContext.getVersionName());
        // The channel is read from the installed APK via Walle, so crash reports are grouped by
        // distribution channel.
        String channel = WalleChannelReader.getChannel(context.getApplicationContext());
        CrashReport.setAppChannel(context.getApplicationContext(), channel);
        LoginInfoEntity loginInfoEntity = UserManager.getInstance().getLoginResult();
        // A user who is not logged in is reported with an empty user id.
        CrashReport.setUserId(context.getApplicationContext(), loginInfoEntity == null ? "" : loginInfoEntity.getSweetid());
    }

    /**
     * 禁用调试时的调用HandleTimeoutError方法Bug
     */
    private void fixTimeout() {
        // Uses reflection to fetch the static FinalizerWatchdogDaemon INSTANCE and call the stop
        // method declared on its superclass. Any Throwable, such as a missing class or blocked
        // reflective access, is printed and startup carries on.
        try {
            Class<?> clz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Method method = clz.getSuperclass().getDeclaredMethod("stop");
            method.setAccessible(true);
            Field field = clz.getDeclaredField("INSTANCE");
            field.setAccessible(true);
            // The field is static, so no receiver is passed.
            Object object = field.get(null);
            method.invoke(object);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化Fresco
     *
     * @param context
     */
    private void initFresco(Context context) {
        // Fresco is initialized early in onCreate, before most of the other setup. Verbose logging
        // is enabled only in debug builds.
        Fresco.initialize(context);
        if (GlobalContext.isDebug) {
            FLog.setMinimumLoggingLevel(FLog.VERBOSE);
        }
    }
}
