// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library): the members this app calls.
package com.chad.library.adapter.base.entity;

/** An item that names its own view type for {@code BaseMultiItemQuickAdapter}. */
public interface MultiItemEntity {
    int getItemType();
}
