/*
 * Shows a feed's comments in a pull-to-refresh, load-more list and turns taps and long presses on
 * comments into presenter calls for reply, like, report and delete. Dagger fills the adapter,
 * layout manager and presenter in setupFragmentComponent, and initView relies on them being set.
 * initView wires the listeners, then initData reads the arguments and asks the presenter for the
 * first comments and the feed content. The presenter answers through the CommentContract.View
 * callbacks, which patch adapter items in place by the position passed along with each request.
 * isFeedMaster only becomes true once the feed content has arrived.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.di.component.DaggerCommentComponent;
import com.veltavo.tianbing.di.module.CommentModule;
import com.veltavo.tianbing.mvp.contract.CommentContract;
import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.presenter.CommentPresenter;
import com.veltavo.tianbing.mvp.ui.activity.CommentDetailsActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.adapter.CommentReplyAdapter;
import com.veltavo.tianbing.mvp.ui.dialog.ActionSheetDialog;
import com.veltavo.tianbing.mvp.ui.dialog.CommentInputerDialog;
import com.veltavo.tianbing.widget.CommentListTextView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import javax.inject.Inject;

public class CommentFragment extends BaseFragment<CommentPresenter> implements CommentContract.View, CommentListTextView.onCommentListener {

    /**
     * Argument keys written by newInstance and read back by initData; both sides must use the same
     * constants.
     */
    private static final String KEY_FEED_ID = "FEED_ID";
    private static final String KEY_INDEX = "INDEX";
    private static final String KEY_COUNT = "COUNT";
    private static final String KEY_ENABLE_REFRESH = "ENABLE_REFRESH";

    @Inject
    CommentReplyAdapter mAdapter;
    @Inject
    LinearLayoutManager mLayoutManager;
    private HUDTool mAnimHUD;
    private String feedId;
    /**
     * True when the logged-in user owns this feed. It stays false until onContentLoaded runs, so
     * until then the long-press menu offers delete only on the user's own comments.
     */
    private boolean isFeedMaster;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    /**
     * Message.what value that setData treats as a request to reload the list from the first page.
     */
    public static final int REFRESH_LIST = 100;

    /**
     * Empty index and count make initData take the normal paged load instead of
     * getCommentListFromMsg.
     */
    public static CommentFragment newInstance(String feedId, boolean enableRefresh) {
        return newInstance(feedId, "", "", enableRefresh);
    }

    /**
     * When index and count are both non-empty, initData loads through getCommentListFromMsg;
     * enableRefresh switches pull-to-refresh on or off.
     */
    public static CommentFragment newInstance(String feedId, String index, String count, boolean enableRefresh) {
        CommentFragment sigleComment = new CommentFragment();
        Bundle args = new Bundle();
        args.putString(KEY_FEED_ID, feedId);
        args.putString(KEY_INDEX, index);
        args.putString(KEY_COUNT, count);
        args.putBoolean(KEY_ENABLE_REFRESH, enableRefresh);
        sigleComment.setArguments(args);
        return sigleComment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The CommentModule is built around this fragment as the view, then inject sets mAdapter,
        // mLayoutManager and mPresenter.
        DaggerCommentComponent
                .builder()
                .appComponent(appComponent)
                .commentModule(new CommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.default_rv_refresh_loadmore, container, false);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> doRefresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> doLoadMore());
        mRefreshLayout.setPrimaryColorsId(R.color.white_color);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter position is passed through each presenter call so the later callback updates
        // the same row.
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            CommentReplyEntity.ListsBean item = (CommentReplyEntity.ListsBean) adapter.getItem(position);
            switch (view1.getId()) {
                case R.id.avatar:
                case R.id.replay_author:
                    UserPageContentActivity.start(getActivity(), item.getOwner().getSweetid(), CommentReplyEntity.ListsBean.switchOwner(item.getOwner()));
                    break;

                case R.id.content_text:
                    // The reply dialog hands the typed text to the presenter together with the
                    // position, which doReplyReplyed later receives.
                    CommentInputerDialog.newInstance("回复" + item.getOwner().getName() + ":").setOnClickListener(new CommentInputerDialog.OnClickListener() {
                        @Override
                        public void onClickListener(String commentStr) {
                            mPresenter.doReplyComment(item.getFeedid(), item.getCommentid(), commentStr, position);
                        }

                        @Override
                        public void onDismissEvent(String str) {

                        }
                    }).show(getChildFragmentManager(), getClass().getSimpleName());
                    break;

                case R.id.tv_praise_comment:
                    // Sends the current marked state; requestPraised then receives the resulting
                    // state for this position.
                    mPresenter.requestPraise(item.getFeedid(), item.getCommentid(), item.getInteract().getMarked(), position);
                    break;
            }
        });
        // Long press: copy for everyone, report others' comments, delete own comments or any comment on own feed
        mAdapter.setOnItemLongClickListener((adapter, view1, position) -> {
            String loginID = UserManager.getInstance().getLoginResult().getSweetid();
            CommentReplyEntity.ListsBean item = mAdapter.getItem(position);
            // A missing item consumes the press without showing a menu.
            if (null == item)
                return true;
            String str = MessageSplitTool.splitDataForCopy(item.getContent());
            ActionSheetDialog aDialog = new ActionSheetDialog(getActivity())
                    .builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("复制", ActionSheetDialog.SheetItemColor.Black, which -> GlobalUtils.copyToClipboard(str, getActivity()));
            // With the two checks below: someone else's comment on your feed gets copy, report and
            // delete; your own comment gets copy and delete; someone else's comment on another
            // user's feed gets copy and report.
            if (!loginID.equals(item.getOwner().getSweetid())) {
                aDialog.addSheetItem("举报", ActionSheetDialog.SheetItemColor.Pink, which -> mPresenter.reportComment(item.getFeedid(), item.getCommentid()));
            }
            if (loginID.equals(item.getOwner().getSweetid()) || isFeedMaster) {
                aDialog.addSheetItem("删除", ActionSheetDialog.SheetItemColor.Pink, which -> mPresenter.deleteComment(item.getFeedid(), item.getCommentid(), position));
            }
            aDialog.show();
            return false;
        });
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        feedId = getArguments().getString(KEY_FEED_ID);
        String mIndex = getArguments().getString(KEY_INDEX);
        String mCount = getArguments().getString(KEY_COUNT);
        // Pull-to-refresh defaults to enabled when the key is absent.
        mRefreshLayout.setEnableRefresh(getArguments().getBoolean(KEY_ENABLE_REFRESH, true));
        // Both values must be non-empty for the message-based load; one alone falls back to the
        // normal first-page load.
        if (!TextUtils.isEmpty(mIndex) && !TextUtils.isEmpty(mCount)) {
            mPresenter.getCommentListFromMsg(feedId, mIndex, mCount);
        } else {
            mPresenter.getCommentList(true, feedId);
        }
        // Requested in every case, because onContentLoaded needs the feed owner to set
        // isFeedMaster.
        mPresenter.getFeedContent(feedId);
    }

    @Override
    public void showLoading() {
        // The HUD is created lazily on first use and reused afterwards.
        if (null == mAnimHUD)
            mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        // Calling this before any showLoading does nothing.
        if (null != mAnimHUD)
            mAnimHUD.dismissHUD();
    }

    public void doRefresh() {
        // The guard lets setData trigger a refresh even when no presenter has been set.
        if (null != mPresenter) {
            mPresenter.getCommentList(true, feedId);
        }
    }

    protected void doLoadMore() {
        // The flag is true for a refresh from the first page and false for load-more.
        mPresenter.getCommentList(false, feedId);
    }

    @Override
    public void requestPraised(BaseResponse result, int position, int marked) {
        CommentReplyEntity.ListsBean item = mAdapter.getItem(position);
        // Example: like_count 5 with marked 1 becomes 6; with any other marked value it becomes 4.
        item.getInteract().setLike_count(item.getInteract().getLike_count() + (marked == 1 ? 1 : -1));
        item.getInteract().setMarked(marked);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onDeleteedItem(int position) {
        // Removes the row at the position captured when the long-press menu was opened.
        mAdapter.remove(position);
    }

    @Override
    public void onContentLoaded(FeedContentEntity feedContent) {
        // Compares the logged-in user's id with the feed owner's id to decide delete rights in the
        // long-press menu.
        isFeedMaster = UserManager.getInstance().getLoginResult().getSweetid().equals(feedContent.getData().getOwner().getSweetid());
    }

    @Override
    public void doReplyReplyed(CommentReplyEntity.ListsBean.ReplyListsBean replyListsBean, int position) {
        // The new reply goes to the front of that comment's reply list, then the whole list is
        // redrawn.
        mAdapter.getItem(position).getReply_lists().add(0, replyListsBean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setEmptyView() {
        // Inflated against the RecyclerView's parent for layout params, but not attached; the
        // adapter shows it when the list is empty.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.default_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView empty_img = v.findViewById(R.id.empty_img);
        TextView empty_string = v.findViewById(R.id.empty_string);
        empty_string.setText("第一个和作者互动的小可爱就是你");
        empty_img.setOnClickListener(v1 -> {
        });
        mAdapter.setEmptyView(v);
    }

    @Override
    public void setData(Object data) {
        // Only a Message whose what equals REFRESH_LIST causes a reload; any other data is
        // ignored.
        if (null != data && data instanceof Message) {
            if (((Message) data).what == REFRESH_LIST) {
                doRefresh();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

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
    public void onNickNameClick(int adapterPosition, int position, CommentReplyEntity.ListsBean.ReplyListsBean mInfo) {
        UserPageContentActivity.start(getActivity(), mInfo.getOwner().getSweetid(),
                CommentReplyEntity.ListsBean.ReplyListsBean.switchFeedEntityOwner(mInfo.getOwner()));
    }

    @Override
    public void onToNickNameClick(int adapterPosition, int position, CommentReplyEntity.ListsBean.ReplyListsBean mInfo) {
        UserPageContentActivity.start(getActivity(), mInfo.getReplyto().getSweetid(),
                CommentReplyEntity.ListsBean.ReplyListsBean.switchFeedEntityOwner(mInfo.getReplyto()));
    }

    @Override
    public void onCommentItemClick(int adapterPosition, int position, CommentReplyEntity.ListsBean.ReplyListsBean mInfo) {
        CommentDetailsActivity.start(getActivity(), mInfo.getFeedid(), mInfo.getCommentid(), "");
    }

    @Override
    public void onOtherClick(CommentListTextView t, int clickPosition, CommentReplyEntity.ListsBean item) {
        CommentDetailsActivity.start(getActivity(), item.getFeedid(), item.getCommentid(), "");
    }

    @Override
    public CommentListTextView.onCommentListener getCommentListener() {
        return this;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
