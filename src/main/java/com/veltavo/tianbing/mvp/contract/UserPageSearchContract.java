/*
 * Lets a View search feed items: the Model fetches a FeedEntity page or marks a feed, each as an
 * Observable, and the View shows results through its RecyclerView and RefreshLayout.
 */
package com.veltavo.tianbing.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.activity.search.UserPageSearchActivity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface UserPageSearchContract {
  
    public interface View extends IView {
        RecyclerView getRecyclerView();
        
        /**
         * Returns the concrete UserPageSearchActivity rather than a generic Activity, which ties
         * this View to that class.
         */
        UserPageSearchActivity getActivity();
        
        RefreshLayout getRefreshLayout();

        void loadPersonalFeedList(FeedEntity list, boolean clear);
    }

    public interface Model extends IModel {
        Observable<FeedEntity> getPersonalFeedList(RequestBody postData);

        Observable<BaseResponse> markFeed(RequestBody postData);//动态标记
        
    }
}
