/*
 * Shows a paged list of DetailsContentEntity rows for one feed inside a parent
 * DetailsItemFragment. Pages are loaded through the injected presenter, and the fragment trades
 * Message objects with the parent. The parent pushes updates into setData, where the what code
 * picks an action: replace, insert, remove or redraw rows. This fragment sends its own what codes
 * up through the parent's setData when a row is tapped, a reply count changes, or data and praise
 * state must be synced. Positions shared with the parent and with CommentDetailsActivity count
 * mTopItemNum rows shown above this list, so several handlers subtract that offset and the
 * comment-detail paths add it back.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.InputMessageManager;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.di.component.DaggerDetailsLikeComponent;
import com.veltavo.tianbing.di.module.DetailsLikeModule;
import com.veltavo.tianbing.mvp.contract.DetailsLikeContract;
import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.entity.DetailsContentEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.entity.InputMessageEntity;
import com.veltavo.tianbing.mvp.entity.ReplyListEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.presenter.DetailsLikePresenter;
import com.veltavo.tianbing.mvp.ui.activity.CommentDetailsActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.activity.image.ImageViewPagerActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedContentAdapter;
import com.veltavo.tianbing.mvp.ui.dialog.ActionSheetDialog;
import com.veltavo.tianbing.mvp.ui.dialog.block.BlockReportDialog;
import com.veltavo.tianbing.mvp.ui.dialog.block.IBlockDestroyListener;
import com.veltavo.tianbing.mvp.ui.dialog.block.IBlockReportListener;
import com.veltavo.tianbing.widget.CommentListTextView;
import com.veltavo.tianbing.widget.DetailsRecyclerView;
import com.veltavo.tianbing.widget.NoAnimItemAnimator;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * 详情的点赞
 */

public class DetailsLikeFragment extends BaseFragment<DetailsLikePresenter> implements DetailsLikeContract.View, CommentListTextView.onCommentListener {

    /**
     * Bundle keys for the three arguments that newInstance writes and initView reads back.
     */
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_FEEDID = "key_feedid";
    private static final String KEY_MASTER = "key_master";

    /**
     * mType and mFeedId are passed unchanged to each pullData call. mMaster lets the current user
     * delete any comment, not only their own.
     */
    private int mType;
    private View mView;
    String mFeedId;
    private boolean mMaster;

    private DetailsRecyclerView mRecyclerView;
    private FeedContentAdapter mAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private HUDTool mAnimHUD;
    /**
     * Told when the report dialog opens and when it is destroyed. It may be null, so each use is
     * guarded.
     */
    IBlockDestroyListener mDestoryListener;
    private int mTopItemNum;   //上面有些多少个item

    //输入框记录缓存
    private LruCache<String, InputMessageEntity> mCommentLruCache = new LruCache<>(20);

    /**
     * Sets the offset between outer positions and adapter indexes. With a value of 2, a parent
     * message with arg1 = 5 for -123, -124, -122, -121 or -112 addresses adapter index 3. A tap
     * that opens comment details from adapter index 3 passes 5.
     */
    public void setTopItemNum(int topItemNum) {
        mTopItemNum = topItemNum;
    }

