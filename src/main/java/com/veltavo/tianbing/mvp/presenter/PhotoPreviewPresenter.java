/*
 * Builds screen-width preview entries from image paths and their pixel sizes, and tracks which
 * entry in a quick adapter is selected. compressing creates one entry per path and hands the whole
 * list to the view in one call. dealAdapterClickable flags a single position. restoreAdapter
 * clears any flag and asks the view to reset its position, but only if something was flagged.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.app.Activity;
import android.graphics.Point;

import com.veltavo.tianbing.mvp.contract.PhotoPreviewContract;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PhotoPreviewPresenter extends BasePresenter<PhotoPreviewContract.Model, PhotoPreviewContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PhotoPreviewPresenter(PhotoPreviewContract.Model model, PhotoPreviewContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void compressing(String[] mResources, ArrayList<Point> widthHeights, Activity activity) {
        ArrayList<PhotoPreviewEntity> list = new ArrayList<>();
        for (int i = 0; i < mResources.length; i++) {
            PhotoPreviewEntity entity = new PhotoPreviewEntity(widthHeights.get(i), mResources[i]);
            // widthHeights must hold at least as many points as mResources, matched by index.
            // Example: a 1000x500 image on a 1080-pixel-wide screen gets height 500*1080/1000 =
            // 540. A stored width of zero or less falls back to a height of 100, which avoids
            // dividing by zero.
            int sw = activity.getResources().getDisplayMetrics().widthPixels;
            // scale the height to the screen width, keeping the aspect ratio
            entity.setH(widthHeights.get(i).x <= 0 ? 100 : widthHeights.get(i).y * sw / widthHeights.get(i).x);
            entity.setW(sw);
            list.add(entity);
        }
        mRootView.providerPath(list);
    }

    /**
     * Sets the flag only on the item at position and clears it on every other item, so a position
     * out of range leaves nothing flagged. The whole list is then redrawn.
     */
    public void dealAdapterClickable(BaseQuickAdapter adapter, int position) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            ((PhotoPreviewEntity) adapter.getData().get(i)).setClick(i == position);
        }
        adapter.notifyDataSetChanged();
    }

    public void restoreAdapter(BaseQuickAdapter adapter) {
        // isRes records whether any item was flagged, so the list is redrawn and the view reset
        // only when a selection existed.
        boolean isRes = false;
        for (PhotoPreviewEntity res : (ArrayList<PhotoPreviewEntity>) adapter.getData()) {
            if (res.isClick()) {
                isRes = true;
                res.setClick(false);
            }
        }
        if (isRes) {
            adapter.notifyDataSetChanged();
            mRootView.resetPosition();
        }
    }
}
