/*
 * Contract for a side menu listing friends: the Model fetches a UserIndexListEntity, while the
 * View takes a plain list of UserIndexEntity and has a separate empty view for a timeout.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : SwipeMenu-侧滑菜单
 * </pre>
 */
public interface SwipeMenuContract {
    interface View extends IView {
        void provideFriendList(List<UserIndexEntity> list);
        void timeoutEmptyView();
    }

    interface Model extends IModel {
        Observable<UserIndexListEntity> friendList(RequestBody params);
    }
}
