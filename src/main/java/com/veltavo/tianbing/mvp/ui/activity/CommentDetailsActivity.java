/*
 * Shows one comment and its replies in a refreshable list, and lets the user reply to, like, copy,
 * delete or report those items. initData reads the feed and comment ids from the Intent, wires the
 * adapter listeners and calls doRefresh, which asks CommentDetailsPresenter for the reply list;
 * the presenter answers through the View methods such as onPraiseCommented, onDeleteedItem and
 * doCommentReplyed. Tapping an item stores its bean in mCommentBean or mReplyBean and then opens
 * the emoticon keyboard, whose send click later reads that stored bean, so the bean has to be set
 * before the keyboard opens. Unsent drafts are kept per comment or reply id in two LruCaches and
 * saved through InputMessageManager when the keyboard closes. Changes are passed to other screens
 * as Messages posted on EventBus under the tag "comment_details_event", each carrying mPosition in
 * arg1.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.InputMessageManager;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.di.component.DaggerCommentDetailsComponent;
import com.veltavo.tianbing.di.module.CommentDetailsModule;
import com.veltavo.tianbing.mvp.contract.CommentDetailsContract;
import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.InputMessageEntity;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.entity.ReplyDetailsBean;
import com.veltavo.tianbing.mvp.entity.ReplyListEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.presenter.CommentDetailsPresenter;
import com.veltavo.tianbing.mvp.ui.activity.image.ImageViewPagerActivity;
import com.veltavo.tianbing.mvp.ui.adapter.CommentDetailsAdapter;
import com.veltavo.tianbing.mvp.ui.dialog.ActionSheetDialog;
import com.veltavo.tianbing.mvp.ui.dialog.block.BlockReportDialog;
import com.veltavo.tianbing.mvp.ui.dialog.block.IBlockReportListener;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsKeyBoard;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsTools;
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
 * Implements CommentDetailsContract.View, so the presenter drives the list, the loading HUD and
 * the refresh state through the overridden methods below. New replies go in at index 1 and the
 * title shows the list size minus one, so index 0 is kept for the item the replies follow.
 */
public class CommentDetailsActivity extends BaseMvpActivity<CommentDetailsPresenter> implements CommentDetailsContract.View {

    /**
     * Intent extra keys, filled by the start methods and read back in initData.
     */
    public static final String KEY_FEED_ID = "FEED_ID";
    public static final String KEY_COMMENT_ID = "COMMENT_ID";
    /**
     * Optional extra that only the second start overload sets; it goes to the adapter and to every
     * getReplyList call.
     */
    public static final String KEY_ADDITION_REPLY_ID = "addition_reply_id";
    /**
     * When this extra is missing, as it is with the second start overload, initData falls back to
     * 2.
     */
    public static final String KEY_POSITION = "POSITION";

    private String feedId;
    private String commentId;
    /**
     * Sent as arg1 of every EventBus message this screen posts, so a listener can match the change
     * to its list entry.
     */
    private int mPosition;
    /**
     * Filled by Dagger in setupActivityComponent; it stays null until then, and initData uses it
     * right away.
     */
    @Inject
    CommentDetailsAdapter mAdapter;
    /**
     * The layout root, cast to the emoticon keyboard, which holds the reply input; most handlers
     * null-check it because it is only assigned in initData.
     */
    XhsEmoticonsKeyBoard mXhsEmoticonsKeyBoard;
    /**
     * Overlay that is made visible whenever the keyboard is opened; tapping it closes the board,
     * and onDismiss hides it again.
     */
    private View mShieldView;
    private HUDTool mAnimHUD;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Together with authorship, decides whether the delete item is offered; it is set first in
     * initData and set again in onContentLoaded.
     */
    private boolean isFeedMaster;//当前用户是否是该内容的出处主人
    /**
     * Each cache holds at most 20 drafts; once full, the least recently used draft is evicted
     * before the map is saved.
     */
    private LruCache<String, InputMessageEntity> mCommentLruCache = new LruCache<>(20);//记录所有评论的缓存
    private LruCache<String, InputMessageEntity> mReplyLruCache = new LruCache<>(20);//记录所有回复的缓存
    /**
     * Passed as the record type to saveInputRecord in onDismissEvent, so it has to match the
     * keyboard that was opened: 2 goes with keyboard type 1 and mCommentLruCache, 3 with type 2
     * and mReplyLruCache.
     */
    private int mInputMessageType;//评论为2，回复为3
    /**
     * Target of the reply being typed; onSendClick reads whichever of the two matches the keyboard
     * type, so it must be assigned before showSoftKeyboard.
     */
    private ReplyListEntity.ListsBean mReplyBean;
    private ReplyListEntity.CommentProfileBean mCommentBean;
    /**
     * Created in initKeyBoard; dispatchTouchEvent forwards touches to it once it exists.
     */
    private XhsEmoticonsTools xhsEmoticonsTools;
    private String mAdditionReplyId;//可选附加回复ID

