// Stand-in for TogetherAd (com.ifmvo.togetherad): callbacks of a banner ad request (only the failure ones ever come).
package com.ifmvo.togetherad.core.listener;

public interface BannerListener {
    void onAdStartRequest(String providerType);

    void onAdFailed(String providerType, String failedMsg);

    void onAdFailedAll(String failedMsg);

    void onAdLoaded(String providerType);

    void onAdExpose(String providerType);

    void onAdClose(String providerType);

    void onAdClicked(String providerType);
}
