// Stand-in for TogetherAd (com.ifmvo.togetherad): callbacks of a rewarded video ad request (only the failure ones ever come).
package com.ifmvo.togetherad.core.listener;

public interface RewardListener {
    void onAdStartRequest(String providerType);

    void onAdFailed(String providerType, String failedMsg);

    void onAdFailedAll(String failedMsg);

    void onAdLoaded(String providerType);

    void onAdVideoCached(String providerType);

    void onAdShow(String providerType);

    void onAdClicked(String providerType);

    void onAdRewardVerify(String providerType);

    void onAdVideoComplete(String providerType);

    void onAdClose(String providerType);

    void onAdExpose(String providerType);
}
