/*
 * Pairs an empty Model with a View that is given the PhotoPreviewEntity items to show and can be
 * told to reset its position.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * <pre>
 *     desc   : PhotoPreview-相册预览
 * </pre>
 */
public interface PhotoPreviewContract {
    interface View extends IView {
        void providerPath(List<PhotoPreviewEntity> photos);
        void resetPosition();
    }

    interface Model extends IModel {
    }
}
