/*
 * Shows a video's poster, title and uploader with a follow button, and below them a two-column
 * grid of similar videos. newInstance packs the feed id, brief, video, owner and optionally the
 * whole feed item into the arguments. initData unpacks them, fills the header views, wires the
 * clicks and calls the presenter's pullSimilarData. The presenter answers through pullSimilar and
 * onFocusResult, which keep mRelation current; a tap on the follow button sends mRelation back
 * through doFocusAction. Follow changes made on other screens reach onFocused through the
 * "person_page_focused" event.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.di.component.DaggerVideoRecommendComponent;
import com.veltavo.tianbing.di.module.VideoRecommendModule;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.contract.VideoRecommendContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FocusedPersonEvent;
import com.veltavo.tianbing.mvp.entity.SimilarVideoEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.presenter.VideoRecommendPresenter;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.activity.video.SingleVideoActivity;
import com.veltavo.tianbing.mvp.ui.adapter.VideoRecommendAdapter;
import com.veltavo.tianbing.widget.DividerItemDecoration;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

public class VideoRecommendFragment extends BaseFragment<VideoRecommendPresenter> implements
        VideoRecommendContract.View {
    /**
     * Argument keys shared by both newInstance overloads and initData. Only the five-argument
     * overload writes KEY_BEAN.
     */
    static final String KEY_FEED_ID = "key_feed_id";
    static final String KEY_VIDEO = "key_video";
    static final String KEY_OWNER = "key_owner";
    static final String KEY_BRIEF = "key_brief";
    static final String KEY_BEAN = "key_bean";

    @BindView(R.id.video_poster_iv)
    SimpleDraweeView mVideoPosterIv;
    @BindView(R.id.video_time_tv)
    TextView mVideoTimeTv;
    @BindView(R.id.replay_iv)
    ImageView mReplayIv;
    @BindView(R.id.user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.vip_iv)
    ImageView mVipIv;
    @BindView(R.id.video_title_tv)
    TextView mVideoTitleTv;
    @BindView(R.id.img_avatar)
    SimpleDraweeView mImgAvatar;
    @BindView(R.id.user_fans_focus_tv)
    TextView mUserFansFocusTv;
    @BindView(R.id.action_focus_tv)
    TextView mActionFocusTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.suggested_tv)
    TextView mSuggestedTv;
    /**
     * Top bar whose top margin initData sets to the status bar height.
     */
    @BindView(R.id.tool_cl)
    ConstraintLayout toolLayout;

    /**
     * Filled from the arguments in initData. mBean stays null when the four-argument newInstance
     * was used.
     */
    private String mFeedId;
    private FeedEntity.ListsBean.VideoBean mVideoBean;
    private FeedEntity.ListsBean.OwnerBean mOwnerBean;
    private String mBrief;
    private FeedEntity.ListsBean mBean;

    @Inject
    VideoRecommendAdapter mAdapter;
    /**
     * Owner's sweetid. It is used for the follow request, the own-video check and opening the user
     * page.
     */
    private String mSweetId;
    /**
     * Last known follow relation. It stays null until pullSimilar, onFocusResult or onFocused sets
     * it, and the follow button sends nothing while it is null or empty.
     */
    private String mRelation;

    /**
     * Leaves KEY_BEAN unset, so the back button later only finishes the activity.
     */
    public static VideoRecommendFragment newInstance(String brief,
                                                     String feedId,
                                                     FeedEntity.ListsBean.VideoBean videoBean,
                                                     FeedEntity.ListsBean.OwnerBean ownerBean) {
        VideoRecommendFragment fragment = new VideoRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FEED_ID, feedId);
        bundle.putSerializable(KEY_VIDEO, videoBean);
        bundle.putSerializable(KEY_OWNER, ownerBean);
        bundle.putString(KEY_BRIEF, brief);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static VideoRecommendFragment newInstance(String brief,
                                                     String feedId,
                                                     FeedEntity.ListsBean.VideoBean videoBean,
                                                     FeedEntity.ListsBean.OwnerBean ownerBean,
                                                     FeedEntity.ListsBean bean) {
        VideoRecommendFragment fragment = new VideoRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FEED_ID, feedId);
        bundle.putSerializable(KEY_VIDEO, videoBean);
        bundle.putSerializable(KEY_OWNER, ownerBean);
        bundle.putString(KEY_BRIEF, brief);
        bundle.putSerializable(KEY_BEAN, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerVideoRecommendComponent
                .builder()
                .appComponent(appComponent)
                .videoRecommendModule(new VideoRecommendModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_recommend, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Moves the top bar below the status bar, but only when the host is a BaseActivity that
        // can report the status bar height.
        if (toolLayout != null && getActivity() instanceof BaseActivity) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) toolLayout
                    .getLayoutParams();
            layoutParams.topMargin = ((BaseActivity) getActivity()).getStatusBarHeight();
        }
        // Feed id and brief fall back to "" when absent. Owner and video have no fallback and are
        // dereferenced just below, so both have to be in the arguments.
        mFeedId = getArguments().getString(KEY_FEED_ID, "");
        mBrief = getArguments().getString(KEY_BRIEF, "");
        mOwnerBean = (FeedEntity.ListsBean.OwnerBean) getArguments().getSerializable(KEY_OWNER);
        mVideoBean = (FeedEntity.ListsBean.VideoBean) getArguments().getSerializable(KEY_VIDEO);
        mBean = (FeedEntity.ListsBean) getArguments().getSerializable(KEY_BEAN);
        mSweetId = mOwnerBean.getSweetid();
        initUserInfo(mBrief, mOwnerBean, mVideoBean);

        mRecyclerView.setAdapter(mAdapter);
        initRv();
        // Hides the follow button on the viewer's own video. INVISIBLE keeps its space in the
        // layout.
        if (TextUtils.equals(mOwnerBean.getSweetid(), UserManager.getInstance().getUserInfo().getSweetid())) {
            mActionFocusTv.setVisibility(View.INVISIBLE);
        }

        // A follow tap sends the current relation and the owner's sweetid to the presenter. It
        // does so only once a relation has been received.
        RxClick.click(mActionFocusTv, o -> {
            if (!TextUtils.isEmpty(mRelation)) {
                mPresenter.doFocusAction(mRelation, mSweetId);
            }
        });

        // Opens the tapped similar video in SingleVideoActivity with that item's own fields, then
        // finishes the current activity.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            FeedEntity.ListsBean bean = (FeedEntity.ListsBean) adapter.getData().get(i);
            SingleVideoActivity.start(getActivity(), bean.getVideo(), bean.getOwner(), bean.getBrief(), bean.getFeedid(), bean, false);
            getActivity().finish();
        });

        // Loads similar videos for this feed id. The reply also carries owner info that
        // pullSimilar uses for the follower text and the follow button.
        mPresenter.pullSimilarData(mFeedId);
    }

    private void initRv() {
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider_video), 0, true));
        // Two-column grid of similar videos with the video divider drawable between items.
        ArmsUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(getActivity(), 2));
    }

    /**
     * content becomes the title text. The video's poster and interact objects are dereferenced
     * without checks.
     */
    private void initUserInfo(String content, FeedEntity.ListsBean.OwnerBean owner, FeedEntity.ListsBean.VideoBean video) {
        FrescoImageLoader.avatarImage(mImgAvatar, owner.getAvatar());
        FrescoImageLoader.loadImage(R.drawable.ic_cartoon_placeholder, R.drawable.ic_cartoon_placeholder, mVideoPosterIv, video.getPoster().getUrl());
        mVideoTimeTv.setText(video.getInteract().getLength_time());
        mUserNameTv.setText(owner.getName());
        mVideoTitleTv.setText(content);
        VipUtils.setVip(owner.getApprove_v(), mVipIv);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    }


    /**
     * ButterKnife routes clicks on these six views here; the follow button is handled separately
     * through RxClick.
     */
    @OnClick({R.id.back_iv, R.id.replay_iv, R.id.video_poster_iv, R.id.img_avatar, R.id.user_name_tv, R.id.user_fans_focus_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // When the full feed item was passed in, back reopens it in FeedStoryActivity as a
                // one-item list at index 0 before finishing.
                if (mBean != null) {
                    ArrayList<FeedEntity.ListsBean> lists = new ArrayList<>();
                    lists.add(mBean);
                    FeedStoryActivity.start(getActivity(), 0, lists, false, "single", "",
                            "", 0, PlaylistParam.initFromSelf());
                }
                getActivity().finish();
                break;
            case R.id.replay_iv:
            // Replay and poster taps both finish the activity and start SingleVideoActivity again
            // with the stored video, owner, brief and feed id.
            case R.id.video_poster_iv:
                getActivity().finish();
                SingleVideoActivity.start(getActivity(), mVideoBean, mOwnerBean, mBrief, mFeedId, false);
                break;
            case R.id.img_avatar:
            case R.id.user_name_tv:
            // Avatar, name and follower text all open the owner's user page.
            case R.id.user_fans_focus_tv:
                UserPageContentActivity.start(getActivity(), mSweetId, mOwnerBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusResult(String relationStr) {
        mRelation = relationStr;
        String focusStr = GlobalUtils.relation2StrConvert(relationStr);
        mActionFocusTv.setText(focusStr);
        if (GlobalUtils.relationFocusable(relationStr)) {
            mActionFocusTv.setBackgroundResource(R.drawable.shape_bg_gradient_pink);
            mActionFocusTv.setTextColor(getResources().getColor(R.color.white));
        } else {
            mActionFocusTv.setBackgroundResource(R.drawable.bg_gray_r16);
            mActionFocusTv.setTextColor(getResources().getColor(R.color.color_gray));
        }
    }

    @Override
    public void pullSimilar(SimilarVideoEntity result) {
        // An empty similar list only hides the suggestion label; nothing in this class makes the
        // label visible again.
        if (Kits.Empty.check(result.getLists())) {
            mSuggestedTv.setVisibility(View.INVISIBLE);
        }
        mUserFansFocusTv.setText(result.getOwner_info().getInteract_str());
        // Recomputes follow button visibility from the owner info, since it may still be invisible
        // from initData.
        mActionFocusTv.setVisibility(TextUtils.equals(UserManager.getInstance().getUserInfo().getSweetid(), mSweetId) ? View.INVISIBLE : View.VISIBLE);
        // onFocusResult already sets mRelation, so the next line stores the same value.
        onFocusResult(result.getOwner_info().getRelation());
        mRelation = result.getOwner_info().getRelation();
    }

    /**
     * Keeps the follow button in step when a follow is changed from another screen.
     */
    @Subscriber(tag = "person_page_focused")
    public void onFocused(FocusedPersonEvent event) {
        onFocusResult(event.getRelation());
    }
}
