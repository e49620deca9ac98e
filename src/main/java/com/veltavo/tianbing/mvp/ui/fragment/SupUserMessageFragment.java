/*
 * Shows a paged list of user messages for one category, loaded through the injected presenter, and
 * lets the user act on each row and reply through an emoticon keyboard. initData reads the
 * category from the arguments that newInstance set, then wires the toolbar, the refresh layout and
 * the list, and starts the first load; pull-to-refresh and load-more both call requestUserMessage
 * and differ only in its flag. Taps on a row are routed by item type: each message's link is
 * parsed with GlobalUtils to open a screen, follow a user, remove content or open the reply
 * keyboard. Reply state is shared across callbacks: openFeedComment fills mOptions and
 * mFinalNoticeid, a reward button sets mRewardid, and the send listener reads them. Drafts are
 * kept per notice id in an LRU cache, handed to InputMessageManager after each change and removed
 * once a reply succeeds.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.InputMessageManager;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerSupUserMessageComponent;
import com.veltavo.tianbing.di.module.SupUserMessageModule;
import com.veltavo.tianbing.mvp.contract.SupUserMessageContract;
import com.veltavo.tianbing.mvp.entity.FocusedPersonEvent;
import com.veltavo.tianbing.mvp.entity.InputMessageEntity;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserMessageEntity;
import com.veltavo.tianbing.mvp.presenter.SupUserMessagePresenter;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.adapter.UserMessageAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.layoutmanager.ScrollSpeedLinearLayoutManger;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsKeyBoard;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsTools;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * The presenter and adapter are injected in setupFragmentComponent, and the presenter answers
 * through the contract methods further down.
 */
public class SupUserMessageFragment extends BaseFragment<SupUserMessagePresenter> implements SupUserMessageContract.View {


    /**
     * Set by the members injector rather than created here, so it is null until
     * setupFragmentComponent has run.
     */
    @Inject
    UserMessageAdapter mAdapter;
    /**
     * Argument keys written by newInstance and read back in initData.
     */
    private static final String CATEGORY_KEY = "category_type";
    private static final String TITLE_KEY = "title_key";

