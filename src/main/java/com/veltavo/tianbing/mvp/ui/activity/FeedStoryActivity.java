/*
 * Runs a full-screen pager of feed items, one detail page each. The static start overloads first
 * put the item list into the shared FeedStoryTool holder and then pass every other setting as
 * intent extras. initData reads the list back from that holder, so the holder has to be filled
 * before launch. It also reads the extras, loads the injected adapter and places the pager on the
 * start page. When a page is selected, its position is posted to other screens over EventBus, the
 * item is reported as viewed once, and more items are requested near the end. Results come back
 * through getFeedList. Bus events, activity results and touches go to the DetailsItemFragment on
 * the current page.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.DuplicateTool;
import com.veltavo.tianbing.app.utils.other.FeedStoryTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.di.component.DaggerFeedStoryComponent;
import com.veltavo.tianbing.di.module.FeedStoryModule;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.contract.FeedStoryContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FeedSyncEntity;
import com.veltavo.tianbing.mvp.entity.FocusedPersonEvent;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.presenter.FeedStoryPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.DetailsViewPagerAdapter;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsItemFragment;
import com.veltavo.tianbing.widget.ExViewPager;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 类    称：播放页
 */
public class FeedStoryActivity extends BaseMvpActivity<FeedStoryPresenter> implements FeedStoryContract.View {
    /**
     * Intent extra keys. Each start overload writes only some of them. initData reads all of them
     * back, so absent ones fall back to null, false, 0 or the stated default.
     */
    private static final String KEY_LIST = "list";
    private static final String KEY_INDEX_DIALOG = "index2dialog";
    private static final String KEY_START_COUNT = "start_count";
    //标签小世界id
    private static final String KEY_TAG_FEED_TYPE = "tag_feed_type";
    private static final String KEY_FEED_TYPE = "feed_type";
    private static final String KEY_FEED_GENRE = "feed_genre";
    //标签关键字
    private static final String KEY_TAG_KEYWORD = "tag_keyword";
    private static final String KEY_ORDER_TYPE = "order_type";
    private static final String KEY_SWEETID = "sweetid";
    private static final String KEY_KEYWORD = "keyword";
    private static final String KEY_ADDITION_FEEDID = "addition_feedid";
    private static final String KEY_INDEX = "index";
    private static final String KEY_PLAYLIST_PARAM = "playlist_param";
    private static final String KEY_COMMENT = "comment";
    private static final String KEY_ADDITION_COMMENT_ID = "addition_commentid";
    private static final String KEY_COMBINED = "combined";
    private static final String KEY_ADDITION_REPLY_ID = "addition_replyid";
    private static final String KEY_LIKE = "like";
    private static final String KEY_PREFERENCES = "preferences";
    private static final String KEY_NEW_LOCAITON = "new_location";
    private static final String KEY_EARN = "earn";
    private static final String KEY_COMMENT_ID = "comment_id";

    /**
     * Paging threshold in onPageSelected. Example: with 10 pages, selecting position 7 requests
     * more because 7 >= 10 - 3. Selecting position 6 does not. With fewer than 3 pages, any
     * selection requests more.
     */
    private static final int PRELOAD_COUNT = 3;

    @BindView(R.id.view_pager)
    ExViewPager mViewPager;
    @Inject
    DetailsViewPagerAdapter mAdapter;
    @BindView(R.id.guide_view)
    View mGuideView;
    @BindView(R.id.btn)
    Button mGuideBtn;

    /**
     * Index of the page last selected. The sync events and the forwarding handlers use it to reach
     * the current item and fragment.
     */
    private int mCurrentPosition;
    /**
     * Starts true and can only be cleared, through setFirstLazyLoad. It can never be set true
     * again.
     */
    private boolean isFirstLazyLoad = true;
    /**
     * Starts false and can only be set, through setAlreadyLoad. Other code reads it through
     * getAlreadyLoad.
     */
    private boolean isAlreadyLoad;
    public boolean bottomAdShow = true;

    private PlaylistParam mPlaylistParam;
    private ArrayList<FeedEntity.ListsBean> mData;
    private ArrayList<String> mPreferecnes;
    private ArrayList<String> mTagKeyword;
    private String mFeedType;
    private String mSweetid;
    private String mKeyWord;
    private String mTagFeedType;
    private String mOrderType;
    private String mAdditionFeedId;
    private String mAdditionCommentId;
    private String mAdditionReplyId;
    private String mCommentId;
    private int mIndex;
    private int mStartIndex;
    private int mFeedGenre;
    private boolean isComment;
    private boolean isCombined;
    private boolean mNewLocation;
    private boolean mIsLike;
    private boolean isEarn;

