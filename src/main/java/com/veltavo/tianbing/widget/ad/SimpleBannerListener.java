/*
 * Implements BannerListener with every callback left empty, so callers can subclass it and
 * override only the events they need.
 */
package com.veltavo.tianbing.widget.ad;

import com.ifmvo.togetherad.core.listener.BannerListener;

public class SimpleBannerListener implements BannerListener {

    @Override
    public void onAdStartRequest(String codeId) {

    }

    @Override
    public void onAdFailed(String codeId, String s) {

    }

    /**
     * onAdFailed and onAdFailedAll are separate hooks, so a subclass that wants both must override
     * each.
     */
    @Override
    public void onAdFailedAll(String codeId) {

    }

    @Override
    public void onAdLoaded(String codeId) {

    }

    @Override
    public void onAdExpose(String codeId) {

    }

    @Override
    public void onAdClose(String codeId) {

    }

    @Override
    public void onAdClicked(String codeId) {

    }
}
