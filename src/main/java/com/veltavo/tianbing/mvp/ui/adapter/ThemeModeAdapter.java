/*
 * Lists theme choices, each with a title, a preview image taken from a drawable resource id and a
 * select mark. Taps on the mark go to the item-child click listener. Its payload handler does
 * nothing, so the select mark changes only through a full convert rebind.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.ThemeModeEntity;
import com.veltavo.tianbing.widget.recyclerview.CustomBaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ThemeModeAdapter extends CustomBaseQuickAdapter<ThemeModeEntity, BaseViewHolder> {

    public ThemeModeAdapter(List<ThemeModeEntity> data) {
        super(R.layout.item_theme_mode_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeModeEntity item) {
        // The select mark drawable follows isSelect, so changing the selection means updating
        // items and rebinding their rows.
        helper.setText(R.id.title_tv, item.getTitle())
                .addOnClickListener(R.id.select_iv)
                .setImageResource(R.id.theme_pic, item.getThemeResId())
                .setImageResource(R.id.select_iv, item.isSelect() ? R.drawable.list_sel : R.drawable.list_nosel);

    }

    /**
     * Left empty, so payload-only updates do not change the row.
     */
    @Override
    protected void payload(BaseViewHolder helper, ThemeModeEntity item, List<Object> payloads) {
    }
}
