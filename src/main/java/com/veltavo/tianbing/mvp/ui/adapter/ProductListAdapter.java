/*
 * Binds product rows to a name view and a price view, and highlights one chosen product. The
 * public bean field drives the highlight: setBean stores it and redraws every row, and convert
 * compares each row's product id with it to pick the checked or normal background and text
 * colours.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.StringUtils;
import com.veltavo.tianbing.mvp.entity.ProductListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<ProductListEntity.ListsBean, BaseViewHolder> {

    /**
     * The selected product; while it is null, convert leaves the background and colours as the
     * layout or a recycled view last set them.
     */
    public ProductListEntity.ListsBean bean;

    public ProductListEntity.ListsBean getBean() {
        return bean;
    }

    public void setBean(ProductListEntity.ListsBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    public ProductListAdapter(List<ProductListEntity.ListsBean> data) {
        super(R.layout.item_product_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListEntity.ListsBean item) {

        TextView tvSugar = helper.getView(R.id.tv_sugar);
        TextView tvPrice = helper.getView(R.id.tv_price);
        LinearLayout llbg = helper.getView(R.id.ll_bg);

        // TextUtils.equals is used for the comparison, so two null ids count as a match and that
        // row is drawn as checked.
        if (bean != null) {
            if (TextUtils.equals(item.getProductid(), bean.getProductid())) {
                llbg.setBackgroundResource(R.drawable.product_list_checked);
                tvSugar.setTextColor(mContext.getResources().getColor(R.color.color_FF7193));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.fffa95b1));
            } else {
                llbg.setBackgroundResource(R.drawable.product_list_n);
                tvSugar.setTextColor(mContext.getResources().getColor(R.color.black_26));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_9B9B9B));
            }
        }
        // An empty or null name leaves the view's current text, which on a recycled row can still
        // be an earlier item's name.
        if (!TextUtils.isEmpty(item.getName())) {
            tvSugar.setText(item.getName());
        }
        // The price is turned into a string, passed to StringUtils.formatScale with a scale of 2,
        // and shown after a fixed prefix character.
        tvPrice.setText("\uffe5" + StringUtils.formatScale(item.getPrice() + "", 2));
    }
}