    /**
     * Opens the screen for a comment reached from a list and records that list position for the
     * EventBus messages.
     */
    public static void start(Context ctx, String feedId, String commentId, int position) {
        Router.newIntent(ctx)
                .to(CommentDetailsActivity.class)
                .putString(KEY_FEED_ID, feedId)
                .putString(KEY_COMMENT_ID, commentId)
                .putInt(KEY_POSITION, position)//列表位置
                .launch();
    }

    /**
     * Opens the screen with an extra reply id and no position, so mPosition becomes the default 2.
     */
    public static void start(Context ctx, String feedId, String commentId, String additionId) {
        Router.newIntent(ctx)
                .to(CommentDetailsActivity.class)
                .putString(KEY_FEED_ID, feedId)
                .putString(KEY_COMMENT_ID, commentId)
                .putString(KEY_ADDITION_REPLY_ID, additionId)
                .launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module bound to this view, then injects mAdapter.
        DaggerCommentDetailsComponent
                .builder()
                .appComponent(appComponent)
                .commentDetailsModule(new CommentDetailsModule(this))
                .build()
                .inject(this);
    }

    /**
     * Reads the extras, finds the views, wires the refresh, list and keyboard listeners, then
     * loads the first data; it relies on mAdapter already being injected.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        feedId = getIntent().getStringExtra(KEY_FEED_ID);
        commentId = getIntent().getStringExtra(KEY_COMMENT_ID);
        mPosition = getIntent().getIntExtra(KEY_POSITION, 2);
        mAdditionReplyId = getIntent().getStringExtra(KEY_ADDITION_REPLY_ID);//可选附加回复ID
        // Compares the logged-in user's id with feedId; onContentLoaded later recomputes this
        // value from the feed owner's id.
        isFeedMaster = UserManager.getInstance().getLoginResult().getSweetid().equals(feedId);

        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mXhsEmoticonsKeyBoard = (XhsEmoticonsKeyBoard) findViewById(R.id.root_view);
        mShieldView = findViewById(R.id.v_touch_outside);

        // Auto load-more calls doLoadMore as the list nears its end, and pulling down calls
        // doRefresh.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout ->
                doRefresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                doLoadMore());

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//取消RecyclerView的item Change 动画

        // Runs before any listener can open the keyboard, since it installs the send and dismiss
        // handlers that read mCommentBean, mReplyBean and the draft caches.
        initKeyBoard();
        mAdapter.setAdditionReplyId(mAdditionReplyId);//可选附加回复ID
        // Tapping a whole row opens the reply keyboard: 301 rows reply to the comment and 302 rows
        // reply to a reply. Each path loads the saved draft for that id, records the target and
        // the draft type, then shows the keyboard with a "回复name:" hint.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ReplyDetailsBean itemBean = mAdapter.getItem(position);
            switch (itemBean.getItemType()) {
                case 301:
                    ReplyListEntity.CommentProfileBean bean = itemBean.getCommentBean();
                    //弹出输入框
                    InputMessageEntity inputMessageEntity = InputMessageManager.loadInputHistory(this, mCommentLruCache, bean.getCommentid(), 2);
                    mInputMessageType = 2;
                    mCommentBean = bean;
                    // The fourth argument is the keyboard type that onSendClick and onDismissEvent
                    // branch on (1 here, for a comment), and the last one is the id used as the
                    // draft key.
                    mXhsEmoticonsKeyBoard.showSoftKeyboard(null, inputMessageEntity, "回复" + bean.getOwner().getName() + ":", 1, bean.getCommentid());
                    mShieldView.setVisibility(View.VISIBLE);
                    break;
                case 302:
                    ReplyListEntity.ListsBean replyBean = itemBean.getReplyBean();//获取到这一天回复列表的数据,注意和评论的数据不是一个类型
                    //弹出输入框
                    InputMessageEntity input_reply = InputMessageManager.loadInputHistory(this, mReplyLruCache, replyBean.getReplyid(), 3);
                    mInputMessageType = 3;
                    mReplyBean = replyBean;
                    // Type 2 makes onSendClick use mReplyBean, and the reply id becomes the draft
                    // key in mReplyLruCache.
                    mXhsEmoticonsKeyBoard.showSoftKeyboard(null, input_reply, "回复" + replyBean.getOwner().getName() + ":", 2, replyBean.getReplyid());
                    mShieldView.setVisibility(View.VISIBLE);
                    break;
            }
        });
        // Child views: the avatar or author name opens the owner's profile, praise_cl asks the
        // presenter to toggle the like and passes the current marked value, and content_text opens
        // the reply keyboard just as a row tap does.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ReplyDetailsBean itemBean = mAdapter.getItem(position);
            // The row is rebound first; because change animations are switched off above, this
            // does not flash.
            mAdapter.notifyItemChanged(position);
            switch (itemBean.getItemType()) {
                case 301:
                    ReplyListEntity.CommentProfileBean bean = itemBean.getCommentBean();
                    switch (view.getId()) {
                        case R.id.replay_author:
                        case R.id.avatar:
                            UserPageContentActivity.start(this, bean.getOwner().getSweetid(), bean.getOwner());
                            break;
                        case R.id.praise_cl:
                            // Passes the current marked value and the row position, so
                            // onPraiseCommented can update this same row.
                            mPresenter.doPraiseComment(bean.getFeedid(), bean.getCommentid(), bean.getInteract().getMarked(), position, view);
                            break;
                        case R.id.comment_image:
                            // The adapter stores the image data as a view tag; a view without a
                            // tag of that type does nothing.
                            Object tag = view.getTag(R.id.comment_image_tag);
                            if(!(tag instanceof FeedEntity.ListsBean.ImageBean.ListsBeanX)){
                                break;
                            }
                            FeedEntity.ListsBean.ImageBean.ListsBeanX mediaInfo = (FeedEntity.ListsBean.ImageBean.ListsBeanX) tag;
                            // Returning ends the listener, so an image with an empty URL does not
                            // open the viewer.
                            if (TextUtils.isEmpty(mediaInfo.getUrl())) return;
                            // Builds single-element lists for the viewer at index 0, with the
                            // tapped ImageView as the shared view and the stored width and height
                            // as its size.
                            if (view instanceof ImageView && getActivity() != null) {
                                ArrayList<ImageView> sharedImageList = new ArrayList<>();
                                sharedImageList.add((ImageView) view);
                                ArrayList<String> thumbList = new ArrayList<>();
                                thumbList.add(mediaInfo.getThumb_url());
                                ArrayList<String> urlList = new ArrayList<>();
                                urlList.add(mediaInfo.getUrl());
                                ArrayList<Point> sizeList = new ArrayList<>();
                                sizeList.add(new Point(mediaInfo.getW(), mediaInfo.getH()));
                                ImageViewPagerActivity.start(sharedImageList, thumbList, urlList, sizeList, 0, true, getActivity());
                            }
                            break;
                        case R.id.content_text:
                            //弹出输入框
                            InputMessageEntity inputMessageEntity = InputMessageManager.loadInputHistory(getActivity(), mCommentLruCache, bean.getCommentid(), 2);
                            mInputMessageType = 2;
                            mCommentBean = bean;
                            mXhsEmoticonsKeyBoard.showSoftKeyboard(null, inputMessageEntity, "回复" + bean.getOwner().getName() + ":", 1, bean.getCommentid());
                            mShieldView.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
                case 302:
                    ReplyListEntity.ListsBean replyBean = itemBean.getReplyBean();//获取到这一天回复列表的数据,注意和评论的数据不是一个类型
                    switch (view.getId()) {
                        case R.id.avatar:
                        case R.id.replay_author://进入到用户信息的详情页面
                            // Reply owners are converted with switchFeedEntityOwner before being
                            // passed, unlike comment owners, which are passed as they are.
                            UserPageContentActivity.start(this, replyBean.getOwner().getSweetid(), ReplyListEntity.ListsBean.switchFeedEntityOwner(replyBean.getOwner()));
                            break;
                        case R.id.content_text:
                            InputMessageEntity input_reply = InputMessageManager.loadInputHistory(getActivity(), mReplyLruCache, replyBean.getReplyid(), 3);
                            mReplyBean = replyBean;
                            mInputMessageType = 3;
                            mXhsEmoticonsKeyBoard.showSoftKeyboard(null, input_reply, "回复" + replyBean.getOwner().getName() + ":", 2, replyBean.getReplyid());
                            mShieldView.setVisibility(View.VISIBLE);
                            break;
                        case R.id.praise_cl: //点赞
                            // Besides the ids, sends the current marked value; onPraiseReplyed
                            // later receives the result for this position.
                            mPresenter.doPraiseReply(replyBean.getFeedid(), replyBean.getCommentid(), replyBean.getReplyid(), replyBean.getInteract().getMarked(), position, view);
                            break;
                    }
                    break;
            }
        });

        // A long press on a row shows an action sheet. Copy is always there; delete appears when
        // the viewer wrote the item or isFeedMaster is true; report appears when the viewer did
        // not write it. For example, a feed owner who long-presses someone else's comment sees
        // copy, delete and report, while a comment's own author sees copy and delete.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            ReplyDetailsBean itemBean = mAdapter.getItem(position);
            // Looked up on every press, so it reflects the current login.
            final String sweetid = UserManager.getInstance().getLoginResult().getSweetid();
            mAdapter.notifyItemChanged(position);
            switch (itemBean.getItemType()) {
                case 301:
                    ReplyListEntity.CommentProfileBean commentBean = itemBean.getCommentBean();
                    // A missing bean returns true, which takes the press without showing a sheet.
                    if (commentBean == null) return true;
                    // Copy uses the text as converted by splitDataForCopy, not the raw content.
                    String commentMessage = MessageSplitTool.splitDataForCopy(commentBean.getContent());
                    ActionSheetDialog dialog = new ActionSheetDialog(this).builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("复制", ActionSheetDialog.SheetItemColor.Black,
                                    which -> GlobalUtils.copyToClipboard(commentMessage, this));
                    if (sweetid.equals(commentBean.getOwner().getSweetid()) || isFeedMaster) {
                        dialog.addSheetItem("删除", ActionSheetDialog.SheetItemColor.Pink,
                                which -> mPresenter.deleteComment(commentBean.getFeedid(), commentBean.getCommentid(), position));
                    }
                    if (!sweetid.equals(commentBean.getOwner().getSweetid())) {
                        dialog.addSheetItem("举报", ActionSheetDialog.SheetItemColor.Pink,
                                which -> {
                                    // The keyboard is told that a dialog is open while the report
                                    // dialog shows, and the listener's onDestroy clears the flag,
                                    // so these two calls stay paired.
                                    if (mXhsEmoticonsKeyBoard != null) {
                                        mXhsEmoticonsKeyBoard.setPopDialogOpened(true);//显示弹框的标识符设置为true
                                    }
                                    // Whatever text the report dialog returns in onBlockReport is
                                    // handed to the presenter along with the item's ids.
                                    BlockReportDialog.newInstance(1)
                                            .setIBlockReportListener(new IBlockReportListener() {
                                                @Override
                                                public void onBlockReport(String message) {
                                                    mPresenter.reportComment(commentBean.getFeedid(), commentBean.getCommentid(), message);
                                                }

                                                @Override
                                                public void onDestroy() {
                                                    if (mXhsEmoticonsKeyBoard != null) {
                                                        mXhsEmoticonsKeyBoard.setPopDialogOpened(false);
                                                    }
                                                }
                                            })
                                            .show(getSupportFragmentManager(), getClass().getSimpleName());
                                });
                    }
                    dialog.show();
                    break;
                case 302:
                    ReplyListEntity.ListsBean replyBean = itemBean.getReplyBean();//获取到这一天回复列表的数据,注意和评论的数据不是一个类型
                    if (replyBean == null) return true;
                    String replyMessage = MessageSplitTool.splitDataForCopy(replyBean.getContent());
                    ActionSheetDialog dialog_reply = new ActionSheetDialog(this).builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("复制", ActionSheetDialog.SheetItemColor.Black,
                                    which -> GlobalUtils.copyToClipboard(replyMessage, this));
                    if (sweetid.equals(replyBean.getOwner().getSweetid()) || isFeedMaster) {
                        dialog_reply.addSheetItem("删除", ActionSheetDialog.SheetItemColor.Pink,
                                which -> mPresenter.deleteReply(replyBean.getFeedid(), replyBean.getCommentid(), replyBean.getReplyid(), position));
                    }
                    if (!sweetid.equals(replyBean.getOwner().getSweetid())) {
                        dialog_reply.addSheetItem("举报", ActionSheetDialog.SheetItemColor.Pink,
                                which -> {
                                    if (mXhsEmoticonsKeyBoard != null) {
                                        mXhsEmoticonsKeyBoard.setPopDialogOpened(true);//显示弹框的标识符设置为true
                                    }
                                    BlockReportDialog.newInstance(1)
                                            .setIBlockReportListener(new IBlockReportListener() {
                                                @Override
                                                public void onBlockReport(String message) {
                                                    // reportReply takes the message second, before the
                                                    // comment and reply ids, while reportComment takes
                                                    // it last.
                                                    mPresenter.reportReply(replyBean.getFeedid(), message, replyBean.getCommentid(), replyBean.getReplyid());
                                                }

                                                @Override
                                                public void onDestroy() {
                                                    if (mXhsEmoticonsKeyBoard != null) {
                                                        mXhsEmoticonsKeyBoard.setPopDialogOpened(false);
                                                    }
                                                }
                                            })
                                            .show(getSupportFragmentManager(), getClass().getSimpleName());

                                });
                    }
                    dialog_reply.show();
                    break;
            }
            // Returning true marks the long press as handled.
            return true;
        });

        // A long press on a child view repeats the row sheet: for comments only on the image or
        // the text, for replies only on the text. Other views show nothing but still take the
        // press.
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            mAdapter.notifyItemChanged(position);
            ReplyDetailsBean itemBean = mAdapter.getItem(position);
            final String sweetid = UserManager.getInstance().getLoginResult().getSweetid();
            switch (itemBean.getItemType()) {
                case 301:

                    switch (view.getId()){
                        case R.id.comment_image:
                        case R.id.content_text:
                            ReplyListEntity.CommentProfileBean commentBean = itemBean.getCommentBean();
                            if (commentBean == null) return true;
                            String commentMessage = MessageSplitTool.splitDataForCopy(commentBean.getContent());
                            ActionSheetDialog dialog = new ActionSheetDialog(this).builder()
                                    .setCancelable(true)
                                    .setCanceledOnTouchOutside(true)
                                    .addSheetItem("复制", ActionSheetDialog.SheetItemColor.Black,
                                            which -> GlobalUtils.copyToClipboard(commentMessage, this));
                            if (sweetid.equals(commentBean.getOwner().getSweetid()) || isFeedMaster) {
                                dialog.addSheetItem("删除", ActionSheetDialog.SheetItemColor.Pink,
                                        which -> mPresenter.deleteComment(commentBean.getFeedid(), commentBean.getCommentid(), position));
                            }
                            if (!sweetid.equals(commentBean.getOwner().getSweetid())) {
                                dialog.addSheetItem("举报", ActionSheetDialog.SheetItemColor.Pink,
                                        which -> {
                                            if (mXhsEmoticonsKeyBoard != null) {
                                                mXhsEmoticonsKeyBoard.setPopDialogOpened(true);//显示弹框的标识符设置为true
                                            }
                                            BlockReportDialog.newInstance(1)
                                                    .setIBlockReportListener(new IBlockReportListener() {
                                                        @Override
                                                        public void onBlockReport(String message) {
                                                            mPresenter.reportComment(commentBean.getFeedid(), commentBean.getCommentid(), message);
                                                        }

                                                        @Override
                                                        public void onDestroy() {
                                                            if (mXhsEmoticonsKeyBoard != null) {
                                                                mXhsEmoticonsKeyBoard.setPopDialogOpened(false);
                                                            }
                                                        }
                                                    })
                                                    .show(getSupportFragmentManager(), getClass().getSimpleName());
                                        });
                            }
                            dialog.show();
                            break;
                    }
                    break;
                case 302:
                    switch (view.getId()){
                        case R.id.content_text:
                            ReplyListEntity.ListsBean replyBean = itemBean.getReplyBean();//获取到这一天回复列表的数据,注意和评论的数据不是一个类型
                            if (replyBean == null) return true;
                            String replyMessage = MessageSplitTool.splitDataForCopy(replyBean.getContent());
                            ActionSheetDialog dialog_reply = new ActionSheetDialog(this).builder()
                                    .setCancelable(true)
                                    .setCanceledOnTouchOutside(true)
                                    .addSheetItem("复制", ActionSheetDialog.SheetItemColor.Black,
                                            which -> GlobalUtils.copyToClipboard(replyMessage, this));
                            if (sweetid.equals(replyBean.getOwner().getSweetid()) || isFeedMaster) {
                                dialog_reply.addSheetItem("删除", ActionSheetDialog.SheetItemColor.Pink,
                                        which -> mPresenter.deleteReply(replyBean.getFeedid(), replyBean.getCommentid(), replyBean.getReplyid(), position));
                            }
                            if (!sweetid.equals(replyBean.getOwner().getSweetid())) {
                                dialog_reply.addSheetItem("举报", ActionSheetDialog.SheetItemColor.Pink,
                                        which -> {
                                            if (mXhsEmoticonsKeyBoard != null) {
                                                mXhsEmoticonsKeyBoard.setPopDialogOpened(true);//显示弹框的标识符设置为true
                                            }
                                            BlockReportDialog.newInstance(1)
                                                    .setIBlockReportListener(new IBlockReportListener() {
                                                        @Override
                                                        public void onBlockReport(String message) {
                                                            mPresenter.reportReply(replyBean.getFeedid(), message, replyBean.getCommentid(), replyBean.getReplyid());
                                                        }

                                                        @Override
                                                        public void onDestroy() {
                                                            if (mXhsEmoticonsKeyBoard != null) {
                                                                mXhsEmoticonsKeyBoard.setPopDialogOpened(false);
                                                            }
                                                        }
                                                    })
                                                    .show(getSupportFragmentManager(), getClass().getSimpleName());
                                        });
                            }
                            dialog_reply.show();
                            break;
                    }
                    break;
            }
            return true;
        });

        //请求数据
        doRefresh();
        // The title starts at zero; initCommentData rewrites it with a count, as it does here
        // after a reply or a delete.
        GlobalUtils.toolBarColorInit(this, "共0条回复", true, Color.BLACK, Color.WHITE);
    }

    /**
     * Sets up the emoticon keyboard and hooks its send, dismiss and outside-tap events to this
     * screen.
     */
    private void initKeyBoard() {
        xhsEmoticonsTools = new XhsEmoticonsTools(mXhsEmoticonsKeyBoard, getActivity());
        xhsEmoticonsTools.configBoard();

        mXhsEmoticonsKeyBoard.setOnSendClickListener(new XhsEmoticonsKeyBoard.OnSendClickListener() {
            @Override
            public void onSendClick(String message, int softKeyboardType, PhotoPreviewEntity photo) {
                // softKeyboardType is the value given to showSoftKeyboard: 1 replies to
                // mCommentBean, and 2 replies to mReplyBean while also passing that reply's owner
                // id, owner name and reply id. Any other value sends nothing.
                if (softKeyboardType == 1) {
                    mPresenter.replyComment(mCommentBean.getFeedid(), mCommentBean.getCommentid(), message, photo);
                } else if (softKeyboardType == 2) {
                    mPresenter.replyComment(mReplyBean.getFeedid(), mReplyBean.getCommentid(), message,
                            mReplyBean.getOwner().getSweetid(), mReplyBean.getOwner().getName(), mReplyBean.getReplyid(), photo);
                }
            }

            // Nothing is done when the keyboard reports empty content.
            @Override
            public void contenEmpty(int softKeyboardType) {

            }
        });

        mShieldView.setOnClickListener(v -> {
            // Closes only when the board reports itself visible; the shield is hidden by
            // onDismiss, not here.
            if (mXhsEmoticonsKeyBoard.getIsKeyBoardVisible()) {
                mXhsEmoticonsKeyBoard.closeAllBoard();
            }
        });

        //键盘关闭时保存输入内容
        mXhsEmoticonsKeyBoard.setOnSoftEventListener(new XhsEmoticonsKeyBoard.OnSoftEventListener() {
            // ownerId is the comment or reply id that was given to showSoftKeyboard, so each
            // target keeps its own draft, and the whole cache is then saved under
            // mInputMessageType. For example, closing a draft for reply r1 stores it under r1 in
            // mReplyLruCache and saves the cache with type 3.
            @Override
            public void onDismissEvent(InputMessageEntity message, int softKeyboardType, String ownerId) {
                if (softKeyboardType == 1) {
                    CommentDetailsActivity.this.mCommentLruCache.put(ownerId, message);
                    InputMessageManager.saveInputRecord(CommentDetailsActivity.this.mCommentLruCache, getActivity(), CommentDetailsActivity.this.mInputMessageType);
                } else if (softKeyboardType == 2) {
                    CommentDetailsActivity.this.mReplyLruCache.put(ownerId, message);
                    InputMessageManager.saveInputRecord(CommentDetailsActivity.this.mReplyLruCache, getActivity(), CommentDetailsActivity.this.mInputMessageType);
                }
            }

            @Override
            public void onDismiss() {
                mShieldView.setVisibility(View.GONE);
            }
        });

        mXhsEmoticonsKeyBoard.setActivity(this);
    }

