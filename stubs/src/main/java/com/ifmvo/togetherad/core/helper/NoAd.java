// Stand-in for TogetherAd (com.ifmvo.togetherad): how every request ends: each provider fails, then all have failed.
package com.ifmvo.togetherad.core.helper;

import com.ifmvo.togetherad.core.TogetherAd;

final class NoAd {
    interface Steps {
        void start(String provider);

        void failed(String provider, String msg);

        void failedAll(String msg);
    }

    private NoAd() {
    }

    static void answer(final Steps steps) {
        TogetherAd.post(() -> {
            // With no providers set, only failedAll fires.
            for (String p : TogetherAd.INSTANCE.providers()) {
                steps.start(p);
                steps.failed(p, TogetherAd.NO_AD);
            }
            steps.failedAll(TogetherAd.NO_AD);
        });
    }
}
