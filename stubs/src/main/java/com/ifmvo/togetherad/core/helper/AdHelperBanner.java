// Stand-in for TogetherAd (com.ifmvo.togetherad): banner ads: none come, the container stays as it is.
package com.ifmvo.togetherad.core.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.ifmvo.togetherad.core.listener.BannerListener;

public final class AdHelperBanner {
    public static final AdHelperBanner INSTANCE = new AdHelperBanner();

    private AdHelperBanner() {
    }

    /**
     * Activity, alias and container are ignored, and the listener only hears each provider fail,
     * then all of them.
     */
    public void show(Activity activity, String alias, ViewGroup container, final BannerListener listener) {
        if (listener == null) {
            return;
        }
        NoAd.answer(new NoAd.Steps() {
            public void start(String p) {
                listener.onAdStartRequest(p);
            }

            public void failed(String p, String msg) {
                listener.onAdFailed(p, msg);
            }

            public void failedAll(String msg) {
                listener.onAdFailedAll(msg);
            }
        });
    }

    public void destroy() {
    }
}
