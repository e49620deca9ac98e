/*
 * Returns a VisitorEntity from the Model for a request body, while the View receives a list of
 * VisitorEntity.ListsBean entries rather than the whole entity.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.VisitorEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface VisitContract {
  
    public interface View extends IView {

        void provideVisitor(List<VisitorEntity.ListsBean> datas);
    }

    public interface Model extends IModel {
        
        Observable<VisitorEntity> getVisitorList(RequestBody postData);
    }
}
