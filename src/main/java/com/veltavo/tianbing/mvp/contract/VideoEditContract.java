/*
 * Leaves the Model empty; the View is told whether delete, cut and undo are enabled, the selected
 * time part as a long array, and the loaded thumbnails with a Point.
 */
package com.veltavo.tianbing.mvp.contract;

import android.graphics.Point;

import com.veltavo.tianbing.mvp.presenter.VideoEditPresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.ArrayList;

public interface VideoEditContract {

    interface Model extends IModel {

    }


    interface View extends IView {

        void setDeleteEnable(boolean enable);

        void setCutEnable(boolean enable);

        void setUndoEnable(boolean enable);

        void currentSelectTimePart(long[] current);

        void onVideoInfoLoadComplete(ArrayList<VideoEditPresenter.VideoThumb> thumbs, Point dr);
    }
}
