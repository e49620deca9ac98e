/*
 * Hosts a rich-text editor for a short article, either a new article or draft (type 100) or a
 * revision of the feed whose id, title, HTML content, brief and tags arrive in the intent (type
 * 101). initData reads the mode from the intent, asks the presenter for any saved draft, and wires
 * a debounced word counter, a ten-second auto-save that runs only while the screen is resumed, and
 * a formatting toolbar on the emoticon keyboard. Saving and moving on go through the presenter,
 * whose view callbacks either close the screen or open PublishActivity with the title, text, HTML,
 * tags and role names. That screen's result comes back through onActivityResult, keyed by the same
 * type. Role names live in an adapter shown in a bubble popup and are edited through
 * AddRoleDialog, while the EventBus tags draft_finish, draft_delete and draft_brift_sync link the
 * editor to other screens.
 */
package com.veltavo.tianbing.mvp.ui.activity.feed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.dao.DraftDbManager;
import com.veltavo.tianbing.app.utils.other.EditTools;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerEditComponent;
import com.veltavo.tianbing.di.module.EditModule;
import com.veltavo.tianbing.mvp.contract.EditContract;
import com.veltavo.tianbing.mvp.entity.DraftEntity;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.model.RandomRoleNameEntity;
import com.veltavo.tianbing.mvp.presenter.EditPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.EditorRoleAdapter;
import com.veltavo.tianbing.mvp.ui.dialog.editor.AddRoleDialog;
import com.veltavo.tianbing.mvp.ui.dialog.editor.IEditorAddRoleListener;
import com.veltavo.tianbing.mvp.ui.dialog.editor.IEditorReplaceListener;
import com.veltavo.tianbing.mvp.ui.dialog.editor.ReplaceDialog;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.bubbleview.BubbleFrameLayout;
import com.veltavo.tianbing.widget.bubbleview.BubblePopupWindow;
import com.veltavo.tianbing.widget.bubbleview.BubbleStyle;
import com.veltavo.tianbing.widget.editor.EditTextStyleHelper;
import com.veltavo.tianbing.widget.editor.SupEditor;
import com.veltavo.tianbing.widget.editor.SupSpanTools;
import com.veltavo.tianbing.widget.editor.parser.SupSpanParser;
import com.veltavo.tianbing.widget.editor.parser.SupStringTools;
import com.veltavo.tianbing.widget.xhsEmotico.adpater.EditorToolAdapter;
import com.veltavo.tianbing.widget.xhsEmotico.widget.SoftKeyboardSizeWatchLayout;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsKeyBoard;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsTools;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Implements EditContract.View, so the injected mPresenter reports back through the overridden
 * callbacks below, such as provideDraftId, provideDraftContent, dealDraftAndSkip, deleteDraft and
 * showDraftFullDialog.
 */
public class EditActivity extends BaseMvpActivity<EditPresenter> implements EditContract.View {

    /**
     * Period in seconds for the Observable.interval in dealLister, so the first auto-save attempt
     * comes ten seconds after subscription and then one every ten seconds.
     */
    private static final int SYNC_TIME_INTERVAL = 10;
    public static final String KEY_TYPE = "TYPE";
    public static final String KEY_FEED_ID = "FEED_ID";
    public static final String KEY_TITLE = "TITLE";
    public static final String KEY_BRIEF = "BRIEF";
    public static final String KEY_CONTENT = "GUEST_CONTENT";
    public static final String KEY_DRAFTID = "draftid";
    public static final String KEY_DRAFTLIST_POSITION = "draft_list_position";
    public static final String KEY_UPDATE_TIME = "updateTime";
    public static final String KEY_CREATE_TIME = "createTime";
    public static final String KEY_RICH_CONTENT = "rich_content";
    public static final String KEY_ROLE_NAME = "ROLE_NAME";
    public static final String KEY_FROM_DRAFT = "from_draft";
    public static final String KEY_TAGS = "tags";
    /**
     * Overwritten in initData from the intent, where a missing extra gives 0, not this default.
     * Only 100 turns on draft loading, auto-save and saving on pause, and 101 sends the next
     * button straight to PublishActivity.
     */
    private int mType = 100;
    private String mFeedId = "";
    private String mFeedBrief;
    private String mDraftId;
    private ReplaceDialog mReplaceDialog;
    @BindView(R.id.left_btn)
    View mLeftBtn;
    @BindView(R.id.right_btn)
    ImageView mRightBtn;

