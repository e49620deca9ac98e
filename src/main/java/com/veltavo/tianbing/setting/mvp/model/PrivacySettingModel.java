/*
 * Network access for the privacy settings screen: one call reads the user's message configuration
 * and one updates the privacy.show_favorite flag. Both go through the Retrofit SettingService
 * taken from the repository manager and return the Observable for the caller to subscribe to.
 */
package com.veltavo.tianbing.setting.mvp.model;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.mvp.entity.NotifySettingConfEntity;
import com.veltavo.tianbing.mvp.entity.SettingSetResultEntity;
import com.veltavo.tianbing.mvp.model.api.service.SettingService;
import com.veltavo.tianbing.setting.mvp.contract.PrivacySettingContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class PrivacySettingModel extends BaseModel implements PrivacySettingContract.Model {

    @Inject
    public PrivacySettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SettingSetResultEntity> onSettingChanged(boolean isChecked) {
        // The flag is sent as a number under a fixed key, so isChecked false puts value 0 and true
        // puts 1 in the map. GlobalUtils.generateJson then turns the map into the request body.
        HashMap<String, Object> localparams = new HashMap<>();
        localparams.put("key", "privacy.show_favorite");
        localparams.put("value", isChecked ? 1 : 0);
        return mRepositoryManager.obtainRetrofitService(SettingService.class).editUserMessageConfig(GlobalUtils.generateJson(localparams));
    }

    @Override
    public Observable<NotifySettingConfEntity> getUserMessageConfig() {
        return mRepositoryManager.obtainRetrofitService(SettingService.class).getUserMessageConfig();
    }
}
