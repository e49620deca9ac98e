/*
 * Grid adapter for one page of emoticons. It pads the page's list with null cells so the grid
 * fills line × row slots, and it may reserve one cell for a delete button. checkDelBtn chooses
 * that cell from the page's DelBtnStatus at construction, and setData later rebuilds the list
 * around the same index. getView reuses EmoticonsAdapter.ViewHolder, hands each cell to the
 * display listener, and then sizes the icon to the screen width.
 */
package com.veltavo.tianbing.widget.xhsEmotico.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.veltavo.core.utils.DensityUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.utils.ScreenUtils;
import com.veltavo.tianbing.widget.xhsEmotico.data.EmoticonPageEntity;
import com.veltavo.tianbing.widget.xhsEmotico.interfaces.EmoticonClickListener;
import com.veltavo.tianbing.widget.xhsEmotico.interfaces.EmoticonDisplayListener;

import java.util.ArrayList;
import java.util.List;

/**
 * === 表情和图标适配器基类
 *
 */
public class DefineEmotionsAdapter<T> extends BaseAdapter {

    protected final int mDefaultItemHeight;
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected EmoticonPageEntity mEmoticonPageEntity;
    protected EmoticonClickListener mOnEmoticonClickListener;
    protected EmoticonDisplayListener mOnDisPlayListener;
    /**
     * Index of the delete cell, or -1 when there is none. bindView flags this index to the display
     * listener.
     */
    protected int mDelbtnPosition;
    protected ArrayList<T> mData = new ArrayList<>();
    /**
     * Position supplied by the caller. Only the value 4 turns on the top-left delete cell in FIRST
     * mode.
     */
    private int position = -1;

    public DefineEmotionsAdapter(Context context, EmoticonPageEntity pageEntity, EmoticonClickListener onEmoticonClickListener, int position) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mEmoticonPageEntity = pageEntity;
        mOnEmoticonClickListener = onEmoticonClickListener;
        mDelbtnPosition = -1;
        mDefaultItemHeight = (int) context.getResources().getDimension(R.dimen.item_define_emotion_size_default);
        mData.addAll(pageEntity.getEmoticonList());
        this.position = position;
        checkDelBtn(pageEntity);
    }

    private void checkDelBtn(EmoticonPageEntity pageEntity) {
        EmoticonPageEntity.DelBtnStatus delBtnStatus = pageEntity.getDelBtnStatus();
        if (EmoticonPageEntity.DelBtnStatus.GONE.equals(delBtnStatus)) {
            return;
        }
        // In FIRST mode the delete cell is prepended only when position is 4. Padding then stops
        // at line × row minus one whenever that cell exists. Example: 3 lines × 7 rows = 21 slots,
        // so with a delete cell the list, including it, stops at 20 entries.
        if (EmoticonPageEntity.DelBtnStatus.FIRST.equals(delBtnStatus)) {
            //左上角
            if (this.position == 4) {
                mDelbtnPosition = 0;
                mData.add(0, null);
            }
            int totalCount = pageEntity.getLine() * pageEntity.getRow() - (mDelbtnPosition != -1 ? 1 : 0);
            while (getCount() < totalCount) {

                mData.add(null);
            }

        } else if (EmoticonPageEntity.DelBtnStatus.FOLLOW.equals(delBtnStatus)) {
            // FOLLOW puts the delete cell right after the last emoticon and adds no padding. Five
            // emoticons give mDelbtnPosition 5 and six cells.
            mDelbtnPosition = getCount();
            mData.add(null);
        } else if (EmoticonPageEntity.DelBtnStatus.LAST.equals(delBtnStatus)) {
            // LAST pads to the full line × row and marks the final slot; with 21 slots the delete
            // index is 20. If the list is already longer, the last existing item is marked
            // instead.
            int totalCount = pageEntity.getLine() * pageEntity.getRow();
            while (getCount() < totalCount) {
                mData.add(null);
            }
            mDelbtnPosition = getCount() - 1;
        }
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        EmoticonsAdapter.ViewHolder viewHolder;
        // A view is inflated only when no recycled view is passed in. Its holder is kept in the
        // tag so reuse skips findViewById.
        if (convertView == null) {
            viewHolder = new EmoticonsAdapter.ViewHolder();
            view = mInflater.inflate(R.layout.item_define_emoticon, null);
            viewHolder.rootView = view;
            viewHolder.iv_emoticon = view.findViewById(R.id.iv_emoticon);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (EmoticonsAdapter.ViewHolder) view.getTag();
        }

        //设置编辑框下表情点击等事件
        bindView(position, parent, viewHolder);

        updateUI(viewHolder, parent);

        return view;
    }

    protected void bindView(final int position, final ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder) {
        if (mOnDisPlayListener != null) {
            // The adapter draws nothing itself, so without a display listener every cell stays
            // empty. Null entries are either padding or the delete cell.
            mOnDisPlayListener.onBindView(position, parent, viewHolder, mData.get(position), position == mDelbtnPosition);
        }
    }

    /**
     * 动态更新图标大小
     **/
    protected void updateUI(EmoticonsAdapter.ViewHolder viewHolder, ViewGroup parent) {
        // Width per column is the real screen width minus 20dp per column and 40dp overall.
        // Example: 7 columns need 180dp; if that is 540px on a 1080px screen, 540 remains and each
        // icon is 540 / 7 = 77px square.
        int screenWidth = ScreenUtils.getScreenRealWidth() - DensityUtil.dip2px(mContext, mEmoticonPageEntity.getRow() * 20 + 40); //屏幕宽度减去左右两边的padding和每格图标的padding
        int itemHeight = screenWidth / mEmoticonPageEntity.getRow();
        // New layout params are set only when the computed size differs from the default
        // dimension.
        if (mDefaultItemHeight != itemHeight) {
            viewHolder.iv_emoticon.setLayoutParams(new LinearLayout.LayoutParams(itemHeight, itemHeight));
        }
    }

    public void setOnDisPlayListener(EmoticonDisplayListener mOnDisPlayListener) {
        this.mOnDisPlayListener = mOnDisPlayListener;
    }

    public void setData(List<T> list) {
        mData.clear();
        mData.addAll(list);
        if (mDelbtnPosition != -1) {
            // Pads with nulls up to the delete index before inserting there, so the delete cell
            // keeps its slot even when the new list is shorter.
            while (getCount() < mDelbtnPosition) {
                mData.add(null);
            }
            mData.add(mDelbtnPosition, null);

        }
        // Then fills to line × row, minus one when a delete cell exists, the same total that FIRST
        // mode uses.
        int totalCount = mEmoticonPageEntity.getLine() * mEmoticonPageEntity.getRow() - (mDelbtnPosition != -1 ? 1 : 0);
        while (getCount() < totalCount) {
            mData.add(null);
        }
        notifyDataSetChanged();
    }

}
