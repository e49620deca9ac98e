package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.app.utils.other.ImageUtils;

/**
 * The next picture is cut on both success and failure, so one failed save never stops the rest of
 * the run.
 */
class DetailsItemFragment$18 implements ImageUtils.SaveImageToGalleryCallBack {

    final DetailsItemFragment fragment;

    DetailsItemFragment$18(DetailsItemFragment this$0) {
        this.fragment = this$0;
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
