/*
 * Implements NativeExpressListener with every callback empty, so a subclass overrides only the
 * express ad events it needs. Most show, click, close and render hooks pass the ad object as
 * source.
 */
package com.veltavo.tianbing.widget.ad;

import com.ifmvo.togetherad.core.listener.NativeExpressListener;

import java.util.List;

public class SimpleNativeExpressListener implements NativeExpressListener {
    @Override
    public void onAdStartRequest(String codeId) {

    }

    @Override
    public void onAdFailed(String codeId, String s) {

    }

    @Override
    public void onAdFailedAll(String codeId) {

    }

    /**
     * Receives the loaded ads as a list of unspecified element type, ignored here.
     */
    @Override
    public void onAdLoaded(String codeId, List<?> list) {

    }

    @Override
    public void onAdShow(String codeId, Object source) {

    }

    @Override
    public void onAdClicked(String codeId, Object source) {

    }

    @Override
    public void onAdClosed(String codeId, Object source) {

    }

    /**
     * The render outcome is reported apart from loading, so a subclass overriding onAdLoaded alone
     * never sees render failures.
     */
    @Override
    public void onAdRenderSuccess(String codeId, Object source) {

    }

    @Override
    public void onAdRenderFail(String codeId, Object source) {

    }
}
