// Stand-in for TogetherAd (com.ifmvo.togetherad): callbacks of a native express (feed) ad request (only the failure ones ever come).
package com.ifmvo.togetherad.core.listener;

import java.util.List;

public interface NativeExpressListener {
    void onAdStartRequest(String providerType);

    void onAdFailed(String providerType, String failedMsg);

    void onAdFailedAll(String failedMsg);

    void onAdLoaded(String providerType, List<?> adList);

    void onAdShow(String providerType, Object adObject);

    void onAdClicked(String providerType, Object adObject);

    void onAdClosed(String providerType, Object adObject);

    void onAdRenderSuccess(String providerType, Object adObject);

    void onAdRenderFail(String providerType, Object adObject);
}
