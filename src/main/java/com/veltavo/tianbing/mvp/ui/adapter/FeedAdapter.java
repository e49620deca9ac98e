/*
 * Binds a mixed feed list to a multi-type list view: the constructor maps numeric item types to
 * layouts, and convert sends each row to a render method by its view type, covering articles,
 * image posts, comics, video, audio, groups, reposts of four of these, recommended users,
 * recommend header rows and ad rows. Most render methods share four helpers: checkIllegal for the
 * review banner and pinned marker, renderView for the brief, name, badge and counters,
 * initLabelsView for tags, and setLotteryBtn for the lottery button. Repost rows first draw the
 * reposting post through renderShredPublicView, then use checkRepostStatus to show either the
 * original or a deleted or rejected placeholder. Most taps are registered with addOnClickListener
 * so the host handles them, while tag taps go to mOnLabelsListener. The flags showTime,
 * isMyUserFeed and isCombined only affect rows bound after they are set.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.TogetherAdTask;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.fresco.ImageLoaderListener;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.media.widget.AudioItemLayout;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FollowFamousEntity;
import com.veltavo.tianbing.mvp.ui.activity.account.VipActivity;
import com.veltavo.tianbing.mvp.ui.activity.image.ImageViewPagerActivity;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.veltavo.tianbing.widget.GroupItemLayout;
import com.veltavo.tianbing.widget.LinkMovementMethodOverride;
import com.veltavo.tianbing.widget.NineGrid.NineGridlayout;
import com.veltavo.tianbing.widget.ad.DislikeDialog;
import com.veltavo.tianbing.widget.ad.NativeExpressTemplateSimple;
import com.veltavo.tianbing.widget.ad.SimpleRewardListener;
import com.veltavo.tianbing.widget.recyclerview.CustomBaseMultiItemQuickAdapter;
import com.veltavo.tianbing.widget.taglayout.LabelsView;
import com.veltavo.tianbing.widget.taglayout.OnLabelsListener;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ifmvo.togetherad.core.helper.AdHelperRewardPro;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every row type uses the same bean class: ad rows read its getAd, type 9 rows read
 * getRecommendUser, and all other types read the feed fields.
 */
public class FeedAdapter extends CustomBaseMultiItemQuickAdapter<FeedEntity.ListsBean, BaseViewHolder> {

    /**
     * Separator placed between the formatted creation time and the count on the words_num line,
     * used only when showTime is true.
     */
    private static final String POINT_SIGN = " · ";

    /**
     * When true, article and comics rows prefix their count with the creation time; video, audio
     * and group rows show the time whatever this flag is.
     */
    private boolean showTime;
    /**
     * Stored only so the host can read it back through getPlaylistParam; no render method here
     * reads it.
     */
    private PlaylistParam playlistParam;
    /**
     * Enables the pinned marker in renderFeedTop; while false the marker is hidden for every row.
     */
    private boolean isMyUserFeed = false;
    /**
     * Gets the tapped tag bean from any row's LabelsView; while null, label taps do nothing.
     */
    private OnLabelsListener mOnLabelsListener;
    /**
     * Puts essay, comics, video and audio rows into selection mode with an add toggle, see
     * renderCombined.
     */
    private boolean isCombined = false;
    /**
     * Created on the first showLoading call and reused afterwards; hideLoading does nothing before
     * that.
     */
    private HUDTool mAnimHUD;

    private boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setOnLabelsListener(OnLabelsListener labelsListener) {
        this.mOnLabelsListener = labelsListener;
    }

    public PlaylistParam getPlaylistParam() {
        return playlistParam;
    }

    public void setPlaylistParam(PlaylistParam playlistParam) {
        this.playlistParam = playlistParam;
    }

    public void setMyUserFeed(boolean myUserFeed) {
        isMyUserFeed = myUserFeed;
    }

    /**
     * Registers a layout for each item type number; these are the numbers convert switches on, and
     * replaceFollowData builds rows with types 9 to 12.
     */
    public FeedAdapter(ArrayList<FeedEntity.ListsBean> dataList) {
        super(dataList);

        addItemType(1, R.layout.widget_feed_item_essay);
        addItemType(2, R.layout.widget_feed_item_shred);
        addItemType(3, R.layout.widget_feed_item_comics);
        addItemType(4, R.layout.widget_feed_item_video);
        addItemType(5, R.layout.widget_feed_item_audio);
        addItemType(6, R.layout.widget_feed_item_reposted_shred);
        addItemType(7, R.layout.widget_feed_item_reposted_video);
        addItemType(8, R.layout.widget_feed_item_reposted_audio);
        addItemType(9, R.layout.item_follow_famous_layout);

        // Types 10 to 12 are the header and footer rows that replaceFollowData inserts;
        // renderRecommendHead binds nothing, so their layouts show as inflated.
        addItemType(10, R.layout.header_focused_no_data_recommend_layout);
        addItemType(11, R.layout.header_focused_recommend_no_data_layout);
        addItemType(12, R.layout.header_focused_no_more_data_recommend_layout);

        addItemType(13, R.layout.widget_feed_item_group);
        addItemType(14, R.layout.widget_feed_item_reposted_group);
        // Types 15 to 20 all share the ad layout, and convert sends each of them to renderAd.
        addItemType(999, R.layout.widget_feed_item_ad);
        addItemType(15, R.layout.widget_feed_item_ad);
        addItemType(16, R.layout.widget_feed_item_ad);
        addItemType(17, R.layout.widget_feed_item_ad);
        addItemType(18, R.layout.widget_feed_item_ad);
        addItemType(19, R.layout.widget_feed_item_ad);
        addItemType(20, R.layout.widget_feed_item_ad);
    }

