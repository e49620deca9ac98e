/*
 * Contract for followed tags in a Fragment: the Model loads recommended or followed tags and
 * follows a tag, and the View exposes its list, refresh layout and Fragment and is told when a
 * request succeeded.
 */
package com.veltavo.tianbing.mvp.contract;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.FollowTagResultEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : UserFocusTag-关注分类
 * </pre>
 */
public interface UserFocusTagContract {
    interface View extends IView {
        RecyclerView getRecyclerView();
        RefreshLayout getRefreshLayout();
        Fragment getFragment();

        void requestSuccess(boolean isLoadMore);
    }

    interface Model extends IModel {
        Observable<TagRecommendEntity> getTagRecommendList(RequestBody params);
        Observable<TagRecommendEntity> getTagFollowList(RequestBody params);

        /**
         * The second argument is named tagId here, while TagItemListActivityContract names it
         * type.
         */
        Observable<FollowTagResultEntity> followTag(RequestBody params, String tagId);
    }
}
