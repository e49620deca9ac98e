package com.veltavo.tianbing.widget.ad;

import com.ifmvo.togetherad.core.listener.RewardListener;

/**
 * Implements RewardListener with every callback empty, so a subclass overrides only the rewarded
 * video events it handles.
 */
public class SimpleRewardListener implements RewardListener {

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

    @Override
    public void onAdVideoCached(String codeId) {

    }

    @Override
    public void onAdShow(String codeId) {

    }

    @Override
    public void onAdClicked(String codeId) {

    }

    /**
     * Empty here, so verifying a reward does nothing unless a subclass overrides this method.
     */
    @Override
    public void onAdRewardVerify(String codeId) {

    }

    @Override
    public void onAdVideoComplete(String codeId) {

    }

    @Override
    public void onAdClose(String codeId) {

    }

    /**
     * Exposure is a separate hook from onAdShow, and both are empty here.
     */
    @Override
    public void onAdExpose(String codeId) {

    }
}
