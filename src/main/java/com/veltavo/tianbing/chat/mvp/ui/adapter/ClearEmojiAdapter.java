/*
 * Shows emoji images from EmojiListsEntity.ListsBean items and lets the user pick some by id while
 * selection mode is on. convert sizes each cell, loads its image with Glide and sets its selection
 * marks from selectedList. Clicks on the image or its mark go to itemClicked, which toggles the id
 * and updates that cell's views directly. setShowAction turns the mode on or off, empties the
 * selection and rebinds every cell, and a registered OnItemSelectedChangeListener hears each
 * toggle.
 */
package com.veltavo.tianbing.chat.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.chat.mvp.model.entity.EmojiListsEntity;
import com.veltavo.tianbing.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ClearEmojiAdapter extends BaseQuickAdapter<EmojiListsEntity.ListsBean, BaseViewHolder> {

    private OnItemSelectedChangeListener itemSelChangeListener;
    private boolean showAction = false;
    private List<String> selectedList;

    public ClearEmojiAdapter(List<EmojiListsEntity.ListsBean> data) {
        super(R.layout.item_clear_emoji, data);
        selectedList = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiListsEntity.ListsBean item) {

        ViewGroup.LayoutParams lp = helper.getView(R.id.item_rootView).getLayoutParams();
        // Cell height is a quarter of the real screen width; for example, a 1080 px width gives
        // 270 px.
        lp.height = ScreenUtils.getScreenRealWidth() / 4;
        helper.getView(R.id.item_rootView).setLayoutParams(lp);

        ImageView view = helper.getView(R.id.clear_emoji_iv);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getSource_url())
                .apply(RequestOptions
                        .noAnimation()
                        .placeholder(R.drawable.dialog_img_loading_bg)
                        .error(R.drawable.dialog_img_null_bg))
                .into(view);

        helper.getView(R.id.clear_emoji_iv).setOnClickListener(v -> {
            itemClicked(helper, item);
        });
        helper.getView(R.id.clear_emoji_sel).setOnClickListener(v -> {
            itemClicked(helper, item);
        });

        // setGone shows the view when its flag is true, so the mark appears only in selection mode
        // and the cover only on selected items.
        helper.setGone(R.id.clear_emoji_sel, showAction);
        boolean sel = selectedList.contains(item.getId());
        helper.setGone(R.id.clear_emoji_cover_iv, sel);
        if (sel) {
            helper.setImageResource(R.id.clear_emoji_sel, R.drawable.setpic_sel);
        } else {
            helper.setImageResource(R.id.clear_emoji_sel, R.drawable.setpic_none);
        }
    }

    private void itemClicked(BaseViewHolder helper, EmojiListsEntity.ListsBean item) {
        // Outside selection mode a tap changes nothing and the listener is not called.
        if (!showAction) {
            return;
        }
        boolean preSel = selectedList.contains(item.getId());
        if (preSel) { //去除
            selectedList.remove(item.getId());
        } else { //添加
            if(!selectedList.contains(item.getId())) {
                selectedList.add(item.getId());
            }
        }
        // The new state is the opposite of preSel. Updating this holder's views here avoids
        // rebinding the whole list.
        boolean sel = !preSel;
        helper.setGone(R.id.clear_emoji_cover_iv, sel);
        if (sel) {
            helper.setImageResource(R.id.clear_emoji_sel, R.drawable.setpic_sel);
        } else {
            helper.setImageResource(R.id.clear_emoji_sel, R.drawable.setpic_none);
        }
        if (null != itemSelChangeListener) {
            itemSelChangeListener.selcetedChange();
        }
    }

    public List<String> getSelectedList() {
        if(selectedList == null) {
            selectedList = new ArrayList<>();
        }
        return selectedList;
    }

    public void setItemSelChangeListener(OnItemSelectedChangeListener listener) {
        itemSelChangeListener = listener;
    }

    public void setShowAction(boolean showAction) {
        this.showAction = showAction;
        // Switching mode in either direction discards the selection. notifyDataSetChanged then
        // rebinds every cell so marks and covers match.
        selectedList.clear();
        notifyDataSetChanged();
    }

    public interface OnItemSelectedChangeListener {
        void selcetedChange();
    }
}
