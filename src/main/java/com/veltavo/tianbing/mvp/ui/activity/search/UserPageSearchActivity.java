/*
 * Shows a searchable list of feed items from one user page, whose id arrives as an intent extra.
 * Each search, pull-to-refresh or load-more calls the presenter's getPersonalFeedList with the
 * current keyword and page id. The presenter returns pages through loadPersonalFeedList, which
 * replaces the adapter's rows on refresh and appends them otherwise. Item clicks go through
 * FeedTool with one shared PlaylistParam whose keyword each search updates. Changes made on the
 * story screen come back as events tagged search_personal, and asyncFeed applies them by position
 * to the injected adapter.
 */
package com.veltavo.tianbing.mvp.ui.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.feed.FeedTool;
import com.veltavo.tianbing.app.utils.feed.i.SimpleFeedItemClickListener;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.di.component.DaggerUserPageSearchComponent;
import com.veltavo.tianbing.di.module.UserPageSearchModule;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.contract.UserPageSearchContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FeedSyncEntity;
import com.veltavo.tianbing.mvp.presenter.UserPageSearchPresenter;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.widget.searchView.OnSearchListener;
import com.veltavo.tianbing.widget.searchView.SearchView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

public class UserPageSearchActivity extends BaseMvpActivity<UserPageSearchPresenter> implements UserPageSearchContract.View {

    /**
     * Intent extra key: start stores the user page id under it and initData reads it back.
     */
    public static final String KEY_SWEET_ID = "SWEET_ID";

    /**
     * Set by the generated members injector during setupActivityComponent. The field must not be
     * private because that injector assigns it directly.
     */
    @Inject
    FeedAdapter mAdapter;

    /**
     * 主页搜索框
     */
    private SearchView mSearchView;

    /**
     * 内容控件
     */
    private RecyclerView mRecyclerView;

    /**
     * 刷新控件
     */
    private RefreshLayout mRefreshLayout;

    /**
     * 主页id
     */
    private String mSweetId;

    /**
     * 搜索关键字
     */
    private String mKeyword;

    /**
     * The search callback writes its keyword into this same object instead of replacing it, so the
     * object must exist before the first search.
     */
    private PlaylistParam mPlaylistParam;