    public void setCombined(boolean combined) {
        isCombined = combined;
    }

    /**
     * Picks the render method from the holder's view type; a type with no case here gets its
     * inflated layout with no data bound.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final FeedEntity.ListsBean item) {

        switch (helper.getItemViewType()) {
            case 1:
                renderEssay(helper, item);
                break;
            case 2:
                renderShred(helper, item);
                break;
            case 3:
                renderComics(helper, item);
                break;
            case 4:
                renderVideo(helper, item);
                break;
            case 5:
                renderAudio(helper, item);
                break;
            case 6:
                renderReportedShred(helper, item);
                break;
            case 7:
                renderReportedVideo(helper, item);
                break;
            case 8:
                renderReportedAudio(helper, item);
                break;
            case 9:
                // Type 9 rows carry a recommended-user bean instead of feed fields;
                // renderRecommendUser returns at once when that bean is null.
                renderRecommendUser(helper, item.getRecommendUser());
                break;
            case 10:
            case 11:
            case 12:
                renderRecommendHead();
                break;
            case 13:
                renderGroup(helper, item);
                break;
            case 14:
                renderReportedGroup(helper, item);
                break;
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                renderAd(helper, item);
                break;

        }
    }

    /**
     * Renders the row's native express ad into its container with the simple template, then
     * attaches the dislike dialog to the same ad object.
     */
    private void renderAd(BaseViewHolder helper, FeedEntity.ListsBean item) {

        ViewGroup adContainer = helper.getView(R.id.adContainer);
        // A recycled holder may still hold the previous ad's view, so the container is emptied
        // before the new ad is added.
        adContainer.removeAllViews();
        NativeExpressTemplateSimple nativeExpressTemplateSimple = new NativeExpressTemplateSimple();
        TogetherAdTask.getInstance().showNativeExpress(item.getAd(), adContainer, nativeExpressTemplateSimple);

        bindDislike(item.getAd(), helper.getAdapterPosition());
    }

