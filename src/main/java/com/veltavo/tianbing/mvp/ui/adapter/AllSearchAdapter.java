/*
 * Builds and binds the rows of a combined search result list. The rows are section headers, user
 * rows, a "look more" row, a sort bar, and five kinds of feed posts, each with its own view type
 * and layout. notifyUpdateData rebuilds the whole list from a user result and a feed result, or,
 * when re-sorting, keeps the current user section and swaps in new feed rows; notifyMoreData
 * appends further feed rows. convert then dispatches each row by view type to a render method that
 * fills owner info, counters, the brief text with links and emoji, labels and media. Brief posts
 * may embed a repost, whose display is chosen by checkRepostStatus and the renderReported*
 * methods. Most taps are registered as child click ids for the base adapter's listener, while
 * label taps and sort changes go to the two listener fields.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.fresco.ImageLoaderListener;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.media.widget.AudioItemLayout;
import com.veltavo.tianbing.mvp.entity.AllSearchEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.GlobalAllEntity;
import com.veltavo.tianbing.mvp.ui.activity.image.ImageViewPagerActivity;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.veltavo.tianbing.widget.LinkMovementMethodOverride;
import com.veltavo.tianbing.widget.NineGrid.NineGridlayout;
import com.veltavo.tianbing.widget.recyclerview.CustomBaseMultiItemQuickAdapter;
import com.veltavo.tianbing.widget.taglayout.LabelsView;
import com.veltavo.tianbing.widget.taglayout.OnLabelsListener;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class AllSearchAdapter extends CustomBaseMultiItemQuickAdapter<AllSearchEntity, BaseViewHolder> {
    /**
     * Number of users in the last non-sort update, set by notifyUpdateData and read by renderUser
     * to find the last user row; a sort update leaves it unchanged because the user rows are kept
     * as they were.
     */
    private int userNum;

    /**
     * Receives label taps from initLabelsView; may stay null, in which case label taps are
     * ignored.
     */
    private OnLabelsListener mOnLabelsListener;
    /**
     * Receives the sort key chosen in the sort bar; may stay null, in which case sort changes only
     * restyle the buttons.
     */
    private OnSortClicked mOnSortClicked;

    public void setOnLabelsListener(OnLabelsListener onLabelsListener) {
        this.mOnLabelsListener = onLabelsListener;
    }

    public void setOnSortClicked(OnSortClicked onSortClicked) {
        mOnSortClicked = onSortClicked;
    }

    /**
     * Registers one layout per view type. The numbers must match those used by convert and by the
     * two notify methods: 0 header, 1 user, 2 look more, 3 essay (feed type 101), 4 serial (301),
     * 5 brief (201), 6 video (203), 7 audio (202), 8 sort bar.
     */
    public AllSearchAdapter(List<AllSearchEntity> data) {
        super(data);
        addItemType(1, R.layout.item_search_user_layout);
        addItemType(3, R.layout.widget_feed_item_search);
        addItemType(4, R.layout.widget_feed_item_comics);
        addItemType(5, R.layout.widget_feed_item_shred_search);
        addItemType(6, R.layout.widget_feed_item_video);
        addItemType(7, R.layout.widget_feed_item_audio);
        addItemType(0, R.layout.item_search_header_layout);
        addItemType(2, R.layout.item_search_look_more_layout);
        addItemType(8, R.layout.item_search_sort);
    }

    /**
     * Partial rebind used when a payload is delivered: only the like count and like icon are
     * refreshed, and the payload contents are not inspected. Rows without a feed, such as users,
     * headers and the sort bar, are left untouched.
     */
    @Override
    protected void payload(BaseViewHolder helper, AllSearchEntity item, List<Object> payloads) {
        if (item.getFeed() != null) {
            int love = item.getFeed().getInteract().getFavorite_count();
            //喜欢
            TextView love_tv = helper.getView(R.id.article_love);
            // A count of zero or below shows as blank text rather than "0"; any positive count is
            // shortened by numTransformer before display.
            love_tv.setText(String.valueOf((love > 0 ? GlobalUtils.numTransformer(love) : "")));
            // The icon follows the marked flag alone: 1 gives the pink icon and any other value
            // the grey one.
            GlobalUtils.setTextViewDrawable(love_tv, item.getFeed().getInteract().getMarked() == 1 ? R.drawable.ic_like_pink : R.drawable.ic_like_grey, Gravity.START);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AllSearchEntity item) {
        // Types 3 to 7 expect getFeed() to be set and type 1 expects getUser(); a type with no
        // case binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                renderUser(helper, item.getUser());
                break;
            case 3:
                renderEssay(helper, item.getFeed());
                break;
            case 4:
                renderEntityCartoon(helper, item.getFeed());
                break;
            case 5:
                renderEntityBrief(helper, item.getFeed());
                break;
            case 6:
                renderVideo(helper, item.getFeed());
                break;
            case 7:
                renderAudio(helper, item.getFeed());
                break;
            case 0:
                renderHeader(helper, item);
                break;
            case 2:
                renderMore(helper);
                break;
            case 8:
                renderSort(helper);
                break;
        }
    }

    /**
     * Binds a feed row of type 202 (audio), using the same owner, counter, brief and label steps
     * as the other feed renderers, plus the audio widget.
     */
    private void renderAudio(BaseViewHolder helper, FeedEntity.ListsBean listsBean) {
        // Set visible on every bind, so the audio widget shows no matter what state the layout
        // starts in.
        helper.setVisible(R.id.music_item_layout, true);
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), listsBean.getOwner().getAvatar());
        AudioItemLayout audio = helper.getView(R.id.music_item_layout);
        audio.bindData(listsBean.getAudio(), listsBean.getTitle(), listsBean.getInteract().getPlay_count());
        // create_time is scaled by 1000 as a long before formatting, since in int arithmetic a
        // value like 1700000000 times 1000 would exceed the int range. The audio widget is also
        // made a child click target.
        helper.setText(R.id.words_num, GlobalUtils.formatTimeFeed(listsBean.getCreate_time() * 1000L)).addOnClickListener(R.id.music_item_layout);
        //简介
        TextView briefTxt = helper.getView(R.id.content_brief);
        // Turns the brief into styled text. It passes this adapter, the row position and the
        // target view along, then runs emoji replacement sized to that view's font.
        SpannableStringBuilder messageText = MessageSplitTool.simpleSplitData(listsBean.getBrief(), mContext, AllSearchAdapter.this, helper.getAdapterPosition(), true, briefTxt);
        // An empty brief hides the view, but its text is still set, so a later non-empty bind
        // needs no extra step.
        helper.setGone(R.id.content_brief, !TextUtils.isEmpty(listsBean.getBrief()))
                .setText(R.id.content_brief, EmojiParseUtils.getInstance().replace(mContext, messageText, EmojiDisplay.getFontHeight(briefTxt), (int) briefTxt.getTextSize()))
                .addOnClickListener(R.id.content_brief);
        // A new LinkMovementMethodOverride is attached on every bind, so the touch handling always
        // belongs to the current row.
        briefTxt.setOnTouchListener(new LinkMovementMethodOverride());

        int comment = listsBean.getInteract().getCmt_reply_count();
        int love = listsBean.getInteract().getFavorite_count();
        int browser = listsBean.getInteract().getView_count();

        VipUtils.setVip(listsBean.getOwner().getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
        VipLevelUtils.setNickNameUI(helper.getView(R.id.name), listsBean.getOwner().getName(), listsBean.getOwner().getVip());
        // The comment and view counts follow the same rule as likes: blank when zero or below,
        // shortened otherwise.
        helper
                .setText(R.id.sign, listsBean.getOwner().getSign())
                .addOnClickListener(R.id.article_love).setText(R.id.article_comment, String.valueOf((comment > 0 ? GlobalUtils.numTransformer(comment) : "")))
                .addOnClickListener(R.id.article_comment)
                .addOnClickListener(R.id.avatar)
                .addOnClickListener(R.id.name).setText(R.id.article_browser, String.valueOf((browser > 0 ? GlobalUtils.numTransformer(browser) : "")));
        //点赞
        TextView love_tv = helper.getView(R.id.article_love);
        love_tv.setText(String.valueOf((love > 0 ? GlobalUtils.numTransformer(love) : "")));
        GlobalUtils.setTextViewDrawable(love_tv, listsBean.getInteract().getMarked() == 1 ? R.drawable.ic_like_pink : R.drawable.ic_like_grey, Gravity.START);
        //标签
        LabelsView labelsView = helper.getView(R.id.lables_view);
        // Tags live under the main lables_view; a null tag bean hides it.
        initLabelsView(helper, listsBean.getTag(), labelsView);
    }

    /**
     * Binds a feed row of type 203 (video). The duration, play count and play icon are made
     * visible only in the poster load's success callback.
     */
    private void renderVideo(BaseViewHolder helper, FeedEntity.ListsBean videoBean) {
        // An empty poster URL skips the load entirely, so the overlays are not switched on by this
        // bind; the video and poster objects must be non-null.
        if (!TextUtils.isEmpty(videoBean.getVideo().getPoster().getUrl())) {
            FrescoImageLoader.loadImageAndMonitor(R.drawable.ic_cartoon_placeholder,
                    R.drawable.ic_cartoon_placeholder,
                    helper.getView(R.id.video_poster_iv),
                    videoBean.getVideo().getPoster().getUrl(),
                    new ImageLoaderListener() {
                        @Override
                        public void loadSuccess() {
                            helper.setVisible(R.id.video_time_tv, true)
                                    .setVisible(R.id.video_play_count, true)
                                    .setVisible(R.id.video_play_iv, true);
                        }

                        // Failure leaves the overlay views as they were.
                        @Override
                        public void loadFailure() {

                        }
                    });
        }
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), videoBean.getOwner().getAvatar());

        int comment = videoBean.getInteract().getCmt_reply_count();
        int love = videoBean.getInteract().getFavorite_count();
        int browser = videoBean.getInteract().getView_count();

        VipUtils.setVip(videoBean.getOwner().getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
        VipLevelUtils.setNickNameUI(helper.getView(R.id.name), videoBean.getOwner().getName(), videoBean.getOwner().getVip());
        helper
                .setText(R.id.sign, videoBean.getOwner().getSign())
                .addOnClickListener(R.id.article_love)
                .setText(R.id.article_comment, String.valueOf((comment > 0 ? GlobalUtils.numTransformer(comment) : "")))
                .addOnClickListener(R.id.article_comment)
                .addOnClickListener(R.id.avatar)
                .addOnClickListener(R.id.name)
                .setText(R.id.article_browser, String.valueOf((browser > 0 ? GlobalUtils.numTransformer(browser) : "")))
                .setText(R.id.video_time_tv, videoBean.getVideo().getInteract().getLength_time())
                .setText(R.id.video_play_count, videoBean.getInteract().getPlay_count() + "")
                .setText(R.id.words_num, GlobalUtils.formatTimeFeed(videoBean.getCreate_time() * 1000L))
                .addOnClickListener(R.id.video_poster_iv);
        //简介
        TextView briefTxt = helper.getView(R.id.content_brief);
        SpannableStringBuilder messageText = MessageSplitTool.simpleSplitData(videoBean.getBrief(), mContext, AllSearchAdapter.this, helper.getAdapterPosition(), true, briefTxt);
        helper.setGone(R.id.content_brief, !TextUtils.isEmpty(videoBean.getBrief()))
                .setText(R.id.content_brief, EmojiParseUtils.getInstance().replace(mContext, messageText, EmojiDisplay.getFontHeight(briefTxt), (int) briefTxt.getTextSize()))
                .addOnClickListener(R.id.content_brief);
        briefTxt.setOnTouchListener(new LinkMovementMethodOverride());
        //点赞
        TextView love_tv = helper.getView(R.id.article_love);
        love_tv.setText(String.valueOf((love > 0 ? GlobalUtils.numTransformer(love) : "")));
        GlobalUtils.setTextViewDrawable(love_tv, videoBean.getInteract().getMarked() == 1 ? R.drawable.ic_like_pink : R.drawable.ic_like_grey, Gravity.START);
        //标签
        LabelsView labelsView = helper.getView(R.id.lables_view);
        initLabelsView(helper, videoBean.getTag(), labelsView);
    }

    /**
     * Binds a feed row of type 301 (serial), which carries a title, a cover image and a panel
     * count.
     */
    private void renderEntityCartoon(BaseViewHolder helper, FeedEntity.ListsBean cartoonBean) {
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), cartoonBean.getOwner().getAvatar());
        int comment = cartoonBean.getInteract().getCmt_reply_count();
        int love = cartoonBean.getInteract().getFavorite_count();
        int browser = cartoonBean.getInteract().getView_count();

        VipUtils.setVip(cartoonBean.getOwner().getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
        VipLevelUtils.setNickNameUI(helper.getView(R.id.name), cartoonBean.getOwner().getName(), cartoonBean.getOwner().getVip());
        helper
                .setText(R.id.sign, cartoonBean.getOwner().getSign())
                .setText(R.id.title, cartoonBean.getTitle())
                .setText(R.id.words_num, GlobalUtils.formatTimeFeed(cartoonBean.getCreate_time() * 1000L) + " · " + cartoonBean.getImage().getCount() + "格")
                .addOnClickListener(R.id.article_love)
                .setText(R.id.article_comment, String.valueOf((comment > 0 ? GlobalUtils.numTransformer(comment) : "")))
                .addOnClickListener(R.id.article_comment)
                .addOnClickListener(R.id.avatar)
                .addOnClickListener(R.id.name)
                .setText(R.id.article_browser, String.valueOf((browser > 0 ? GlobalUtils.numTransformer(browser) : "")));
        //简介
        TextView briefTxt = helper.getView(R.id.content_brief);
        SpannableStringBuilder messageText = MessageSplitTool.simpleSplitData(cartoonBean.getBrief(), mContext, AllSearchAdapter.this, helper.getAdapterPosition(), true, briefTxt);
        helper.setGone(R.id.content_brief, !TextUtils.isEmpty(cartoonBean.getBrief()))
                .setText(R.id.content_brief, EmojiParseUtils.getInstance().replace(mContext, messageText, EmojiDisplay.getFontHeight(briefTxt), (int) briefTxt.getTextSize()))
                .addOnClickListener(R.id.content_brief);
        briefTxt.setOnTouchListener(new LinkMovementMethodOverride());
        //封面
        FrescoImageLoader.loadImage(R.drawable.ic_cartoon_placeholder, R.drawable.ic_cartoon_placeholder, (SimpleDraweeView) helper.getView(R.id.cover_iv), cartoonBean.getImage().getPoster().getUrl());
        //点赞
        TextView love_tv = helper.getView(R.id.article_love);
        love_tv.setText(String.valueOf((love > 0 ? GlobalUtils.numTransformer(love) : "")));
        GlobalUtils.setTextViewDrawable(love_tv, cartoonBean.getInteract().getMarked() == 1 ? R.drawable.ic_like_pink : R.drawable.ic_like_grey, Gravity.START);
        //标签
        LabelsView labelsView = helper.getView(R.id.lables_view);
        initLabelsView(helper, cartoonBean.getTag(), labelsView);
    }

    /**
     * Binds a feed row of type 201 (brief). It is the only feed renderer with an image grid and an
     * embedded repost, and it puts its time in R.id.time instead of words_num.
     */
    private void renderEntityBrief(BaseViewHolder helper, FeedEntity.ListsBean shredBean) {
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), shredBean.getOwner().getAvatar());
        int comment = shredBean.getInteract().getCmt_reply_count();
        int love = shredBean.getInteract().getFavorite_count();
        int browser = shredBean.getInteract().getView_count();

        VipUtils.setVip(shredBean.getOwner().getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
        VipLevelUtils.setNickNameUI(helper.getView(R.id.name), shredBean.getOwner().getName(), shredBean.getOwner().getVip());
        helper
                .setText(R.id.sign, shredBean.getOwner().getSign())
                .addOnClickListener(R.id.article_love)
                .setText(R.id.article_comment, String.valueOf((comment > 0 ? GlobalUtils.numTransformer(comment) : "")))
                .addOnClickListener(R.id.article_comment)
                .addOnClickListener(R.id.avatar)
                .addOnClickListener(R.id.name)
                .setText(R.id.article_browser, String.valueOf((browser > 0 ? GlobalUtils.numTransformer(browser) : "")));
        //点赞
        TextView love_tv = helper.getView(R.id.article_love);
        love_tv.setText(String.valueOf((love > 0 ? GlobalUtils.numTransformer(love) : "")));
        GlobalUtils.setTextViewDrawable(love_tv, shredBean.getInteract().getMarked() == 1 ? R.drawable.ic_like_pink : R.drawable.ic_like_grey, Gravity.START);
        //标签
        LabelsView labelsView = helper.getView(R.id.lables_view);
        initLabelsView(helper, shredBean.getTag(), labelsView);
        //时间
        helper.setText(R.id.time, GlobalUtils.formatTimeFeed(shredBean.getCreate_time() * 1000L));
        TextView briefTxt = helper.getView(R.id.content_brief);
        SpannableStringBuilder messageText = MessageSplitTool.simpleSplitData(shredBean.getBrief(), mContext, AllSearchAdapter.this, helper.getAdapterPosition(), true, briefTxt);
        helper.setGone(R.id.content_brief, !TextUtils.isEmpty(shredBean.getBrief()))
                .setText(R.id.content_brief, EmojiParseUtils.getInstance().replace(mContext, messageText, EmojiDisplay.getFontHeight(briefTxt), (int) briefTxt.getTextSize()))
                .addOnClickListener(R.id.content_brief);
        briefTxt.setOnTouchListener(new LinkMovementMethodOverride());

        // The nine-grid shows thumbnails; a null image bean or a zero count hides it.
        NineGridlayout nineGridlayout = helper.getView(R.id.img_layout);
        FeedEntity.ListsBean.ImageBean imageBean = shredBean.getImage();
        if (imageBean == null || imageBean.getCount() == 0) {
            nineGridlayout.setVisibility(View.GONE);
        } else {
            nineGridlayout.setVisibility(View.VISIBLE);
            final List<FeedEntity.ListsBean.ImageBean.ListsBeanX> lists = imageBean.getLists();
            // The thumbnail URLs are built once per bind; the list order is the grid order.
            ArrayList<String> urls = new ArrayList<>();
            for (FeedEntity.ListsBean.ImageBean.ListsBeanX img : lists) {
                urls.add(img.getThumb_url());
            }

            nineGridlayout.setOnGetView(NineGridlayout.getDefaultOnGetViewIml(mContext, urls));
            // Full-size URLs and width/height points are collected only when a cell is tapped, in
            // the same order as the thumbnails. For example, tapping the second of three images
            // opens the pager at position 1 with three URLs and three points.
            nineGridlayout.setOnItemClickListener((view, position) -> {
                ArrayList<String> surl = new ArrayList<>();
                ArrayList<Point> point = new ArrayList<>();
                for (FeedEntity.ListsBean.ImageBean.ListsBeanX imgs1 : lists) {
                    surl.add(imgs1.getUrl());
                    point.add(new Point(imgs1.getW(), imgs1.getH()));
                }
                // Downloading is allowed only when allow_download equals the string "1";
                // getSetting() must be non-null.
                ImageViewPagerActivity.start(nineGridlayout.getImageViews(), urls, surl, point, position,
                            TextUtils.equals("1", shredBean.getSetting().getAllow_download()),
                            (Activity) mContext);
            });
            nineGridlayout.setDataList(lists);
        }
        // A repost with a profile makes the reposted area visible, then picks a sub-renderer by
        // the reposted post's type. Any type other than 201, 202 or 203 leaves the sub-layouts as
        // the last bind left them.
        if (shredBean.getRepost() != null && shredBean.getRepost().getProfile() != null) {
            helper.setGone(R.id.reposted_layout, true);
            FeedEntity.ListsBean reported = shredBean.getRepost().getProfile();
            switch (reported.getType()) {
                case 201:
                    // For type 201, a non-empty video bitrate wins over audio, which wins over the
                    // plain image/brief form.
                    if (reported.getVideo() != null && !Kits.Empty.check(reported.getVideo().getBitrate())) {
                        renderReportedVideo(helper, reported);
                    } else if (reported.getAudio() != null && !Kits.Empty.check(reported.getAudio().getBitrate())) {
                        renderReportedAudio(helper, reported);
                    } else {
                        renderReportedShred(helper, reported);
                    }
                    break;
                case 202:
                    renderReportedAudio(helper, reported);
                    break;
                case 203:
                    renderReportedVideo(helper, reported);
                    break;
            }
        } else {
            // With no repost, both the reposted area and the removed-content notice are hidden.
            helper
                    .setGone(R.id.reposted_layout, false)
                    .setGone(R.id.reposted_del_layout, false);
        }
    }

    /**
     * Shows the image form of a repost and hides the video and audio forms. The content displayed
     * is the repost of the bean passed in, and it is shown only when checkRepostStatus accepts it.
     */
    private void renderReportedShred(BaseViewHolder helper, FeedEntity.ListsBean reported) {
        helper
                .setGone(R.id.reposted_img_layout, true)
                .setGone(R.id.reposted_video_layout, false)
                .setGone(R.id.music_item_layout, false);
        // When the check fails, checkRepostStatus has already swapped in the removed-content
        // notice, so nothing more is bound.
        if (checkRepostStatus(helper, reported)) {
            FeedEntity.ListsBean shredBean = reported.getRepost().getProfile();
            helper.addOnClickListener(R.id.reposted_layout)
                    .addOnClickListener(R.id.reposted_brief);
            TextView reportedBrief;
            SpannableStringBuilder reportedMessage;
            reportedBrief = helper.getView(R.id.reposted_brief);
            // The brief is prefixed with a bracketed token carrying the owner's name and sweetid,
            // then split and emoji-replaced just like the main brief.
            reportedMessage = MessageSplitTool
                    .simpleSplitData("[" + shredBean.getOwner().getName() + "：|goto_user_profile|remoteid=" + shredBean.getOwner().getSweetid() + "|]" + shredBean.getBrief(),
                            mContext, AllSearchAdapter.this, helper.getAdapterPosition(), true, reportedBrief);

            reportedBrief.setText(
                    EmojiParseUtils.getInstance()
                            .replace(mContext, reportedMessage, EmojiDisplay.getFontHeight(reportedBrief), (int) reportedBrief.getTextSize()));

            reportedBrief.setOnTouchListener(new LinkMovementMethodOverride());

            NineGridlayout nineGridlayout = helper.getView(R.id.reposted_img_layout);
            FeedEntity.ListsBean.ImageBean imageBean = shredBean.getImage();
            if (imageBean == null || imageBean.getCount() == 0) {
                nineGridlayout.setVisibility(View.GONE);
            } else {
                nineGridlayout.setVisibility(View.VISIBLE);
                final List<FeedEntity.ListsBean.ImageBean.ListsBeanX> lists = imageBean.getLists();
                ArrayList<String> urls = new ArrayList<>();
                ArrayList<String> surl = new ArrayList<>();
                // Unlike the main grid, the full URLs and sizes are built eagerly here and
                // captured by the click lambda.
                final ArrayList<Point> point = new ArrayList<>();
                for (FeedEntity.ListsBean.ImageBean.ListsBeanX imgs1 : lists) {
                    urls.add(imgs1.getThumb_url());
                    surl.add(imgs1.getUrl());
                    point.add(new Point(imgs1.getW(), imgs1.getH()));
                }

                nineGridlayout.setOnGetView(NineGridlayout.getDefaultOnGetViewIml(mContext, urls));
                nineGridlayout
                        .setOnItemClickListener((view, position) -> {
                            ImageViewPagerActivity.start(nineGridlayout.getImageViews(), urls, surl, point, position,
                                    TextUtils.equals("1", shredBean.getSetting().getAllow_download()),
                                    (Activity) mContext);
                        });
                nineGridlayout.setDataList(lists);
            }

            //标签
            LabelsView reportLabels = helper.getView(R.id.reposted_lables_view);
            initLabelsView(helper, shredBean.getTag(), reportLabels);
        }
    }

    /**
     * Shows the video form of a repost and hides the image and audio forms. The duration, play
     * count and poster click are set only after the status check passes.
     */
    private void renderReportedVideo(BaseViewHolder helper, FeedEntity.ListsBean reported) {
        helper
                .setGone(R.id.reposted_img_layout, false)
                .setGone(R.id.reposted_video_layout, true)
                .setGone(R.id.music_item_layout, false);
        if (checkRepostStatus(helper, reported)) {
            FeedEntity.ListsBean shredBean = reported.getRepost().getProfile();
            helper
                    .addOnClickListener(R.id.reposted_layout)
                    .addOnClickListener(R.id.reposted_brief)
                    .setText(R.id.video_time_tv, shredBean.getVideo().getInteract().getLength_time())
                    .setText(R.id.video_play_count, shredBean.getInteract().getPlay_count() + "")
                    .addOnClickListener(R.id.video_poster_iv);
            TextView reportedBrief;
            SpannableStringBuilder reportedMessage;
            reportedBrief = helper.getView(R.id.reposted_brief);
            reportedMessage = MessageSplitTool
                    .simpleSplitData("[" + shredBean.getOwner().getName() + "：|goto_user_profile|remoteid=" + shredBean.getOwner().getSweetid() + "|]" + shredBean.getBrief(),
                            mContext, AllSearchAdapter.this, helper.getAdapterPosition(), true, reportedBrief);

            reportedBrief.setText(
                    EmojiParseUtils.getInstance()
                            .replace(mContext, reportedMessage, EmojiDisplay.getFontHeight(reportedBrief), (int) reportedBrief.getTextSize()));

            reportedBrief.setOnTouchListener(new LinkMovementMethodOverride());
            // As in renderVideo, the overlays are switched on only when a non-empty poster URL
            // loads successfully.
            if (!TextUtils.isEmpty(shredBean.getVideo().getPoster().getUrl())) {
                FrescoImageLoader.loadImageAndMonitor(R.drawable.ic_cartoon_placeholder,
                        R.drawable.ic_cartoon_placeholder,
                        helper.getView(R.id.video_poster_iv),
                        shredBean.getVideo().getPoster().getUrl(), new ImageLoaderListener() {
                            @Override
                            public void loadSuccess() {
                                helper
                                        .setVisible(R.id.video_time_tv, true)
                                        .setVisible(R.id.video_play_iv, true)
                                        .setVisible(R.id.video_play_count, true);
                            }

                            @Override
                            public void loadFailure() {

                            }
                        });
            }
            //标签
            LabelsView reportLabels = helper.getView(R.id.reposted_lables_view);
            initLabelsView(helper, shredBean.getTag(), reportLabels);
        }
    }

    /**
     * Shows the audio form of a repost and hides the image and video forms. The audio widget
     * reuses the same music_item_layout id as renderAudio, inside the reposted area.
     */
    private void renderReportedAudio(BaseViewHolder helper, FeedEntity.ListsBean reported) {
        helper
                .setGone(R.id.reposted_img_layout, false)
                .setGone(R.id.reposted_video_layout, false)
                .setGone(R.id.music_item_layout, true);
        if (checkRepostStatus(helper, reported)) {
            FeedEntity.ListsBean shredBean = reported.getRepost().getProfile();
            helper
                    .addOnClickListener(R.id.reposted_layout)
                    .addOnClickListener(R.id.reposted_brief);
            TextView reportedBrief;
            SpannableStringBuilder reportedMessage;
            reportedBrief = helper.getView(R.id.reposted_brief);
            reportedMessage = MessageSplitTool
                    .simpleSplitData("[" + shredBean.getOwner().getName() + "：|goto_user_profile|remoteid=" + shredBean.getOwner().getSweetid() + "|]" + shredBean.getBrief(),
                            mContext, AllSearchAdapter.this, helper.getAdapterPosition(), true, reportedBrief);

            reportedBrief.setText(
                    EmojiParseUtils.getInstance()
                            .replace(mContext, reportedMessage, EmojiDisplay.getFontHeight(reportedBrief), (int) reportedBrief.getTextSize()));

            reportedBrief.setOnTouchListener(new LinkMovementMethodOverride());
            //渲染音频小ICON
            AudioItemLayout audio = helper.getView(R.id.music_item_layout);
            audio.bindData(shredBean.getAudio(), shredBean.getTitle(), shredBean.getInteract().getPlay_count());
            helper.addOnClickListener(R.id.music_item_layout);
            //标签
            LabelsView reportLabels = helper.getView(R.id.reposted_lables_view);
            initLabelsView(helper, shredBean.getTag(), reportLabels);
        }
    }

    /**
     * Decides whether a repost's content can be shown and sets the visibility of the reposted area
     * against the removed notice. It returns true only when the bean's own repost profile exists
     * and its status is 0.
     */
    private boolean checkRepostStatus(BaseViewHolder helper, FeedEntity.ListsBean shredBean) {
        boolean isShred = shredBean.getRepost() != null
                && shredBean.getRepost().getProfile() != null
                && shredBean.getRepost().getProfile().getStatus() == 0;
        // On success the content area is visible and the removed notice is hidden; otherwise the
        // reverse, and the notice becomes a child click target.
        if (isShred) {
            helper
                    .setGone(R.id.reposted_layout, true)
                    .setGone(R.id.reposted_del_layout, false);
        } else {
            helper
                    .setGone(R.id.reposted_layout, false)
                    .setGone(R.id.reposted_del_layout, true)
                    .addOnClickListener(R.id.reposted_del_layout);
            // A missing profile or a status of -5 shows "该内容已被删除"; any other non-zero status, such
            // as 2, shows "该内容未通过审核".
            if (shredBean.getRepost() != null && shredBean.getRepost().getProfile() != null && shredBean.getRepost().getProfile().getStatus() != -5) {
                helper.setText(R.id.reposted_del_note, "该内容未通过审核");
            } else {
                helper.setText(R.id.reposted_del_note, "该内容已被删除");
            }

        }
        return isShred;
    }


    /**
     * Public so both the main and the reposted label views share the same binding. A tag bean
     * registers the view as a child click target and fills labels from the bean's list by name;
     * null hides the view.
     */
    public void initLabelsView(BaseViewHolder helper, FeedEntity.ListsBean.TagBean tagBean, LabelsView labelsView) {
        // Set before the null check, so the one-line setting applies even when the view ends up
        // hidden.
        labelsView.setAllowOneLine(true);
        if (tagBean != null) {
            helper.addOnClickListener(labelsView.getId());
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(tagBean.getLists(), (view, position, labelBean) -> labelBean.getName(), true);
            // The listener is replaced on each bind, and the field is read at tap time, so setting
            // mOnLabelsListener later still takes effect.
            labelsView.setOnLabelClickListener((view, data, position) -> {
                if (mOnLabelsListener != null) {
                    mOnLabelsListener.onItemClick(data);
                }
            });
        } else {
            labelsView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a feed row of type 101 (essay) with title, word count and content snapshot.
     */
    private void renderEssay(BaseViewHolder helper, FeedEntity.ListsBean essayBean) {
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), essayBean.getOwner().getAvatar());
        int comment = essayBean.getInteract().getCmt_reply_count();
        int love = essayBean.getInteract().getFavorite_count();
        int browser = essayBean.getInteract().getView_count();

        VipUtils.setVip(essayBean.getOwner().getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
        VipLevelUtils.setNickNameUI(helper.getView(R.id.name), essayBean.getOwner().getName(), essayBean.getOwner().getVip());
        helper
                .setText(R.id.sign, essayBean.getOwner().getSign())
                .setText(R.id.title, essayBean.getTitle())
                .setText(R.id.words_num, GlobalUtils.formatTimeFeed(essayBean.getCreate_time() * 1000L) + " · " + essayBean.getWords_count() + "字")
                .addOnClickListener(R.id.article_love)
                .setText(R.id.article_comment, String.valueOf((comment > 0 ? GlobalUtils.numTransformer(comment) : "")))
                .addOnClickListener(R.id.article_comment)
                .addOnClickListener(R.id.avatar)
                .addOnClickListener(R.id.name)
                .setText(R.id.article_browser, String.valueOf((browser > 0 ? GlobalUtils.numTransformer(browser) : "")))
                .setText(R.id.summary, essayBean.getContent_snap());
        //简介
        TextView briefTxt = helper.getView(R.id.content_brief);
        SpannableStringBuilder messageText = MessageSplitTool.simpleSplitData(essayBean.getBrief(), mContext, AllSearchAdapter.this, helper.getAdapterPosition(), true, briefTxt);
        helper.setGone(R.id.content_brief, !TextUtils.isEmpty(essayBean.getBrief()))
                .setText(R.id.content_brief, EmojiParseUtils.getInstance().replace(mContext, messageText, EmojiDisplay.getFontHeight(briefTxt), (int) briefTxt.getTextSize()))
                .addOnClickListener(R.id.content_brief);

        briefTxt.setOnTouchListener(new LinkMovementMethodOverride());
        //点赞
        TextView love_tv = helper.getView(R.id.article_love);
        love_tv.setText(String.valueOf((love > 0 ? GlobalUtils.numTransformer(love) : "")));
        GlobalUtils.setTextViewDrawable(love_tv, essayBean.getInteract().getMarked() == 1 ? R.drawable.ic_like_pink : R.drawable.ic_like_grey, Gravity.START);
        //标签
        LabelsView labelsView = helper.getView(R.id.lables_view);
        initLabelsView(helper, essayBean.getTag(), labelsView);
    }

    /**
     * The look-more row needs no data binding; its layout is static.
     */
    private void renderMore(BaseViewHolder helper) {

    }

    /**
     * Sets the sort bar's listener, replaced on each bind. Setting it does not fire, so only a
     * later user change reports a sort.
     */
    private void renderSort(BaseViewHolder helper) {
        RadioGroup group = helper.getView(R.id.sort_group);
        group.setOnCheckedChangeListener((group1, checkedId) -> {
            // The recommend button, and any id not listed, sends an empty key; hot sends
            // "favorite" and new sends "time".
            String type = "";
            switch (checkedId) {
                case R.id.sort_recommend:
                    // The checked button turns bold and the other two turn normal, so exactly one
                    // looks selected after each change.
                    helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.sort_recommend);
                    helper.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), R.id.sort_hot, R.id.sort_new);
                    break;
                case R.id.sort_hot:
                    helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.sort_hot);
                    helper.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), R.id.sort_recommend, R.id.sort_new);
                    type = "favorite";
                    break;
                case R.id.sort_new:
                    helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.sort_new);
                    helper.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), R.id.sort_hot, R.id.sort_recommend);
                    type = "time";
                    break;
            }
            // Called on every checked change, including a re-check of a different button back to
            // recommend.
            if (mOnSortClicked != null) {
                mOnSortClicked.onSort(type);
            }
        });
    }

    private void renderHeader(BaseViewHolder helper, AllSearchEntity item) {
        helper.setText(R.id.header_tv, item.getHeaderTip());
    }

    /**
     * Binds one user row: avatar, name styled by VIP level, signature and approval badge.
     */
    private void renderUser(BaseViewHolder helper, GlobalAllEntity.UserBean.ListsBean user) {
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar_iv),  user.getAvatar());
        VipLevelUtils.setNickNameUI(helper.getView(R.id.user_name_tv), user.getName(), user.getVip());
        helper.setText(R.id.sign_tv, user.getSign());
        VipUtils.setVip(user.getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
        // The divider is visible unless this is the last user. With three users, userNum is 3, so
        // index 2 hides the line while indexes 0 and 1 show it.
        helper.setGone(R.id.line, user.getIndex() != userNum - 1);
    }


    /**
     * Rebuilds the whole list. With isSort set, the user section is copied from the current data
     * and globalAllEntity is not read; otherwise the user section is built from globalAllEntity.
     * Feed rows always come from globalFeedEntity.
     */
    public void notifyUpdateData(GlobalAllEntity globalAllEntity, FeedEntity globalFeedEntity, boolean isSort) {
        List<AllSearchEntity> datalist = new ArrayList<>();
        if (isSort) {
            List<AllSearchEntity> orgList = getData();
            if (orgList.size() > 0) {
                for (AllSearchEntity searchEntity : orgList) {
                    // Keeps user rows and only those header and look-more rows whose tip is "用户",
                    // so the old sort bar and feed rows are dropped before the new ones are added.
                    if (searchEntity.getItemType() == 1 ||
                            (searchEntity.getItemType() == 0 && TextUtils.equals(searchEntity.getHeaderTip(), "用户")) ||
                            (searchEntity.getItemType() == 2 && TextUtils.equals(searchEntity.getHeaderTip(), "用户"))) {
                        datalist.add(searchEntity);
                    }
                }
            }
        } else {
            GlobalAllEntity.UserBean userBean = globalAllEntity.getData().getUser();
            // Must be set before the rows are bound, because renderUser compares each index
            // against userNum - 1.
            userNum = userBean.getLists().size();
            if (userBean.getLists().size() > 0) {
                // The header is added only when at least one user is listed.
                datalist.add(new AllSearchEntity(0, "用户"));
                for (int i = 0; i < userBean.getLists().size(); i++) {
                    // The index is written into each user bean so renderUser can spot the last
                    // one; this changes the beans in the given result.
                    userBean.getLists().get(i).setIndex(i);
                    datalist.add(new AllSearchEntity(userBean.getLists().get(i), 1));
                }
            }

            // The look-more row depends on the total, not on the listed count. For example, a
            // total of 10 with 3 listed adds it, while a total of 3 does not, and it is checked
            // even when the list is empty.
            if (userBean.getTotal() > 3) {
                datalist.add(new AllSearchEntity(2, "用户"));
            }
        }

        // The sort bar appears only when there is at least one feed entry, whatever the types of
        // those entries.
        if (globalFeedEntity.getData().getLists().size() != 0) {
            datalist.add(new AllSearchEntity(8, "排序"));
        }


        // Maps each feed type to a view type: 101→3, 301→4, 201→5, 203→6, 202→7; entries of any
        // other type are dropped.
        for (int i = 0; i < globalFeedEntity.getData().getLists().size(); i++) {
            int type = globalFeedEntity.getData().getLists().get(i).getType();
            switch (type) {
                case 101:
                    //长文
                    datalist.add(new AllSearchEntity(globalFeedEntity.getData().getLists().get(i), 3));
                    break;
                case 301:
                    //连载
                    datalist.add(new AllSearchEntity(globalFeedEntity.getData().getLists().get(i), 4));
                    break;
                case 201:
                    //碎碎念
                    datalist.add(new AllSearchEntity(globalFeedEntity.getData().getLists().get(i), 5));
                    break;
                case 203:
                    //视频
                    datalist.add(new AllSearchEntity(globalFeedEntity.getData().getLists().get(i), 6));
                    break;
                case 202:
                    datalist.add(new AllSearchEntity(globalFeedEntity.getData().getLists().get(i), 7));
                    break;
            }

        }

        // replaceData swaps in the new list as a whole rather than appending to it.
        replaceData(datalist);
    }

    /**
     * Appends one more page of feed rows using the same type mapping as notifyUpdateData, dropping
     * unknown types. No header or sort bar is added.
     */
    public void notifyMoreData(FeedEntity globalFeedEntity) {
        List<FeedEntity.ListsBean> orgList = globalFeedEntity.getData().getLists();
        List<AllSearchEntity> datalist = new ArrayList<>();
        for (int i = 0; i < orgList.size(); i++) {
            int type = globalFeedEntity.getData().getLists().get(i).getType();
            switch (type) {
                case 101:
                    //长文
                    datalist.add(new AllSearchEntity(globalFeedEntity.getData().getLists().get(i), 3));
                    break;
                case 301:
                    //连载
                    datalist.add(new AllSearchEntity(globalFeedEntity.getData().getLists().get(i), 4));
                    break;
                case 201:
                    //碎碎念
                    datalist.add(new AllSearchEntity(globalFeedEntity.getData().getLists().get(i), 5));
                    break;
                case 203:
                    //视频
                    datalist.add(new AllSearchEntity(globalFeedEntity.getData().getLists().get(i), 6));
                    break;
                case 202:
                    //音频
                    datalist.add(new AllSearchEntity(globalFeedEntity.getData().getLists().get(i), 7));
                    break;
            }
        }
        // addData appends after the existing rows, so the user section and sort bar stay in place.
        addData(datalist);
    }

    /**
     * Implemented by the host to reload results; the key is "", "favorite" or "time" as set in
     * renderSort.
     */
    public interface OnSortClicked {
        void onSort(String type);
    }
}
