// Stand-in for TogetherAd CSJ (com.ifmvo.togetherad.csj): the Pangle provider the app extends, and its splash settings.
package com.ifmvo.togetherad.csj.provider;

import com.ifmvo.togetherad.core.custom.splashSkip.BaseSplashSkipView;

public class CsjProvider {
    public static final class Splash {
        public static final Splash INSTANCE = new Splash();

        /**
         * These are only stored, whereas the CSJ provider passes them to its splash requests.
         */
        private int maxFetchDelay;
        private int imageWidth;
        private int imageHeight;
        private BaseSplashSkipView skipView;

        private Splash() {
        }

        public void setMaxFetchDelay(int millis) {
            maxFetchDelay = millis;
        }

        public void setImageAcceptedSize(int width, int height) {
            imageWidth = width;
            imageHeight = height;
        }

        public void setCustomSkipView(BaseSplashSkipView view) {
            skipView = view;
        }
    }
}
