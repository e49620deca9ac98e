/*
 * Lists bitrate options in rows of view_playmodel_item and marks the one whose URL matches the URL
 * now playing. The strings are trimmed before comparing, and a null or empty value on either side
 * becomes "". An entry with no URL is therefore marked when nothing is playing.
 */
package com.veltavo.tianbing.media.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.veltavo.core.base.adapter.CommonAdapter;
import com.veltavo.core.base.adapter.ViewHolder;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.media.mvp.model.entity.BitrateEntity;

import java.util.List;

public class AudioPlayModelAdapter extends CommonAdapter<BitrateEntity> {

    private String playUrl = "";

    /**
     * A null or empty playUrl is stored as "" so that convert can call trim on it.
     */
    public AudioPlayModelAdapter(Context context, List<BitrateEntity> data, String playUrl) {
        super(context, data);
        this.playUrl = playUrl;
        if (TextUtils.isEmpty(playUrl)) {
            this.playUrl = "";
        }
    }

    @Override
    protected void convert(ViewHolder holder, BitrateEntity bitrateEntity, int position) {

        holder.setText(R.id.tv_title, bitrateEntity.getName());

        // Example: a playUrl of "a " and an entry URL of " a" both trim to "a", so that row is
        // selected.
        String url = bitrateEntity.getUrl() == null ? "" : bitrateEntity.getUrl().trim();

        if (playUrl.trim().equals(url)) {
            holder.setImageResource(R.id.iv_selected, R.drawable.list_sel);
            holder.setTextColor(R.id.tv_title, getColor(R.color.fffa95b1));
        } else {
            holder.setImageResource(R.id.iv_selected, R.drawable.list_nosel);
            holder.setTextColor(R.id.tv_title, getColor(R.color.ff000000));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_playmodel_item;
    }

}
