/*
 * Builds the search page list from saved search history, an optional control row, and optional tag
 * and user blocks, each block introduced by a header row. getDBData reloads history from the
 * GreenDaoManager store into a full list and into a list of its first two entries.
 * mSearchControlType then picks which of those lists is shown and whether a control row follows
 * it. The three-argument notifyHistoryData stores the tag and user blocks, which the one-argument
 * overload and notifyInsertData reuse when they rebuild the whole list through replaceData.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.mvp.entity.SearchContentEntity;
import com.veltavo.tianbing.mvp.entity.SearchHistoryEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseMultiItemQuickAdapter<SearchContentEntity, BaseViewHolder> {

    /**
     * Every saved history entry wrapped as a type-0 item; refilled on each getDBData call.
     */
    private List<SearchContentEntity> mHistoryDatas = new ArrayList<>();
    /**
     * Holds only the first two history entries, and is shown when the control mode is 1.
     */
    private List<SearchContentEntity> mTempHistoryDatas = new ArrayList<>();
    /**
     * Tag and user blocks kept from the three-argument notifyHistoryData; they stay null until
     * that call, and a null or empty block is left out of the list.
     */
    private List<SearchContentEntity> mUserData, mTagData;
    /**
     * Control mode: 0 shows all history with no control row, 1 shows the two-entry list plus the
     * control row, and 2 shows all history plus the control row.
     */
    private int mSearchControlType;

    public SearchAdapter(List<SearchContentEntity> data) {
        super(data);
        // item types: 0 history, 1 user, 2 header, 3 history control, 4 recommend
        addItemType(0, R.layout.item_search_history_layout);
        addItemType(1, R.layout.item_search_user_layout);
        addItemType(2, R.layout.item_search_header_layout);
        addItemType(3, R.layout.item_search_history_control_layout);
        addItemType(4, R.layout.item_search_visitor_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchContentEntity item) {
        // Dispatches on the registered view type, so each item's type must match one of the
        // layouts added in the constructor.
        switch (helper.getItemViewType()) {
            case 0:
                renderHistory(helper, item.getSearchHistoryEntity().getHistorycontent());
                break;
            case 1:
                renderUser(helper,item);
                break;
            case 2:
                renderHeader(helper, item);
                break;
            case 3:
                // The control row's label comes from the adapter-wide mode, not from the item;
                // mode 0 never adds a control row, so it sets no label.
                switch (mSearchControlType) {
                    case 1:
                        renderHistoryControl(helper, "全部搜索记录");
                        break;
                    case 2:
                        renderHistoryControl(helper, "清空搜索记录");
                        break;
                }
                break;
            case 4:
                renderRecommend(helper, item.getTagRecommendEntity());
                break;
        }
    }

    private void renderRecommend(BaseViewHolder helper, TagRecommendEntity.ListsBean item) {
        // The recommend sub-type decides which of the content and "more" blocks show: type 0 also
        // shows the divider and the new-tag view, type 1 hides the divider, type 2 shows only
        // "more", and type 3 hides both blocks.
        switch (item.getType()) {
            case 0://推荐标签
                helper.setText(R.id.label_tv, item.getName());
                helper.setVisible(R.id.line_view, true);
                helper.setVisible(R.id.more_cl, false);
                helper.setVisible(R.id.content_cl, true);
                // When ad_mark is 1, the new tag is shown and the label's maximum width drops from
                // 6 ems to 5.
                helper.setGone(R.id.new_tag, item.getAd_mark() == 1);
                TextView labelTv = helper.getView(R.id.label_tv);
                labelTv.setMaxEms(item.getAd_mark() == 1 ? 5 : 6);
                break;
            case 1:
                helper.setText(R.id.label_tv, item.getName());
                helper.setVisible(R.id.line_view, false);
                helper.setVisible(R.id.more_cl, false);
                helper.setVisible(R.id.content_cl, true);

                break;
            case 2:
                helper.setVisible(R.id.more_cl, true);
                helper.setVisible(R.id.content_cl, false);
                break;
            case 3:
                helper.setVisible(R.id.more_cl, false);
                helper.setVisible(R.id.content_cl, false);
                break;
        }
    }

    private void renderHistoryControl(BaseViewHolder helper, String tip) {
        helper.setText(R.id.control_tv, tip);
    }

    private void renderHeader(BaseViewHolder helper, SearchContentEntity item) {
        helper.setText(R.id.header_tv, item.getTip());
    }

    private void renderUser(BaseViewHolder helper, SearchContentEntity item) {
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar_iv), item.getVisitorEntity().getAvatar());
        VipLevelUtils.setNickNameUI((TextView) helper.getView(R.id.user_name_tv), item.getVisitorEntity().getName(), item.getVisitorEntity().getVip());
        helper.setText(R.id.sign_tv, item.getVisitorEntity().getSign());
        VipUtils.setVip(item.getVisitorEntity().getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
    }

    private void renderHistory(BaseViewHolder helper, String historycontent) {
        helper.setText(R.id.history_tv, historycontent);
        // Registers the delete icon so that taps on it reach the adapter's child click listener
        // instead of the row click.
        helper.addOnClickListener(R.id.delete_iv);
    }

    private void getDBData() {
        // Both lists are cleared first, so repeated reloads do not pile up duplicate entries.
        mHistoryDatas.clear();
        mTempHistoryDatas.clear();
        List<SearchHistoryEntity> searchHistoryList = GreenDaoManager.getInstance().getSearchHistoryList();
        for (int i = 0; i < searchHistoryList.size(); i++) {
            mHistoryDatas.add(new SearchContentEntity(0, searchHistoryList.get(i)));
            // Only indexes 0 and 1 are copied into the short list, so with 5 saved searches the
            // full list holds 5 items and the short one holds 2, each as a separate wrapper
            // object.
            if (i < 2) {
                mTempHistoryDatas.add(new SearchContentEntity(0, searchHistoryList.get(i)));
            }
        }
    }

    public void notifyHistoryData(int searchControlType, List<SearchContentEntity> userDatas, List<SearchContentEntity> tagDatas) {
        getDBData();
        // With fewer than three saved entries the mode is forced to 0 whatever the caller asks;
        // with two entries the short list would equal the full one.
        mSearchControlType = mHistoryDatas.isEmpty() || mHistoryDatas.size() < 3 ? 0 : searchControlType;
        mUserData = userDatas;
        mTagData = tagDatas;
        List<SearchContentEntity> mDatas = new ArrayList<>();
        switch (mSearchControlType) {
            case 0:
                mDatas.addAll(mHistoryDatas);
                break;
            case 1:
                mDatas.addAll(mTempHistoryDatas);
                mDatas.add(new SearchContentEntity(3));
                break;
            case 2:
                mDatas.addAll(mHistoryDatas);
                mDatas.add(new SearchContentEntity(3));
                break;
        }
        // Here the field and the argument are the same list, since mTagData was set to tagDatas
        // just above.
        if (!Kits.Empty.check(mTagData)) {
            mDatas.add(new SearchContentEntity(2, "热门搜索"));
            mDatas.addAll(tagDatas);
        }
        if (!Kits.Empty.check(mUserData)) {
            mDatas.add(new SearchContentEntity(2, "最常访问"));
            mDatas.addAll(mUserData);
        }
        replaceData(mDatas);
    }

    /**
     * When isDelete is false, the call steps the control row: mode 1 expands to mode 2, mode 2
     * deletes all saved history, and mode 0 changes nothing. When isDelete is true, it only
     * reloads history and keeps the current mode.
     */
    public void notifyHistoryData(boolean isDelete) {
        if (!isDelete) {
            if (mSearchControlType == 1) {
                mSearchControlType = 2;
            } else if (mSearchControlType == 2) {
                GreenDaoManager.getInstance().deleteAllHistory();
            }
            getDBData();
            // After a delete-all, the reload finds fewer than three entries, so the mode drops to
            // 0 and no control row is added; expanding from 1 to 2 with three or more entries
            // keeps mode 2.
            if (mHistoryDatas.size() < 3) mSearchControlType = 0;
        } else {
            getDBData();
        }
        List<SearchContentEntity> mDatas = new ArrayList<>();
        switch (mSearchControlType) {
            case 0:
                mDatas.addAll(mHistoryDatas);
                break;
            case 1:
                mDatas.addAll(mTempHistoryDatas);
                mDatas.add(new SearchContentEntity(3));
                break;
            case 2:
                mDatas.addAll(mHistoryDatas);
                mDatas.add(new SearchContentEntity(3));
                break;
        }
        if (!Kits.Empty.check(mTagData)) {
            mDatas.add(new SearchContentEntity(2, "热门搜索"));
            mDatas.addAll(mTagData);
        }
        if (!Kits.Empty.check(mUserData)) {
            mDatas.add(new SearchContentEntity(2, "最常访问"));
            mDatas.addAll(mUserData);
        }
        replaceData(mDatas);
    }

    /**
     * Reloads history and moves mode 0 to mode 1 once three or more entries exist. For example,
     * going from 2 entries to 3 collapses the history to two rows plus the control row. Modes 1
     * and 2 are kept as they are.
     */
    public void notifyInsertData() {
        getDBData();
        if (mSearchControlType == 0) mSearchControlType = mHistoryDatas.size() < 3 ? 0 : 1;
        List<SearchContentEntity> mDatas = new ArrayList<>();
        switch (mSearchControlType) {
            case 0:
                mDatas.addAll(mHistoryDatas);
                break;
            case 1:
                mDatas.addAll(mTempHistoryDatas);
                mDatas.add(new SearchContentEntity(3));
                break;
            case 2:
                mDatas.addAll(mHistoryDatas);
                mDatas.add(new SearchContentEntity(3));
                break;
        }
        if (!Kits.Empty.check(mTagData)) {
            mDatas.add(new SearchContentEntity(2, "热门搜索"));
            mDatas.addAll(mTagData);

        }
        if (!Kits.Empty.check(mUserData)) {
            mDatas.add(new SearchContentEntity(2, "最常访问"));
            mDatas.addAll(mUserData);
        }
        replaceData(mDatas);
    }
}