    /**
     * The block listener is stored in a field, not in the Bundle, so only the type, feed id and
     * master flag are kept in the arguments.
     */
    public static DetailsLikeFragment newInstance(int type,String feedID,boolean isMaster,IBlockDestroyListener block) {
        DetailsLikeFragment fragment = new DetailsLikeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE,type);
        bundle.putString(KEY_FEEDID,feedID);
        bundle.putBoolean(KEY_MASTER,isMaster);
        fragment.setArguments(bundle);
        fragment.setDestoryListener(block);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view in DetailsLikeModule and
        // injects mPresenter, which the paging, retry, report, delete and praise paths call.
        DaggerDetailsLikeComponent.builder().appComponent(appComponent).detailsLikeModule(new DetailsLikeModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read here, so the fragment must be created through newInstance;
        // without arguments, getArguments() returns null and these reads throw.
        mView = inflater.inflate(R.layout.fragment_details_like,container,false);
        mType = getArguments().getInt(KEY_TYPE);
        mFeedId = getArguments().getString(KEY_FEEDID);
        mMaster = getArguments().getBoolean(KEY_MASTER);

        mSmartRefreshLayout = mView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is switched off while load-more stays on, so the list pages through the
        // load-more listener. Other rows arrive from the parent through setData.
        mSmartRefreshLayout.setEnableRefresh(false);
        mRecyclerView = mView.findViewById(R.id.recycler_view);
        // The adapter starts empty and gets this fragment as its comment listener. setHasFixedSize
        // tells RecyclerView that its size does not follow adapter content, and the no-animation
        // animator keeps row updates from animating.
        mRecyclerView.setAdapter(mAdapter = new FeedContentAdapter(new ArrayList<DetailsContentEntity>(),this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new NoAnimItemAnimator());
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        return mView;
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        // refresh and loadMore call pullData with the same type and feed id. They differ only in
        // the boolean: true here, false in loadMore.
        mPresenter.pullData(mType,mFeedId,true);
    }

    /**
     * 上拉加载更多
     */
    private void loadMore() {
        mPresenter.pullData(mType,mFeedId,false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Item listeners are attached here, after initView has created the adapter. The long-click
        // and child-long-click listeners build the same sheet for comment rows.
        mAdapter.setOnItemChildClickListener(new DetailsAdapterDialogClickListener());
        mAdapter.setOnItemLongClickListener(new DetailsAdapterDialogLongClickListener());
        mAdapter.setOnItemChildLongClickListener(new DetailsAdapterDialogChildLongClickListener());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows of type 2 open the user page of their FocusFans entry. Rows of type 3 send what
            // -201 to the parent with the comment. Other types do nothing.
            switch (mAdapter.getItem(position).getItemType()) {
                case 2:
                    FocusFansEntity.ListsBean focusFans = mAdapter.getItem(position).getFocusFans();
                    UserPageContentActivity.start(getActivity(),focusFans.getSweetid(),FocusFansEntity.switchFeedEntityOwner(focusFans));
                    break;
                case 3:
                    CommentReplyEntity.ListsBean bean = mAdapter.getItem(position).getCommentReply();
                    Message message = new Message();
                    message.what = -201;
                    message.obj = bean;
                    // arg1 here is the adapter position without mTopItemNum added, unlike the
                    // comment-detail paths.
                    message.arg1 = position;
                    ((DetailsItemFragment)getParentFragment()).setData(message);
                    break;
            }
        });
    }

    /**
     * Maps a reply count change to a parent message. data -1 sends -108 with the reply and the
     * position in arg2. data 1 sends -105 with only the position. Any other value sends a Message
     * with no fields set.
     */
    @Override
    public void changeCommentCount(int data,int position,final CommentReplyEntity.ListsBean.ReplyListsBean info) {
        // The cast to DetailsItemFragment requires this fragment to be its child; any other parent
        // makes the cast throw ClassCastException, as in every upward message here.
        Message message = new Message();
        switch (data) {
            case -1:
                message.obj = info;
                message.what = -108;
                message.arg2 = position;
                break;
            case 1:
                message.what = -105;
                message.arg2 = position;
                break;
        }
        ((DetailsItemFragment)getParentFragment()).setData(message);
    }

