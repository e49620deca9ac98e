// Stand-in for TogetherAd (com.ifmvo.togetherad): a ready-made splash skip button.
package com.ifmvo.togetherad.core.custom.splashSkip;

public class SplashSkipViewSimple2 extends BaseSplashSkipView {
}
