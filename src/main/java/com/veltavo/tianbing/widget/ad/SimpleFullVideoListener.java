/*
 * Implements FullVideoListener with every callback empty, so a subclass overrides only the
 * full-screen video events it handles. Request, load, show, click and close get no default
 * behavior.
 */
package com.veltavo.tianbing.widget.ad;

import com.ifmvo.togetherad.core.listener.FullVideoListener;

public class SimpleFullVideoListener implements FullVideoListener {
    @Override
    public void onAdStartRequest(String codeId) {

    }

    @Override
    public void onAdFailed(String codeId, String s) {

    }

    @Override
    public void onAdFailedAll(String codeId) {

    }

    @Override
    public void onAdLoaded(String codeId) {

    }

    /**
     * The cached and complete hooks are empty too, so nothing reacts to playback unless
     * overridden.
     */
    @Override
    public void onAdVideoComplete(String codeId) {

    }

    @Override
    public void onAdVideoCached(String codeId) {

    }

    @Override
    public void onAdShow(String codeId) {

    }

    @Override
    public void onAdClicked(String codeId) {

    }

    @Override
    public void onAdClose(String codeId) {

    }


}
