/*
 * Binds a list of BitrateEntity items to rows built from the download item layout, showing each
 * item's name as the row title.
 */
package com.veltavo.tianbing.media.mvp.ui.adapter;

import android.content.Context;

import com.veltavo.core.base.adapter.CommonAdapter;
import com.veltavo.core.base.adapter.ViewHolder;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.media.mvp.model.entity.BitrateEntity;

import java.util.List;

public class BitrateDownloadAdapter extends CommonAdapter<BitrateEntity> {
    public BitrateDownloadAdapter(Context context, List<BitrateEntity> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BitrateEntity item, int position) {
        // Each row sets only the tv_title view, from getName; the row layout itself comes from
        // getLayoutId.
        holder.setText(R.id.tv_title, item.getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_download_item;
    }
}
