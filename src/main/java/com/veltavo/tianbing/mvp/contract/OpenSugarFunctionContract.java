/*
 * Runs the reward application flow. The Model fetches the apply requirements and posts the
 * application, each from a RequestBody to an Observable. The View shows the requirements and is
 * told when the application succeeds.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.SugarRequirementEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface OpenSugarFunctionContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setApplyRequirement(SugarRequirementEntity entity);

        void applyRewardSuccess();

    }

    interface Model extends IModel {
        //申请条件
        Observable<SugarRequirementEntity> applyRequirement(RequestBody requestBody);

        //申请打赏
        Observable<BaseResponse> applyReward(RequestBody requestBody);

    }
}
