/*
 * Declares the View and Model roles of the audio history screen in an MVP split. The View gives
 * out its refresh layout, list, host Activity or Fragment and delete icon, and it receives data
 * lists, load errors and history clearing.
 */
package com.veltavo.tianbing.history.mvp.contract;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.veltavo.tianbing.history.mvp.model.entity.AudioHistoryItemEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public interface AudioHistoryContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中

    interface View extends IView {

        RefreshLayout getRefreshLayout();

        RecyclerView getRecyclerView();

        Activity getActivity();

        Fragment getFragment();

        void onDataList(List<AudioHistoryItemEntity> recommendList, boolean refresh);

        void onLoadError(boolean refresh, String msg);

        void onCleanHistory();

        ImageView getDeleteIv();

        void setEmptyView();
    }

    /**
     * Adds nothing beyond IModel, so audio history declares no data calls of its own here.
     */
    interface Model extends IModel {
    }
}
