/*
 * Connects an emoji keyboard to an edit field in a gift dialog. configBoard builds one page set
 * from EmojiParseUtils' emoji list and gives it to the function view. Pages are built lazily
 * through the instantiate listener, whose adapters bind cells through the display listener, and
 * each cell's click goes to the click listener that edits the text. All three listeners share the
 * edit field and activity from the constructor. A null edit field turns clicks into no-ops and
 * skips the filter, but emoticonsFuncView must be non-null when configBoard runs.
 */
package com.veltavo.tianbing.widget.xhsEmotico.widget;

import android.app.Activity;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.xhsEmotico.adpater.EmoticonsAdapter;
import com.veltavo.tianbing.widget.xhsEmotico.adpater.PageSetAdapter;
import com.veltavo.tianbing.widget.xhsEmotico.data.EmoticonPageEntity;
import com.veltavo.tianbing.widget.xhsEmotico.data.EmoticonPageSetEntity;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.interfaces.EmoticonClickListener;
import com.veltavo.tianbing.widget.xhsEmotico.interfaces.EmoticonDisplayListener;
import com.veltavo.tianbing.widget.xhsEmotico.interfaces.PageViewInstantiateListener;
import com.veltavo.tianbing.widget.xhsEmotico.mode.EmojiBean;
import com.veltavo.tianbing.widget.xhsEmotico.mode.EmojiFilter;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;
import com.veltavo.tianbing.widget.xhsEmotico.utils.imageloader.ImageBase;

public class GiftDialogEmoticonsTools {
    private EmoticonsEditText emoticonsEditText;
    private EmoticonsFuncView emoticonsFuncView;
    private Activity mActivity;
    /**
     * Builds a page view only on first request and caches it on the page entity, so later calls
     * for that page return the same view without a new adapter. The entity's row value becomes the
     * grid's column count. If the adapter setup throws, the trace is printed and the cached view
     * is still returned.
     */
    private PageViewInstantiateListener pageViewInstantiateListener = new PageViewInstantiateListener<EmoticonPageEntity>() {
        @Override
        public View instantiateItem(ViewGroup container, int position, EmoticonPageEntity pageEntity) {
            if (pageEntity.getRootView() == null) {
                EmoticonPageView pageView = new EmoticonPageView(container.getContext(), false);
                pageView.setNumColumns(pageEntity.getRow());
                pageEntity.setRootView(pageView);
                try {
                    EmoticonsAdapter adapter = new EmoticonsAdapter(container.getContext(), pageEntity, null);
                    adapter.setOnDisPlayListener(emoticonDisplayListener);
                    adapter.setItemHeightMaxRatio(1.7);
                    pageView.getEmoticonsGridView().setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return pageEntity.getRootView();
        }
    };
    /**
     * A null bean that is not the delete slot is left unbound, keeping whatever image the recycled
     * holder had.
     */
    private final EmoticonDisplayListener emoticonDisplayListener = new EmoticonDisplayListener() {
        @Override
        public void onBindView(int i, ViewGroup viewGroup, EmoticonsAdapter.ViewHolder viewHolder, Object o, final boolean isDelBtn) {
            final EmojiBean contentBean = (EmojiBean) o;
            if (null == contentBean && !isDelBtn) {
                return;
            }
            if (isDelBtn) {
                viewHolder.iv_emoticon.setImageResource(R.drawable.icon_delete_face);
            } else {
                viewHolder.iv_emoticon.setImageResource(contentBean.icon);
            }
            // The lambda reads emoticonClickListener when a click happens, not when the cell is
            // bound, so that field is already set even though it is declared later. Action type is
            // always 0 here.
            viewHolder.rootView.setOnClickListener(v -> emoticonClickListener.onEmoticonClick(contentBean, 0, isDelBtn));
        }
    };
    private EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (emoticonsEditText == null) {
                return;
            }
            if (isDelBtn) {
                // Deletion is sent as a DEL key press so removal follows the edit field's own key
                // handling rather than editing the text directly.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                emoticonsEditText.onKeyDown(KeyEvent.KEYCODE_DEL, event);

            } else {
                if (o == null) {
                    return;
                }
                if (o instanceof EmojiBean) {
                    EmojiBean bean = (EmojiBean) o;
                    // The emoji goes in at the selection start, as a CharSequence that
                    // EmojiParseUtils builds from the bean's code, sized by the field's font
                    // height and text size.
                    int index = emoticonsEditText.getSelectionStart();
                    Editable editable = emoticonsEditText.getText();
                    int emojiHeight = EmojiDisplay.getFontHeight(emoticonsEditText);
                    CharSequence c = EmojiParseUtils.getInstance().replace(mActivity, bean.emoji, emojiHeight, (int) (emoticonsEditText.getTextSize()));
                    //文本为空时先插入一个空格，表情插在空格之后
                    if (editable.toString().length() == 0) {
                        editable.insert(0, " ");
                        // Shifts the insert point past the space just added, for example from 0 to
                        // 1, so the emoji lands after it.
                        index++;
                    }
                    editable.insert(index, c);
                }
            }
        }
    };

    /**
     * Only stores references; no views or adapters exist until configBoard or the instantiate
     * listener runs.
     */
    public GiftDialogEmoticonsTools(EmoticonsEditText emoticonsEditText, EmoticonsFuncView emoticonsFuncView, Activity activity) {
        this.emoticonsEditText = emoticonsEditText;
        this.emoticonsFuncView = emoticonsFuncView;
        this.mActivity = activity;
    }

    /**
     * Returns the same listener configBoard uses, so other page sets get the same cached-view
     * behaviour.
     */
    public PageViewInstantiateListener getPageViewInstantiateListener() {
        return pageViewInstantiateListener;
    }

    /**
     * 初始化表情盘
     */
    public void configBoard() {
        // Delete button goes in the last slot of each page; the tab icon is the drawable resource
        // emoticon_sweet.
        EmoticonPageSetEntity xhsEmoticonsPageSetEntity = new EmoticonPageSetEntity.Builder()
                .setLine(4)
                .setRow(6)
                .setEmoticonList(EmojiParseUtils.getInstance().getEmojiArray())
                .setIPageViewInstantiateItem(pageViewInstantiateListener)
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("emoticon_sweet"))
                .build();
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        pageSetAdapter.add(xhsEmoticonsPageSetEntity);
        emoticonsFuncView.setAdapter(pageSetAdapter);
        if (emoticonsEditText != null) {
            emoticonsEditText.addEmoticonFilter(new EmojiFilter());
        }
    }
}
