/*
 * Supplies the fragment-scoped parts of the comment screen: the View from the constructor, the
 * contract Model backed by CommentModel, a CommentReplyAdapter over an empty reply list, and a
 * LinearLayoutManager.
 */
package com.veltavo.tianbing.di.module;

import android.support.v7.widget.LinearLayoutManager;

import com.veltavo.tianbing.mvp.contract.CommentContract;
import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.model.CommentModel;
import com.veltavo.tianbing.mvp.ui.adapter.CommentReplyAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class CommentModule {
    private CommentContract.View view;

    /**
     * 构建CommentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CommentModule(CommentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CommentContract.View provideCommentView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    List<CommentReplyEntity.ListsBean> provideCommentReplyList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    CommentReplyAdapter provideCommentReplyAdapter(List<CommentReplyEntity.ListsBean> data) {
        // Passes the view's comment listener into the adapter along with the shared reply list, so
        // the view must be able to return that listener when the adapter is first requested.
        return new CommentReplyAdapter(data, view.getCommentListener());
    }

    @FragmentScope
    @Provides
    LinearLayoutManager provideLinearLayoutManager() {
        // Uses the activity of the view's fragment as the context, so that fragment must be
        // attached when this is first requested.
        return new LinearLayoutManager(view.getFragment().getActivity());
    }

    @FragmentScope
    @Provides
    CommentContract.Model provideCommentModel(CommentModel model) {
        return model;
    }
}
