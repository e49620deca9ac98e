/*
 * Searches users: the Model returns an Observable of UserSearchEntity for a request body, and
 * loadUserSearchData hands each result to the View together with a clear flag.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.UserSearchEntity;
import com.veltavo.tianbing.mvp.ui.fragment.UserSearchFragment;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface UserSearchContract {
  
    public interface View extends IView {
        RecyclerView getRecyclerView();
        
        UserSearchFragment getFragment();
        
        RefreshLayout getRefreshLayout();

        void loadUserSearchData(UserSearchEntity info, boolean clear);
        
        /**
         * Exposes a plain Activity alongside the concrete UserSearchFragment type.
         */
        Activity getActivity();
    }

    public interface Model extends IModel {
        
        Observable<UserSearchEntity> getUserSearchEntity(RequestBody postData);
    }
}
