/*
 * Holds one refresh request for the adapter helper, with all five values fixed at construction.
 * The getters hand back the very lists the caller passed in, because the constructor stores them
 * without copying.
 */
package com.zenvalio.multitypeadapter.entity;

import java.util.List;

/**
 * One refresh request of the adapter helper: the new data, header and footer lists, the level
 * the refresh applies to and the kind of refresh.
 */
public class HandleBase<T> {

    private final List<T> newData;
    private final List<T> newHeader;
    private final List<T> newFooter;
    private final int level;
    /**
     * The helper compares this with its REFRESH_TYPE_APPEND; any other value makes the helper
     * replace the data section instead of extending it.
     */
    private final int refreshType;

    public HandleBase(List<T> newData, List<T> newHeader, List<T> newFooter, int level, int refreshType) {
        this.newData = newData;
        this.newHeader = newHeader;
        this.newFooter = newFooter;
        this.level = level;
        this.refreshType = refreshType;
    }

    public List<T> getNewData() {
        return newData;
    }

    public List<T> getNewHeader() {
        return newHeader;
    }

    public List<T> getNewFooter() {
        return newFooter;
    }

    public int getLevel() {
        return level;
    }

    public int getRefreshType() {
        return refreshType;
    }
}