    /**
     * Applies a parent message. A null argument is ignored, and any other value must be a Message
     * or the cast throws. Unlisted what codes do nothing.
     */
    @Override
    public void setData(Object data) {
        if (data == null) return;
        Message message = (Message) data;
        switch (message.what) {
            case -106:       //初始化数据
                List<DetailsContentEntity> list = (List<DetailsContentEntity>) message.obj;
                // An empty or null list first sets up the empty status view; replaceData then runs
                // with the list either way.
                if (Kits.Empty.check(list)) EmptyStatusTool.configEmptyStatus(107, getActivity(), mRecyclerView,mAdapter);
                mAdapter.replaceData(list);
                break;
            case -107:      //加入
                CommentReplyEntity.ListsBean bean = (CommentReplyEntity.ListsBean) message.obj;
                DetailsContentEntity entity = new DetailsContentEntity(bean);
                // The comment goes in at the top only when no empty view is shown and the data is
                // not a single row of type 10. Otherwise the list is replaced by this row alone:
                // data holding one type-10 row becomes a one-row list with the new comment.
                if (mAdapter.getEmptyViewCount() <= 0 && (mAdapter.getData().size() != 1 || mAdapter.getData().get(0).getItemType() != 10)) {
                    mAdapter.addData(0, entity);
                } else {
                    ArrayList<DetailsContentEntity> data1 = new ArrayList<>();
                    data1.add(entity);
                    mAdapter.replaceData(data1);
                }
                // The list scrolls back to the top only if its first child sits no more than 100
                // pixels above the top edge. The scroll is posted 50 ms later, after the insertion
                // has been dispatched.
                View childAt = mRecyclerView.getChildAt(0);

                if (childAt != null && childAt.getTop() >= -100) {
                    new Handler().postDelayed(() -> mRecyclerView.getLayoutManager().scrollToPosition(0), 50);
                }
                break;
            case -123:      //删除
                // With no object, the whole row at arg1 minus mTopItemNum is removed. With a reply
                // object, each reply in that row whose content and comment id both match the
                // object's is removed, and reply_count drops by one per match.
                int arg1 = message.arg1 - mTopItemNum;
                if (message.obj == null) {
                    mAdapter.remove(arg1);
                } else {
                    ReplyListEntity.ListsBean obj = (ReplyListEntity.ListsBean) message.obj;
                    List<CommentReplyEntity.ListsBean.ReplyListsBean> listsBeans = mAdapter.getData().get(arg1).getCommentReply().getReply_lists();
                    for (int i = 0; i < listsBeans.size(); i++) {
                        CommentReplyEntity.ListsBean.ReplyListsBean listsBean = listsBeans.get(i);
                        if (listsBean.getContent().equals(obj.getContent())
                                && listsBean.getCommentid().equals(obj.getCommentid())) {
                            listsBeans.remove(i);
                            mAdapter.getData().get(arg1).getCommentReply().getInteract().setReply_count(mAdapter.getData().get(arg1).getCommentReply().getInteract().getReply_count() - 1);
                        }
                    }
                    // The edited list is stored back, and only that row is redrawn.
                    mAdapter.getData().get(arg1).getCommentReply().setReply_lists(listsBeans);
                    mAdapter.refreshNotifyItemChanged(arg1);
                }

                // Once the last row is gone, the empty status view is set up.
                if (mAdapter.getData().size() == 0) {
                    EmptyStatusTool.configEmptyStatus(107, getActivity(), mRecyclerView, mAdapter);
                }
                break;
            // Replaces the reply list of the row at arg1 minus mTopItemNum with the one carried in
            // the message and redraws that row. A null object ends setData at once.
            case -124:
                if (message.obj == null) return;
                CommentReplyEntity.ListsBean rc = (CommentReplyEntity.ListsBean) message.obj;
                int arg2 = message.arg1 - mTopItemNum;
                mAdapter.getData().get(arg2).getCommentReply().setReply_lists(rc.getReply_lists());
                mAdapter.refreshNotifyItemChanged(arg2);
                break;
            // -122 and -121 each redraw one row, again shifting arg1 by mTopItemNum.
            case -122:
                int arg3 = message.arg1;
                mAdapter.refreshNotifyItemChanged(arg3 - mTopItemNum);
                break;
            case -121:
                int arg4 = message.arg1;
                mAdapter.refreshNotifyItemChanged(arg4 - mTopItemNum);
                break;
            // Replaces the whole list with the synced rows, with no empty check.
            case -111:    //同步
                List datas = (List) message.obj;
                mAdapter.replaceData(datas);
                break;
            // Unlike -123, arg1 is used as an adapter index as given, with no mTopItemNum
            // subtraction.
            case -108:   //删除
                int arg5 = message.arg1;
                mAdapter.remove(arg5);
                if (mAdapter.getData().size() == 0) {
                    EmptyStatusTool.configEmptyStatus(107, getActivity(), mRecyclerView, mAdapter);
                }
                break;
            // With an entity, it is inserted at the top and the list scrolls there after 50 ms.
            // With no entity, the row at arg1 is removed when arg1 is zero or more; a negative
            // arg1 removes nothing.
            case -104:
                DetailsContentEntity sContentEntity = (DetailsContentEntity) message.obj;
                if (sContentEntity != null) {
                    mAdapter.addData(0,sContentEntity);
                    new Handler().postDelayed(() -> mRecyclerView.getLayoutManager().scrollToPosition(0), 50);
                } else {
                    int position = message.arg1;
                    if (position > -1) {
                        mAdapter.remove(position);
                    }
                }
                break;
            // Writes the row at arg1 minus mTopItemNum back through the adapter's setData, which
            // redraws that position.
            case -112:
                int arg7 = message.arg1 - mTopItemNum;
                DetailsContentEntity contentEntity = mAdapter.getData().get(arg7);
                contentEntity.setCommentReply(contentEntity.getCommentReply());
                mAdapter.setData(arg7, contentEntity);
                break;
            // Shows the network error state with a retry action that pulls with the same arguments
            // as refresh.
            case -202:        //网络错误重试
                EmptyStatusTool.configEmptyStatus(true,getActivity(), mRecyclerView, mSmartRefreshLayout,mAdapter, new UnknownHostException(), () -> mPresenter.pullData(mType,mFeedId,true));
                break;
        }
    }

