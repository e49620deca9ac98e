// Stand-in for TogetherAd CSJ (com.ifmvo.togetherad.csj): registers the Pangle provider; with no ad network its requests fail.
package com.ifmvo.togetherad.csj;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class TogetherAdCsj {
    public static final TogetherAdCsj INSTANCE = new TogetherAdCsj();

    private final Map<String, String> idMap = new HashMap<>();

    private TogetherAdCsj() {
    }

    /**
     * This is empty, unlike TogetherAd CSJ, which starts the Pangle SDK.
     */
    public void init(Application context, String providerType, String appId, String appName, String providerClassPath) {
    }

    /** Maps the app's ad aliases to Pangle slot ids. */
    public void setIdMapCsj(Map<String, String> map) {
        idMap.clear();
        idMap.putAll(map);
    }
}
