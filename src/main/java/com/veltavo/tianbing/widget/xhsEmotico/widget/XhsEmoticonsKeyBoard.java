/*
 * Builds the input bar used by the app's screens and coordinates the soft keyboard with swappable
 * bottom panels: emoticons, an empty spacer and, for chat only, a voice panel. At construction a
 * styled integer picks one of four layouts (comment, tag toolbar, editor toolbar, chat), and that
 * type then steers much of the later behaviour. Keyboard pop and close callbacks from the parent
 * layout, and panel pop and close callbacks from FuncLayout, update shared flags: keyboard open,
 * panel open, and whether a button caused the change. These flags decide whether a close means the
 * user left the input; if so, the text, mentioned users and picked image go to the dismiss
 * listener. Sending validates length, lines and emptiness before calling the send listener, and
 * emoji page changes drive a page indicator or, when there are many custom pages, a seek bar.
 */
package com.veltavo.tianbing.widget.xhsEmotico.widget;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.SimpleTextWatcher;
import com.veltavo.tianbing.app.utils.other.StringUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.model.entity.EmojiListsEntity;
import com.veltavo.tianbing.mvp.entity.InputMessageEntity;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.ui.activity.SwipeMenuActivity;
import com.veltavo.tianbing.mvp.ui.activity.image.ImageViewPagerActivity;
import com.veltavo.tianbing.widget.editor.LengthFilter;
import com.veltavo.tianbing.widget.matisse.Matisse;
import com.veltavo.tianbing.widget.matisse.MimeType;
import com.veltavo.tianbing.widget.matisse.engine.impl.Glide4Engine;
import com.veltavo.tianbing.widget.matisse.filter.Filter;
import com.veltavo.tianbing.widget.matisse.internal.entity.IncapableCause;
import com.veltavo.tianbing.widget.matisse.internal.entity.Item;
import com.veltavo.tianbing.widget.taglayout.LabelsView;
import com.veltavo.tianbing.widget.xhsEmotico.adpater.EditorToolAdapter;
import com.veltavo.tianbing.widget.xhsEmotico.adpater.PageSetAdapter;
import com.veltavo.tianbing.widget.xhsEmotico.data.PageSetEntity;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.mode.EditorToolBean;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmoticonsKeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Acts as the listener for its own buttons, the emoticon pager and indicator, the emoticon
 * toolbar, FuncLayout panel and keyboard events, and raw ViewPager page changes, which keep the
 * custom-emoji seek bar in step.
 */
