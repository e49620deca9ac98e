/*
 * Shows a multi-type list of followed tags followed by recommended tags, with header rows chosen
 * by item type. Followed (NORMAL) items show an update count that subtracts a locally stored count
 * from the server feed count. replaceRecommendTagList rebuilds everything after the followed
 * items: it drops all other rows, adds one header that depends on whether followed items remain
 * and whether recommendations exist, then appends the recommendations retagged as RECOMMEND.
 * Header rows are plain ListsBean objects that only have their item type set.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.dao.TagNumManager;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.mvp.entity.TagNumEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.widget.recyclerview.CustomBaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserFocusTagAdapter extends CustomBaseMultiItemQuickAdapter<TagRecommendEntity.ListsBean, BaseViewHolder> {

    /**
     * The item type values choose both the layout registered in the constructor and the branch
     * taken in convert.
     */
    public static final int NORMAL = 1;
    public static final int RECOMMEND = 2;
    public static final int NO_DATA = 3;
    public static final int RECOMMEND_NO_DATA = 4;
    public static final int NO_MORE_DATA = 5;


    public UserFocusTagAdapter(List<TagRecommendEntity.ListsBean> data) {
        super(data);
        addItemType(NORMAL, R.layout.item_tag_normal);
        addItemType(RECOMMEND, R.layout.item_tag_recommend);
        addItemType(NO_DATA, R.layout.header_focused_no_data_recommend_layout);
        addItemType(RECOMMEND_NO_DATA, R.layout.header_focused_recommend_no_data_layout);
        addItemType(NO_MORE_DATA, R.layout.header_focused_no_more_data_recommend_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagRecommendEntity.ListsBean item) {
        // RECOMMEND_NO_DATA has no case, so its header shows only what its layout already holds.
        int itemType = helper.getItemViewType();
        switch (itemType) {
            case NORMAL:
                renderNormal(helper, item);
                break;
            case RECOMMEND:
                renderRecommend(helper, item);
                break;
            case NO_DATA:
                helper.setText(R.id.tv2, "饼饼给你推荐几个热门标签");
                break;
            case NO_MORE_DATA:
                helper.setText(R.id.tv1, "暂无更多内容 推荐以下标签");
                break;
        }
    }

    /**
     * The icon falls back to the default tag cover when there is no URL. Otherwise Fresco loads
     * the URL with that cover as both placeholder and failure image.
     */
    private void renderNormal(BaseViewHolder helper, TagRecommendEntity.ListsBean item) {
        SimpleDraweeView iconIV = helper.getView(R.id.tag_normal_icon);
        if (TextUtils.isEmpty(item.getIcon())) {
            iconIV.setActualImageResource(R.drawable.default_pic_tagcover);
        } else {
            FrescoImageLoader.loadImage(R.drawable.default_pic_tagcover, R.drawable.default_pic_tagcover, iconIV, item.getIcon());
        }
        helper.setText(R.id.tag_normal_name, item.getName());
        {

            TagRecommendEntity.ListsBean.InteractBean interact = item.getInteract();
            // The note is shown only for unchecked items that have interact data. Example: a feed
            // count of 12 with 9 stored for this tag id gives "3条更新". A result of zero or less
            // hides the note, though its text is still set.
            if (interact != null && !item.isChecked()) {
                int feed_count = item.getInteract().getFeed_count();
                TagNumEntity data = TagNumManager.getInstance().searchEntity(item.getTagid());
                if (data != null) {
                    feed_count -= data.getContentNum();
                }
                helper.setGone(R.id.tag_normal_note, feed_count > 0);
                helper.setText(R.id.tag_normal_note, feed_count + "条更新");
            } else {
                helper.setGone(R.id.tag_normal_note, false);
            }
        }
    }

    /**
     * The note is hidden when interact is null, and the follow button is styled from the relation
     * value the same way as in the other tag adapter.
     */
    private void renderRecommend(BaseViewHolder helper, TagRecommendEntity.ListsBean item) {
        SimpleDraweeView iconIV = helper.getView(R.id.tag_recommend_icon);
        if (TextUtils.isEmpty(item.getIcon())) {
            iconIV.setActualImageResource(R.drawable.default_pic_tagcover);
        } else {
            FrescoImageLoader.loadImage(R.drawable.default_pic_tagcover, R.drawable.default_pic_tagcover, iconIV, item.getIcon());
        }
        helper.setText(R.id.tag_recommend_name, item.getName())
                .setText(R.id.tag_recommend_note, item.getInteract_str())
                .setGone(R.id.tag_recommend_note, item.getInteract() != null);
        boolean b = GlobalUtils.relationFocusable(item.getRelation());
        helper.setText(R.id.tag_recommend_action, GlobalUtils.relation2StrConvert(item.getRelation()))
                .setBackgroundRes(R.id.tag_recommend_action, b ? R.drawable.bg_pink_button_r15 : R.drawable.bg_gray_boundary_r12)
                .setTextColor(R.id.tag_recommend_action, b ? ContextCompat.getColor(mContext, R.color.color_focus) : ContextCompat.getColor(mContext, R.color.color_focused))
                .addOnClickListener(R.id.tag_recommend_action);
    }

    /**
     * Left empty, so payload-only updates leave recommend rows unchanged.
     */
    @Override
    protected void payload(BaseViewHolder helper, TagRecommendEntity.ListsBean item, List<Object> payloads) {

    }

    /**
     * Non-NORMAL items are removed through an iterator on the adapter's own list, which bypasses
     * its notifications, so notifyDataSetChanged must follow. Because exactly one header is always
     * added, the temp.size() check never stops the loop. The passed beans have their item type
     * overwritten. Example: 2 followed tags and 3 recommendations give 2 NORMAL rows, a
     * NO_MORE_DATA header and 3 RECOMMEND rows. With no followed tags the header is NO_DATA.
     */
    public void replaceRecommendTagList(List<TagRecommendEntity.ListsBean> recommendTagList) {
        List<TagRecommendEntity.ListsBean> data = getData();
        Iterator<TagRecommendEntity.ListsBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            int type = iterator.next().getItemType();
            if (type != NORMAL) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();

        List<TagRecommendEntity.ListsBean> temp = new ArrayList<>();
        // Followed tags remain: NO_MORE_DATA when there are recommendations, otherwise
        // RECOMMEND_NO_DATA.
        if (data.size() > 0) {
            if (recommendTagList != null && recommendTagList.size() > 0) {
                TagRecommendEntity.ListsBean hd;
                hd = new TagRecommendEntity.ListsBean();
                hd.setItemType(NO_MORE_DATA);
                temp.add(hd);
            } else {
                TagRecommendEntity.ListsBean hd;
                hd = new TagRecommendEntity.ListsBean();
                hd.setItemType(RECOMMEND_NO_DATA);
                temp.add(hd);
            }
        } else {
            TagRecommendEntity.ListsBean hd;
            hd = new TagRecommendEntity.ListsBean();
            hd.setItemType(NO_DATA);
            temp.add(hd);
        }
        if (recommendTagList != null && temp.size() != 0) {
            for (TagRecommendEntity.ListsBean bean : recommendTagList) {
                bean.setItemType(RECOMMEND);
                temp.add(bean);
            }
        }
        // addData appends the header and recommendations after the remaining followed rows and
        // notifies the insertion.
        addData(temp);
    }

}
