/*
 * Base for a group of pages: it holds the page list, the tab icon and an id made at creation. The
 * pager adapter reads page counts from it to map positions.
 */
package com.veltavo.tianbing.widget.xhsEmotico.data;

import java.util.LinkedList;
import java.util.UUID;

/**
 * A set of pages shown behind one toolbar tab (e.g. the built-in emoji or the custom emoji).
 */
public class PageSetEntity<T extends PageEntity> {

    /**
     * Random per instance, so two sets with the same content still have different ids.
     */
    protected final String uuid = UUID.randomUUID().toString();
    protected final LinkedList<T> mPageEntityList;
    protected final String mIconUri;

    protected PageSetEntity(LinkedList<T> pageEntityList, String iconUri) {
        // A null list becomes an empty one, so getPageCount and the pager walks never meet null.
        mPageEntityList = pageEntityList == null ? new LinkedList<>() : pageEntityList;
        mIconUri = iconUri;
    }

    public String getUuid() {
        return uuid;
    }

    public LinkedList<T> getPageEntityList() {
        return mPageEntityList;
    }

    public int getPageCount() {
        return mPageEntityList.size();
    }

    /** Tab icon, e.g. "drawable://emoticon_sweet". */
    public String getIconUri() {
        return mIconUri;
    }
}
