/*
 * Shows the feed list for one tag, with a horizontal strip of tag users in a list header, a
 * radio-button content filter and a popover sort menu. The fragment reads the tag id and genre
 * from its arguments. It keeps the current sort key and content filter, and passes both to the
 * presenter on every load, refresh, page append and detail-page launch. Presenter callbacks write
 * results into the feed and user adapters. EventBus subscribers update rows after likes, views,
 * comments or follows change on other pages. initView builds every view and listener before
 * initData starts the first combined load.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.feed.FeedTool;
import com.veltavo.tianbing.app.utils.feed.i.SimpleFeedItemClickListener;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.di.component.DaggerTagItemListComponent;
import com.veltavo.tianbing.di.module.TagItemListModule;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.contract.TagItemListContract;
import com.veltavo.tianbing.mvp.entity.FeedAndUserEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FeedSyncEntity;
import com.veltavo.tianbing.mvp.entity.FocusedPersonEvent;
import com.veltavo.tianbing.mvp.entity.TagUserEntity;
import com.veltavo.tianbing.mvp.entity.UserPageChildTabEntity;
import com.veltavo.tianbing.mvp.presenter.TagItemListPresenter;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.TagItemListActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.TagItemListHorAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.UserPageChildTabAdapter;
import com.veltavo.tianbing.widget.bubbleview.BubbleFrameLayout;
import com.veltavo.tianbing.widget.bubbleview.BubblePopupWindow;
import com.veltavo.tianbing.widget.bubbleview.BubbleStyle;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * View side of TagItemListContract; mPresenter is set by the Dagger component built in
 * setupFragmentComponent, and initData dereferences it.
 */
public class TagItemListFragment extends BaseFragment<TagItemListPresenter> implements TagItemListContract.View {

    /**
     * Bundle keys written by newInstance and read back in initView; both sides must use the same
     * key.
     */
    private static final String KEY_TAG_ID = "tag_id";
    private static final String KEY_TYPE = "type";

    private RecyclerView mRecyclerView;
    private FeedAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mHorRecyclerView;
    private TagItemListHorAdapter mHorAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private String mTagId;
    private int mType;
    private RadioGroup mFilterGroup;
    private RadioButton mAllRb;
    private RadioButton mOneRb;
    private RadioButton mTwoRb;
    private View mHeader;
    private BubblePopupWindow mFilterPopver;
    private ImageView mArrowIv;
    private TextView mArrowTv;
    /**
     * Sort key sent with every feed request: empty for the first popover entry, "favorite" for the
     * second, "time" for the third.
     */
    private String mOrderType;
    /**
     * Content filter sent with every request: empty for "all", otherwise a code chosen from mType
     * and the checked radio button.
     */
    private String mFeedType;
    private UserPageChildTabAdapter mFilterTabAdapter;
    /**
     * Set only by gotoTop when a smooth scroll starts; the scroll listener consumes it once to
     * fire a single auto refresh, and getFeedAndUser clears it.
     */
    private boolean isScrollTop;
    /**
     * Created lazily on the first showLoading and reused afterwards.
     */
    private HUDTool mAnimHUD;

