// Stand-in for TogetherAd (com.ifmvo.togetherad): native express (feed) ads: the list request fails, so there is never an ad to show.
package com.ifmvo.togetherad.core.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.ifmvo.togetherad.core.custom.express.BaseNativeExpressTemplate;
import com.ifmvo.togetherad.core.listener.NativeExpressListener;

public class AdHelperNativeExpress {
    public static final Companion Companion = new Companion();

    /**
     * All arguments are ignored, whereas TogetherAd requests adCount ads for the alias.
     */
    public AdHelperNativeExpress(Activity activity, String alias, Integer adCount) {
    }

    public void getExpressList(final NativeExpressListener listener) {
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

    /**
     * This is empty because no ad object ever exists here.
     */
    public void destroyAllExpressAd() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Shows a loaded ad object in the container; no ad object exists here, so nothing is added. */
        public void show(Object adObject, ViewGroup container, BaseNativeExpressTemplate template) {
        }
    }
}
