/*
 * Shows the landscape end-of-video screen: the uploader's avatar, name and VIP mark, the video
 * title, a follow button and a horizontal list of similar videos. newInstance packs the video, the
 * owner and the feed id into arguments. Dagger injection then supplies the presenter and the
 * adapter, and initData reads the arguments, fills the header, sets up the list and asks the
 * presenter for similar videos. The presenter answers through pullSimilar, and it and an event-bus
 * subscription drive onFocusResult, which keeps mRelation and the follow button in step. Taps on
 * list items, back and replay start another activity and finish the current one.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.veltavo.tianbing.di.component.DaggerVideoRecommendLandscapeComponent;
import com.veltavo.tianbing.di.module.VideoRecommendLandscapeModule;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.contract.VideoRecommendLandscapeContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FocusedPersonEvent;
import com.veltavo.tianbing.mvp.entity.SimilarVideoEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.presenter.VideoRecommendLandscapePresenter;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.activity.video.LandscapeVideoActivity;
import com.veltavo.tianbing.mvp.ui.adapter.VideoRecommendAdapter;
import com.veltavo.tianbing.widget.DividerItemDecoration;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

public class VideoRecommendLandscapeFragment
        extends BaseFragment<VideoRecommendLandscapePresenter>
        implements VideoRecommendLandscapeContract.View {

    @BindView(R.id.video_title_tv)
    TextView mVideoTitleTv;
    @BindView(R.id.img_avatar)
    SimpleDraweeView mImgAvatar;
    @BindView(R.id.vip_iv)
    ImageView mVipIv;
    @BindView(R.id.user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.user_fans_focus_tv)
    TextView mUserFansFocusTv;
    @BindView(R.id.action_focus_tv)
    TextView mActionFocusTv;
    @BindView(R.id.replay_iv)
    ImageView mReplayIv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.suggested_tv)
    TextView mSuggestedTv;

    /**
     * Filled by the members injector during setupFragmentComponent, which must therefore run
     * before initData uses it.
     */
    @Inject
    VideoRecommendAdapter mAdapter;
    private String mFeedId;
    private FeedEntity.ListsBean.VideoBean mVideoBean;
    private FeedEntity.ListsBean.OwnerBean mOwnerBean;
    private String mBrief;
    /**
     * Copied from the owner in initData; used to open the user page and as the target of follow
     * actions.
     */
    private String mSweetId;
    /**
     * Null until the first relation result arrives; while it is null or empty, taps on the follow
     * button do nothing.
     */
    private String mRelation;
    /**
     * Only present when the five-argument newInstance was used; otherwise null, and back just
     * finishes without opening the story screen.
     */
    private FeedEntity.ListsBean mBean;

    /**
     * Stores no "key_bean" entry, so a fragment created here has a null mBean.
     */
    public static VideoRecommendLandscapeFragment newInstance(String brief,
                                                              String feedId, FeedEntity.ListsBean.VideoBean videoBean,
                                                              FeedEntity.ListsBean.OwnerBean ownerBean) {
        VideoRecommendLandscapeFragment fragment = new VideoRecommendLandscapeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_feed_id", feedId);
        bundle.putSerializable("key_video", videoBean);
        bundle.putSerializable("key_owner", ownerBean);
        bundle.putString("key_brief", brief);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the four-argument form, plus the whole list item, which enables the back button to
     * reopen it in the story screen.
     */
    public static VideoRecommendLandscapeFragment newInstance(String brief,
                                                              String feedId, FeedEntity.ListsBean.VideoBean videoBean,
                                                              FeedEntity.ListsBean.OwnerBean ownerBean,
                                                              FeedEntity.ListsBean bean) {
        VideoRecommendLandscapeFragment fragment = new VideoRecommendLandscapeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_feed_id", feedId);
        bundle.putSerializable("key_video", videoBean);
        bundle.putSerializable("key_owner", ownerBean);
        bundle.putString("key_brief", brief);
        bundle.putSerializable("key_bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the component around a module holding this view, and inject fills mPresenter and
     * mAdapter.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerVideoRecommendLandscapeComponent.builder()
                .appComponent(appComponent)
                .videoRecommendLandscapeModule(new VideoRecommendLandscapeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_recommend_landscape, container, false);
    }

    /**
     * Relies on arguments set by newInstance. Missing string keys fall back to "", but a null
     * owner makes the next lookup throw a NullPointerException.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mFeedId = getArguments().getString("key_feed_id", "");
        mBrief = getArguments().getString("key_brief", "");
        mOwnerBean = (FeedEntity.ListsBean.OwnerBean) getArguments().getSerializable("key_owner");
        mVideoBean = ((FeedEntity.ListsBean.VideoBean) getArguments().getSerializable("key_video"));
        mBean = (FeedEntity.ListsBean) getArguments().getSerializable("key_bean");

        mSweetId = mOwnerBean.getSweetid();

        initUserInfo(mBrief, mOwnerBean, mVideoBean);

        // The adapter is attached before initRv sets the divider and the horizontal layout
        // manager.
        mRecyclerView.setAdapter(mAdapter);
        initRv();

        // Hides the follow button when the owner is the logged-in user; pullSimilar applies the
        // same rule again once data arrives.
        if (TextUtils.equals(mOwnerBean.getSweetid(), UserManager.getInstance().getUserInfo().getSweetid())) {
            mActionFocusTv.setVisibility(View.INVISIBLE);
        }

        // Passes the current relation to the presenter, which decides whether this is a follow or
        // an unfollow; the guard blocks the tap until a relation is known.
        RxClick.click(mActionFocusTv, o -> {
            if (!TextUtils.isEmpty(mRelation)) {
                mPresenter.doFocusAction(mRelation, mSweetId);
            }
        });

        // Opens the tapped similar video with its own video, owner, brief, id and item, then
        // finishes this screen's activity so the new player replaces it rather than stacking on
        // it.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            FeedEntity.ListsBean bean = mAdapter.getData().get(i);
            LandscapeVideoActivity.start(
                    getActivity(),
                    bean.getVideo(),
                    bean.getOwner(),
                    bean.getBrief(),
                    bean.getFeedid(),
                    bean,
                    true);
            getActivity().finish();
        });

        // The reply comes back asynchronously through pullSimilar.
        mPresenter.pullSimilarData(mFeedId);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Adds a gray divider and a horizontal, non-reversed linear layout manager, so similar videos
     * scroll sideways.
     */
    public void initRv() {
        mRecyclerView.addItemDecoration(
                new DividerItemDecoration(
                        getResources().getDrawable(R.drawable.divider_gray),
                        0,
                        false));
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Called from initData with owner set to the same object as mOwnerBean, so the VIP mark and
     * the name describe one user.
     */
    private void initUserInfo(String brief, FeedEntity.ListsBean.OwnerBean owner, FeedEntity.ListsBean.VideoBean video) {
        FrescoImageLoader.avatarImage(mImgAvatar, owner.getAvatar());
        mUserNameTv.setText(owner.getName());
        mVideoTitleTv.setText(brief);
        VipUtils.setVip(mOwnerBean.getApprove_v(), mVipIv);
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
     * One handler for five ids; the switch on view.getId() picks the action, and any other id does
     * nothing.
     */
    @OnClick({
            R.id.back_iv
            , R.id.img_avatar
            , R.id.user_name_tv
            , R.id.user_fans_focus_tv
            , R.id.replay_iv
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // With a stored item, opens the story screen at index 0 of a one-element list
                // holding that item.
                if (mBean != null) {
                    ArrayList<FeedEntity.ListsBean> list = new ArrayList<>();
                    list.add(mBean);
                    FeedStoryActivity.start(getActivity(), 0, list, false,
                            "single", "", "", 0,
                            PlaylistParam.initFromSelf());
                }
                // Runs whether or not the story screen was started.
                getActivity().finish();
                break;
            case R.id.img_avatar:
            case R.id.user_name_tv:
            // All three header views open the same user page for the owner.
            case R.id.user_fans_focus_tv:
                UserPageContentActivity.start(getActivity(), mSweetId, mOwnerBean);
                break;
            case R.id.replay_iv:
                // finish only schedules the activity's end, so getActivity is still usable for the
                // start call that follows it.
                getActivity().finish();
                LandscapeVideoActivity.start(getActivity(), mVideoBean, mOwnerBean, mBrief, mFeedId, true);
                break;
        }
    }

    /**
     * Stores the relation, shows the label that GlobalUtils derives from it, and styles the button
     * pink with white text when the relation is still followable, or gray otherwise.
     */
    @Override
    public void onFocusResult(String relation) {
        mRelation = relation;
        String s = GlobalUtils.relation2StrConvert(relation);
        mActionFocusTv.setText(s);
        if (GlobalUtils.relationFocusable(relation)) {
            mActionFocusTv.setBackgroundResource(R.drawable.shape_bg_gradient_pink);
            mActionFocusTv.setTextColor(getResources().getColor(R.color.white));
        } else {
            mActionFocusTv.setBackgroundResource(R.drawable.bg_gray_r16);
            mActionFocusTv.setTextColor(getResources().getColor(R.color.color_gray));
        }
    }

    /**
     * Handles the presenter's similar-video reply, using only the list check, the owner's
     * interaction text and the owner's relation from the entity.
     */
    @Override
    public void pullSimilar(SimilarVideoEntity entity) {
        // Hides the "suggested" label when there are no similar videos, keeping its space; nothing
        // here shows it again.
        if(Kits.Empty.check(entity.getLists())){
            mSuggestedTv.setVisibility(View.INVISIBLE);
        }

        // Recomputes visibility from the current user: hidden for one's own video, shown
        // otherwise, which undoes the INVISIBLE set in initData for other owners.
        mActionFocusTv.setVisibility(TextUtils.equals(UserManager.getInstance().getUserInfo().getSweetid(), mSweetId)
                ? View.INVISIBLE :  View.VISIBLE);

        mUserFansFocusTv.setText(entity.getOwner_info().getInteract_str());
        onFocusResult(entity.getOwner_info().getRelation());
        mRelation = entity.getOwner_info().getRelation();
    }

    /**
     * Receives relation changes posted under this tag, so following or unfollowing on the person
     * page is reflected in this screen's button.
     */
    @Subscriber(tag = "person_page_focused")
    public void onFocused(FocusedPersonEvent event) {
        onFocusResult(event.getRelation());
    }
}
