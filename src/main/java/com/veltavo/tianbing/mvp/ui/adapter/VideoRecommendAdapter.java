/*
 * Binds recommended videos with a poster, title and duration label. The constructor chosen decides
 * the row layout: passing a type uses item_similar_video_layout, the one-argument form uses the
 * landscape layout.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.support.annotation.IntDef;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.fresco.ImageLoaderListener;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 推荐列表
 */
public class VideoRecommendAdapter extends BaseQuickAdapter<FeedEntity.ListsBean, BaseViewHolder> {

    /**
     * 竖版
     * 横版
     */
    @IntDef({VideoRecommendType.PORTRAIT, VideoRecommendType.LANDSCAPE})
    public @interface VideoRecommendType {
        // These constants are the values the IntDef annotation permits for the type argument.
        int PORTRAIT = 1;//竖版
        int LANDSCAPE = 2;//横版
    }

    /**
     * This form always inflates item_similar_video_layout; the type value only passes the
     * annotation check.
     */
    public VideoRecommendAdapter(List<FeedEntity.ListsBean> data, @VideoRecommendType int type) {
        super(R.layout.item_similar_video_layout, data);
    }

    public VideoRecommendAdapter(List<FeedEntity.ListsBean> data) {
        super(R.layout.item_similar_video_landscape_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedEntity.ListsBean item) {
        // getVideo(), getPoster() and getInteract() are dereferenced without checks, so each item
        // needs them. The same placeholder covers both loading and failure.
        FrescoImageLoader.loadImageAndMonitor(R.drawable.ic_cartoon_placeholder, R.drawable.ic_cartoon_placeholder,
                (SimpleDraweeView) helper.getView(R.id.video_poster_iv), item.getVideo().getPoster().getUrl(), new ImageLoaderListener() {
                    @Override
                    public void loadSuccess() {
                        // The duration label is made visible only once the poster loads; on
                        // failure its visibility is left as it was.
                        helper.setVisible(R.id.video_time_tv, true);
                    }

                    @Override
                    public void loadFailure() {
                    }
                });
        // The duration text is set on every bind, whether or not the poster has loaded.
        helper.setText(R.id.brief_tv, item.getTitle())
                .setText(R.id.video_time_tv, item.getVideo().getInteract().getLength_time());
    }
}
