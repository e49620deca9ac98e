/*
 * Connects a notification settings view with a model that reads the whole user message config and
 * writes one boolean setting per call, named by a string key. The view renders only the NoticeBean
 * part of that config and shows an empty state when loading times out. It also receives each write
 * result together with the key it belongs to.
 */
package com.veltavo.tianbing.setting.mvp.contract;

import android.app.Activity;

import com.veltavo.tianbing.mvp.entity.NotifySettingConfEntity;
import com.veltavo.tianbing.mvp.entity.SettingSetResultEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface NotifySettingContract {
    interface View extends IView {

        Activity getActivity();

        void timeoutEmptyView();

        void renderUI(NotifySettingConfEntity.NoticeBean bean);

        void onSettingChanged(SettingSetResultEntity data, String key);
    }

    interface Model extends IModel {

        Observable<SettingSetResultEntity> onSettingChanged(boolean params, String key);

        Observable<NotifySettingConfEntity> getUserMessageConfig();
    }
}
