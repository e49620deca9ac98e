// Stand-in for TogetherAd (com.ifmvo.togetherad): a splash ad: loading fails, so there is nothing to show.
package com.ifmvo.togetherad.core.helper;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ifmvo.togetherad.core.listener.SplashListener;

public class AdHelperSplashPro {
    private final String alias;

    public AdHelperSplashPro(Activity activity, String alias) {
        // The alias is kept but never read, since no request uses it.
        this.alias = alias;
    }

    public void loadOnly(final SplashListener listener) {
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

    /** False: no ad was loaded. */
    public boolean showAd(FrameLayout container) {
        return false;
    }
}
