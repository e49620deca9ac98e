/*
 * Splits a paged user-list screen into a view and a model. The model turns request bodies into
 * RxJava Observables that fetch a page of users or delete a user. The view receives each loaded
 * page with a load-more flag and a deletion callback, and exposes its RecyclerView and
 * SmartRefreshLayout so other code can drive the list and the refresh state.
 */
package com.veltavo.tianbing.setting.mvp.contract;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.UserListsEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface BanInteractContract {
    interface View extends IView {

        Activity getActivity();

        /**
         * The boolean separates a follow-up page from a first or refreshed load, so the view can
         * choose how to merge the entity.
         */
        void loadUserList(UserListsEntity entity, boolean isLoadMore);

        void delUser();

        RecyclerView getRecyclerView();

        SmartRefreshLayout getRefreshLayout();
    }

    interface Model extends IModel {

        Observable<UserListsEntity> getUserList(RequestBody params);

        Observable<BaseResponse> delUser(RequestBody params);
    }
}
