/*
 * Binds feed items to rows of view_audio_listview_item, filling title, owner name, play length and
 * cover from a FeedBean. Each field is set only when the nested objects it reads are non-null.
 * Missing owner, audio, interact or poster data leaves that part of the row as it was.
 */
package com.veltavo.tianbing.media.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.veltavo.core.base.adapter.CommonAdapter;
import com.veltavo.core.base.adapter.ViewHolder;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.fresco.ImageLoaderListener;
import com.veltavo.tianbing.media.mvp.model.bean.FeedBean;
import com.veltavo.tianbing.utils.PlayTimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AudioListAdapter extends CommonAdapter<FeedBean> {

    public AudioListAdapter(Context context, List<FeedBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(ViewHolder holder, FeedBean feedBean, int position) {

        holder.setText(R.id.tv_title, feedBean.getTitle());

        if (feedBean.getOwner() != null) {
            holder.setText(R.id.tv_owner_name, feedBean.getOwner().getName());
        }
        if (feedBean.getAudio() != null && feedBean.getAudio().getInteract() != null) {
            // The length is read from audio.interact.length_time and formatted by
            // PlayTimeUtils.makeTimeString.
            holder.setText(R.id.tv_timelength, PlayTimeUtils.makeTimeString(feedBean.getAudio().getInteract().getLength_time()));
        }

        // The cover is loaded only when the audio has a poster with a URL.
        if (feedBean.getAudio() != null && feedBean.getAudio().getPoster() != null && !TextUtils.isEmpty(feedBean.getAudio().getPoster().getUrl())) {
            // The same default cover drawable is passed for both image arguments, and the empty
            // listener ignores whether the load succeeds.
            FrescoImageLoader.loadImageAndMonitor(R.drawable.audio_default_covers, R.drawable.audio_default_covers, (SimpleDraweeView) holder.getView(R.id.iv_music_bg), feedBean.getAudio().getPoster().getUrl(), new ImageLoaderListener() {
                @Override
                public void loadSuccess() {
                }

                @Override
                public void loadFailure() {
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_audio_listview_item;
    }

}