    /**
     * Null when the activity was opened by an overload that does not put the playlist extra.
     */
    public PlaylistParam getPlaylistParam() {
        return mPlaylistParam;
    }

    /**
     * Replaces whatever the shared holder held with data. setValue returns the start count, which
     * initData uses as the first page. The trailing int is stored as the feed genre.
     */
    public static void start(Context context, int startIndex, ArrayList<FeedEntity.ListsBean> data,
                                boolean indexToDialog, String type, String sweetId, String keyword, int index,
                                PlaylistParam playlistParam, String orderType, int extra) {
        FeedStoryTool.clearData();//清除原有的数据
        int startCount;
        startCount = FeedStoryTool.setValue(data, startIndex);//添加新的数据，并且定位在startIndex
        Router.newIntent(context)
                .to(FeedStoryActivity.class)
                .putBoolean(KEY_INDEX_DIALOG, indexToDialog)
                .putInt(KEY_START_COUNT, startCount)
                .putString(KEY_FEED_TYPE, type)
                .putString(KEY_SWEETID, sweetId)
                .putString(KEY_KEYWORD, keyword)
                .putInt(KEY_INDEX, index)
                .putSerializable(KEY_PLAYLIST_PARAM, playlistParam)
                .putString(KEY_ORDER_TYPE, orderType)
                .putInt(KEY_FEED_GENRE, extra)
                .launch();
    }

    /**
     * Delegates with empty sweet id, keyword and order type, so requests from this screen carry no
     * such filters.
     */
    public static void focusStart(Context context, int startIndex, ArrayList<FeedEntity.ListsBean> data,
                             boolean indexToDialog, String type, int index,
                             PlaylistParam playlistParam, int extra) {
        start(context, startIndex, data, indexToDialog, type, "", "", index, playlistParam, "",extra);
    }

    /**
     * Same extras as the overload above except the genre, which initData then reads as 0.
     */
    public static void start(Context context, int startIndex, ArrayList<FeedEntity.ListsBean> data,
                             boolean indexToDialog, String type, String sweetId, String keyword, int index,
                             PlaylistParam playlistParam, String orderType) {

        FeedStoryTool.clearData();
        int startCount = FeedStoryTool.setValue(data, startIndex);

        Router.newIntent(context)
                .to(FeedStoryActivity.class)
                .putBoolean(KEY_INDEX_DIALOG, indexToDialog)
                .putInt(KEY_START_COUNT, startCount)
                .putString(KEY_FEED_TYPE, type)
                .putString(KEY_SWEETID, sweetId)
                .putString(KEY_KEYWORD, keyword)
                .putInt(KEY_INDEX, index)
                .putSerializable(KEY_PLAYLIST_PARAM, playlistParam)
                .putString(KEY_ORDER_TYPE, orderType)
                .launch();
    }

    /**
     * Delegates with an empty order type.
     */
    public static void start(Context context, int startIndex, ArrayList<FeedEntity.ListsBean> data,
                             boolean indexToDialog, String type, String sweetId, String keyword, int index,
                             PlaylistParam playlistParam) {

        start(context, startIndex, data, indexToDialog, type, sweetId, keyword, index, playlistParam, "");
    }

    /**
     * Puts no playlist or order-type extras, so those read back as null. The index is fixed at 0,
     * and the newLocation flag is handed on to the adapter.
     */
    public static void start(Context context, int startIndex, ArrayList<FeedEntity.ListsBean> data,
                             boolean indexToDialog, String type, boolean newLocation) {
        FeedStoryTool.clearData();//清除原有的数据
        int startCount;
        startCount = FeedStoryTool.setValue(data, startIndex);//添加新的数据，并且定位在startIndex
        Router.newIntent(context)
                .to(FeedStoryActivity.class)
                .putBoolean(KEY_INDEX_DIALOG, indexToDialog)
                .putInt(KEY_START_COUNT, startCount)
                .putString(KEY_FEED_TYPE, type)
                .putString(KEY_SWEETID, "")
                .putString(KEY_KEYWORD, "")
                .putInt(KEY_INDEX, 0)
                .putBoolean(KEY_NEW_LOCAITON, newLocation)
                .launch();
    }


