/*
 * Lists likes. The Model turns a RequestBody into an Observable of FocusFansEntity, the same
 * entity the follow and fans page uses. The View lends its fragment and refresh layout and can
 * show an empty state.
 */
package com.veltavo.tianbing.mvp.contract;

import android.support.v4.app.Fragment;

import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface LikeListContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        //用于适配android.support.v4
        Fragment getFragment();

        RefreshLayout getRefreshLayout();

        void setEmptyView();
    }

    interface Model extends IModel {

        Observable<FocusFansEntity> getLikeList(RequestBody requestBody);

    }
}
