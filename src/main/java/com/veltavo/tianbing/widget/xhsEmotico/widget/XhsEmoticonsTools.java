/*
 * Builds and drives an emoticon keyboard with a built-in emoji page set and, in one case, a second
 * page set of custom emoji. `configBoard` must run first: it creates the page-set adapter, the
 * preview bubble and the gesture detector, which `setEmojiListsData` and `onTouchEvent` then rely
 * on. Page views are created lazily by two instantiate listeners and cached on their page
 * entities; cells are bound by two display listeners that route taps either into the chat input or
 * to the keyboard's custom-emoji sending. Forwarded touch events drive a long-press preview bubble
 * that follows the finger, and dragging across the page indicator jumps between pages.
 * `setEmojiListsData` later swaps in custom emoji pages, reusing page views that already exist.
 */
package com.veltavo.tianbing.widget.xhsEmotico.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.chat.mvp.model.entity.EmojiListsEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.ui.activity.ClearEmojiActivity;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.widget.bubbleview.BubbleFrameLayout;
import com.veltavo.tianbing.widget.bubbleview.BubblePopupWindow;
import com.veltavo.tianbing.widget.bubbleview.BubbleStyle;
import com.veltavo.tianbing.widget.xhsEmotico.adpater.DefineEmotionsAdapter;
import com.veltavo.tianbing.widget.xhsEmotico.adpater.EmoticonsAdapter;
import com.veltavo.tianbing.widget.xhsEmotico.adpater.PageSetAdapter;
import com.veltavo.tianbing.widget.xhsEmotico.data.EmoticonPageEntity;
import com.veltavo.tianbing.widget.xhsEmotico.data.EmoticonPageSetEntity;
import com.veltavo.tianbing.widget.xhsEmotico.data.PageSetEntity;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.interfaces.EmoticonClickListener;
import com.veltavo.tianbing.widget.xhsEmotico.interfaces.EmoticonDisplayListener;
import com.veltavo.tianbing.widget.xhsEmotico.interfaces.PageViewInstantiateListener;
import com.veltavo.tianbing.widget.xhsEmotico.mode.EmojiBean;
import com.veltavo.tianbing.widget.xhsEmotico.mode.EmojiFilter;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;
import com.veltavo.tianbing.widget.xhsEmotico.utils.imageloader.ImageBase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public class XhsEmoticonsTools {


    /**
     * Keyboard that owns the pager, indicator and chat input; it receives the adapter and is
     * queried on every click and touch.
     */
    private XhsEmoticonsKeyBoard mXhsEmoticonsKeyBoard;
    private Activity mActivity;

    public XhsEmoticonsTools(XhsEmoticonsKeyBoard mXhsEmoticonsKeyBoard, Activity activity) {
        this.mXhsEmoticonsKeyBoard = mXhsEmoticonsKeyBoard;
        mActivity = activity;
    }

    public void configBoard() {
        configBoard(null);
    }

    /**
     * Set 0 is always the built-in emoji set. Set 1, the custom set, is added only when the tool
     * type is 4 and there is no chat entity or its relation equals "both". Index-based code
     * elsewhere depends on this order.
     */
    public void configBoard(SingleChatDetailDbEntity singleChatDetailDbEntity) {
        pageSetAdapter = new PageSetAdapter();
        // The row value later becomes the grid's column count, so this page grid has 6 columns.
        EmoticonPageSetEntity pageSetEntity2
                = new EmoticonPageSetEntity.Builder<>()
                .setLine(3)
                .setRow(6)
                .setEmoticonList(EmojiParseUtils.getInstance().getEmojiArray())
                .setIPageViewInstantiateItem(pageViewInstantiateListener)
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("emoticon_sweet"))
                .build();
        pageSetAdapter.add(pageSetEntity2);
        if (mXhsEmoticonsKeyBoard.getKeyboardToolType() == 4 &&
                (singleChatDetailDbEntity == null || TextUtils.equals(singleChatDetailDbEntity.getRelation(),
                        "both"))) {
            // A list holding only null is the placeholder content until `setEmojiListsData`
            // supplies real entries. The second display listener hides null cells that are not the
            // first-position button.
            ArrayList<EmojiListsEntity.ListsBean> defineEmoList = new ArrayList<>();
            defineEmoList.add(null);
            //加载自定义表情第一个默认是设置删除按钮
            EmoticonPageSetEntity mSetEntityDefine = new EmoticonPageSetEntity.Builder<>()
                    .setLine(2)
                    .setRow(4)
                    .setFirstDel(true)//第一个位置是否加入删除，UI显示空白
                    .setIsDefine(true)//是否为自定义Emoji
                    .setEmoticonList(defineEmoList)
                    .setIPageViewInstantiateItem(pageViewInstantiateListener2)
                    .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.FIRST)//第一个位置是否加入删除
                    .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("ic_emoticon_tabbar_like"))
                    .build();
            pageSetAdapter.add(mSetEntityDefine);
        }

        //初始化emojiReview
        View reviewEmoticon = LayoutInflater.from(mActivity).inflate(R.layout.defined_emoji_review_layout, null);
        // A single preview view, image and bubble window are created once here and reused for
        // every long-press preview.
        BubbleFrameLayout llReviewEmoji = reviewEmoticon.findViewById(R.id.review_content_view);
        mImageView = (ImageView) reviewEmoticon.findViewById(R.id.review_imageView);
        mBubblePopupWindow = new BubblePopupWindow(reviewEmoticon, llReviewEmoji);
        mBubblePopupWindow.setCancelOnTouchOutside(true);
        // Long press is the only way a preview opens. Later moves only reposition it while it is
        // showing.
        gestureDetector = new GestureDetector(GlobalContext.getAppContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public void onLongPress(MotionEvent e) {
                // Pager scrolling is turned off so the drag that follows a long press moves the
                // preview instead of the page. `onTouchEvent` turns it back on when the finger
                // goes up or the gesture is cancelled.
                if (null != mXhsEmoticonsKeyBoard && null != mXhsEmoticonsKeyBoard.getEmoticonsFuncView()) {
                    mXhsEmoticonsKeyBoard.getEmoticonsFuncView().setNoScroll(true);
                }
                dealWindow(e, true);
            }
        });
        // Both sets are added before the adapter is handed over, so the keyboard sees the full
        // page list at once.
        mXhsEmoticonsKeyBoard.setAdapter(pageSetAdapter);
        if (null != mXhsEmoticonsKeyBoard.getEtChat()) {
            mXhsEmoticonsKeyBoard.getEtChat().addEmoticonFilter(new EmojiFilter());
        }
    }


    /**
     * Creates a built-in emoji page the first time it is requested, then returns the view cached
     * on the page entity. If adapter setup throws, the error is printed and the empty page view is
     * still cached and returned.
     */
    private PageViewInstantiateListener pageViewInstantiateListener = new PageViewInstantiateListener<EmoticonPageEntity>() {
        @Override
        public View instantiateItem(ViewGroup container, int position, EmoticonPageEntity pageEntity) {
            if (pageEntity.getRootView() == null) {
                EmoticonPageView view = new EmoticonPageView(container.getContext(), false);
                view.setNumColumns(pageEntity.getRow());
                pageEntity.setRootView(view);
                try {
                    EmoticonsAdapter<EmojiBean> adapter = new EmoticonsAdapter<>(container.getContext(), pageEntity, null);
                    adapter.setOnDisPlayListener(emoticonDisplayListener);
                    adapter.setItemHeightMaxRatio(1.7D);
                    view.getEmoticonsGridView().setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return pageEntity.getRootView();
        }
    };


    /**
     * Binds built-in emoji cells. A null item that is not the delete button returns before any
     * icon or click listener is set. The delete cell shows the delete icon and shares the same
     * click routing, carrying its isDelBtn flag.
     */
    private final EmoticonDisplayListener emoticonDisplayListener = new EmoticonDisplayListener() {
        @Override
        public void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, Object object, final boolean isDelBtn) {
            final EmojiBean emojiBean = (EmojiBean) object;
            if (emojiBean == null && !isDelBtn) {
                return;
            }
            if (isDelBtn) {
                viewHolder.iv_emoticon.setImageResource(R.drawable.icon_delete_face);
            } else {
                viewHolder.iv_emoticon.setImageResource(emojiBean.icon);
            }
            viewHolder.rootView.setOnClickListener(sysEmoClickListener(emojiBean, isDelBtn));
        }
    };

    /**
     * Same lazy, cached creation as the first listener, but with the custom-emoji page view flag
     * and a `DefineEmotionsAdapter` that also receives the page position.
     */
    private PageViewInstantiateListener pageViewInstantiateListener2 = new PageViewInstantiateListener<EmoticonPageEntity>() {
        @Override
        public View instantiateItem(ViewGroup container, int position, EmoticonPageEntity pageEntity) {
            if (pageEntity.getRootView() == null) {
                EmoticonPageView view = new EmoticonPageView(container.getContext(), true);
                view.setNumColumns(pageEntity.getRow());
                pageEntity.setRootView(view);
                try {
                    DefineEmotionsAdapter adapter = new DefineEmotionsAdapter<>(container.getContext(), pageEntity, null, position);
                    adapter.setOnDisPlayListener(emoticonDisplayListener2);
                    view.getEmoticonsGridView().setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return pageEntity.getRootView();
        }
    };
    private ImageView mImageView;
    private BubblePopupWindow mBubblePopupWindow;

    /**
     * Binds custom emoji cells. Null non-button cells are set to GONE. Visibility is restored
     * below because a holder bound earlier to an empty cell stays GONE otherwise. The
     * first-position button shows the settings icon; other cells load their source URL through
     * Glide with loading and error placeholders.
     */
    private final EmoticonDisplayListener emoticonDisplayListener2 = new EmoticonDisplayListener() {
        @Override
        public void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, Object object, final boolean isDelBtn) {
            final EmojiListsEntity.ListsBean emoticonBean = (EmojiListsEntity.ListsBean) object;
            if (emoticonBean == null && !isDelBtn) {
                viewHolder.iv_emoticon.setVisibility(View.GONE);
                return;
            }
            viewHolder.iv_emoticon.setVisibility(View.VISIBLE);
            if (isDelBtn) {
                viewHolder.iv_emoticon.setImageResource(R.drawable.emoticon_ic_setting);
            } else {
                Glide.with(parent.getContext()).asBitmap().load(emoticonBean.getSource_url())
                        .apply(
                                RequestOptions
                                        .noAnimation()
                                        .centerInside()
                                        .placeholder(R.drawable.dialog_img_loading_bg)
                                        .error(R.drawable.dialog_img_null_bg)
                        )
                        .into(viewHolder.iv_emoticon);
            }
            // For the button cell the bean is usually null; the click handler looks only at
            // isDelBtn in that case.
            viewHolder.rootView.setOnClickListener(emoClickListener(emoticonBean, isDelBtn));
        }

    };

    /**
     * Handles built-in emoji taps. The delete button sends a DEL key-down to the chat input, so it
     * erases text the same way the backspace key does.
     */
    private EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {

        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (null == mXhsEmoticonsKeyBoard.getEtChat()) {
                return;
            }
            if (isDelBtn) {
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                mXhsEmoticonsKeyBoard.getEtChat().onKeyDown(KeyEvent.KEYCODE_DEL, event);
            } else {
                // A null item without the delete flag does nothing.
                if (o == null) {
                    return;
                }
                if (o instanceof EmojiBean) {
                    String content = ((EmojiBean) o).emoji;
                    int index = mXhsEmoticonsKeyBoard.getEtChat().getSelectionStart();
                    Editable editable = mXhsEmoticonsKeyBoard.getEtChat().getText();
                    // The emoji text is turned into a span sized from the input's font height and
                    // text size. It is inserted at the selection start, not appended.
                    int emojBigSize = EmojiDisplay.getFontHeight(mXhsEmoticonsKeyBoard.getEtChat());
                    CharSequence b = EmojiParseUtils.getInstance().replace(mActivity, content,
                            emojBigSize,
                            (int) mXhsEmoticonsKeyBoard.getEtChat().getTextSize());
                    // If the field is empty, a space goes in first and the insert point moves past
                    // it. For example, an empty field with the cursor at 0 becomes " " with the
                    // emoji inserted at index 1.
                    if (editable.toString().length() == 0) {
                        editable.insert(0, " ");
                        index++;
                    }
                    editable.insert(index, b);
                }
            }
        }
    };

    /**
     * Handles custom emoji taps. The first-position button opens `ClearEmojiActivity`; any other
     * `ListsBean` is handed to the keyboard to send. Anything else, including null, is ignored.
     */
    private EmoticonClickListener emoticonClickListener2 = new EmoticonClickListener() {

        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                ClearEmojiActivity.start(mXhsEmoticonsKeyBoard.getContext());
            } else {
                if (o instanceof EmojiListsEntity.ListsBean) {
                    EmojiListsEntity.ListsBean emoticonBean = (EmojiListsEntity.ListsBean) o;
                    mXhsEmoticonsKeyBoard.sendDefinedEmoji(emoticonBean);
                }
            }
        }
    };


    private GestureDetector gestureDetector;

    //系统Emoji处理
    private View.OnClickListener sysEmoClickListener(final EmojiBean emoticonBean, final boolean isDelBtn) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (emoticonClickListener != null) {
                    emoticonClickListener.onEmoticonClick(emoticonBean, 0, isDelBtn);
                }
            }
        };
    }

    //自定义emoji处理
    private View.OnClickListener emoClickListener(final EmojiListsEntity.ListsBean emoticonBean, final boolean isDelBtn) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emoticonClickListener2 != null) {
                    emoticonClickListener2.onEmoticonClick(emoticonBean, 0, isDelBtn);
                }
            }
        };
    }

    /**
     * Screen rectangle of the cell whose preview is showing. While a move stays inside it,
     * `dealWindow` skips the grid scan. It is cleared when the preview is dismissed.
     */
    private Rect showingRect;
    /**
     * Screen rectangle of the indicator child last jumped to, so repeated moves over it do not
     * reset the page. It is cleared on up or cancel.
     */
    private Rect indexingRect;


    /**
     * Replaces the pages of set 1 with pages built from `listsBeans`. It returns silently if
     * `configBoard` has not run or set 1 was never added. A temporary set entity is built with the
     * same settings as in `configBoard`, only to paginate the new list.
     */
    public void setEmojiListsData(ArrayList<EmojiListsEntity.ListsBean> listsBeans, boolean isFirstEnter) {
        try {
            if (null == pageSetAdapter) {
                return;
            }
            if (pageSetAdapter.getPageSetEntityList().size() < 2) {
                return;
            }
            PageSetEntity pageSetEntity2 = pageSetAdapter.get(1);
            LinkedList originPages = pageSetEntity2.getPageEntityList();

            EmoticonPageSetEntity mSetEntityDefine = new EmoticonPageSetEntity.Builder<>()
                    .setLine(2)
                    .setRow(4)
                    .setFirstDel(true)//第一个位置是否加入删除，UI显示空白
                    .setIsDefine(true)//是否为自定义Emoji
                    .setEmoticonList(listsBeans)
                    .setIPageViewInstantiateItem(pageViewInstantiateListener2)
                    .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.FIRST)//第一个位置是否加入删除
                    .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("ic_emoticon_tabbar_like"))
                    .build();
            LinkedList sourcePages = mSetEntityDefine.getPageEntityList();

            // Each old page that already has an instantiated custom-emoji grid hands its view to
            // the new page at the same position and pushes the new emoji list into the existing
            // adapter. For example, with 2 old pages and 3 new ones, pages 0 and 1 keep their
            // views, and page 2 is built later by `pageViewInstantiateListener2`.
            for (Object o : originPages) {
                if (o instanceof EmoticonPageEntity) {
                    EmoticonPageEntity pageEntity = (EmoticonPageEntity) o;
                    if (pageEntity.getRootView() instanceof EmoticonPageView) {
                        EmoticonPageView pageView = (EmoticonPageView) pageEntity.getRootView();
                        BaseAdapter adapter = (BaseAdapter) pageView.getEmoticonsGridView().getAdapter();
                        if (adapter instanceof DefineEmotionsAdapter) {
                            DefineEmotionsAdapter defineEmotionsAdapter = (DefineEmotionsAdapter) adapter;
                            int sourceIndex = originPages.indexOf(o);
                            if (sourcePages.size() > sourceIndex) {
                                Object sourcePageEntity = sourcePages.get(sourceIndex);
                                if (sourcePageEntity instanceof EmoticonPageEntity) {
                                    EmoticonPageEntity sourceEntity = (EmoticonPageEntity) sourcePageEntity;
                                    sourceEntity.setRootView(pageView);
                                    // Detaching the view from the old entity leaves it owned by
                                    // the new entity alone.
                                    pageEntity.setRootView(null);
                                    defineEmotionsAdapter.setData(sourceEntity.getEmoticonList());
                                }
                            }
                        }

                    }
                }
            }

            // The old list object is refilled in place rather than replaced, so set 1 keeps the
            // same list instance and now holds the new pages.
            originPages.clear();
            originPages.addAll(sourcePages);

            mXhsEmoticonsKeyBoard.setSeekBar(originPages, pageSetAdapter);
            // When the pager is currently inside set 1, the indicator count is updated to the new
            // number of custom pages.
            if (mXhsEmoticonsKeyBoard.getEmoticonsFuncView().getCurrentItem() >= pageSetAdapter.get(0).getPageCount()) {
                mXhsEmoticonsKeyBoard.getEmoticonsIndicatorView().updateIndicatorCount(pageSetEntity2.getPageCount());
            }
            pageSetAdapter.notifyDataSetChanged();

            // On first entry, the saved page is read per user, with 0 (the default) meaning
            // nothing to restore. A page inside set 0 moves the indicator within set 0. Otherwise
            // the indicator moves within set 1, but only if set 1 has at most 9 pages. For
            // example, with 5 pages in set 0 and a saved page of 7, it shows custom page 2.
            if (isFirstEnter) {
                //聊天grid
                String userId = UserManager.getInstance().provideSweetId();
                int selPage = SharedPref.getInstance(GlobalContext.getAppContext()).getInt(userId + "chatEmojiPage", 0);

                if (0 != selPage) {
                    mXhsEmoticonsKeyBoard.getEmoticonsFuncView().setCurrentItem(selPage);
                    if (selPage < pageSetAdapter.get(0).getPageCount()) {
                        mXhsEmoticonsKeyBoard.getEmoticonsIndicatorView().playBy(0, selPage, pageSetAdapter.get(0));
                    } else if (pageSetAdapter.get(1).getPageCount() <= 9) {
                        mXhsEmoticonsKeyBoard.getEmoticonsIndicatorView().playBy(0,
                                selPage - pageSetAdapter.get(0).getPageCount(),
                                pageSetAdapter.get(1));
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Created in `configBoard`. Index 0 is always the built-in set; index 1 exists only when the
     * custom set was added there.
     */
    private PageSetAdapter pageSetAdapter;

    /**
     * Needs an anchor view plus the bean that matches `isSystem`; otherwise it returns without
     * showing anything.
     */
    private void showViewDialog(EmojiListsEntity.ListsBean lsitsEntity, View view, boolean isSystem, EmojiBean emojiBean) {
        if (view == null) {
            return;
        } else {
            if (isSystem && emojiBean == null) {
                return;
            } else if (!isSystem && lsitsEntity == null) {
                return;
            }
        }


        // Built-in emoji preview at 60dp with center crop from a drawable resource. Custom emoji
        // preview at 120dp with center inside.
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        layoutParams.height = ArmsUtils.dip2px(mActivity, isSystem ? 60 : 120);
        layoutParams.width = ArmsUtils.dip2px(mActivity, isSystem ? 60 : 120);
        mImageView.setLayoutParams(layoutParams);
        mImageView.setScaleType(isSystem ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.CENTER_INSIDE);
        if (isSystem) {
            mImageView.setImageResource(emojiBean.icon);
        } else {
            // Animated custom emoji are loaded as GIFs. Static ones are loaded as bitmaps with no
            // transition. Both use the same loading and error placeholders.
            if (lsitsEntity.is_animate()) {
                Glide.with(view.getContext()).asGif().load(lsitsEntity.getSource_url())
                        .apply(RequestOptions.placeholderOf(R.drawable.dialog_img_loading_bg)
                                .centerInside()
                                .error(R.drawable.dialog_img_null_bg))
                        .into(mImageView);
            } else {
                Glide.with(view.getContext()).asBitmap().load(lsitsEntity.getSource_url())
                        .apply(RequestOptions.noAnimation()
                                .centerInside()
                                .placeholder(R.drawable.dialog_img_loading_bg)
                                .error(R.drawable.dialog_img_null_bg))
                        .into(mImageView);
            }

        }

        // The bubble points down at the anchor cell, with a 5dp value converted to pixels.
        mBubblePopupWindow.showArrowTo(view, BubbleStyle.ArrowDirection.Down, ArmsUtils.dip2px(mActivity, 5));
    }

    /**
     * Touch events must be forwarded here from outside. Nothing happens while the keyboard's
     * current function key is not -1, or before `configBoard` has created the gesture detector.
     */
    public void onTouchEvent(MotionEvent event) {
        try {
            if (mXhsEmoticonsKeyBoard != null && mXhsEmoticonsKeyBoard.getLyKvml() != null &&
                    mXhsEmoticonsKeyBoard.getLyKvml().getCurrentFuncKey() != -1) {
                return;
            }
            if (gestureDetector == null) {
                return;
            }
            // The detector gets every event first so it can recognise a long press from the full
            // stream.
            gestureDetector.onTouchEvent(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                // While a preview is showing, moves retarget it to the cell under the finger.
                // Otherwise moves can drive the page indicator.
                case MotionEvent.ACTION_MOVE:
                    if (mBubblePopupWindow.isShowing()) {
                        dealWindow(event, false);
                    } else {
                        dealIndicator(event);
                    }
                    break;
                // Ending the gesture re-enables pager scrolling and dismisses the preview. Both
                // rectangles are cleared so the next gesture starts fresh.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mXhsEmoticonsKeyBoard.getEmoticonsFuncView().setNoScroll(false);
                    if (mBubblePopupWindow.isShowing()) {
                        mBubblePopupWindow.dismiss();
                        showingRect = null;
                    }
                    indexingRect = null;
                    break;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Hit-tests raw screen coordinates against each cell's on-screen bounds. Strict comparisons
     * mean edge pixels do not count as hits. On moves, a finger still inside `showingRect` ends
     * the call early; a long press always scans.
     */
    private void dealWindow(MotionEvent event, boolean isFromLongPress) {
        try {
            int xLocationPosition = (int) event.getRawX();
            int yLocationPosition = (int) event.getRawY();
            if (!isFromLongPress && null != showingRect &&
                    xLocationPosition > showingRect.left &&
                    xLocationPosition < showingRect.right &&
                    yLocationPosition > showingRect.top &&
                    yLocationPosition < showingRect.bottom) {
                return;
            }
            PageSetEntity pageSetEntity2 = pageSetAdapter.get(0);
            LinkedList pageEntityList = pageSetEntity2.getPageEntityList();
            // Pager items below set 0's page count belong to set 0 and map directly to its page
            // index.
            if (mXhsEmoticonsKeyBoard.getEmoticonsFuncView().getCurrentItem() < pageSetEntity2.getPageCount()) {
                EmoticonPageEntity pageEntity = (EmoticonPageEntity) pageEntityList.get(mXhsEmoticonsKeyBoard.getEmoticonsFuncView().getCurrentItem());

                EmoticonPageView pageView = (EmoticonPageView) pageEntity.getRootView();
                EmoticonsAdapter adapter = (EmoticonsAdapter) pageView.getEmoticonsGridView().getAdapter();

                // Grid child i is paired with adapter item i, and null children are skipped. The
                // first cell hit with a non-null item replaces any open bubble with a new one
                // anchored to that cell. Cells with a null item show nothing.
                for (int index = 0; index < adapter.getCount(); index++) {
                    View item = pageView.getEmoticonsGridView().getChildAt(index);

                    if (null != item) {
                        int[] position = new int[2];
                        item.getLocationOnScreen(position);
                        Rect rect = new Rect(position[0], position[1],
                                position[0] + item.getMeasuredWidth(),
                                position[1] + item.getMeasuredHeight());
                        if (xLocationPosition > rect.left &&
                                xLocationPosition < rect.right &&
                                yLocationPosition > rect.top &&
                                yLocationPosition < rect.bottom) {
                            EmojiBean emojiBean = (EmojiBean) adapter.getItem(index);
                            if (null != emojiBean && null != item) {
                                showingRect = rect;
                                if (mBubblePopupWindow.isShowing()) {
                                    mBubblePopupWindow.dismiss();
                                }
                                showViewDialog(null,
                                        pageView.getEmoticonsGridView().getChildAt(index),
                                        true, emojiBean);
                                return;
                            }
                        }
                    }

                }
            } else {
                PageSetEntity pageSetEntity = pageSetAdapter.get(1);
                // Otherwise the page index within set 1 is the pager item minus set 0's page
                // count. For example, with 5 built-in pages, pager item 6 is custom page 1.
                int index = mXhsEmoticonsKeyBoard.getEmoticonsFuncView().getCurrentItem() - pageSetAdapter.get(0).getPageCount();

                LinkedList pagesEntityList2 = pageSetEntity.getPageEntityList();
                EmoticonPageEntity pageEntity2 = (EmoticonPageEntity) pagesEntityList2.get(index);

                EmoticonPageView pageView2 = (EmoticonPageView) pageEntity2.getRootView();
                DefineEmotionsAdapter adapter2 = (DefineEmotionsAdapter) pageView2.getEmoticonsGridView().getAdapter();

                // Same hit test and bubble replacement as above, using custom-emoji items and the
                // larger preview.
                for (int index2 = 0; index2 < adapter2.getCount(); index2++) {
                    View item = pageView2.getEmoticonsGridView().getChildAt(index2);

                    if (null != item) {
                        int[] position = new int[2];
                        item.getLocationOnScreen(position);
                        Rect rect = new Rect(position[0], position[1],
                                position[0] + item.getMeasuredWidth(),
                                position[1] + item.getMeasuredHeight());
                        if (xLocationPosition > rect.left &&
                                xLocationPosition < rect.right &&
                                yLocationPosition > rect.top &&
                                yLocationPosition < rect.bottom) {
                            EmojiListsEntity.ListsBean emojiBean = (EmojiListsEntity.ListsBean) adapter2.getItem(index2);
                            if (null != emojiBean && null != item) {
                                showingRect = rect;
                                if (mBubblePopupWindow.isShowing()) {
                                    mBubblePopupWindow.dismiss();
                                }
                                showViewDialog(emojiBean,
                                        pageView2.getEmoticonsGridView().getChildAt(index2),
                                        false, null);
                                return;
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Lets a drag across the visible indicator jump straight to a page. It returns early if the
     * indicator is hidden, the finger is still on the last matched child, or the finger is outside
     * the indicator's bounds.
     */
    private void dealIndicator(MotionEvent event) {
        try {
            EmoticonsIndicatorView eiv = mXhsEmoticonsKeyBoard.getEmoticonsIndicatorView();
            if (eiv.getVisibility() != View.VISIBLE) {
                return;
            }
            int xLocationPosition = (int) event.getRawX();
            int yLocationPosition = (int) event.getRawY();
            if (indexingRect != null && xLocationPosition > indexingRect.left &&
                    xLocationPosition < indexingRect.right &&
                    yLocationPosition > indexingRect.top &&
                    yLocationPosition < indexingRect.bottom) {
                return;
            }
            int[] indexingPosition = new int[2];
            eiv.getLocationOnScreen(indexingPosition);
            Rect rectIndexing = new Rect(indexingPosition[0], indexingPosition[1], indexingPosition[0] + eiv.getMeasuredWidth(), indexingPosition[1] + eiv.getMeasuredHeight());
            if (!(xLocationPosition > rectIndexing.left &&
                    xLocationPosition < rectIndexing.right &&
                    yLocationPosition > rectIndexing.top &&
                    yLocationPosition < rectIndexing.bottom)
            ) {
                return;
            }
            // Once the finger is on the indicator, pager scrolling is turned off so the drag does
            // not also swipe the page.
            mXhsEmoticonsKeyBoard.getEmoticonsFuncView().setNoScroll(true);
            int index = -1;
            // Indicator children count pages within the current set, so the offset is 0 inside set
            // 0 and set 0's page count inside set 1.
            int offses = mXhsEmoticonsKeyBoard.getEmoticonsFuncView().getCurrentItem() < pageSetAdapter.get(0).getPageCount() ? 0 : pageSetAdapter.get(0).getPageCount();
            for (int i = 0; i < eiv.getChildCount(); i++) {
                View item = eiv.getChildAt(i);
                // Only visible children advance the index, so it counts visible indicator
                // children. For example, with 5 built-in pages, touching the third visible child
                // while in set 1 moves the pager to item 2 + 5 = 7.
                if (item == null || item.getVisibility() != View.VISIBLE) {
                    continue;
                }
                index++;
                int[] position = new int[2];
                item.getLocationOnScreen(position);
                Rect rect = new Rect(position[0], position[1],
                        position[0] + item.getMeasuredWidth(),
                        position[1] + item.getMeasuredHeight());
                if (xLocationPosition > rect.left &&
                        xLocationPosition < rect.right &&
                        yLocationPosition > rect.top &&
                        yLocationPosition < rect.bottom) {
                    mXhsEmoticonsKeyBoard.getEmoticonsFuncView().setCurrentItem(index + offses);
                    indexingRect = rect;
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