    /**
     * After a 100 ms delay, shows the keyboard again with an empty string and shows the shield if
     * the board reports the soft keyboard popped or itself visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mShieldView != null && mXhsEmoticonsKeyBoard != null) {
            mShieldView.postDelayed(() -> {
                if (mXhsEmoticonsKeyBoard.isSoftKeyboardPop() || mXhsEmoticonsKeyBoard.getIsKeyBoardVisible()) {
                    mXhsEmoticonsKeyBoard.showSoftKeyboard("");
                    mShieldView.setVisibility(View.VISIBLE);
                }
            }, 100);
        }
    }

    @Override
    public void onPause() {
        // When the board is visible, calls setPopBtnClicked(1) before the base pause runs.
        if(mXhsEmoticonsKeyBoard != null && mXhsEmoticonsKeyBoard.getIsKeyBoardVisible())
            mXhsEmoticonsKeyBoard.setPopBtnClicked(1);
        super.onPause();
    }


    /**
     * Request 1002 with RESULT_OK returns a picked image: the path, size and Uri arrays must all
     * be present, and only the first entry of each goes into the PhotoPreviewEntity attached to
     * the input.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) {
            //发表内容中插入图片的的操作
            String[] succeeds = data.getStringArrayExtra("extra_result_selection_path");//得到路径
            List<Point> succees_size = data.getParcelableArrayListExtra("extra_result_selection_point");//得到尺寸
            ArrayList<Uri> selectuRIs = data.getParcelableArrayListExtra("extra_result_selection");
            if (succeeds != null && succees_size != null && selectuRIs != null) {
                PhotoPreviewEntity entity = new PhotoPreviewEntity(succeeds[0], succees_size.get(0), selectuRIs.get(0));
                if (mXhsEmoticonsKeyBoard != null) {
                    mXhsEmoticonsKeyBoard.setInputImage(entity);
                }
            }
        } else if (requestCode == 1001 && resultCode == 1004 && data != null) {
            ArrayList<UserIndexEntity> users = data.getParcelableArrayListExtra("user");
            if (users != null && users.size() != 0) {
                if (mXhsEmoticonsKeyBoard != null) {
                    mXhsEmoticonsKeyBoard.getEtChat().appendName(users.get(0));
                }
            }
        }
        // The base class then handles the result, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Updates the comment row after a like toggle and tells listeners about it as event -121.
     */
    @Override
    public void onPraiseCommented(int marked, int position) {//评论点赞结果
        ReplyDetailsBean itemBean = mAdapter.getItem(position);
        ReplyListEntity.CommentProfileBean bean = itemBean.getCommentBean();
        // marked is the state before the tap, as passed from praise_cl, and Math.abs(marked - 1)
        // flips 0 and 1: marked 0 gives the new state 1 and adds one to the count, while marked 1
        // gives 0 and subtracts one.
        bean.getInteract().setLike_count(bean.getInteract().getLike_count() + (Math.abs(marked - 1) == 1 ? 1 : -1));
        bean.getInteract().setMarked(Math.abs(marked - 1));
        mAdapter.notifyItemChanged(position);
        Message msg = new Message();
        msg.what = -121;
        msg.arg1 = mPosition;
        // arg2 carries the old marked value, not the flipped one.
        msg.arg2 = marked;
        EventBus.getDefault().post(msg, "comment_details_event");
    }

