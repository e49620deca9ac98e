// Stand-in for TogetherAd (com.ifmvo.togetherad): the ad aggregator's settings; no ad network is reachable, so every request answers "no ad".
package com.ifmvo.togetherad.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class TogetherAd {
    public static final TogetherAd INSTANCE = new TogetherAd();
    /** What every failed request says. */
    public static final String NO_AD = "no ad";

    private final LinkedHashMap<String, Integer> ratio = new LinkedHashMap<>();
    private boolean printLog;
    private CustomImageLoader imageLoader;

    private TogetherAd() {
    }

    public void setPrintLogEnable(boolean enable) {
        // Only stored here; nothing reads this flag.
        printLog = enable;
    }

    /** The providers to ask and their weights. */
    public void setPublicProviderRatio(LinkedHashMap<String, Integer> providerRatio) {
        synchronized (ratio) {
            ratio.clear();
            ratio.putAll(providerRatio);
        }
    }

    public void setCustomImageLoader(CustomImageLoader loader) {
        imageLoader = loader;
    }

    /** The providers a request tries, in order. */
    public List<String> providers() {
        // Weights are ignored here, so every provider is tried in insertion order, whereas
        // TogetherAd picks one by its weight.
        synchronized (ratio) {
            return new ArrayList<>(ratio.keySet());
        }
    }

    /** Answers on the main thread, after the asking call returned. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