    @BindView(R.id.num_word_tv)
    TextView mNumWordTv;
    @BindView(R.id.publish_title)
    EditText mEditTitle;
    @BindView(R.id.publish_content)
    SupEditor mEditContent;
    @BindView(R.id.root_keyboard_view)
    XhsEmoticonsKeyBoard mToolKeyBoard;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    private long mCreateTime;
    private BubblePopupWindow mBubblePopupWindow;
    private boolean mRoleWindowShowing = false;


    /**
     * Becomes true only on the second debounced text event, and only onPop reads it, for type 101,
     * to decide whether to ask before leaving.
     */
    private boolean isEdit;

    private boolean isFirst;
    private AddRoleDialog mAddRoleDialog;
    /**
     * Set when the role bubble was hidden so the add dialog could open directly; confirmAdd then
     * shows the bubble content again.
     */
    private boolean roleDialogFLag;
    /**
     * Mirrors the resume state (VISIBLE after onResume, INVISIBLE after onPause) so the interval
     * auto-save skips ticks while the screen is in the background.
     */
    private int mVisible = View.INVISIBLE;
    /**
     * Set once the draft is removed, so onPause does not write it back.
     */
    private boolean mDraftDeleted;
    private EditorRoleAdapter mRoleAdapter;

    private HUDTool mAnimHUD;
    private ArrayList<FeedContentEntity.TagBean.ListsBeanX> mTags;
    /**
     * Index of the draft in the draft list, -1 when the screen was not opened from that list; it
     * is posted with the draft_delete event.
     */
    private int mPosition;
    private long mUpdatTime;

    /**
     * Opens an empty new article as type 100 with no draft id, which initData turns into an empty
     * string.
     */
    public static void start(Context context) {
        Router.newIntent(context)
                .to(EditActivity.class)
                .putInt(KEY_TYPE, 100)
                .launch();
    }

