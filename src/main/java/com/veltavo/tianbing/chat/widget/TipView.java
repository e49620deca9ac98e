/*
 * Builder.create adds a transparent overlay that fills the given root and holds one dark
 * horizontal row of labels. The row is centred above the pressed screen point. Tapping a label
 * removes the overlay, then reports the label text and its index. Tapping elsewhere on the overlay
 * only removes it. In both cases the listener's dismiss runs at most once.
 */
package com.veltavo.tianbing.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of actions shown over a chat message after a long press: laid over the root view at a
 * point, each label tappable; a tap on it or beside it closes the row.
 */
public class TipView extends FrameLayout {

    /** Told which action was tapped, and when the row closes. */
    public interface OnItemClickListener {
        void onItemClick(String name, int position, View anchor);

        void dismiss();
    }

    /**
     * The view this overlay is added to and removed from. Its screen position turns the given
     * coordinates into margins.
     */
    private final ViewGroup root;
    /**
     * Set by Builder.create after construction. The click handlers read it only when tapped, so
     * they see that value.
     */
    private OnItemClickListener listener;

    TipView(Context context, ViewGroup root, int x, int y, List<TipItem> items) {
        super(context);
        this.root = root;
        // The full-size overlay takes taps, so a tap beside the row closes the tip instead of
        // reaching the views below.
        setClickable(true);
        setOnClickListener(v -> dismissTip());
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.argb(0xe6, 0x22, 0x22, 0x22));
        bg.setCornerRadius(dp(6));
        row.setBackground(bg);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final String name = items.get(i).getTitle();
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setPadding(dp(12), dp(8), dp(12), dp(8));
            // Closing runs first, so the listener's dismiss comes before onItemClick. The anchor
            // passed is the tapped label.
            tv.setOnClickListener(v -> {
                dismissTip();
                if (listener != null) {
                    listener.onItemClick(name, position, v);
                }
            });
            row.addView(tv);
        }
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        int[] rootPos = new int[2];
        root.getLocationOnScreen(rootPos);
        // The row is measured without limits to get its natural size before layout, because the
        // margins below depend on it.
        row.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // Screen coordinates minus the root's screen position give root-relative margins. E.g. x
        // 540, root left 0 and row width 200 give a left margin of 440, centring the row on x.
        // With y 800, root top 100, row height 60 and 30 dp of 90 px, the top margin is 550. Both
        // margins are floored at 0.
        lp.leftMargin = Math.max(0, x - rootPos[0] - row.getMeasuredWidth() / 2);
        lp.topMargin = Math.max(0, y - rootPos[1] - row.getMeasuredHeight() - dp(30));
        addView(row, lp);
    }

    /**
     * Converts dp to pixels, rounding to the nearest: 6 dp at density 2.75 is 16.5, plus 0.5
     * truncates to 17.
     */
    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The parent check turns a second call into a no-op, so removal and dismiss happen at most
     * once.
     */
    private void dismissTip() {
        if (getParent() != null) {
            root.removeView(this);
            if (listener != null) {
                listener.dismiss();
            }
        }
    }

    /** Collects the actions and shows the row over {@code root} at ({@code x}, {@code y}) on screen. */
    public static class Builder {
        private final Context context;
        private final ViewGroup root;
        private final int x;
        private final int y;
        private final List<TipItem> items = new ArrayList<>();
        private OnItemClickListener listener;

        public Builder(Context context, ViewGroup root, int x, int y) {
            this.context = context;
            this.root = root;
            this.x = x;
            this.y = y;
        }

        public Builder addItems(List<TipItem> list) {
            items.addAll(list);
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The labels come from the items added so far. The overlay is then added to root at full
         * size.
         */
        public TipView create() {
            TipView view = new TipView(context, root, x, y, items);
            view.listener = listener;
            root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }
    }
}
