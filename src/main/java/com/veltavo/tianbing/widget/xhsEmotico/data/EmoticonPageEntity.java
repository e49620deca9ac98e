/*
 * Data for one page of the emoticon grid. The set builder fills it, and the grid adapter reads it
 * to pad to line times row cells and to place the delete cell by status.
 */
package com.veltavo.tianbing.widget.xhsEmotico.data;

import java.util.List;

/**
 * A page of emoticons: its items, its grid size (line rows by row columns) and where the delete
 * cell goes.
 */
public class EmoticonPageEntity<T> extends PageEntity<EmoticonPageEntity> {

    /**
     * Where the delete cell sits: nowhere, right after the items, first, or in the last cell.
     */
    public enum DelBtnStatus {
        GONE, FOLLOW, FIRST, LAST
    }

    private List<T> mEmoticonList;
    /**
     * Both line and row stay 0 until set; with 0 the adapter pads nothing and skips sizing.
     */
    private int mLine;
    private int mRow;
    /**
     * GONE by default, so a page that is never set otherwise has no delete cell.
     */
    private DelBtnStatus mDelBtnStatus = DelBtnStatus.GONE;

    public List<T> getEmoticonList() {
        return mEmoticonList;
    }

    public void setEmoticonList(List<T> emoticonList) {
        mEmoticonList = emoticonList;
    }

    /** Number of rows on the page. */
    public int getLine() {
        return mLine;
    }

    public void setLine(int line) {
        mLine = line;
    }

    /** Number of columns on the page. */
    public int getRow() {
        return mRow;
    }

    public void setRow(int row) {
        mRow = row;
    }

    public DelBtnStatus getDelBtnStatus() {
        return mDelBtnStatus;
    }

    public void setDelBtnStatus(DelBtnStatus delBtnStatus) {
        mDelBtnStatus = delBtnStatus;
    }
}
