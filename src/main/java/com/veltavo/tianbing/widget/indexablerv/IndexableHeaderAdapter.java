/*
 * A fixed section shown before the indexed entries, with its own index letter, title and content
 * holders. The layout reads its list on every rebuild and skips the section while the list is
 * empty.
 */
package com.veltavo.tianbing.widget.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A fixed section shown above the indexed entries of an {@link IndexableLayout} (e.g. frequent
 * choices), with its own index letter and title.
 */
public abstract class IndexableHeaderAdapter<T> {
    private final String mIndex;
    private final String mIndexTitle;
    private final List<T> mDatas;

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        mIndex = index;
        mIndexTitle = indexTitle;
        // The list is kept as given, not copied, so later changes show on the layout's next
        // rebuild. Null becomes an empty list.
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Letter shown for this section in the index bar. */
    public String getIndex() {
        return mIndex;
    }

    /** Text of the section's title row. */
    public String getIndexTitle() {
        return mIndexTitle;
    }

    public List<T> getDatas() {
        return mDatas;
    }
}
