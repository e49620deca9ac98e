/*
 * Lets the user search feeds and build an ordered selection for the collection named by the
 * feed_id extra. Search results fill rvSearch, while the current selection fills a two-column,
 * drag-sortable rvSelect that starts from the passed UnionEntity. Adding, removing and reordering
 * go through the presenter, which reports back through getUnion, addUnion and delUnion; these
 * update mFeedData or mData and notify the matching adapter. The two lists are kept in step by
 * feedid: a result is flagged isAdd while the same feedid is in mData. Searching shows rvSearch,
 * and clearing the query shows rvSelect again.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.di.component.DaggerCombinedSugarSearchComponent;
import com.veltavo.tianbing.mvp.contract.CombinedSugarSearchContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.UnionEntity;
import com.veltavo.tianbing.mvp.presenter.CombinedSugarSearchPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.CombinedSugarListAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.veltavo.tianbing.widget.searchView.OnSearchListener;
import com.veltavo.tianbing.widget.searchView.SearchView;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

/**
 * description: 搜索的中添加合集添加内容activity
 */
public class CombinedSugarSearchActivity extends BaseMvpActivity<CombinedSugarSearchPresenter> implements CombinedSugarSearchContract.View {

    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.rv_select)
    RecyclerView rvSelect;

    private HUDTool mAnimHUD;
    private FeedAdapter mFeedAdapter;
    /**
     * mData holds the selection and mFeedData the search results. Both are handed to their
     * adapters when those are built and are later changed in place here, so every change must be
     * followed by a notify call on the owning adapter.
     */
    private ArrayList<FeedEntity.ListsBean> mData, mFeedData;
    private String mFeedid;
    private UnionEntity mUnionEntity;
    private CombinedSugarListAdapter mCombinedSugarListAdapter;
    private TextView mTvDesc;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCombinedSugarSearchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The extra keys must match the ones initData reads back, "feed_id" and "FEED_ENTITY".
     */
    public static void start(Context context, String feedid, UnionEntity unionEntity) {
        Router.newIntent(context)
                .to(CombinedSugarSearchActivity.class)
                .putString("feed_id", feedid)
                .putSerializable("FEED_ENTITY", unionEntity)
                .launch();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_combined_sugar_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // mFeedid can be null if the caller left the extra out; search then never sends a request.
        mFeedid = getIntent().getStringExtra("feed_id");
        mUnionEntity = (UnionEntity) getIntent().getSerializableExtra("FEED_ENTITY");
        mData = new ArrayList<>();
        mFeedData = new ArrayList<>();
        mFeedAdapter = new FeedAdapter(mFeedData);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(mFeedAdapter);
        ((DefaultItemAnimator) rvSearch.getItemAnimator()).setSupportsChangeAnimations(false);
        mFeedAdapter.setCombined(true);
        // The tv_add button toggles a result: if it is already selected it is removed through
        // delUnion, otherwise add() sends the whole new selection. Here i indexes mFeedData.
        mFeedAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.tv_add) {
                if (mPresenter != null) {
                    if (mFeedData.get(i).isAdd()) {
                        if (mPresenter != null)
                            mPresenter.delUnion(mFeedid, mFeedData.get(i).getFeedid());
                    } else
                        add(mFeedData.get(i).getFeedid());
                }
            }
        });
        // Tapping a result opens FeedStoryActivity at that position over the search result list.
        mFeedAdapter.setOnItemClickListener((adapter, view, i) ->
                FeedStoryActivity.start(this, i, mFeedData, false, "single", false));
        rvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtil.hideKeyboard(searchView.getEditText());
                }
            }
        });
        // This must come after mUnionEntity is read, because initSelect seeds mData from it.
        initSelect();
        searchView.setOnSearchListener(new OnSearchListener() {
            @Override
            public void search(String content) {
                // The list views switch even when the query is empty; only the request is skipped.
                rvSearch.setVisibility(View.VISIBLE);
                rvSelect.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(content) && mPresenter != null && !TextUtils.isEmpty(mFeedid))
                    mPresenter.getUnion(mFeedid, content);
            }

            @Override
            public void cancel() {
                finish();
            }

            // clear and keyboardClear act the same way: they hide the results, empty mFeedData and
            // show the selection again.
            @Override
            public void clear() {
                rvSearch.setVisibility(View.GONE);
                rvSelect.setVisibility(View.VISIBLE);
                mFeedData.clear();
                if (mFeedAdapter != null) mFeedAdapter.notifyDataSetChanged();
            }

            @Override
            public void keyboardClear() {
                rvSearch.setVisibility(View.GONE);
                rvSelect.setVisibility(View.VISIBLE);
                mFeedData.clear();
                if (mFeedAdapter != null) mFeedAdapter.notifyDataSetChanged();
            }
        });
        KeyboardUtil.showKeyboard(searchView.getEditText());
    }

    private void initSelect() {
        rvSelect.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtil.hideKeyboard(searchView.getEditText());
                }
            }
        });
        // Caching ten off-screen item views spares rebinding while grid items are dragged and
        // scrolled.
        rvSelect.setItemViewCacheSize(10);
        rvSelect.setLayoutManager(new GridLayoutManager(this, 2));
        mCombinedSugarListAdapter = new CombinedSugarListAdapter(mData, 1);
        rvSelect.setAdapter(mCombinedSugarListAdapter);
        // Dragging is wired through ItemTouchHelper, and only a drag's end is acted on, in
        // onItemDragListener.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mCombinedSugarListAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvSelect);
        mCombinedSugarListAdapter.enableDragItem(itemTouchHelper, R.id.fl_bg, true);
        mCombinedSugarListAdapter.setOnItemDragListener(onItemDragListener);
        mCombinedSugarListAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.iv_remove) {
                del(mData.get(i).getFeedid());
            }
        });
        mCombinedSugarListAdapter.setOnItemClickListener((adapter, view, i) ->
                FeedStoryActivity.start(this, i, mData, false, "single", false));
        // The parent is passed only so the header gets layout params; false keeps the view
        // detached until setHeaderView adds it.
        View view = LayoutInflater.from(this).inflate(R.layout.combined_search_header,
                (ViewGroup) rvSelect.getParent(), false);
        mTvDesc = view.findViewById(R.id.tv_desc);
        mCombinedSugarListAdapter.setHeaderView(view);
        // Whether tv_desc shows is decided once, from the initial selection. Removing items later
        // does not hide it.
        if (mUnionEntity == null || Lists.isEmpty(mUnionEntity.getLists())) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setVisibility(View.VISIBLE);
            mData.addAll(mUnionEntity.getLists());
            mCombinedSugarListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only onItemDragEnd does work: it sends the full order of mData at that moment through
     * dragAdd.
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            dragAdd();
        }
    };

    /**
     * Sends the current selection with the new id appended. For example, with mData ids a and b
     * and feedid c, the string is "a,b,c"; with an empty mData it is just "c".
     */
    private void add(String feedid) {
        StringBuilder result = new StringBuilder();
        if (!Lists.isEmpty(mData)) {
            for (int i = 0; i < mData.size(); i++) {
                result.append(mData.get(i).getFeedid()).append(",");
            }
        }
        result.append(feedid);
        // The new id is passed on separately so the addUnion callback can find which result to
        // flag.
        mPresenter.addUnion(mFeedid, result.toString(), feedid);
    }

    /**
     * The removal request is sent only if the user confirms in the dialog; cancelling does
     * nothing.
     */
    private void del(String feedid) {
        DialogUtils.showAlertDialog(this, "确认移除此内容", "",
                "移除", (dialog, which) -> {
                    if (mPresenter != null)
                        mPresenter.delUnion(mFeedid, feedid);
                }, "取消", ((dialog, which) -> {
                })).show();
    }

    /**
     * Joins the ids in their current order with no trailing comma. For example, ids a, b and c
     * give "a,b,c", and an empty selection sends "".
     */
    private void dragAdd() {
        StringBuilder result = new StringBuilder();
        if (!Lists.isEmpty(mData)) {
            for (int i = 0; i < mData.size(); i++) {
                if (i > 0) {
                    result.append(",");
                }
                result.append(mData.get(i).getFeedid());
            }
        }
        if (mPresenter != null) mPresenter.dargUnion(mFeedid, result.toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen leaves the foreground.
        KeyboardUtil.hideKeyboard(searchView.getEditText());
    }

    @Override
    public void showLoading() {
        // The HUD is created on first use and reused for every later loading call.
        if (mAnimHUD == null) mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(this, 0, true);
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null) mAnimHUD.dismissHUD();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Replaces the results with the response. Each item whose feedid is already in mData is
     * flagged added, so its button shows the selected state. The check is a nested loop over
     * results and selection.
     */
    @Override
    public void getUnion(@NonNull FeedEntity feedEntity) {
        mFeedData.clear();
        // A missing data object or an empty list shows the empty status view instead of results.
        if (feedEntity.getData() == null || Lists.isEmpty(feedEntity.getData().getLists())) {
            setEmptyView();
        } else {
            for (int i = 0; i < feedEntity.getData().getLists().size(); i++) {
                for (int j = 0; j < mData.size(); j++) {
                    if (TextUtils.equals(feedEntity.getData().getLists().get(i).getFeedid(), mData.get(j).getFeedid())) {
                        feedEntity.getData().getLists().get(i).setAdd(true);
                    }
                }
                mFeedData.add(feedEntity.getData().getLists().get(i));
            }
        }
        if (mFeedAdapter != null)
            mFeedAdapter.notifyDataSetChanged();
    }

    /**
     * Only the first result with a matching feedid is flagged and copied into mData. If that id is
     * no longer among the current results, neither list changes.
     */
    @Override
    public void addUnion(String addFeedId) {
        for (int i = 0; i < mFeedData.size(); i++) {
            if (TextUtils.equals(mFeedData.get(i).getFeedid(), addFeedId)) {
                mFeedData.get(i).setAdd(true);
                // The item is appended to mData and mCombinedSugarListAdapter is notified of the
                // insert at its adapter position, which is shifted by one for the header.
                mData.add(mFeedData.get(i));
                mCombinedSugarListAdapter.notifyItemInserted(mData.size());
                mFeedAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Clears the flag on the matching result and drops the matching item from the selection.
     */
    @Override
    public void delUnion(String rem_feedid) {
        if (!Lists.isEmpty(mFeedData)) {
            // 移除搜索结果里边的已选状态
            for (int i = 0; i < mFeedData.size(); i++) {
                if (TextUtils.equals(mFeedData.get(i).getFeedid(), rem_feedid)) {
                    mFeedData.get(i).setAdd(false);
                    mFeedAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        if (!Lists.isEmpty(mData)) {
            // 移除已选
            for (int i = 0; i < mData.size(); i++) {
                if (TextUtils.equals(mData.get(i).getFeedid(), rem_feedid)) {
                    mData.remove(i);
                    // Selection positions are shifted by one for the header. For example, if mData
                    // held 3 items and index 1 is removed, item 2 is reported removed and
                    // positions 2 onward are rebound with a count of 3 - 1 - 1 + 1 = 2 - 1 + 1 = 1
                    // after the removal.
                    mCombinedSugarListAdapter.notifyItemRemoved(i + 1);
                    mCombinedSugarListAdapter.notifyItemRangeChanged(i + 1, mData.size() - i);
                    break;
                }
            }
        }
    }

    /**
     * Shows the empty status over rvSearch through the results adapter.
     */
    private void setEmptyView() {
        EmptyStatusTool.configEmptyStatus(111,
                this,
                rvSearch,
                mFeedAdapter);
    }

    /**
     * Reads the preference on each call, so a change to the eye-shield setting takes effect
     * wherever the base class checks it again.
     */
    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(
                Constants.EYESHIELD_MODE);
    }
}
