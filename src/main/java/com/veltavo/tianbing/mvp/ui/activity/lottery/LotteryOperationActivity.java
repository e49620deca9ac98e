/*
 * Shows one feed post that carries a lottery and lets its owner draw winners from the users who
 * commented, or shows the winners once a draw exists. The launch intent supplies the post id, a
 * list position and a reward status. initData wires the winner-count field, keyboard listener,
 * refresh and retry, then asks the presenter for the lottery data. Every load, refresh, retry and
 * draw arrives in getResultSuccess, which stores the post in mData and rebuilds the screen from
 * it: the result view when winners exist, then owner, brief, media by content type, reposted
 * content, tags and counters. The winner-count controls read mData's lottery, so the buttons do
 * nothing until a load succeeds.
 */
package com.veltavo.tianbing.mvp.ui.activity.lottery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.fresco.ImageLoaderListener;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.SimpleTextWatcher;
import com.veltavo.tianbing.app.utils.other.SoftKeyboardStateHelper;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.di.component.DaggerLotteryOperationComponent;
import com.veltavo.tianbing.di.module.LotteryOperationModule;
import com.veltavo.tianbing.media.widget.AudioItemLayout;
import com.veltavo.tianbing.mvp.contract.LotteryOperationContract;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FeedSyncEntity;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.entity.UserFocusFansEntity;
import com.veltavo.tianbing.mvp.presenter.LotteryOperationPresenter;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FocusFansAdapter;
import com.veltavo.tianbing.widget.NineGrid.NineGridlayout;
import com.veltavo.tianbing.widget.taglayout.LabelsView;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 抽奖操作
 * </pre>
 */