    /**
     * The String type is the feed-type tag, while the int feedType goes under the genre key. The
     * preference and tag-keyword lists are later passed to every requestFeed call.
     */
    public static void start(Context context, int startIndex, ArrayList<FeedEntity.ListsBean> data,
                             boolean indexToDialog, String type, int index, int feedType,
                             PlaylistParam playlistParam, String orderType, ArrayList<String> preferecnes,
                             ArrayList<String> tagKeyword) {
        FeedStoryTool.clearData();

        int startCount = FeedStoryTool.setValue(data, startIndex);

        Router.newIntent(context)
                .to(FeedStoryActivity.class)
                .putBoolean(KEY_INDEX_DIALOG, indexToDialog)
                .putInt(KEY_START_COUNT, startCount)
                .putString(KEY_FEED_TYPE, type)
                .putString(KEY_SWEETID, "")
                .putString(KEY_KEYWORD, "")
                .putInt(KEY_INDEX, index)
                .putInt(KEY_FEED_GENRE, feedType)
                .putSerializable(KEY_PLAYLIST_PARAM, playlistParam)
                .putString(KEY_ORDER_TYPE, orderType)
                .putSerializable(KEY_PREFERENCES, preferecnes)
                .putSerializable(KEY_TAG_KEYWORD, tagKeyword)
                .launch();
    }


    /**
     * The tag id travels under the sweet-id key. Paging requests and every sync event therefore
     * carry it as mSweetid.
     */
    public static void tagStart(Context context, int startIndex, ArrayList<FeedEntity.ListsBean> data,
                                boolean indexToDialog, String type, int index, String tagid,int feedGenre,
                                PlaylistParam playlistParam, String orderType, String tagFeedType) {
        FeedStoryTool.clearData();

        int startCount = FeedStoryTool.setValue(data, startIndex);

        Router.newIntent(context)
                .to(FeedStoryActivity.class)
                .putBoolean(KEY_INDEX_DIALOG, indexToDialog)
                .putInt(KEY_START_COUNT, startCount)
                .putString(KEY_FEED_TYPE, type)                     //feedType
                .putString(KEY_SWEETID, tagid)                         //标签id
                .putString(KEY_KEYWORD, "")
                .putInt(KEY_INDEX, index)
                .putInt(KEY_FEED_GENRE, feedGenre)
                .putSerializable(KEY_PLAYLIST_PARAM, playlistParam)
                .putString(KEY_ORDER_TYPE, orderType)
                .putString(KEY_TAG_FEED_TYPE, tagFeedType)
                .launch();
    }


    /**
     * addCount is passed on as the start index.
     */
    public static void start(Context context, int addCount, ArrayList<FeedEntity.ListsBean> data,
                             boolean indexToDialog, String type, int index, PlaylistParam playlistParam) {

        start(context, addCount, data, indexToDialog, type, "", "", index, playlistParam);
    }

    /**
     * 个人主页跳转
     *
     * @param context            context
     * @param data               影片列表
     * @param type               Feed类型
     * @param additionCommentId  定位的评论
     * @param additionReplayId   定位的回复
     * @param commentId          评论的id（可能为回复id）
     * @param isLike             是否为点赞
     */
    public static void start(Context context, ArrayList<FeedEntity.ListsBean> data, String type, String additionCommentId, String additionReplayId,
			String commentId, boolean isLike) {
        // Comment mode is on. The start count is fixed at 0 and setValue's return is ignored, so
        // the pager opens on the first item.
        FeedStoryTool.clearData();
        FeedStoryTool.setValue(data, 0);
        Router.newIntent(context)
                .to(FeedStoryActivity.class)
                .putBoolean(KEY_INDEX_DIALOG, false)
                .putInt(KEY_START_COUNT, 0)
                .putString(KEY_FEED_TYPE, type)
                .putString(KEY_SWEETID, "")
                .putString(KEY_KEYWORD, "")
                .putInt(KEY_INDEX, 0)
                .putBoolean(KEY_COMMENT, true)
                .putString(KEY_ADDITION_COMMENT_ID, additionCommentId)
                .putString(KEY_ADDITION_REPLY_ID, additionReplayId)
                .putBoolean(KEY_LIKE, isLike)
                .putString(KEY_COMMENT_ID, commentId)
                .launch();
    }