    /**
     * Same as the plain start, but on API 21 and above it passes scene-transition options, which
     * need the content-transition feature requested in onCreate.
     */
    public static void startOption(Activity ctx) {
        Intent intent = new Intent(ctx, EditActivity.class);
        intent.putExtra(KEY_TYPE, 100);
        if (Build.VERSION.SDK_INT >= 21) {
            // 启动共享动画
            ctx.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(ctx).toBundle());
        } else {
            ctx.startActivity(intent);
        }
    }

    /**
     * Opens type 101 to revise a published feed; the rich content is HTML that dealView parses
     * back into spans.
     */
    public static void start(Context context, String feedid, String feedTitle, String richContent, String feedBrief,
                             ArrayList<FeedContentEntity.TagBean.ListsBeanX> tags) {
        Router.newIntent(context)
                .to(EditActivity.class)
                .putString(KEY_FEED_ID, feedid)
                .putString(KEY_TITLE, feedTitle)
                .putString(KEY_RICH_CONTENT, richContent)
                .putString(KEY_BRIEF, feedBrief)
                .putInt(KEY_TYPE, 101)
                .putSerializable(KEY_TAGS, tags)
                .launch();
    }

    /**
     * Reopens a saved draft as type 100, carrying its list position and both timestamps so the
     * presenter can find it and the list can be updated when it is deleted.
     */
    public static void start(Context context, String draftId, String brief, int position, long createTime,
                             long updateTime) {
        Router.newIntent(context)
                .to(EditActivity.class)
                .putInt(KEY_TYPE, 100)
                .putString(KEY_DRAFTID, draftId)
                .putString(KEY_BRIEF, brief)
                .putInt(KEY_DRAFTLIST_POSITION, position)
                .putLong(KEY_CREATE_TIME, createTime)
                .putLong(KEY_UPDATE_TIME, updateTime)
                .putBoolean(KEY_FROM_DRAFT, true)
                .launch();
    }

    /**
     * Dagger builds the component with EditModule wrapping this activity as the view, which is how
     * mPresenter gets injected and learns where to send its callbacks.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEditComponent
                .builder()
                .appComponent(appComponent)
                .editModule(new EditModule(this))
                .build()
                .inject(this);
    }

    /**
     * Reads the eye-shield preference each time the base class asks.
     */
    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before any content is added, so it runs ahead of
        // super.onCreate, which sets up the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 启用过渡效果
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean fitsSystemWindows() {
        // 取消沉浸式.
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit;
    }

    /**
     * The order matters: intent extras are read first, dealView then fills the fields before
     * dealLister subscribes to text changes, and the keyboard and toolbar are set up last.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 读取进出场过渡动画
            Transition sharedExitTrans = TransitionInflater
                    .from(this)
                    .inflateTransition(R.transition.album_bottom_in);
            getWindow().setEnterTransition(sharedExitTrans);
            getWindow().setExitTransition(sharedExitTrans);
        }

        // With no extra, the create time falls back to now in seconds, for example 12,345,678 ms
        // becomes 12,345.
        mCreateTime = getIntent().getLongExtra(KEY_CREATE_TIME, System.currentTimeMillis() / 1000);
        mPosition = getIntent().getIntExtra(KEY_DRAFTLIST_POSITION, -1);
        mUpdatTime = getIntent().getLongExtra(KEY_UPDATE_TIME, 0);
        mType = getIntent().getIntExtra(KEY_TYPE, 0);
        mDraftId = getIntent().getStringExtra(KEY_DRAFTID);
        boolean fromDraft = getIntent().getBooleanExtra(KEY_FROM_DRAFT, false);

        String editArticle = "编辑短文";
        if (fromDraft) {
            GlobalUtils.toolBarInit(this, editArticle, false);
        } else {
            GlobalUtils.toolBarInit(this,
                    mType == 100 ? "新建短文" : editArticle, false);
        }

        // Normalised so the presenter calls below and the later saves never receive a null draft
        // id.
        if (mDraftId == null) mDraftId = "";
        mTags = (ArrayList<FeedContentEntity.TagBean.ListsBeanX>) getIntent().getSerializableExtra(KEY_TAGS);
        mPresenter.randomRoleName(true);
        dealView();
        dealLister();
        // Only new articles and drafts ask the presenter for stored content, which comes back
        // through provideDraftContent.
        if (mType == 100) mPresenter.draftProfile(mDraftId, mCreateTime, mUpdatTime);

        // Tints the selection handles and cursor; if the helper fails, the editor keeps its
        // default styling instead of crashing.
        try {
            EditTextStyleHelper.applyChanges(mEditContent,
                    ContextCompat.getColor(this, R.color.pink_b1),
                    ContextCompat.getColor(this, R.color.pink_b1),
                    ContextCompat.getColor(this, R.color.pink_b1),
                    ContextCompat.getColor(this, R.color.pink_b1),
                    R.drawable.cursor_left_select,
                    R.drawable.cursor_right_select,
                    R.drawable.shape_text_cursor,
                    false);
        } catch (EditTextStyleHelper.EditTextStyleChangeError e) {
            e.printStackTrace();
        }
        initKeyBoard();
    }

    private void dealLister() {
        // The word count is recomputed only after one second without typing. The first event that
        // gets through only sets isFirst; any later one marks the text as edited.
        RxTextView.afterTextChangeEvents(mEditContent).debounce(1000, TimeUnit.MILLISECONDS)
                .compose(RxUtils.toSchedulers(this))
                .observeOn(AndroidSchedulers.mainThread()).subscribe((TextViewAfterTextChangeEvent event) -> {
            if (isFirst && !isEdit) isEdit = true;
            if (!isFirst) isFirst = true;
            if (null != mEditContent) {
                mNumWordTv.setText(SupStringTools.countWordNum(mEditContent.getText().toString()) + "字");
            }
        });

        // Auto-save runs only for type 100. Each tick saves only while mVisible says the activity
        // is resumed, so pausing stops saves without tearing down the stream.
        if (mType == 100) {
            Observable.interval(SYNC_TIME_INTERVAL, TimeUnit.SECONDS).compose(RxUtils.toSchedulers(this))
                    .onErrorReturn(throwable -> null)
                    .subscribe(new ErrorHandleSubscriber<Long>(ArmsUtils.obtainAppComponentFromContext(
                            this).rxErrorHandler()) {
                        @Override
                        public void onNext(Long aLong) {
                            if (mVisible == View.VISIBLE) {
                                saveDraft();
                            }
                        }
                    });

        }

        // The next button goes through RxClick instead of a plain listener; onNextClicked checks
        // the fields before moving on.
        RxClick.click(mRightBtn, view -> onNextClicked());
    }

    /**
     * configBoard has to run before getEditorToolAdapter, since the adapter is taken from the
     * configured keyboard and may be null.
     */
    private void initKeyBoard() {
        new XhsEmoticonsTools(mToolKeyBoard, this).configBoard();
        EditorToolAdapter editorToolAdapter = mToolKeyBoard.getEditorToolAdapter();
        if (editorToolAdapter != null) {
            // Tool positions map to actions: 0 quote, 1 left, 2 bold, 3 role bubble, 4
            // find-and-replace, 5 undo, 6 redo, 7 scroll the editor into place.
            editorToolAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.tool_iv) {
                    switch (position) {
                        case 0:
                            mEditContent.quote();
                            break;
                        case 1:
                            mEditContent.left();
                            break;
                        case 2:
                            mEditContent.bold();
                            break;
                        case 3:
                            showPopupBubble(view);
                            break;
                        case 4:
                            showReplaceDialog();
                            break;
                        case 5:
                            mEditContent.undo();
                            break;
                        case 6:
                            mEditContent.redo();
                            break;
                        case 7:
                            editorToolAdapter.scrollLocation(mScrollView, mEditContent);
                            break;
                    }
                }
            });
        }
        // The formatting tools only apply to the body, so they are hidden while the title has
        // focus and shown again when it loses focus.
        mEditTitle.setOnFocusChangeListener((view, hasFocus) -> {
            if (mToolKeyBoard != null) {
                mToolKeyBoard.setShowTool(!hasFocus);
                mToolKeyBoard.showTool(!hasFocus);
            }
        });
        mEditContent.setOnFocusChangeListener((view, hasFocus) -> {
            if (mToolKeyBoard != null) {
                mToolKeyBoard.showTool(hasFocus);
            }
        });

        // When the soft keyboard opens, the check waits 100 ms for layout to settle and then
        // scrolls up if the cursor would sit under the keyboard.
        mToolKeyBoard.setOnResizeListener(new SoftKeyboardSizeWatchLayout.OnResizeListener() {
            @Override
            public void OnSoftPop(final int temp) {
                if (mEditContent != null) mEditContent.postDelayed(() -> {
                    if (null == mEditContent || null == mScrollView || null == mToolKeyBoard) return;
                    if (mEditContent.isFocused()) {
                        Rect rect = new Rect();
                        mEditContent.getLocalVisibleRect(rect);
                        int currentCursorLine = EditTools.getCurrentCursorLine(mEditContent);//当前游标
                        if (mEditContent.getLayout() != null) {
                            int lastLine = (mEditContent.getLayout().getLineForVertical(rect.bottom)) - 2;//最后可视行数
                            if (currentCursorLine >= lastLine && lastLine > 0) {
                                // If the keyboard view is not there yet, a fixed 150 px offset is
                                // used instead of its measured height.
                                int offset = mToolKeyBoard.getKeyBoardView() == null ? 150 :
                                        mToolKeyBoard.getKeyBoardView().getMeasuredHeight();
                                mScrollView.smoothScrollTo(0, mScrollView.getScrollY() + offset);
                            }
                        }
                    }
                }, 100);
            }

            @Override
            public void OnSoftClose() {
                // Closing the keyboard also closes the role bubble, which is anchored to the
                // toolbar.
                if (mBubblePopupWindow != null && mBubblePopupWindow.isShowing()) {
                    mBubblePopupWindow.dismiss();
                }
            }
        });
        //记得获得焦点
        mEditTitle.setFocusable(true);
        mEditTitle.setFocusableInTouchMode(true);
        mEditTitle.requestFocus();
    }

    /**
     * Sets up the toolbar buttons, pre-fills type 101 content from the intent, and builds the role
     * bubble popup with its adapter and listeners.
     */
    private void dealView() {
        mLeftBtn.setVisibility(View.VISIBLE);
        mRightBtn.setImageResource(R.drawable.ic_draft_next);
        mNumWordTv.setVisibility(View.VISIBLE);
        // Opening the keyboard is delayed 100 ms so the views are attached; a null-pointer failure
        // here is only logged.
        new Handler().postDelayed(() -> {
            try {
                mToolKeyBoard.showSoftKeyboard("");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }, 100);

        mFeedBrief = getIntent().getStringExtra(KEY_BRIEF);

        // Only the revision mode fills fields from the intent and hides right_btn1. New articles
        // and drafts get their content from provideDraftContent instead.
        if (mType != 100) {
            mFeedId = getIntent().getStringExtra(KEY_FEED_ID);
            String feedTitle = getIntent().getStringExtra(KEY_TITLE);
            String richContent = getIntent().getStringExtra(KEY_RICH_CONTENT);
            if (!TextUtils.isEmpty(feedTitle)) {
                mEditTitle.setText(feedTitle.trim());
            }
            mEditContent.setText(SupSpanParser.fromHtml(richContent));
            findViewById(R.id.right_btn1).setVisibility(View.INVISIBLE);
        }

        // Puts the cursor at the end of the title after layout, and does nothing if the view or
        // its text is gone by then.
        mEditTitle.postDelayed(() -> {
            if (null == mEditTitle || null == mEditTitle.getText()) return;
            mEditTitle.setSelection(mEditTitle.getText().length());
        }, 100);
        View roleView = LayoutInflater.from(this).inflate(R.layout.editer_popover_layout, null);
        BubbleFrameLayout contentBubble = roleView.findViewById(R.id.popover_content_view);
        RecyclerView roleRv = roleView.findViewById(R.id.popover_recyclerview);
        // The bubble is not focusable, so the editor keeps focus and the keyboard stays open while
        // a role is picked.
        mBubblePopupWindow = new BubblePopupWindow(roleView, contentBubble);
        mBubblePopupWindow.setFocusable(false);
        // The adapter starts empty, and dealItemCount(null) sets up its initial entries. The list
        // uses reverse layout, so items stack from the bottom toward the arrow.
        roleRv.setAdapter(mRoleAdapter = new EditorRoleAdapter(new ArrayList<>()));
        mRoleAdapter.dealItemCount(null);
        ArmsUtils.configRecyclerView(roleRv, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        // Tapping the add entry opens the random-name dialog; tapping a name inserts it at the
        // cursor and closes the bubble.
        mRoleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mRoleAdapter.getData().get(position).isAdd()) {
                showRandomRole();
            } else {
                mEditContent.insert(mRoleAdapter.getData().get(position).getName());
                mBubblePopupWindow.dismiss();
            }
        });
        // Long-pressing a real name records its position for the modify callbacks and opens the
        // dialog in mode 2. Returning true consumes the press, so no click follows.
        mRoleAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            RandomRoleNameEntity.ListsBean item = mRoleAdapter.getData().get(position);
            if (!item.isAdd()) {
                mRoleAdapter.setLongClickPosition(position);
                modifyRole(item);
            }
            return true;
        });
        // The showing flag is cleared 200 ms after dismissal. A toolbar tap arriving in that
        // window is treated as closing the bubble, not reopening it; see showPopupBubble.
        mBubblePopupWindow.setOnDismissListener(() -> {
            if (mEditContent == null) {
                mRoleWindowShowing = false;
                return;
            }
            mEditContent.postDelayed(() -> {
                mRoleWindowShowing = false;
            }, 200);
        });
    }

    /**
     * Back goes through the same save-or-ask logic as the toolbar's left button.
     */
    @Override
    public void onBackPressed() {
        onPop();
    }

    /**
     * Runs only after the confirm dialog; the presenter's result arrives through deleteDraft.
     */
    private void doCleanDraft() {
        mPresenter.deleteDraft(mDraftId, mCreateTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code equals the mType that was used to start PublishActivity. Both codes
        // close the editor on success, and 101 also passes RESULT_OK to whoever opened the
        // revision.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    KeyboardUtil.hideKeyboard(mEditContent);
                    KeyboardUtil.hideKeyboard(mEditTitle);
                    finish();
                    break;
                case 101:
                    KeyboardUtil.hideKeyboard(mEditContent);
                    KeyboardUtil.hideKeyboard(mEditTitle);
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;

            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The title is trimmed before the empty check, but the body is not, so a body of only spaces
     * still counts as content.
     */
    void onNextClicked() {
        if (TextUtils.isEmpty(mEditTitle.getText().toString().trim())) {
            ToastUtils.show(this, "标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(mEditContent.getText().toString())) {
            ToastUtils.show(this, "内容不能为空");
            return;
        }
        dealDraftSkip(false);
    }

    @OnClick(R.id.publish_clean)
    void onCleanClicked() {
        DialogUtils
                .showAlertDialog(this, "确认删除此草稿？", "删除后永久无法恢复", "删除", (dialog, which) -> doCleanDraft(), "取消",
                        null)
                .show();
    }

    /**
     * An empty body just closes the screen. Type 100 saves through sendDraftSkip, with arguments
     * telling the presenter to finish, and does not close the screen itself here. Type 101 asks
     * first only if the text was edited.
     */
    @OnClick(R.id.left_btn)
    void onPop() {
        if (TextUtils.isEmpty(mEditContent.getText().toString())) {
            KeyboardUtil.hideKeyboard(mEditContent);
            KeyboardUtil.hideKeyboard(mEditTitle);
            finish();
            return;
        }
        if (mType == 100) {
            mPresenter.sendDraftSkip(mDraftId, mFeedId, String.valueOf(101),
                    mEditTitle.getText().toString().trim(),
                    mEditContent.getText().toString(), mPresenter.drafContent(mEditContent.getText()), mFeedBrief,
                    1, "auto",
                    mCreateTime, true, true, mRoleAdapter.getData(), false);
        } else if (isEdit) {
            // The positive choice publishes after checking the same fields as onNextClicked. The
            // negative one discards the changes and closes after 100 ms so the dialog can dismiss
            // first.
            DialogUtils.showAlertDialog(this, "是否放弃内容修改", "", "发布", (dialog, which) -> {
                if (TextUtils.isEmpty(mEditTitle.getText().toString().trim())) {
                    ToastUtils.show(this, "标题不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mEditContent.getText().toString())) {
                    ToastUtils.show(this, "内容不能为空");
                    return;
                }
                dealDraftSkip(false);
            }, "放弃", (dialog, which) -> {
                new Handler().postDelayed(() -> {
                    KeyboardUtil.hideKeyboard(mEditContent);
                    KeyboardUtil.hideKeyboard(mEditTitle);
                    finish();
                }, 100);
            }).show();
        } else {
            KeyboardUtil.hideKeyboard(mEditContent);
            KeyboardUtil.hideKeyboard(mEditTitle);
            finish();
        }
    }

    /**
     * Each call builds a new HUD, and hideLoading dismisses only the most recent one.
     */
    @Override
    public void showLoading() {
        mAnimHUD = new HUDTool();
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
     * Called by the presenter with a generated name; the add dialog is created if needed, then
     * filled.
     */
    @Override
    public void randomRoleNameArr(RandomRoleNameEntity.ListsBean name) {
        initAddRoleDialog();
        mAddRoleDialog.setRoleContent(name);
    }

    /**
     * The presenter may assign a draft id on first save; storing it here makes later auto-saves
     * and publish use the same draft.
     */
    @Override
    public void provideDraftId(String draftId) {
        mDraftId = draftId;
    }

    /**
     * With finish true, it closes the editor and posts draft_finish. Otherwise it opens
     * PublishActivity with the current title, plain and HTML body, tags, draft id, list position
     * and role names.
     */
    @Override
    public void dealDraftAndSkip(boolean finish, boolean error) {
        if (finish) {
            KeyboardUtil.hideKeyboard(mEditContent);
            KeyboardUtil.hideKeyboard(mEditTitle);
            EventBus.getDefault().post(-1, "draft_finish");
            finish();
        } else {
            Intent intent = new Intent(this, PublishActivity.class);
            intent.putExtra(KEY_TYPE, mType);
            intent.putExtra(KEY_FEED_ID, mFeedId);
            intent.putExtra(KEY_TITLE, mEditTitle.getText().toString().trim());
            intent.putExtra(KEY_CONTENT, mEditContent.getText().toString().trim());
            intent.putExtra(KEY_BRIEF, mFeedBrief);
            intent.putExtra(KEY_DRAFTID, mDraftId);
            intent.putExtra(KEY_TAGS, mTags);
            intent.putExtra(KEY_RICH_CONTENT, SupSpanParser.toHtml(mEditContent.getText()));
            intent.putExtra(KEY_DRAFTLIST_POSITION, mPosition);
            intent.putExtra(KEY_CREATE_TIME, mCreateTime);
            StringBuilder content = new StringBuilder();
            ArrayList<String> strings = new ArrayList<>();
            for (RandomRoleNameEntity.ListsBean item : mRoleAdapter.getData()) {
                if (item.isAdd()) continue;
                strings.add(item.getName());
            }
            // Non-add role names are written inside braces using ArrayList's toString. For
            // example, names A and B give the string {role_names:[A, B]}.
            content.append("{").append("role_names").append(":").append(strings)
                    .append("}");
            intent.putExtra(KEY_ROLE_NAME, content.toString());
            // The request code is mType, which is what onActivityResult switches on.
            startActivityForResult(intent, mType);
        }
    }

    /**
     * A null entity leaves the fields empty. Rich HTML wins when present, and the plain content is
     * used only when there is no HTML.
     */
    @Override
    public void provideDraftContent(DraftEntity entity) {
        if (entity == null) return;
        if (!TextUtils.isEmpty(entity.getTitle())) {
            mEditTitle.setText(entity.getTitle().trim());
        }
        if (TextUtils.isEmpty(entity.getRichtext_content())) {
            mEditContent.setText(entity.getContent());
        } else {
            mEditContent.setText(SupSpanParser.fromHtml(entity.getRichtext_content()));
        }
        // Cached role names are restored into the adapter only if dealView has already created it.
        if (mRoleAdapter == null) return;
        mRoleAdapter.dealCacheItem(entity.getRoleNames());
    }

    /**
     * Called after the presenter removes the draft. The list is told to drop the row only when the
     * editor came from it, that is, when the position is not negative.
     */
    @Override
    public void deleteDraft() {
        mDraftDeleted = true;
        if (mPosition >= 0) {
            EventBus.getDefault().post(mPosition, "draft_delete");
        }
        KeyboardUtil.hideKeyboard(mEditContent);
        KeyboardUtil.hideKeyboard(mEditTitle);
        finish();
    }

    /**
     * Shown when the draft box is full. Leaving deletes the local draft directly through
     * DraftDbManager and sets mDraftDeleted, so onPause does not save it again.
     */
    @Override
    public void showDraftFullDialog() {
        DialogUtils.showAlertDialog(this,
                "退出后将不会保存此篇短文",
                "你的草稿箱已达到最大上限 请直接发布或先清理草稿箱",
                "退出", (dialoge, which) -> {
                    DraftDbManager.getInstance().deleteDraft(mDraftId, mCreateTime);
                    mDraftDeleted = true;
                    EventBus.getDefault().post(mPosition, "draft_delete");
                    KeyboardUtil.hideKeyboard(mEditContent);
                    KeyboardUtil.hideKeyboard(mEditTitle);
                    finish();
                }, "取消", null).show();
    }

    /**
     * The periodic and on-pause save share these arguments with the save-and-skip path; the title
     * is trimmed, and the body is sent both as plain text and through drafContent.
     */
    private void saveDraft() {
        mPresenter.sendDraft(mDraftId, mFeedId, String.valueOf(101),
                mEditTitle.getText().toString().trim(),
                mEditContent.getText().toString(), mPresenter.drafContent(mEditContent.getText()), mFeedBrief,
                1, "auto", mCreateTime,
                true, mRoleAdapter.getData(), false);
    }


    /**
     * Revisions skip draft saving and go straight to dealDraftAndSkip. Type 100 saves first and
     * lets the presenter's callback decide between finishing and publishing.
     */
    private void dealDraftSkip(boolean finish) {
        if (mType == 101) {
            dealDraftAndSkip(finish, false);
        } else {
            mPresenter.sendDraftSkip(mDraftId, mFeedId, String.valueOf(101),
                    mEditTitle.getText().toString().trim(),
                    mEditContent.getText().toString(), mPresenter.drafContent(mEditContent.getText()), mFeedBrief,
                    1, "auto", mCreateTime,
                    true, finish, mRoleAdapter.getData(), true);
        }
    }

    /**
     * A tap while the bubble is flagged as showing only clears the flag. Otherwise the bubble
     * opens above the tool when the window has focus, with its arrow pointing down 5 dp.
     */
    private void showPopupBubble(View anchorView) {
        if (null == anchorView) return;
        if (mRoleWindowShowing) {
            mRoleWindowShowing = false;
            return;
        }

        if (hasWindowFocus() && !mBubblePopupWindow.isShowing()) {
            mBubblePopupWindow.getContentView().setVisibility(View.VISIBLE);
            mBubblePopupWindow.showArrowTo(anchorView, BubbleStyle.ArrowDirection.Down,
                    ArmsUtils.dip2px(this, 5.0F));
            mRoleWindowShowing = true;
        }
        // With at most one entry in the list, the add dialog opens right away and the bubble
        // content is hidden; roleDialogFLag lets confirmAdd show it again.
        if (mRoleAdapter.getData().size() <= 1) {
            roleDialogFLag = true;
            showRandomRole();
            mBubblePopupWindow.getContentView().setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Asks the presenter for a name, which comes back through randomRoleNameArr, and shows the
     * shared dialog in mode 1.
     */
    private void showRandomRole() {
        mPresenter.provideRandomName();
        initAddRoleDialog();
        mAddRoleDialog.show(1);
    }

    /**
     * Fills the dialog with the pressed role and shows it in mode 2, whose result goes to
     * confirmModify.
     */
    private void modifyRole(RandomRoleNameEntity.ListsBean role) {
        initAddRoleDialog();
        mAddRoleDialog.setRoleContent(role);
        mAddRoleDialog.show(2);
    }

    /**
     * The replace dialog is created once and reused, so its listener is set only on first use.
     */
    private void showReplaceDialog() {
        if (mReplaceDialog == null) {
            mReplaceDialog = new ReplaceDialog(this);
            mReplaceDialog.setListener(new IEditorReplaceListener() {
                @Override
                public void cancel() {
                    if (mBubblePopupWindow.isShowing()) {
                        mBubblePopupWindow.dismiss();
                    }
                }

                @Override
                public void replace(String searchStr, String replaceStr) {
                    // Search and replacement text are trimmed before replacing in the editor's
                    // spans, and the returned message is shown as a toast.
                    String replaceText = SupSpanTools.replaceString(searchStr.trim(), replaceStr.trim(), mEditContent);
                    ToastUtils.show(EditActivity.this, replaceText);
                }
            });
        }
        mReplaceDialog.show();
    }

    /**
     * The dialog and its listener are built once; every caller goes through here before using
     * mAddRoleDialog.
     */
    private void initAddRoleDialog() {
        if (mAddRoleDialog != null) return;
        mAddRoleDialog = new AddRoleDialog(this);
        mAddRoleDialog.setListener(new IEditorAddRoleListener() {
            @Override
            public void refresh() {
                mPresenter.provideRandomName();
            }

            @Override
            public void confirmAdd(String name) {
                if (!TextUtils.isEmpty(name)) {
                    // Empty names are ignored; a new name is handed to dealItemCount.
                    mRoleAdapter.dealItemCount(new RandomRoleNameEntity.ListsBean(name));
                    if (roleDialogFLag) {
                        mBubblePopupWindow.getContentView().setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void confirmModify(String name) {
                if (!TextUtils.isEmpty(name)) {
                    mRoleAdapter.setData(name);
                } else {
                    mRoleAdapter.deleteItem();
                }
            }

            @Override
            public void cancel() {
                if (mBubblePopupWindow.isShowing()) {
                    mBubblePopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Marks the activity as not visible for the interval saver, then saves one last time for type
     * 100 unless the draft was deleted; a failed save is logged so pausing goes on.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mVisible = View.INVISIBLE;
        if (mType == 100 && !mDraftDeleted) {
            try {
                saveDraft();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Timber.tag(TAG).e("onPause");
    }

    /**
     * Lets the interval auto-save run again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mVisible = View.VISIBLE;
        Timber.tag(TAG).e("onResume");
    }

    /**
     * Closes this editor when any sender posts the draft_finish tag, including this activity's own
     * dealDraftAndSkip.
     */
    @Subscriber(tag = "draft_finish")
    public void draftFinish(int index) {
        KeyboardUtil.hideKeyboard(mEditContent);
        KeyboardUtil.hideKeyboard(mEditTitle);
        finish();
    }

    /**
     * Keeps the brief in step with the other screen, so later saves and the publish intent carry
     * the updated value.
     */
    @Subscriber(tag = "draft_brift_sync")
    public void draftBriftSync(String brift) {
        mFeedBrief = brift;
    }
}
