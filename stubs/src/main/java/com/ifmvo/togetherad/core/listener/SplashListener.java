// Stand-in for TogetherAd (com.ifmvo.togetherad): callbacks of a splash ad request (only the failure ones ever come).
package com.ifmvo.togetherad.core.listener;

public interface SplashListener {
    void onAdStartRequest(String providerType);

    void onAdFailed(String providerType, String failedMsg);

    void onAdFailedAll(String failedMsg);

    void onAdLoaded(String providerType);

    void onAdClicked(String providerType);

    void onAdExposure(String providerType);

    void onAdDismissed(String providerType);
}
