/*
 * Grid adapter for one emoticon page. The constructor copies the page's items and inserts null
 * cells according to the page's delete-button status. getView recycles item_emoticon cells through
 * ViewHolder and hands each cell to the display listener, with its item and whether it is the
 * delete cell. Cell height is recomputed from the parent's size on every bind.
 */
package com.veltavo.tianbing.widget.xhsEmotico.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.xhsEmotico.data.EmoticonPageEntity;
import com.veltavo.tianbing.widget.xhsEmotico.interfaces.EmoticonClickListener;
import com.veltavo.tianbing.widget.xhsEmotico.interfaces.EmoticonDisplayListener;

import java.util.ArrayList;

/**
 * Cells of one emoticon page: the page's items, padded to a full grid, with the delete cell
 * where the page says. The display listener fills each cell.
 */
public class EmoticonsAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected final EmoticonPageEntity mEmoticonPageEntity;
    protected final EmoticonClickListener mOnEmoticonClickListener;
    protected EmoticonDisplayListener mOnDisPlayListener;
    /**
     * Holds a copy of the page's items plus null cells; a null is either padding or the delete
     * cell.
     */
    protected final ArrayList<T> mData = new ArrayList<>();
    /**
     * -1 means there is no delete cell, as for GONE.
     */
    protected int mDelbtnPosition = -1;
    protected double mItemHeightMaxRatio;

    @SuppressWarnings("unchecked")
    public EmoticonsAdapter(Context context, EmoticonPageEntity pageEntity, EmoticonClickListener onEmoticonClickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mEmoticonPageEntity = pageEntity;
        mOnEmoticonClickListener = onEmoticonClickListener;
        if (pageEntity.getEmoticonList() != null) {
            mData.addAll(pageEntity.getEmoticonList());
        }
        checkDelBtn(pageEntity);
    }

    private void checkDelBtn(EmoticonPageEntity pageEntity) {
        EmoticonPageEntity.DelBtnStatus status = pageEntity.getDelBtnStatus();
        // Rows times columns: a 3 by 7 page has 21 cells.
        int total = pageEntity.getLine() * pageEntity.getRow();
        if (EmoticonPageEntity.DelBtnStatus.FIRST.equals(status)) {
            mDelbtnPosition = 0;
            // FIRST puts the delete cell in front, shifting every item by one position.
            mData.add(0, null);
        } else if (EmoticonPageEntity.DelBtnStatus.FOLLOW.equals(status)) {
            // FOLLOW puts the delete cell right after the last item and returns early, so such a
            // page is never padded: 5 items give 6 cells.
            mDelbtnPosition = mData.size();
            mData.add(null);
            return;
        }
        // Pads with nulls up to the grid size; a list already at or over total gets nothing added.
        while (mData.size() < total) {
            mData.add(null);
        }
        if (EmoticonPageEntity.DelBtnStatus.LAST.equals(status)) {
            // LAST marks the final cell after padding: with 20 items on a 3 by 7 page, the delete
            // cell is position 20.
            mDelbtnPosition = mData.size() - 1;
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caps a cell's height at this many times its width when the page is tall (0: no cap).
     */
    public void setItemHeightMaxRatio(double ratio) {
        mItemHeightMaxRatio = ratio;
    }

    public void setOnDisPlayListener(EmoticonDisplayListener listener) {
        mOnDisPlayListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_emoticon, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.rootView = convertView;
            viewHolder.iv_emoticon = convertView.findViewById(R.id.iv_emoticon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Clears the image and click listener of a recycled cell, so nothing from its earlier
        // position carries over when no listener binds it.
        viewHolder.iv_emoticon.setImageDrawable(null);
        viewHolder.rootView.setOnClickListener(null);
        if (mOnDisPlayListener != null) {
            // Without a display listener, cells stay blank.
            mOnDisPlayListener.onBindView(position, parent, viewHolder, mData.get(position), position == mDelbtnPosition);
        }
        updateHeight(viewHolder, parent);
        return convertView;
    }

    /** Shares the page's height among its rows, within the height cap. */
    protected void updateHeight(ViewHolder viewHolder, ViewGroup parent) {
        int line = mEmoticonPageEntity.getLine();
        int row = mEmoticonPageEntity.getRow();
        // Skips sizing until the parent has been laid out, and when the page has no grid.
        if (line <= 0 || row <= 0 || parent.getHeight() <= 0) {
            return;
        }
        // Inner height is split across rows and inner width across columns. A 300px parent with
        // 10px padding top and bottom and 3 rows gives 93px rows.
        int height = (parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom()) / line;
        int width = (parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()) / row;
        if (mItemHeightMaxRatio > 0 && width > 0) {
            // With a ratio of 1 and 80px columns, 93 becomes 80.
            height = (int) Math.min(height, width * mItemHeightMaxRatio);
        }
        ViewGroup.LayoutParams params = viewHolder.rootView.getLayoutParams();
        // Layout params are reset only when the height changes, which avoids a relayout on every
        // bind.
        if (params != null && params.height != height) {
            params.height = height;
            viewHolder.rootView.setLayoutParams(params);
        }
    }

    public static class ViewHolder {
        public View rootView;
        public ImageView iv_emoticon;
    }
}
