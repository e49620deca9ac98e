/*
 * Drives a follow or fans list page. The Model loads the list, follows or unfollows a user and
 * fetches hot recommendations, each from a RequestBody to an Observable. The View gets each follow
 * result together with a list position, plus updated counts and an empty state.
 */
package com.veltavo.tianbing.mvp.contract;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.entity.FollowFamousEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface FocusFansPageContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        //用于适配android.support.v4
        Fragment getFragment();

        RecyclerView getRecyclerView();

        RefreshLayout getRefreshLayout();

        /**
         * The position lets the view update just the affected row once the follow reply arrives.
         */
        void followRelation(BaseResponse baseResponse, int position);

        void unFollowRelation(BaseResponse baseResponse, int position);

        void updateNum(FocusFansEntity.InteractBean interactBean);

        void setEmptyView();
    }

    interface Model extends IModel {

        // 0查我的关注或被关注,1查TA的关注或被关注
        Observable<FocusFansEntity> getFocusOrFansList(RequestBody requestBody, String isTa);

        Observable<BaseResponse> followRelation(RequestBody requestBody);

        Observable<BaseResponse> unFollowRelation(RequestBody requestBody);

        //获取热门推荐的数据 忽略userId，type = 0
        Observable<FollowFamousEntity> followFamous(RequestBody requestBody);


    }
}
