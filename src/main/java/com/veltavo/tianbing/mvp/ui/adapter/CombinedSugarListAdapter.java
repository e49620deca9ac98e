/*
 * Binds feed entries into a draggable list, and the constructor picks the row layout: the
 * one-argument form uses combined_sugar_list_item and leaves type at 0, while the two-argument
 * form uses the search layout and stores the given type. In convert, type 1 shows a clickable
 * remove icon, and any other type hides it and pads the first row on the left. Every row then
 * fills in the owner and highlights the row whose feed id matches id, which is set through setId.
 * It then shows one media area chosen by the item's numeric type.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

/**
 * @Description: 拼糖Item
 */
public class CombinedSugarListAdapter extends BaseItemDraggableAdapter<FeedEntity.ListsBean, BaseViewHolder> {
    /**
     * Stays 0 unless the two-argument constructor sets it; convert tests only for the value 1.
     */
    private int type;
    /**
     * Feed id of the row to highlight; compared with TextUtils.equals, so a null id also matches
     * an item whose feed id is null.
     */
    private String id;


    public CombinedSugarListAdapter(List<FeedEntity.ListsBean> data) {
        super(R.layout.combined_sugar_list_item, data);
    }

    public CombinedSugarListAdapter(List<FeedEntity.ListsBean> data, int type) {
        super(R.layout.combined_sugar_search_list_item, data);
        this.type = type;
    }

    public String getId() {
        return id;
    }

    /**
     * Affects only rows bound after this call; setId does not notify the adapter, so visible rows
     * keep their old background until they are rebound.
     */
    public void setId(String id) {
        this.id = id;
    }



    @Override
    protected void convert(BaseViewHolder helper, FeedEntity.ListsBean item) {
        // For type 1 the remove icon is visible and registered with addOnClickListener, so taps
        // reach the adapter's child-click listener instead of the row click.
        if (type != 1) {
            FrameLayout fl_bg = helper.getView(R.id.fl_bg);
            // Only the first row gets 12dp of left padding; the else branch resets it to 0 because
            // a recycled holder keeps whatever padding it had at its previous position.
            if (helper.getAdapterPosition() == 0) {
                fl_bg.setPadding(ArmsUtils.dip2px(mContext, 12), 0, 0, 0);
            } else {
                fl_bg.setPadding(0, 0, 0, 0);
            }
            helper.setGone(R.id.iv_remove, false);
        } else {
            helper.setGone(R.id.iv_remove, true);
            helper.addOnClickListener(R.id.iv_remove);
        }

        // Without an owner the avatar and badge are hidden and tv_name is cleared.
        if (item.getOwner() != null){
            // In BaseViewHolder, setGone(view, true) makes the view visible and false makes it
            // GONE, so owned rows show the badge and avatar.
            helper.setGone(R.id.vip_iv, true);
            helper.setGone(R.id.avatar, true);
            VipUtils.setVip(item.getOwner().getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
            // A null avatar skips the load and leaves the image view as it is.
            if (item.getOwner().getAvatar() != null) {
                FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), item.getOwner().getAvatar());
            }
            if (!TextUtils.isEmpty(item.getOwner().getName())){
                helper.setText(R.id.tv_name,item.getOwner().getName());
            } else {
                helper.setText(R.id.tv_name, "");
            }
        }else {
            helper.setGone(R.id.vip_iv, false);
            helper.setGone(R.id.avatar, false);
            helper.setText(R.id.tv_name, "");
        }

        // The matching row gets the pink-tinted background and every other row gets the white
        // bordered one, so the highlight moves when id changes and rows rebind.
        if (TextUtils.equals(id,item.getFeedid())){
            helper.setBackgroundRes(R.id.rl_combined_bg,R.drawable.bg_fdf5f8_r8);
        }else {
            helper.setBackgroundRes(R.id.rl_combined_bg,R.drawable.bg_white_boundary_r8 );
        }

