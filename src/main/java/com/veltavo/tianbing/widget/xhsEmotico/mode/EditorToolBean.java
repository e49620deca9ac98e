/*
 * Value holder pairing a toolbar icon drawable with an integer tool type, plus a factory that
 * builds the default editor toolbar. Both fields are plain mutable values that the getters and
 * setters read and replace.
 */
package com.veltavo.tianbing.widget.xhsEmotico.mode;

import com.veltavo.tianbing.R;

import java.util.ArrayList;
import java.util.List;

public class EditorToolBean {

    private int mIcon;
    private int mToolType;

    public EditorToolBean(int icon, int type) {
        this.mIcon = icon;
        this.mToolType = type;
    }


    /**
     * Returns a new mutable list of eight tools on each call, in toolbar order. Each tool's type
     * equals its index, from 0 for the first icon up to 7 for the last. Keep that pairing when
     * adding or reordering entries.
     */
    public static List<EditorToolBean> providerTools() {
        List<EditorToolBean> list = new ArrayList<>();
        list.add(new EditorToolBean(R.drawable.keyboard_editor_suojin, 0));
        list.add(new EditorToolBean(R.drawable.keyboard_editor_suojin2, 1));
        list.add(new EditorToolBean(R.drawable.keyboard_editor_title, 2));
        list.add(new EditorToolBean(R.drawable.keyboard_editor_juese, 3));
        list.add(new EditorToolBean(R.drawable.keyboard_editor_ab, 4));
        list.add(new EditorToolBean(R.drawable.keyboard_editor_undo, 5));
        list.add(new EditorToolBean(R.drawable.keyboard_editor_redo, 6));
        list.add(new EditorToolBean(R.drawable.keyboard_editor_todown, 7));
        return list;
    }

    public int getIcon() {
        return mIcon;
    }

    public void setIcon(int icon) {
        this.mIcon = icon;
    }

    public int getToolType() {
        return mToolType;
    }

    public void setToolType(int type) {
        this.mToolType = type;
    }
}
