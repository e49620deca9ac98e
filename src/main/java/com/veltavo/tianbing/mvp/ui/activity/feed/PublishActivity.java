/*
 * Drives the final publish screen for three kinds of post, picked by the entrance code read from
 * the intent: 101 (short text post built from a prior editor and draft), 201/203 (brief post with
 * up to nine images or one video) and 301 (comic strip from an album edit). initData reads intent
 * extras and the draft database, fills the description editor and tag labels, then dealEntrance
 * sets up the views for the entrance and initKeyBoard wires the emoticon keyboard buttons. Media
 * chosen in the picker, preview or video editor comes back through onActivityResult into
 * initSuiBingData and initSuiBingView, which keep either an image list in the grid adapter or a
 * videoPartInfo, not both. onPublish checks tags, title and cover and then either hands an options
 * map to the presenter or queues it with OutboxManager together with a list of image sizes. The
 * SelectionSpec singleton carries the comic title, brief, tags and cover between this screen and
 * the album screens.
 */
package com.veltavo.tianbing.mvp.ui.activity.feed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.TianbingApplicaiton;
import com.veltavo.tianbing.app.utils.dao.DraftDbManager;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.ImageUtils;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ScreenShotTool;
import com.veltavo.tianbing.app.utils.other.SimplePLVideoSaveListener;
import com.veltavo.tianbing.app.utils.other.SimpleTextWatcher;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.app.utils.other.VideoUtils;
import com.veltavo.tianbing.app.utils.outbox.OutboxManager;
import com.veltavo.tianbing.di.component.DaggerPublishComponent;
import com.veltavo.tianbing.di.module.PublishModule;
import com.veltavo.tianbing.mvp.contract.PublishContract;
import com.veltavo.tianbing.mvp.entity.DraftEntity;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;
import com.veltavo.tianbing.mvp.presenter.PublishPresenter;
import com.veltavo.tianbing.mvp.presenter.VideoEditPresenter;
import com.veltavo.tianbing.mvp.ui.activity.SwipeMenuActivity;
import com.veltavo.tianbing.mvp.ui.activity.image.PhotoCoverActivity;
import com.veltavo.tianbing.mvp.ui.activity.image.PhotoPreviewActivity;
import com.veltavo.tianbing.mvp.ui.activity.sugar.SugarWishBoxActivity;
import com.veltavo.tianbing.mvp.ui.activity.video.VideoEditActivity;
import com.veltavo.tianbing.mvp.ui.adapter.BriefPublishShowImageAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.layoutmanager.FullyGridLayoutManager;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.OverScrollView;
import com.veltavo.tianbing.widget.editor.EditTextStyleHelper;
import com.veltavo.tianbing.widget.editor.LengthFilter;
import com.veltavo.tianbing.widget.editor.parser.SupSpanParser;
import com.veltavo.tianbing.widget.editor.parser.SupStringTools;
import com.veltavo.tianbing.widget.matisse.Matisse;
import com.veltavo.tianbing.widget.matisse.MimeType;
import com.veltavo.tianbing.widget.matisse.SelectionCreator;
import com.veltavo.tianbing.widget.matisse.engine.impl.Glide4Engine;
import com.veltavo.tianbing.widget.matisse.filter.Filter;
import com.veltavo.tianbing.widget.matisse.internal.entity.IncapableCause;
import com.veltavo.tianbing.widget.matisse.internal.entity.Item;
import com.veltavo.tianbing.widget.matisse.internal.entity.SelectionSpec;
import com.veltavo.tianbing.widget.matisse.internal.ui.SelectedPreviewActivity;
import com.veltavo.tianbing.widget.matisse.internal.ui.widget.MediaGridInset;
import com.veltavo.tianbing.widget.publishCard.CartoonCard;
import com.veltavo.tianbing.widget.taglayout.LabelsView;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;
import com.veltavo.tianbing.widget.xhsEmotico.widget.EmoticonsEditText;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsKeyBoard;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsTools;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class PublishActivity extends BaseMvpActivity<PublishPresenter> implements PublishContract.View {
    /**
     * The next three keys describe re-editing an already published video: VIDEO_REEDIT blocks any
     * change of media, and VIDEO_POSTER and VIDEO_URL are sent back unchanged by publishSuiBing.
     */
    public static final String VIDEO_POSTER = "video_poster";
    public static final String VIDEO_URL = "video_url";
    public static final String VIDEO_REEDIT = "video_reedit";
    /**
     * Word limit used for entrances 201 and 203 in place of the default of 200 held in
     * mEditDescWordCountLimit.
     */
    public final static int SUIBING_MAX_TEXT_NUM = 500;

    private final static String AITE_REGULAR = "@[\\u4e00-\\u9fa5\\w\\-\\_]+ ";
    /**
     * Shared by tag selection and the @ user picker; onActivityResult tells them apart by result
     * code, 1002 for tags and REQUEST_CODE_AITE for users.
     */
    private final static int REQUEST_CODE = 1001;
    /**
     * Used for every media picker launch, from the keyboard image button and from tapping a grid
     * photo.
     */
    public static final int REQUEST_CODE_CHOOSE = 1002;
    /**
     * Used when the selected-media preview is opened from a grid cell; handled the same way as a
     * picker result.
     */
    public static final int REQUEST_CODE_PREVIEW = 1003;
    public static final int REQUEST_CODE_AITE = 1004;

    @BindView(R.id.content_container)
    View mTianbingView;
    @BindView(R.id.title)
    TextView mToolBarTitleTv;
    @BindView(R.id.root_keyboard_view)
    XhsEmoticonsKeyBoard mXhsEmoticonsKeyBoard;
    @BindView(R.id.brief_img_layout)
    RecyclerView briefImgLayout;
    @BindView(R.id.cartoon_card)
    CartoonCard mCartoonCard;
    @BindView(R.id.scroll_view)
    OverScrollView mScrollView;
    @BindView(R.id.num_word_tv)
    TextView mNumWordTv;
    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;
    @BindView(R.id.video_cover)
    SimpleDraweeView videoCover;
    @BindView(R.id.video_duration)
    TextView videoDuration;

    /**
     * Filled by provideFriendList once the presenter answers the friendList request made at the
     * start of initData.
     */
    private ArrayList<String> mAiteNames;

    private LabelsView mLabelsView;
    private EmoticonsEditText mEditDesc;
    private ImageView mRightBtn1;
    private BriefPublishShowImageAdapter briefPublishShowImageAdapter;
    /**
     * Non-null means the post is a video; it is only assigned through initSuiBingView, which
     * clears the image grid when it is set.
     */
    private VideoEditPresenter.VideoPartInfo videoPartInfo;

    /**
     * Default of 200 words; raised to SUIBING_MAX_TEXT_NUM for entrances 201 and 203 before the
     * LengthFilter is built, and also checked again by the publish button.
     */
    private int mEditDescWordCountLimit = 200;

    private HUDTool mHudTool = new HUDTool();
    /**
     * Album paths for entrance 301; used for the frame count label and sent as the image list.
     */
    private String[] mPhotoPaths;
    /**
     * Sizes of the album images for entrance 301, in the same order as mPhotoPaths; the cover size
     * is put in front of them when sending.
     */
    private ArrayList<Point> mPoints;
    private String mCoverPath;
    /**
     * Gate checked by onPublish for entrance 301; set from whether a cover path is present.
     */
    private boolean mHaveCover;
    /**
     * Read with a default of 100 and passed to OutboxManager on the comic path, where the brief
     * path passes mType instead.
     */
    private int mAlbumType;
    /**
     * Read from the returned picker intent, -1 when the extra is absent, and passed back into each
     * new picker as its unique value.
     */
    private int mAlbum_unique;

    //其他通道
    private String mFeedId;
    /**
     * Index of the draft in the draft list, -1 when the screen was not opened from that list;
     * onFeedPublished only posts a draft_delete event for values of 0 or more.
     */
    private int mPosition;
    /**
     * Used when saving the draft on back and as the fallback key for finding the draft in
     * publishTianBing.
     */
    private long mCreatTime;
    private String mRichContent;
    private String mDraftId;
    private String mFeedTitle;
    private String mFeedContent;
    /**
     * Read from the TYPE extra with a default of 100; the value 101 routes publishing to the
     * presenter's edit call instead of the publish call and hides the save-draft button.
     */
    private int mType = 0;
    private String mRoleName;
    private String mFeedBrief;
    /**
     * Entrance code that picks the mode in dealEntrance, onBackPressed, onPublish and the publish
     * callbacks; initSuiBingData switches it to 203 once a video is returned.
     */
    private int mEntrace;

    private TextView mTitle;
    private TextView mWordCount;
    private TextView mContent;

    /**
     * Labels show only the tag name; shared by every setLabels call on this screen.
     */
    public static LabelsView.LabelTextProvider<TagRecommendEntity.ListsBean> sProvider = (label, position, data) -> data.getName();
    private XhsEmoticonsTools xhsEmoticonsTools;

    FeedContentEntity.SettingBean mSettingBean;

    /**
     * Current tag list shown in the labels view and sent as tag_json; replaced as a whole by the
     * tag picker result or by SelectionSpec for entrance 301.
     */
    private ArrayList<TagRecommendEntity.ListsBean> mTags;

    /**
     * Opens the screen with no extras, so every intent value falls back to its default, including
     * entrance 101.
     */
    public static void start(Context context) {
        Router.newIntent(context).to(PublishActivity.class).launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component for this screen with this activity as the view, which
        // injects mPresenter before initData uses it.
        DaggerPublishComponent
                .builder()
                .appComponent(appComponent)
                .publishModule(new PublishModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Eye-shield mode is read from shared preferences on every call, so it follows the current
        // stored setting.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window enter transition exists only from API 21; it is set before super.onCreate so
        // the window already has it when the base class sets up the content.
        if (Build.VERSION.SDK_INT >= 21) {
            Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.album_bottom_in);
            getWindow().setEnterTransition(transition);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_publish;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The friend list request is asynchronous; its result arrives later in provideFriendList.
        mPresenter.friendList();
        mTags = new ArrayList<>();
        // The tags extra can hold one of two bean types; the first element decides how the whole
        // list is read, and each entry is copied into a new TagRecommendEntity.ListsBean with only
        // its name and id, so mTags holds its own objects.
        ArrayList tags = (ArrayList) getIntent().getSerializableExtra("tags");
        if (!Kits.Empty.check(tags)) {
            if (tags.get(0) instanceof FeedContentEntity.TagBean.ListsBeanX) {
                for (Object o : tags) {
                    TagRecommendEntity.ListsBean listsBean = new TagRecommendEntity.ListsBean();
                    FeedContentEntity.TagBean.ListsBeanX tagBean = (FeedContentEntity.TagBean.ListsBeanX) o;
                    listsBean.setName(tagBean.getName());
                    listsBean.setTagid(tagBean.getTagid());
                    mTags.add(listsBean);
                }
            } else if (tags.get(0) instanceof TagRecommendEntity.ListsBean) {
                for (Object o : tags) {
                    TagRecommendEntity.ListsBean listsBean = new TagRecommendEntity.ListsBean();
                    TagRecommendEntity.ListsBean tagBean = (TagRecommendEntity.ListsBean) o;
                    listsBean.setName(tagBean.getName());
                    listsBean.setTagid(tagBean.getTagid());
                    mTags.add(listsBean);
                }
            }
        }
        // Click handlers registered here read the fields only when tapped, so setting them up
        // before the extras are read is harmless.
        initClick();
        //接受从外部过来的数据
        mType = getIntent().getIntExtra("TYPE", 100);
        mFeedTitle = getIntent().getStringExtra("TITLE");
        mFeedContent = getIntent().getStringExtra("GUEST_CONTENT");
        mDraftId = getIntent().getStringExtra("draftid");
        mFeedId = getIntent().getStringExtra("FEED_ID");
        mRichContent = getIntent().getStringExtra("rich_content");
        mPosition = getIntent().getIntExtra("draft_list_position", -1);
        mRoleName = getIntent().getStringExtra("ROLE_NAME");
        mCreatTime = getIntent().getLongExtra("createTime", 0);
        mEntrace = getIntent().getIntExtra("extra_result_publish_entrance", 101);
        mAlbumType = getIntent().getIntExtra("extra_result_edit_type", 100);

        mRightBtn1 = findViewById(R.id.right_btn1);
        mRightBtn1.setImageResource(R.drawable.icon_publish_save);
        mEditDesc = findViewById(R.id.edit_desc);
        mSettingBean = getIntent().getParcelableExtra("setting");
        // The limit has to be raised before the LengthFilter below is created, since the filter
        // takes the value once.
        if (mEntrace == 201 || mEntrace == 203) {
            mEditDescWordCountLimit = SUIBING_MAX_TEXT_NUM;
        }
        mEditDesc.setFilters(new InputFilter[]{new LengthFilter(mEditDescWordCountLimit, false)});
        // Save-draft button; throttleFirst with two seconds drops repeat taps, and the draft is
        // sent as type 101 with step 2 and source manual, using the formatted brief from the
        // editor.
        RxView.clicks(mRightBtn1)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(  o -> {
                    KeyboardUtil.hideKeyboard(mEditDesc);
                    KeyboardUtil.hideKeyboard(mCartoonCard.getTitleEt());
                    mPresenter.sendDraft(mDraftId, mFeedId, String.valueOf(101), mFeedTitle, mFeedContent, mRichContent, mEditDesc.getFormatText(), 2, mRoleName, "manual", mCreatTime, true);
                });
        mTitle = findViewById(R.id.text_title);
        mWordCount = findViewById(R.id.word_count);
        mContent = findViewById(R.id.content_text);
        mNumWordTv.setVisibility(View.VISIBLE);
        // The counter updates one second after typing stops and shows words over the limit, for
        // example 37 words with the default limit gives 37/200; observeOn puts the setText on the
        // main thread.
        RxTextView.afterTextChangeEvents(mEditDesc)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .compose(RxUtils.toSchedulers(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mNumWordTv.setText(SupStringTools.countWordNum(mEditDesc.getText().toString()) + "/" + mEditDescWordCountLimit));

        mLabelsView = mXhsEmoticonsKeyBoard.getLabelsView();
        // A brief stored in the saved draft wins over the BRIEF extra from the intent.
        DraftEntity draftEntity = DraftDbManager.getInstance().provideDraft(mDraftId);
        if (draftEntity != null) {
            mFeedBrief = draftEntity.getBrief();
        } else {
            mFeedBrief = getIntent().getStringExtra("BRIEF");
        }
        if (!TextUtils.isEmpty(mFeedBrief)) {
            // splitData returns the plain text in slot 0 and the mention data in slot 1; the
            // presenter turns the mention data into users that are handed to the editor before the
            // text is set.
            Object[] objects = MessageSplitTool.splitData(mFeedBrief);
            mFeedBrief = (String) objects[0];
            ArrayList<UserIndexEntity> aites = mPresenter.switchUserIndex(objects[1]);
            mEditDesc.initData(aites);
        }
        // An empty or null brief is set as it is; otherwise emoji codes are replaced by images
        // sized to the editor's font height and text size.
        mEditDesc.setText(TextUtils.isEmpty(mFeedBrief) ? mFeedBrief : EmojiParseUtils.getInstance().replace(this, mFeedBrief, EmojiDisplay.getFontHeight(mEditDesc), (int) mEditDesc.getTextSize()));

        // The labels view is hidden whenever the tag list is empty.
        mLabelsView.setLabels(mTags, sProvider, false);
        if (mTags.size() == 0) {
            mLabelsView.setVisibility(View.GONE);
        } else {
            mLabelsView.setVisibility(View.VISIBLE);
        }
        // Tapping any label opens tag selection with the current tags; the new list comes back in
        // onActivityResult with REQUEST_CODE and result code 1002.
        mLabelsView.setOnLabelClickListener((label, data, position) -> SelectTagActivity.start(this, REQUEST_CODE, mTags, mEntrace));
        //点击版权设置
        View copyrightSettingTv = mXhsEmoticonsKeyBoard.getmCopyrightSettingTv();
        if (copyrightSettingTv != null) {
            RxView.clicks(copyrightSettingTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> PublishCopyrightSettingActivity.start(mEntrace, this, mSettingBean));
            if (mEntrace == 301 && copyrightSettingTv instanceof ImageView) {
                ((ImageView) copyrightSettingTv).setImageResource(R.drawable.ic_release_icon_shuiyin);
            }
        }
        // dealEntrance needs the editor, labels and tags set up above, and initKeyBoard runs last
        // so the keyboard binds to the finished editor.
        dealCursor();
        dealEntrance();
        initKeyBoard();
    }

    /**
     * Tints the selection handles and cursor pink; if the helper fails the error is only printed
     * and the editor keeps its default cursor.
     */
    private void dealCursor() {
        try {
            EditTextStyleHelper.applyChanges(mEditDesc, ContextCompat.getColor(this, R.color.pink_b1), ContextCompat.getColor(this, R.color.pink_b1), ContextCompat.getColor(this, R.color.pink_b1), ContextCompat.getColor(this, R.color.pink_b1), R.drawable.cursor_left_select, R.drawable.cursor_right_select, R.drawable.shape_text_cursor, false);
        } catch (EditTextStyleHelper.EditTextStyleChangeError editTextStyleChangeError) {
            editTextStyleChangeError.printStackTrace();
        }
    }

    /**
     * Sets title, visible views and data for each entrance code; any other code leaves the layout
     * as inflated.
     */
    private void dealEntrance() {
        switch (mEntrace) {
            case 101: // 天冰编辑
                // The save-draft button is shown only for a new text post (mType 100); INVISIBLE
                // keeps its space in the toolbar.
                mRightBtn1.setVisibility(mType == 100 ? View.VISIBLE : View.INVISIBLE);
                mTianbingView.setVisibility(View.VISIBLE);
                mToolBarTitleTv.setText("发布短文");
                mTitle.setText(mFeedTitle);
                mWordCount.setText(SupStringTools.countWordNum(mFeedContent) + "字");
                mContent.setText(SupSpanParser.igoreFormat(mFeedContent));
                // Puts the cursor after any brief loaded in initData.
                mEditDesc.setSelection(mEditDesc.getText().length());
                mXhsEmoticonsKeyBoard.hideCopyrightTv();
                showWishBox();
                break;
            case 203: // 碎饼编辑
            case 201: // 碎饼编辑
                mRightBtn1.setVisibility(View.INVISIBLE);
                mToolBarTitleTv.setText("发布碎饼");
                mEditDesc.setHint("分享日常糖分...");
                // For brief posts any scroll caused by a touch hides the keyboard; over-scroll
                // events are ignored.
                mScrollView.setScrollViewListener(new OverScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy, boolean isTouchMove) {
                        if (isTouchMove) {
                            KeyboardUtil.hideKeyboard(mEditDesc);
                        }
                    }

                    @Override
                    public void overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

                    }
                });
                // Uses the launching intent so media passed in from the picker shows at once.
                initSuiBingData(getIntent());
                mXhsEmoticonsKeyBoard.showImgIv();
                break;
            case 301: // 条漫编辑
                mRightBtn1.setVisibility(View.INVISIBLE);
                mCartoonCard.setVisibility(View.VISIBLE);
                mCartoonCard.getTitleEt().setFilters(new InputFilter[]{new LengthFilter(20, false)});
                mToolBarTitleTv.setText("发布条漫");
                // Comic mode takes paths, cover and sizes from the intent, while title, tags,
                // setting, brief and a saved cover path come from the SelectionSpec singleton
                // filled when leaving earlier.
                mPhotoPaths = getIntent().getStringArrayExtra("extra_result_selection_path");
                mCoverPath = getIntent().getStringExtra("extra_result_cover_path");
                mPoints = getIntent().getParcelableArrayListExtra("extra_result_selection_point");
                int isDealCover = getIntent().getIntExtra("extra_result_deal_cover", 0);
                String title = SelectionSpec.getInstance().title;
                ArrayList<TagRecommendEntity.ListsBean> tags = SelectionSpec.getInstance().tag;
                mSettingBean = SelectionSpec.getInstance().settingBean;
                String localCoverPath = SelectionSpec.getInstance().coverPath;
                // isDealCover defaults to 0, so the intent cover is used unless the extra is
                // negative; for example -1 switches to the cover path kept in SelectionSpec.
                mCoverPath = isDealCover >= 0 ? mCoverPath : localCoverPath;
                String brief = SelectionSpec.getInstance().brief;
                if (!TextUtils.isEmpty(title)) {
                    mCartoonCard.getTitleEt().setText(title);
                }
                if (!TextUtils.isEmpty(brief)) {
                    // Same split as in initData: slot 0 is the text, slot 1 the mention data given
                    // to the editor.
                    Object[] objects = MessageSplitTool.splitData(brief);
                    mFeedBrief = (String) objects[0];
                    ArrayList<UserIndexEntity> aites = mPresenter.switchUserIndex(objects[1]);
                    mEditDesc.initData(aites);

                    String content = (String) objects[0];
                    mEditDesc.setText(TextUtils.isEmpty(content) ? content : EmojiParseUtils.getInstance().replace(this, content, EmojiDisplay.getFontHeight(mEditDesc), (int) mEditDesc.getTextSize()));
                }
                // Tags from SelectionSpec replace mTags only when that list is non-null; otherwise
                // the tags from the intent stay.
                if (tags != null) {
                    mTags = tags;
                    mLabelsView.setLabels(tags, sProvider, false);
                    if (mTags.size() == 0) {
                        mLabelsView.setVisibility(View.GONE);
                    } else {
                        mLabelsView.setVisibility(View.VISIBLE);
                    }
                }
                // Shows the number of frames, for example six paths give 6格.
                mCartoonCard.getTotalTv().setText(mPhotoPaths.length + "格");
                //选封面
                RxClick.click(mCartoonCard.getCoverIv(), (view) -> {
                    ArrayList<Point> originPoint =
                            getIntent().getParcelableArrayListExtra("extra_result_selection_original_point");
                    ArrayList<PhotoPreviewEntity> photoPreviewEntities =
                            getIntent().getParcelableArrayListExtra("extra_result_selection_adpater_data");
                    if (!Kits.Empty.check(photoPreviewEntities)) {
                        PhotoCoverActivity.start(this, photoPreviewEntities, originPoint, mAlbumType);
                    }
                });
                if (Kits.Empty.check(mPhotoPaths)) {
                    return;
                }
                mXhsEmoticonsKeyBoard.showCopyrightTv();
                // A cover path marks the cover as present and loads it; without one the default
                // picture is shown and mHaveCover stays false, which blocks publishing until a
                // cover is picked.
                if (!TextUtils.isEmpty(mCoverPath)) {
                    mHaveCover = true;
                    FrescoImageLoader.loadImage(R.drawable.ic_cartoon_placeholder, R.drawable.ic_cartoon_placeholder, mCartoonCard.getCoverIv(), FrescoImageLoader.switchFile(mCoverPath));
                } else {
                    mHaveCover = false;
                    mCartoonCard.getCoverIv().setImageResource(R.drawable.bg_pic_tiaoman_default);
                    showWishBox();
                }
                break;
        }
    }

    /**
     * The wish box is shown only when user info is available and the user has rewards turned on.
     */
    private void showWishBox() {
        UserInfoEntity userManager = UserManager.getInstance().getUserInfo();
        if (userManager != null && userManager.isOpenReward()) {
            mXhsEmoticonsKeyBoard.showWishBox();
        }
    }

    /**
     * Binds the description editor to the emoticon keyboard and routes the keyboard's extra
     * buttons; also adds the watcher that turns typed emoji codes into images.
     */
    private void initKeyBoard() {

        mXhsEmoticonsKeyBoard.setEtChat(mEditDesc);
        xhsEmoticonsTools = new XhsEmoticonsTools(mXhsEmoticonsKeyBoard, this);
        xhsEmoticonsTools.configBoard();
        mXhsEmoticonsKeyBoard.setOnBtnClickListener(id -> {
            switch (id) {
                case R.id.btn_arte:
                    // The @ user screen returns its pick in onActivityResult with REQUEST_CODE and
                    // result code REQUEST_CODE_AITE.
                    SwipeMenuActivity.start(this, REQUEST_CODE);
                    break;
                case R.id.btn_tag:
                    SelectTagActivity.start(this, REQUEST_CODE, mTags, mEntrace);
                    break;
                case R.id.btn_image:
                    // A published video cannot have its media changed, so the picker is not
                    // opened.
                    if (getIntent().getBooleanExtra(VIDEO_REEDIT, false)) {
                        ToastUtils.show(this, "已发布的视频内容无法修改");
                        return;
                    }
                    // Images and MP4 are allowed at first; once a video is present only MP4 can be
                    // chosen, and the toast is posted 500 ms later, after the picker launch.
                    EnumSet<MimeType> mimeTypes = EnumSet.of(MimeType.MP4, MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP, MimeType.GIF);
                    if (videoPartInfo != null) {
                        mimeTypes = EnumSet.of(MimeType.MP4);
                        mXhsEmoticonsKeyBoard.postDelayed(
                                () -> ToastUtils.show(TianbingApplicaiton.getInstance(), "选择新视频后 原视频将被替换"), 500L);
                    }
                    // Picker allows up to nine items of one media type, portrait only, four
                    // columns, with original size up to 10 and the current feed id and unique
                    // value passed through.
                    SelectionCreator selectionCreator = Matisse.from(getActivity())
                            .choose(mimeTypes, false)
                            .showSingleMediaType(true)
                            .countable(true)
                            .choosePoster(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP))
                            .maxSelectable(9)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.65f)
                            .originalEnable(true)
                            .previewEnable(true)
                            .autoHideToolbarOnSingleTap(true)
                            .imageEngine(new Glide4Engine())
                            .maxOriginalSize(10)
                            .spanCount(4)
                            .feedid(mFeedId)
                            .unique(mAlbum_unique)
                            .addFilter(new Filter() {
                                @Override
                                protected Set<MimeType> constraintTypes() {
                                    return null;
                                }

                                @Override
                                public IncapableCause filter(Context context, Item item) {
                                    // Images with height over width of 3 or more are refused;
                                    // integer division means 1000x3500 gives 3 and is refused
                                    // while 1000x2999 gives 2 and passes. Videos with a known
                                    // duration under 10000 ms are refused, and a duration of 0 is
                                    // let through.
                                    if (!item.isVideo() && item.point != null) {
                                        if (item.point.x > 0 && item.point.y > 0 && item.point.y / item.point.x >=
                                                3) {
                                            return new IncapableCause(getString(R.string.dont_support_long_image_hint));
                                        }
                                    } else if (item.isVideo()) {
                                        if (item.duration != 0 && item.duration < 10000) {
                                            return new IncapableCause(getString(R.string.dont_surpport_less_than_10s_video));
                                        }
                                    }
                                    return null;
                                }
                            });
                    // The grid's current images are preselected; null is passed before the adapter
                    // exists.
                    selectionCreator.addSelected(
                            briefPublishShowImageAdapter != null ? briefPublishShowImageAdapter.getRealData() : null)
                            .capture(false)
                            .forResult(REQUEST_CODE_CHOOSE);
                    break;
                case R.id.btn_wish_box:
                    SugarWishBoxActivity.start(this, mFeedId);
                    break;
            }
        });
        // The soft keyboard opens as soon as the screen is set up.
        mXhsEmoticonsKeyBoard.showSoftKeyboard("");
        // 将新输入的文字中的表情替换为表情图
        mEditDesc.addTextChangedListener(new SimpleTextWatcher() {
            private int mAfter;
            private int mStart;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mAfter = after;
                mStart = start;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // mAfter of 0 means text was only deleted, so there is nothing new to parse.
                if (mAfter > 0) {
                    if (mEditDesc.getText() != null) {
                        // The watcher removes itself while it replaces the span, because replace
                        // would otherwise call it again, and adds itself back after.
                        mEditDesc.removeTextChangedListener(this);
                        int selectionStart = mEditDesc.getSelectionStart();
                        int selectionEnd = mEditDesc.getSelectionEnd();
                        mEditDesc.getText()
                                .replace(mStart, mStart + mAfter,
                                        EmojiParseUtils.getInstance().replace(PublishActivity.this, mEditDesc.getText().subSequence(mStart, mStart + mAfter), EmojiDisplay.getFontHeight(mEditDesc), (int) mEditDesc.getTextSize()));
                        // The replace can move the selection, so the range saved before it is put
                        // back.
                        mEditDesc.setSelection(selectionStart, selectionEnd);
                        mEditDesc.addTextChangedListener(this);
                    }
                }
            }
        });
        // When opened from the photo preview, keyboard watching is paused and turned back on by a
        // post, which runs after the messages already queued on the main thread.
        if (getIntent().getBooleanExtra(PhotoPreviewActivity.class.getSimpleName(), false)) {
            mXhsEmoticonsKeyBoard.setNotWatch(true);
            mXhsEmoticonsKeyBoard.post(() -> mXhsEmoticonsKeyBoard.setNotWatch(false));
        }
    }

    /**
     * Wires the toolbar back and publish buttons, the content area and the video cell.
     */
    private void initClick() {
        //返回键
        findViewById(R.id.left_btn).setOnClickListener(v -> {
            // Leaving a new text post (entrance 101, not an edit) saves a draft at step 1 with the
            // current formatted brief, update time in seconds, then posts draft_brift_sync so the
            // draft list can pick up the brief.
            if (mEntrace == 101 && mType != 101) {
                DraftEntity draftEntity = new DraftEntity();
                draftEntity.setDraftid(mDraftId);
                draftEntity.setBrief(mEditDesc.getFormatText());
                draftEntity.setFeedid(mFeedId);
                draftEntity.setType(String.valueOf(101));
                draftEntity.setTitle(mFeedTitle);
                draftEntity.setRichtext_content(mRichContent);
                draftEntity.setStep(1);
                draftEntity.setCreate_time(mCreatTime);
                draftEntity.setSource("manual");
                draftEntity.setContent(mFeedContent);
                draftEntity.setExt_json(mRoleName);
                draftEntity.setWords_count(SupStringTools.countWordNum(mFeedContent));
                draftEntity.setUpdate_time(System.currentTimeMillis() / 1000);
                DraftDbManager.getInstance().saveDraft(draftEntity);
                // 通知天冰草稿同步brief
                EventBus.getDefault().post(mEditDesc.getFormatText(), "draft_brift_sync");
            }
            // Goes through the onBackPressed override, which handles the other entrances.
            onBackPressed();
        });
        //提交发布
        RxClick.click(findViewById(R.id.right_btn), o -> {
            // Over the word limit the tap does nothing, for example 501 words with the 500 limit
            // of entrances 201/203.
            if (SupStringTools.countWordNum(mEditDesc.getText().toString()) > mEditDescWordCountLimit) {
                return;
            }
            onPublish();
        });
        //点击内容区域隐藏键盘
        RxClick.click(findViewById(R.id.content_container), o -> {
            KeyboardUtil.hideKeyboard(mEditDesc);
        });

        // The video cell opens the video editor with the current part info unless this is a
        // re-edit of a published video.
        RxClick.click(findViewById(R.id.video_layout), o -> {
            if (!getIntent().getBooleanExtra(VIDEO_REEDIT, false)) {
                VideoEditActivity.start(videoPartInfo, this);

            } else {
                ToastUtils.show(this, "已发布的视频内容无法修改");
            }
        });
    }

    /**
     * Leaving a brief post asks for confirmation when there is unsaved content; for a new post
     * that means text, images or a video, and for an existing feed it means any activity result
     * was received (isEdited) or the text differs from the loaded brief. The dialog's positive
     * action calls PublishActivity.super.onBackPressed so this override is not entered again.
     */
    @Override
    public void onBackPressed() {
        String content = mEditDesc.getText().toString();
        KeyboardUtil.hideKeyboard(mEditDesc);
        KeyboardUtil.hideKeyboard(mCartoonCard.getTitleEt());
        List<PhotoPreviewEntity> photoPreviewEntities = briefPublishShowImageAdapter != null ? briefPublishShowImageAdapter.getRealData() : null;
        switch (mEntrace){
            case 201:
            case 203:
                if (TextUtils.isEmpty(mFeedId)) {
                    if (TextUtils.isEmpty(content) && Kits.Empty.check(photoPreviewEntities) && videoPartInfo == null) {
                        super.onBackPressed();
                    } else {
                        DialogUtils.showAlertDialog(this, "是否放弃发布碎饼", null, "继续编辑", null, "放弃", (dialog, which) -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            PublishActivity.super.onBackPressed();
                        });
                    }
                } else {
                    if (isEdited || !TextUtils.equals(mFeedBrief, mEditDesc.getText().toString())) {
                        DialogUtils.showAlertDialog(this, "是否放弃内容修改", null, "继续编辑", null, "放弃", (dialog, which) -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            PublishActivity.super.onBackPressed();
                        });
                    } else {
                        super.onBackPressed();
                    }
                }
                break;
            // Comic mode stores title, formatted brief and tags in SelectionSpec before leaving,
            // which dealEntrance reads back when the screen is opened again.
            case 301:
                SelectionSpec.getInstance().title = mCartoonCard.getTitleEt().getText().toString();
                SelectionSpec.getInstance().brief = mEditDesc.getFormatText();
                SelectionSpec.getInstance().tag = mTags;
                super.onBackPressed();
                break;
            default:
                super.onBackPressed();
                break;
        }


    }

    /**
     * For brief posts the keyboard is hidden while the grid has images and shown when it is empty;
     * then the keyboard's popped button state is reset and, 100 ms later, the soft keyboard is
     * shown again if it was up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mEntrace == 201 ||mEntrace==203) {
            if (briefPublishShowImageAdapter != null && briefPublishShowImageAdapter.getRealData().size() > 0) {
                KeyboardUtil.hideKeyboard(mEditDesc);
            } else {
                KeyboardUtil.showKeyboard(mEditDesc);
            }
        }
        if (mEditDesc != null && mXhsEmoticonsKeyBoard != null) {
            mXhsEmoticonsKeyBoard.setPopBtnClicked(0);
            mEditDesc.postDelayed(() -> {
                if (mXhsEmoticonsKeyBoard.isSoftKeyboardPop() || mXhsEmoticonsKeyBoard.getIsKeyBoardVisible()) {
                    mXhsEmoticonsKeyBoard.showSoftKeyboard("");
                }
            }, 100);

        }
    }

    /**
     * Only comic mode hides both keyboards when the screen is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(mEntrace == 301){
            KeyboardUtil.hideKeyboard(mEditDesc);
            KeyboardUtil.hideKeyboard(mCartoonCard.getTitleEt());
        }
    }

    // 标签、图片、版权设置、@用户及封面等页面的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch matches a request code with the result code its screen returns; unmatched
        // pairs fall through to the last line.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == 1002) {
            // The tag screen returns its list inside a bundle under tags_bundle, replacing mTags
            // and the labels.
            Bundle ext = data.getBundleExtra("tags");
            mTags = (ArrayList<TagRecommendEntity.ListsBean>) ext.getSerializable("tags_bundle");
            mLabelsView.setLabels(mTags, sProvider, false);
            if (mTags.size() == 0) {
                mLabelsView.setVisibility(View.GONE);
            } else {
                mLabelsView.setVisibility(View.VISIBLE);
            }
        } else if (REQUEST_CODE_CHOOSE == requestCode || REQUEST_CODE_PREVIEW == requestCode) {
            // Picker and preview results are used only on RESULT_OK; a cancel keeps the current
            // media.
            if (resultCode == RESULT_OK) {
                initSuiBingData(data);
            }
        } else if (requestCode == 33040 && resultCode == 33041) {
            mSettingBean = data.getParcelableExtra("setting");
        } else if (requestCode == 12309 && resultCode == Activity.RESULT_OK) {
            initSuiBingData(data);
        } else if (requestCode == REQUEST_CODE && resultCode == REQUEST_CODE_AITE) {
            List<UserIndexEntity> list = data.getParcelableArrayListExtra("user");
            // Only the first user returned is appended to the editor as a mention.
            if (list != null && list.size() != 0) {
                mEditDesc.appendName(list.get(0));
            }
        } else if (requestCode == 101 && resultCode == 10011) {
            // The returned cover path sets mHaveCover by whether it is non-empty and is loaded
            // into the cover view.
            mCoverPath = data.getStringExtra("extra_result_cover_path");
            mHaveCover = !Kits.Empty.check(mCoverPath);
            FrescoImageLoader.loadImage(R.drawable.ic_cartoon_placeholder, R.drawable.ic_cartoon_placeholder, mCartoonCard.getCoverIv(), FrescoImageLoader.switchFile(mCoverPath));
        }
        // Set after every result, including cancels, so backing out of an existing brief post asks
        // for confirmation after any return.
        this.isEdited = true;
    }

    /**
     * Reads media from a returned intent: a VIDEO_PART_INFO extra switches to video mode and
     * entrance 203, otherwise images are built from the parallel path, size and uri lists.
     */
    private void initSuiBingData(Intent data) {
        // -1 when the intent has no album_unique extra; kept for the next picker launch.
        mAlbum_unique = data.getIntExtra("album_unique", -1);
        if (data.hasExtra("VIDEO_PART_INFO")) {
            mEntrace = 203;
            videoPartInfo = data.getParcelableExtra("VIDEO_PART_INFO");
            initSuiBingView(null, videoPartInfo);
        } else {
            List<Uri> mSelected = data.getParcelableArrayListExtra("extra_result_selection");
            String[] paths = data.getStringArrayExtra("extra_result_selection_path");
            ArrayList<PhotoPreviewEntity> selected = new ArrayList<>();
            List<Point> listPathPoint = data.getParcelableArrayListExtra("extra_result_selection_point");
            if (paths != null) {
                // The three lists are read by the same index, so the size and uri lists need at
                // least as many entries as paths; entry i pairs paths[i] with its size and uri.
                for (int i = 0; i < paths.length; i++) {
                    PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity(paths[i],
                            listPathPoint.get(i), mSelected.get(i));
                    selected.add(photoPreviewEntity);
                }
            }
            // With no paths the list stays empty and initSuiBingView hides the grid.
            initSuiBingView(selected, null);
        }
    }

    /**
     * Shows either the video cell or the image grid; the adapter and its drag, delete and tap
     * handlers are built on the first call that has images.
     */
    private void initSuiBingView(ArrayList<PhotoPreviewEntity> photoPreviewEntities, VideoEditPresenter.VideoPartInfo videoPartInfo) {
        // Stored first, so an image result sets it to null and drops a previous video.
        this.videoPartInfo = videoPartInfo;
        if (videoPartInfo != null) {
            if (briefPublishShowImageAdapter != null) {
                // A new video clears any images already in the grid.
                briefPublishShowImageAdapter.replaceData(new ArrayList<>());
            }
            mXhsEmoticonsKeyBoard.hideCopyrightTv();
            briefImgLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
            FrescoImageLoader
                    .loadImage(R.drawable.ic_cartoon_placeholder, R.drawable.ic_cartoon_placeholder, videoCover,
                            FrescoImageLoader.switchFile(videoPartInfo.cover));
            videoDuration.setText(DateUtils
                    .formatElapsedTime(VideoEditPresenter.getCurrentVideoTime(videoPartInfo.videoTimeParts) / 1000));
            return;
        } else {
            // An empty image list hides both the grid and the video cell and returns before the
            // adapter is touched.
            if (photoPreviewEntities == null || photoPreviewEntities.isEmpty()) {
                videoLayout.setVisibility(View.GONE);
                mXhsEmoticonsKeyBoard.hideCopyrightTv();
                briefImgLayout.setVisibility(View.GONE);
                return;
            }
            briefImgLayout.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            mXhsEmoticonsKeyBoard.closeAllBoard();
            mXhsEmoticonsKeyBoard.showCopyrightTv();
        }
        // Built once; later calls skip this block and only replace the data at the end.
        if (briefPublishShowImageAdapter == null) {
            briefImgLayout.setNestedScrollingEnabled(false);
            briefPublishShowImageAdapter = new BriefPublishShowImageAdapter(new ArrayList<>());
            briefImgLayout.setAdapter(briefPublishShowImageAdapter);
            // Three-column grid with spacing from the media_grid_spacing dimension.
            briefImgLayout.addItemDecoration(new MediaGridInset(3, getResources().getDimensionPixelSize(R.dimen.media_grid_spacing), false));
            ArmsUtils.configRecyclerView(briefImgLayout, new FullyGridLayoutManager(this, 3));
            ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(briefPublishShowImageAdapter) {
                private View view;

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                    // A move onto the position equal to the index of the last visible child is
                    // refused, so that cell keeps its place.
                    if (target.getAdapterPosition() == recyclerView.getChildCount() - 1) {
                        return false;
                    }
                    return super.onMove(recyclerView, source, target);
                }

                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

                    super.onSelectedChanged(viewHolder, actionState);
                    // Dragging scales the cell to 1.1 over 300 ms and remembers it, so the idle
                    // state (action 0) can scale the same view back to 1.
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {//拖拽状态
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.setDuration(300);
                        animatorSet.playTogether(scaleX, scaleY);
                        animatorSet.start();
                        view = viewHolder.itemView;
                    }
                    if (actionState == 0) {//空闲状态
                        if (view != null) {
                            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1f);
                            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1f);
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.setDuration(300);
                            animatorSet.playTogether(scaleX, scaleY);
                            animatorSet.start();
                        }
                    }
                }
            };

            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
            itemTouchHelper.attachToRecyclerView(briefImgLayout);
            briefPublishShowImageAdapter.enableDragItem(itemTouchHelper);
            briefPublishShowImageAdapter.setOnItemChildClickListener(
                    (baseQuickAdapter, view, position) -> {
                        switch (view.getId()) {
                            case R.id.delete_iv:
                                briefPublishShowImageAdapter.remove(position);
                                if (briefPublishShowImageAdapter.getRealData().size() == 0) {
                                    briefImgLayout.setVisibility(View.GONE);
                                    mXhsEmoticonsKeyBoard.hideCopyrightTv();
                                }
                                break;
                            case R.id.photo_iv:
                                // Tapping a photo reopens the picker for images only, with the
                                // same long-image filter but no video check.
                                Matisse.from(getActivity())
                                        .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP,
                                                MimeType.WEBP, MimeType.GIF), false)
                                        .showSingleMediaType(true)
                                        .countable(true)
                                        .maxSelectable(9)
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .autoHideToolbarOnSingleTap(true)
                                        .thumbnailScale(0.65f)
                                        .originalEnable(true)
                                        .previewEnable(true)
                                        .imageEngine(new Glide4Engine())
                                        .maxOriginalSize(10)
                                        .spanCount(4)
                                        .capture(false)
                                        .feedid(mFeedId)
                                        .unique(mAlbum_unique)
                                        .addFilter(new Filter() {
                                            @Override
                                            protected Set<MimeType> constraintTypes() {
                                                return null;
                                            }

                                            @Override
                                            public IncapableCause filter(Context context, Item item) {
                                                if (item.point != null) {
                                                    if (item.point.x > 0 && item.point.y > 0 && item.point.y / item.point.x >= 3) {
                                                        return new IncapableCause(getString(R.string.dont_support_long_image_hint));
                                                    }
                                                }
                                                return null;
                                            }
                                        })
                                        .addSelected(briefPublishShowImageAdapter.getRealData())
                                        .forResult(REQUEST_CODE_CHOOSE);
                                break;
                            case R.id.container:
                                // Opens the preview at the tapped position; its result comes back
                                // as REQUEST_CODE_PREVIEW.
                                SelectedPreviewActivity.start(briefPublishShowImageAdapter.getRealData(), this, REQUEST_CODE_PREVIEW, position);
                                break;
                        }
                    });
        }
        // Replaces the grid data with the new list.
        briefPublishShowImageAdapter.replaceData(photoPreviewEntities);
    }

    /**
     * Entrances 101 and 301 need one of the four tags BG, GL, BL or 同人; brief posts skip that
     * check. Comic posts also need a title of at most 20 words and a cover. Brief and comic posts
     * are sent only after the storage permission check.
     */
    private void onPublish() {
        boolean hasSpecifyTag = false;
        for (TagRecommendEntity.ListsBean tag : mTags) {
            if (tag.getName().equals("BG") || tag.getName().equals("GL") || tag.getName().equals("BL") || tag.getName().equals("同人")) {
                hasSpecifyTag = true;
            }
        }
        if (mEntrace == 201 ||mEntrace==203) {
            hasSpecifyTag = true;
        }
        if (!hasSpecifyTag) {
            ToastUtils.show(this, "请从BG/BL/GL/同人中选择一个标签");
            return;
        }
        FragmentActivity activity = (FragmentActivity) getActivity();
        switch (mEntrace) {
            case 101:
                publishTianBing();
                break;
            case 201:
            case 203:
                GlobalUtils.checkStoragePermission(activity, () -> publishSuiBing());
                break;
            case 301:
                if (TextUtils.isEmpty(mCartoonCard.getTitleEt().getText())) {
                    ToastUtils.show(this, "标题不能为空");
                    return;
                }
                if (SupStringTools.countWordNum(mCartoonCard.getTitleEt().getText().toString()) > 20) {
                    ToastUtils.show(this, "标题字数不合格，请检查字数");
                    return;
                }
                if (!mHaveCover) {
                    ToastUtils.show(this, "请先添加条漫封面");
                    return;
                }
                GlobalUtils.checkStoragePermission(activity, () -> publishTiaomang());
                break;
        }
    }

    /**
     * Builds the comic options from the card and sends them through OutboxManager; the brief falls
     * back to the raw text when the formatted text is empty.
     */
    private void publishTiaomang() {

        HashMap<String, Object> options = new HashMap<>();
        options.put("type", mEntrace);
        options.put("title", mCartoonCard.getTitleEt().getText().toString());
        options.put("brief", TextUtils.isEmpty(mEditDesc.getFormatText()) ? mEditDesc.getText().toString() :
                mEditDesc.getFormatText());
        options.put("images", Arrays.asList(mPhotoPaths));
        // A feed id in SelectionSpec marks an existing feed, so it is sent only when present.
        if(!TextUtils.isEmpty(SelectionSpec.getInstance().feedId)){
            options.put("feedid", SelectionSpec.getInstance().feedId);
        }
        // A set mSettingBean wins; otherwise the stored setting for this entrance is used,
        // defaulting to allow_download 1 and add_watermark 0.
        String settingJson =
                mSettingBean != null ? new Gson().toJson(mSettingBean) : SharedPref.getInstance(this).getString(
                        PublishCopyrightSettingActivity.getPublishTypeCopyrightSettingSharedPrefKey(mEntrace),
                        "{\"allow_download\":1, \"add_watermark\":0}");
        options.put("setting_json", settingJson);
        // Tags are sent as a JSON array of the tag beans.
        options.put("tag_json",
                new Gson().toJsonTree(mTags, new TypeToken<List<TagRecommendEntity.ListsBean>>() {
                }.getType()).getAsJsonArray());
        if (TextUtils.isEmpty(mCoverPath)) {
            Bitmap bitmap = ScreenShotTool.getViewBitmap(mCartoonCard.getCoverIv());
            // When saving the snapshot fails nothing is sent and the screen stays open.
            Kits.File.saveCachePhoto(PublishActivity.this, bitmap, new Kits.File.SaveResultCallback() {
                @Override
                public void onSavedSuccess(String path) {
                    options.put("poster", path);
                    // The cover size is put in front of the image sizes, so the sent list must line up
                    // as cover first and then one entry per path in mPhotoPaths. The bitmap is a
                    // capture of the default cover view, used because no cover file was chosen.
                    ArrayList<Point> points = new ArrayList<>(mPoints);
                    points.add(0, new Point(bitmap.getWidth(), bitmap.getHeight()));
                    // Success posts finish_album_edit so the album edit screen closes, then this
                    // screen finishes; a refused send shows the full-queue dialog.
                    if ( OutboxManager.getInstance().startSendFeed(options, points, mAlbumType, SelectionSpec.getInstance().unique)) {
                        //通知相册编辑页面关闭
                        EventBus.getDefault().post(-1, "finish_album_edit");
                        PublishActivity.this.finish();
                    }else{
                        popFullOutboxDialog();
                    }
                }

                @Override
                public void onSavedFailed() {

                }
            });
        } else {
            options.put("poster", mCoverPath);
            // The cover file is decoded only to read its size, which goes first in the sizes list
            // ahead of the album images.
            Bitmap cover = BitmapFactory.decodeFile(mCoverPath);
            ArrayList<Point> points = new ArrayList<>(mPoints);
            points.add(0, new Point(cover.getWidth(), cover.getHeight()));
            if ( OutboxManager.getInstance().startSendFeed(options, points, mAlbumType, SelectionSpec.getInstance().unique)) {
                EventBus.getDefault().post(-1, "finish_album_edit");
                finish();
            }else{
                popFullOutboxDialog();
            }
        }
    }

    /**
     * Text-only brief posts go to the presenter, as an edit when mType is 101 and as a new post
     * otherwise.
     */
    private void publishNoImageSuiBing(HashMap<String, Object> options) {
        if (mType == 101) {
            mPresenter.onEditFeed(options);
        } else {
            mPresenter.onPublishFeed(options);
        }
    }

    /**
     * Set to true by every onActivityResult; read by onBackPressed for existing brief posts.
     */
    boolean isEdited = false;

    /**
     * Builds the brief post options and picks a route: text only to the presenter, a republished
     * video to the presenter's edit call, a new video to generation first, and images to the
     * outbox, watermarked when the setting asks for it.
     */
    private void publishSuiBing() {
        HashMap<String, Object> options = new HashMap<>();
        String brief = mEditDesc.getFormatText();
        if (TextUtils.isEmpty(brief)) {
            brief = mEditDesc.getText().toString();
        }

        List<PhotoPreviewEntity> photoPreviewEntities = null;
        if (briefPublishShowImageAdapter != null) {
            photoPreviewEntities = briefPublishShowImageAdapter.getRealData();
        }
        // Emptiness is checked on the raw text, not the formatted one, together with images and
        // video.
        if (TextUtils.isEmpty(mEditDesc.getText().toString()) && Kits.Empty.check(photoPreviewEntities) && videoPartInfo == null) {
            ToastUtils.show(this, getString(R.string.content_cant_be_empty));
            return;
        }
        if (!TextUtils.isEmpty(mFeedId)) {
            options.put("feedid", mFeedId);
        }
        options.put("type", mEntrace);
        options.put("brief", brief);
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<Point> points = new ArrayList<>();
        if (photoPreviewEntities != null) {
            // Paths and sizes are read in the grid's current order, so reordering by drag changes
            // the sent order.
            for (PhotoPreviewEntity photoPreviewEntity : photoPreviewEntities) {
                paths.add(photoPreviewEntity.getPhotoPath());
                points.add(photoPreviewEntity.getPoint());
            }
        }
        options.put("images", paths);
        String settingJson;
        if (mSettingBean != null) {
            settingJson = new Gson().toJson(mSettingBean);
        } else {
            settingJson =
                    SharedPref.getInstance(this).getString(
                            PublishCopyrightSettingActivity.getPublishTypeCopyrightSettingSharedPrefKey(mEntrace),
                            "{\"allow_download\":1, \"add_watermark\":0}");
        }
        options.put("setting_json", settingJson);
        options.put("tag_json",
                new Gson().toJsonTree(mTags, new TypeToken<List<TagRecommendEntity.ListsBean>>() {
                }.getType()).getAsJsonArray());
        // With no images and no video the images key is dropped before the presenter call.
        if (paths.size() == 0 && videoPartInfo == null) {
            options.remove("images");
            this.publishNoImageSuiBing(options);
            return;
        }
        // A published video is sent back with its original poster and url; no new video is built.
        if (getIntent().getBooleanExtra(VIDEO_REEDIT, false)) {
            options.put("poster", getIntent().getStringExtra(VIDEO_POSTER));
            options.put("video", getIntent().getStringExtra(VIDEO_URL));
            mPresenter.onEditFeed(options);
            return;
        }
        if (videoPartInfo != null) {
            runOnUiThread(() -> generateVideoByTimeParts(options));
            return;
        }
        // The setting JSON is parsed back to check add_watermark; the watermark is skipped when
        // editing (mType 101).
        FeedContentEntity.SettingBean setting = new Gson().fromJson(settingJson,
                FeedContentEntity.SettingBean.class);
        if (TextUtils.equals("1", setting.getAdd_watermark()) && mType != 101) {
            mHudTool.showHUD(this);
            // The outbox send happens only when the logo callback reports true.
            ImageUtils.addAPPAndUserNameLogo(paths, UserManager.getInstance().getUserInfo().getName(), this, b -> {
                if (b) {
                    mHudTool.dismissHUD();
                    sendSuiBingToOutbox(options, points);
                }
            });
        } else {
            sendSuiBingToOutbox(options, points);
        }
    }

    /**
     * Builds the final video from the selected time parts with a progress dialog; each callback
     * moves to the UI thread before touching views.
     */
    private void generateVideoByTimeParts(HashMap<String, Object> options) {
        DialogUtils.ProgressDialog progressDialog = DialogUtils.showProgressDialog(this);
        Handler videoGenerateHandler = VideoUtils.generateVideoByTimeParts(videoPartInfo, new SimplePLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String videoPath, int videoW, int videoH, long ltime, int vbrate) {
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Timber.e(videoPath);
                    // The cover is decoded to read its size; if it cannot be read the user is told
                    // and nothing is sent.
                    Bitmap bitmap = BitmapFactory.decodeFile(videoPartInfo.cover);
                    if (bitmap == null) {
                        ToastUtils.show("视频处理失败，请重试");
                        return;
                    }
                    Point point = new Point(bitmap.getWidth(), bitmap.getHeight());
                    // Sizes are sent as cover first, then the video size, matching poster and
                    // video in the options.
                    ArrayList<Point> pointArrayList = new ArrayList<>();
                    pointArrayList.add(point);
                    pointArrayList.add(new Point(videoW, videoH));
                    options.put("poster", videoPartInfo.cover);
                    options.put("video", videoPath);
                    options.put("ltime", ltime);
                    options.put("vbrate", vbrate);
                    sendSuiBingToOutbox(options, pointArrayList);
                });
            }

            @Override
            public void onSaveVideoSuccess(String path) {

            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Timber.e("error :%s", errorCode);
                        progressDialog.dismiss();
                        // Retry calls this method again with the same options map.
                        DialogUtils.showAlertDialog(PublishActivity.this, "视频合成失败", "重试", (dialog, which) -> generateVideoByTimeParts(options)).show();
                    }
                });
            }

            @Override
            public void onProgressUpdate(float percentage) {
                runOnUiThread(() -> progressDialog.setProgress(percentage));
            }

            @Override
            public void onSaveVideoCanceled() {

            }
        });
        // Cancelling the dialog sends message -1 to the handler returned by the generator.
        progressDialog.setOnCancelListener((dialog -> {
            videoGenerateHandler.obtainMessage(-1).sendToTarget();
        }));
    }

    /**
     * OutboxManager returns false when it cannot take the post, and the full-queue dialog is shown
     * while the screen stays open.
     */
    private void sendSuiBingToOutbox(HashMap<String, Object> options, ArrayList<Point> points) {
        boolean result =  OutboxManager.getInstance().startSendFeed(options, points, mType, SelectionSpec.getInstance().unique);
        if (result) {
            finish();
        }else{
            popFullOutboxDialog();
        }
    }

    /**
     * Told to the user when the outbox refuses a post; the dialog text gives a limit of 10.
     */
    private void popFullOutboxDialog() {
        DialogUtils.showAlertDialog(this, "发送队列已达10条上限 请稍后再试",
                "建议检查网络连接是否正常", "", null,
                "好的", null).show();
    }

    /**
     * An edit (mType 101) sends feed id, the shown title, content and rich text straight to the
     * presenter. A new post needs a title and content, finds the draft by id or else by create
     * time, saves the current brief into it and publishes with the draft's rich text; if neither
     * lookup finds a draft nothing is sent.
     */
    private void publishTianBing() {
        if (mType == 101) {
            HashMap<String, Object> editTianbing = new HashMap<>();
            editTianbing.put("feedid", mFeedId);
            editTianbing.put("title", mTitle.getText());
            editTianbing.put("content", SupStringTools.replacer(mFeedContent));
            editTianbing.put("brief", mEditDesc.getFormatText());
            editTianbing.put("tag_json",
                    new Gson().toJsonTree(mTags, new TypeToken<List<TagRecommendEntity.ListsBean>>() {
                    }.getType()).getAsJsonArray());
            editTianbing.put("richtext_content", SupStringTools.replacer(mRichContent));
            mPresenter.onEditFeed(editTianbing);
        } else {
            //检查数据的可用性
            if (TextUtils.isEmpty(mFeedTitle) || TextUtils.isEmpty(mFeedContent)) {
                ToastUtils.show(this, "标题或者内容为空");
                return;
            }
            DraftEntity draftEntity = DraftDbManager.getInstance().provideDraft(mDraftId);
            if (draftEntity == null) {
                draftEntity = DraftDbManager.getInstance().provideDraftWithCreateTime("", mCreatTime);
            }
            if (draftEntity != null) {
                draftEntity.setBrief(mEditDesc.getFormatText());
                DraftDbManager.getInstance().updateDraft(draftEntity);
                HashMap<String, Object> options = new HashMap<>();
                options.put("type", 101);
                options.put("title", mFeedTitle);
                options.put("content", SupStringTools.replacer(mFeedContent));
                options.put("brief", mEditDesc.getFormatText());
                options.put("draftid", mDraftId);
                options.put("tag_json",
                        new Gson().toJsonTree(mTags, new TypeToken<List<TagRecommendEntity.ListsBean>>() {
                        }.getType()).getAsJsonArray());
                options.put("richtext_content", SupStringTools.replacer(draftEntity.getRichtext_content()));
                mPresenter.onPublishFeed(options);
            }
        }
    }

    @Override
    public void showLoading() {
        mHudTool.showHUD(this);
    }

    @Override
    public void hideLoading() {
        mHudTool.dismissHUD();
    }


    @Override
    public void showMessage(String message) {
        // Preconditions rejects a null message before the snackbar is shown.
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

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Called by the presenter after a successful edit; for entrance 101 the result is OK and
     * draft_edit_complate asks the draft list to refresh.
     */
    @Override
    public void onFeedEdited(BaseClassTModel myFeedDetailEntity) {
        ToastUtils.show(getActivity(), "发布成功");
        KeyboardUtil.hideKeyboard(this);
        if (mEntrace == 101) {
            this.setResult(RESULT_OK);
            //通知草稿箱刷新
            EventBus.getDefault().post(1, "draft_edit_complate");
        }
        finish();
    }

    /**
     * For entrance 101 the draft is deleted and, when the screen came from the draft list, its
     * position is posted for removal; upload_finish goes out for every entrance and the screen
     * closes 500 ms later.
     */
    @Override
    public void onFeedPublished(BaseClassTModel myFeedDetailEntity) {
        ToastUtils.show(this, "发布成功");
        if (mEntrace == 101) {
            DraftDbManager.getInstance().deleteDraft(mDraftId, mCreatTime);
            if (mPosition >= 0) {
                EventBus.getDefault().post(mPosition, "draft_delete");
            }
            setResult(RESULT_OK);
        }
        EventBus.getDefault().post(-1, "upload_finish");
        new Handler().postDelayed(() -> finish(), 500);
    }

    /**
     * Called once the presenter has stored the draft; draft_finish is posted before closing.
     */
    @Override
    public void sendDraft() {
        ToastUtils.show(this, "草稿已保存");
        EventBus.getDefault().post(-1, "draft_finish");
        finish();
    }

    @Override
    public void provideFriendList(List<UserIndexEntity> aites) {
        // Rebuilt on each call, holding only the user names in the order given.
        mAiteNames = new ArrayList<>();
        for (UserIndexEntity user : aites) {
            mAiteNames.add(user.getName());
        }
    }

    @Override
    public void finish() {
        // Hiding the keyboards is wrapped so an exception there cannot stop the screen from
        // finishing.
        try {
            KeyboardUtil.hideKeyboard(mEditDesc);
            KeyboardUtil.hideKeyboard(mCartoonCard.getTitleEt());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the emoticon tools first; they never consume it, since the normal
        // dispatch result is always returned.
        if (xhsEmoticonsTools != null) {
            xhsEmoticonsTools.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Receives the chosen reward id from the wish box screen and stores it on the presenter,
     * ignored when the presenter is not set.
     */
    @Subscriber(tag = "sugar_wish_box")
    public void onSugarWishBox(String reward_id){
        if(mPresenter!=null){
            mPresenter.wish_box = reward_id;
        }
    }
}
