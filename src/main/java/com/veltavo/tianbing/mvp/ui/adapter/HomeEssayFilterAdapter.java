/*
 * Renders filter tags for the home essay list, styling each tag by its checked flag. Checked tags
 * are bold and highlighted. The isOrder flag, set in the constructor, switches to the sort-order
 * style: a deeper background, white text and an icon chosen from the tag's interact string.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeEssayFilterAdapter extends BaseQuickAdapter<TagRecommendEntity.ListsBean, BaseViewHolder> {

    /**
     * Fixed at construction. It selects the order-style branch in both checks in convert.
     */
    private boolean isOrder = false;

    public HomeEssayFilterAdapter(List<TagRecommendEntity.ListsBean> data) {
        super(R.layout.item_home_essay_filter, data);
    }

    public HomeEssayFilterAdapter(List<TagRecommendEntity.ListsBean> data, boolean isOrder) {
        super(R.layout.item_home_essay_filter, data);
        this.isOrder = isOrder;
    }

    @Override
    protected void convert(BaseViewHolder helper, TagRecommendEntity.ListsBean item) {
        helper.setText(R.id.text_view, item.getName())
                .setTypeface(R.id.text_view, item.isChecked() ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

        if (isOrder) {
            // Background resource 0 clears the background of unchecked tags, so recycled views
            // lose the highlight.
            helper.setBackgroundRes(R.id.bg_view, item.isChecked() ? R.drawable.bg_home_essay_filter_deep : 0);
            helper.setTextColor(R.id.text_view, item.isChecked() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.gray_4a));
        }
        else {
            helper.setBackgroundRes(R.id.bg_view, item.isChecked() ? R.drawable.bg_home_essay_filter : 0);
            helper.setTextColor(R.id.text_view, item.isChecked() ? mContext.getResources().getColor(R.color.pink_b1) : mContext.getResources().getColor(R.color.gray_4a));
        }

        if (isOrder) {
            ImageView imageView = helper.getView(R.id.image_view);

            if (item.isChecked()) {
                imageView.setVisibility(View.VISIBLE);

                // Each of the exact strings "", "create30" and "create_time" gets its own icon.
                // Any other value leaves the now-visible image view with whatever it showed
                // before.
                if (TextUtils.equals(item.getInteract_str(), "")) {
                    // 推荐
                    imageView.setImageResource(R.drawable.ic_home_lablerecommend);
                } else if (TextUtils.equals(item.getInteract_str(), "create30")) {
                    // 热门
                    imageView.setImageResource(R.drawable.ic_home_lablehot);
                } else if (TextUtils.equals(item.getInteract_str(), "create_time")) {
                    // 最新
                    imageView.setImageResource(R.drawable.ic_home_lablenew);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

}