    /**
     * 点赞消息页跳转
     * @param context
     * @param data
     * @param type
     * @param isEarn
     * @param isCombined
     * @param addition_feedid
     */
    public static void start(Context context, ArrayList<FeedEntity.ListsBean> data, String type, boolean isEarn, boolean isCombined, String addition_feedid) {

        // Also opens on the first item, with comment mode and like mode off. It passes the earn
        // and combined flags and the feed id for the adapter to use.
        FeedStoryTool.clearData();

        FeedStoryTool.setValue(data, 0);

        Router.newIntent(context)
                .to(FeedStoryActivity.class)
                .putBoolean(KEY_INDEX_DIALOG, false)
                .putInt(KEY_START_COUNT, 0)
                .putString(KEY_FEED_TYPE, type)
                .putString(KEY_SWEETID, "")
                .putString(KEY_KEYWORD, "")
                .putInt(KEY_INDEX, 0)
                .putBoolean(KEY_COMMENT, false)
                .putBoolean(KEY_LIKE, false)
                .putBoolean(KEY_EARN, isEarn)
                .putBoolean(KEY_COMBINED, isCombined)
                .putString(KEY_ADDITION_FEEDID, addition_feedid)
                .launch();
    }


    /**
     * Builds the Dagger graph with a module bound to this view and injects mPresenter and
     * mAdapter. initData dereferences both, so injection has to happen before it.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFeedStoryComponent
                .builder()
                .appComponent(appComponent)
                .feedStoryModule(new FeedStoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_feed_story;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        boolean indexToDialog = getIntent().getBooleanExtra(KEY_INDEX_DIALOG, false);
        // The list comes from the shared holder, not the intent. A launch that skipped a start
        // overload gets whatever the holder still holds.
        mData = FeedStoryTool.getValue();
        // Falls back to 1 when the extra is absent.
        mStartIndex = getIntent().getIntExtra(KEY_START_COUNT, 1);
        mFeedType = getIntent().getStringExtra(KEY_FEED_TYPE);
        mSweetid = getIntent().getStringExtra(KEY_SWEETID);
        mKeyWord = getIntent().getStringExtra(KEY_KEYWORD);
        mAdditionFeedId = getIntent().getStringExtra(KEY_ADDITION_FEEDID);
        mIndex = getIntent().getIntExtra(KEY_INDEX, 0);
        isComment = getIntent().getBooleanExtra(KEY_COMMENT, false);
        isCombined = getIntent().getBooleanExtra(KEY_COMBINED, false);
        mNewLocation = getIntent().getBooleanExtra(KEY_NEW_LOCAITON, false);
        mAdditionCommentId = getIntent().getStringExtra(KEY_ADDITION_COMMENT_ID);
        mAdditionReplyId = getIntent().getStringExtra(KEY_ADDITION_REPLY_ID);
        mIsLike = getIntent().getBooleanExtra(KEY_LIKE, false);
        isEarn = getIntent().getBooleanExtra(KEY_EARN, false);
        mCommentId = getIntent().getStringExtra(KEY_COMMENT_ID);
        mFeedGenre = getIntent().getIntExtra(KEY_FEED_GENRE, 0);
        mOrderType = getIntent().getStringExtra(KEY_ORDER_TYPE);
        mTagFeedType = getIntent().getStringExtra(KEY_TAG_FEED_TYPE);
        try {
            mPlaylistParam = (PlaylistParam) getIntent().getSerializableExtra(
                    KEY_PLAYLIST_PARAM);
            // A missing extra yields null. The catch covers a failed cast of the Serializable
            // playlist parameter.
            mPreferecnes = getIntent().getStringArrayListExtra(KEY_PREFERENCES);
            mTagKeyword = getIntent().getStringArrayListExtra(KEY_TAG_KEYWORD);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The presenter keeps this index. getFeedList later reads it back for the sync event it
        // posts.
        mPresenter.setIndex(mIndex);
        mViewPager.setAdapter(mAdapter);
        // Loads the first list together with every positioning and comment flag the caller passed.
        // Paging results use the shorter notifyData form.
        mAdapter.notifyData(mData, indexToDialog, mStartIndex, true, isComment, mNewLocation, mAdditionCommentId,
                mAdditionReplyId, mIsLike, mCommentId, isEarn, isCombined,mAdditionFeedId);

        // A start of 0 needs a direct viewFeed call. ViewPager fires onPageSelected only when the
        // item changes, so setCurrentItem(0) on a pager already at 0 stays silent.
        mCurrentPosition = mStartIndex;
        if (mStartIndex == 0) {
            viewFeed(0);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                // 同步列表页的位置
                dealLocation(position + FeedStoryTool.matchCount(position));
                viewFeed(position);
                // The request repeats on every qualifying selection. The presenter's reply is
                // handled in getFeedList.
                if (mAdapter.getCount() < PRELOAD_COUNT || position >= mAdapter.getCount() - PRELOAD_COUNT) {
                    mPresenter.requestFeed(
                            mFeedType,
                            mSweetid,
                            mKeyWord,
                            mFeedGenre,
                            mOrderType,
                            mPreferecnes,
                            mTagKeyword,
                            mTagFeedType
                    );
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Tells the current fragment whether the pager is moving. State 0 is idle and gets
                // code -101. Dragging or settling gets -100.
                Message message = new Message();
                // 当前的Fragment可能为null
                if (null == mAdapter.getItem(mCurrentPosition)) {
                    return;
                }
                if (state != 0) {
                    message.what = -100;
                    ((DetailsItemFragment) mAdapter.getItem(mCurrentPosition)).setData(message);
                } else {
                    message.what = -101;
                    ((DetailsItemFragment) mAdapter.getItem(mCurrentPosition)).setData(message);
                }
            }
        });

        // The listener is added first so that a non-zero start fires onPageSelected for the start
        // page. That runs the location sync, view report and preload check.
        mViewPager.setCurrentItem(mStartIndex, false);
        // The guide is asked for only when the start position is inside the list. The presenter
        // shows it through guideResult.
        if (checkIndex(mCurrentPosition)) {
            mPresenter.configGuide(mAdapter.getDatas().get(mCurrentPosition).getType());
        }

        // The guide button hides the overlay. It is shown again only by guideResult.
        RxClick.click(mGuideBtn, o -> mGuideView.setVisibility(View.GONE));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Sets the item's view flag before the presenter call. Revisiting the same item object
     * therefore reports it only once.
     */
    private void viewFeed(int position) {
        if (checkIndex(position)) {
            if (!mAdapter.getDatas().get(position).isView()) {
                mAdapter.getDatas().get(position).setView(true);
                mPresenter.viewFeed(mAdapter.getDatas().get(position).getFeedid());
            }
        }
    }

