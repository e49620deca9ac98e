/*
 * Contract for a followed, featured or friends feed in a Fragment: the Model loads feeds, follows
 * or unfollows relations, follows famous users and marks feeds, and the View gets the results,
 * supplies a native express ad helper per int type and exposes its refresh and list handles.
 */
package com.veltavo.tianbing.mvp.contract;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FollowFamousEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : UserFocus-关注/精选/好友
 * </pre>
 */
public interface UserFocusContract {
    interface View extends IView {
        void setEmptyView();

        AdHelperNativeExpress getAdHelper(int type);

        RefreshLayout getRefreshLayout();
        Fragment getFragment();
        RecyclerView getRecyclerView();

        /**
         * Follow and unfollow results come with the list position, so the View can update that one
         * item.
         */
        void followRelation(BaseResponse entity, int position);
        void followFamous(FollowFamousEntity entity);
        void feedOrFollow(boolean isFollow);

        void unFollowRelation(BaseResponse entity, int position);
    }

    interface Model extends IModel {
        Observable<FeedEntity> getFeedList(RequestBody params);

        Observable<BaseResponse> followRelation(RequestBody params);

        Observable<FollowFamousEntity> followFamous(RequestBody params);

        Observable<BaseResponse> markFeed(RequestBody params);

        Observable<BaseResponse> unFollowRelation(RequestBody json);
    }
}