    /**
     * Here marked is taken as the new state itself: 1 adds a like, any other value removes one,
     * and marked is stored unchanged.
     */
    @Override
    public void onPraiseReplyed(int marked, int position) {//回复点赞结果
        ReplyDetailsBean itemBean = mAdapter.getItem(position);
        ReplyListEntity.ListsBean bean = itemBean.getReplyBean();
        bean.getInteract().setLike_count(bean.getInteract().getLike_count() + (marked == 1 ? 1 : -1));
        bean.getInteract().setMarked(marked);
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Handles a finished delete and posts event -123; type tells which kind of row was removed.
     */
    @Override
    public void onDeleteedItem(int position, int type) {
        Message msg = new Message();
        msg.what = -123;
        msg.arg1 = mPosition;
        switch (type) {
            case 301:
                // A deleted comment ends this screen, so the event carries a null obj and the
                // current list size before finish.
                msg.obj = null;
                msg.arg2 = mAdapter.getData().size();
                EventBus.getDefault().post(msg, "comment_details_event");
                finish();
                break;
            case 302:
                // Read before remove(position), because the remove would shift the next item into
                // this index.
                msg.obj = mAdapter.getData().get(position).getReplyBean();
                EventBus.getDefault().post(msg, "comment_details_event");
                mAdapter.remove(position);
                // For example, the first item plus 4 replies leaves 4 items after one removal, so
                // the title shows 3.
                initCommentData(mAdapter.getData().size() - 1);//去掉原始的一条回复评论信息
                break;
        }
    }

    /**
     * Clears the sent draft for this comment and saves the cache as type 2, closes the keyboard,
     * shows the new reply, posts event -122 and updates the title.
     */
    @Override
    public void doCommentReplyed(ReplyListEntity.ListsBean bean) {//回复评论
        if (mCommentLruCache != null) {
            mCommentLruCache.remove(bean.getCommentid());
            InputMessageManager.saveInputRecord(mCommentLruCache, this, 2);
        }
        // Set before closeAllBoard so the flag is already on when the board closes.
        mXhsEmoticonsKeyBoard.setIgnoreInput(true);
        mXhsEmoticonsKeyBoard.closeAllBoard();
        // Index 1 puts the newest reply directly under the first item.
        mAdapter.addData(1, new ReplyDetailsBean(bean));
        Message msg = new Message();
        msg.what = -122;
        msg.obj = bean;
        msg.arg1 = mPosition;
        EventBus.getDefault().post(msg, "comment_details_event");
        // For example, the first item plus 3 replies after the insert gives size 4 and the title
        // "共3条回复".
        initCommentData(mAdapter.getData().size() - 1);//去掉原始的一条回复评论信息
    }

    /**
     * Works like doCommentReplyed, except that drafts live in mReplyLruCache keyed by replyId and
     * are saved as type 3.
     */
    @Override
    public void doReplyReplyed(ReplyListEntity.ListsBean bean, String replyId) {//回复回复
        // An empty replyId leaves the reply cache untouched.
        if (mReplyLruCache != null && !TextUtils.isEmpty(replyId)) {
            mReplyLruCache.remove(replyId);
            InputMessageManager.saveInputRecord(mReplyLruCache, this, 3);
        }
        mXhsEmoticonsKeyBoard.setIgnoreInput(true);
        mXhsEmoticonsKeyBoard.closeAllBoard();
        mAdapter.addData(1, new ReplyDetailsBean(bean));
        Message msg = new Message();
        msg.what = -122;
        msg.obj = bean;
        msg.arg1 = mPosition;
        EventBus.getDefault().post(msg, "comment_details_event");
        initCommentData(mAdapter.getData().size() - 1);//去掉原始的一条回复评论信息
    }

    /**
     * Recomputes isFeedMaster from the loaded feed's owner, which later long presses use when
     * deciding whether to offer delete.
     */
    @Override
    public void onContentLoaded(FeedContentEntity feedContent) {
        isFeedMaster = UserManager.getInstance().getLoginResult().getSweetid().equals(feedContent.getData().getOwner().getSweetid());
    }

    /**
     * Only -5006 and -5005 install an empty view, with 116 and 106 respectively; any other status
     * leaves the list as it is.
     */
    @Override
    public void setEmptyView(int status) {
        switch (status) {
            case -5006:
                EmptyStatusTool.configEmptyStatus(116, this, mRecyclerView, mAdapter);
                break;
            case -5005:
                EmptyStatusTool.configEmptyStatus(106, this, mRecyclerView, mAdapter);
                break;
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Creates a new HUDTool on every call and shows it with 0 and false, whereas showLoading
     * reuses mAnimHUD.
     */
    @Override
    public void showLoadingRightNow() {
        mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(getActivity(), 0, false);
    }

    /**
     * Sends an updated reply list to listeners as event -124, tagged with mPosition.
     */
    @Override
    public void syncReplyList(CommentReplyEntity.ListsBean entityList) {
        Message msg = new Message();
        msg.what = -124;
        msg.obj = entityList;
        msg.arg1 = mPosition;
        EventBus.getDefault().post(msg, "comment_details_event");
    }

    @Override
    public void showLoading() {
        // Created on first use, which is why hideLoading null-checks it.
        if (mAnimHUD == null) mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    /**
     * Passes true for a refresh; doLoadMore passes false, and both send the same feed id, comment
     * id and optional extra reply id.
     */
    protected void doRefresh() {
        mPresenter.getReplyList(true, feedId, commentId, mAdditionReplyId);
    }

    protected void doLoadMore() {

        mPresenter.getReplyList(false, feedId, commentId, mAdditionReplyId);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void showMessage(String message) {
        // A null message throws instead of showing a snackbar.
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
     * commentsNum is the reply count; callers here pass the list size minus one.
     */
    @Override
    public void initCommentData(int commentsNum) {//修改toolbar显示
        GlobalUtils.toolBarColorInit(this, "共" + commentsNum + "条回复", true, Color.BLACK, Color.WHITE);
    }

    /**
     * Reads the stored eye-shield setting on every call.
     */
    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    /**
     * Every touch reaches xhsEmoticonsTools first, once initKeyBoard has created it; normal
     * dispatch then continues and its result is returned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (xhsEmoticonsTools != null) {
            xhsEmoticonsTools.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns this activity, so code holding only the view interface can still get an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The layout whose views initData looks up by id.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_comment_details;
    }

}
