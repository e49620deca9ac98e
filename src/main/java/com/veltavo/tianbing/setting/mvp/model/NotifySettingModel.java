/*
 * Reads and writes the user's message notification settings through SettingService. A write sends
 * one named key with a 0 or 1 value as a JSON body built by GlobalUtils. A read fetches the full
 * config with no parameters. Both return Observables that perform the request only on
 * subscription.
 */
package com.veltavo.tianbing.setting.mvp.model;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.mvp.entity.NotifySettingConfEntity;
import com.veltavo.tianbing.mvp.entity.SettingSetResultEntity;
import com.veltavo.tianbing.mvp.model.api.service.SettingService;
import com.veltavo.tianbing.setting.mvp.contract.NotifySettingContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class NotifySettingModel extends BaseModel implements NotifySettingContract.Model {


    @Inject
    public NotifySettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SettingSetResultEntity> onSettingChanged(boolean isChecked, String key) {
        // Example: isChecked true with key k produces a map with key k and value 1; generateJson
        // turns that map into the request body.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        // The switch state is sent as the integer 1 or 0, not as a JSON boolean.
        map.put("value", isChecked ? 1 : 0);
        RequestBody requestBody = GlobalUtils.generateJson(map);
        return mRepositoryManager.obtainRetrofitService(SettingService.class).editUserMessageConfig(requestBody);

    }

    @Override
    public Observable<NotifySettingConfEntity> getUserMessageConfig() {
        return mRepositoryManager.obtainRetrofitService(SettingService.class)
                .getUserMessageConfig();
    }
}