    /**
     * The type argument is later compared with 101 and 201 to pick filter labels and feed type
     * codes; other values leave both unchanged.
     */
    public static TagItemListFragment newInstance(String tagId, int type) {
        TagItemListFragment fragment = new TagItemListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TAG_ID, tagId);
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@android.support.annotation.NonNull AppComponent appComponent) {
        DaggerTagItemListComponent
                .builder()
                .appComponent(appComponent)
                .tagItemListModule(new TagItemListModule(this))
                .build()
                .inject(this);
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments set through newInstance; without them getArguments() is null and this
        // line throws.
        mTagId = getArguments().getString(KEY_TAG_ID);
        mType = getArguments().getInt(KEY_TYPE);
        // Empty strings give the default sort and no content filter, matching the preselected
        // first popover tab and the "all" radio button.
        mOrderType = "";
        mFeedType = "";
        View view = inflater.inflate(R.layout.fragment_tag_item_list, container, false);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mAdapter = new FeedAdapter(new ArrayList<>());
        mAdapter.setShowTime(true);
        // Keeps the header shown together with the empty view, so the filter bar stays reachable
        // when a filter returns no feeds.
        mAdapter.setHeaderFooterEmpty(true, false);
        mHorAdapter = new TagItemListHorAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 回到顶部的滚动接近顶部时，自动刷新
                if (mRecyclerView.computeVerticalScrollOffset() < 40 && isScrollTop) {
                    mRefreshLayout.autoRefresh();
                    isScrollTop = false;
                }
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        ArmsUtils.configRecyclerView(mRecyclerView, mLinearLayoutManager);
        // Load more appends a page using the current filters; pull-to-refresh reloads both users
        // and feeds.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadmore());
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        // The parent is passed only to resolve layout params. Adding the header to the adapter
        // makes the filter bar and user strip scroll with the feeds.
        mHeader = LayoutInflater.from(getContext()).inflate(R.layout.header_tag_item_layout, (ViewGroup)mRecyclerView.getParent(), false);
        mHorRecyclerView = mHeader.findViewById(R.id.horizontal_recycler_view);
        // Stays hidden until a response carries a non-empty user list.
        mHorRecyclerView.setVisibility(View.GONE);
        mHorRecyclerView.setAdapter(mHorAdapter);
        ArmsUtils.configRecyclerView(mHorRecyclerView, new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mFilterGroup = mHeader.findViewById(R.id.filter_group);
        mAllRb = mHeader.findViewById(R.id.filter_all);
        mOneRb = mHeader.findViewById(R.id.filter_one);
        mTwoRb = mHeader.findViewById(R.id.filter_two);
        mArrowTv = mHeader.findViewById(R.id.filter_title_tv);
        mArrowIv = mHeader.findViewById(R.id.filter_arrow_iv);
        mAdapter.addHeaderView(mHeader);
        initFilterPopover();
        dealClick();
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // For mType 101 the two filter buttons get the tractate and cartoon labels, for 201 video
        // and audio; any other type keeps the layout's texts.
        if (null != getActivity()) {
            if (mType == 101) {
                mOneRb.setText(getActivity().getString(R.string.tractate));
                mTwoRb.setText(getActivity().getString(R.string.cartoon));
            } else if (mType == 201) {
                mOneRb.setText(getActivity().getString(R.string.video));
                mTwoRb.setText(getActivity().getString(R.string.audio));
            }
        }
        // isRefresh false makes getFeedAndUser also hand the result to the host activity.
        mPresenter.combindUserAndFeed(mTagId, mType, mOrderType, mFeedType, false);
    }

    private void dealClick() {
        mHorAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TagUserEntity.ListsBean item = (TagUserEntity.ListsBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.action_button:
                    // Passes the row's current relation and position so that onFocusResult can
                    // update that same row when the presenter reports back.
                    mPresenter.doFocusAction(item.getRelation(), item.getSweetid(), position);
                    break;
                case R.id.avator_iv:
                case R.id.name_tv:
                    UserPageContentActivity.start(getActivity(), item.getSweetid(), TagUserEntity.switchFeedEntityOwner(item));
                    break;
                default:
                    break;
            }
        });
        mHorAdapter.setOnItemClickListener((adapter, view, position) -> {
            TagUserEntity.ListsBean item = (TagUserEntity.ListsBean) adapter.getItem(position);
            UserPageContentActivity.start(getActivity(), item.getSweetid(), TagUserEntity.switchFeedEntityOwner(item));
        });
        // Feed row clicks go through FeedTool with source "feed_tag" and a tag-based playlist; the
        // overridden hooks handle likes, comments and details.
        FeedTool.customizeClickEvent(this, getActivity(), "feed_tag", PlaylistParam.initWithTagId(mTagId), mAdapter, new SimpleFeedItemClickListener() {
            @Override
            public void likeEvent(Activity act, FeedAdapter adapter, String feedId, int marked, int type, int position, String source) {
                // The presenter reports the outcome through onLikeCountChanged with the same
                // position.
                mPresenter.markFeed(feedId, marked, position);
            }

            @Override
            public void commentEvent(int position, PlaylistParam playlistParam) {
                // Passes the loaded list, the presenter's page index and both filters so the story
                // page can keep paging the same query. "tag_polymer" is the tag asyncFeed
                // subscribes to. The only difference from detailsEvent is the fourth argument,
                // true here.
                FeedStoryActivity.tagStart(getActivity(), position, (ArrayList<FeedEntity.ListsBean>) mAdapter.getData(), true, "tag_polymer",
                        mPresenter.getIndex(), mTagId, mType, playlistParam, mOrderType, mFeedType);
            }

            @Override
            public void detailsEvent(int position, PlaylistParam playlistParam) {
                FeedStoryActivity.tagStart(getActivity(), position, (ArrayList<FeedEntity.ListsBean>) mAdapter.getData(), false, "tag_polymer",
                        mPresenter.getIndex(), mTagId, mType, playlistParam, mOrderType, mFeedType);
            }
        });
        // Bolds the checked button, recomputes mFeedType, then clears the users and feeds and
        // reloads both. Example: mType 201 with the second button gives "202"; with 101 it gives
        // "301". If mType is neither value, mFeedType keeps its previous value.
        mFilterGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.filter_all:
                    mAllRb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mOneRb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTwoRb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mFeedType = "";
                    break;
                case R.id.filter_one:
                    mAllRb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mOneRb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTwoRb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    if (mType == 101) {
                        mFeedType = "101";
                    } else if (mType == 201) {
                        mFeedType = "203";
                    }
                    break;
                case R.id.filter_two:
                    mAllRb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mOneRb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTwoRb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    if (mType == 101) {
                        mFeedType = "301";
                    } else if (mType == 201) {
                        mFeedType = "202";
                    }
                    break;
                default:
                    break;
            }
            // Users are cleared too because refresh reloads them through combindUserAndFeed.
            clear(true);
            refresh();
        });

        mHeader.findViewById(R.id.filter_layout).setOnClickListener(v -> dealFilterPopDialog(v));
    }

    private void initFilterPopover() {
        View popoverView = LayoutInflater.from(getActivity()).inflate(R.layout.user_page_popover_layout, null);
        BubbleFrameLayout contentView = popoverView.findViewById(R.id.popover_content_view);
        RecyclerView mPopoverRecyclerview = popoverView.findViewById(R.id.popover_recyclerview);
        mFilterPopver = new BubblePopupWindow(popoverView, contentView);

        // The first entry starts selected, matching the empty mOrderType set in initView.
        UserPageChildTabEntity[] tabArray = new UserPageChildTabEntity[3];
        tabArray[0] = new UserPageChildTabEntity(getString(R.string.tag_filter_recommend), true);
        tabArray[1] = new UserPageChildTabEntity(getString(R.string.tag_filter_hot));
        tabArray[2] = new UserPageChildTabEntity(getString(R.string.tag_filter_new));
        mFilterTabAdapter = new UserPageChildTabAdapter(Arrays.asList(tabArray));
        mPopoverRecyclerview.setAdapter(mFilterTabAdapter);
        ArmsUtils.configRecyclerView(mPopoverRecyclerview, new LinearLayoutManager(getActivity()));
        // Marks only the tapped entry as selected and copies its text to the header title.
        // Example: tapping position 1 sets mOrderType to "favorite". Then it reloads the feeds
        // only, keeping the user strip through clear(false).
        mFilterTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<UserPageChildTabEntity> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                UserPageChildTabEntity tabEntity = list.get(i);
                tabEntity.setSelected(position == i);
            }
            adapter.notifyDataSetChanged();
            mArrowTv.setText(list.get(position).getTabStr());
            switch (position) {
                case 0:
                    mOrderType = "";
                    break;
                case 1:
                    mOrderType = "favorite";
                    break;
                case 2:
                    mOrderType = "time";
                    break;
                default:
                    break;
            }
            if (null != mPresenter) {
                clear(false);
                // Passes true where loadmore passes false, with the new sort key and the unchanged
                // content filter.
                mPresenter.getFeedList(mTagId, mType, true, mOrderType, mFeedType);
            }
            mFilterPopver.dismiss();
        });
        // Resets the arrow icon whenever the popover closes, whichever way it was closed.
        mFilterPopver.setDismissListener(() -> {
            if (null != mArrowIv) {
                mArrowIv.setSelected(false);
            }
        });
    }

    private void dealFilterPopDialog(View filterLayout) {
        if (null == filterLayout) {
            return;
        }
        // Shows only while the activity window has focus and the popover is not already open; the
        // arrow points up at the filter bar, shifted by -10 dp.
        if (null != getActivity() && getActivity().hasWindowFocus()) {
            if (!mFilterPopver.isShowing()) {
                mFilterPopver.showArrowTo(filterLayout, BubbleStyle.ArrowDirection.Up, ArmsUtils.dip2px(getActivity(), -10));
                mArrowIv.setSelected(true);
            }
        }
    }

    /**
     * Ignores events for another tag id or genre. Positions index mAdapter.getData(), which
     * excludes the header. syncType 0 scrolls to a row. Type 1 merges a feed entity and page index
     * returned from the story page. Types 2 to 4 patch one row's like, view or comment counters
     * and rebind it.
     */
    @Subscriber(tag = "tag_polymer")
    public void asyncFeed(FeedSyncEntity feedSyncEntity) {
        if (!TextUtils.equals(feedSyncEntity.getSweetId(), mTagId) || feedSyncEntity.getFeedGenre() != mType) {
            return;
        }
        switch (feedSyncEntity.getSyncType()) {
            case 0:
                mRecyclerView.scrollToPosition(feedSyncEntity.getPosition());
                break;
            case 1:
                mPresenter.dealFeed(feedSyncEntity.getFeedEntity());
                mPresenter.setIndex(feedSyncEntity.getIndex());
                break;
            case 2:
                FeedEntity.ListsBean.InteractBean interactBean = mAdapter.getData().get(feedSyncEntity.getPosition()).getInteract();
                // Type 1 marks the row and any other type unmarks it; the type is then added to
                // the count. Example: type 1 on 10 likes gives 11, marked.
                interactBean.setMarked(1 == feedSyncEntity.getType() ? 1 : 0);
                interactBean.setFavorite_count(interactBean.getFavorite_count() + feedSyncEntity.getType());
                mAdapter.setData(feedSyncEntity.getPosition(), mAdapter.getData().get(feedSyncEntity.getPosition()));
                break;
            case 3:
                mAdapter.getData().get(feedSyncEntity.getPosition()).getInteract().setView_count(feedSyncEntity.getViewCount());
                mAdapter.setData(feedSyncEntity.getPosition(), mAdapter.getData().get(feedSyncEntity.getPosition()));
                break;
            case 4:
                // The comment count is replaced by the event's value, not incremented.
                mAdapter.getData().get(feedSyncEntity.getPosition()).getInteract().setCmt_reply_count(feedSyncEntity.getCommentType());
                mAdapter.setData(feedSyncEntity.getPosition(), mAdapter.getData().get(feedSyncEntity.getPosition()));
                break;
            default:
                break;
        }
    }

    private void refresh() {
        if (null != mPresenter) {
            // isRefresh true reloads users and feeds without forwarding the result to the host
            // activity again.
            mPresenter.combindUserAndFeed(mTagId, mType, mOrderType, mFeedType, true);
        }
    }

    private void loadmore() {
        if (null != mPresenter) {
            mPresenter.getFeedList(mTagId, mType, false, mOrderType, mFeedType);
        }
    }

    /**
     * Resets the lists before a reload, and clears and hides the user strip only when asked. The
     * empty view is hidden here; getFeed shows it again if the new first page is empty.
     */
    private void clear(boolean isClearUser) {
        if (isClearUser) {
            mHorRecyclerView.setVisibility(View.GONE);
            mHorAdapter.replaceData(new ArrayList<>());
        }
        mAdapter.replaceData(new ArrayList<>());
        if (null != mAdapter.getEmptyView()) {
            mAdapter.getEmptyView().setVisibility(View.GONE);
        }
    }

    @Subscriber(tag = "person_page_focused")
    public void onFocused(FocusedPersonEvent focusedPersonEvent) {
        dealFocusedEvent(focusedPersonEvent);
    }

    @Subscriber(tag = "details_page_focused")
    public void onDetailsFocused(FocusedPersonEvent focusedPersonEvent) {
        dealFocusedEvent(focusedPersonEvent);
    }

    /**
     * Linear search by sweet id. Only the first match is updated, and nothing happens if that user
     * is not in the strip.
     */
    private void dealFocusedEvent(FocusedPersonEvent focusedPersonEvent) {
        List<TagUserEntity.ListsBean> dataList = mHorAdapter.getData();
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.equals(dataList.get(i).getSweetid(), focusedPersonEvent.getSweetId())) {
                onFocusResult(focusedPersonEvent.getRelation(), i);
                break;
            }
        }
    }


    @Override
    public void getFeedAndUser(FeedAndUserEntity feedAndUserEntity, boolean isRefresh) {
        isScrollTop = false;
        if (null != feedAndUserEntity) {
            if (Kits.Empty.check(feedAndUserEntity.getTagUserEntity().getLists())) {
                mHorRecyclerView.setVisibility(View.GONE);
            } else {
                mHorAdapter.replaceData(feedAndUserEntity.getTagUserEntity().getLists());
                mHorRecyclerView.setVisibility(View.VISIBLE);
            }
            mAdapter.replaceData(feedAndUserEntity.getFeedEntity().getLists());
        }
        if (!isRefresh) {
            ((TagItemListActivity)getActivity()).getFeedAndUser(feedAndUserEntity, mType);
        }
    }

    @Override
    public void getFeed(FeedEntity feedEntity, boolean isFirst) {
        if (isFirst) {
            mAdapter.replaceData(feedEntity.getLists());
            mHorRecyclerView.setVisibility(mHorAdapter.getData().size() == 0? View.GONE : View.VISIBLE);
            if (null != mAdapter.getEmptyView()) {
                mAdapter.getEmptyView().setVisibility(mAdapter.getData().size() == 0? View.VISIBLE:View.GONE);
            }
        } else {
            mAdapter.addData(feedEntity.getLists());
        }
    }

    @Override
    public void onLikeCountChanged(int type, int position) {
        FeedEntity.ListsBean item = mAdapter.getData().get(position);
        FeedEntity.ListsBean.InteractBean interactBean = item.getInteract();
        interactBean.setFavorite_count(interactBean.getFavorite_count() + (type == 0? 1 : -1));
        interactBean.setMarked(type == 0? 1 : 0);
        mAdapter.setDataPayloads(position, item,"11");
    }

    @Override
    public void onFocusResult(String relation, int position) {
        TagUserEntity.ListsBean item = mHorAdapter.getData().get(position);
        item.setRelation(relation);
        mHorAdapter.setDataPayloads(position, item, "11");
    }

    @Override
    public void showMessage(@android.support.annotation.NonNull String message) {

    }

    @Override
    public void launchActivity(@android.support.annotation.NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public FeedAdapter getFeedAdapter() {
        return mAdapter;
    }

    @Override
    public void setEmptyView() {
        EmptyStatusTool.configEmptyStatus(112, getActivity(), mRecyclerView, mAdapter, true);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * If the list is already at the top, it refreshes at once. Otherwise it sets isScrollTop and
     * smooth-scrolls, and the scroll listener starts the refresh near the top.
     */
    public void gotoTop() {
        if (Kits.Empty.check(mRecyclerView)) {
            return;
        }
        if (0 == mRecyclerView.computeVerticalScrollOffset()) {
            mRefreshLayout.autoRefresh();
        } else {
            isScrollTop = true;
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void showLoading() {
        if (null == mAnimHUD) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        if (null != mAnimHUD) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public TagItemListFragment getFragment() {
        return this;
    }
}
