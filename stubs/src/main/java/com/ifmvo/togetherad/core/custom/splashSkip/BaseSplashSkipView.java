// Stand-in for TogetherAd (com.ifmvo.togetherad): the skip button over a splash ad.
package com.ifmvo.togetherad.core.custom.splashSkip;

public abstract class BaseSplashSkipView {
}
