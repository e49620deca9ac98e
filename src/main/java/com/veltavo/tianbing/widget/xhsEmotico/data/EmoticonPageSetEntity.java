/*
 * The builder collects grid size, delete mode, items, view listener and icon. build() then slices
 * the items into EmoticonPageEntity pages and hands the page list and icon to the PageSetEntity
 * constructor. Besides what the base holds, the built set keeps only the grid size and the define
 * flag.
 */
package com.veltavo.tianbing.widget.xhsEmotico.data;

import com.veltavo.tianbing.widget.xhsEmotico.interfaces.PageViewInstantiateListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A set of emoticon pages cut from one list by the builder: each page has line x row cells, less
 * the cell kept for the delete button.
 */
public class EmoticonPageSetEntity<T> extends PageSetEntity<EmoticonPageEntity> {

    private final int mLine;
    private final int mRow;
    private final boolean mIsDefine;

    private EmoticonPageSetEntity(Builder<T> builder) {
        super(builder.pages, builder.iconUri);
        mLine = builder.line;
        mRow = builder.row;
        mIsDefine = builder.isDefine;
    }

    public int getLine() {
        return mLine;
    }

    public int getRow() {
        return mRow;
    }

    /** True for the set of the user's own (downloaded) emoji. */
    public boolean isDefine() {
        return mIsDefine;
    }

    public static class Builder<T> {
        private int line;
        private int row;
        private boolean firstDel;
        private boolean isDefine;
        /**
         * GONE unless set; together with firstDel, it decides which pages carry a delete cell.
         */
        private EmoticonPageEntity.DelBtnStatus delBtnStatus = EmoticonPageEntity.DelBtnStatus.GONE;
        private List<T> emoticonList = new ArrayList<>();
        private PageViewInstantiateListener listener;
        private String iconUri;
        /**
         * Filled by build() and passed by reference to the new set.
         */
        private final LinkedList<EmoticonPageEntity> pages = new LinkedList<>();

        public Builder<T> setLine(int line) {
            this.line = line;
            return this;
        }

        public Builder<T> setRow(int row) {
            this.row = row;
            return this;
        }

        /** Keeps the first cell of the first page for the delete (or settings) button. */
        public Builder<T> setFirstDel(boolean firstDel) {
            this.firstDel = firstDel;
            return this;
        }

        public Builder<T> setIsDefine(boolean isDefine) {
            this.isDefine = isDefine;
            return this;
        }

        public Builder<T> setShowDelBtn(EmoticonPageEntity.DelBtnStatus delBtnStatus) {
            this.delBtnStatus = delBtnStatus;
            return this;
        }

        public Builder<T> setEmoticonList(List<? extends T> emoticonList) {
            // Copies the list so later changes to the caller's list do not change the pages; null
            // gives an empty list.
            this.emoticonList = new ArrayList<>();
            if (emoticonList != null) {
                this.emoticonList.addAll(emoticonList);
            }
            return this;
        }

        public Builder<T> setIPageViewInstantiateItem(PageViewInstantiateListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder<T> setIconUri(String iconUri) {
            this.iconUri = iconUri;
            return this;
        }

        /**
         * Cuts the list into pages. A page holds line x row items, one less when it carries the
         * delete cell (every page for LAST/FOLLOW, only the first page for a first-cell delete).
         */
        public EmoticonPageSetEntity<T> build() {
            // At least one cell, so a grid of 0 still makes progress.
            int cells = Math.max(1, line * row);
            // FIRST counts for every page only when firstDel is off; with firstDel on, only the
            // first page gets the cell.
            boolean delOnEveryPage = delBtnStatus == EmoticonPageEntity.DelBtnStatus.LAST
                    || delBtnStatus == EmoticonPageEntity.DelBtnStatus.FOLLOW
                    || (delBtnStatus == EmoticonPageEntity.DelBtnStatus.FIRST && !firstDel);
            int start = 0;
            int size = emoticonList.size();
            // The do-while makes at least one page, so an empty list still yields one empty page.
            do {
                boolean hasDel = delOnEveryPage || (firstDel && pages.isEmpty());
                // 21 cells with a delete cell take 20 items. The count never drops below 1, so a 1
                // by 1 grid with a delete cell still advances.
                int perPage = Math.max(1, hasDel ? cells - 1 : cells);
                // 45 items at 20 per page give pages of 20, 20 and 5.
                int end = Math.min(size, start + perPage);
                EmoticonPageEntity<T> page = new EmoticonPageEntity<>();
                page.setLine(line);
                page.setRow(row);
                // Pages without the cell get GONE, so the adapter reserves nothing on them.
                page.setDelBtnStatus(hasDel ? delBtnStatus : EmoticonPageEntity.DelBtnStatus.GONE);
                // Copies the slice so pages do not share subList views of the builder's list.
                page.setEmoticonList(new ArrayList<>(emoticonList.subList(start, end)));
                // Every page gets the same listener, which builds the page's view when the pager
                // asks.
                page.setIPageViewInstantiateItem(listener);
                pages.add(page);
                start = end;
            } while (start < size);
            return new EmoticonPageSetEntity<>(this);
        }
    }
}
