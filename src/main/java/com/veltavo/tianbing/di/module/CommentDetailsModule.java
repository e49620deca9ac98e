/*
 * Provides the activity-scoped pieces of the comment details screen: the View given to the
 * constructor, the contract Model backed by CommentDetailsModel, and a CommentDetailsAdapter built
 * on a list of ReplyDetailsBean.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.CommentDetailsContract;
import com.veltavo.tianbing.mvp.entity.ReplyDetailsBean;
import com.veltavo.tianbing.mvp.model.CommentDetailsModel;
import com.veltavo.tianbing.mvp.ui.adapter.CommentDetailsAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class CommentDetailsModule {
    private CommentDetailsContract.View view;

    /**
     * 构建CommentDetailsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CommentDetailsModule(CommentDetailsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CommentDetailsContract.View provideCommentDetailsView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ArrayList<ReplyDetailsBean> provideCommentDetailsList() {
        return new ArrayList<>();
    }
    @ActivityScope
    @Provides
    CommentDetailsAdapter provideCommentDetailsAdapter(ArrayList<ReplyDetailsBean> data) {
        return new CommentDetailsAdapter(data);
    }
    @ActivityScope
    @Provides
    CommentDetailsContract.Model provideCommentDetailsModel(CommentDetailsModel model) {
        return model;
    }
}
