/*
 * Contract for following a tag from a list screen: the Model follows a tag with a body and a type
 * string, and the View is told the tag id and follow state as strings.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.FollowTagResultEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : TagItemList-分类列表
 * </pre>
 */
public interface TagItemListActivityContract {
    interface View extends IView {
        void tagFollowSuccess(String id, String isFollow);
    }

    interface Model extends IModel {
        Observable<FollowTagResultEntity> followTag(RequestBody params, String type);
    }
}
