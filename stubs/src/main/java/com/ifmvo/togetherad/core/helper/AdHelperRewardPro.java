// Stand-in for TogetherAd (com.ifmvo.togetherad): rewarded video ads: none come, so no reward is ever verified.
package com.ifmvo.togetherad.core.helper;

import android.app.Activity;

import com.ifmvo.togetherad.core.listener.RewardListener;

public final class AdHelperRewardPro {
    public static final AdHelperRewardPro INSTANCE = new AdHelperRewardPro();

    private AdHelperRewardPro() {
    }

    /**
     * Activity and alias are ignored, and no video loads, so onAdRewardVerify never fires.
     */
    public void show(Activity activity, String alias, final RewardListener listener) {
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
}
