/*
 * Binds the play queue to rows of view_playlist_item and marks the entry whose feed id equals
 * currPlayFeedId. The marked row gets highlight colors and a visible play icon, and its cover
 * rotates slowly while AudioPlayerManager.I reports playing. Every other row gets normal colors
 * and has any running animation cancelled. getPlayItemIndex turns currPlayFeedId into a list
 * position, setCurrPlayFeedId changes which row is marked, and updateData swaps the list contents
 * and redraws.
 */
package com.veltavo.tianbing.media.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.veltavo.core.base.adapter.CommonAdapter;
import com.veltavo.core.base.adapter.ViewHolder;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.fresco.ImageLoaderListener;
import com.veltavo.tianbing.app.utils.other.StringUtils;
import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;
import com.veltavo.tianbing.media.service.AudioPlayerManager;
import com.veltavo.tianbing.utils.PlayTimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AudioPlayListAdapter extends CommonAdapter<AudioEntity> {

    /**
     * One RotateAnimation instance is shared by every row that starts it.
     */
    private RotateAnimation animation;
    private String currPlayFeedId;
    private OnDeleteListener deleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.deleteListener = onDeleteListener;
    }

    public AudioPlayListAdapter(Context context, List<AudioEntity> data, String feedId) {
        super(context, data);
        this.currPlayFeedId = feedId;

        // Rotates from 0 to 360 degrees around the view's center, at 0.5 of its own width and
        // height.
        animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);  //匀速旋转
        // 10000 ms per full turn means the cover turns 36 degrees per second.
        animation.setDuration(10000);   //设置动画持续时长
        animation.setRepeatCount(Animation.INFINITE);  //无限重复
        animation.setRepeatMode(Animation.RESTART);   //重复模式
        animation.setFillAfter(true);

    }

    /**
     * Linear search for the first entry whose feed id matches. A match at index 0, no match, an
     * empty id and a null list all return 0. Example: ids [a, b, c] with current id b give 1,
     * while current id d gives 0.
     */
    public int getPlayItemIndex() {
        int index = 0;

        if (StringUtils.isEmpty(currPlayFeedId) || mDatas == null) {
            return index;
        }

        for (int i = 0; i < mDatas.size(); i++) {
            AudioEntity entity = mDatas.get(i);
            if (currPlayFeedId.equals(entity.getFeedId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Only stores the id; rows show the change once the list is rebound, for example through
     * updateData.
     */
    public void setCurrPlayFeedId(String feedId) {
        this.currPlayFeedId = feedId;
    }

    public String getCurrPlayFeedId() {
        return currPlayFeedId;
    }

    @Override
    protected void convert(ViewHolder holder, AudioEntity audioEntity, int position) {
        holder.setText(R.id.tv_title, audioEntity.getTitle());

        if (audioEntity.getOwnerEntity() != null) {
            holder.setText(R.id.tv_owner_name, audioEntity.getOwnerEntity().getName());
        }

        holder.setText(R.id.tv_timelength, PlayTimeUtils.makeTimeString(audioEntity.getTimelength()));

        if (!TextUtils.isEmpty(audioEntity.getArtistUrl())) {
            FrescoImageLoader.loadImageAndMonitor(R.drawable.audio_default_covers, R.drawable.audio_default_covers, (SimpleDraweeView) holder.getView(R.id.iv_music_bg), audioEntity.getArtistUrl(), new ImageLoaderListener() {
                @Override
                public void loadSuccess() {
                }

                @Override
                public void loadFailure() {
                }
            });
        }

        // The null check is on the entity's id, so an entity without a feed id is never marked,
        // even when currPlayFeedId is null too.
        if (audioEntity.getFeedId() != null && audioEntity.getFeedId().equals(currPlayFeedId)) {
            holder.setTextColor(R.id.tv_owner_name, getColor(R.color.fffa95b1));
            holder.setTextColor(R.id.tv_title, getColor(R.color.fffa95b1));
            holder.setTextColor(R.id.tv_timelength, getColor(R.color.fffa95b1));

            // Each bind of the marked row while playing calls startAnimation again, which restarts
            // the turn from 0 degrees.
            if (AudioPlayerManager.I.isPlaying()) {
                holder.getView(R.id.iv_music_bg).startAnimation(animation);
            } else {
                if (holder.getView(R.id.iv_music_bg).getAnimation() != null) {
                    holder.getView(R.id.iv_music_bg).getAnimation().cancel();
                }
            }

            holder.setVisible(R.id.iv_play_icon, true);
        } else {
            holder.setTextColor(R.id.tv_owner_name, getColor(R.color.ffaaaaaa));
            holder.setTextColor(R.id.tv_title, getColor(R.color.ff000000));
            holder.setTextColor(R.id.tv_timelength, getColor(R.color.ffaaaaaa));

            // Clears any rotation a reused row may still carry from an earlier marked item.
            if (holder.getView(R.id.iv_music_bg).getAnimation() != null) {
                holder.getView(R.id.iv_music_bg).getAnimation().cancel();
            }

            holder.setVisible(R.id.iv_play_icon, false);
        }

        holder.setOnClickListener(R.id.ll_delete_layout, view -> {
            if (deleteListener != null) {
                deleteListener.onDelete(position, audioEntity, this);
            }
        });

    }

    /**
     * mDatas is cleared and refilled in place, so the adapter keeps the same list object. With
     * null input the contents stay as they are, but the list is still redrawn, which also shows a
     * changed currPlayFeedId.
     */
    public void updateData(List<AudioEntity> mData) {
        if (mData != null) {
            mDatas.clear();
            mDatas.addAll(mData);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_playlist_item;
    }

    public interface OnDeleteListener {
        void onDelete(int position, AudioEntity audioEntity, AudioPlayListAdapter adapter);
    }

}