    public static void start(Context context, String id) {
        Router.newIntent(context).to(UserPageSearchActivity.class)
                .putString(KEY_SWEET_ID, id)
                .launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserPageSearchComponent
                .builder()
                .appComponent(appComponent)
                .userPageSearchModule(new UserPageSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_page_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra leaves mSweetId null, and that null is passed as it is to every feed
        // request.
        mSweetId = this.getIntent().getStringExtra(KEY_SWEET_ID);

        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableAutoLoadMore(true);
        // Both gestures call getPersonalFeedList with the same keyword and page id. Only the
        // boolean differs, and loadPersonalFeedList later uses it to decide between replacing and
        // appending rows.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> doRefresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> doLoadMore());

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change in scroll state hides the soft keyboard, so dragging the results
                // dismisses the input that initData opened.
                KeyboardUtil.hideKeyboard(getWindow().getDecorView().getRootView());
            }
        });
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));

        mSearchView = findViewById(R.id.search_view);
        mSearchView.setOnSearchListener(new OnSearchListener() {
            @Override
            public void search(String content) {
                // The keyword is kept in mKeyword so later refresh and load-more calls repeat this
                // search. A new search always asks for a refresh, which replaces the current
                // results.
                mKeyword = content;
                mPlaylistParam.keyword = mKeyword;
                mPresenter.getPersonalFeedList(mKeyword, mSweetId, true);
                // Every submitted query, repeats included, is passed to the history store after
                // the request has started.
                GreenDaoManager.getInstance().insertHistory(content);
            }

            @Override
            public void cancel() {
                KeyboardUtil.hideKeyboard(mSearchView.getEditText());
                finish();
            }

            @Override
            public void clear() {
                // Clearing the text reopens the keyboard so focus stays in the search box.
                KeyboardUtil.showKeyboard(mSearchView.getEditText());
            }

            @Override
            public void keyboardClear() {

            }

        });
        // Opens the keyboard at once so the user can type without tapping the box first.
        KeyboardUtil.showKeyboard(mSearchView.getEditText());

        initAdapterListener();
    }

    /**
     * Ignores position and casts the adapter's whole list to ArrayList, so the story screen gets
     * every loaded row. The tapped position is passed to FeedStoryActivity.start separately.
     */
    public ArrayList<FeedEntity.ListsBean> splitFeedData(FeedAdapter adapter, int position) {
        //  返回整个列表，不按位置拆分
        return (ArrayList<FeedEntity.ListsBean>) adapter.getData();
    }

    /**
     * 设置麦块的点击事件监听器
     */
    private void initAdapterListener() {
        // The playlist param is built here, before any search runs; each search sets its keyword.
        mPlaylistParam = PlaylistParam.initFromSearchPersonal(mKeyword, "");
        FeedTool.customizeClickEvent(UserPageSearchActivity.this, UserPageSearchActivity.this, "search", mPlaylistParam, mAdapter, new SimpleFeedItemClickListener() {
            @Override
            public void likeEvent(Activity activity, FeedAdapter adapter, String id, int marked, int type, int position, String sourceType) {
                // Passes the row position to markFeed together with the item id, its marked state
                // and the type.
                mPresenter.markFeed(id, position, marked, type);
            }

            @Override
            public void userPageEvent(Activity activity, String sweetid, FeedEntity.ListsBean.OwnerBean owner) {
            }

            @Override
            public void tagEvent(String tagName, Activity activity) {
            }

            @Override
            public void commentEvent(int position, PlaylistParam playlistParam) {
                // Opens the story screen with the full loaded list, page id, keyword and the
                // presenter's current index. The only difference from detailsEvent is the boolean,
                // true here and false there. The source label search_personal is the same tag that
                // asyncFeed subscribes to.
                FeedStoryActivity.start(UserPageSearchActivity.this,
                        position,
                        splitFeedData(mAdapter, position),
                        true,
                        "search_personal",
                        mSweetId,
                        mKeyword,
                        mPresenter.getIndex(),
                        playlistParam);

            }

            @Override
            public void detailsEvent(int position, PlaylistParam playlistParam) {
                FeedStoryActivity.start(UserPageSearchActivity.this,
                        position,
                        splitFeedData(mAdapter, position),
                        false,
                        "search_personal",
                        mSweetId,
                        mKeyword,
                        mPresenter.getIndex(),
                        playlistParam);

            }
        });
    }

    /**
     * 根据设置返回是否开启护眼模式
     */
    @Override
    protected boolean isOpenEyeModel() {
        // Reads the eye-shield flag from shared preferences each time the base activity asks.
        boolean isEyeMode = SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
        return isEyeMode;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mSearchView was assigned in initData, and its edit text is used here to close the
        // keyboard as the screen is destroyed.
        KeyboardUtil.hideKeyboard(mSearchView.getEditText());
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 刷新
     */
    private void doRefresh() {
        // Repeats the last search from the first page. Before any search, mKeyword is still null.
        mPresenter.getPersonalFeedList(mKeyword, mSweetId, true);
    }

    /**
     * 加载下一页
     */
    private void doLoadMore() {
        mPresenter.getPersonalFeedList(mKeyword, mSweetId, false);
    }

    /**
     * 获取单个用户的麦块列表
     */
    @Override
    public void loadPersonalFeedList(FeedEntity entity, boolean isRefresh) {
        // entity.getData() is dereferenced without a check, so the presenter must pass a populated
        // entity. On refresh the returned list replaces all rows; otherwise it is appended as the
        // next page.
        if (isRefresh) {
            mAdapter.replaceData(entity.getData().getLists());
        } else {
            mAdapter.addData(entity.getData().getLists());
        }
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 同步多个页面的麦块
     */
    @Subscriber(tag = "search_personal")
    public void asyncFeed(FeedSyncEntity entity) {
        //  监听评论，点赞数据变化的事件
        switch (entity.getSyncType()) {
            case 0:
                // Scroll sync moves the list to one row before the reported position; for example,
                // position 5 scrolls to row 4.
                mRecyclerView.scrollToPosition(entity.getPosition() - 1);
                break;
            case 2:
                // Like sync edits the row at the event position in place, and setData then
                // rewrites the same object so that row is rebound.
                FeedEntity.ListsBean.InteractBean interact = mAdapter.getData().get(entity.getPosition()).getInteract();
                // A type of 1 sets marked to 1 and any other type sets 0, while the count always
                // grows by the type value. For example, type 1 on a count of 7 gives marked 1 and
                // count 8.
                int marked = 1 == entity.getType() ? 1 : 0;
                interact.setMarked(marked);
                interact.setFavorite_count(interact.getFavorite_count() + entity.getType());
                mAdapter.setData(entity.getPosition(), mAdapter.getData().get(entity.getPosition()));
                break;
            case 1:
                // Feed sync hands the returned feed entity to the presenter and adopts the
                // sender's index, which commentEvent and detailsEvent later read through getIndex.
                mPresenter.dealFeed(entity.getFeedEntity());
                mPresenter.setIndex(entity.getIndex());
                break;
            case 3:
                // View-count sync copies the new count into the row and rebinds it.
                mAdapter.getData().get(entity.getPosition()).getInteract().setView_count(entity.getViewCount());
                mAdapter.setData(entity.getPosition(), mAdapter.getData().get(entity.getPosition()));
                break;
            case 4:
                // Comment sync copies getCommentType into the row's reply count, then rebinds the
                // row like the other cases.
                mAdapter.getData().get(entity.getPosition()).getInteract().setCmt_reply_count(entity.getCommentType());
                mAdapter.setData(entity.getPosition(), mAdapter.getData().get(entity.getPosition()));
                break;
            default:
                break;
        }
    }

    @Override
    public UserPageSearchActivity getActivity() {
        return this;
    }
}