    /**
     * True only when the adapter list passes Kits.Empty.check and 0 <= position < size.
     */
    private boolean checkIndex(int position) {
        return !Kits.Empty.check(mAdapter.getDatas()) && mAdapter.getDatas().size() > position && position >= 0;
    }

    /**
     * Sync type 0. The posted position is one more than the argument. It is posted with the feed
     * type as the EventBus tag, so only subscribers to that tag receive it.
     */
    private void dealLocation(int position) {
        FeedSyncEntity feedSyncEntity = new FeedSyncEntity(position + 1);
        feedSyncEntity.setSyncType(0);
        feedSyncEntity.setSweetId(mSweetid);
        feedSyncEntity.setFeedGenre(mFeedGenre);
        EventBus.getDefault().post(feedSyncEntity, mFeedType);
    }

    /**
     * Sync type 2 for the current page. Unlike dealLocation, the raw current position is sent,
     * with no matchCount shift and no +1.
     */
    public void dealLove(int state) {
        FeedSyncEntity feedSyncEntity = new FeedSyncEntity(mCurrentPosition, state);
        feedSyncEntity.setSyncType(2);
        feedSyncEntity.setSweetId(mSweetid);
        feedSyncEntity.setFeedGenre(mFeedGenre);
        EventBus.getDefault().post(feedSyncEntity, mFeedType);
    }

    /**
     * Sync type 4. The count goes into the entity's comment type field.
     */
    public void dealComment(int count) {
        FeedSyncEntity feedSyncEntity = new FeedSyncEntity(mCurrentPosition);
        feedSyncEntity.setSyncType(4);
        feedSyncEntity.setCommentType(count);
        feedSyncEntity.setSweetId(mSweetid);
        feedSyncEntity.setFeedGenre(mFeedGenre);
        EventBus.getDefault().post(feedSyncEntity, mFeedType);
    }

    /**
     * Passes the bus message unchanged to the current page's fragment.
     */
    @Subscriber(tag = "comment_details_event")
    public void onCommentEvent(Message message) {
        ((DetailsItemFragment) mAdapter.getItem(mCurrentPosition)).setData(message);
    }

    /**
     * Wraps the relation from the event in a message with code -130 for the current fragment.
     */
    @Subscriber(tag = "person_page_focused")
    public void onFocused(FocusedPersonEvent entity) {
        Message message = new Message();
        message.what = -130;
        message.obj = entity.getRelation();
        ((DetailsItemFragment) mAdapter.getItem(mCurrentPosition)).setData(message);
    }

