/*
 * Connects a privacy settings view with a model that reads the same user message config type and
 * writes a single unkeyed boolean. The view renders only the PrivacyBean part of the config and
 * shows an empty state on timeout. It receives each write result along with the on or off state
 * that was requested.
 */
package com.veltavo.tianbing.setting.mvp.contract;

import android.app.Activity;

import com.veltavo.tianbing.mvp.entity.NotifySettingConfEntity;
import com.veltavo.tianbing.mvp.entity.SettingSetResultEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PrivacySettingContract {
    interface View extends IView {

        Activity getActivity();

        void timeoutEmptyView();

        void renderUI(NotifySettingConfEntity.PrivacyBean bean);

        void onSettingChanged(SettingSetResultEntity data, boolean isOn);
    }

    interface Model extends IModel {

        Observable<SettingSetResultEntity> onSettingChanged(boolean params);

        Observable<NotifySettingConfEntity> getUserMessageConfig();
    }
}
