/*
 * Callback for gallery saves that keeps DetailsItemFragment's picture-by-picture run going: each
 * save, whatever its outcome, hands control back to the fragment for the next picture.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.app.utils.other.ImageUtils;

/**
 * The next picture is cut on both success and failure, so one failed save never stops the rest of
 * the run.
 */
class DetailsItemFragmentPictureSaveCallBack implements ImageUtils.SaveImageToGalleryCallBack {

    /**
     * The fragment whose run is continued, held for as long as the callback lives.
     */
    final DetailsItemFragment fragment;

    DetailsItemFragmentPictureSaveCallBack(DetailsItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String localId) {
        fragment.cutNextPicture();
    }

    @Override
    public void onFailed() {
        fragment.cutNextPicture();
    }
}