    /**
     * Paging results arrive here. Items already in the adapter are filtered out first.
     */
    @Override
    public void getFeedList(FeedEntity entity) {

        // The response list is cleared and refilled in place. The posted sync entity and the
        // adapter then both see only the filtered items.
        List<FeedEntity.ListsBean> duplicated = DuplicateTool.duplicateFeed(mAdapter.getDatas(), entity.getData().getLists());
        entity.getData().getLists().clear();
        entity.getData().getLists().addAll(duplicated);

        // Sync type 1 carries the presenter's index and the whole filtered entity, so other
        // screens can append the same page.
        FeedSyncEntity feedSyncEntity1 = new FeedSyncEntity(mPresenter.getIndex(), entity);
        feedSyncEntity1.setSyncType(1);
        feedSyncEntity1.setSweetId(mSweetid);
        feedSyncEntity1.setFeedGenre(mFeedGenre);
        EventBus.getDefault().post(feedSyncEntity1, mFeedType);


        // Passes the filtered list to the adapter through its three-argument notifyData.
        mAdapter.notifyData(entity.getData().getLists(), false, 0);
    }

    /**
     * Called back after configGuide. It only reveals the overlay.
     */
    @Override
    public void guideResult() {
        mGuideView.setVisibility(View.VISIBLE);
    }

    /**
     * Handles two result paths and passes only the first entry to the current fragment. A
     * resultCode of -1 is Activity.RESULT_OK. super runs after the forwarding.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1002 && resultCode == -1 && data != null) {
            String[] actualPaths = data.getStringArrayExtra("extra_result_selection_path");
            List<Point> points = data.getParcelableArrayListExtra("extra_result_selection_point");
            List<Uri> selections = data.getParcelableArrayListExtra("extra_result_selection");
            // The image result is forwarded only when the path, point and URI extras are all
            // present.
            if (actualPaths != null && points != null && selections != null) {
                PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity(actualPaths[0], points.get(0), selections.get(0));
                ((DetailsItemFragment) mAdapter.getItem(mCurrentPosition)).onChooseImageHaveResult(photoPreviewEntity);
            }
        } else if (requestCode == 1001 && resultCode == 1004 && data != null) {
            List<UserIndexEntity> list = data.getParcelableArrayListExtra("user");
            // The user result is skipped when the list is missing or empty.
            if (list != null && list.size() != 0) {
                ((DetailsItemFragment) mAdapter.getItem(mCurrentPosition)).onChooseUserResult(list.get(0));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Indexes the adapter's list directly with the given position.
     */
    public FeedEntity.ListsBean.OwnerBean provideTitle(int position) {
        return mAdapter.getDatas().get(position).getOwner();
    }

    /**
     * Inverted because the pager's flag disables scrolling.
     */
    public void controlViewPager(boolean allowScroll) {
        mViewPager.setNoScroll(!allowScroll);
    }

    /**
     * true leaves fullscreen. false enters it.
     */
    public void dealImmersion(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Moves forward, animated, only when at least two pages follow the current one. Example: with
     * 10 pages, position 7 moves to 8, while position 8 stays.
     */
    public void deleteFragment() {
        if (mCurrentPosition < mAdapter.getCount() - 2) {
            mViewPager.setCurrentItem(mCurrentPosition + 1, true);
        }
    }

    public boolean getAlreadyLoad() {
        return isAlreadyLoad;
    }

    public void setAlreadyLoad() {
        isAlreadyLoad = true;
    }


    public boolean isFirstLazyLoad() {
        return isFirstLazyLoad;
    }

    public void setFirstLazyLoad() {
        isFirstLazyLoad = false;
    }

    /**
     * Preconditions.checkNotNull throws on a null message before the snackbar is shown.
     */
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
     * Eye-shield mode follows the stored preference on each call.
     */
    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }


    public int getFeedGenre() {
        return mFeedGenre;
    }

    public String getFeedType() {
        return mFeedType;
    }

    public List<FeedEntity.ListsBean> getDatas() {
        return mAdapter.getDatas();
    }

    /**
     * Each touch is offered first to the fragment on the pager's current item. Any Throwable from
     * that call is logged, so normal dispatch still runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (null != mAdapter) {
                ((DetailsItemFragment) mAdapter.getItem(mViewPager.getCurrentItem())).onTouchEvent(ev);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * false keeps the window from fitting system windows.
     */
    @Override
    protected boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public FeedStoryActivity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
