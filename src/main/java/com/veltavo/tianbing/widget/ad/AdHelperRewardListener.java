/*
 * Each provider-specific callback drops its string argument and forwards to a no-argument hook.
 * Subclasses override only the hooks they need; the hooks do nothing by default.
 */
package com.veltavo.tianbing.widget.ad;

/**
 * Rewarded-ad listener reduced to three events without the provider: loaded, all providers
 * failed, and closed.
 */
public class AdHelperRewardListener extends SimpleRewardListener {

    public void onAdLoaded() {
    }

    public void onAdFailedAll() {
    }

    public void onAdClose() {
    }

    @Override
    public void onAdLoaded(String providerType) {
        onAdLoaded();
    }

    @Override
    public void onAdFailedAll(String failedMsg) {
        onAdFailedAll();
    }

    @Override
    public void onAdClose(String providerType) {
        onAdClose();
    }
}
