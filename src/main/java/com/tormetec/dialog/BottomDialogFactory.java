/*
 * Static shortcuts that build and immediately show bottom dialogs with preset options, returning
 * the shown dialog. showHitDialog sets a title, a content text and fixed positive and negative
 * button labels on a BottomDialog. The list variants build a BottomListDialog with rounded top
 * corners, the given adapter, an item listener and a cancel callback, differing only in list
 * height and in the title icon and right-hand close control.
 */
package com.tormetec.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.bigkoo.pickerview.R;

public class BottomDialogFactory {

    public static BottomDialog showHitDialog(Context context, String title, String content) {
        return new BottomDialog.Builder(context)
                .setTitle(title)
                .setContent(content)
                .setPositiveText("确定")
                .setNegativeText("取消")
                .show();

    }

    /**
     * Passes height 0, which initBottomDialog treats as keeping the layout's own list height.
     */
    public static BottomListDialog showListDialog(Context context, String title, BaseAdapter bottonlistAdapter, AdapterView.OnItemClickListener listener, DialogClickCallback cb) {
        return new BottomListDialog.Builder(context)
                .setTitle(title)
                .setBgStyle(BgStyle.circle_top)
                .setAdapter(bottonlistAdapter)
                .setListviewHeight(0)
                .setOnItemClickListener(listener)
                .setCancelListener(cb)
                .show();
    }

    /**
     * A listheight of zero or less also keeps the layout height, since only positive values are
     * applied.
     */
    public static BottomListDialog showListDialog(Context context, String title, BaseAdapter bottonlistAdapter, int listheight, AdapterView.OnItemClickListener listener, DialogClickCallback cb) {
        return new BottomListDialog.Builder(context)
                .setTitle(title)
                .setBgStyle(BgStyle.circle_top)
                .setAdapter(bottonlistAdapter)
                .setListviewHeight(listheight)
                .setOnItemClickListener(listener)
                .setCancelListener(cb)
                .show();
    }

    /**
     * The final list height is the listview_height dimension, because the later setListviewHeight
     * call replaces the listheight value set earlier; the icon appears only when icon is non-null.
     */
    public static BottomListDialog showPlayListDialog(Context context, String title, Drawable icon, BaseAdapter bottonlistAdapter, int listheight, AdapterView.OnItemClickListener listener, DialogClickCallback cb) {
        return new BottomListDialog.Builder(context)
                .setTitle(title)
                .showRightCancel(true)
                .showLeftIcon(true)
                .setLeftIcon(icon)
                .setListviewHeight(listheight)
                .setBgStyle(BgStyle.circle_top)
                .setAdapter(bottonlistAdapter)
                .setOnItemClickListener(listener)
                .setCancelListener(cb)
                .setListviewHeight(context.getResources().getDimensionPixelSize(R.dimen.listview_height))
                .show();
    }
}
