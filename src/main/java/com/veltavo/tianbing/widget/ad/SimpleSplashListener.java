/*
 * Implements SplashListener with every callback empty, so a subclass overrides only the splash
 * events it needs, such as onAdDismissed.
 */
package com.veltavo.tianbing.widget.ad;

import com.ifmvo.togetherad.core.listener.SplashListener;

public class SimpleSplashListener implements SplashListener {
    @Override
    public void onAdStartRequest(String codeId) {

    }

    @Override
    public void onAdFailed(String codeId, String s) {

    }

    /**
     * Called apart from onAdFailed, and both are empty here.
     */
    @Override
    public void onAdFailedAll(String codeId) {

    }

    @Override
    public void onAdLoaded(String codeId) {

    }

    @Override
    public void onAdClicked(String codeId) {
    }

    @Override
    public void onAdExposure(String codeId) {
    }

    @Override
    public void onAdDismissed(String codeId) {

    }
}
