/*
 * Connects the main settings screen with a model that logs out, posts a marks configuration and
 * reads the user message config. The view is typed as the concrete SettingActivity rather than a
 * plain Activity. configMarks returns a raw ResponseBody, so its caller must parse that body
 * before handing a MarksEntity to the view's getMarks.
 */
package com.veltavo.tianbing.setting.mvp.contract;

import com.veltavo.tianbing.mvp.entity.MarksEntity;
import com.veltavo.tianbing.mvp.entity.NotifySettingConfEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.setting.mvp.ui.activity.SettingActivity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface SettingContract {
    interface View extends IView {
        SettingActivity getActivity();

        void getMarks(MarksEntity marksEntity);

        void refreshCacheSize();
    }

    interface Model extends IModel {
        Observable<BaseResponse> doLogout();

        Observable<ResponseBody> configMarks(RequestBody params);

        Observable<NotifySettingConfEntity> getUserMessageConfig();
    }
}
