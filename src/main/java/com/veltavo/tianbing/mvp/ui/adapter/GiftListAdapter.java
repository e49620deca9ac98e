/*
 * Shows the gift grid and keeps a multi-selection in the public bean list. Tapping a cell toggles
 * it in or out of the selection, restyles that cell at once and hands the whole list to the
 * OnSelectListener. A default gift id can preselect one gift. Each cell also draws its icon, name
 * and sugar price.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.mvp.entity.GiftListsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class GiftListAdapter extends BaseQuickAdapter<GiftListsEntity.ListsBean, BaseViewHolder> {
    private OnSelectListener mSelectListener;
    /**
     * The current selection. getBean returns this same list, setBean replaces it, and the listener
     * receives it uncopied, so changes made on either side are seen by the other.
     */
    public List<GiftListsEntity.ListsBean> bean =new ArrayList<>();
    /**
     * The pending default gift id. The first tap on any cell sets it to null.
     */
    private String giftId;
public void setDefaultGiftId(String giftId){
    this.giftId=giftId;
}
    public List<GiftListsEntity.ListsBean> getBean() {
        return bean;
    }

    public void setBean(List<GiftListsEntity.ListsBean> bean) {
        this.bean = bean;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    public GiftListAdapter(List<GiftListsEntity.ListsBean> data) {
        super(R.layout.item_gift_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListsEntity.ListsBean item) {
        TextView name=helper.getView(R.id.tv_sugar);
        TextView price=helper.getView(R.id.tv_price);
        LinearLayout ll_bg=helper.getView(R.id.ll_bg);
        // Until the user taps a gift, the default gift's row sets the selection to just that gift
        // when it binds; once the user has picked, binds keep the user's selection.
        if (giftId!=null&&giftId.equals(item.getGiftid())){
           bean.clear();
           bean.add(item);
        }
        // Selection is tested with contains, so it relies on ListsBean equality. A bean from a
        // reloaded list counts as selected only if equals matches it.
        if(bean.contains(item)){
            ll_bg.setBackgroundResource(R.drawable.product_list_checked);
            name.setTextColor(mContext.getResources().getColor(R.color.color_FF7193));
            price.setTextColor(mContext.getResources().getColor(R.color.fffa95b1));
        }else{
            ll_bg.setBackgroundResource(R.drawable.product_list_n);
            name.setTextColor(mContext.getResources().getColor(R.color.black_26));
            price.setTextColor(mContext.getResources().getColor(R.color.color_9B9B9B));
        }
        // A new click listener is set on each bind and captures this row's item and views. The
        // toggle restyles only this cell and does not notify the adapter.
        ll_bg.setOnClickListener(v-> {
            giftId=null;
            if(bean.contains(item)){
                bean.remove(item);
                ll_bg.setBackgroundResource(R.drawable.product_list_n);
                name.setTextColor(mContext.getResources().getColor(R.color.black_26));
                price.setTextColor(mContext.getResources().getColor(R.color.color_9B9B9B));
            }else{
                ll_bg.setBackgroundResource(R.drawable.product_list_checked);
                name.setTextColor(mContext.getResources().getColor(R.color.color_FF7193));
                price.setTextColor(mContext.getResources().getColor(R.color.fffa95b1));
                bean.add(item);
            }
            if (mSelectListener!=null){
                mSelectListener.onSelect(bean);
            }

        });
        // A null icon skips loading and an empty name skips setText, so a recycled cell keeps the
        // previous gift's image or name.
        if (item.getIcon() != null) {
            FrescoImageLoader.loadImage(-1, -1, helper.getView(R.id.avatar), item.getIcon());
        }
        if (!TextUtils.isEmpty(item.getName())) {
            name.setText(item.getName());
        }
        // The unit "糖块" is appended to the price, so a price of 20 reads "20糖块".
        price.setText(item.getSugar_price() + "糖块");
    }

    /**
     * Receives the full current selection after every tap.
     */
    public interface OnSelectListener {
        void onSelect(List<GiftListsEntity.ListsBean> bean);
    }
}
