/*
 * Keeps the short list of role names shown in the editor, optionally headed by a "添加角色" entry that
 * is flagged as the add item. dealItemCount and dealCacheItem build the list. setData(String) and
 * deleteItem act on the index stored through setLongClickPosition, so that index has to be set
 * first. Each change swaps in a new list through replaceData.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.model.RandomRoleNameEntity;
import com.veltavo.tianbing.widget.recyclerview.CustomBaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EditorRoleAdapter extends CustomBaseQuickAdapter<RandomRoleNameEntity.ListsBean, BaseViewHolder> {

    //长按位置
    private int longClickPosition;

    public EditorRoleAdapter(List<RandomRoleNameEntity.ListsBean> data) {
        super(R.layout.item_random_rolename_layout, data);
    }

    @Override
    protected void payload(BaseViewHolder helper, RandomRoleNameEntity.ListsBean item, List<Object> payloads) {
    }

    @Override
    protected void convert(BaseViewHolder helper, RandomRoleNameEntity.ListsBean item) {
        // The separator is invisible on the first row only.
        helper.setText(R.id.role_name_tv, item.getName())
                .setVisible(R.id.line, helper.getAdapterPosition() != 0);
    }

    /**
     * 添加角色名称
     */
    public void dealItemCount(RandomRoleNameEntity.ListsBean data) {
        // Chooses by size. An empty list gets only the add entry, and the passed data is not added
        // on that call. Fewer than four entries appends the data; exactly four drops the first
        // entry and appends, keeping four; five or more changes nothing. For example, [add, A, B,
        // C] plus D gives [A, B, C, D].
        if (mData.size() == 0) {
            addData(new RandomRoleNameEntity.ListsBean("添加角色", true));
        } else if (mData.size() < 4) {
            List<RandomRoleNameEntity.ListsBean> newData = new ArrayList<>();
            newData.addAll(mData);
            newData.add(data);
            replaceData(newData);
        } else if (mData.size() == 4) {
            List<RandomRoleNameEntity.ListsBean> newData = new ArrayList<>();
            // Mutates the adapter's current list in place before the copy is handed to
            // replaceData.
            mData.remove(0);
            newData.addAll(mData);
            newData.add(data);
            replaceData(newData);
        }
    }

    /**
     * 缓存使用
     */
    public void dealCacheItem(List<String> listsBean) {

        if (Kits.Empty.check(listsBean)) {
            return;
        }
        List<RandomRoleNameEntity.ListsBean> newData = new ArrayList<>();
        // The add entry is prepended only when there are fewer than four names. Three names give
        // four rows, and four names give four rows with no add entry.
        if (listsBean.size() < 4) {
            newData.add(new RandomRoleNameEntity.ListsBean("添加角色", true));
        }
        for (String s : listsBean) {
            newData.add(new RandomRoleNameEntity.ListsBean(s));
        }
        replaceData(newData);
    }

    /**
     * 修改名称
     */
    public void setData(String role) {
        // Replaces the row at longClickPosition with a plain name entry.
        setData(longClickPosition, new RandomRoleNameEntity.ListsBean(role));
    }

    public void deleteItem() {
        boolean hasAddItem = false;
        List<RandomRoleNameEntity.ListsBean> newData = new ArrayList<>();
        for (RandomRoleNameEntity.ListsBean bean : mData) {
            if (bean.isAdd()) {
                hasAddItem = true;
            }
        }
        // With four rows and no add entry, an add entry is put first so the freed slot can be
        // filled again; deleting B from [A, B, C, D] gives [add, A, C, D].
        if (mData.size() == 4 && !hasAddItem) {
            newData.add(new RandomRoleNameEntity.ListsBean("添加角色", true));
        }
        // Removes directly from mData, so longClickPosition must be a valid index in the current
        // list.
        mData.remove(longClickPosition);
        newData.addAll(mData);

        replaceData(newData);
    }

    public int getLongClickPosition() {
        return longClickPosition;
    }

    public void setLongClickPosition(int longClickPosition) {
        this.longClickPosition = longClickPosition;
    }
}