    /**
     * Builds a DislikeDialog from the ad's dislike info and sets it on the ad. Option 0 removes
     * this ad's row, option 1 opens VipActivity, and option 2 plays a rewarded video that grants
     * an ad-free period.
     */
    private void bindDislike(final TTNativeExpressAd ad, int position) {

        DislikeDialog dislikeDialog = new DislikeDialog(mContext, ad.getDislikeInfo());
        dislikeDialog.setOnDislikeItemClick(index -> {
            switch (index) {
                case 0: // 立即关闭
                    // The row is found at tap time by reference equality with this ad instance, so
                    // its current index is used even if rows above it were added or removed after
                    // binding. Only the first match is removed.
                    for (int i = 0; i < getData().size(); i++) {
                        FeedEntity.ListsBean listsBean = getData().get(i);
                        if (listsBean.getAd() == ad) {
                            this.remove(i);
                            break;
                        }
                    }
                    break;
                case 1: // 购买会员
                    VipActivity.start(mContext);
                    break;
                case 2: // 激励视频免广告
                    // The HUD is shown before the request, and one of the two callbacks below
                    // closes it.
                    showLoading(mContext);
                    // The cast requires the adapter to have been built with an Activity context.
                    // The loading HUD is hidden when the reward ad loads or every provider fails.
                    AdHelperRewardPro.INSTANCE.show((Activity) mContext, "ad_stimulate", new SimpleRewardListener() {
                        @Override
                        public void onAdRewardVerify(String s) {
                            // Records the current time as the start of the ad-free period, then
                            // removes only the first row that carries any ad. For example, with
                            // ads at indexes 3 and 8, only index 3 is removed and index 8 stays.
                            TogetherAdTask.getInstance().free30Minutes(System.currentTimeMillis());
                            for (int i = 0; i < getData().size(); i++) {
                                FeedEntity.ListsBean listsBean = getData().get(i);
                                if (listsBean.getAd() != null) {
                                    FeedAdapter.this.remove(i);
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onAdLoaded(String s) {
                            hideLoading();
                        }

                        @Override
                        public void onAdFailedAll(String s) {
                            hideLoading();
                        }
                    });
                    break;
            }
        });
        ad.setDislikeDialog(dislikeDialog);
    }

    /**
     * Uses the context passed in each time, so the HUD can be shown from whichever screen calls
     * this.
     */
    public void showLoading(Context context) {
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(context, 0, true);
    }

    public void hideLoading() {
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    /**
     * In combined mode the first row gets 8dp side padding, 12dp top padding and zero bottom
     * padding, and the add button is shown, made clickable and styled from item.isAdd. Outside
     * combined mode the button is hidden. For setGone the boolean means visible, so true shows the
     * view.
     */
    private void renderCombined(BaseViewHolder helper, FeedEntity.ListsBean item) {
        if (isCombined) {
            ConstraintLayout constraintLayout = helper.getView(R.id.cl_bg);
            if (helper.getAdapterPosition() == 0) {
                constraintLayout.setPadding(ArmsUtils.dip2px(mContext, 8), ArmsUtils.dip2px(mContext, 12), ArmsUtils.dip2px(mContext, 8), 0);
            }
            helper.setGone(R.id.tv_add, true);
            helper.addOnClickListener(R.id.tv_add);
            TextView tvAdd = helper.getView(R.id.tv_add);
            if (item.isAdd()) {
                tvAdd.setText("已添加");
                tvAdd.setBackgroundResource(R.drawable.bg_lottery_checked);
                tvAdd.setTextColor(mContext.getResources().getColor(R.color.ffaaaaaa));
            } else {
                tvAdd.setText("添加");
                tvAdd.setBackgroundResource(R.drawable.bg_lottery_nor);
                tvAdd.setTextColor(mContext.getResources().getColor(R.color.fffa95b1));
            }
            // Returning here keeps the hide call below from undoing the visible state set above.
            return;
        }
        helper.setGone(R.id.tv_add, false);
    }

    /**
     * Runs the review banner, the combined toggle and the owner-guarded avatar first. When
     * interact is null it returns before any text, counters or tags are set, so those views keep
     * whatever a recycled holder last showed.
     */
    private void renderEssay(BaseViewHolder helper, FeedEntity.ListsBean item) {

        // 审核格式
        checkIllegal(helper, item);
        renderCombined(helper, item);

        if (item.getOwner() != null) {
            FrescoImageLoader.avatarImage(helper.getView(R.id.avatar), item.getOwner().getAvatar());
        }

        if (item.getInteract() == null) return;

        int commentCount = item.getInteract().getCmt_reply_count();
        int loveCount = item.getInteract().getFavorite_count();
        int view_count = item.getInteract().getView_count();

        // words_num is built from the optional time prefix, the word count and the unit from
        // provideUnit(101). For example, 1200 words gives "1200字", or "<time> · 1200字" when
        // showTime is true. create_time is in seconds and is multiplied by 1000L as a long,
        // because a value such as 3,000,000 times 1000 would overflow int.
        renderView(helper, item, commentCount, view_count).setText(R.id.summary, item.getContent_snap()).setText(R.id.title, item.getTitle()).setText(R.id.words_num, new StringBuilder().append(isShowTime() ? GlobalUtils.formatTimeFeed(item.getCreate_time() * 1000L) + POINT_SIGN : "").append(item.getWords_count()).append(provideUnit(101)).toString());
        TextView article_love = helper.getView(R.id.article_love);
        // A count of zero leaves the text empty instead of showing "0"; a positive count is passed
        // through numTransformer.
        article_love.setText(loveCount > 0 ? GlobalUtils.numTransformer(loveCount) : "");
        // The pink icon is used only when marked is exactly 1; any other value shows the grey
        // icon.
        GlobalUtils.setTextViewDrawable(article_love, item.getInteract().getMarked() == 1 ? R.drawable.ic_like_pink : R.drawable.ic_like_grey, Gravity.START);

        initLabelsView(helper, item.getTag(), helper.getView(R.id.lables_view));
    }

    /**
     * The pinned marker shows only when isMyUserFeed is true and interact reports topStick 1. When
     * it is hidden its text is also cleared.
     */
    private void renderFeedTop(BaseViewHolder helper, FeedEntity.ListsBean item) {
        if (isMyUserFeed) {
            if (item.getInteract() != null && item.getInteract().getTopStick() == 1) {
                helper.setGone(R.id.ll_top, true);
                helper.setText(R.id.tv_top, "置顶");
            } else {
                helper.setText(R.id.tv_top, "");
                helper.setGone(R.id.ll_top, false);
            }
        } else {
            helper.setGone(R.id.ll_top, false);
        }
    }

    /**
     * Draws the shared post header, then a nine-cell image grid from item.image. The grid is
     * hidden when the image bean is null or its count is 0. After that it binds tags from
     * item.getTag and the lottery button.
     */
    private void renderShred(final BaseViewHolder helper, final FeedEntity.ListsBean item) {
        renderShredPublicView(helper, item);

        NineGridlayout shredGridLayout = helper.getView(R.id.img_layout);

        FeedEntity.ListsBean.ImageBean image = item.getImage();
        if (image == null || image.getCount() == 0) {
            shredGridLayout.setVisibility(View.GONE);
        } else {
            shredGridLayout.setVisibility(View.VISIBLE);
            List<FeedEntity.ListsBean.ImageBean.ListsBeanX> lists = image.getLists();

            // The three lists are filled in the same loop order, so a grid position picks the
            // matching thumbnail, original URL and size.
            ArrayList<String> thumbUrls = new ArrayList<String>();
            ArrayList<String> originalUrls = new ArrayList<String>();
            ArrayList<Point> sizeList = new ArrayList<>();
            for (FeedEntity.ListsBean.ImageBean.ListsBeanX imageBean : lists) {
                thumbUrls.add(imageBean.getThumb_url());
                originalUrls.add(imageBean.getUrl());
                sizeList.add(new Point(imageBean.getW(), imageBean.getH()));
            }

            // The grid cells show thumbnails; the original URLs and sizes are used only by the
            // full-screen viewer.
            shredGridLayout.setOnGetView(NineGridlayout.getDefaultOnGetViewIml(mContext, thumbUrls));
            // A tap opens the viewer at the tapped index, with download allowed only when
            // allow_download is exactly "1". The cast requires mContext to be an Activity.
            shredGridLayout.setOnItemClickListener((view, position) ->
                    ImageViewPagerActivity.start(shredGridLayout.getImageViews(),
                            thumbUrls,
                            originalUrls,
                            sizeList,
                            position,
                            TextUtils.equals("1", item.getSetting().getAllow_download()),
                            (Activity) mContext));
            shredGridLayout.setDataList(lists);
        }

        initLabelsView(helper, item.getTag(), helper.getView(R.id.lables_view));

        setLotteryBtn(helper, item);
    }

    /**
     * Unlike renderEssay, this path checks neither owner nor interact for null, and it also reads
     * image and its poster directly.
     */
    private void renderComics(final BaseViewHolder helper, final FeedEntity.ListsBean item) {

        // 审核格式
        checkIllegal(helper, item);
        renderCombined(helper, item);

        FrescoImageLoader.avatarImage(helper.getView(R.id.avatar), item.getOwner().getAvatar());

        int commentCount = item.getInteract().getCmt_reply_count();
        int loveCount = item.getInteract().getFavorite_count();
        int view_count = item.getInteract().getView_count();

        // The count is the number of images with the comics unit; for example, 24 images gives
        // "24格", with the time prefix added when showTime is true.
        renderView(helper, item, commentCount, view_count).setText(R.id.title, item.getTitle()).setText(R.id.words_num, new StringBuilder().append(isShowTime() ? GlobalUtils.formatTimeFeed(item.getCreate_time() * 1000L) + POINT_SIGN : "").append(item.getImage().getCount()).append(provideUnit(301)).toString());

        // The same placeholder drawable is passed for both drawable arguments of the cover load.
        FrescoImageLoader.loadImage(R.drawable.ic_cartoon_placeholder, R.drawable.ic_cartoon_placeholder, helper.getView(R.id.cover_iv), item.getImage().getPoster().getUrl());

        TextView article_love = helper.getView(R.id.article_love);
        article_love.setText(String.valueOf(loveCount > 0 ? GlobalUtils.numTransformer(loveCount) : ""));
        GlobalUtils.setTextViewDrawable(article_love, item.getInteract().getMarked() == 1 ? R.drawable.ic_like_pink : R.drawable.ic_like_grey, Gravity.START);

        initLabelsView(helper, item.getTag(), helper.getView(R.id.lables_view));
    }

    /**
     * Binds a video row. The poster is requested only when its URL is not empty. The time line
     * always shows the creation time and ignores showTime, and taps on the poster go to the host.
     */
    private void renderVideo(BaseViewHolder helper, final FeedEntity.ListsBean item) {
        // 审核格式
        checkIllegal(helper, item);
        renderCombined(helper, item);

        if (!TextUtils.isEmpty(item.getVideo().getPoster().getUrl())) {
            FrescoImageLoader.loadImageAndMonitor(R.drawable.ic_cartoon_placeholder, R.drawable.ic_cartoon_placeholder, helper.getView(R.id.video_poster_iv), item.getVideo().getPoster().getUrl(), new ImageLoaderListener() {
                @Override
                public void loadSuccess() {
                    // The duration, play icon and play count are made visible only after the
                    // poster loads; if it fails or no URL is given, nothing here changes their
                    // visibility.
                    helper.setVisible(R.id.video_time_tv, true).setVisible(R.id.video_play_iv, true).setVisible(R.id.video_play_count, true);
                }

                @Override
                public void loadFailure() {

                }
            });
        }

        FrescoImageLoader.avatarImage(helper.getView(R.id.avatar), item.getOwner().getAvatar());

        int commentCount = item.getInteract().getCmt_reply_count();
        int loveCount = item.getInteract().getFavorite_count();
        int view_count = item.getInteract().getView_count();
        // The play count is joined with an empty string, so it shows the raw number without
        // numTransformer's formatting.
        renderView(helper, item, commentCount, view_count).setText(R.id.video_time_tv, item.getVideo().getInteract().getLength_time()).setText(R.id.video_play_count, item.getInteract().getPlay_count() + "").setText(R.id.words_num, GlobalUtils.formatTimeFeed(item.getCreate_time() * 1000L)).addOnClickListener(R.id.video_poster_iv);

        TextView article_love = helper.getView(R.id.article_love);
        article_love.setText(String.valueOf(loveCount > 0 ? GlobalUtils.numTransformer(loveCount) : ""));
        GlobalUtils.setTextViewDrawable(article_love, item.getInteract().getMarked() == 1 ? R.drawable.ic_like_pink : R.drawable.ic_like_grey, Gravity.START);

        initLabelsView(helper, item.getTag(), helper.getView(R.id.lables_view));

        setLotteryBtn(helper, item);
    }

    /**
     * Binds an audio row: the AudioItemLayout gets the audio bean, the title and the play count,
     * and taps on it go to the host.
     */
    private void renderAudio(BaseViewHolder helper, final FeedEntity.ListsBean item) {
        // 审核格式
        checkIllegal(helper, item);
        renderCombined(helper, item);

        helper.setVisible(R.id.music_item_layout, true);

        FrescoImageLoader.avatarImage(helper.getView(R.id.avatar), item.getOwner().getAvatar());

        int commentCount = item.getInteract().getCmt_reply_count();
        int loveCount = item.getInteract().getFavorite_count();
        int view_count = item.getInteract().getView_count();

        AudioItemLayout audioItemLayout = helper.getView(R.id.music_item_layout);
        audioItemLayout.bindData(item.getAudio(), item.getTitle(),
                item.getInteract() == null ? 0 : item.getInteract().getPlay_count());

        renderView(helper, item, commentCount, view_count).setText(R.id.words_num, GlobalUtils.formatTimeFeed(item.getCreate_time() * 1000L)).addOnClickListener(R.id.music_item_layout);

        TextView article_love = helper.getView(R.id.article_love);
        article_love.setText(String.valueOf(loveCount > 0 ? GlobalUtils.numTransformer(loveCount) : ""));
        GlobalUtils.setTextViewDrawable(article_love, item.getInteract().getMarked() == 1 ? R.drawable.ic_like_pink : R.drawable.ic_like_grey, Gravity.START);

        initLabelsView(helper, item.getTag(), helper.getView(R.id.lables_view));

        setLotteryBtn(helper, item);
    }

    /**
     * Group rows skip renderCombined, so the add toggle is left as the layout or a previous
     * binding set it.
     */
    private void renderGroup(BaseViewHolder helper, final FeedEntity.ListsBean item) {
        // 审核格式
        checkIllegal(helper, item);
        helper.setVisible(R.id.music_item_layout, true);

        FrescoImageLoader.avatarImage(helper.getView(R.id.avatar), item.getOwner().getAvatar());

        int commentCount = item.getInteract().getCmt_reply_count();
        int loveCount = item.getInteract().getFavorite_count();
        int view_count = item.getInteract().getView_count();

        helper.addOnClickListener(R.id.tv_join);

        GroupItemLayout audioItemLayout = helper.getView(R.id.music_item_layout);
        // The group view is bound only when both the group bean and its member bean are present;
        // otherwise it keeps its earlier content.
        if (item.getGroupBean() != null) {
            if (item.getGroupBean().getMemberBean() != null)
                audioItemLayout.bindData(item.getGroupBean().getAvatar(), item.getGroupBean().getName(), item.getGroupBean().getMemberBean().getCount(), item.getGroupBean().getGroupid());
        }

        renderView(helper, item, commentCount, view_count).setText(R.id.words_num, GlobalUtils.formatTimeFeed(item.getCreate_time() * 1000L)).addOnClickListener(R.id.music_item_layout);

        TextView article_love = helper.getView(R.id.article_love);
        article_love.setText(String.valueOf(loveCount > 0 ? GlobalUtils.numTransformer(loveCount) : ""));
        GlobalUtils.setTextViewDrawable(article_love, item.getInteract().getMarked() == 1 ? R.drawable.ic_like_pink : R.drawable.ic_like_grey, Gravity.START);

        initLabelsView(helper, item.getTag(), helper.getView(R.id.lables_view));
        setLotteryBtn(helper, item);
    }

    /**
     * Draws the reposting post's header, then the original post only when checkRepostStatus allows
     * it. Tags come from the original and are left unchanged when it is unavailable, while the
     * lottery button always follows the reposting item.
     */
    private void renderReportedShred(BaseViewHolder helper, final FeedEntity.ListsBean item) {
        renderShredPublicView(helper, item);
        boolean isOfficialReported = checkRepostStatus(helper, item);
        if (isOfficialReported) {
            FeedEntity.ListsBean repostFeedItem = item.getRepost().getProfile();
            // 这边描述要重置一下
            helper.addOnClickListener(R.id.reposted_layout).addOnClickListener(R.id.reposted_brief);
            TextView tvBrief = helper.getView(R.id.reposted_brief);
            // The bracketed prefix carries the original author's name and sweetid in the markup
            // that MessageSplitTool.simpleSplitData reads, followed by the original brief. The
            // result then goes through emoji replacement sized to this TextView's font.
            SpannableStringBuilder setSpan =
                    MessageSplitTool.simpleSplitData("[" + repostFeedItem.getOwner().getName() + "：|goto_user_profile|remoteid=" + repostFeedItem.getOwner().getSweetid() + "|]" + repostFeedItem.getBrief(), mContext, this, helper.getAdapterPosition(), true, tvBrief);
            tvBrief.setText(EmojiParseUtils.getInstance().replace(mContext, setSpan, EmojiDisplay.getFontHeight(tvBrief), (int) tvBrief.getTextSize()));

            // The touch listener is set on the same view that received the span text.
            tvBrief.setOnTouchListener(new LinkMovementMethodOverride());

            NineGridlayout shredGridLayout = helper.getView(R.id.reposted_img_layout);
            FeedEntity.ListsBean.ImageBean image = repostFeedItem.getImage();
            if (image == null || image.getCount() == 0) {
                shredGridLayout.setVisibility(View.GONE);
            } else {
                shredGridLayout.setVisibility(View.VISIBLE);
                List<FeedEntity.ListsBean.ImageBean.ListsBeanX> lists = image.getLists();

                ArrayList<String> thumbUrls = new ArrayList<String>();
                ArrayList<String> originalUrls = new ArrayList<String>();
                ArrayList<Point> sizeList = new ArrayList<>();
                for (FeedEntity.ListsBean.ImageBean.ListsBeanX imageBean : lists) {
                    thumbUrls.add(imageBean.getThumb_url());
                    originalUrls.add(imageBean.getUrl());
                    sizeList.add(new Point(imageBean.getW(), imageBean.getH()));
                }

                shredGridLayout.setOnGetView(NineGridlayout.getDefaultOnGetViewIml(mContext, thumbUrls));
                shredGridLayout.setOnItemClickListener((view, position) ->
                        ImageViewPagerActivity.start(shredGridLayout.getImageViews(),
                                thumbUrls,
                                originalUrls,
                                sizeList,
                                position,
                                TextUtils.equals("1", repostFeedItem.getSetting().getAllow_download()),
                                (Activity) mContext));
                shredGridLayout.setDataList(lists);
            }

            initLabelsView(helper, repostFeedItem.getTag(), helper.getView(R.id.lables_view));

        }

        setLotteryBtn(helper, item);
    }

    /**
     * Same flow as the reposted image post, but the duration, play count and poster come from the
     * original video. The extra views are made visible only when the poster loads.
     */
    private void renderReportedVideo(BaseViewHolder helper, final FeedEntity.ListsBean item) {
        renderShredPublicView(helper, item);
        boolean isOfficialReported = checkRepostStatus(helper, item);
        if (isOfficialReported) {
            FeedEntity.ListsBean repostFeedItem = item.getRepost().getProfile();
            helper.addOnClickListener(R.id.reposted_layout).addOnClickListener(R.id.reposted_brief).setText(R.id.video_time_tv, repostFeedItem.getVideo().getInteract().getLength_time()).setText(R.id.video_play_count, repostFeedItem.getInteract().getPlay_count() + "").addOnClickListener(R.id.video_poster_iv);

            TextView tvBrief = helper.getView(R.id.reposted_brief);
            SpannableStringBuilder setSpan =
                    MessageSplitTool.simpleSplitData("[" + repostFeedItem.getOwner().getName() + "：|goto_user_profile|remoteid=" + repostFeedItem.getOwner().getSweetid() + "|]" + repostFeedItem.getBrief(), mContext, this, helper.getAdapterPosition(), true, tvBrief);
            tvBrief.setText(EmojiParseUtils.getInstance().replace(mContext, setSpan, EmojiDisplay.getFontHeight(tvBrief), (int) tvBrief.getTextSize()));

            tvBrief.setOnTouchListener(new LinkMovementMethodOverride());

            if (!TextUtils.isEmpty(repostFeedItem.getVideo().getPoster().getUrl())) {
                FrescoImageLoader.loadImageAndMonitor(R.drawable.ic_cartoon_placeholder, R.drawable.ic_cartoon_placeholder, helper.getView(R.id.video_poster_iv), repostFeedItem.getVideo().getPoster().getUrl(), new ImageLoaderListener() {
                    @Override
                    public void loadSuccess() {
                        helper.setVisible(R.id.video_time_tv, true).setVisible(R.id.video_play_iv, true).setVisible(R.id.video_play_count, true);
                    }

                    @Override
                    public void loadFailure() {

                    }
                });
            }

            initLabelsView(helper, repostFeedItem.getTag(), helper.getView(R.id.lables_view));
        }

        setLotteryBtn(helper, item);
    }

    /**
     * Binds the original's audio with a null-guarded play count, and passes taps on the audio view
     * to the host.
     */
    private void renderReportedAudio(BaseViewHolder helper, final FeedEntity.ListsBean item) {
        renderShredPublicView(helper, item);
        boolean isOfficialReported = checkRepostStatus(helper, item);
        if (isOfficialReported) {
            FeedEntity.ListsBean repostFeedItem = item.getRepost().getProfile();
            helper.addOnClickListener(R.id.reposted_layout).addOnClickListener(R.id.reposted_brief);

            TextView tvBrief = helper.getView(R.id.reposted_brief);
            SpannableStringBuilder setSpan =
                    MessageSplitTool.simpleSplitData("[" + repostFeedItem.getOwner().getName() + "：|goto_user_profile|remoteid=" + repostFeedItem.getOwner().getSweetid() + "|]" + repostFeedItem.getBrief(), mContext, this, helper.getAdapterPosition(), true, tvBrief);
            tvBrief.setText(EmojiParseUtils.getInstance().replace(mContext, setSpan, EmojiDisplay.getFontHeight(tvBrief), (int) tvBrief.getTextSize()));

            tvBrief.setOnTouchListener(new LinkMovementMethodOverride());

            AudioItemLayout audioItemLayout = helper.getView(R.id.music_item_layout);
            audioItemLayout.bindData(repostFeedItem.getAudio(), repostFeedItem.getTitle(),
                    repostFeedItem.getInteract() == null ? 0 : repostFeedItem.getInteract().getPlay_count());

            helper.addOnClickListener(R.id.music_item_layout);

            initLabelsView(helper, repostFeedItem.getTag(), helper.getView(R.id.lables_view));
        }

        setLotteryBtn(helper, item);
    }

    /**
     * The group view is bound from the original only when its group and member beans exist; the
     * join button is made clickable only while the original is shown.
     */
    private void renderReportedGroup(BaseViewHolder helper, final FeedEntity.ListsBean item) {
        renderShredPublicView(helper, item);
        boolean isOfficialReported = checkRepostStatus(helper, item);
        if (isOfficialReported) {
            FeedEntity.ListsBean repostFeedItem = item.getRepost().getProfile();
            helper.addOnClickListener(R.id.reposted_layout).addOnClickListener(R.id.reposted_brief);

            TextView tvBrief = helper.getView(R.id.reposted_brief);
            SpannableStringBuilder setSpan =
                    MessageSplitTool.simpleSplitData("[" + repostFeedItem.getOwner().getName() + "：|goto_user_profile|remoteid=" + repostFeedItem.getOwner().getSweetid() + "|]" + repostFeedItem.getBrief(), mContext, this, helper.getAdapterPosition(), true, tvBrief);
            tvBrief.setText(EmojiParseUtils.getInstance().replace(mContext, setSpan, EmojiDisplay.getFontHeight(tvBrief), (int) tvBrief.getTextSize()));

            tvBrief.setOnTouchListener(new LinkMovementMethodOverride());

            GroupItemLayout audioItemLayout = helper.getView(R.id.music_item_layout);
            if (repostFeedItem.getGroupBean() != null) {
                if (repostFeedItem.getGroupBean().getMemberBean() != null)
                    audioItemLayout.bindData(repostFeedItem.getGroupBean().getAvatar(), repostFeedItem.getGroupBean().getName(), repostFeedItem.getGroupBean().getMemberBean().getCount(), repostFeedItem.getGroupBean().getGroupid());
            }
            helper.addOnClickListener(R.id.tv_join);

            initLabelsView(helper, repostFeedItem.getTag(), helper.getView(R.id.lables_view));
        }
        setLotteryBtn(helper, item);
    }

    /**
     * Returns true only when repost and profile exist and the profile status is 0; then the
     * original block is shown and the placeholder hidden. Otherwise the placeholder is shown and
     * clickable. A status of -5, or a missing repost or profile, shows "该内容已被删除"; any other status
     * shows "该内容未通过审核". For example, status 2 shows the second text.
     */
    private boolean checkRepostStatus(BaseViewHolder helper, FeedEntity.ListsBean item) {
        boolean isOfficialReported = (item.getRepost() != null && item.getRepost().getProfile() != null) && item.getRepost().getProfile().getStatus() == 0;
        if (isOfficialReported) {
            helper.setGone(R.id.reposted_layout, true).setGone(R.id.reposted_del_layout, false);
        } else {
            helper.setGone(R.id.reposted_layout, false).setGone(R.id.reposted_del_layout, true).addOnClickListener(R.id.reposted_del_layout);
            if (item.getRepost() != null && item.getRepost().getProfile() != null && item.getRepost().getProfile().getStatus() != -5) {
                helper.setText(R.id.reposted_del_note, "该内容未通过审核");
            } else {
                helper.setText(R.id.reposted_del_note, "该内容已被删除");
            }
        }
        return isOfficialReported;
    }

    /**
     * Fills a recommended-user row and styles the follow button from isFollow. The button tap is
     * left to the host.
     */
    private void renderRecommendUser(BaseViewHolder helper, FollowFamousEntity.ListsBean item) {
        if (item == null) return;
        FrescoImageLoader.avatarImage(helper.getView(R.id.avatar), item.getAvatar());

        VipLevelUtils.setNickNameUI(helper.getView(R.id.name), item.getName(), item.getVip());

        helper.setText(R.id.sign, item.getSign());

        // vip icon
        VipUtils.setVip(item.getApprove_v(), helper.getView(R.id.vip_iv));

        helper.setText(R.id.message, item.getInteract_str());

        // 关注/取消 button
        helper.addOnClickListener(R.id.right_text);

        // button文本
        if (!item.isFollow()) {
            helper.setText(R.id.right_text, "关注");
            helper.setBackgroundRes(R.id.right_text, R.drawable.shape_bg_gradient_pink);
            helper.setTextColor(R.id.right_text, ContextCompat.getColor(mContext, R.color.color_focus));
        } else {
            helper.setText(R.id.right_text, "已关注");
            helper.setBackgroundRes(R.id.right_text, R.drawable.bg_gray_boundary_r12);
            helper.setTextColor(R.id.right_text, ContextCompat.getColor(mContext, R.color.color_focused));
        }
    }

    /**
     * Header rows of types 10 to 12 need no data, so nothing is bound.
     */
    private void renderRecommendHead() {

    }

    /**
     * Shared header for image posts and all repost rows: review banner, avatar, the renderView
     * fields, the like counter and the creation time in R.id.time. Owner and interact are read
     * without null checks.
     */
    private void renderShredPublicView(BaseViewHolder helper, final FeedEntity.ListsBean item) {
        // 审核格式
        checkIllegal(helper, item);

        FrescoImageLoader.avatarImage(helper.getView(R.id.avatar), item.getOwner().getAvatar());

        int commentCount = item.getInteract().getCmt_reply_count();
        int loveCount = item.getInteract().getFavorite_count();
        int view_count = item.getInteract().getView_count();
        renderView(helper, item, commentCount, view_count);
        TextView article_love = helper.getView(R.id.article_love);
        article_love.setText(String.valueOf(loveCount > 0 ? GlobalUtils.numTransformer(loveCount) : ""));
        GlobalUtils.setTextViewDrawable(article_love, item.getInteract().getMarked() == 1 ? R.drawable.ic_like_pink : R.drawable.ic_like_grey, Gravity.START);

        helper.setText(R.id.time, GlobalUtils.formatTimeFeed(item.getCreate_time() * 1000L));
    }

    /**
     * The banner shows only when judge exists and both status_str and desc are non-empty, and it
     * displays desc. Every caller also gets the pinned marker through renderFeedTop.
     */
    private void checkIllegal(BaseViewHolder helper, FeedEntity.ListsBean item) {
        boolean isChecking = item.getJudge() != null && (!TextUtils.isEmpty(item.getJudge().getStatus_str()) && !TextUtils.isEmpty(item.getJudge().getDesc()));
        if (isChecking) {
            helper.setText(R.id.status_str, item.getJudge().getDesc());
        }
        helper.setGone(R.id.status_bg, isChecking).setGone(R.id.status_str, isChecking);
        renderFeedTop(helper, item);
    }

    /**
     * Redraws only the like count and icon; any other change to the item is not shown by this
     * path.
     */
    @Override
    protected void payload(BaseViewHolder helper, FeedEntity.ListsBean item, List<Object> payloads) {
        int loveCount = item.getInteract().getFavorite_count();
        TextView article_love = helper.getView(R.id.article_love);
        article_love.setText(String.valueOf(loveCount > 0 ? GlobalUtils.numTransformer(loveCount) : ""));
        GlobalUtils.setTextViewDrawable(article_love, item.getInteract().getMarked() == 1 ? R.drawable.ic_like_pink : R.drawable.ic_like_grey, Gravity.START);
    }


    /**
     * Public so other code can reuse it. With a tag, the whole view is registered for host clicks,
     * each label shows its bean's name, and label taps go to mOnLabelsListener. Without a tag, the
     * view is hidden.
     */
    public void initLabelsView(BaseViewHolder helper, FeedEntity.ListsBean.TagBean tag, LabelsView articleTagView) {
        articleTagView.setAllowOneLine(true);
        if (tag != null) {
            helper.addOnClickListener(articleTagView.getId());
            articleTagView.setVisibility(View.VISIBLE);
            articleTagView.setLabels(tag.getLists(), (view, position, data) -> data.getName(), true);
            articleTagView.setOnLabelClickListener((view, data, position) -> {
                if (mOnLabelsListener != null) mOnLabelsListener.onItemClick(data);
            });
        } else {
            articleTagView.setVisibility(View.GONE);
        }
    }

    /**
     * Maps 101 to the article unit and 301 to the comics unit; any other code gives an empty
     * string.
     */
    private String provideUnit(int type) {
        String unit;
        switch (type) {
            case 101:// 文章
                unit = "字";
                break;
            case 301:// 漫画
                unit = "格";
                break;
            default:
                unit = "";
                break;
        }
        return unit;
    }

    /**
     * Binds the fields every feed row shares and returns the helper so callers can chain their own
     * setters. The brief is hidden when empty but is still parsed and set. Counters show only when
     * above zero, and avatar, name, like, comment and brief taps go to the host.
     */
    public BaseViewHolder renderView(BaseViewHolder helper, FeedEntity.ListsBean item, int commentCount, int viewCount) {
        // textViewContent and contentBriefTv refer to the same R.id.content_brief view.
        TextView textViewContent = helper.getView(R.id.content_brief);
        // brief
        helper.setGone(R.id.content_brief, !TextUtils.isEmpty(item.getBrief())).addOnClickListener(R.id.content_brief);
        TextView contentBriefTv = helper.getView(R.id.content_brief);
        SpannableStringBuilder setSpan = MessageSplitTool.simpleSplitData(item.getBrief(), mContext, this, helper.getAdapterPosition(), true, contentBriefTv);
        contentBriefTv.setText(EmojiParseUtils.getInstance().replace(mContext, setSpan, EmojiDisplay.getFontHeight(contentBriefTv), (int) contentBriefTv.getTextSize()));

        textViewContent.setOnTouchListener(new LinkMovementMethodOverride());

        // vip icon
        VipUtils.setVip(item.getOwner().getApprove_v(), helper.getView(R.id.vip_iv));

        VipLevelUtils.setNickNameUI(helper.getView(R.id.name), item.getOwner().getName(), item.getOwner().getVip());

        return helper.setText(R.id.sign, item.getOwner().getSign())
                .addOnClickListener(R.id.article_love)
                .setText(R.id.article_comment, String.valueOf(commentCount > 0 ? GlobalUtils.numTransformer(commentCount) : ""))
                .addOnClickListener(R.id.article_comment)
                .addOnClickListener(R.id.avatar)
                .addOnClickListener(R.id.name)
                .setText(R.id.article_browser, String.valueOf(viewCount > 0 ? GlobalUtils.numTransformer(viewCount) : ""));
    }

    /**
     * Lottery status 0 shows "抽奖" in pink on the normal background; any other status shows "已抽奖"
     * in grey on the checked background. With no lottery, setVisible(false) hides the button but,
     * unlike setGone, keeps its space.
     */
    private void setLotteryBtn(BaseViewHolder helper, FeedEntity.ListsBean item) {
        if (item.getLottery() != null) {
            helper.setVisible(R.id.lottery, true).setText(R.id.lottery, item.getLottery().getStatus() == 0 ? "抽奖" : "已抽奖")
                    .setTextColor(R.id.lottery, item.getLottery().getStatus() == 0 ?
                            ContextCompat.getColor(mContext, R.color.pink_b1) :
                            ContextCompat.getColor(mContext, R.color.default_unSelect_text_color))
                    .setBackgroundRes(R.id.lottery, item.getLottery().getStatus() == 0 ? R.drawable.bg_lottery_nor : R.drawable.bg_lottery_checked)
                    .addOnClickListener(R.id.lottery);
        } else {
            helper.setVisible(R.id.lottery, false);
        }
    }


    /**
     * Load-more appends the list; otherwise the list replaces all current rows.
     */
    public void addFeedData(List<FeedEntity.ListsBean> list, boolean isLoadMore) {
        if (isLoadMore) {
            addData(list);
        } else {
            replaceData(list);
        }

    }

    /**
     * Appends the list after the existing rows without clearing any of them.
     */
    public void replaceFeedData(List<FeedEntity.ListsBean> list) {
        addData(list);
    }

    /**
     * Drops every recommend row (types 9 to 12) from the current data, then appends one header or
     * footer row followed by one type 9 row per recommended user. Removal goes through the
     * iterator on the live list, so the adapter is notified of the whole data set before addData
     * notifies the insert.
     */
    public void replaceFollowData(List<FollowFamousEntity.ListsBean> data) {
        List<FeedEntity.ListsBean> list = getData();
        Iterator<FeedEntity.ListsBean> ite = list.iterator();
        FeedEntity.ListsBean listsBean;
        while (ite.hasNext()) {
            listsBean = ite.next();
            if (listsBean.getItemType() == 9 || listsBean.getItemType() == 10 || listsBean.getItemType() == 11 || listsBean.getItemType() == 12) {
                ite.remove();
            }
        }
        notifyDataSetChanged();
        List<FeedEntity.ListsBean> newListData = new ArrayList<>();
        // Feed rows left after removal get a type 12 row when users are supplied and a type 11 row
        // when none are; an empty list gets a type 10 row. For example, 5 feed rows and 3 users
        // give 5 + 1 + 3 = 9 rows.
        if (list.size() > 0) {
            if (data != null && data.size() > 0) {
                FeedEntity.ListsBean footItem = new FeedEntity.ListsBean();
                footItem.setType(12);
                newListData.add(footItem);
            } else {
                FeedEntity.ListsBean footItem = new FeedEntity.ListsBean();
                footItem.setType(11);
                newListData.add(footItem);
            }
        } else {
            FeedEntity.ListsBean headItem = new FeedEntity.ListsBean();
            headItem.setType(10);
            newListData.add(headItem);
        }
        // Null data adds no user rows, the same as an empty list.
        if (data != null) {
            for (FollowFamousEntity.ListsBean bean : data) {
                FeedEntity.ListsBean userItem = new FeedEntity.ListsBean();
                userItem.setType(9);
                userItem.setRecommendUser(bean);
                newListData.add(userItem);
            }
        }
        addData(newListData);
    }

}