public class XhsEmoticonsKeyBoard extends AutoHeightLayout implements
        View.OnClickListener, EmoticonsFuncView.OnEmoticonsPageViewListener,
        EmoticonsToolBarView.OnToolBarItemClickListener,
        FuncLayout.OnFuncChangeListener,
        FuncLayout.OnFuncKeyBoardListener,
        ViewPager.OnPageChangeListener {
    private static final String TAG = "keyboard";
    protected LayoutInflater mInflater;

    protected ImageView mBtnFace, mBtnImg, mBtnVoice, mInputImage, mInputDel,mBtnWishBox;
    protected ImageView mBtnTag;
    protected ImageView mBtnArte;
    protected TextView mImageTypeLabel;

    protected EmoticonsIndicatorView mEmoticonsIndicatorView;
    protected EmoticonsToolBarView mEmoticonsToolBarView;
    protected EmoticonsFuncView mEmoticonsFuncView;
    protected EmoticonsEditText mEtChat;
    protected FuncLayout mLyKvml;
    private ImageView mSendMessage;
    private View mImageLayout;
    public static final int RESUME_SHOW_DELAY_TIME = 100;
    //各种菜单的状态
    public static final int FUNC_TYPE_EMPTY = 0; //面板关闭
    /**
     * Panel keys -1 and -2 differ from 0, which is both FUNC_TYPE_EMPTY and BTN_NONE and is also
     * the key under which the empty panel is registered.
     */
    public static final int FUNC_TYPE_EMOTION = -1; //面板是表情页面
    public static final int FUNC_TYPE_AUDIO = -2; //面板是语音页面

    // 点击状态的各种位置
    public static final int BTN_NONE = 0; // 什么都不操作
    /**
     * Set before a button makes the keyboard hide, so the close that follows is not read as
     * leaving the input; OnSoftClose only closes every board when the state is BTN_NONE.
     */
    public static final int BTN_CLICKED = 1; // 点击按钮

    // 聊天和评论的字数限制
    public static int CHAT_MAX_COUNT = 500;
    /**
     * Both limits are static and writable but are read once, in inflateKeyboardBar, into
     * inputLimit, which also sizes the LengthFilter; changing them later only affects keyboards
     * built afterwards.
     */
    public static int COMMENT_MAX_COUNT = 300;
    //评论最大行数
    public static final int COMMENT_MAX_LINES = 15;
    // 是否为礼物区，是则切换面板时使用 toggleGiftFuncView
    public static boolean isGift;

    /**
     * The seek bar replaces the indicator only when the custom set has more than this many pages:
     * 10 pages show the bar, 9 keep the indicator.
     */
    public static final int SHOW_SEEKBAR_PAGE = 9;

    /**
     * Layout type from the styled attribute: 1 comment, 2 tag toolbar, 3 editor toolbar, 4 chat;
     * it stays 0 when the constructor gets no attributes.
     */
    private int mKeyboardToolType;

    protected SeekBar mDefineEmojiSeekBar;
    /**
     * True between OnSoftPop and OnSoftClose; OnFuncClose reads it to tell a panel that closed on
     * its own from one that gave way to the keyboard.
     */
    private boolean mKeyboardOpen;
    /**
     * While true, OnSoftClose skips the visibility, storeInput and onDismiss callbacks.
     */
    private boolean mFuncOpen; //用来控制键盘和面板切换时不做关闭面板回调
    /**
     * Starts at 3, which is neither BTN_NONE nor BTN_CLICKED, so a keyboard close before any
     * touch, button or pop leaves the boards as they are; touching the field and OnSoftPop reset
     * it to BTN_NONE.
     */
    private int mPopBtnClicked = 3;
    private FragmentActivity mActivity;
    private Fragment mFragment;
    private EditorToolAdapter mEditorToolAdapter;
    /**
     * Position given to showSoftKeyboard and passed back unchanged to the send, empty and dismiss
     * callbacks.
     */
    private int use = 0;
    // 点击取消时统一忽略键盘现有内容
    private boolean ignoreInput = false;
    private OnBtnClickListener mOnBtnClickListener;
    private RecyclerView mEssayToolView;
    private View mCopyrightSettingTv;
    private OnSendClickListener mOnSendClickListener;
    private OnSoftEventListener mOnSoftEventListener;
    private SoftKeyboardSizeWatchLayout.OnResizeListener mOnResizeListener;
    private OnAllBoardVisibleChanged mVisibleListener;
    private OnArteListener mOnArteListener;
    private SendDefinedEmoji mSendDefinedEmoji;
    /**
     * The single attached image, or null for none. It is cleared by the delete button, by a failed
     * Glide load and when a comment opens without an image; send treats null plus empty text as
     * empty input.
     */
    private PhotoPreviewEntity mSelectedImage;
    public View mVoiceView;//语音布局
    public static final int REQUEST_CODE_ARTE = 1001;
    public static final int REQUEST_CODE_CHOOSE = 1002;
    /**
     * Decides whether keyBoardView shows when the keyboard opens: true after inflation for types
     * 1, 2 and 4, false for type 3 until setShowTool changes it.
     */
    private boolean showTool;
    /**
     * Copied from CHAT_MAX_COUNT or COMMENT_MAX_COUNT; stays 0 for types 2 and 3, whose layouts
     * never wire the filter or the send button.
     */
    private int inputLimit;
    /**
     * Caller's view, hidden while the comment input is open and shown again by closeAllBoard.
     */
    private ViewGroup mViewGroup;
    /**
     * While true, both soft-keyboard callbacks return before changing any state.
     */
    private boolean popDialogOpened = false;
    private ScrollView mScrollView;
    private LabelsView mLabelsView;
    private boolean isKeyBoardVisible = false;
    /**
     * Key from showSoftKeyboard. storeInput reports the draft only when this is non-empty, so the
     * showSoftKeyboard(String) path, which never sets it, reports nothing unless an earlier call
     * set it.
     */
    private String mCacheTag;
    /**
     * Container of the input or toolbar inside the inflated layout. It starts GONE, and
     * OnSoftClose fires onDismiss only while it is GONE.
     */
    private View keyBoardView;
    private View keBoardLayout;

    public View getmVoiceView() {
        return mVoiceView;
    }

    public static void setIsGift(boolean isGift) {
        XhsEmoticonsKeyBoard.isGift = isGift;
    }

    public boolean getIsKeyBoardVisible() {
        return isKeyBoardVisible;
    }

    /**
     * Inflation must come before initView, because initView looks up ly_kvml and the emoticon
     * views in the layout just added and, for types 1 and 4, wires the text field found there.
     */
    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflateKeyboardBar(context,attrs);
        initView();
    }


    /**
     * Reads attribute index 0, which defaults to 3 when attrs exist but leave it unset. With null
     * attrs the type stays 0, no case matches and nothing is inflated. Types 1 and 4 share a
     * branch and differ only in layout, the hidden @ button, the minimum line count and the limit.
     * Type 2 wires the tag and wish-box buttons, and type 3 builds the editor toolbar.
     */
    protected void inflateKeyboardBar(Context context,AttributeSet attrs) {
      if(attrs!=null){
          TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XhsEmoticonsKeyBoard);
          mKeyboardToolType = a.getInt(0, 3);
          a.recycle();
      }
          // 1:评论 2:标签工具栏 3:编辑器工具栏 4:聊天
          switch (mKeyboardToolType){
              case 1:
              case 4:
                  if (mKeyboardToolType == 1) {
                      keBoardLayout = mInflater.inflate(R.layout.view_keyboard_comment, this);
                  } else {
                      keBoardLayout = mInflater.inflate(R.layout.view_keyboard_chat, this);
                  }
                  keyBoardView = keBoardLayout.findViewById(R.id.container_input);
                  // Starts hidden; showSoftKeyboard and OnSoftPop show it according to showTool.
                  keyBoardView.setVisibility(GONE);
                  mEtChat = (EmoticonsEditText) findViewById(R.id.input_edittext);
                  mBtnImg = findViewById(R.id.btn_image);
                  mBtnFace = findViewById(R.id.btn_face);
                  mBtnArte = findViewById(R.id.btn_arte);
                  mBtnVoice = findViewById(R.id.btn_voice);
                  mInputImage = findViewById(R.id.input_image_view);
                  mInputDel = findViewById(R.id.input_image_del);
                  mImageLayout = findViewById(R.id.image_layout);
                  mImageTypeLabel = findViewById(R.id.input_image_label);
                  mSendMessage = findViewById(R.id.keyboard_img_send);
                  mScrollView = findViewById(R.id.input_scrollView);
                  // Chat hides the @ button and allows a one-line field, and a tap on
                  // edit_send_layout opens the keyboard through onClick.
                  if (mKeyboardToolType == 4) {
                      mBtnArte.setVisibility(GONE);
                      mEtChat.setMinLines(1);
                      findViewById(R.id.edit_send_layout).setOnClickListener(this);
                      inputLimit = CHAT_MAX_COUNT;
                  } else {
                      inputLimit = COMMENT_MAX_COUNT;
                      mBtnVoice.setVisibility(View.GONE);
                  }
                  mBtnImg.setOnClickListener(this);
                  mBtnFace.setOnClickListener(this);
                  mBtnArte.setOnClickListener(this);
                  mInputImage.setOnClickListener(this);
                  mInputDel.setOnClickListener(this);
                  mBtnVoice.setOnClickListener(this);
                  // Send goes through RxClick instead of onClick, and all validation happens in
                  // checkInputBeforeSend.
                  RxClick.click(mSendMessage, o -> checkInputBeforeSend(), 2000);
                  showTool = true;
                  break;
              case 2:
                  // The tag toolbar has no text field, so mEtChat stays null and initEditView does
                  // nothing for this type.
                  keBoardLayout = mInflater.inflate(R.layout.tag_keyboard_tool_layout, this);
                  keyBoardView = keBoardLayout.findViewById(R.id.keyboard_root);
                  keyBoardView.setVisibility(GONE);
                  mLabelsView = keBoardLayout.findViewById(R.id.lables_view);
                  mBtnFace = findViewById(R.id.btn_face);
                  mBtnImg = findViewById(R.id.btn_image);
                  mBtnArte = findViewById(R.id.btn_arte);
                  mBtnTag = findViewById(R.id.btn_tag);
                  mBtnWishBox = findViewById(R.id.btn_wish_box);
                  mBtnFace.setOnClickListener(this);
                  mBtnImg.setOnClickListener(this);
                  mBtnArte.setOnClickListener(this);
                  mBtnTag.setOnClickListener(this);
                  mBtnWishBox.setOnClickListener(this);
                  showTool = true;
                  break;
              case 3:
                  newEditKeyBoardTool(context);
                  break;
          }
        }

    /**
     * Builds the editor toolbar as a horizontal list of EditorToolBean.providerTools() items, and
     * keyboard_contorl_iv closes every board. After 200 ms the list scrolls item 7 into view, then
     * 100 ms later it is pulled back by 25 dp through dip2px; both run on a Handler of the thread
     * that built the view. Because showTool is false, a keyboard pop keeps this toolbar hidden
     * until setShowTool(true).
     */
    private void newEditKeyBoardTool(Context context){
            keBoardLayout = mInflater.inflate(R.layout.editor_keyboard_tool_layout, this);
            keyBoardView = keBoardLayout.findViewById(R.id.keyboard_root);
            mEssayToolView = keBoardLayout.findViewById(R.id.editor_recyclerview);
            keBoardLayout.findViewById(R.id.keyboard_contorl_iv).setOnClickListener(this);
            mEditorToolAdapter = new EditorToolAdapter(EditorToolBean.providerTools());
            mEssayToolView.setAdapter(mEditorToolAdapter);
            ArmsUtils.configRecyclerView(mEssayToolView, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            keyBoardView.setVisibility(GONE);
            new Handler().postDelayed(() -> {
                mEssayToolView.getLayoutManager().scrollToPosition(7);
                new Handler().postDelayed(() -> mEssayToolView.scrollBy(ArmsUtils.dip2px(context, -25f), 0), 100);

            }, 200);
            showTool = false;
    }

    /**
     * 初始化控件
     */
    protected void initView() {
        // initFuncView registers panels in mLyKvml, so this lookup has to come first.
        mLyKvml = findViewById(R.id.ly_kvml);
        mLyKvml.addOnKeyBoardListener(this);

        initFuncView();
        initEditView();
    }

    /**
     * 初始化表情布局
     */
    protected void initFuncView() {
        // Registers panels by key: emoticons at -1, the empty view at 0 and, for chat only, the
        // voice view at -2. toggleFuncView and showFuncView later choose among them by these keys.
        View commentEmoticonView = mInflater.inflate(R.layout.view_func_emoticon, null);
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, commentEmoticonView);

        View emptyView = mInflater.inflate(R.layout.view_func_empty, null);
        mLyKvml.addFuncView(BTN_NONE, emptyView);

        if (mKeyboardToolType == 4) {
            mVoiceView = mInflater.inflate(R.layout.view_func_audio, null);
            mLyKvml.addFuncView(FUNC_TYPE_AUDIO, mVoiceView);
        }

        mEmoticonsFuncView = (EmoticonsFuncView) findViewById(R.id.view_epv);
        mEmoticonsIndicatorView = (EmoticonsIndicatorView) findViewById(R.id.view_eiv);
        mEmoticonsToolBarView = (EmoticonsToolBarView) findViewById(R.id.view_etv);
        mDefineEmojiSeekBar = findViewById(R.id.view_seekBar);
        mEmoticonsFuncView.setOnIndicatorListener(this);
        mEmoticonsFuncView.setPageChangeListener(this);
        mEmoticonsToolBarView.setOnToolBarItemClickListener(this);
        mLyKvml.setOnFuncChangeListener(this);
    }

    /**
     * 初始化输入框
     */
    protected void initEditView() {
        // Only types 1 and 4 own a text field, so the touch listener, filter and watcher exist
        // only for them.
        if (mKeyboardToolType == 1 || mKeyboardToolType == 4) {
            // Returning false lets the field handle the touch normally. Resetting mPopBtnClicked
            // means a later keyboard close counts as leaving the input, and chat also marks the
            // keyboard visible and notifies mVisibleListener immediately.
            mEtChat.setOnTouchListener((v, event) -> {
                if (!mEtChat.isFocused()) {
                    mEtChat.setFocusable(true);
                    mEtChat.setFocusableInTouchMode(true);
                }
                mPopBtnClicked = BTN_NONE;
                if (mKeyboardToolType == 4) {
                    isKeyBoardVisible = true;
                    if (mVisibleListener != null) {
                        mVisibleListener.visibleChanged(true);
                    }
                }
                return false;
            });

            //限制输入字数
            mEtChat.setFilters(new InputFilter[]{new LengthFilter(inputLimit, false)});
            // Records where each edit starts and how many characters it inserts, then
            // post-processes the text in afterTextChanged.
            mEtChat.addTextChangedListener(new SimpleTextWatcher() {
                private int mAfter;
                private int mStart;
                private CharSequence temp;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    mAfter = after;
                    mStart = start;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    temp = s;
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        int editStart = mEtChat.getSelectionStart();
                        int editEnd = mEtChat.getSelectionEnd();
                        // A comment that goes over COMMENT_MAX_LINES loses the character before
                        // the cursor; for example, the newline that would make a 16th line is
                        // removed again. In both branches the watcher is removed around the edit
                        // of s so that the edit does not re-enter it.
                        if (mKeyboardToolType == 1 && GlobalUtils.getLineCount(temp.toString()) > COMMENT_MAX_LINES) {
                            //移除改变监听器
                            mEtChat.removeTextChangedListener(this);
                            //设置内容
                            try {
                                // With the cursor at 0 the start index is -1 and delete throws;
                                // the catch keeps the watcher re-attached.
                                s.delete(editStart - 1, editEnd);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //重新添加监听器
                            mEtChat.addTextChangedListener(this);
                        } else if (mAfter > 0 && mEtChat.getText() != null) {
                            // Every insertion (mAfter > 0) is re-rendered: the inserted range is
                            // replaced by EmojiParseUtils output sized to the field's font, and
                            // the earlier selection is restored. Typing @ at position 5 gives
                            // mStart 5, mAfter 1 and seq "@", so arte() runs; a pasted "hi@" also
                            // ends with @ and triggers it.
                            mEtChat.removeTextChangedListener(this);
                            //处理@添加的图标
                            CharSequence seq = mEtChat.getText().subSequence(mStart, mStart + mAfter);
                            mEtChat.getText().replace(mStart, mStart + mAfter,
                                    EmojiParseUtils.getInstance().replace(mContext, seq, EmojiDisplay.getFontHeight(mEtChat), (int) mEtChat.getTextSize()));
                            mEtChat.setSelection(editStart, editEnd);

                            //如果手动输入的@就响应事件
                            if (mOnArteListener != null && seq != null && seq.toString().endsWith("@")) {
                                mOnArteListener.arte();
                            }
                            mEtChat.addTextChangedListener(this);
                        }

                        // The scroll container is resized after every change, whether or not the
                        // text was rewritten.
                        setScrollViewHeight();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //设置输入框高度
    private void setScrollViewHeight() {
        // Grows the input with its line count, between a floor of one line (chat) or two (other
        // types) and a cap of four lines, and turns the scroll bar on only past the cap. With 40
        // px lines and 4 px extra spacing, a one-line comment gets 40*2+4 = 84, three lines get
        // 124, and six lines get 164 with scrolling.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mScrollView.getLayoutParams();
        int minLines = mKeyboardToolType == 4 ? 1 : 2;
        int inputLines = mEtChat.getLineCount();
        if (inputLines <= minLines) {
            params.height = mEtChat.getLineHeight() * minLines + (int) mEtChat.getLineSpacingExtra();
            mScrollView.setVerticalScrollBarEnabled(false);
        } else {
            if (inputLines <= 4) {
                params.height = mEtChat.getLineHeight() * inputLines + (int) mEtChat.getLineSpacingExtra();
                mScrollView.setVerticalScrollBarEnabled(false);
            } else {
                params.height = mEtChat.getLineHeight() * 4 + (int) mEtChat.getLineSpacingExtra();
                mScrollView.setVerticalScrollBarEnabled(true);
            }
        }

        mScrollView.setLayoutParams(params);
    }

    /**
     * 传入表情数据，并设置表情列表
     */
    public void setAdapter(PageSetAdapter pageSetAdapter) {
        // A null adapter leaves the toolbar and pager untouched; otherwise each page set gets a
        // toolbar item before the pager receives the adapter.
        if (pageSetAdapter == null) {
            return;
        }
        ArrayList<PageSetEntity> pageSetEntities = pageSetAdapter.getPageSetEntityList();
        if (pageSetEntities != null) {
            for (PageSetEntity pageSetEntity : pageSetEntities) {
                mEmoticonsToolBarView.addToolItemView(pageSetEntity);
            }
        }

        mEmoticonsFuncView.setAdapter(pageSetAdapter);
    }

    /**
     * Opens the input for a given item. The comment type rebuilds the field from the saved draft,
     * records entityContent and position for storeInput and for sending, hides viewGroup, switches
     * to the empty panel and opens the keyboard. Chat keeps its current text and opens the
     * keyboard only when that text is non-empty. Other types only clear ignoreInput.
     */
    public void showSoftKeyboard(ViewGroup viewGroup, InputMessageEntity moduleDataEntity, String hint, int position, String entityContent) {
        if (mEtChat == null) {
            return;
        }

        // A new session cancels any earlier request to discard the draft.
        setIgnoreInput(false);

        if (this.mKeyboardToolType == 1) {
            mEtChat.getText().clear();
            mCacheTag = entityContent;
            use = position;
            mViewGroup = viewGroup;
            keyBoardView.setVisibility(showTool ? VISIBLE : GONE);
            if (mViewGroup != null) {
                mViewGroup.setVisibility(GONE);
            }

            // A draft with empty content takes the else branch even if it lists users, so the
            // users reset to an empty list; its image is still restored below.
            if (moduleDataEntity != null && !StringUtils.isEmpty(moduleDataEntity.getContent())) {
                mEtChat.initData(moduleDataEntity.getArteUsers());
                mEtChat.setText(EmojiParseUtils.getInstance().replace(mContext, moduleDataEntity.getContent(), EmojiDisplay.getFontHeight(mEtChat), (int) mEtChat.getTextSize()));
            } else {
                mEtChat.initData(new ArrayList<>());
                mEtChat.setText("");
            }
            // Posted so the line count is read after the new text has been laid out.
            mEtChat.post(() -> setScrollViewHeight());
            //设置图片
            if (moduleDataEntity != null && moduleDataEntity.getImage() != null) {
                setInputImage(moduleDataEntity.getImage());
            } else {
                mImageLayout.setVisibility(GONE);
                mSelectedImage = null;
            }

            if (!StringUtils.isEmpty(hint)) {
                mEtChat.setHint(hint);
            }
            if (!mEtChat.isFocused()) {
                mEtChat.setFocusable(true);
                mEtChat.setFocusableInTouchMode(true);
            }

            // Puts the cursor at the end of the restored text.
            mEtChat.setSelection(mEtChat.getText().toString().length());
            //显示键盘
            if (mVisibleListener != null) {
                mVisibleListener.visibleChanged(true);
            }
            // Switches FuncLayout to the empty panel (key 0) before the keyboard is raised.
            mLyKvml.showFuncView(BTN_NONE);
            EmoticonsKeyboardUtils.openSoftKeyboard(mEtChat);
            isKeyBoardVisible = true;
        } else if (mKeyboardToolType == 4) {
            keyBoardView.setVisibility(showTool ? VISIBLE : GONE);
            //设置高度
            mEtChat.post(() -> setScrollViewHeight());
            if (!StringUtils.isEmpty(hint)) {
                mEtChat.setHint(hint);
            }
            if (!mEtChat.isFocused()) {
                mEtChat.setFocusable(true);
                mEtChat.setFocusableInTouchMode(true);
            }
            mEtChat.setSelection(mEtChat.getText().toString().length());

            //输入框为空时不弹出键盘
            if (mEtChat.getText() != null && !TextUtils.isEmpty(mEtChat.getText().toString())) {
                if (mVisibleListener != null) {
                    mVisibleListener.visibleChanged(true);
                }
                mLyKvml.showFuncView(BTN_NONE);
                EmoticonsKeyboardUtils.openSoftKeyboard(mEtChat);
                isKeyBoardVisible = true;
            }
        }
    }

    /**
     * Opens the keyboard without touching the text, image, position or tag; an empty hint keeps
     * the current hint, and focus is requested only if the field lacks it. The chat tap on
     * edit_send_layout calls this with an empty hint.
     */
    public void showSoftKeyboard(String hint) {
        if (mEtChat == null) return;

        setIgnoreInput(false);

        keyBoardView.setVisibility(showTool ? VISIBLE : GONE);
        if (mViewGroup != null) {
            mViewGroup.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(hint))
            mEtChat.setHint(hint);
        if (!mEtChat.isFocused()) {
            mEtChat.setFocusable(true);
            mEtChat.setFocusableInTouchMode(true);
            mEtChat.requestFocus();
        }

        EmoticonsKeyboardUtils.openSoftKeyboard(mEtChat);
        isKeyBoardVisible = true;
        if (mVisibleListener != null) {
            mVisibleListener.visibleChanged(true);
        }
    }

    /**
     * Called by the parent layout when the keyboard is shown. It is ignored while the hosting
     * fragment is not user-visible or a dialog is open. Otherwise it shows the bar according to
     * showTool, switches to the empty panel (except for the editor type), resets the face and
     * voice icons, and forwards the height.
     */
    @Override
    public void OnSoftPop(int height) {
        if (mFragment != null && !mFragment.getUserVisibleHint()) {
            return;
        }

        // 当弹出对话框时键盘依然触发pop，不需显示相关view
        if (popDialogOpened) {
            return;
        }
        super.OnSoftPop(height);

        keyBoardView.setVisibility(this.showTool ? VISIBLE : GONE);

        if (this.mKeyboardToolType != 3) {
            mLyKvml.showFuncView(BTN_NONE);
        }
        onFuncChange(BTN_NONE);

        // mKeyboardOpen tells OnFuncClose the keyboard has taken over. Resetting mPopBtnClicked
        // makes the next keyboard close close every board unless a button sets it again.
        mKeyboardOpen = true;
        mPopBtnClicked = BTN_NONE;
        if (this.mOnResizeListener != null) {
            mOnResizeListener.OnSoftPop(height);
        }
        if (mBtnVoice != null) {
            mBtnVoice.setImageResource(R.drawable.icon_audio_small);

        }
    }

    /**
     * Called when the keyboard hides, with the same fragment and dialog guards. A close not caused
     * by a button closes every board, and the face icon then follows the current panel. Unless a
     * panel has just opened, comment and chat types report visibility false, pass the draft to
     * storeInput and call onDismiss if the bar is hidden. For comments, closeAllBoard has already
     * hidden the bar; for chat it leaves the bar visible.
     */
    @Override
    public void OnSoftClose() {
        if (mFragment != null && !mFragment.getUserVisibleHint()) {
            return;
        }
        // 当弹出对话框时键盘依然触发close，不需判断弹出不弹出
        if (popDialogOpened) {
            return;
        }
        super.OnSoftClose();
        mKeyboardOpen = false;

        if (mPopBtnClicked == BTN_NONE) {
            mLyKvml.showFuncView(BTN_NONE);
            //键盘关闭切换面板时：关闭所有面板
            closeAllBoard();
        }

        onFuncChange(mLyKvml.getCurrentFuncKey());

        if (mOnResizeListener != null)
            mOnResizeListener.OnSoftClose();

        //键盘关闭切换面板时不回调
        if (!mFuncOpen) {
            if (mKeyboardToolType == 1 || mKeyboardToolType == 4) {
                if (mVisibleListener != null) {
                    mVisibleListener.visibleChanged(false);
                }

                storeInput();
                if (keyBoardView.getVisibility() == View.GONE) {
                    if (mOnSoftEventListener != null) {
                        mOnSoftEventListener.onDismiss();
                    }
                }
            }
        }
    }

    //关闭所有面板
    public void closeAllBoard() {
        // Returns to idle: shows the view hidden by the comment input again, hides the bar for
        // comment and editor types (tag and chat keep theirs), resets the face and voice icons,
        // hides all panels and closes the soft keyboard.
        if (mViewGroup != null) {
            mViewGroup.setVisibility(VISIBLE);
        }
        if (this.mKeyboardToolType == 1 || this.mKeyboardToolType == 3)
            this.keyBoardView.setVisibility(GONE);


        if (mBtnFace != null) {
            if (this.mKeyboardToolType == 2) {
                mBtnFace.setImageResource(R.drawable.icon_face);
            } else {
                mBtnFace.setImageResource(R.drawable.icon_face_small);
            }
        }

        if (mBtnVoice != null) {
            mBtnVoice.setImageResource(R.drawable.icon_audio_small);
        }
        mLyKvml.hideAllFuncView();
        this.isKeyBoardVisible = false;
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
    }

    /**
     * Marks a panel as open so the keyboard close that comes with it skips the leave-input
     * callbacks.
     */
    @Override
    public void OnFuncPop(int height) {
        mFuncOpen = true;
    }

    /**
     * A panel closing with no keyboard up means a comment input was left entirely, so the draft is
     * stored and onDismiss fires; other types do nothing here beyond clearing the flag.
     */
    @Override
    public void OnFuncClose() {
        mFuncOpen = false;
        if (!mKeyboardOpen && mKeyboardToolType == 1) {
            storeInput();
            if (mOnSoftEventListener != null) {
                mOnSoftEventListener.onDismiss();
            }
        }
    }

    /**
     * Reports the draft only when ignoreInput is false, a soft-event listener exists and mCacheTag
     * is non-empty. The entity carries the text (empty if null), the field's users and the current
     * image, with use and mCacheTag passed alongside. An empty field is still reported.
     */
    private void storeInput() {
        if (ignoreInput) {
            return;
        }

        if (mOnSoftEventListener != null) {
            String text = mEtChat.getText() == null ? "" : mEtChat.getText().toString();
            if (!TextUtils.isEmpty(mCacheTag)) {
                InputMessageEntity content = new InputMessageEntity();
                content.setContent(text);
                content.setArteUsers(mEtChat.getUserLists());
                content.setImage(mSelectedImage);
                mOnSoftEventListener.onDismissEvent(content, use, mCacheTag);
            }
        }
    }

    /**
     * Swaps the face icon: a keyboard icon while the emoticon panel (-1) is current, and the face
     * icon for voice (-2) and for the empty panel (0), large for the tag type and small otherwise.
     * Other keys leave it as is, and the editor type, which has no face button, returns at once.
     */
    @Override
    public void onFuncChange(int key) {
        if (mBtnFace == null) {
            return;
        }
        if (FUNC_TYPE_EMOTION == key) {// 表情
            if (this.mKeyboardToolType == 2) {
                mBtnFace.setImageResource(R.drawable.icon_keyboard);
            } else {
                mBtnFace.setImageResource(R.drawable.icon_keyboard_small);
            }
        } else if (FUNC_TYPE_AUDIO == key) {
            mBtnFace.setImageResource(R.drawable.icon_face_small);
        } else if (BTN_NONE == key) {
            if (this.mKeyboardToolType == 2) {
                mBtnFace.setImageResource(R.drawable.icon_face);
            } else if (this.mKeyboardToolType == 1) {
                mBtnFace.setImageResource(R.drawable.icon_face_small);
            } else if (this.mKeyboardToolType == 4) {
                mBtnFace.setImageResource(R.drawable.icon_face_small);
            }
        }

    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        mLyKvml.updateHeight(height);
    }

    /**
     * Highlights the toolbar item whose uuid matches the set the pager moved into.
     */
    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {
        mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
    }

    @Override
    public void playTo(int position, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playTo(position, pageSetEntity);
    }

    @Override
    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
    }

    /**
     * Buttons set mPopBtnClicked to BTN_CLICKED before anything that hides the keyboard, so
     * OnSoftClose does not treat the hide as leaving. For the image, @, tag and wish-box buttons,
     * an OnBtnClickListener, if set, replaces the built-in action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_image://发送图片
                if (mBtnVoice != null) {
                    mBtnVoice.setImageResource(R.drawable.icon_audio_small);
                }
                mPopBtnClicked = BTN_CLICKED;
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onBtnClick(v.getId());
                    return;
                }

                if (mActivity == null) {
                    return;
                }
                // Picking an image needs an activity and storage permission; the selector opens in
                // the permission callback.
                GlobalUtils.checkStoragePermission(mActivity, () -> openImageSelector());
                break;
            case R.id.btn_face://表情
                // The field keeps or regains focus while the emoticon panel toggles, and listeners
                // are told the input is visible.
                mPopBtnClicked = BTN_CLICKED;
                toggleFuncView(FUNC_TYPE_EMOTION);

                //点击到这里是有焦点的，因为底部就是有输入框
                if (mVisibleListener != null) {
                    mVisibleListener.visibleChanged(true);
                }
                if (mEtChat != null) {
                    mEtChat.setFocusable(true);
                    mEtChat.setFocusableInTouchMode(true);
                    mEtChat.requestFocus();
                }
                if (mBtnVoice != null) {
                    mBtnVoice.setImageResource(R.drawable.icon_audio_small);
                }
                break;
            // The voice icon turns on before the permission check, but BTN_CLICKED and the panel
            // toggle wait for the permission callback; without an activity nothing happens.
            case R.id.btn_voice://语音
                if (mActivity == null) {
                    return;
                }
                //点击到这里是有焦点的，因为底部就是有输入框
                if (mVisibleListener != null) {
                    mVisibleListener.visibleChanged(true);
                }
                if (mBtnVoice != null) {
                    mBtnVoice.setImageResource(R.drawable.icon_audio_small_on);
                }
                GlobalUtils.checkVoicePermission(mActivity, () -> {
                    mPopBtnClicked = BTN_CLICKED;
                    toggleFuncView(FUNC_TYPE_AUDIO);
                });
                break;
            case R.id.btn_arte://@
                mPopBtnClicked = BTN_CLICKED;
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onBtnClick(v.getId());
                    return;
                }

                if (mActivity == null) {
                    return;
                }

                //跳转，获取到的内容，
                SwipeMenuActivity.start(mActivity, REQUEST_CODE_ARTE);
                break;
            case R.id.btn_tag://标签
            // Tag and wish box do nothing without an external listener.
            case R.id.btn_wish_box:
                mPopBtnClicked = BTN_CLICKED;
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onBtnClick(v.getId());
                    return;
                }
                break;

            // Opens a one-image viewer that uses the attached path as both thumbnail and full URL,
            // with start point (0, 0) and index 0.
            case R.id.input_image_view://点击图片
                if (mActivity == null || mSelectedImage == null) {
                    return;
                }

                mPopBtnClicked = BTN_CLICKED;
                ArrayList<ImageView> ivs = new ArrayList<>();
                ivs.add(mInputImage);
                ArrayList<String> thum = new ArrayList<>();
                ArrayList<String> urls = new ArrayList<>();
                thum.add(mSelectedImage.getPhotoPath());
                urls.add(mSelectedImage.getPhotoPath());
                ArrayList<Point> xyAxiss = new ArrayList<>();
                xyAxiss.add(new Point(0, 0));
                ImageViewPagerActivity.start(ivs, thum, urls, xyAxiss, 0, true, mActivity);
                break;

            // Removing the image only clears the attachment; the text is untouched.
            case R.id.input_image_del://删除选中图片
                mSelectedImage = null;
                mImageLayout.setVisibility(GONE);
                break;

            case R.id.edit_send_layout://点击弹出键盘
                showSoftKeyboard("");
                break;
            // The editor toolbar's control button closes the keyboard and all panels.
            case R.id.keyboard_contorl_iv:
                closeAllBoard();
        }
    }

    /**
     * Checks in order: the counted length of the formatted text after splitDataForCopy against
     * inputLimit, then the 15-line cap for comments, then emptiness; the first failure shows a
     * toast and stops. For example, a comment of 301 counted characters stops at the first check.
     * Empty text with no image reports contenEmpty(use); otherwise onSendClick gets the formatted
     * text, use and the image, which may be null.
     */
    private void checkInputBeforeSend() {
        if (mOnSendClickListener == null) {
            // no need to send
            return;
        }

        String content = mEtChat.getFormatText();
        if (GlobalUtils.inputCounter(MessageSplitTool.splitDataForCopy(content)) > inputLimit) {
            ToastUtils.show(getContext(), "最多支持输入" + inputLimit + "字");
            return;
        }
        if (mKeyboardToolType == 1 && GlobalUtils.getLineCount(content) > COMMENT_MAX_LINES) {
            ToastUtils.show(getContext(), "最多支持输入15行");
            return;
        }
        // send callback
        if (StringUtils.isEmpty(content) && mSelectedImage == null) {
            mOnSendClickListener.contenEmpty(use);
            ToastUtils.show("输入内容不能为空");
        } else {
            mOnSendClickListener.onSendClick(content, use, mSelectedImage);
        }
    }

    //打开图片选择
    private void openImageSelector() {
        // Allows JPEG, PNG, BMP, WEBP and GIF, shows a single media type and selects up to 9 in
        // chat or 1 elsewhere. Non-chat types finish on a single pick, while chat shows a finish
        // button; the request uses REQUEST_CODE_CHOOSE.
        Set<MimeType> mimeTypeSet = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP, MimeType.GIF);
        Matisse.from(mActivity)
                .choose(mimeTypeSet, true)
                .showSingleMediaType(true)
                .countable(true)
                .choosePoster(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP))
                .maxSelectable(mKeyboardToolType == 4 ? 9 : 1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.65f)
                .originalEnable(false)
                .previewEnable(true)
                .autoHideToolbarOnSingleTap(true)
                .imageEngine(new Glide4Engine())
                .maxOriginalSize(10)
                .spanCount(4)
                .capture(false)
                .singleJustFinish(mKeyboardToolType != 4)
                .showFinishBtn(mKeyboardToolType == 4)
                .addFilter(new Filter() { //过滤规格
                    @Override
                    protected Set<MimeType> constraintTypes() {
                        return null;
                    }

                    @Override
                    public IncapableCause filter(Context context, Item item) {
                        // Rejects images at least three times taller than wide, such as 400 x
                        // 1200; a missing or zero dimension skips this check.
                        if (item.point != null
                                && item.point.x > 0 && item.point.y > 0
                                && item.point.y / item.point.x >= 3) { //长图
                            return new IncapableCause(mActivity.getString(R.string.dont_support_long_image_hint));
                        }
                        if (mKeyboardToolType == 4) {
                            // Only chat caps file size, at 10 * 1024 * 1024 = 10485760 bytes;
                            // returning null accepts the item.
                            if (item.size > 10 * 1024 * 1024) {
                                return new IncapableCause(mActivity.getString(R.string.error_iamge_too_large, String.valueOf(10)));
                            }
                        }
                        return null;
                    }
                })
                .addSelected(null)  //设置预选图片
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * A null argument changes nothing. The GIF label shows when the path contains ".gif" anywhere.
     * Glide loads the image as a bitmap without animation. On failure a toast appears and the
     * attachment is dropped; returning false lets Glide still notify the target.
     */
    public void setInputImage(PhotoPreviewEntity selectImage) {
        if (selectImage != null) {
            mSelectedImage = selectImage;
            mImageLayout.setVisibility(VISIBLE);
            if (mSelectedImage.getPhotoPath().contains(".gif")) {
                mImageTypeLabel.setVisibility(VISIBLE);
            } else {
                mImageTypeLabel.setVisibility(GONE);
            }
            Glide.with(mInputImage).asBitmap().load(selectImage.getPhotoPath()).apply(RequestOptions.noAnimation()).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    ToastUtils.show("显示图片时出错，请选择其它图片");
                    mImageLayout.setVisibility(GONE);
                    mSelectedImage = null;
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(mInputImage);
        }
    }

    /**
     * 全屏模式下返回键关闭面板，其它按下事件转给输入框
     */
    public boolean dispatchKeyEventInFullScreen(KeyEvent ev) {
        // In full-screen mode a back press closes the boards and is consumed while the panel
        // layout is shown. Other key-down events go to the field when getShowSoftInputOnFocus (API
        // 21+) or focus (older versions) is true, and the method still returns false.
        if (ev == null) {
            return false;
        }

        if (ev.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                EmoticonsKeyboardUtils.isFullScreen(SoftKeyboardSizeWatchLayout.scanForActivity(getContext()))
                && mLyKvml.isShown()) {
            closeAllBoard();
            return true;
        } else {
            if (ev.getAction() == KeyEvent.ACTION_DOWN) {
                boolean focus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? mEtChat.getShowSoftInputOnFocus() : mEtChat.isFocused();
                if (focus) {
                    mEtChat.onKeyDown(ev.getKeyCode(), ev);
                }
            }
        }

        return false;
    }

    public void showImgIv() {
        if (mBtnImg != null) {
            mBtnImg.setVisibility(VISIBLE);
        }
    }

    public void showWishBox() {
        if (mBtnWishBox != null) {
            mBtnWishBox.setVisibility(View.VISIBLE);
        }
    }

    public void showCopyrightTv() {
        mCopyrightSettingTv = keBoardLayout.findViewById(R.id.copyright_setting_tv);
        if (mCopyrightSettingTv != null) {
            mCopyrightSettingTv.setVisibility(VISIBLE);
        }
    }

    public void hideCopyrightTv() {
        mCopyrightSettingTv = keBoardLayout.findViewById(R.id.copyright_setting_tv);
        if (mCopyrightSettingTv != null) {
            mCopyrightSettingTv.setVisibility(GONE);
        }
    }

    /**
     * 切换功能布局
     */
    protected void toggleFuncView(int key) {
        // The static isGift, shared by every keyboard instance, selects FuncLayout's gift toggle;
        // both toggles get the current keyboard state and the field.
        if (isGift) {
            mLyKvml.toggleGiftFuncView(key, isSoftKeyboardPop(), mEtChat);
        } else {
            mLyKvml.toggleFuncView(key, isSoftKeyboardPop(), mEtChat);
        }
    }

    /**
     * use is the position from showSoftKeyboard; image is null when only text is sent.
     */
    public interface OnSendClickListener {
        void onSendClick(String msg, int use, PhotoPreviewEntity image);

        void contenEmpty(int use);
    }

    /**
     * onDismissEvent carries the draft plus the position and tag from showSoftKeyboard; onDismiss
     * follows a close while the bar is hidden.
     */
    public interface OnSoftEventListener {
        void onDismissEvent(InputMessageEntity contentEntity, int use, String entityContent);

        void onDismiss();
    }

    /**
     * Receives true when the input or a panel comes up, and false when a comment or chat keyboard
     * closes with no panel opening.
     */
    public interface OnAllBoardVisibleChanged {
        void visibleChanged(boolean isVisible);
    }

    public interface OnArteListener {
        void arte();
    }

    public interface SendDefinedEmoji {
        void send(EmojiListsEntity.ListsBean listsBean);
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        mOnSendClickListener = onSendClickListener;
    }

    public void setOnSoftEventListener(OnSoftEventListener onSoftEventListener) {
        mOnSoftEventListener = onSoftEventListener;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Chat only. Set 0 of the adapter is taken as standard emoji pages and set 1 as custom pages,
     * and pager items past set 0 map to seek bar positions. With 3 emoji pages and 12 custom
     * pages, item 5 shows the seek bar (12 > 9) at progress 2. The current item is saved under
     * provideSweetId() plus CHAT_EMOJI_PAGE, and a missing set throws into the catch.
     */
    @Override
    public void onPageSelected(int page) {
        if (mKeyboardToolType == 4) {
            try {
                int emojiPageCount = mEmoticonsFuncView.getPageSetAdapter().get(0).getPageCount();
                int definePageCount = mEmoticonsFuncView.getPageSetAdapter().get(1).getPageCount();
                setSeekBarVisible(definePageCount, emojiPageCount);
                if (mEmoticonsFuncView.getCurrentItem() >= emojiPageCount) {
                    mDefineEmojiSeekBar.setProgress(mEmoticonsFuncView.getCurrentItem() - emojiPageCount);
                } else {
                    mDefineEmojiSeekBar.setProgress(0);
                }
                SharedPref.getInstance(mContext).putInt(UserManager.getInstance().provideSweetId() + CHAT_EMOJI_PAGE, mEmoticonsFuncView.getCurrentItem());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Suffix of the SharedPref key holding the last chat emoji page, prefixed with
     * provideSweetId().
     */
    public static final String CHAT_EMOJI_PAGE = "chatEmojiPage";

    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        mEmoticonsFuncView.setCurrentPageSet(pageSetEntity);
    }

    /**
     * Replaces only the reference; the watcher, filter and touch listener stay on the field
     * inflated with the layout.
     */
    public void setEtChat(EmoticonsEditText etChat) {
        mEtChat = etChat;
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public void setActivity(FragmentActivity activity) {
        mActivity = activity;
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    public RecyclerView getRecyclerView() {
        return mEssayToolView;
    }

    public LabelsView getLabelsView() {
        return mLabelsView;
    }

    public ImageView getAiteIv() {
        return mBtnArte;
    }

    public View getmCopyrightSettingTv() {
        // Looks the view up on each call and may return null.
        mCopyrightSettingTv = keBoardLayout.findViewById(R.id.copyright_setting_tv);
        return mCopyrightSettingTv;
    }

    /**
     * Takes effect at the next showSoftKeyboard or keyboard pop, whereas showTool(boolean) changes
     * visibility immediately.
     */
    public void setShowTool(boolean show) {
        this.showTool = show;
    }

    public void showTool(boolean show) {
        keyBoardView.setVisibility(show?VISIBLE:GONE);
    }

    public EditorToolAdapter getEditorToolAdapter() {
        return mEditorToolAdapter;
    }

    public View getKeyBoardView() {
        return this.keyBoardView;
    }

    public void setOnResizeListener(SoftKeyboardSizeWatchLayout.OnResizeListener listener) {
        mOnResizeListener = listener;
    }


    public void setOnBtnClickListener(XhsEmoticonsKeyBoard.OnBtnClickListener onBtnClickListener) {
        mOnBtnClickListener = onBtnClickListener;
    }

    /**
     * Lets callers mark a keyboard close they cause as BTN_CLICKED, so OnSoftClose does not close
     * every board.
     */
    public void setPopBtnClicked(int popBtnClicked) {
        mPopBtnClicked = popBtnClicked;
    }

    /**
     * Set to true to stop storeInput reporting the draft; each showSoftKeyboard call clears it
     * again.
     */
    public void setIgnoreInput(boolean ignoreInput) {
        this.ignoreInput = ignoreInput;
    }

    /**
     * While set, keyboard callbacks raised by a dialog leave the keyboard's state alone.
     */
    public void setPopDialogOpened(boolean popDialogOpened) {
        this.popDialogOpened = popDialogOpened;
    }

    public void setOnArteListener(OnArteListener onArteListener) {
        mOnArteListener = onArteListener;
    }

    public OnAllBoardVisibleChanged getVisibleListener() {
        return mVisibleListener;
    }

    public void setVisibleListener(OnAllBoardVisibleChanged visibleListener) {
        mVisibleListener = visibleListener;
    }

    public interface OnBtnClickListener {
        void onBtnClick(int viewId);
    }

    /**
     * Passes a custom emoji to the handler from setSendDefinedEmoji; without a handler it is
     * dropped.
     */
    public void sendDefinedEmoji(EmojiListsEntity.ListsBean listsBean) {
        if (mSendDefinedEmoji != null) {
            mSendDefinedEmoji.send(listsBean);
        }
    }

    public void setSendDefinedEmoji(SendDefinedEmoji sendDefinedEmoji) {
        mSendDefinedEmoji = sendDefinedEmoji;
    }

    /**
     * 在自定义表情页且页数较多时显示进度条，否则显示页码指示器
     */
    private void setSeekBarVisible(int definePageCount, int emojiPageCount) {
        // Outside the custom pages, or with 9 or fewer of them, the indicator shows and the seek
        // bar is GONE. Over the seek bar the indicator becomes INVISIBLE rather than GONE, so its
        // space is kept.
        if (mEmoticonsFuncView.getCurrentItem() >= emojiPageCount) {
            if (definePageCount > SHOW_SEEKBAR_PAGE) {
                mEmoticonsIndicatorView.setVisibility(INVISIBLE);
                mDefineEmojiSeekBar.setVisibility(VISIBLE);
            } else {
                mEmoticonsIndicatorView.setVisibility(VISIBLE);
                mDefineEmojiSeekBar.setVisibility(GONE);
            }
        } else {
            mEmoticonsIndicatorView.setVisibility(VISIBLE);
            mDefineEmojiSeekBar.setVisibility(GONE);
        }
    }

    /**
     * Max ends at size - 1, so progress runs over custom page indexes; 12 pages give 0..11.
     * Progress starts from the current item as in onPageSelected. Dragging maps progress back to
     * pager item progress + emojiPageCount, captured at this call. The listener acts only while
     * the bar is visible, so a setProgress while it is hidden does not move the pager.
     */
    public void setSeekBar(final LinkedList pageEntityList, PageSetAdapter adapter) {  //pageEntity 是emoji 数据，数据，类型ID
        mDefineEmojiSeekBar.setMax(pageEntityList.size());
        final int emojiPageCount = adapter.get(0).getPageCount();
        int definePageCount = pageEntityList.size();
        mDefineEmojiSeekBar.setMax(pageEntityList.size() - 1);
        if (mEmoticonsFuncView.getCurrentItem() >= emojiPageCount) {
            mDefineEmojiSeekBar.setProgress(mEmoticonsFuncView.getCurrentItem() - emojiPageCount);
        } else {
            mDefineEmojiSeekBar.setProgress(0);
        }
        setSeekBarVisible(definePageCount, emojiPageCount);
        mDefineEmojiSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    if (mDefineEmojiSeekBar.getVisibility() == VISIBLE) {
                        mEmoticonsFuncView.setCurrentItem(progress + emojiPageCount);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * In full-screen activities the keyboard refuses focus requests and ignores child focus
     * requests; otherwise the default handling applies.
     */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        if (EmoticonsKeyboardUtils.isFullScreen(SoftKeyboardSizeWatchLayout.scanForActivity(getContext()))) {
            return false;
        } else {
            return super.requestFocus(direction, previouslyFocusedRect);
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        if (EmoticonsKeyboardUtils.isFullScreen(SoftKeyboardSizeWatchLayout.scanForActivity(getContext()))) {
            return;
        } else {
            super.requestChildFocus(child, focused);
        }
    }

    public int getKeyboardToolType() {
        return mKeyboardToolType;
    }
    public EmoticonsFuncView getEmoticonsFuncView() {
        return mEmoticonsFuncView;
    }

    public EmoticonsIndicatorView getEmoticonsIndicatorView() {
        return mEmoticonsIndicatorView;
    }

    public FuncLayout getLyKvml() {
        return mLyKvml;
    }

    public ImageView getBtnImg() {
        return mBtnImg;
    }

    public ImageView getBtnArte() {
        return mBtnArte;
    }

    public ImageView getBtnVoice() {
        return mBtnVoice;
    }

    public View getBtnSend() {
        return mSendMessage;
    }

}
