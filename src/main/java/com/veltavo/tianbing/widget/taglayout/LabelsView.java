/*
 * Custom ViewGroup that turns a list of beans into rounded TextView tags and lays them out in
 * wrapping rows. Bean i and child view i always share an index, and the selection is kept as those
 * indexes, so reordering children would break both lookups. setLabels rebuilds the children and
 * onLabelTap toggles selection and notifies. refreshStates repaints every tag from the selection.
 * onMeasure and onLayout run the same line-breaking walk, so the measured size and the placement
 * agree.
 */
package com.veltavo.tianbing.widget.taglayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tags laid out left to right and wrapped onto new lines (or cut to one line). Each tag is a
 * rounded text; a tap reports the tag's bean. Tags become selectable once a selection listener is
 * set: a tap toggles the tag, except that no more can be selected while {@link #isCheckSelect()}
 * (the caller's "limit reached") is on.
 */
public class LabelsView extends ViewGroup {
    private static final int COLOR_TEXT = 0xFF666666;
    private static final int COLOR_BG = 0xFFF5F5F5;
    private static final int COLOR_SELECTED = 0xFFFF6A8E;
    private static final int COLOR_SELECTED_BG = 0xFFFFEEF2;

    private final List<Object> mLabels = new ArrayList<>();
    /**
     * Selected tag positions, without duplicates, in the order they were picked;
     * getSelectLabelDatas sorts a copy to return tag order.
     */
    private final List<Integer> mSelects = new ArrayList<>();
    /**
     * Serves as both the gap between tags on a line and the gap between lines; 8 dp is 16 px at
     * density 2.
     */
    private final int mSpacing;
    /**
     * Read by newLabel and refreshStates, so setLabels sets it before creating tags.
     */
    private boolean mCompact;
    private boolean mCheckSelect;
    private boolean mAllowOneLine;
    private OnLabelClickListener mClickListener;
    private OnLabelSelectChangeListener mSelectListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = dp(8);
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows one tag per bean, with the text the provider gives.
     *
     * @param compact smaller tags, for list rows
     */
    public <T> void setLabels(List<? extends T> labels, LabelTextProvider<T> provider, boolean compact) {
        mCompact = compact;
        mLabels.clear();
        // A new list always clears the selection, since old positions would point at different
        // beans.
        mSelects.clear();
        removeAllViews();
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            mLabels.add(data);
            // The position is fixed into the tap handler here, so tags must keep their child
            // order.
            TextView label = newLabel(i);
            label.setText(provider == null ? String.valueOf(data) : provider.getLabelText(label, i, data));
            addView(label);
        }
        refreshStates();
    }

    /** Shows plain text tags. */
    public void setLabels(List<String> labels, boolean compact) {
        // The provider returns the string itself, so each tag shows its text unchanged.
        setLabels(labels, (label, position, data) -> data, compact);
    }

    /** The beans of all tags, in order. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        // Returns a copy, so changing it doesn't touch the shown tags; the element type is
        // unchecked and must match what setLabels received.
        return (List<T>) new ArrayList<>(mLabels);
    }

    /** The beans of the selected tags, in tag order. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<Integer> sorted = new ArrayList<>(mSelects);
        Collections.sort(sorted);
        List<T> out = new ArrayList<>();
        for (int index : sorted) out.add((T) mLabels.get(index));
        return out;
    }

    /** Selects exactly the tags at these positions (no listener call). */
    public void setSelects(List<Integer> positions) {
        mSelects.clear();
        if (positions != null) {
            for (Integer p : positions) {
                // Null, out-of-range and repeated positions are dropped: with three tags, [2, 2,
                // 5] selects only tag 2.
                if (p != null && p >= 0 && p < mLabels.size() && !mSelects.contains(p)) mSelects.add(p);
            }
        }
        refreshStates();
    }

    /** true: the selection is full, taps no longer select further tags. */
    public void setCheckSelect(boolean checkSelect) {
        // Neither repaints nor deselects; it only blocks new selections on later taps.
        mCheckSelect = checkSelect;
    }

    public boolean isCheckSelect() {
        return mCheckSelect;
    }

    /** true: show only the tags that fit on the first line. */
    public void setAllowOneLine(boolean allowOneLine) {
        mAllowOneLine = allowOneLine;
        requestLayout();
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mSelectListener = listener;
    }

    private TextView newLabel(int position) {
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, mCompact ? 12 : 14);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine();
        int h = dp(mCompact ? 8 : 12);
        int v = dp(mCompact ? 3 : 6);
        label.setPadding(h, v, h, v);
        label.setOnClickListener(view -> onLabelTap((TextView) view, position));
        return label;
    }

    private void onLabelTap(TextView label, int position) {
        if (position >= mLabels.size()) return;
        Object data = mLabels.get(position);
        if (mSelectListener != null) {
            boolean selected = mSelects.contains(position);
            if (selected) {
                // Boxed so List.remove matches by value; remove(int) would drop the entry at that
                // index instead.
                mSelects.remove(Integer.valueOf(position));
            } else if (!mCheckSelect) {
                mSelects.add(position);
            }
            // The selection callback fires only on a real change, with isSelect as the new state.
            // The click callback below fires on every tap, including a blocked one.
            if (selected != mSelects.contains(position)) {
                refreshStates();
                mSelectListener.onLabelSelectChange(label, data, !selected, position);
            }
        }
        if (mClickListener != null) mClickListener.onLabelClick(label, data, position);
    }

    private void refreshStates() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            boolean selected = mSelects.contains(i);
            label.setSelected(selected);
            label.setTextColor(selected ? COLOR_SELECTED : COLOR_TEXT);
            // Each tag gets its own drawable, so setColor on one never recolors another. Corners
            // are 10 dp when compact, 14 dp otherwise.
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(selected ? COLOR_SELECTED_BG : COLOR_BG);
            bg.setCornerRadius(dp(mCompact ? 10 : 14));
            label.setBackground(bg);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit, every tag fits on one line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Tags are capped at the row width, so a tag longer than the row is narrowed to fit.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, available), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // Wraps only when the line already holds a tag, so a line's first tag always stays. At
            // density 1 with 300 px: widths 120 and 150 fit as 120 + 8 + 150 = 278, then 278 + 8 +
            // 100 = 386 exceeds 300, so the 100-wide tag starts line two.
            if (lineWidth > 0 && lineWidth + mSpacing + w > available) {
                // In one-line mode, measuring stops at the first tag that doesn't fit; onLayout
                // hides that tag and all after it.
                if (mAllowOneLine) break;
                height += lineHeight + mSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            if (lineWidth == 0) lines++;
            lineWidth += (lineWidth > 0 ? mSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Only the last line's height is still missing; earlier lines were added with their
        // spacing at each wrap.
        height += lines > 0 ? lineHeight : 0;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Repeats the measuring walk against the laid-out width, so lines break at the same tags.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean hideRest = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            if (!hideRest && x > 0 && x + mSpacing + w > available) {
                if (mAllowOneLine) {
                    hideRest = true;
                } else {
                    y += lineHeight + mSpacing;
                    x = 0;
                    lineHeight = 0;
                }
            }
            if (hideRest) {
                // Tags past the first line in one-line mode get a zero-size box, so they take no
                // space and can't be seen or tapped.
                child.layout(0, 0, 0, 0);
                continue;
            }
            if (x > 0) x += mSpacing;
            int left = getPaddingLeft() + x;
            child.layout(left, y, left + w, y + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    /** Text of the tag showing {@code data} at {@code position}. */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
