/*
 * Reuses the feed adapter to list watched videos. The constructor drops the layouts the parent
 * registered and maps feed types 4 and 7 to one history video row. convert sends those two types
 * to renderVideo, which shows a judgement banner when one applies, loads the poster and owner
 * avatar, and sets the title, owner name and video length. The show-time flag, labels listener and
 * playlist parameter are kept in this class's own fields by the overridden accessors. addFeedData
 * appends a page when isFeed is true and replaces the whole list otherwise.
 */
package com.veltavo.tianbing.history.mvp.ui.adapter;

import android.text.TextUtils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.fresco.ImageLoaderListener;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.widget.taglayout.OnLabelsListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class VideoHistoryAdapter extends FeedAdapter {

    private static final String POINT_SIGN = " · ";

    /**
     * 是否显示时间
     */

    private boolean showTime;

    private boolean isShowTime() {
        return showTime;
    }

    @Override
    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    private OnLabelsListener mOnLabelsListener;

    @Override
    public void setOnLabelsListener(OnLabelsListener onLabelsListener) {
        mOnLabelsListener = onLabelsListener;
    }

    private PlaylistParam playlistParam;

    @Override
    public PlaylistParam getPlaylistParam() {
        return playlistParam;
    }

    @Override
    public void setPlaylistParam(PlaylistParam playlistParam) {
        this.playlistParam = playlistParam;
    }

    public VideoHistoryAdapter(ArrayList<FeedEntity.ListsBean> data) {
        super(data);
        // layouts is inherited from the parent adapter. Emptying it, when it exists, leaves only
        // the two types added below mapped to a layout.
        if (layouts != null) {
            layouts.clear();
        }
        // Both video types share the same history row layout.
        addItemType(4, R.layout.widget_history_item_video);
        addItemType(7, R.layout.widget_history_item_video);
    }

    @Override
    protected void payload(BaseViewHolder helper, FeedEntity.ListsBean item, List<Object> payloads) {

    }

    @Override
    protected void convert(BaseViewHolder helper, FeedEntity.ListsBean item) {
        final int itemViewType = helper.getItemViewType();
        // Items of any other view type get no binding.
        if (itemViewType == 4 || itemViewType == 7) {
            renderVideo(helper, item);
        }
    }

    private void renderVideo(BaseViewHolder helper, FeedEntity.ListsBean item) {
        checkIllegal(helper, item);

        // The video and its poster are dereferenced without checks, so every video item must carry
        // both.
        if (!TextUtils.isEmpty(item.getVideo().getPoster().getUrl())) {
            FrescoImageLoader.loadImageAndMonitor(R.drawable.ic_cartoon_placeholder,
                    R.drawable.ic_cartoon_placeholder,
                    (SimpleDraweeView) helper.getView(R.id.video_poster_iv),
                    item.getVideo().getPoster().getUrl(),
                    new ImageLoaderListener() {
                        @Override
                        public void loadSuccess() {
                            // The length label is made visible only after the poster has loaded
                            // successfully.
                            helper.setVisible(R.id.video_time_tv, true);
                        }

                        @Override
                        public void loadFailure() {

                        }
                    });
        }

        if (item.getOwner() != null) {
            FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), item.getOwner().getAvatar());
        }

        // getInteract is read for the counts even though the renderView below ignores them, so it
        // must be non-null. The chain then sets the length text and registers the poster as a
        // clickable child view.
        renderView(helper, item, item.getInteract().getCmt_reply_count(), item.getInteract().getView_count())
                .setText(R.id.video_time_tv, item.getVideo().getInteract().getLength_time())
                .addOnClickListener(R.id.video_poster_iv);
    }

    private void checkIllegal(BaseViewHolder helper, FeedEntity.ListsBean item) {
        // 判断是否被判定为不合法
        boolean statusIllegal = item.getJudge() != null &&
                !TextUtils.isEmpty(item.getJudge().getStatus_str()) &&
                !TextUtils.isEmpty(item.getJudge().getDesc());

        // statusIllegal holds only when a judge record exists and both its status string and
        // description are non-empty. For example, a judge with a description but an empty status
        // string leaves the banner hidden. Only the description is displayed.
        if (statusIllegal) {
            helper.setText(R.id.status_str, item.getJudge().getDesc());
        }
        // Both banner views are shown when statusIllegal is true and set to gone otherwise.
        // Resetting them on every bind clears a banner left on a recycled row.
        helper.setGone(R.id.status_bg, statusIllegal)
                .setGone(R.id.status_str, statusIllegal);
    }

    @Override
    public BaseViewHolder renderView(BaseViewHolder helper, FeedEntity.ListsBean item, int commentCount, int viewCount) {
        // An empty name is used when there is no owner, so a recycled row never keeps the previous
        // owner's name.
        String name = null;
        if (item.getOwner() != null) {
            name = item.getOwner().getName();
        } else {
            name = "";
        }
        return helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_name, name);
    }

    @Override
    public void addFeedData(List<FeedEntity.ListsBean> listsBeans, boolean isFeed) {
        // true appends the next page of results; false replaces the current list with the given
        // one.
        if (isFeed) {
            addData(listsBeans);
        } else {
            replaceData(listsBeans);
        }
    }

}
