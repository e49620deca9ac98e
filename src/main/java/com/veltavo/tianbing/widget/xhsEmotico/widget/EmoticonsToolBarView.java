/*
 * Shows a horizontally scrolling row of square tabs, one per page set, inside a single horizontal
 * LinearLayout. Each tab stores its PageSetEntity as its view tag. A click passes that entity to
 * the listener, and setToolBtnSelect finds tabs by comparing the tag's uuid. The first tab added
 * is marked automatically; moving the mark later is up to callers.
 */
package com.veltavo.tianbing.widget.xhsEmotico.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.xhsEmotico.data.PageSetEntity;
import com.veltavo.tianbing.widget.xhsEmotico.utils.imageloader.ImageBase;

/**
 * Tabs under the emoticon pager, one per page set, showing the set's icon; the shown set's tab
 * is marked.
 */
public class EmoticonsToolBarView extends HorizontalScrollView {

    private static final int COLOR_SELECT = 0xFFEEEEEE;

    private final LinearLayout mContainer;
    private OnToolBarItemClickListener mItemClickListener;

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Adds a tab for this set. */
    public void addToolItemView(PageSetEntity pageSetEntity) {
        // Tabs are 44 dp square with a fifth of that as padding on each side. At density 2 this
        // gives an 88 px tab, 17 px padding and a 54 px icon area.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        ImageView item = new ImageView(getContext());
        int pad = size / 5;
        item.setPadding(pad, pad, pad, pad);
        item.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int icon = ImageBase.getDrawableId(getContext(), pageSetEntity.getIconUri());
        // When the set's icon address is not a drawable address, or names no drawable,
        // getDrawableId gives 0 and the default face icon is used.
        item.setImageResource(icon != 0 ? icon : R.drawable.icon_face_small);
        item.setTag(pageSetEntity);
        // The listener is read at click time, so a listener set after the tabs were added still
        // receives clicks.
        item.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onToolBarItemClick(pageSetEntity);
            }
        });
        mContainer.addView(item, new LinearLayout.LayoutParams(size, size));
        // Only the first tab is marked on add; later tabs do not move the mark.
        if (mContainer.getChildCount() == 1) {
            setToolBtnSelect(pageSetEntity.getUuid());
        }
    }

    /** Marks the tab of the set with this uuid. */
    public void setToolBtnSelect(String uuid) {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            Object tag = mContainer.getChildAt(i).getTag();
            // Every tab whose set has this uuid is marked. TextUtils.equals treats two nulls as
            // equal, so a null uuid marks the tabs whose sets have a null uuid.
            boolean selected = tag instanceof PageSetEntity && TextUtils.equals(((PageSetEntity) tag).getUuid(), uuid);
            // 0 is fully transparent, which clears the mark on every other tab.
            mContainer.getChildAt(i).setBackgroundColor(selected ? COLOR_SELECT : 0);
        }
    }

    public void setOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface OnToolBarItemClickListener {
        void onToolBarItemClick(PageSetEntity pageSetEntity);
    }
}