public class LotteryOperationActivity extends BaseMvpActivity<LotteryOperationPresenter>
        implements LotteryOperationContract.View {

    private static final String KEY_SWEET_ID = "sweetId";
    private static final String KEY_POSITION = "position";
    public static final String KEY_REWARD_STATUS = "rewardStatus";

    public static final int REWARD_STATUS_TODO = 0;
    public static final int REWARD_STATUS_COMPLETE = 1;

    private HUDTool mAnimHUD;
    /**
     * Chosen number of winners. It starts at 1 and is 0 while the field is empty. The text watcher
     * and the more button cap it by the lottery's comment user count.
     */
    private int mRewardCount = 1;
    private FeedContentEntity mData;
    private String mSweetId;
    private int mPosition;
    /**
     * One-shot flag that lets showCountNote skip a single toast. setCountToOne sets it when there
     * are no commenters. showCountNote clears it after skipping one toast, and opening the
     * keyboard also clears it.
     */
    private boolean mNotShowToast;
    private int mRewardStatus;

    @Inject
    FocusFansAdapter mAdapter;

    @Inject
    LinearLayoutManager mLayoutManager;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.empty_container)
    ViewGroup mEmptyContainer;

    @BindView(R.id.empty_string)
    TextView emptyString;

    @BindView(R.id.empty_img)
    ImageView emptyImg;

    @BindView(R.id.action_button)
    View retryView;

    @BindView(R.id.right_btn)
    ImageView mDeleteIv;

    @BindView(R.id.title)
    TextView mTitleTv;

    @BindView(R.id.scroll_view)
    View mScrollView;

    @BindView(R.id.avatar)
    SimpleDraweeView mDrawerView;

    @BindView(R.id.vip_iv)
    ImageView mVipView;

    @BindView(R.id.name)
    TextView mNameTv;

    @BindView(R.id.sign)
    TextView mSignTv;

    @BindView(R.id.content_brief)
    TextView mBriefTv;

    @BindView(R.id.img_layout)
    NineGridlayout mNineGridLayout;

    @BindView(R.id.music_item_layout)
    AudioItemLayout mAudioLayout;

    @BindView(R.id.reposted_layout)
    View mReLayout;

    @BindView(R.id.reposted_del_layout)
    View mReDelLayout;

    @BindView(R.id.reposted_del_note)
    TextView mReDelNoteTv;

    @BindView(R.id.reposted_brief)
    TextView mReBriefTv;

    @BindView(R.id.reposted_img_layout)
    NineGridlayout mReNineGridLayout;

    @BindView(R.id.reposted_music_item_layout)
    AudioItemLayout mReAudioLayout;

    @BindView(R.id.reposted_lables_view)
    LabelsView mReLabelsView;

    @BindView(R.id.reposted_video_layout)
    View mReVideoLayout;

    @BindView(R.id.reposted_video_poster_iv)
    SimpleDraweeView mReVideoPosterIv;

    @BindView(R.id.reposted_video_play_iv)
    ImageView mReVideoPlayIv;

    @BindView(R.id.reposted_video_time_tv)
    TextView mReVideoTimeTv;

    @BindView(R.id.lables_view)
    LabelsView mLabelsView;

    @BindView(R.id.time)
    TextView mTimeTv;

    @BindView(R.id.article_love)
    TextView mLoveTv;

    @BindView(R.id.article_browser)
    TextView mBrowserTv;

    @BindView(R.id.article_comment)
    TextView mCommentTv;

    @BindView(R.id.lottery_reward_count)
    EditText mRewardCountEt;

    @BindView(R.id.video_layout)
    View mVideoLayout;

    @BindView(R.id.lottery_note)
    TextView mNoteTv;

    @BindView(R.id.video_poster_iv)
    SimpleDraweeView mVideoPosterIv;

    @BindView(R.id.video_play_iv)
    ImageView mVideoPlayIv;

    @BindView(R.id.video_time_tv)
    TextView mVideoTimeTv;

    @BindView(R.id.video_play_count)
    TextView mVideoPlayCount;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.set_lottery_layout)
    View mRewardCountLayout;

    @BindView(R.id.start_layout)
    View mStartLayout;

    /**
     * Launches this screen through the Router with the post id, the caller's list position and the
     * reward status that picks the toolbar title. The position is sent back in the sync event
     * after a draw.
     */
    public static void start(Context context, String sweetId, int position, int rewardStatus) {
        Router.newIntent(context).to(LotteryOperationActivity.class)
                .putString(KEY_SWEET_ID, sweetId)
                .putInt(KEY_POSITION, position)
                .putInt(KEY_REWARD_STATUS, rewardStatus)
                .launch();
    }

    /**
     * Builds the Dagger component with this view in the module and injects mAdapter and
     * mLayoutManager, which initData hands to the RecyclerView.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLotteryOperationComponent.builder()
                .appComponent(appComponent)
                .lotteryOperationModule(new LotteryOperationModule(this))
                .build()
                .inject(this);
    }

    /**
     * Eye-shield mode follows the shared preference flag stored under Constants.EYESHIELD_MODE.
     */
    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_lottery_operation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras fall back to a null id, position 0 and REWARD_STATUS_TODO, so an intent
        // without a status opens with the settings title.
        mSweetId = getIntent().getStringExtra(KEY_SWEET_ID);
        mPosition = getIntent().getIntExtra(KEY_POSITION, 0);
        mRewardStatus = getIntent().getIntExtra(KEY_REWARD_STATUS, REWARD_STATUS_TODO);
        GlobalUtils.toolBarColorInit(this, mRewardStatus == REWARD_STATUS_TODO ? "抽奖设置" : "抽奖结果", true,
                Color.BLACK, Color.WHITE);
        mDeleteIv.setVisibility(View.GONE);

        // Pull-to-refresh reloads the same lottery, and paging is turned off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());

        // 抽奖人数
        mRewardCountEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps mRewardCount in step with the typed text. With 3 commenters, typing 7
                // shows the limit toast, sets mRewardCount to 3 and rewrites the field to "3".
                // That setText runs this watcher again, and since 3 is not above 3 the second pass
                // only stores 3. An exception, such as a number too large for an int or mData not
                // yet loaded, is caught and printed, and mRewardCount keeps its old value.
                try {
                    if (TextUtils.isEmpty(s)) {
                        // An empty field counts as 0 winners. Closing the keyboard later turns it
                        // back into 1 through setCountToOne.
                        mRewardCount = 0;
                    } else {
                        int rewardNum = Integer.valueOf(s.toString());
                        // A typed 0 is replaced by 1. The setText in setCountToOne reruns this
                        // watcher with "1".
                        if (rewardNum == 0) {
                            setCountToOne();
                        } else {
                            // 中奖人数
                            if (rewardNum > mData.getLottery().getComment_user_count()) {
                                showCountNote();
                                // With no commenters the limit is 0, but a typed 1 is still kept,
                                // so the count does not drop below 1 here. startLottery then
                                // refuses that count with the limit toast.
                                if (rewardNum == 1) {
                                    mRewardCount = rewardNum;
                                } else {
                                    // Other values above the limit are clamped to the commenter
                                    // count and written back into the field.
                                    mRewardCount = mData.getLottery().getComment_user_count();
                                    mRewardCountEt.setText(String.valueOf(mData.getLottery().getComment_user_count()));
                                    // 将光标移至文字末尾
                                    mRewardCountEt.setSelection(mRewardCountEt.getText().length());
                                }
                            } else {
                                mRewardCount = rewardNum;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Watches the root view for the soft keyboard. The cursor shows only while the keyboard is
        // open, and an empty field is fixed when it closes.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(findViewById(R.id.root_view));
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                mRewardCountEt.setCursorVisible(true);
                // Opening the keyboard re-arms the limit toast, in case an earlier setCountToOne
                // left it switched off.
                mNotShowToast = false;
            }

            @Override
            public void onSoftKeyboardClosed() {
                mRewardCountEt.setCursorVisible(false);
                try {
                    // An empty field would leave mRewardCount at 0, so it is reset to 1 here. The
                    // try covers the mData access inside setCountToOne.
                    if (TextUtils.isEmpty(mRewardCountEt.getText())) {
                        setCountToOne();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mRecyclerView.setNestedScrollingEnabled(false);
        // Change animations are turned off after the list is configured, so rebinding items on
        // each reload skips the change animation.
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping a winner opens that user's profile page, using the sweet id in the adapter item.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserPageContentActivity.start(LotteryOperationActivity.this,
                    mAdapter.getItem(position).getFocusFansBean().getSweetid());
        });

        // One presenter call serves every request. Loading, refresh and retry pass false and a
        // count of 0; startLottery passes true and the chosen count. Each result comes back
        // through getResultSuccess or getResultFail.
        mPresenter.getLotteryResult(false, mSweetId, 0);

        // The empty container is preset to the no-network image and text with the retry button
        // visible. Any failure or empty response shows it this way.
        emptyImg.setImageResource(R.drawable.null_pic_network);
        emptyString.setText("未连接到网络 请检查手机设置");
        retryView.setVisibility(View.VISIBLE);
        // The retry button repeats the first load, and RxClick is given a 2000 ms interval for it.
        RxClick.click(findViewById(R.id.action_button), v -> {
            mPresenter.getLotteryResult(false, mSweetId, 0);
        }, 2000L);
    }

    private void refresh() {
        mPresenter.getLotteryResult(false, mSweetId, 0);
    }

    /**
     * Lowers the count but not below 1. The setText also passes the new value through the text
     * watcher.
     */
    @OnClick(R.id.reward_count_less_btn)
    void rewardCountLess() {
        // Both count buttons need the lottery from the last successful load and do nothing before
        // it.
        if (mData == null || mData.getLottery() == null) return;
        if (mRewardCount > 1) {
            mRewardCount -= 1;
            mRewardCountEt.setText(String.valueOf(mRewardCount));
            // 将光标移至文字末尾
            mRewardCountEt.setSelection(mRewardCountEt.getText().length());
        }
    }

    @OnClick(R.id.reward_count_more_btn)
    void rewardCountMore() {
        if (mData == null || mData.getLottery() == null) return;

        // Reaching 100 is refused. At 99 the press shows the upper-limit toast and returns, so the
        // button alone stops at 99.
        if (mRewardCount + 1 == 100) {
            ToastUtils.show(this, "中奖人数已达最大上限");
            return;
        }

        // 中奖人数不可超过评论数
        if (mRewardCount >= mData.getLottery().getComment_user_count()) {
            // At or above the commenter limit the press shows the limit toast and ends. The one
            // exception is a count of 0: with no commenters and an empty field, it still moves on
            // to 1.
            showCountNote();
            if (mRewardCount != 0) return;
        }
        mRewardCount += 1;
        mRewardCountEt.setText(String.valueOf(mRewardCount));
        // 将光标移至文字末尾
        mRewardCountEt.setSelection(mRewardCountEt.getText().length());
    }

    /**
     * Starts the draw only when the chosen count does not exceed the commenter count; otherwise
     * only the limit toast appears. With 5 commenters and a count of 3, the presenter gets true
     * and 3.
     */
    @OnClick(R.id.start_btn)
    void startLottery() {
        if (mData == null || mData.getLottery() == null) return;
        // 中奖人数
        if (mRewardCount > mData.getLottery().getComment_user_count()) {
            showCountNote();
        } else {
            mPresenter.getLotteryResult(true, mSweetId, mRewardCount);
        }
    }

    /**
     * Shows the winner-limit toast unless mNotShowToast is set. In that case this one toast is
     * skipped and the flag is cleared, so only one call is silenced.
     */
    private void showCountNote() {
        if (!mNotShowToast) {
            ToastUtils.show(this, "中奖人数不可超过评论人数");
        } else {
            mNotShowToast = false;
        }
    }

    /**
     * Forces the count and the field to 1, and needs mData with a lottery. With no commenters, the
     * setText reruns the text watcher, which sees 1 above the limit of 0 and calls showCountNote.
     * The flag set first makes that call skip its toast and clear the flag, and the watcher's
     * rewardNum == 1 branch keeps the count at 1. Both callers wrap it in try blocks.
     */
    private void setCountToOne() {
        // 如果评论数小于1, 会反复弹出toast, 将该值改为true
        if (mData.getLottery().getComment_user_count() < 1) {
            mNotShowToast = true;
        }
        mRewardCount = 1;
        mRewardCountEt.setText("1");
        // 将光标移至文字末尾
        mRewardCountEt.setSelection(mRewardCountEt.getText().length());
    }

    /**
     * Single rendering path for every response. A null entity or null data shows the empty
     * container, hides the post and keeps the previous mData. Otherwise mData is replaced and each
     * section below is rebuilt from it.
     */
    @Override
    public void getResultSuccess(FeedContentEntity feedContentEntity, boolean isReward) {
        if (feedContentEntity == null || feedContentEntity.getData() == null) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.INVISIBLE);
            return;
        }

        mEmptyContainer.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);

        mData = feedContentEntity.getData();

        // A non-empty winner list switches to the result layout: result title, a note with the
        // draw time and winner count, count and start controls hidden, and the winners listed.
        // Without one, the settings controls stay as laid out.
        if (mData.getLottery() != null && mData.getLottery().getReward_lists() != null &&
                mData.getLottery().getReward_lists().size() != 0) {
            mTitleTv.setText("抽奖结果");

            // 抽奖条件、时间与中奖人数
            String note = "抽奖条件：评论碎饼\n抽奖时间：" + GlobalUtils.formatTime(mData.getLottery().getCreate_time() * 1000L) +
                    "\n中奖名单：" + mData.getLottery().getReward_lists().size() + "人";
            // For the note above, the lottery create time is treated as seconds and multiplied by
            // 1000L, so the scaling runs in long arithmetic before formatting.
            mNoteTv.setText(note);
            int padding = ArmsUtils.dip2px(this, 16);
            mNoteTv.setPadding(padding, padding, padding, ArmsUtils.dip2px(this, 10));

            mRewardCountLayout.setVisibility(View.GONE);
            mStartLayout.setVisibility(View.GONE);

            // Clearing first means a reload replaces the winners instead of appending to them.
            // Each winner's id, name, avatar, sign and approval flag are copied into a
            // FocusFansEntity.ListsBean, which is wrapped with the value 2 in a
            // UserFocusFansEntity for the shared adapter.
            mAdapter.getData().clear();
            for (FeedEntity.ListsBean.LotteryDetailBean.RewardListsBean data : mData.getLottery().getReward_lists()) {
                FocusFansEntity.ListsBean focusLists = new FocusFansEntity.ListsBean();
                focusLists.setSweetid(data.getSweetid());
                focusLists.setName(data.getName());
                focusLists.setAvatar(data.getAvatar());
                focusLists.setSign(data.getSign());
                focusLists.setApprove_v(data.getApprove_v());
                mAdapter.addData(new UserFocusFansEntity(focusLists, 2));
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
            // The list height is fixed at 60 dp per winner; 4 winners give 240 dp in pixels. The
            // whole list lays out inside the outer scroll view instead of scrolling on its own.
            params.height = ArmsUtils.dip2px(this, mData.getLottery().getReward_lists().size() * 60);
            mRecyclerView.setLayoutParams(params);
            mAdapter.notifyDataSetChanged();
            // The list is made visible in a posted runnable, after the new height and data have
            // been applied.
            mRecyclerView.post(() -> mRecyclerView.setVisibility(View.VISIBLE));
        }

        // After a draw, a FeedSyncEntity is posted on the "view_history" tag. It carries the
        // caller's list position, sync type 5 and REWARD_STATUS_COMPLETE, so subscribers to that
        // tag get the new status for that position.
        if (isReward) {
            FeedSyncEntity entity = new FeedSyncEntity(mPosition);
            entity.setSyncType(5);
            entity.setRewardStatus(REWARD_STATUS_COMPLETE);
            EventBus.getDefault().post(entity, "view_history");
        }

        // A null owner skips this section, and the owner views keep their earlier values.
        if (mData.getOwner() != null) {
            FrescoImageLoader.avatarImage(mDrawerView, mData.getOwner().getAvatar());
            VipUtils.setVip(mData.getOwner().getApprove_v(), mVipView);
            mNameTv.setText(mData.getOwner().getName());
            mSignTv.setText(mData.getOwner().getSign());
        }

        // 分享简介
        if (TextUtils.isEmpty(mData.getBrief())) {
            mBriefTv.setVisibility(View.GONE);
        } else {
            // The brief first goes through MessageSplitTool for markup spans. EmojiParseUtils then
            // sizes the emoji icons to the view's font height and text size.
            mBriefTv.setVisibility(View.VISIBLE);
            // 准备解析数据
            SpannableStringBuilder messageContent = MessageSplitTool.splitData(
                    mData.getBrief(), this, "", "", null,
                    0, false, false, null, false,
                    true, mBriefTv);
            // 解析表情图标
            mBriefTv.setText(EmojiParseUtils.getInstance().replace(this, messageContent,
                    EmojiDisplay.getFontHeight(mBriefTv), (int) mBriefTv.getTextSize()));
        }

        // 按内容类型展示
        switch (mData.getType()) {
            // Content type picks the media block: 201 shows the image grid and the repost block,
            // 202 the audio item, 203 the video poster, and each case hides the others. Other type
            // values match no case and leave the media views as they were.
            case 201:
                FeedEntity.ListsBean.ImageBean image = mData.getImage();
                // A missing image bean or a count of 0 hides the grid. Otherwise the grid gets the
                // thumbnail URLs to build its views and the full image beans as data.
                if (image == null || image.getCount() == 0) {
                    mNineGridLayout.setVisibility(View.GONE);
                } else {
                    mNineGridLayout.setVisibility(View.VISIBLE);
                    mNineGridLayout.setShowMode(1);

                    List<FeedEntity.ListsBean.ImageBean.ListsBeanX> dataLists = image.getLists();
                    ArrayList<String> pathList = new ArrayList<>();
                    for (FeedEntity.ListsBean.ImageBean.ListsBeanX lists : dataLists) {
                        pathList.add(lists.getThumb_url());
                    }
                    mNineGridLayout.setOnGetView(NineGridlayout.getDefaultOnGetViewIml(this, pathList));
                    mNineGridLayout.setDataList(dataLists);
                }
                // 隐藏视频布局
                mVideoLayout.setVisibility(View.GONE);
                // 隐藏音频布局
                mAudioLayout.setVisibility(View.GONE);

                // 转发
                if (mData.getRepost() == null || mData.getRepost().getProfile() == null) {
                    // With no repost, or a repost without a profile, both the repost block and its
                    // note block are hidden.
                    mReLayout.setVisibility(View.GONE);
                    mReDelLayout.setVisibility(View.GONE);

                } else {
                    // A reposted status of 0 renders the reposted post. Status -5 shows the
                    // deleted note, and any other status shows the not-approved note.
                    if (mData.getRepost().getProfile().getStatus() == 0) {
                        mReLayout.setVisibility(View.VISIBLE);
                        mReDelLayout.setVisibility(View.GONE);

                        FeedContentEntity repostedContent = mData.getRepost().getProfile();
                        // 分享简介
                        // 给转发内容的简介内容前面添加原创用户
                        // 使用 | 标签来添加用户主页跳转, 需要在后面使用 | 来进行标签闭合
                        String brief = "[" + repostedContent.getOwner().getName() +
                                "：|goto_user_profile|remoteid=" + repostedContent.getOwner().getSweetid() + "|]" +
                                repostedContent.getBrief();
                        // 准备解析数据
                        SpannableStringBuilder messageContent = MessageSplitTool.splitData(
                                brief, this, "", "", null,
                                0, false, false, null, false,
                                true, mReBriefTv);
                        // 解析表情图标
                        mReBriefTv.setText(EmojiParseUtils.getInstance().replace(this, messageContent,
                                EmojiDisplay.getFontHeight(mReBriefTv), (int) mReBriefTv.getTextSize()));

                        mReLabelsView.setAllowOneLine(true);
                        if (repostedContent.getTag() != null) {
                            mReLabelsView.setVisibility(View.VISIBLE);
                            mReLabelsView.setLabels(repostedContent.getTag().getLists(), (label, position, data) -> data.getName(), true);
                        } else {
                            mReLabelsView.setVisibility(View.GONE);
                        }

                        // Reposted type 201 uses a video with a non-empty bitrate first, then an
                        // audio with one, and falls back to the image grid. Types 202 and 203 go
                        // straight to audio and video, and other values render no repost media.
                        switch (repostedContent.getType()) {
                            case 201:
                                if (repostedContent.getVideo() != null && !Kits.Empty.check(repostedContent.getVideo().getBitrate())) {
                                    renderRepostVideo(repostedContent);
                                } else if (repostedContent.getAudio() != null && !Kits.Empty.check(repostedContent.getAudio().getBitrate())) {
                                    renderRepostAudio(repostedContent);
                                } else {
                                    renderRepostImage(repostedContent);
                                }
                                break;

                            case 202:
                                renderRepostAudio(repostedContent);
                                break;

                            case 203:
                                renderRepostVideo(repostedContent);
                                break;
                        }
                    } else if (mData.getRepost().getProfile().getStatus() == -5) {
                        mReLayout.setVisibility(View.GONE);
                        mReDelLayout.setVisibility(View.VISIBLE);
                        mReDelNoteTv.setText("该内容已被删除");
                    } else {
                        mReLayout.setVisibility(View.GONE);
                        mReDelLayout.setVisibility(View.VISIBLE);
                        mReDelNoteTv.setText("该内容未通过审核");
                    }
                }
                break;

            case 202:
                mNineGridLayout.setVisibility(View.GONE);
                // 音频没有视频 隐藏视频布局
                mVideoLayout.setVisibility(View.GONE);
                mAudioLayout.setVisibility(View.VISIBLE);
                mReLayout.setVisibility(View.GONE);
                mReDelLayout.setVisibility(View.GONE);
                // Without an audio bean the audio layout is shown but not rebound.
                if (mData.getAudio() != null) {
                    // A missing getInteract() shows a play count of 0.
                    mAudioLayout.bindData(mData.getAudio(), mData.getTitle(),
                            mData.getInteract() != null ? mData.getInteract().getPlay_count() : 0);
                }
                break;

            case 203:
                mNineGridLayout.setVisibility(View.GONE);
                mVideoLayout.setVisibility(View.VISIBLE);
                mAudioLayout.setVisibility(View.GONE);
                mReLayout.setVisibility(View.GONE);
                mReDelLayout.setVisibility(View.GONE);

                // Play count, duration and poster are each filled only when their bean is present.
                if (mData.getInteract() != null) {
                    mVideoPlayCount.setText("" + mData.getInteract().getPlay_count());
                }
                if (mData.getVideo() != null) {
                    if (mData.getVideo().getInteract() != null) {
                        mVideoTimeTv.setText(mData.getVideo().getInteract().getLength_time());
                    }
                    // 视频封面
                    if (mData.getVideo().getPoster() != null && !TextUtils.isEmpty(mData.getVideo().getPoster().getUrl())) {
                        // The play icon, duration and play count become visible only after the
                        // poster loads. A failed load leaves them as the layout set them.
                        FrescoImageLoader.loadImageAndMonitor(R.drawable.ic_cartoon_placeholder,
                                R.drawable.ic_cartoon_placeholder, mVideoPosterIv, mData.getVideo().getPoster().getUrl(),
                                new ImageLoaderListener() {
                                    @Override
                                    public void loadSuccess() {
                                        mVideoPlayIv.setVisibility(View.VISIBLE);
                                        mVideoTimeTv.setVisibility(View.VISIBLE);
                                        mVideoPlayCount.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void loadFailure() {
                                    }
                                });
                    }
                }
                break;
        }

        // Tags fit on one line, and each label's text is its name. A null tag hides the view.
        mLabelsView.setAllowOneLine(true);
        if (mData.getTag() != null) {
            mLabelsView.setVisibility(View.VISIBLE);
            mLabelsView.setLabels(mData.getTag().getLists(), (label, position, data) -> data.getName(), true);
        } else {
            mLabelsView.setVisibility(View.GONE);
        }

        // The post time is treated as seconds and scaled by 1000L to milliseconds for the feed
        // time format.
        mTimeTv.setText(GlobalUtils.formatTimeFeed(mData.getCreate_time() * 1000L));
        if (mData.getInteract() != null) {
            // Each counter shows numTransformer's text when positive and an empty string at 0 or
            // below. The like icon is pink when marked equals 1 and grey otherwise.
            mLoveTv.setText(String.valueOf(mData.getInteract().getFavorite_count() > 0 ?
                    GlobalUtils.numTransformer(mData.getInteract().getFavorite_count()) : ""));
            GlobalUtils.setTextViewDrawable(mLoveTv, mData.getInteract().getMarked() == 1 ?
                    R.drawable.ic_like_pink : R.drawable.ic_like_grey, Gravity.START);
            mCommentTv.setText(String.valueOf(mData.getInteract().getCmt_reply_count() > 0 ?
                    GlobalUtils.numTransformer(mData.getInteract().getCmt_reply_count()) : ""));
            mBrowserTv.setText(String.valueOf(mData.getInteract().getView_count() > 0 ?
                    GlobalUtils.numTransformer(mData.getInteract().getView_count()) : ""));
        }
    }

    /**
     * Shows only the reposted image grid, with the same rules as the main grid: a null image or a
     * count of 0 hides it.
     */
    private void renderRepostImage(FeedContentEntity repostedContent) {
        mReVideoLayout.setVisibility(View.GONE);
        mReNineGridLayout.setVisibility(View.VISIBLE);
        mReAudioLayout.setVisibility(View.GONE);
        FeedEntity.ListsBean.ImageBean image = repostedContent.getImage();
        if (image == null || image.getCount() == 0) {
            mReNineGridLayout.setVisibility(View.GONE);
        } else {
            mReNineGridLayout.setVisibility(View.VISIBLE);
            mReNineGridLayout.setShowMode(1);

            List<FeedEntity.ListsBean.ImageBean.ListsBeanX> dataLists = image.getLists();
            ArrayList<String> pathList = new ArrayList<>();
            for (FeedEntity.ListsBean.ImageBean.ListsBeanX lists : dataLists) {
                pathList.add(lists.getThumb_url());
            }
            mReNineGridLayout.setOnGetView(NineGridlayout.getDefaultOnGetViewIml(this, pathList));
            mReNineGridLayout.setDataList(dataLists);
        }
    }

    /**
     * Shows only the reposted video block. Duration, play count and poster are each set only when
     * present, and the overlay views appear after the poster loads.
     */
    private void renderRepostVideo(FeedContentEntity repostedContent) {
        mReVideoLayout.setVisibility(View.VISIBLE);
        mReNineGridLayout.setVisibility(View.GONE);
        mReAudioLayout.setVisibility(View.GONE);
        // 视频时长
        if (repostedContent.getVideo() != null && repostedContent.getVideo().getInteract() != null) {
            mReVideoTimeTv.setText(repostedContent.getVideo().getInteract().getLength_time());
        }
        if (repostedContent.getInteract() != null) {
            mVideoPlayCount.setText("" + repostedContent.getInteract().getPlay_count());
        }
        if (repostedContent.getVideo() != null && repostedContent.getVideo().getPoster() != null
                && !TextUtils.isEmpty(repostedContent.getVideo().getPoster().getUrl())) {
            FrescoImageLoader.loadImageAndMonitor(R.drawable.ic_cartoon_placeholder,
                    R.drawable.ic_cartoon_placeholder, mReVideoPosterIv, repostedContent.getVideo().getPoster().getUrl(),
                    new ImageLoaderListener() {
                        @Override
                        public void loadSuccess() {
                            mReVideoTimeTv.setVisibility(View.VISIBLE);
                            mReVideoPlayIv.setVisibility(View.VISIBLE);
                            mVideoPlayCount.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void loadFailure() {
                        }
                    });
        }
    }

    /**
     * Shows only the reposted audio item. A missing interact bean gives a play count of 0.
     */
    private void renderRepostAudio(FeedContentEntity repostedEntity) {
        mReVideoLayout.setVisibility(View.GONE);
        mReNineGridLayout.setVisibility(View.GONE);
        mReAudioLayout.setVisibility(View.VISIBLE);
        mReAudioLayout.bindData(repostedEntity.getAudio(), repostedEntity.getTitle(),
                repostedEntity.getInteract() != null ? repostedEntity.getInteract().getPlay_count() : 0);
    }

    /**
     * A failure shows the no-network empty container but does not show the error or change the
     * scroll view's visibility.
     */
    @Override
    public void getResultFail(Throwable error) {
        mEmptyContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The HUD is created on first use and reused for later loads. hideLoading does nothing before
     * it exists.
     */
    @Override
    public void showLoading() {
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(this);
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    /**
     * Null messages are rejected by Preconditions.checkNotNull before the snackbar is shown.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Null intents are rejected by Preconditions.checkNotNull before ArmsUtils starts the
     * activity.
     */
    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
