/*
 * Sets are added in order and their pages are laid end to end. Every position lookup walks the
 * sets, subtracting each set's page count until the position falls inside one. instantiateItem
 * asks that page for its view and places the view in the container.
 */
package com.veltavo.tianbing.widget.xhsEmotico.adpater;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.tianbing.widget.xhsEmotico.data.PageEntity;
import com.veltavo.tianbing.widget.xhsEmotico.data.PageSetEntity;

import java.util.ArrayList;

/**
 * Pager adapter over all pages of all page sets, one after the other: with sets of 4 and 2
 * pages, pager item 5 is page 1 of the second set.
 */
public class PageSetAdapter extends PagerAdapter {

    /**
     * add skips nulls, so every entry here has a page list.
     */
    private final ArrayList<PageSetEntity> mPageSetEntityList = new ArrayList<>();

    public ArrayList<PageSetEntity> getPageSetEntityList() {
        return mPageSetEntityList;
    }

    public void add(PageSetEntity pageSetEntity) {
        if (pageSetEntity != null) {
            mPageSetEntityList.add(pageSetEntity);
        }
    }

    public PageSetEntity get(int position) {
        return mPageSetEntityList.get(position);
    }

    /** Pager item of the first page of this set, -1 when the set is not here. */
    public int getPageSetStartPosition(PageSetEntity pageSetEntity) {
        int start = 0;
        for (PageSetEntity set : mPageSetEntityList) {
            // Sets are matched by identity, not by equals.
            if (set == pageSetEntity) {
                return start;
            }
            start += set.getPageCount();
        }
        return -1;
    }

    /** The set that holds this pager item, null past the end. */
    public PageSetEntity getPageSetOf(int position) {
        for (PageSetEntity set : mPageSetEntityList) {
            // With sets of 4 and 2 pages, position 3 is below 4 and stays in the first set.
            if (position < set.getPageCount()) {
                return set;
            }
            position -= set.getPageCount();
        }
        return null;
    }

    public PageEntity getPageEntity(int position) {
        for (PageSetEntity set : mPageSetEntityList) {
            if (position < set.getPageCount()) {
                // Uses the same walk as getPageSetOf, and the remaining offset picks the page
                // inside the set; a position past the end gives null.
                return (PageEntity) set.getPageEntityList().get(position);
            }
            position -= set.getPageCount();
        }
        return null;
    }

    @Override
    public int getCount() {
        // Recomputed from the sets on every call, so adding a set and then calling
        // notifyDataSetChanged grows the pager.
        int count = 0;
        for (PageSetEntity set : mPageSetEntityList) {
            count += set.getPageCount();
        }
        return count;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        PageEntity pageEntity = getPageEntity(position);
        View view = pageEntity.instantiateItem(container, position, pageEntity);
        if (view == null) {
            // A page with no view gets an empty placeholder, so the pager still has an object for
            // the slot.
            view = new View(container.getContext());
        }
        // A reused view may still sit in an earlier container; it is detached first because a view
        // can have only one parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages may be swapped for new ones, so every page is asked for again on a change. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