    @BindView(R.id.left_btn)
    View mLeftView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.root_keyboard_view)
    XhsEmoticonsKeyBoard mXhsEmoticonsKeyBoard;
    /**
     * Created in initKeyBoard; onTouchEvent forwards touches only once it exists.
     */
    private XhsEmoticonsTools xhsEmoticonsTools;
    /**
     * Reply parameters parsed from the last feed_comment event, plus the typed text under
     * "content"; the whole map is passed to replyComment. It is cleared and refilled on each
     * event.
     */
    private HashMap<String, Object> mOptions;
    @BindView(R.id.toolbar_container)
    View mToolbarContainer;

    /**
     * Loading indicator: showLoading creates it lazily and reuses it, while showLoadingRightNow
     * replaces it.
     */
    private HUDTool mAnimHUD;
    private String mCategoryKey;
    /**
     * Set when a reward-reply button is tapped; the send listener passes it to replyReward when
     * the category is "reward".
     */
    private String mRewardid;
    @BindView(R.id.title)
    TextView mTitleTv;
    /**
     * Notice id of the reply being written. It is also the draft key given to the keyboard and to
     * replyComment, and it is an empty string when the event carried no noticeid.
     */
    private String mFinalNoticeid;
    /**
     * Holds drafts keyed by notice id, at most 20 of them; adding a 21st evicts the least recently
     * used one.
     */
    private LruCache<String, InputMessageEntity> mCommentLruCache = new LruCache<>(20);
    /**
     * Overlay shown while the keyboard is open; touching it closes the boards.
     */
    @BindView(R.id.keyboard_shield_view)
    View mShieldView;

    public SupUserMessageFragment() {

    }

    /**
     * Use this factory: initData reads both keys back with getArguments, so a fragment built with
     * the bare constructor has no arguments to read.
     */
    public static SupUserMessageFragment newInstance(String title, String categoryType) {
        SupUserMessageFragment fragment = new SupUserMessageFragment();
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(CATEGORY_KEY, categoryType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the module's view, then injects the presenter
        // and the adapter through SupUserMessageFragment_MembersInjector.
        DaggerSupUserMessageComponent
                .builder()
                .appComponent(appComponent)
                .supUserMessageModule(new SupUserMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sup_user_message, container, false);
    }

    /**
     * Load-more and refresh differ only in the flag passed to requestUserMessage; both use the
     * category read in initData.
     */
    private void doLoadMore() {
        mPresenter.requestUserMessage(false, mCategoryKey);
    }

    private void doRefresh() {
        mPresenter.requestUserMessage(true, mCategoryKey);
    }

    /**
     * Starts the refresh layout's own animation, which fires the refresh listener set in initData
     * and so calls doRefresh.
     */
    private void doUIRefresh() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mOptions = new HashMap<>();
        // Must run before setCategoryType and initKeyBoard below, because both read mCategoryKey.
        mCategoryKey = getArguments().getString(CATEGORY_KEY);
        mLeftView.setVisibility(View.VISIBLE);
        GlobalUtils.toolBarColorInit(getActivity(), getArguments().getString(TITLE_KEY), true, Color.BLACK, Color.WHITE);
        // Tapping the toolbar starts an animated refresh.
        RxClick.click(mToolbarContainer,v->{
            doUIRefresh();
        });
        RxClick.click(mLeftView, v -> getActivity().finish());
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(view -> {
            doRefresh();
        });
        mRefreshLayout.setOnLoadMoreListener(view -> {
            doLoadMore();
        });
        // Runs after mCategoryKey is read, because initKeyBoard hides buttons for the reward
        // category.
        initKeyBoard();
        ArmsUtils.configRecyclerView(mRecyclerView, new ScrollSpeedLinearLayoutManger(getActivity()));
        mAdapter.setCategoryType(mCategoryKey);
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Routes taps on a row's child views by item type and view id; any path that does not
        // return early redraws the row at the end.
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            UserMessageEntity.ListsBean bean = mAdapter.getItem(i);
            String dstName = "";
            String dstAction;
            // Only item types 20, 10 and 40 are handled; other types go straight to the redraw.
            switch (bean.getItemType()) {
                case 20:
                    switch (view.getId()) {
                        case R.id.action_button:
                            UserMessageEntity.ListsBean item = mAdapter.getItem(i);
                            // The row position goes along so that onFocusResult can update that
                            // row's relation when the presenter answers.
                            mPresenter.doFocusAction(item.getFrom_user().getRelation(), item.getFrom_user().getSweetid(), i);
                            break;
                        case R.id.avatar:
                            UserMessageEntity.ListsBean userBean = mAdapter.getItem(i);
                            UserPageContentActivity.start(getActivity(), userBean.getFrom_user().getSweetid(), UserMessageEntity.ListsBean.switchFeedEntityOwner(userBean.getFrom_user()));
                            break;
                    }
                    break;
                case 10:
                    int viewId = view.getId();
                    if (viewId == R.id.action_button) {
                        // The button text is parsed into lists of link parts. List 0 is used, with
                        // entry 1 as the action name and entry 2 as its parameters.
                        SparseArray<List<String>> contentFromMessage = GlobalUtils.getContentFromMessage(mAdapter.getItem(i).getButton());
                        if (Kits.Empty.check(contentFromMessage)) {
                            return;
                        }
                        List<String> strings = contentFromMessage.get(0);
                        if (strings != null) {
                            if (strings.size() > 1) {
                                dstAction = strings.get(1);
                                // Actions that GlobalUtils can route are opened directly; the rest
                                // are matched by name below.
                                if (GlobalUtils.judgeAnalysisMessage(dstAction)) {
                                    // Index 2 is in range: getContentFromMessage keeps only lists of
                                    // three or more entries. The notice id is appended
                                    // so the target screen knows which notice it came from.
                                    GlobalUtils.indexAnalysisedMessage(dstAction, getActivity(), strings.get(2) + "&noticeid=" + bean.getNoticeid());
                                } else {
                                    // For a reward reply, the first part containing "rewardid"
                                    // supplies the id and an optional name. The keyboard then
                                    // opens with that name in its hint, and mRewardid waits for
                                    // the send listener.
                                    if (TextUtils.equals("goto_trade_reward_reply_publish", dstAction)) {
                                        for (int index = 0; index < strings.size(); index++) {
                                            if (strings.get(index).contains("rewardid")) {
                                                Map<String, String> urlParams = GlobalUtils.getUrlParams(strings.get(index));
                                                mRewardid = urlParams.get("rewardid");
                                                if (urlParams.containsKey("name")) {
                                                    dstName = "答谢:" + urlParams.get("name");
                                                }
                                                mXhsEmoticonsKeyBoard.showSoftKeyboard(null, null, dstName, 1,mFinalNoticeid);
                                                break;
                                            }
                                        }
                                    } else if (TextUtils.equals("goto_feed_union_delete", dstAction)) {
                                        // Nothing is removed until the user confirms; the cancel
                                        // button does nothing.
                                        DialogUtils.showAlertDialog(getActivity(), "确认移除此内容", "", "移除", (dialog, which) -> {
                                            for (int index = 0; index < strings.size(); index++) {
                                                if (strings.get(index).contains("feedid")) {
                                                    String tempUrl = strings.get(index);
                                                    // Only the text after '?' is parsed; with no '?',
                                                    // indexOf gives -1, the substring starts at 0 and
                                                    // the whole part is used.
                                                    Map<String, String> unionMap = GlobalUtils.getUrlParams(tempUrl.substring(tempUrl.indexOf("?") + 1));
                                                    // This callback runs later, when the dialog is
                                                    // confirmed, not at the time of the tap.
                                                    if (mPresenter != null) {
                                                        mPresenter.delUnion(unionMap.get("feedid"), unionMap.get("rem_feedid"));
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                                , "取消", (dialog, which) -> {
                                                }).show();

                                    } else {
                                        // Any action name not matched above gets a toast instead
                                        // of being ignored.
                                        ToastUtils.show(getActivity(), "请下载最新版本的小甜饼查看该消息");
                                    }
                                }
                            }
                        }
                    } else if (viewId == R.id.avatar) {
                        UserMessageEntity.ListsBean userBean = mAdapter.getItem(i);
                        UserPageContentActivity.start(getActivity(), userBean.getFrom_user().getSweetid(), UserMessageEntity.ListsBean.switchFeedEntityOwner(userBean.getFrom_user()));
                    }
                    break;
                case 40:
                    int id = view.getId();
                    if (id == R.id.avatar) {
                        UserMessageEntity.ListsBean userBean = mAdapter.getItem(i);
                        UserPageContentActivity.start(getActivity(), userBean.getFrom_user().getSweetid(), UserMessageEntity.ListsBean.switchFeedEntityOwner(userBean.getFrom_user()));
                    } else if (id == R.id.action_heart) {
                        UserMessageEntity.ListsBean item = mAdapter.getItem(i);
                        // Nothing is sent for an item already flagged by isBiXin; a null tail,
                        // resource or empty link also returns before the redraw.
                        if (item == null || item.isBiXin()) {
                            return;
                        }
                        UserMessageEntity.ListsBean.TailBean tailBean = item.getTail();
                        if (tailBean == null) {
                            return;
                        }
                        UserMessageEntity.ListsBean.TailBean.ResourceBean resource = tailBean.getResource();
                        if (resource == null) {
                            return;
                        }
                        SparseArray<List<String>> contentFromMessage = GlobalUtils.getContentFromMessage(resource.getGotoX());
                        if (Kits.Empty.check(contentFromMessage)) {
                            return;
                        }
                        List<String> strings = contentFromMessage.get(0);
                        String operateLink = "";
                        // Requiring more than two parts means strings.get(2) below is in range
                        // whenever operateLink is non-empty.
                        if (strings != null && strings.size() > 2) {
                            operateLink = strings.get(1);
                        }
                        if (!TextUtils.isEmpty(operateLink) && GlobalUtils.judgeAnalysisMessage(operateLink)) {
                            String url = strings.get(2);
                            Map<String,String> arg = GlobalUtils.getUrlParams(url);
                            String feedID = arg.get("feedid");
                            // Sends the feed id taken from the link's parameters, the sender's id
                            // and the tapped view to the presenter.
                            mPresenter.cakeBixin(feedID, item.getFrom_user().getSweetid(), view);
                        }
                    }
                    break;
            }
            // Also redraws when no branch matched, for example a tap on some other child of a type
            // 20 row.
            mAdapter.notifyItemChanged(i);
        });
        // A tap on the whole row of type 20, 40 or 10 follows the item's own link; other types do
        // nothing.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            UserMessageEntity.ListsBean bean = mAdapter.getItem(i);
            String operateLink;
            int dstItemType = bean.getItemType();
            if (20 == dstItemType || 40 == dstItemType || 10 == dstItemType) {
                SparseArray<List<String>> contentFromMessage = GlobalUtils.getContentFromMessage(bean.getGotoX());
                if (Kits.Empty.check(contentFromMessage)) {
                    return;
                }
                List<String> strings = contentFromMessage.get(0);
                // When strings is null or holds a single entry, operateLink stays empty and the
                // toast path is taken.
                if (strings != null && strings.size() > 1) {
                    operateLink = strings.get(1);
                } else {
                    operateLink = "";
                }
                if (!TextUtils.isEmpty(operateLink) && GlobalUtils.judgeAnalysisMessage(operateLink)) {
                    // strings.get(2) is in range: getContentFromMessage keeps only lists of three or more.
                    GlobalUtils.indexAnalysisedMessage(operateLink, getActivity(), strings.get(2));
                } else {
                    ToastUtils.show(getActivity(), "请下载最新版本的小甜饼查看该消息");
                }
                mAdapter.notifyItemChanged(i);
            }
        });
        // The first load runs once all wiring is done, and it skips the refresh animation.
        doRefresh();
    }

    /**
     * Configures the emoticon keyboard, sends text through the reply calls, and saves a draft
     * whenever the keyboard is dismissed with a tag.
     */
    private void initKeyBoard() {
        xhsEmoticonsTools = new XhsEmoticonsTools(mXhsEmoticonsKeyBoard, getActivity());
        xhsEmoticonsTools.configBoard();
        mXhsEmoticonsKeyBoard.setOnSendClickListener(new XhsEmoticonsKeyBoard.OnSendClickListener() {
            @Override
            public void onSendClick(String emoText, int fromType, PhotoPreviewEntity previewEntity) {
                Timber.e("send  :" + fromType + " =====>" + emoText);
                //回复
                if (!TextUtils.isEmpty(emoText)) {
                    mOptions.put("content", emoText);
                }
                // In the reward category the reply goes to the reward chosen by the button tap;
                // all other categories reply to the current notice with the parsed options and any
                // picked image.
                if (TextUtils.equals(mCategoryKey, "reward")) {
                    mPresenter.replyReward(mRewardid, emoText);
                } else {
                    mPresenter.replyComment(mOptions, mFinalNoticeid,previewEntity);
                }
            }

            @Override
            public void contenEmpty(int notifyConent) {

            }

        });
        // Consumes the touch only while the keyboard is shown, so taps reach the list once it is
        // closed.
        mShieldView.setOnTouchListener((View v, MotionEvent event) -> {
            if (mXhsEmoticonsKeyBoard.getIsKeyBoardVisible()) {
                mXhsEmoticonsKeyBoard.closeAllBoard();
                return true;
            }
            return false;
        });
        // The reward category hides the two keyboard buttons returned by getBtnImg and getBtnArte.
        if (TextUtils.equals(mCategoryKey, "reward")) {
            if (mXhsEmoticonsKeyBoard.getBtnImg() != null) {
                mXhsEmoticonsKeyBoard.getBtnImg().setVisibility(View.GONE);
            }
            if (mXhsEmoticonsKeyBoard.getBtnImg() != null) {
                mXhsEmoticonsKeyBoard.getBtnArte().setVisibility(View.GONE);
            }
        }
        mXhsEmoticonsKeyBoard.setOnSoftEventListener(new XhsEmoticonsKeyBoard.OnSoftEventListener() {
            @Override
            public void onDismissEvent(InputMessageEntity entity, int from_type, String tag) {
                // A draft without a tag is dropped, since there is no key to store it under.
                if (TextUtils.isEmpty(tag)) {
                    return;
                }
                //保存草稿
                Timber.e("save  :" + tag + " : " + entity);
                // The whole cache is passed to saveInputRecord after each change, not just the new
                // entry.
                mCommentLruCache.put(tag, entity);
                InputMessageManager.saveInputRecord(mCommentLruCache, getActivity(),1);
            }

            @Override
            public void onDismiss() {
                // The shield is hidden each time the keyboard is dismissed, whatever closed it.
                if (mShieldView != null) {
                    mShieldView.setVisibility(View.GONE);
                }
            }
        });
        mXhsEmoticonsKeyBoard.setActivity(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mShieldView != null && mXhsEmoticonsKeyBoard != null) {
            // After a 100 ms delay, if the keyboard was open or flagged as popped, it is reopened
            // and the shield is shown again, which restores the typing state on return.
            mShieldView.postDelayed(() -> {
                if (mXhsEmoticonsKeyBoard != null && (mXhsEmoticonsKeyBoard.isSoftKeyboardPop() || mXhsEmoticonsKeyBoard.getIsKeyBoardVisible())) {
                    mXhsEmoticonsKeyBoard.showSoftKeyboard("");
                    mShieldView.setVisibility(View.VISIBLE);
                }
            }, 100);
        }
    }

    @Override
    public void onPause() {
        // Only for the visible fragment, an open keyboard is marked with setPopBtnClicked(1)
        // before pausing.
        if (mXhsEmoticonsKeyBoard != null && getUserVisibleHint()) {
            if (mXhsEmoticonsKeyBoard.getIsKeyBoardVisible()) {
                mXhsEmoticonsKeyBoard.setPopBtnClicked(1);
            }
        }
        super.onPause();
    }

    /**
     * Public entries for a chosen image or user. Each does nothing when given a null entity or
     * when the keyboard view is gone.
     */
    public void onChooseImageHaveResult(PhotoPreviewEntity entity) {
        if (entity != null && mXhsEmoticonsKeyBoard != null) {
            mXhsEmoticonsKeyBoard.setInputImage(entity);
        }
    }
    public void onChooseUserResult(UserIndexEntity entity) {
        if (entity != null && mXhsEmoticonsKeyBoard != null) {
            // Appends the chosen user's name to the chat text rather than replacing it.
            mXhsEmoticonsKeyBoard.getEtChat().appendName(entity);
        }
    }
    public void closeKeyboard() {
        if (mXhsEmoticonsKeyBoard != null) {
            mXhsEmoticonsKeyBoard.closeAllBoard();
        }
    }

    @Override
    public void showLoading() {
        // One HUD is reused across calls; hideLoading does nothing if none was ever created.
        if (mAnimHUD == null)
            mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null)
            mAnimHUD.dismissHUD();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message or intent throws here, straight away, rather than deeper inside
        // ArmsUtils.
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

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setEmptyView() {
        // Inflated against the list's parent for its layout params but not attached; the adapter
        // shows it when there is no data.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.default_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView emptyImage = view.findViewById(R.id.empty_img);
        TextView emptyString = view.findViewById(R.id.empty_string);
        emptyString.setText("发布内容就有甜品和你互动哦");
        emptyImage.setOnClickListener(v -> {
        });
        mAdapter.setEmptyView(view);
    }




    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void doCommentReplyed(ReplyResultEntity string, @NonNull String noticeid) {
        ToastUtils.show(getContext(), "发布成功");
        if (mCommentLruCache != null) {
            mCommentLruCache.remove(noticeid);
            InputMessageManager.saveInputRecord(mCommentLruCache, getActivity(),1);

        }
        mXhsEmoticonsKeyBoard.setIgnoreInput(true);
        mXhsEmoticonsKeyBoard.closeAllBoard();
    }

    @Override
    public void onFocusResult(String relationResult, int position) {
        // Updates the relation of the row at the position that was passed to doFocusAction, then
        // redraws that row.
        mAdapter.getItem(position).getFrom_user().setRelation(relationResult);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void showLoadingRightNow() {
        // Always creates a new HUD, replacing the one that showLoading reuses.
        mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(getActivity(),0,false);
    }

    @Override
    public void replyReward() {
        closeKeyboard();
    }

    @Override
    public void delUnion() {
        // After a removal, the list reloads from the start.
        doRefresh();
    }


    /**
     * 其他地方  概括的请求方式
     */
    @Subscriber(tag = "web_request")
    public void doWebRequest(String urlParam) {
        // Receives events tagged "web_request" from the event bus and hands the URL parameters to
        // the presenter.
        mPresenter.doWebRequest(urlParam);
    }

    @Subscriber(tag = "feed_comment")
    public void openFeedComment(String urlparam) {
        mOptions.clear();
        // Example: "noticeid=5&name=Ann&x" gives noticeid→5, name→Ann and x→"" (no '=' means an
        // empty value); with "a=b=c", only "b" is kept for key a.
        String[] args = urlparam.split("&");
        for (String a : args) {
            String[] kv = a.split("=");
            if (kv.length < 2) {
                mOptions.put(kv[0], "");
            } else {
                mOptions.put(kv[0], kv[1]);
            }
        }
        Map<String, String> params = GlobalUtils.getUrlParams(urlparam);
        InputMessageEntity entity = null;
        // Without a noticeid the key stays empty and no draft is loaded.
        String noticeid = "";
        if (params.containsKey("noticeid")) {
            noticeid = params.get("noticeid");
            entity = InputMessageManager.loadInputHistory(getActivity(), mCommentLruCache, noticeid,1);

        }
        mFinalNoticeid = noticeid;
        // The hint is the reply prefix followed by the name parameter, or just the prefix when no
        // name was sent.
        mXhsEmoticonsKeyBoard.showSoftKeyboard(null, entity, "回复" + (params.containsKey("name") ? params.get("name") : "") + ":", 1,mFinalNoticeid);
        mShieldView.setVisibility(View.VISIBLE);
    }

    @Subscriber(tag = "person_page_focused")
    public void onFocused(FocusedPersonEvent event) {
        // Every row whose sender matches the event's id is updated, since one user can appear in
        // several messages.
        List<UserMessageEntity.ListsBean> entities = mAdapter.getData();
        for (int i = 0; i < entities.size(); ++i) {
            UserMessageEntity.ListsBean entity = entities.get(i);
            if (TextUtils.equals(entity.getFrom_user().getSweetid(), event.getSweetId())) {
                entity.getFrom_user().setRelation(event.getRelation());
                mAdapter.notifyItemChanged(i);
            }

        }

    }

    /**
     * Not an override: touches have to be forwarded here for the keyboard tools to see them, and
     * they are ignored before initKeyBoard runs.
     */
    public void onTouchEvent(MotionEvent motionEvent) {
        if (xhsEmoticonsTools != null) {
            xhsEmoticonsTools.onTouchEvent(motionEvent);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void refreshData() {

    }

}
