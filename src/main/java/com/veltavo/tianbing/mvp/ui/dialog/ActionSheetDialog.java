/*
 * builder() must run before any other call: it creates the dialog with an empty content area above
 * a cancel row, and the setters and show() use that dialog. addSheetItem only records each item.
 * show() rebuilds the rows from the recorded items every time, so items added later appear on the
 * next show. Rows are plain TextViews with 16 sp text and 14 dp vertical padding, colored from
 * SheetItemColor.
 */
package com.veltavo.tianbing.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavo.tianbing.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of text actions with a "取消" row: {@code new ActionSheetDialog(ctx).builder()
 * .addSheetItem(...).show()}. Tapping an action closes the sheet and calls its listener with the
 * action's number (from 1).
 */
public class ActionSheetDialog {

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        Black("#333333"), Pink("#F16D9B");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final Context mContext;
    /**
     * Each entry is {text, color, listener} in that order, matching the casts in show().
     */
    private final List<Object[]> mItems = new ArrayList<>();
    private Dialog mDialog;
    private LinearLayout mContent;

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mContent = new LinearLayout(mContext);
        mContent.setOrientation(LinearLayout.VERTICAL);
        root.addView(mContent);
        TextView cancel = row("取消", SheetItemColor.Black);
        // Cancel only dismisses the sheet; no item listener is called.
        cancel.setOnClickListener(v -> mDialog.dismiss());
        root.addView(cancel);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            // Bottom gravity and match-parent width pin the sheet along the bottom edge of the
            // screen.
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        mItems.add(new Object[]{text, color, listener});
        return this;
    }

    public void show() {
        // Clearing first keeps repeated show() calls from doubling the rows.
        mContent.removeAllViews();
        for (int i = 0; i < mItems.size(); i++) {
            Object[] item = mItems.get(i);
            // Positions start at 1: the first item added reports 1.
            final int which = i + 1;
            final OnSheetItemClickListener listener = (OnSheetItemClickListener) item[2];
            TextView row = row((String) item[0], (SheetItemColor) item[1]);
            row.setOnClickListener(v -> {
                // The listener runs before dismiss; a null listener still closes the sheet.
                if (listener != null) listener.onClick(which);
                mDialog.dismiss();
            });
            mContent.addView(row);
        }
        mDialog.show();
    }

    private TextView row(String text, SheetItemColor color) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        // A null color falls back to Black; the hex string is parsed again for each row.
        tv.setTextColor(Color.parseColor((color == null ? SheetItemColor.Black : color).getName()));
        // 14 dp in pixels, truncated: at density 3 this is 42 px.
        int pad = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }
}
