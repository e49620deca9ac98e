/*
 * Sets up the TogetherAd library with a single CSJ provider and puts one check in front of every
 * ad request. init registers the provider, the alias-to-slot id map, the provider ratio and a
 * Glide image loader, so it has to run before any show or create call. Each show or create method
 * first calls isDisableAd. That check hides ads during a 30-minute free window stored in
 * SharedPref, or when the current user (or the cached info of the logged-in user) holds a valid
 * VIP.
 */
package com.veltavo.tianbing.app.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.media.utils.GsonUtil;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.utils.ContextUtils;
import com.veltavo.tianbing.widget.ad.AdProviderType;
import com.veltavo.tianbing.widget.ad.SupCsjProvider;
import com.bumptech.glide.Glide;
import com.ifmvo.togetherad.core.TogetherAd;
import com.ifmvo.togetherad.core.custom.express.BaseNativeExpressTemplate;
import com.ifmvo.togetherad.core.helper.AdHelperBanner;
import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress;
import com.ifmvo.togetherad.core.helper.AdHelperSplashPro;
import com.ifmvo.togetherad.core.listener.BannerListener;
import com.ifmvo.togetherad.csj.TogetherAdCsj;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TogetherAdTask {

    /**
     * SharedPref key that holds the millisecond timestamp at which the current ad-free window
     * started.
     */
    private static final String START_FREE_TIME = "START_FREE_TIME";
    /**
     * Length of the ad-free window: 1000 × 60 × 30 = 1,800,000 ms, which is 30 minutes.
     */
    private static final long FREE_TIME = 1000 * 60 * 30;

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static final class TogetherHolder {
        private static final TogetherAdTask INSTANCE = new TogetherAdTask();
    }

    public static TogetherAdTask getInstance() {
        return TogetherHolder.INSTANCE;
    }

    /**
     * Registers everything TogetherAd needs. The keys put into idMap are the aliasId strings that
     * callers later pass to showBanner, createNativeExpress and createSplashPro.
     */
    public void init(Application application) {
        // setProvider
        TogetherAdCsj.INSTANCE.init(application, AdProviderType.CSJ.getType(), "YOUR_CSJ_APP_ID", application.getString(R.string.app_name), SupCsjProvider.class.getName());

        // setIdMap
        Map<String, String> idMap = new HashMap<>();
        // 启动页ID
        idMap.put("ad_splash", "YOUR_CSJ_SPLASH_ID");
        // 首页甜饼卡广告位
        idMap.put("ad_feed_sweet_cookie", "YOUR_CSJ_FEED_SWEET_COOKIE_ID");
        // 首页碎饼卡广告位
        idMap.put("ad_feed_chip_cookie", "YOUR_CSJ_FEED_CHIP_COOKIE_ID");
        // 详情页甜饼卡底部广告位
        idMap.put("ad_detail_sweet_cookies_bottom", "YOUR_CSJ_DETAIL_SWEET_COOKIES_BOTTOM_ID");
        // 详情页甜饼卡中间广告位
        idMap.put("ad_detail_sweet_cookies_center", "YOUR_CSJ_DETAIL_SWEET_COOKIES_CENTER_ID");
        // 详情页碎饼卡中间广告位
        idMap.put("ad_detail_chip_cookies_center", "YOUR_CSJ_DETAIL_CHIP_COOKIES_CENTER_ID");
        // 激励视频
        idMap.put("ad_stimulate", "YOUR_CSJ_STIMULATE_ID");
        TogetherAdCsj.INSTANCE.setIdMapCsj(idMap);

        // setRatio
        LinkedHashMap<String, Integer> ratio = new LinkedHashMap<>();
        // CSJ is the only entry in the ratio map, with weight 1, so every request goes to CSJ.
        ratio.put(AdProviderType.CSJ.getType(), 1);
        TogetherAd.INSTANCE.setPublicProviderRatio(ratio);

        TogetherAd.INSTANCE.setPrintLogEnable(false);

        // 自定义图片加载
        TogetherAd.INSTANCE.setCustomImageLoader((context, imageView, url) -> {
            // Ad creative images are loaded through Glide, with the library's context argument
            // cast to an Android Context.
            Glide.with((Context) context).load(url).into(imageView);
        });
    }

    /**
     * Returns true when ads should be hidden. The free window is checked first. Otherwise the live
     * user info decides, and only when it lacks a sweetid does the method fall back to the login
     * result and the user info stored for that sweetid, parsed with Gson. Any missing piece on
     * that path yields false, so ads are shown.
     */
    public boolean isDisableAd() {
        if (isFreeTime()) {
            return true;
        }
        UserInfoEntity authUser = UserManager.getInstance().getUserInfo();
        if (authUser != null && !TextUtils.isEmpty(authUser.getSweetid())) {
            // A user who has a sweetid but no VIP object counts as non-VIP, so ads are shown.
            return authUser.getVip() != null && authUser.getVip().isValidVip();
        } else {
            LoginInfoEntity login = UserManager.getInstance().getLoginResult();
            if (login != null && !TextUtils.isEmpty(login.getSweetid())) {
                String info = UserManager.obtainUserInfo(login.getSweetid());
                if (!TextUtils.isEmpty(info)) {
                    UserInfoEntity entity = GsonUtil.GsonToBean(info, UserInfoEntity.class);
                    if (entity != null && entity.getVip() != null) {
                        return entity.getVip().isValidVip();
                    }
                }
            }
        }
        return false;
    }

    /**
     * The banner is drawn straight into container. When ads are disabled nothing is drawn, and
     * this method never calls listener.
     */
    public void showBanner(Activity activity, String aliasId, ViewGroup container, BannerListener listener) {
        if (isDisableAd()) return;
        AdHelperBanner.INSTANCE.show(activity, aliasId, container, listener);
    }

    public void showNativeExpress(Object object, ViewGroup container, BaseNativeExpressTemplate template) {
        if (isDisableAd()) return;
        AdHelperNativeExpress.Companion.show(object, container, template);
    }

    /**
     * Returns null when ads are disabled or adCount is zero or negative, so callers must check for
     * null.
     */
    public AdHelperNativeExpress createNativeExpress(Activity activity, String aliasId, Integer adCount) {
        if (isDisableAd()) return null;
        if(adCount > 0) {
            // Caps the request at three ads; for example, a request for 5 builds a helper for 3.
            adCount = Math.min(adCount, 3);
            return new AdHelperNativeExpress(activity, aliasId, adCount);
        }
        return null;
    }

    public AdHelperSplashPro createSplashPro(Activity activity, String aliasId) {
        if (isDisableAd()) return null;
        return new AdHelperSplashPro(activity, aliasId);
    }

    /**
     * Starts the ad-free window at currentTime; isFreeTime measures elapsed time from this stored
     * value.
     */
    public void free30Minutes(long currentTime) {
        SharedPref.getInstance(ContextUtils.getContext()).putLong(START_FREE_TIME, currentTime);
    }

    private long getStartFreeTime() {
        return SharedPref.getInstance(ContextUtils.getContext()).getLong(START_FREE_TIME, 0);
    }

    /**
     * True while no more than FREE_TIME ms have passed since the stored start. When nothing is
     * stored, the default of 0 makes the difference far larger than 1,800,000, so the result is
     * false. Example: start 5,000,000 and now 6,800,000 gives exactly 1,800,000, which still
     * counts as free; one millisecond later it does not.
     */
    private boolean isFreeTime() {
        return System.currentTimeMillis() - getStartFreeTime() <= FREE_TIME;
    }
}