    @Override
    public void showLoading() {
        // The HUD is created on first use and reused after that. hideLoading checks for null
        // because it may run before any showLoading.
        if (mAnimHUD == null) mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null ) mAnimHUD.dismissHUD();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before any snackbar is shown; launchActivity does the same
        // for a null intent.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onNickNameClick(int adapterPosition, int position, CommentReplyEntity.ListsBean.ReplyListsBean mInfo) {
        // Opens the page of the reply's author; onToNickNameClick does the same for the user being
        // replied to.
        UserPageContentActivity.start(getActivity(), mInfo.getOwner().getSweetid(), CommentReplyEntity.ListsBean.ReplyListsBean.switchFeedEntityOwner(mInfo.getOwner()));
    }

    @Override
    public void onToNickNameClick(int adapterPosition, int position, CommentReplyEntity.ListsBean.ReplyListsBean mInfo) {
        UserPageContentActivity.start(getActivity(), mInfo.getReplyto().getSweetid(), CommentReplyEntity.ListsBean.ReplyListsBean.switchFeedEntityOwner(mInfo.getReplyto()));
    }

    @Override
    public void onCommentItemClick(int adapterPosition, int position, CommentReplyEntity.ListsBean.ReplyListsBean mInfo) {
        // adapterPosition plus mTopItemNum gives the outer position, which later messages carry
        // back and setData subtracts again. onOtherClick treats clickPosition the same way.
        CommentDetailsActivity.start(getActivity(), mInfo.getFeedid(), mInfo.getCommentid(), adapterPosition + mTopItemNum);
    }

    @Override
    public void onOtherClick(CommentListTextView commentListTextView, int clickPosition,CommentReplyEntity.ListsBean mInfo) {
        CommentDetailsActivity.start(getActivity(), mInfo.getFeedid(), mInfo.getCommentid(), clickPosition + mTopItemNum);
    }

    @Override
    public void killMyself() {}

    /**
     * These getters expose this fragment's widgets, adapter and comment listener through the
     * contract view interface.
     */
    @Override
    public RefreshLayout getRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public DetailsLikeFragment getFragment() {
        return this;
    }

    @Override
    public FeedContentAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public CommentListTextView.onCommentListener getCommentListener() {
        return this;
    }

    /**
     * Forwards the rows to the parent as -109. synchPraise forwards a praise change as -110, with
     * the position in arg1 and the mark in arg2.
     */
    @Override
    public void synchData(List<DetailsContentEntity> datas) {
        Message message = new Message();
        message.what = -109;
        message.obj = datas;
        ((DetailsItemFragment)getParentFragment()).setData(message);
    }

    @Override
    public void synchPraise(int mark,int position) {
        Message message = new Message();
        message.what = -110;
        message.arg1 = position;
        message.arg2 = mark;
        ((DetailsItemFragment)getParentFragment()).setData(message);
    }

    /**
     * Drops the cached input for the comment and saves the rest of the cache through
     * InputMessageManager with the value 2. The cache holds at most 20 entries and evicts the
     * least recently used one.
     */
    @Override
    public void removeInputComment(String commentid) {
        if (this.mCommentLruCache != null) {
            this.mCommentLruCache.remove(commentid);
            InputMessageManager.saveInputRecord(mCommentLruCache, getActivity(), 2);
        }
    }

    @Override
    public void removeInputFeed(String feedid) {

    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.mRecyclerView;
    }

    /**
     * Called from newInstance. A later call replaces the listener rather than adding a second one.
     */
    public void setDestoryListener(IBlockDestroyListener destoryListener) {
        this.mDestoryListener = destoryListener;
    }

    //Adapter长按监听
    class DetailsAdapterDialogLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
        /**
         * Long-pressing a comment row opens an action sheet. Copy is always offered. Report
         * appears only when the logged-in user does not own the comment. Delete appears when the
         * user owns it or mMaster is set. The user id comes from UserManager, so a login result
         * must exist. Returning true consumes the press for every item type.
         */
        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            DetailsContentEntity contentEntity = mAdapter.getItem(position);
            String myId = UserManager.getInstance().getLoginResult().getSweetid();

            switch (contentEntity.getItemType()) {
                case 3:     //评论
                    CommentReplyEntity.ListsBean commentReply = contentEntity.getCommentReply();
                    // A type-3 row without comment data consumes the press and shows nothing.
                    if (commentReply == null) return true;
                    // The clipboard gets what splitDataForCopy returns, not the raw content
                    // string.
                    String content = MessageSplitTool.splitDataForCopy(commentReply.getContent());

                    ActionSheetDialog dialog = new ActionSheetDialog(getActivity()).builder().setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("复制", ActionSheetDialog.SheetItemColor.Black,
                                    which -> GlobalUtils.copyToClipboard(content, getActivity()));

                    // Reporting first calls onOpen, then shows a BlockReportDialog. The chosen
                    // reason is sent with this fragment's feed id, and onDestroy is passed on when
                    // the dialog goes away.
                    if (!myId.equals(commentReply.getOwner().getSweetid())) {
                        dialog.addSheetItem("举报", ActionSheetDialog.SheetItemColor.Pink,
                                which -> {
                                    if (mDestoryListener != null) mDestoryListener.onOpen();
                                    BlockReportDialog.newInstance(1)
                                            .setIBlockReportListener(new IBlockReportListener() {
                                                @Override
                                                public void onBlockReport(String blockReason) {
                                                    mPresenter.reportComment(mFeedId,commentReply.getCommentid(),blockReason);
                                                }
                                                @Override
                                                public void onDestroy() {
                                                    if (mDestoryListener != null) mDestoryListener.onDestroy();
                                                }
                                            })
                                            .show(getChildFragmentManager(), DetailsLikeFragment.this.getClass().getSimpleName());
                                });
                    }
                    // Delete passes the comment's own feed id and the raw adapter position to the
                    // presenter.
                    if (myId.equals(commentReply.getOwner().getSweetid()) || mMaster) {
                        dialog.addSheetItem("删除", ActionSheetDialog.SheetItemColor.Pink,
                                which -> mPresenter.deleteComment(commentReply.getFeedid(),commentReply.getCommentid(),position));
                    }
                    dialog.show();
                    break;
            }
            return true;
        }
    }

    //Adapter子控件长按监听
    class DetailsAdapterDialogChildLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {
        /**
         * Builds the same copy, report and delete sheet as the row long-click listener, so
         * long-pressing a child view of a comment row acts like long-pressing the row.
         */
        @Override
        public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            DetailsContentEntity contentEntity = mAdapter.getItem(position);
            String myId = UserManager.getInstance().getLoginResult().getSweetid();

            switch (contentEntity.getItemType()) {
                case 3:     //评论
                    CommentReplyEntity.ListsBean commentReply = contentEntity.getCommentReply();
                    if (commentReply == null) return true;
                    String content = MessageSplitTool.splitDataForCopy(commentReply.getContent());

                    ActionSheetDialog dialog = new ActionSheetDialog(getActivity()).builder().setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("复制", ActionSheetDialog.SheetItemColor.Black,
                                    which -> GlobalUtils.copyToClipboard(content, getActivity()));

                    if (!myId.equals(commentReply.getOwner().getSweetid())) {
                        dialog.addSheetItem("举报", ActionSheetDialog.SheetItemColor.Pink,
                                which -> {
                                    if (mDestoryListener != null) mDestoryListener.onOpen();
                                    BlockReportDialog.newInstance(1)
                                            .setIBlockReportListener(new IBlockReportListener() {
                                                @Override
                                                public void onBlockReport(String blockReason) {
                                                    mPresenter.reportComment(mFeedId,commentReply.getCommentid(),blockReason);
                                                }
                                                @Override
                                                public void onDestroy() {
                                                    if (mDestoryListener != null) mDestoryListener.onDestroy();
                                                }
                                            })
                                            .show(getChildFragmentManager(), DetailsLikeFragment.this.getClass().getSimpleName());
                                });
                    }
                    if (myId.equals(commentReply.getOwner().getSweetid()) || mMaster) {
                        dialog.addSheetItem("删除", ActionSheetDialog.SheetItemColor.Pink,
                                which -> mPresenter.deleteComment(commentReply.getFeedid(),commentReply.getCommentid(),position));
                    }
                    dialog.show();
                    break;
            }
            return true;
        }
    }

    //Adapter点击监听
    private class DetailsAdapterDialogClickListener implements BaseQuickAdapter.OnItemChildClickListener {
        /**
         * Routes taps on child views of comment rows by view id. Other row types and ids are
         * ignored.
         */
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            DetailsContentEntity contentEntity = mAdapter.getItem(position);
            switch (contentEntity.getItemType()) {
                case 3:     //评论
                    final CommentReplyEntity.ListsBean commentReply = contentEntity.getCommentReply();
                    switch (view.getId()) {
                        case R.id.nickname:         //查看个人首页
                        case R.id.replay_author:
                        case R.id.avatar:
                            // Nickname, reply author and avatar each open the comment owner's
                            // page.
                            UserPageContentActivity.start(getActivity(), commentReply.getOwner().getSweetid(), CommentReplyEntity.ListsBean.switchOwner(commentReply.getOwner()));
                            break;
                        // The praise request carries the comment's current marked state, the
                        // position and the tapped view.
                        case R.id.praise_cl:
                            //点赞
                            mPresenter.requestPraise(commentReply.getFeedid(),commentReply.getCommentid(), commentReply.getInteract().getMarked(), position, view);
                            break;
                        case R.id.commentlist:
                            // Adds mTopItemNum, as the other comment-detail paths do.
                            CommentDetailsActivity.start(getActivity(), commentReply.getFeedid(), commentReply.getCommentid(), position + mTopItemNum);
                            break;
                        case R.id.content_text:
                            // Sends the same -201 message as a row tap, with the raw position.
                            Message message = new Message();
                            message.what = -201;
                            message.obj = commentReply;
                            message.arg1 = position;
                            ((DetailsItemFragment)getParentFragment()).setData(message);
                            break;
                        case R.id.comment_image:
                            // The viewer opens only for an image tag of the expected type with a
                            // non-empty URL on an ImageView, and only while the fragment has an
                            // activity.
                            Object imgTag = view.getTag(R.id.comment_image_tag);  //图片的tag
                            if (imgTag instanceof FeedEntity.ListsBean.ImageBean.ListsBeanX) {
                                FeedEntity.ListsBean.ImageBean.ListsBeanX beanX = (FeedEntity.ListsBean.ImageBean.ListsBeanX) imgTag;
                                if (!TextUtils.isEmpty(beanX.getUrl()) && view instanceof ImageView) {
                                    if (getActivity() == null) return;
                                    // The viewer gets one-element lists of the view, thumbnail
                                    // URL, full URL and size, and starts at index 0.
                                    ArrayList<ImageView> imageViews = new ArrayList<>();
                                    imageViews.add((ImageView) view);
                                    ArrayList<String> small = new ArrayList<>();
                                    small.add(beanX.getThumb_url());
                                    ArrayList<String> big = new ArrayList<>();
                                    big.add(beanX.getUrl());
                                    ArrayList<Point> points = new ArrayList<>();
                                    points.add(new Point(beanX.getW(), beanX.getH()));
                                    ImageViewPagerActivity.start(imageViews, small, big,points, 0, true, getActivity());
                                }
                            }
                            break;
                    }
                    break;
            }
        }
    }

}