        // The title is written only when it is non-empty; an empty title leaves the view's text
        // unchanged.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_title, item.getTitle());
        }
        // The four item types each show one area and hide the other three: 202 audio, 203 video,
        // 301 cartoon image, 101 text. Any other type changes none of the four areas.
        if (item.getType() == 202) {
            helper.setGone(R.id.fl_audio, true);
            helper.setGone(R.id.fl_video, false);
            helper.setGone(R.id.fl_cartoon, false);
            helper.setGone(R.id.tv_combined_content, false);
            // The audio poster loads only when its URL is non-empty; -1 is passed for both loader
            // placeholder arguments.
            if (!TextUtils.isEmpty(item.getAudio().getPoster().getUrl())) {
                FrescoImageLoader.loadImage(-1, -1, (SimpleDraweeView) helper.getView(R.id.iv_audio), item.getAudio().getPoster().getUrl());
            }
        } else if (item.getType() == 203) {
            helper.setGone(R.id.fl_audio, false);
            helper.setGone(R.id.fl_video, true);
            helper.setGone(R.id.fl_cartoon, false);
            helper.setGone(R.id.tv_combined_content, false);
            // The poster is loaded only when present.
            if (item.getVideo()!=null&&item.getVideo().getInteract()!=null){
                if (item.getVideo().getPoster()!=null) {
                    FrescoImageLoader.loadImage(-1, -1, (SimpleDraweeView) helper.getView(R.id.iv_video), item.getVideo().getPoster().getUrl());
                }
                helper.setText(R.id.tv_time,item.getVideo().getInteract().getLength_time());
            }
        } else if (item.getType() == 301) {
            helper.setGone(R.id.fl_audio, false);
            helper.setGone(R.id.fl_video, false);
            helper.setGone(R.id.fl_cartoon, true);
            helper.setGone(R.id.tv_combined_content, false);
            // The cartoon poster needs both the image and its poster to be present before loading.
            if (item.getImage() != null && item.getImage().getPoster() != null) {
                FrescoImageLoader.loadImage(-1, -1, (SimpleDraweeView) helper.getView(R.id.iv_cartoon), item.getImage().getPoster().getUrl());
            }
        } else if (item.getType() == 101) {
            helper.setGone(R.id.fl_audio, false);
            helper.setGone(R.id.fl_video, false);
            helper.setGone(R.id.fl_cartoon, false);
            helper.setGone(R.id.tv_combined_content, true);
            // Text rows with empty content_snap get no text set, although tv_combined_content is
            // still made visible.
            if (!TextUtils.isEmpty(item.getContent_snap())) {
                TextView post_author01_content_text = helper.getView(R.id.tv_combined_content);
                // The split result is then passed through emoji replacement, with emoji sized to
                // the TextView's font height and to the chosen text size.
                SpannableStringBuilder splitContent = MessageSplitTool.splitData(
                        item.getContent_snap(),
                        mContext, "", "",
                        this,
                        helper.getAdapterPosition(),
                        true, false, null,
                        false, true);
                // Example: a screen 1080 wide takes the else branch and gets 13 with 2dp extra
                // line spacing, while 1440 gets 12 with no spacing change.
                int textSize;
                //屏幕宽度不超过1080时增大字号和行间距
                if (ArmsUtils.getScreenWidth(mContext) > 1080) {
                    textSize = 12;
                } else {
                    textSize = 13;
                    post_author01_content_text.setLineSpacing(ArmsUtils.dip2px(mContext, 2f), 1.0f);
                }
                // TextView.setTextSize(float) uses sp units, and the same textSize is passed to
                // the emoji replacer so emoji match the text.
                post_author01_content_text.setTextSize(textSize);
                post_author01_content_text.setText(EmojiParseUtils.getInstance()
                        .replace(mContext, splitContent,
                                EmojiDisplay.getFontHeight(post_author01_content_text),
                                textSize));
            }
        }
    }

}
