/*
 * Contract for the sweetness ranking: the Model's getCakeRank takes no parameters and emits a
 * DessertSeedEntity, and the View only shows an empty state.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.DessertSeedEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * <pre>
 *     desc   : SweetnessRank-甜度排行榜
 * </pre>
 */
public interface SweetnessRankContract {
    interface View extends IView {
        void setEmptyView();
    }

    interface Model extends IModel {
        Observable<DessertSeedEntity> getCakeRank();
    }
}
