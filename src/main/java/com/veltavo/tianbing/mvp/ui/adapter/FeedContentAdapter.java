/*
 * Builds a feed item's detail screen as one multi-type RecyclerView list: content rows first, then
 * a tab row, then either the like list or the comment list. The content rows are one row for an
 * article, brief with image grid, video, audio, group or repost, or, for type 301, a header, one
 * row per image and a footer. notifyContentAndComment, notifyAllData and the loadMoreData
 * overloads build mData, and convert and payload pick a render method from each row's item type.
 * Most render methods reuse the same blocks for the author header, brief text, focus button, tags,
 * reward area and collection strip. mLikeList and mCommentList back the two tabs; changeTabType
 * swaps one of them in after the first getCartoonViewEndIndex rows and restores the scroll
 * position that historyLocation saved for that tab. setContent must run before binding, because
 * the row-count math and the focus button read mContent, and setActivity must run before article
 * and comment rows bind.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.i.DetailsContentEventListener;
import com.veltavo.tianbing.app.utils.TogetherAdTask;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.fresco.ImageLoaderListener;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.ImageUtils;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.app.utils.other.TextSizeRecordUtils;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.media.widget.AudioItemLayout;
import com.veltavo.tianbing.mvp.entity.CakeEntity;
import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.entity.DetailsContentEntity;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.WishBoxInfo;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.VipActivity;
import com.veltavo.tianbing.mvp.ui.activity.image.ImageViewPagerActivity;
import com.veltavo.tianbing.mvp.ui.dialog.GiftListDialogFragment;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.utils.ScreenUtils;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.veltavo.tianbing.widget.CommentListTextView;
import com.veltavo.tianbing.widget.DessertItemLayout;
import com.veltavo.tianbing.widget.GroupItemLayout;
import com.veltavo.tianbing.widget.LinkMovementMethodOverride;
import com.veltavo.tianbing.widget.NineGrid.NineGridlayout;
import com.veltavo.tianbing.widget.ad.AdHelperRewardListener;
import com.veltavo.tianbing.widget.ad.DislikeDialog;
import com.veltavo.tianbing.widget.ad.NativeExpressTemplateSimple;
import com.veltavo.tianbing.widget.ad.SimpleNativeExpressListener;
import com.veltavo.tianbing.widget.autoHideScroll.AutoHideRecyclerView;
import com.veltavo.tianbing.widget.largeimage.LargeImageViewTarget;
import com.veltavo.tianbing.widget.largeimage.UpdateImageView;
import com.veltavo.tianbing.widget.pagerIndicator.ImageIndicator;
import com.veltavo.tianbing.widget.pagerIndicator.PagerTitleView;
import com.veltavo.tianbing.widget.recyclerview.CustomBaseMultiItemQuickAdapter;
import com.veltavo.tianbing.widget.stickyitemdecoration.FullSpanUtil;
import com.veltavo.tianbing.widget.taglayout.LabelsView;
import com.veltavo.tianbing.widget.taglayout.OnLabelsListener;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress;
import com.ifmvo.togetherad.core.helper.AdHelperRewardPro;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 详情页多布局
 */
public class FeedContentAdapter extends CustomBaseMultiItemQuickAdapter<DetailsContentEntity, BaseViewHolder> {
    /**
     * Host activity given through setActivity; renderContent reads the eye-shield preferences
     * through it and renderComment hands it to CommentListTextView, so it must be set before those
     * rows bind.
     */
    private Activity mActivity;

    /**
     * Item types returned by DetailsContentEntity.getItemType; convert and payload switch on them,
     * and the constructor maps them to layouts. The list always keeps this order: content rows,
     * one TYPE_TABLAYOUT row, then like, comment or placeholder rows.
     */
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_TABLAYOUT = 1;
    public static final int TYPE_LIKE = 2;
    public static final int TYPE_COMMENT = 3;
    public static final int TYPE_FOOT_EMPTY = 4;
    public static final int TYPE_CONTENT_BRIEF = 5;
    public static final int TYPE_CARTOON = 6;
    public static final int TYPE_CONTENT_VIDEO = 7;
    public static final int TYPE_CARTOON_HEADER = 8;
    public static final int TYPE_CARTOON_FOOTER = 9;
    public static final int TYPE_EMPTY_COMMENT_LIKE = 10;
    public static final int TYPE_CONTENT_AUDIO = 11;
    public static final int TYPE_CONTENT_REPOSTED = 12;
    public static final int TYPE_GROUP = 13;
    public static final int TYPE_GROUP_REPOSTED = 14;

    /**
     * Author name and watermark switch for type 301 content; notifyContentAndComment fills both,
     * and renderCartoon draws "by " plus mName on the watermarked image rows.
     */
    private String mName;
    private boolean mAddWatermark;
    /**
     * False until the first historyLocation call, which seeds both tabs' saved positions from
     * getCartoonViewEndIndex before recording the current one.
     */
    private boolean mPositionInit;
    private DetailsContentEventListener mListener;
    /**
     * Backing lists for the comment and like tabs. mData only holds the rows of the active tab, so
     * every insert or remove has to update the matching list as well, or changeTabType will
     * rebuild stale rows.
     */
    private ArrayList<DetailsContentEntity> mCommentList = new ArrayList<>();
    private ArrayList<DetailsContentEntity> mLikeList = new ArrayList<>();
    /**
     * Comment id to highlight once with the new-message background; renderComment and
     * renderItemComment compare each comment's id against it.
     */
    private String additionCommentId;
    private OnLabelsListener mOnLabelsListener;
    private CommentListTextView.onCommentListener listener;

    /**
     * Index of the active tab: 0 is the like tab and 1 is the comment tab, matching the order of
     * mTabsTitle. It starts at TYPE_TABLAYOUT, whose value is 1, so the comment tab is active
     * until something changes it.
     */
    private int mCurrentTabType = TYPE_TABLAYOUT;
    /**
     * Entity whose feed content drives getCartoonViewEndIndex, getCurrentType and the focus
     * buttons; it is only set through setContent and is not taken from mData.
     */
    private DetailsContentEntity mContent;
    private String[] mTabsTitle;
    /**
     * Built together once by initTab and reused afterwards; setCurrentTabType and the tab title
     * click handler call mFragmentContainerHelper directly, so they need initTab to have run
     * first.
     */
    private FragmentContainerHelper mFragmentContainerHelper;
    private CommonNavigator mCommonNavigator;
    /**
     * Makes initTab select the starting tab (like if isLike, otherwise comment) only on the first
     * build.
     */
    private boolean first = true;
    /**
     * One-shot request for renderCombined to highlight mAdditionFeedid and scroll the collection
     * strip to it; renderCombined clears it after use, so only the next bind acts on it.
     */
    private boolean isCombined = false;
    private String mAdditionFeedid;

    /**
     * Saved first-visible adapter position and top offset for each tab (co for comment, li for
     * like), filled by historyLocation and restored by changeTabType. The default 2 matches
     * getCartoonViewEndIndex for non-301 content.
     */
    private int coLastPosition = 2;
    private int coLastOffset = 0;
    private int liLastPosition = 2;
    private int liLastOffset = 0;
    /**
     * Chooses which tab initTab selects on first build: true selects index 0, false index 1.
     */
    private boolean isLike;
    private onCombinedTouchListener onCombinedTouchListener;

    public void setOnCombinedTouchListener(FeedContentAdapter.onCombinedTouchListener onCombinedTouchListener) {
        this.onCombinedTouchListener = onCombinedTouchListener;
    }

    public boolean isCombined() {
        return isCombined;
    }

    public void setCombined(boolean combined) {
        isCombined = combined;
    }

    public void setmAdditionFeedid(String mAdditionFeedid) {
        this.mAdditionFeedid = mAdditionFeedid;
    }

    /**
     * Registers a layout for each bound item type; rows without a case in convert, such as
     * TYPE_EMPTY_COMMENT_LIKE, are inflated and shown as they are. The comment listener is passed
     * on to every CommentListTextView.
     */
    public FeedContentAdapter(ArrayList<DetailsContentEntity> contentEntities, CommentListTextView.onCommentListener listener) {
        super(contentEntities);
        addItemType(TYPE_CONTENT, R.layout.layout_feed_details_content);
        addItemType(TYPE_CONTENT_BRIEF, R.layout.layout_brief_details_content);
        addItemType(TYPE_CONTENT_VIDEO, R.layout.item_content_brief_video);
        addItemType(TYPE_TABLAYOUT, R.layout.item_details_like_comment);
        addItemType(TYPE_LIKE, R.layout.item_focus_or_fans);
        addItemType(TYPE_COMMENT, R.layout.item_comment);
        addItemType(TYPE_FOOT_EMPTY, R.layout.item_details_empty_view);
        addItemType(TYPE_CARTOON, R.layout.photo_preview_big_item);
        addItemType(TYPE_CARTOON_HEADER, R.layout.item_cartoon_header_comment);
        addItemType(TYPE_CARTOON_FOOTER, R.layout.item_cartoon_footer_comment);
        addItemType(TYPE_EMPTY_COMMENT_LIKE, R.layout.item_comment_like_empty);
        addItemType(TYPE_CONTENT_AUDIO, R.layout.item_content_audio);
        addItemType(TYPE_CONTENT_REPOSTED, R.layout.item_content_reposted);
        addItemType(TYPE_GROUP, R.layout.item_content_group);

        // Tab labels end with a space because getTitleView appends the formatted count, giving a
        // label such as the like title followed by its count.
        mTabsTitle = new String[]{"喜欢 ", "评论 "};
        this.listener = listener;
    }

    /**
     * Returns the adapter index of the first row below the tab row, which is where the like or
     * comment rows start. For non-301 content the content is row 0 and the tab is row 1, so the
     * result is 2. For type 301 with 5 images the header is row 0, images are rows 1–5, the footer
     * is row 6 and the tab is row 7, so 3 + 5 = 8.
     */
    public int getCartoonViewEndIndex() {
        if (mContent == null) {
            return 2;
        } else {
            if (getContent().getType() != 301) {
                return 2;
            } else {
                return 3 + getContent().getImage().getCount();
            }
        }
    }

    /**
     * Type of the stored content, or 101 when setContent has not been called.
     */
    public int getCurrentType() {
        if (mContent == null) {
            return 101;
        } else {
            return mContent.getFeedContent().getType();
        }
    }

    /**
     * Full bind: each item type goes to its render method. The cartoon footer is bound as three
     * blocks, collection, reward and dessert, that reuse the article view ids.
     */
    @Override
    protected void convert(BaseViewHolder helper, DetailsContentEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_CONTENT:
                renderContent(helper, item.getFeedContent());
                break;
            case TYPE_TABLAYOUT:
                renderTabLayout(helper);
                break;
            case TYPE_LIKE:
                renderLike(helper, item.getFocusFans());
                break;
            case TYPE_COMMENT:
                renderComment(helper, item);
                break;
            case TYPE_FOOT_EMPTY:
                renderEmpty(helper);
                break;
            case TYPE_CONTENT_BRIEF:
                renderContentBrief(helper, item.getFeedContent());
                break;
            case TYPE_CONTENT_VIDEO:
                renderContentVideo(helper, item.getFeedContent());
                break;
            case TYPE_CARTOON:
                renderCartoon(helper, item);
                break;
            case TYPE_CARTOON_HEADER:
                renderCartoonHeader(helper, item.getFeedContent());
                break;
            case TYPE_CARTOON_FOOTER:
                renderCombined(helper, item.getFeedContent());
                renderReward(helper, item.getFeedContent());
                renderDessert(helper, item.getFeedContent().getCakeEntity());
                break;
            case TYPE_CONTENT_AUDIO:
                renderContentAudio(helper, item.getFeedContent());
                break;
            case TYPE_CONTENT_REPOSTED:
                renderContentReposted(helper, item.getFeedContent());
                break;
            case TYPE_GROUP:
                renderContentGroup(helper, item.getFeedContent());
                break;
        }
    }

    /**
     * 音乐类型bind
     *
     * @param helper
     * @param mFeedData
     */
    private void renderContentAudio(BaseViewHolder helper, FeedContentEntity mFeedData) {
        //打赏相关
        renderReward(helper, mFeedData);
        // The reward and collection blocks are drawn first; both look the feed up through
        // mFeedData only, so they need no stored content.
        renderCombined(helper, mFeedData);
        TextView username = helper.getView(R.id.nickname);
        VipLevelUtils.setNickNameUI(username, mFeedData.getOwner().getName(), mFeedData.getOwner().getVip());
        helper.addOnClickListener(R.id.feed_content);//文章内容
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), mFeedData.getOwner().getAvatar());
        // create_time is in seconds. Multiplying by the long 1000L keeps the result exact:
        // 1,700,000,000 × 1000 overflows int but not long.
        helper.setText(R.id.tv_publishTime, "发表于" + GlobalUtils.formatTimeNotFeed(mFeedData.getCreate_time() * 1000L));
        //加V认证
        VipUtils.setVip(mFeedData.getOwner().getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
        helper.addOnClickListener(R.id.nickname);
        helper.addOnClickListener(R.id.avatar);
        helper.addOnClickListener(R.id.action_focus);//关注
        //音乐content
        helper.addOnClickListener(R.id.music_item_layout);
        // The audio layout shows the audio data, the feed title and the play count taken from the
        // feed's interact block.
        AudioItemLayout audioItemLayout = helper.getView(R.id.music_item_layout);
        audioItemLayout.bindData(mFeedData.getAudio(), mFeedData.getTitle(), mFeedData.getInteract().getPlay_count());

        // 正文简介
        helper.setGone(R.id.brief, !TextUtils.isEmpty(mFeedData.getBrief()));
        helper.addOnClickListener(R.id.brief);
        TextView briefView = helper.getView(R.id.brief);
        // The brief is turned into clickable spans by MessageSplitTool, which is given this
        // adapter and the row position. EmojiParseUtils then swaps emoji codes for images sized to
        // the view's font height; when the brief is empty, an empty string is shown instead.
        SpannableStringBuilder text = MessageSplitTool.splitData(mFeedData.getBrief(), mContext, "", "", this, helper.getAdapterPosition(), true, false, null, false, true);
        CharSequence brief = !TextUtils.isEmpty(mFeedData.getBrief()) ? EmojiParseUtils.getInstance().replace(mContext, text, EmojiDisplay.getFontHeight(briefView), (int) briefView.getTextSize()) : "";
        briefView.setText(brief);
        // A touch listener rather than a movement method handles taps on the link spans, so the
        // TextView does not take a scrolling movement method.
        briefView.setOnTouchListener(new LinkMovementMethodOverride());

        // 关注
        renderFocus(helper, mFeedData);

        //Tag标签
        FeedContentEntity.TagBean tagBean = mFeedData.getTag();
        LabelsView labelsView = helper.getView(R.id.lables_view);
        // Tags are shown only when a tag block exists; the label text is each entry's name, and
        // taps go to mOnLabelsListener when one is set.
        if (tagBean != null) {
            helper.addOnClickListener(R.id.lables_view);
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(tagBean.getLists(), (LabelsView.LabelTextProvider<FeedContentEntity.TagBean.ListsBean>)
                    (label, position, data) -> data.getName(), false);
            labelsView.setOnLabelClickListener((label, data, position) -> {
                if (mOnLabelsListener != null)
                    mOnLabelsListener.onItemClick(data);
            });
        } else {
            labelsView.setVisibility(View.GONE);
        }
    }

    /**
     * 圈子类型bind
     *
     * @param helper
     * @param mFeedData
     */
    private void renderContentGroup(BaseViewHolder helper, FeedContentEntity mFeedData) {
        // Group rows show the author header, the group card, the brief and the focus button;
        // unlike the other content types they have no reward, collection or tag block.
        TextView username = helper.getView(R.id.nickname);
        VipLevelUtils.setNickNameUI(username, mFeedData.getOwner().getName(), mFeedData.getOwner().getVip());
        helper.addOnClickListener(R.id.feed_content);//文章内容
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), mFeedData.getOwner().getAvatar());

        helper.setText(R.id.tv_publishTime, "发表于" + GlobalUtils.formatTimeNotFeed(mFeedData.getCreate_time() * 1000L));
        // vip_iv is made visible first, and VipUtils.setVip then sets its final state from
        // approve_v.
        helper.setGone(R.id.vip_iv, true);
        //加V认证
        VipUtils.setVip(mFeedData.getOwner().getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));

        helper.addOnClickListener(R.id.nickname);
        helper.addOnClickListener(R.id.avatar);
        helper.addOnClickListener(R.id.action_focus);
        //圈子content
        GroupItemLayout groupItemLayout = helper.getView(R.id.music_item_layout);
        // The group card is bound only when both the group and its member block exist; otherwise
        // bindData is skipped and the card is not touched.
        if (mFeedData.getGroup() != null) {
            if (mFeedData.getGroup().getMemberBean() != null) {
                groupItemLayout.bindData(mFeedData.getGroup().getAvatar(), mFeedData.getGroup().getName(), mFeedData.getGroup().getMemberBean().getCount(), mFeedData.getGroup().getGroupid());
            }
        }

        // 正文简介
        helper.setGone(R.id.brief, !TextUtils.isEmpty(mFeedData.getBrief()));
        helper.addOnClickListener(R.id.brief);
        helper.addOnClickListener(R.id.tv_join);
        TextView briefView = helper.getView(R.id.brief);
        SpannableStringBuilder text = MessageSplitTool.splitData(mFeedData.getBrief(), mContext, "", "", this, helper.getAdapterPosition(), true, false, null, false, true);
        CharSequence brief = !TextUtils.isEmpty(mFeedData.getBrief()) ? EmojiParseUtils.getInstance().replace(mContext, text, EmojiDisplay.getFontHeight(briefView), (int) briefView.getTextSize()) : "";
        briefView.setText(brief);
        briefView.setOnTouchListener(new LinkMovementMethodOverride());

        TextView focusView = helper.getView(R.id.action_focus);
        // Without logged-in user info the focus button is hidden.
        if (UserManager.getInstance().getUserInfo() == null) {
            focusView.setVisibility(View.GONE);
        } else {
            // The relation comes from getContent(), the adapter's stored content, not from
            // mFeedData, so setContent must have been called before this row binds while a user is
            // logged in.
            String relation = getContent().getOwner().getRelation();
            focusView.setText(GlobalUtils.relation2StrConvert(relation));
            // Relations that GlobalUtils.relationFocusable accepts get the pink gradient and focus
            // color; all others get the grey outline and focused color.
            if (GlobalUtils.relationFocusable(relation)) {
                focusView.setBackgroundResource(R.drawable.shape_bg_gradient_pink);
                focusView.setTextColor(mContext.getResources().getColor(R.color.color_focus));
            } else {
                focusView.setBackgroundResource(R.drawable.bg_gray_boundary_r25);
                focusView.setTextColor(mContext.getResources().getColor(R.color.color_focused));
            }
            // The button is hidden when the post's owner has the logged-in sweetid, so users never
            // see a focus button on their own post.
            focusView.setVisibility(TextUtils.equals(mFeedData.getOwner().getSweetid(), UserManager.getInstance().getLoginResult().getSweetid()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 视频类型bind
     *
     * @param helper
     * @param mFeedData
     */
    private void renderContentVideo(BaseViewHolder helper, FeedContentEntity mFeedData) {
        //打赏相关
        renderReward(helper, mFeedData);
        renderCombined(helper, mFeedData);
        TextView username = helper.getView(R.id.nickname);
        VipLevelUtils.setNickNameUI(username, mFeedData.getOwner().getName(), mFeedData.getOwner().getVip());
        helper.addOnClickListener(R.id.feed_content);//文章内容
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), mFeedData.getOwner().getAvatar());
        helper.setText(R.id.tv_publishTime, "发表于" + GlobalUtils.formatTimeNotFeed(mFeedData.getCreate_time() * 1000L));
        //加V认证
        VipUtils.setVip(mFeedData.getOwner().getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
        helper.addOnClickListener(R.id.nickname);
        helper.addOnClickListener(R.id.avatar);
        helper.addOnClickListener(R.id.action_focus);//关注
        //视频content
        helper.addOnClickListener(R.id.video_poster_iv);
        // The play count is concatenated with "" so setText receives a String; an int argument
        // would be taken as a string resource id.
        helper.setText(R.id.video_time_tv, mFeedData.getVideo().getInteract().getLength_time());
        helper.setText(R.id.video_play_count, "" + mFeedData.getInteract().getPlay_count());
        // 正文简介
        helper.setGone(R.id.brief, !TextUtils.isEmpty(mFeedData.getBrief()));
        helper.addOnClickListener(R.id.brief);
        TextView briefView = helper.getView(R.id.brief);
        SpannableStringBuilder text = MessageSplitTool.splitData(mFeedData.getBrief(), mContext, "", "", this, helper.getAdapterPosition(), true, false, null, false, true);
        CharSequence brief = !TextUtils.isEmpty(mFeedData.getBrief()) ? EmojiParseUtils.getInstance().replace(mContext, text, EmojiDisplay.getFontHeight(briefView), (int) briefView.getTextSize()) : "";
        briefView.setText(brief);
        briefView.setOnTouchListener(new LinkMovementMethodOverride());

        // 关注
        TextView focusView = helper.getView(R.id.action_focus);
        if (UserManager.getInstance().getUserInfo() == null) {
            focusView.setVisibility(View.GONE);
        } else {
            String relation = getContent().getOwner().getRelation();

            focusView.setText(GlobalUtils.relation2StrConvert(relation));
            if (GlobalUtils.relationFocusable(relation)) {
                focusView.setBackgroundResource(R.drawable.shape_bg_gradient_pink);
                focusView.setTextColor(mContext.getResources().getColor(R.color.color_focus));
            } else {
                focusView.setBackgroundResource(R.drawable.bg_gray_boundary_r25);
                focusView.setTextColor(mContext.getResources().getColor(R.color.color_focused));
            }
            focusView.setVisibility(TextUtils.equals(mFeedData.getOwner().getSweetid(), UserManager.getInstance().getLoginResult().getSweetid()) ? View.GONE : View.VISIBLE);
        }

        // 封面加载成功后显示时长和播放量
        FrescoImageLoader.loadImageAndMonitor(
                R.drawable.ic_cartoon_placeholder, R.drawable.ic_cartoon_placeholder,
                (SimpleDraweeView) helper.getView(R.id.video_poster_iv), mFeedData.getVideo().getPoster().getUrl(), new ImageLoaderListener() {
                    @Override
                    public void loadSuccess() {
                        // Length, play icon and play count appear only after the poster loads; on
                        // failure they keep their layout visibility.
                        helper.setVisible(R.id.video_time_tv, true)
                                .setVisible(R.id.video_play_iv, true)
                                .setVisible(R.id.video_play_count, true);
                    }

                    @Override
                    public void loadFailure() {
                    }
                });

        //Tag标签
        FeedContentEntity.TagBean tagBean = mFeedData.getTag();
        LabelsView labelsView = helper.getView(R.id.lables_view);
        if (tagBean != null) {
            helper.addOnClickListener(R.id.lables_view);
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(tagBean.getLists(), (LabelsView.LabelTextProvider<FeedContentEntity.TagBean.ListsBean>)
                    (label, position, data) -> data.getName(), false);
            labelsView.setOnLabelClickListener((label, data, position) -> {
                if (mOnLabelsListener != null)
                    mOnLabelsListener.onItemClick(data);
            });
        } else {
            labelsView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads one native express ad into fl_ad. Feeds of type 202 get no ad. The helper is created
     * once and shared by every row that calls this, and its position id depends on the type of the
     * first feed that triggers it.
     */
    public void renderAd(BaseViewHolder helper, FeedContentEntity mFeedData) {
        if (mFeedData.getType() == 202) {
            return;
        }
        if (adHelper == null) {
            // Type 201 uses the "chip" position id and any other type the "sweet" one; once
            // adHelper exists, later calls keep the first choice.
            String adPosId = mFeedData.getType() == 201 ? "ad_detail_chip_cookies_center" : "ad_detail_sweet_cookies_center";
            adHelper = TogetherAdTask.getInstance().createNativeExpress((Activity) mContext, adPosId, 1);
        }
        if (adHelper != null) {
            adHelper.getExpressList(new SimpleNativeExpressListener() {
                @Override
                public void onAdLoaded(String tag, List<?> list) {
                    // An empty ad list leaves the container as it is.
                    if (list.isEmpty()) {
                        return;
                    }
                    ViewGroup viewGroup = helper.getView(R.id.fl_ad);
                    // Old children are removed first, so rebinding the same row does not stack a
                    // second ad view in the container.
                    viewGroup.removeAllViews();
                    TogetherAdTask.getInstance().showNativeExpress(list.get(0),
                            (ViewGroup) helper.getView(R.id.fl_ad),
                            new NativeExpressTemplateSimple());
                    if (helper.getView(R.id.v_top_line) != null) {
                        helper.setVisible(R.id.v_top_line, true);
                    }
                    // The first ad is cast to TTNativeExpressAd to attach the dislike dialog; any
                    // other ad class would throw ClassCastException here.
                    bindDislike((TTNativeExpressAd) list.get(0), helper.getAdapterPosition(), helper);
                }

                @Override
                public void onAdClosed(String tag, Object ad) {
                    // When the ad is closed, the container background is set to color 0, which is
                    // fully transparent.
                    helper.getView(R.id.fl_ad).setBackgroundColor(0);
                }

                @Override
                public void onAdFailedAll(String tag) {
                    // If every source fails, both the ad container and its top line are hidden.
                    helper.setGone(R.id.fl_ad, false).setGone(R.id.v_top_line, false);
                }
            });
        } else {
            helper.setGone(R.id.fl_ad, false).setGone(R.id.v_top_line, false);
        }
    }

    /**
     * Shared ad helper for renderAd; destoryAd releases all its express ads.
     */
    AdHelperNativeExpress adHelper;

    /**
     * The HUD is created on first use and reused afterwards; hideLoading does nothing if it was
     * never created.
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

    private HUDTool mAnimHUD;

    /**
     * Attaches a dislike dialog to the ad. Choice 1 opens the VIP page. Choice 2 shows the loading
     * HUD and plays the "ad_stimulate" reward ad, hiding the HUD on load, on total failure or on
     * close. Choice 0 detaches fl_ad from its parent, so that holder's view has no ad container
     * after that.
     */
    private void bindDislike(final TTNativeExpressAd ad, int position, BaseViewHolder helper) {
        DislikeInfo dislikeInfo = ad.getDislikeInfo();
        DislikeDialog dislikeDialog = new DislikeDialog(mContext, dislikeInfo);
        dislikeDialog.setOnDislikeItemClick(integer -> {
            switch (integer) {
                case 1:
                    VipActivity.start(mContext);
                    break;
                case 2:
                    showLoading(mContext);
                    AdHelperRewardPro.INSTANCE.show((Activity) mContext, "ad_stimulate", new AdHelperRewardListener() {
                        @Override
                        public void onAdLoaded() {
                            hideLoading();
                        }

                        @Override
                        public void onAdFailedAll() {
                            hideLoading();
                        }

                        @Override
                        public void onAdClose() {
                            super.onAdClose();
                            hideLoading();
                        }
                    });
                    break;
                case 0:
                    ViewGroup viewGroup = (ViewGroup) helper.getView(R.id.fl_ad).getParent();
                    viewGroup.removeView(helper.getView(R.id.fl_ad));
                    break;
            }
        });
        ad.setDislikeDialog(dislikeDialog);
    }

    /**
     * 漫画header类型bind
     *
     * @param helper
     * @param mFeedData
     */
    private void renderCartoonHeader(BaseViewHolder helper, FeedContentEntity mFeedData) {
        // The header's top margin is the status bar height plus 60 dp, so content starts below a
        // bar drawn over the list. Contexts that are not a BaseActivity keep the layout's margin.
        if (mContext instanceof BaseActivity) {
            ((RelativeLayout.LayoutParams) helper.getView(R.id.cl_layout).getLayoutParams()).topMargin =
                    ((BaseActivity) mContext).getStatusBarHeight() + ScreenUtils.dip2px(60f);
        }
        TextView username = helper.getView(R.id.nickname);
        VipLevelUtils.setNickNameUI(username, mFeedData.getOwner().getName(), mFeedData.getOwner().getVip());
        helper.addOnClickListener(R.id.feed_content);//文章内容

        // The time is prefixed with " · " because it follows the nickname on the same line.
        helper.setText(R.id.tv_publishTime, " · 发表于" + GlobalUtils.formatTimeNotFeed(mFeedData.getCreate_time() * 1000L));

        helper.addOnClickListener(R.id.nickname);
        // 标题
        helper.setText(R.id.feed_title, mFeedData.getTitle());

        // 正文简介
        helper.setGone(R.id.brief, !TextUtils.isEmpty(mFeedData.getBrief()));
        TextView briefView = helper.getView(R.id.brief);
        SpannableStringBuilder text = MessageSplitTool.splitData(mFeedData.getBrief(), mContext, "", "", this, helper.getAdapterPosition(), true, false, null, false, true);
        CharSequence brief = !TextUtils.isEmpty(mFeedData.getBrief()) ? EmojiParseUtils.getInstance().replace(mContext, text, EmojiDisplay.getFontHeight(briefView), (int) briefView.getTextSize()) : "";
        briefView.setText(brief);
        briefView.setOnTouchListener(new LinkMovementMethodOverride());

        FeedContentEntity.TagBean tagBean = mFeedData.getTag();
        LabelsView labelsView = helper.getView(R.id.lables_view);
        if (tagBean != null) {
            helper.addOnClickListener(R.id.lables_view);
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(tagBean.getLists(), (LabelsView.LabelTextProvider<FeedContentEntity.TagBean.ListsBean>)
                    (label, position, data) -> data.getName(), false);
            labelsView.setOnLabelClickListener((label, data, position) -> {
                if (mOnLabelsListener != null)
                    mOnLabelsListener.onItemClick(data);
            });
        } else {
            labelsView.setVisibility(View.GONE);
        }
    }

    /**
     * 合辑
     *
     * @param helper
     * @param mFeedData
     */
    private void renderCombined(BaseViewHolder helper, FeedContentEntity mFeedData) {
        // A feed in a collection shows the collection strip. The add button appears only for the
        // owner, which is checked by comparing provideSweetId with the owner's sweetid.
        if (mFeedData.getUnion() != null) {//属于合辑
            helper.setGone(R.id.rl_combined, true);
            if (mFeedData.getOwner() != null && TextUtils.equals(UserManager.getInstance().provideSweetId(), mFeedData.getOwner().getSweetid())) {
                helper.setGone(R.id.tv_add, true);
                helper.addOnClickListener(R.id.tv_add);
            } else {
                helper.setGone(R.id.tv_add, false);
            }
            RecyclerView combinedRecylerView = helper.getView(R.id.recyclerview_combined);
            if (!Lists.isEmpty(mFeedData.getUnion().getLists())) {
                combinedRecylerView.setVisibility(View.VISIBLE);
                combinedRecylerView.setFocusableInTouchMode(false);
                combinedRecylerView.requestFocus();
                // A new horizontal layout manager and a new CombinedSugarListAdapter are set on
                // every bind. The adapter wraps combinedSugarData, which is filled afterwards and
                // announced with notifyDataSetChanged.
                combinedRecylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                ArrayList<FeedEntity.ListsBean> combinedSugarData = new ArrayList<>();
                CombinedSugarListAdapter combinedSugarListAdapter = new CombinedSugarListAdapter(combinedSugarData);
                combinedRecylerView.setAdapter(combinedSugarListAdapter);
                combinedSugarData.addAll(mFeedData.getUnion().getLists());
                // Handles the one-shot isCombined request. The matching feed is marked through
                // setId, and the strip scrolls to the first entry whose feedid equals
                // mAdditionFeedid; for ids [a, b, c] and mAdditionFeedid b it scrolls to 1. An
                // empty mAdditionFeedid marks nothing and does not scroll.
                if (isCombined) {
                    combinedSugarListAdapter.setId(mAdditionFeedid);
                    isCombined = false;
                    for (int i = 0; i < combinedSugarData.size(); i++) {
                        if (!TextUtils.isEmpty(mAdditionFeedid) && TextUtils.equals(mAdditionFeedid, combinedSugarData.get(i).getFeedid())) {
                            combinedRecylerView.scrollToPosition(i);
                            break;
                        }
                    }
                }

                // A tap opens the story viewer at that position over the whole collection. After
                // the first tap it also clears the highlight and redraws only the tapped item.
                combinedSugarListAdapter.setOnItemClickListener((adapter, view, position) -> {
                    FeedStoryActivity.start(mContext, position, combinedSugarData, false, "single", false);
                    if (!TextUtils.isEmpty(combinedSugarListAdapter.getId())) {
                        combinedSugarListAdapter.setId("");
                        combinedSugarListAdapter.notifyItemChanged(position);
                    }
                });
                combinedSugarListAdapter.notifyDataSetChanged();
            } else {
                combinedRecylerView.setVisibility(View.GONE);
            }
        } else {
            // A feed outside any collection still shows the collection area with the add button to
            // its owner, so the owner can add it to one; for other users the area is hidden.
            if (mFeedData.getOwner() != null && TextUtils.equals(UserManager.getInstance().provideSweetId(), mFeedData.getOwner().getSweetid())) {
                helper.setGone(R.id.rl_combined, true);
                helper.setGone(R.id.tv_add, true);
                helper.addOnClickListener(R.id.tv_add);
            } else {
                helper.setGone(R.id.tv_add, false);
                helper.setGone(R.id.rl_combined, false);
            }

        }
    }


    /**
     * 打赏
     *
     * @param helper
     * @param mFeedData
     */
    private void renderReward(BaseViewHolder helper, FeedContentEntity mFeedData) {
        // A null feed leaves the reward block untouched. The block is shown only when the reward
        // and its entry exist and the entry status is not -5.
        if (mFeedData != null) {
            if (mFeedData.getReward() != null && mFeedData.getReward().getEntry() != null && mFeedData.getReward().getEntry().getStatus() != -5) {
                helper.setGone(R.id.rl_reward, true);
                helper.addOnClickListener(R.id.iv_deilver);
                helper.addOnClickListener(R.id.ll_list);
                boolean isSelf = false;
                if (mFeedData.getOwner() != null) {
                    if (TextUtils.equals(UserManager.getInstance().provideSweetId(), mFeedData.getOwner().getSweetid()))
                        isSelf = true;
                }
                // Status 0 shows the formatted total next to the label and the deliver button to
                // non-owners. Any other status shows the bare label: the owner gets the open
                // button, and others see the entry description, which is only replaced when
                // non-empty.
                if (mFeedData.getReward().getEntry().getStatus() == 0) {
                    helper.setGone(R.id.iv_deilver, !isSelf);
                    helper.setGone(R.id.tv_desc, false);
                    helper.setText(R.id.tv_sugar, "糖块 " + GlobalUtils.numTransformer(mFeedData.getReward().getTotal()));
                } else {
                    helper.setGone(R.id.iv_deilver, false);
                    helper.setText(R.id.tv_sugar, "糖块");
                    if (isSelf) {
                        helper.setGone(R.id.tv_desc, false);
                        helper.setGone(R.id.tv_open_sugar, true);
                        helper.addOnClickListener(R.id.tv_open_sugar);
                    } else {
                        if (!TextUtils.isEmpty(mFeedData.getReward().getEntry().getDesc())) {
                            helper.setText(R.id.tv_desc, mFeedData.getReward().getEntry().getDesc());
                        }
                        helper.setGone(R.id.tv_desc, true);
                    }
                }
                // The wish box appears only when the list is non-empty and uses a 3-column grid. A
                // tap opens GiftListDialogFragment for this feed and the tapped gift, but only
                // when the host is an AppCompatActivity.
                boolean showWishBox = mFeedData.getWishBoxInfoList() != null && mFeedData.getWishBoxInfoList().size() > 0;
                helper.setGone(R.id.ll_wish_box, showWishBox);
                if (showWishBox) {
                    RecyclerView rvWishBox = helper.getView(R.id.rv_wish_box);
                    rvWishBox.setLayoutManager(new GridLayoutManager(mContext, 3));
                    WishBoxAdapter wishBoxAdapter = new WishBoxAdapter(mFeedData.getWishBoxInfoList());
                    rvWishBox.setAdapter(wishBoxAdapter);
                    wishBoxAdapter.setOnItemClickListener((adapter, view, position) -> {
                        Object object = adapter.getItem(position);
                        if (object != null && mContext instanceof AppCompatActivity) {
                            FragmentManager fm = ((AppCompatActivity) mContext).getSupportFragmentManager();
                            GiftListDialogFragment.newInstance(mFeedData.getFeedid(), ((WishBoxInfo) object).getGiftid()).show(fm, getClass().getSimpleName());
                        }
                    });
                }
                // The rewarder grid uses 6 columns and a copy of user_lists. The rank title is
                // visible only together with the wish box.
                if (!Lists.isEmpty(mFeedData.getReward().getUser_lists())) {
                    helper.setGone(R.id.tv_sugar_rank, showWishBox);
                    helper.setGone(R.id.ll_list, true);
                    RecyclerView recyclerView = helper.getView(R.id.recyclerview);
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
                    List<FeedContentEntity.RwardBean.UserListsBean> sugarData = new ArrayList<>();
                    sugarData.addAll(mFeedData.getReward().getUser_lists());
                    SugarListAdapter sugarListAdapter = new SugarListAdapter(sugarData);
                    recyclerView.setAdapter(sugarListAdapter);
                    recyclerView.setFocusableInTouchMode(false);
                    recyclerView.requestFocus();

                    sugarListAdapter.setOnItemClickListener((adapter, view, position) -> {
                        // Taps are checked against the original user_lists, not the copy, and a
                        // null entry opens nothing.
                        if (position < mFeedData.getReward().getUser_lists().size()) {
                            if (mFeedData.getReward().getUser_lists().get(position) != null) {
                                UserPageContentActivity.start(mContext, mFeedData.getReward().getUser_lists().get(position).getSweetid());
                            }
                        }
                    });
                    sugarListAdapter.notifyDataSetChanged();
                } else {
                    helper.setGone(R.id.ll_list, false);
                }
            } else {
                helper.setGone(R.id.rl_reward, false);
            }
        }
    }

    /**
     * 漫画类型bind
     *
     * @param helper
     * @param item
     */
    private void renderCartoon(BaseViewHolder helper, DetailsContentEntity item) {
        // Image rows of type 301 content. A tap calls onContentClick. The watermark and "by " name
        // show only when mAddWatermark is set and the adapter position is odd; with the header at
        // 0, that is the 1st, 3rd and 5th image rows (positions 1, 3, 5).
        helper.getView(R.id.photo_iv).setOnClickListener(view -> {
            if (mListener != null)
                mListener.onContentClick();
        });
        // 水印
        helper.setVisible(R.id.name_tv, helper.getAdapterPosition() % 2 == 1 && mAddWatermark)
                .setVisible(R.id.water_mark_iv, helper.getAdapterPosition() % 2 == 1 && mAddWatermark)
                .setText(R.id.name_tv, "by " + mName);
        UpdateImageView imageView = helper.getView(R.id.photo_iv);
        // The row loads the thumbnail url and scales it using the image's stored width and height.
        setData(item.getCartoonItem().getW(), item.getCartoonItem().getH(), imageView, item.getCartoonItem().getThumb_url());
    }

    /**
     * The view height is scaled to the screen width using integer math, multiplying before
     * dividing: a 1080 px screen and an 800 × 1200 image give 1080 × 1200 / 800 = 1620 px. An
     * imgWidth of 0 throws ArithmeticException. The placeholder is set at the final size before
     * the download starts.
     */
    public void setData(int imgWidth, int imgHeight, UpdateImageView imageView, String path) {
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = screenWidth * imgHeight / imgWidth;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = screenHeight;
        imageView.setLayoutParams(layoutParams);
        imageView.setImage(R.drawable.cartoon_placeholder_repeat, screenWidth, screenHeight);
        if (imageView.getContext() != null) {
            // Glide downloads the file into LargeImageViewTarget instead of decoding a bitmap. An
            // IllegalArgumentException from the load, such as Glide raises for a destroyed
            // activity, is printed and the placeholder stays.
            try {
                Glide.with(imageView).load(path).apply(new RequestOptions().placeholder(R.drawable.cartoon_placeholder_repeat))
                        .downloadOnly(new LargeImageViewTarget(imageView) {
                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                super.onLoadStarted(placeholder);
                            }
                        });
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * 简介类型bind
     *
     * @param helper
     * @param mFeedData
     */
    private void renderContentBrief(BaseViewHolder helper, FeedContentEntity mFeedData) {
        TextView username = helper.getView(R.id.nickname);
        VipLevelUtils.setNickNameUI(username, mFeedData.getOwner().getName(), mFeedData.getOwner().getVip());
        helper.addOnClickListener(R.id.feed_content);//文章内容
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), mFeedData.getOwner().getAvatar());
        helper.setText(R.id.tv_publishTime, "发表于" + GlobalUtils.formatTimeNotFeed(mFeedData.getCreate_time() * 1000L));
        //加V认证
        VipUtils.setVip(mFeedData.getOwner().getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
        helper.addOnClickListener(R.id.nickname);
        helper.addOnClickListener(R.id.avatar);
        helper.addOnClickListener(R.id.action_focus);//关注

        // 正文简介
        helper.setGone(R.id.brief, !TextUtils.isEmpty(mFeedData.getBrief()));
        helper.addOnClickListener(R.id.brief);
        TextView briefView = helper.getView(R.id.brief);
        SpannableStringBuilder text = MessageSplitTool.splitData(mFeedData.getBrief(), mContext, "", "", this, helper.getAdapterPosition(), true, false, null, false, true);
        CharSequence brief = !TextUtils.isEmpty(mFeedData.getBrief()) ? EmojiParseUtils.getInstance().replace(mContext, text, EmojiDisplay.getFontHeight(briefView), (int) briefView.getTextSize()) : "";
        briefView.setText(brief);
        briefView.setOnTouchListener(new LinkMovementMethodOverride());

        // 关注
        renderFocus(helper, mFeedData);

        FeedContentEntity.TagBean tagBean = mFeedData.getTag();
        LabelsView labelsView = helper.getView(R.id.lables_view);
        if (tagBean != null) {
            helper.addOnClickListener(R.id.lables_view);
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(tagBean.getLists(), (LabelsView.LabelTextProvider<FeedContentEntity.TagBean.ListsBean>)
                    (label, position, data) -> data.getName(), false);
            labelsView.setOnLabelClickListener((label, data, position) -> {
                if (mOnLabelsListener != null)
                    mOnLabelsListener.onItemClick(data);
            });
        } else {
            labelsView.setVisibility(View.GONE);
        }

        //图片content
        NineGridlayout gridLayout = helper.getView(R.id.img_layout);
        // The image grid shows only when an image block exists with a non-zero count. The grid
        // holds thumbnail urls, and each tap builds the full-size url list and width–height points
        // for the pager. Downloads are allowed only when allow_download is "1".
        FeedEntity.ListsBean.ImageBean imageBection = mFeedData.getImage();
        if (imageBection != null && imageBection.getCount() != 0) {
            gridLayout.setVisibility(View.VISIBLE);
            List<FeedEntity.ListsBean.ImageBean.ListsBeanX> imageDatas = imageBection.getLists();
            gridLayout.setShowMode(1);

            ArrayList<String> data = new ArrayList<String>();
            for (FeedEntity.ListsBean.ImageBean.ListsBeanX ListsBeanX : imageDatas) {
                data.add(ListsBeanX.getThumb_url());
            }

            gridLayout.setOnGetView(NineGridlayout.getDefaultOnGetViewIml(mContext, data));
            gridLayout.setOnItemClickListener((view, position) -> {
                ArrayList<String> pictorialUrls = new ArrayList<>();
                ArrayList<Point> pictorialPoints = new ArrayList<>();
                for (FeedEntity.ListsBean.ImageBean.ListsBeanX ListsBeanX : imageDatas) {
                    pictorialUrls.add(ListsBeanX.getUrl());
                    pictorialPoints.add(new Point(ListsBeanX.getW(), ListsBeanX.getH()));
                }
                ImageViewPagerActivity.start(gridLayout.getImageViews(), data, pictorialUrls,
                        pictorialPoints, position, TextUtils.equals("1", mFeedData.getSetting().getAllow_download()), (Activity) mContext);
            });
            gridLayout.setDataList(imageDatas);
        } else {
            gridLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 关注bind
     *
     * @param helper
     * @param mFeedData
     */
    private void renderFocus(BaseViewHolder helper, FeedContentEntity mFeedData) {
        // 关注
        TextView focusView = helper.getView(R.id.action_focus);
        // Shared focus-button rendering used by the audio and brief rows and by the "focus"
        // payload; it reads the relation from the stored content, not from mFeedData.
        if (UserManager.getInstance().getUserInfo() == null) {
            focusView.setVisibility(View.GONE);
        } else {
            String relation = getContent().getOwner().getRelation();
            focusView.setText(GlobalUtils.relation2StrConvert(relation));
            if (GlobalUtils.relationFocusable(relation)) {
                focusView.setBackgroundResource(R.drawable.shape_bg_gradient_pink);
                focusView.setTextColor(mContext.getResources().getColor(R.color.color_focus));
            } else {
                focusView.setBackgroundResource(R.drawable.bg_gray_boundary_r25);
                focusView.setTextColor(mContext.getResources().getColor(R.color.color_focused));
            }
            focusView.setVisibility(TextUtils.equals(mFeedData.getOwner().getSweetid(), UserManager.getInstance().getLoginResult().getSweetid()) ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Partial rebinds after notifyItemChanged with a payload. Comment rows only refresh likes and
     * highlight. For the brief, video, audio and reposted rows, only the first payload is checked:
     * "praise" reruns renderContentBrief and "focus" reruns renderFocus. An empty payload list or
     * any other payload does nothing.
     */
    @Override
    protected void payload(BaseViewHolder helper, DetailsContentEntity item, List<Object> payloades) {
        switch (helper.getItemViewType()) {
            case TYPE_CONTENT:
                renderItemContent(helper, item.getFeedContent());
                break;
            case TYPE_COMMENT:
                renderItemComment(helper, item);
                break;
            case TYPE_CONTENT_BRIEF:
            case TYPE_CONTENT_VIDEO:
            case TYPE_CONTENT_AUDIO:
            case TYPE_CONTENT_REPOSTED:
                if (!Kits.Empty.check(payloades)) {
                    if (payloades.get(0).equals("praise")) {
                        renderContentBrief(helper, item.getFeedContent());
                    } else if (payloades.get(0).equals("focus")) {
                        renderFocus(helper, item.getFeedContent());
                    }
                }
                break;
        }
    }

    /**
     * item content
     * 目前啥都没干
     *
     * @param helper
     * @param item
     */
    private void renderItemContent(BaseViewHolder helper, FeedContentEntity item) {

    }

    /**
     * itemcomment点赞bind
     *
     * @param helper
     * @param entity
     */
    private void renderItemComment(BaseViewHolder helper, DetailsContentEntity entity) {
        // Updates only the like count, the like icon and the highlight background, leaving the
        // rest of the bound comment row as it is.
        CommentReplyEntity.ListsBean listsBean = entity.getCommentReply();
        //点赞的数量
        int praiseCount = listsBean.getInteract().getLike_count();
        TextView likeTextView = helper.getView(R.id.tv_praise_comment);
        // A count of 0 or less shows an empty string rather than "0".
        likeTextView.setText(praiseCount > 0 ? GlobalUtils.numTransformer(praiseCount) : "");
        //点赞的icon
        ImageView praiseImageView = helper.getView(R.id.praise_iv);
        // marked == 1 selects the pink icon; every other value selects the normal one.
        praiseImageView.setImageDrawable(ContextCompat.getDrawable(mContext, listsBean.getInteract().getMarked() == 1 ? R.drawable.ic_praise_pink : R.drawable.ic_praise_normal));
        //跳转到相应的item    背景变色
        helper.setBackgroundColor(R.id.main_window, ContextCompat.getColor(mContext, TextUtils.equals(listsBean.getCommentid(), additionCommentId) && !listsBean.isSign() ? R.color.color_new_message : R.color.white));
    }

    /**
     * 无数据，啥也没有
     *
     * @param holder
     */
    private void renderEmpty(BaseViewHolder holder) {
        // Placeholder shown by loadMoreData when there are no comments.
        TextView emptyTextView = holder.getView(R.id.empty_string);
        emptyTextView.setText("第一个和作者互动的小可爱就是你");
    }

    /**
     * 评论bind
     *
     * @param helper
     * @param entity
     */
    private void renderComment(BaseViewHolder helper, DetailsContentEntity entity) {
        // Full bind of one comment: author, time, text with an optional image, likes, replies and
        // the highlight background.
        CommentReplyEntity.ListsBean listsBean = entity.getCommentReply();
        List<CommentReplyEntity.ListsBean.ReplyListsBean> childData = listsBean.getReply_lists();

        //用户头像
        SimpleDraweeView imageView = helper.getView(R.id.avatar);
        FrescoImageLoader.avatarImage(imageView, listsBean.getOwner().getAvatar());
        //加V认证
        ImageView vipView = helper.getView(R.id.vip_iv);
        VipUtils.setVip(listsBean.getOwner().getApprove_v(), vipView);
        //作者名
        TextView usernameView = helper.getView(R.id.replay_author);
        // The divider below is hidden on the last row: with getItemCount() 10, position 9 has no
        // divider.
        VipLevelUtils.setNickNameUI(usernameView, listsBean.getOwner().getName(), listsBean.getOwner().getVip());
        //分割线
        helper.setGone(R.id.v_divider, getItemCount() - 1 != helper.getAdapterPosition());
        //评论时间
        String timeString = GlobalUtils.formatTimeNotFeed(listsBean.getCreate_time() * 1000L);
        helper.setText(R.id.replay_time, timeString);

        //评论
        TextView contentTextView = helper.getView(R.id.content_text);
        // splitData fills gifData with the images found in the comment text; only the first one is
        // shown below the text.
        List<FeedEntity.ListsBean.ImageBean.ListsBeanX> gifData = new ArrayList<>();
        CharSequence htmlString = MessageSplitTool
                .splitData(listsBean.getContent(), mContext, "", "", this, helper.getAdapterPosition(), true, false, gifData, true, true);
        helper.setGone(R.id.content_text, !(TextUtils.isEmpty(htmlString) || TextUtils.isEmpty(htmlString.toString().trim()) || TextUtils.equals(htmlString.toString().trim(), "\u200b")));
        contentTextView.setText(EmojiParseUtils.getInstance().replace(mContext, htmlString, EmojiDisplay.getFontHeight(contentTextView), (int) contentTextView.getTextSize()));
        contentTextView.setOnTouchListener(new LinkMovementMethodOverride());

        SimpleDraweeView commentImageView = helper.getView(R.id.comment_image);
        if (gifData.size() > 0) {
            helper.setGone(R.id.comment_image_layout, true);
            // The GIF badge shows when the first image url contains ".gif" anywhere in it.
            if (!TextUtils.isEmpty(gifData.get(0).getUrl()) && gifData.get(0).getUrl().contains(".gif")) {
                helper.setGone(R.id.tv_gif, true);
            } else {
                helper.setGone(R.id.tv_gif, false);
            }

            helper.addOnClickListener(R.id.comment_image);
            helper.addOnLongClickListener(R.id.comment_image);
            // The image entity is stored as a tag on the view, so the click and long-click
            // handlers can read it.
            commentImageView.setTag(R.id.comment_image_tag, gifData.get(0));
            ImageUtils.setCommentImageWH(gifData.get(0), commentImageView);
            FrescoImageLoader.loadImage(R.drawable.bg_placeholder_img_shield, R.drawable.bg_placeholder_img_shield, commentImageView, gifData.get(0).getThumb_url());
        } else {
            helper.setGone(R.id.comment_image_layout, false);
        }

        //点击事件
        helper.addOnClickListener(R.id.praise_cl);
        helper.addOnClickListener(R.id.avatar);
        helper.addOnClickListener(R.id.content_text);
        helper.addOnClickListener(R.id.commentlist);
        helper.addOnClickListener(R.id.replay_author);
        //长按事件
        helper.addOnLongClickListener(R.id.avatar);
        helper.addOnLongClickListener(R.id.content_text);
        helper.addOnLongClickListener(R.id.replay_author);

        //点赞基本操作
        int praiseCount = listsBean.getInteract().getLike_count();
        TextView praiseCountTextView = helper.getView(R.id.tv_praise_comment);
        praiseCountTextView.setText(praiseCount > 0 ? GlobalUtils.numTransformer(praiseCount) : "");
        ImageView praiseImageView = helper.getView(R.id.praise_iv);
        praiseImageView.setImageDrawable(ContextCompat.getDrawable(mContext, listsBean.getInteract().getMarked() == 1 ? R.drawable.ic_praise_pink : R.drawable.ic_praise_normal));

        //回复的布局
        CommentListTextView commentListTextView = helper.getView(R.id.commentlist);
        // The reply preview shows only when reply_lists is non-empty; the "more" line and the line
        // count come from reply_count, not from the list's size.
        if (!Kits.Empty.check(childData)) {
            commentListTextView.setMoreStr("共" + listsBean.getInteract().getReply_count() + "条回复>");
            commentListTextView.setLineCount(listsBean.getInteract().getReply_count());
            commentListTextView.setVisibility(View.VISIBLE);
            commentListTextView.setActivity(mActivity);
            commentListTextView.setOnCommentListener(listener, helper.getAdapterPosition(), listsBean);
            commentListTextView.setData(childData, FeedContentAdapter.this, helper.getAdapterPosition());
        } else {
            commentListTextView.setVisibility(View.GONE);
        }

        //跳转到相应的item    背景变色
        helper.setBackgroundColor(R.id.main_window, ContextCompat.getColor(mContext, TextUtils.equals(listsBean.getCommentid(), additionCommentId) && !listsBean.isSign() ? R.color.color_new_message : R.color.white));
        // The highlight shows only while isSign is false, and marking it here limits it to the
        // first full bind. Later binds through either path draw the row white.
        listsBean.setSign(true);
    }

    /**
     * like bind
     *
     * @param helper
     * @param item
     */
    private void renderLike(BaseViewHolder helper, FocusFansEntity.ListsBean item) {
        // Like-list row: avatar, nickname with VIP styling and signature. The divider is hidden on
        // the last row, using the same rule as comments.
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.img_avatar), item.getAvatar());
        VipLevelUtils.setNickNameUI((TextView) helper.getView(R.id.user_name_tv), item.getName(), item.getVip());
        helper.setText(R.id.user_fans_focus_tv, item.getSign())
                .setGone(R.id.divider, getItemCount() - 1 != helper.getAdapterPosition());//分割线
    }

    /**
     * 文本bind
     *
     * @param helper
     * @param mFeedData
     */
    private void renderContent(BaseViewHolder helper, FeedContentEntity mFeedData) {
        //打赏相关
        renderReward(helper, mFeedData);
        // Article rows draw the reward, collection and dessert blocks before the text.
        renderCombined(helper, mFeedData);
        renderDessert(helper, mFeedData.getCakeEntity());
        TextView username = helper.getView(R.id.nickname);
        VipLevelUtils.setNickNameUI(username, mFeedData.getOwner().getName(), mFeedData.getOwner().getVip());
        helper.addOnClickListener(R.id.feed_content);//文章内容

        //正文标准内容
        helper.setText(R.id.tv_publishTime, " · 发表于" + GlobalUtils.formatTimeNotFeed(mFeedData.getCreate_time() * 1000L));
        // Builds the reading hint from the parts that are above zero. 1200 words and 5 minutes
        // give "1200字 · 预计阅读时间5分钟". 0 words and 5 minutes give a string starting with " · ", and
        // both at 0 give an empty hint.
        String readStr = "";
        if (mFeedData.getWords_count() > 0)
            readStr = readStr + mFeedData.getWords_count() + "字";
        if (mFeedData.getRead_time() > 0)
            readStr = readStr + " · 预计阅读时间" + mFeedData.getRead_time() + "分钟";

        // In eye-shield mode, background 0 is white with the divider shown, while 1 and 2 use
        // tinted backgrounds with the divider hidden. Any other value leaves the colors from the
        // previous bind. Outside eye-shield mode the row is white with the divider shown.
        if (SharedPref.getInstance(mActivity).getBoolean(Constants.EYESHIELD_MODE)) {
            if (SharedPref.getInstance(mActivity).getInt(Constants.EYESHIELD_ESSAY_BG) == 0) {
                helper.setVisible(R.id.divider, true);
                helper.setBackgroundColor(R.id.ll_content, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundColor(R.id.ll_divider, mContext.getResources().getColor(R.color.white));

            } else if (SharedPref.getInstance(mActivity).getInt(Constants.EYESHIELD_ESSAY_BG) == 1) {
                helper.setVisible(R.id.divider, false);
                helper.setBackgroundColor(R.id.ll_content, mContext.getResources().getColor(R.color.color_FBF0D9));
                helper.setBackgroundColor(R.id.ll_divider, mContext.getResources().getColor(R.color.color_FBF0D9));
            } else if (SharedPref.getInstance(mActivity).getInt(Constants.EYESHIELD_ESSAY_BG) == 2) {
                helper.setVisible(R.id.divider, false);
                helper.setBackgroundColor(R.id.ll_content, mContext.getResources().getColor(R.color.color_D5EAD4));
                helper.setBackgroundColor(R.id.ll_divider, mContext.getResources().getColor(R.color.color_D5EAD4));
            }
        } else {
            helper.setVisible(R.id.divider, true);
            helper.setBackgroundColor(R.id.ll_divider, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundColor(R.id.ll_content, mContext.getResources().getColor(R.color.white));

        }


        helper.addOnClickListener(R.id.nickname, R.id.iv_dessert_more);

        helper.setText(R.id.read_tips, readStr);
        helper.setGone(R.id.brief, !TextUtils.isEmpty(mFeedData.getBrief()));
        helper.addOnClickListener(R.id.brief);
        TextView briefView = helper.getView(R.id.brief);
        SpannableStringBuilder text = MessageSplitTool.splitData(mFeedData.getBrief(), mContext, "", "", this, helper.getAdapterPosition(), true, false, null, false, true);
        CharSequence brief = !TextUtils.isEmpty(mFeedData.getBrief()) ? EmojiParseUtils.getInstance().replace(mContext, text, EmojiDisplay.getFontHeight(briefView), (int) briefView.getTextSize()) : "";
        briefView.setText(brief);
        briefView.setOnTouchListener(new LinkMovementMethodOverride());

        helper.setText(R.id.feed_title, mFeedData.getTitle());
        TextView titleTextview = helper.getView(R.id.feed_title);
        ViewGroup.MarginLayoutParams titleLayoutParams = (ViewGroup.MarginLayoutParams) titleTextview.getLayoutParams();
        // Title margin, content margins and both text sizes are multiplied by the saved text-size
        // scale. At scale 1.2 and density 3, the 12 dp margin becomes 36 px × 1.2 = 43 px after
        // the int cast, and the body becomes 15 × 1.2 = 18 sp.
        titleLayoutParams.topMargin = (int) (TextSizeRecordUtils.loadTextSizeScale() * ArmsUtils.dip2px(mContext, 12));
        titleTextview.setTextSize(TextSizeRecordUtils.DEFAULT_TEXT_SIZE * TextSizeRecordUtils.loadTextSizeScale());

        TextView contentTextView = helper.getView(R.id.feed_content);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentTextView.getLayoutParams();
        layoutParams.topMargin = (int) (TextSizeRecordUtils.loadTextSizeScale() * ArmsUtils.dip2px(mContext, 12));
        layoutParams.bottomMargin = (int) (TextSizeRecordUtils.loadTextSizeScale() * ArmsUtils.dip2px(mContext, 18));
        //内容Body
        contentTextView.setText(mFeedData.getRichText());
        contentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentTextView.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onContentClick();
        });

        contentTextView.setTextSize(TextSizeRecordUtils.loadTextSizeScale() * 15f);

        //Tag标签
        FeedContentEntity.TagBean tagBean = mFeedData.getTag();
        LabelsView labelsView = helper.getView(R.id.lables_view);
        if (tagBean != null) {
            helper.addOnClickListener(R.id.lables_view);
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(tagBean.getLists(), (LabelsView.LabelTextProvider<FeedContentEntity.TagBean.ListsBean>)
                    (label, position, data) -> data.getName(), false);
            labelsView.setOnLabelClickListener((label, data, position) -> {
                if (mOnLabelsListener != null)
                    mOnLabelsListener.onItemClick(data);
            });
        } else {
            labelsView.setVisibility(View.GONE);
        }
    }

    /**
     * 打赏icon
     *
     * @param helper
     * @param cakeEntity
     */
    public void renderDessert(BaseViewHolder helper, CakeEntity cakeEntity) {
        // Registers taps on the dessert icon, the three avatars and the "more" button;
        // DessertItemLayout draws the cake data.
        helper.addOnClickListener(R.id.iv_dessert, R.id.iv_avatar_one, R.id.iv_avatar_two, R.id.iv_avatar_three, R.id.iv_dessert_more);
        DessertItemLayout itemLayout = helper.getView(R.id.rl_dessert);
        itemLayout.renderData(cakeEntity);
    }

    /**
     * 喜欢，评论tab
     *
     * @param helper
     */
    private void renderTabLayout(BaseViewHolder helper) {
        // Tab row bind: the first bind sets up the navigator on this row's MagicIndicator, and
        // later binds change nothing.
        MagicIndicator magicIndicator = helper.getView(R.id.indicator);
        initTab(magicIndicator);
    }

    /**
     * 渲染引用 图片类型
     *
     * @param helper
     * @param repostedContent
     */
    private void renderRepostImage(BaseViewHolder helper, FeedContentEntity repostedContent) {
        // A repost body shows exactly one of four slots, image grid, video, audio or group, and
        // each renderRepost method hides the other three.
        helper.setGone(R.id.reposted_img_layout, true)
                .setGone(R.id.reposted_video_layout, false)
                .setGone(R.id.music_item_layout, false)
                .setGone(R.id.group_item_layout, false);
        NineGridlayout gridLayout = helper.getView(R.id.reposted_img_layout);
        FeedEntity.ListsBean.ImageBean imageBection = repostedContent.getImage();
        if (imageBection != null && imageBection.getCount() != 0) {
            gridLayout.setVisibility(View.VISIBLE);
            List<FeedEntity.ListsBean.ImageBean.ListsBeanX> imageDatas = imageBection.getLists();
            gridLayout.setShowMode(1);

            ArrayList<String> data = new ArrayList<String>();
            for (FeedEntity.ListsBean.ImageBean.ListsBeanX ListsBeanX : imageDatas) {
                data.add(ListsBeanX.getThumb_url());
            }
            gridLayout.setOnGetView(NineGridlayout.getDefaultOnGetViewIml(mContext, data));
            gridLayout.setOnItemClickListener((view, position) -> {
                ArrayList<String> pictorialUrls = new ArrayList<>();
                ArrayList<Point> pictorialPoints = new ArrayList<>();
                for (FeedEntity.ListsBean.ImageBean.ListsBeanX ListsBeanX : imageDatas) {
                    pictorialUrls.add(ListsBeanX.getUrl());
                    pictorialPoints.add(new Point(ListsBeanX.getW(), ListsBeanX.getH()));
                }
                ImageViewPagerActivity.start(gridLayout.getImageViews(), data, pictorialUrls,
                        pictorialPoints, position, TextUtils.equals("1", repostedContent.getSetting().getAllow_download()), (Activity) mContext);
            });
            gridLayout.setDataList(imageDatas);
        } else {
            gridLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 渲染引用文章等
     *
     * @param helper
     * @param mFeedData
     */
    private void renderContentReposted(BaseViewHolder helper, FeedContentEntity mFeedData) {
        // Repost row: the reposter's header, brief and focus button, and below them either the
        // quoted feed or a note when it is gone.
        TextView username = helper.getView(R.id.nickname);
        VipLevelUtils.setNickNameUI(username, mFeedData.getOwner().getName(), mFeedData.getOwner().getVip());
        helper.addOnClickListener(R.id.feed_content);//文章内容
        //headerView的信息
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), mFeedData.getOwner().getAvatar());
        helper.setText(R.id.tv_publishTime, "发表于" + GlobalUtils.formatTimeNotFeed(mFeedData.getCreate_time() * 1000L));
        //vip信息
        ImageView vipView = helper.getView(R.id.vip_iv);
        VipUtils.setVip(mFeedData.getOwner().getApprove_v(), vipView);
        helper.addOnClickListener(R.id.nickname);
        helper.addOnClickListener(R.id.avatar);

        helper.addOnClickListener(R.id.action_focus);//关注
        helper.setGone(R.id.brief, !TextUtils.isEmpty(mFeedData.getBrief()));
        helper.addOnClickListener(R.id.brief);
        TextView briefView = helper.getView(R.id.brief);
        // simpleSplitData, which also receives the target view, parses the brief here instead of
        // splitData.
        SpannableStringBuilder text = MessageSplitTool.simpleSplitData(mFeedData.getBrief(), mContext, this, helper.getAdapterPosition(), true, briefView);
        CharSequence brief = !TextUtils.isEmpty(mFeedData.getBrief()) ? EmojiParseUtils.getInstance().replace(mContext, text, EmojiDisplay.getFontHeight(briefView), (int) briefView.getTextSize()) : "";
        briefView.setText(brief);
        briefView.setOnTouchListener(new LinkMovementMethodOverride());

        // 关注
        TextView focusView = helper.getView(R.id.action_focus);
        if (UserManager.getInstance().getUserInfo() == null) {
            focusView.setVisibility(View.GONE);
        } else {
            String relation = getContent().getOwner().getRelation();
            focusView.setText(GlobalUtils.relation2StrConvert(relation));
            if (GlobalUtils.relationFocusable(relation)) {
                focusView.setBackgroundResource(R.drawable.shape_bg_gradient_pink);
                focusView.setTextColor(mContext.getResources().getColor(R.color.color_focus));
            } else {
                focusView.setBackgroundResource(R.drawable.bg_gray_boundary_r25);
                focusView.setTextColor(mContext.getResources().getColor(R.color.color_focused));
            }
            focusView.setVisibility(TextUtils.equals(mFeedData.getOwner().getSweetid(), UserManager.getInstance().getLoginResult().getSweetid()) ? View.GONE : View.VISIBLE);
        }

        //repost
        if (mFeedData.getRepost() != null && mFeedData.getRepost().getProfile() != null && mFeedData.getRepost().getProfile().getStatus() == 0) {
            // The quoted feed is shown only when its profile exists and has status 0; any other
            // case shows the note layout.
            helper.setGone(R.id.reposted_layout, true)
                    .setGone(R.id.reposted_del_layout, false)
                    .addOnClickListener(R.id.reposted_layout)
                    .addOnClickListener(R.id.reposted_brief);
            FeedContentEntity repostedContent = mFeedData.getRepost().getProfile();
            TextView repostedBriefView = helper.getView(R.id.reposted_brief);
            // The quoted owner's name is wrapped in the bracket markup with goto_user_profile and
            // the owner's sweetid, so simpleSplitData makes it a profile link placed before the
            // quoted brief.
            SpannableStringBuilder repostedBriefText = MessageSplitTool.simpleSplitData("[" + repostedContent.getOwner().getName() + "：|goto_user_profile|remoteid=" + repostedContent.getOwner().getSweetid() + "|]" + repostedContent.getBrief(), mContext, this, helper.getAdapterPosition(), true, repostedBriefView);
            CharSequence repostedBrief = EmojiParseUtils.getInstance().replace(mContext, repostedBriefText, EmojiDisplay.getFontHeight(repostedBriefView), (int) repostedBriefView.getTextSize());
            repostedBriefView.setText(repostedBrief);
            repostedBriefView.setOnTouchListener(new LinkMovementMethodOverride());
            // Tags under the repost come from the quoted feed, not from the reposting feed.
            initLabelsView(helper, repostedContent.getTag(), helper.getView(R.id.lables_view));

            // Type 201 picks a slot from whichever media exists, checking video bitrate, then
            // audio bitrate, then group, and falling back to images. It then falls through into
            // 204, which renders the group slot again if a group exists. Types 202 and 203 go
            // straight to audio and video, and any other type leaves the slots as they were.
            switch (repostedContent.getType()) {
                case 201:
                    if (repostedContent.getVideo() != null && !Kits.Empty.check(repostedContent.getVideo().getBitrate())) {
                        renderRepostVideo(helper, repostedContent);
                    } else if (repostedContent.getAudio() != null && !Kits.Empty.check(repostedContent.getAudio().getBitrate())) {
                        renderRepostAudio(helper, repostedContent);
                    } else if (repostedContent.getGroup() != null) {
                        renderRepostGroup(helper, repostedContent);
                    } else {
                        renderRepostImage(helper, repostedContent);
                    }
                    // 继续执行圈子的判断
                case 204:
                    if (repostedContent.getGroup() != null) {
                        renderRepostGroup(helper, repostedContent);
                    }
                    break;
                case 202:
                    renderRepostAudio(helper, repostedContent);
                    break;
                case 203:
                    renderRepostVideo(helper, repostedContent);
                    break;
            }

        } else {
            helper.setGone(R.id.reposted_layout, false)
                    .setGone(R.id.reposted_del_layout, true);

            // A quoted profile that exists with a status other than -5 gets the not-approved note.
            // A status of -5, or a missing repost or profile, gets the deleted note.
            if (mFeedData.getRepost() != null && mFeedData.getRepost().getProfile() != null && mFeedData.getRepost().getProfile().getStatus() != -5) {
                helper.setText(R.id.reposted_del_note, "该内容未通过审核");
            } else {
                helper.setText(R.id.reposted_del_note, "该内容已被删除");
            }
        }
    }

    /**
     * 渲染引用 视频类型
     *
     * @param helper
     * @param repostedContent
     */
    private void renderRepostVideo(BaseViewHolder helper, FeedContentEntity repostedContent) {
        // The poster is requested only for a non-empty url, and the length, play icon and play
        // count appear after it loads.
        helper.setGone(R.id.reposted_img_layout, false)
                .setGone(R.id.reposted_video_layout, true)
                .setGone(R.id.music_item_layout, false)
                .setGone(R.id.group_item_layout, false);
        helper.setText(R.id.video_time_tv, repostedContent.getVideo().getInteract().getLength_time());
        helper.setText(R.id.video_play_count, "" + repostedContent.getInteract().getPlay_count());
        helper.addOnClickListener(R.id.video_poster_iv);

        if (!TextUtils.isEmpty(repostedContent.getVideo().getPoster().getUrl())) {
            FrescoImageLoader.loadImageAndMonitor(
                    R.drawable.ic_cartoon_placeholder, R.drawable.ic_cartoon_placeholder,
                    (SimpleDraweeView) helper.getView(R.id.video_poster_iv), repostedContent.getVideo().getPoster().getUrl(), new ImageLoaderListener() {
                        @Override
                        public void loadSuccess() {
                            helper.setVisible(R.id.video_time_tv, true)
                                    .setVisible(R.id.video_play_iv, true)
                                    .setVisible(R.id.video_play_count, true);
                        }

                        @Override
                        public void loadFailure() {
                        }
                    });
        }
    }

    /**
     * 渲染引用 音乐类型
     *
     * @param helper
     * @param repostedEntity
     */
    private void renderRepostAudio(BaseViewHolder helper, FeedContentEntity repostedEntity) {
        helper.setGone(R.id.reposted_img_layout, false)
                .setGone(R.id.reposted_video_layout, false)
                .setGone(R.id.music_item_layout, true)
                .setGone(R.id.group_item_layout, false);

        // The audio card shows the quoted feed's audio, title and play count, and taps on it go to
        // the item child listener.
        helper.addOnClickListener(R.id.music_item_layout);
        AudioItemLayout audioItemLayout = helper.getView(R.id.music_item_layout);
        audioItemLayout.bindData(repostedEntity.getAudio(), repostedEntity.getTitle(), repostedEntity.getInteract().getPlay_count());
    }

    /**
     * 渲染引用 圈子类型
     *
     * @param helper
     * @param repostedEntity
     */
    private void renderRepostGroup(BaseViewHolder helper, FeedContentEntity repostedEntity) {
        helper.setGone(R.id.reposted_img_layout, false)
                .setGone(R.id.reposted_video_layout, false)
                .setGone(R.id.group_item_layout, true)
                .setGone(R.id.music_item_layout, false);

        // The join button listener is registered even when the group or its member block is
        // missing and the card is left unbound.
        GroupItemLayout groupItemLayout = helper.getView(R.id.group_item_layout);
        helper.addOnClickListener(R.id.tv_join);
        if (repostedEntity.getGroup() != null) {
            if (repostedEntity.getGroup().getMemberBean() != null) {
                groupItemLayout.bindData(repostedEntity.getGroup().getAvatar(), repostedEntity.getGroup().getName(), repostedEntity.getGroup().getMemberBean().getCount(), repostedEntity.getGroup().getGroupid());
            }
        }

    }

    /**
     * 处理Tag标签
     *
     * @param helper
     * @param tagBean
     * @param labelsView
     */
    public void initLabelsView(BaseViewHolder helper, FeedContentEntity.TagBean tagBean, LabelsView labelsView) {
        // The same tag handling as the inline blocks in the render methods, but for a LabelsView
        // the caller passes in.
        if (tagBean != null) {
            helper.addOnClickListener(R.id.lables_view);
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(tagBean.getLists(), (LabelsView.LabelTextProvider<FeedContentEntity.TagBean.ListsBean>)
                    (label, position, data) -> data.getName(), false);
            labelsView.setOnLabelClickListener((label, data, position) -> {
                if (mOnLabelsListener != null)
                    mOnLabelsListener.onItemClick(data);
            });
        } else {
            labelsView.setVisibility(View.GONE);
        }
    }

    /**
     * 处理Tablayout
     *
     * @param tabLayout
     */
    private void initTab(MagicIndicator tabLayout) {
        // Runs once: after the navigator and helper exist, every later call returns at once, so
        // the tabs stay bound to the first MagicIndicator they were given.
        if (mCommonNavigator != null && mFragmentContainerHelper != null) {
            return;
        }
        mCommonNavigator = new CommonNavigator(mContext);
        mFragmentContainerHelper = new FragmentContainerHelper(tabLayout);
        mCommonNavigator.setAdapter(mCommonNavigatorAdapter);
        mFragmentContainerHelper.attachMagicIndicator(tabLayout);
        tabLayout.setNavigator(mCommonNavigator);
        // The starting tab is selected without animation (false), and only on the first build.
        if (first) {
            mFragmentContainerHelper.handlePageSelected(isLike ? 0 : 1, false);
            first = false;
        }
    }

    /**
     * Needs initTab to have run, since mFragmentContainerHelper is used without a null check. With
     * isSmooth, the outgoing tab's scroll position is saved before mCurrentTabType changes. The
     * list is then rebuilt for the new tab.
     */
    public void setCurrentTabType(int index, boolean isSmooth) {
        if (isSmooth)
            historyLocation();
        mCurrentTabType = index;
        mFragmentContainerHelper.handlePageSelected(mCurrentTabType);
        changeTabType(isSmooth);
    }

    /**
     * 切换Tab的选中状态
     *
     * @param position
     * @param isSmooth
     */
    public void tabSelectAnim(int position, boolean isSmooth) {
        // Moves only the indicator; it does not change mCurrentTabType or the rows.
        if (isSmooth)
            historyLocation();
        if (mFragmentContainerHelper != null) {
            mFragmentContainerHelper.handlePageSelected(position);
        }
    }

    /**
     * 用于记录历史位置
     */
    private void historyLocation() {
        // Saves the first visible child's adapter position and top offset under the tab that is
        // active now. The child index is getCartoonViewEndIndex() − 2, which is 0 for non-301
        // content. If that child is not laid out, nothing is saved.
        if (!mPositionInit) {
            mPositionInit = true;
            coLastPosition = getCartoonViewEndIndex();
            liLastPosition = getCartoonViewEndIndex();
        }
        View view = getRecyclerView().getChildAt(getCartoonViewEndIndex() - 2);
        if (view == null) return;
        // mCurrentTabType equal to TYPE_TABLAYOUT means the comment tab (both are 1), so the co
        // fields are written for comments and the li fields for likes.
        if (mCurrentTabType == TYPE_TABLAYOUT) {
            coLastOffset = view.getTop();
            coLastPosition = getRecyclerView().getLayoutManager().getPosition(view);
        } else {
            liLastOffset = view.getTop();
            liLastPosition = getRecyclerView().getLayoutManager().getPosition(view);
        }
    }

    /**
     * Supplies the two tab titles with counts taken from the first row's feed content. That row is
     * the content row, or for type 301 the header, which carries the same feed content. A tap
     * selects the tab and reports both formatted counts to mListener.
     */
    private CommonNavigatorAdapter mCommonNavigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return mTabsTitle.length;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            PagerTitleView simplePagerTitleView = new PagerTitleView(context);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color_grayaaaa));
            simplePagerTitleView.setSelectedColor(Color.BLACK);
            // The state list animator is cleared on API 21 and above, where the method exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                simplePagerTitleView.setStateListAnimator(null);
            }
            simplePagerTitleView.setTextSize(14.0f);
            if (index == 0) {
                //喜欢
                simplePagerTitleView.setText(mTabsTitle[index] + GlobalUtils.numTransformer(getData().get(0).getFeedContent().getInteract().getFavorite_count()));
            } else if (index == 1) {
                // 评论
                simplePagerTitleView.setText(mTabsTitle[index] + GlobalUtils.numTransformer(getData().get(0).getFeedContent().getInteract().getCmt_reply_count()));
            }
            simplePagerTitleView.setOnClickListener(v -> {
                mFragmentContainerHelper.handlePageSelected(index);
                if (mListener != null) {
                    mListener.onTabSelect(index, GlobalUtils.numTransformer(getData().get(0).getFeedContent().getInteract().getFavorite_count()), GlobalUtils.numTransformer(getData().get(0).getFeedContent().getInteract().getCmt_reply_count()));
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            ImageIndicator indicator = new ImageIndicator(context);
            return indicator;
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Hands the RecyclerView to FullSpanUtil together with the TYPE_TABLAYOUT item type;
        // onViewAttachedToWindow does the same for each holder.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_TABLAYOUT);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_TABLAYOUT);
    }

    /**
     * Builds the first full list. Type 301 content with 3 images becomes header, 3 image rows and
     * footer; other content is the given entity itself. Then come the tab row and the given
     * comments, or one placeholder when the list is empty. mCommentList is not updated here, since
     * the parameter shadows the field.
     */
    public void notifyContentAndComment(DetailsContentEntity feedContentEntity, ArrayList<DetailsContentEntity> mCommentList) {
        List<DetailsContentEntity> newDatas = new ArrayList<>();
        if (feedContentEntity.getFeedContent().getType() == 301) {
            mAddWatermark = feedContentEntity.getFeedContent().getSetting().getAdd_watermark().equals("1");
            mName = feedContentEntity.getFeedContent().getOwner().getName();
            newDatas.add(new DetailsContentEntity(TYPE_CARTOON_HEADER, feedContentEntity.getFeedContent()));
            List<FeedEntity.ListsBean.ImageBean.ListsBeanX> cartoons = feedContentEntity.getFeedContent().getImage().getLists();
            for (int i = 0; i < cartoons.size(); i++) {
                newDatas.add(new DetailsContentEntity(TYPE_CARTOON, cartoons.get(i)));
            }
            newDatas.add(new DetailsContentEntity(TYPE_CARTOON_FOOTER, feedContentEntity.getFeedContent()));
        } else {
            newDatas.add(feedContentEntity);
        }
        newDatas.add(new DetailsContentEntity(TYPE_TABLAYOUT));
        if (!mCommentList.isEmpty()) {
            newDatas.addAll(mCommentList);
        } else {
            newDatas.add(new DetailsContentEntity(TYPE_EMPTY_COMMENT_LIKE));
        }
        replaceData(newDatas);
    }

    /**
     * Rebuilds the list as content, tab and the given likes; when the like list is empty, nothing
     * follows the tab row.
     */
    public void notifyAllData(DetailsContentEntity content, ArrayList<DetailsContentEntity> dataSetComment, ArrayList<DetailsContentEntity> dataSetLike) {
        List<DetailsContentEntity> newDatas = new ArrayList<>();
        newDatas.add(content);
        newDatas.add(new DetailsContentEntity(TYPE_TABLAYOUT));
        if (!dataSetLike.isEmpty()) {
            newDatas.addAll(dataSetLike);
        }
        replaceData(newDatas);
    }

    /**
     * @param dataSetFocus
     * @param dataSetComment
     */
    public void loadMoreData(ArrayList<DetailsContentEntity> dataSetFocus, ArrayList<DetailsContentEntity> dataSetComment) {
        List<DetailsContentEntity> newDatas = new ArrayList<>();
        mCommentList = dataSetComment;
        mLikeList = dataSetFocus;
        newDatas.add(new DetailsContentEntity(TYPE_TABLAYOUT));
        if (dataSetComment.isEmpty()) {
            newDatas.add(new DetailsContentEntity(TYPE_FOOT_EMPTY));
        } else {
            newDatas.addAll(dataSetComment);
        }
        addData(1, newDatas);
    }

    /**
     * Appends a page to the active tab, both to mData and to that tab's backing list. An empty
     * page returns early, and a tab value other than 0 or 1 adds nothing.
     */
    public void loadMoreData(List<DetailsContentEntity> data) {
        List<DetailsContentEntity> newDatas = new ArrayList<>();
        switch (getCurrentTabType()) {
            //喜欢Tab
            case 0:
                if (data.isEmpty()) return;
                newDatas.addAll(data);
                mLikeList.addAll(data);
                break;
            //评论Tab
            case 1:
                if (data.isEmpty()) return;
                newDatas.addAll(data);
                mCommentList.addAll(data);
                break;
        }
        addData(newDatas);
    }

    /**
     * Always adds the likes to mLikeList. When isComment is set, rows are appended only while the
     * like tab is active. Otherwise, unless the reply dialog is open, it switches to the like tab
     * and rebuilds the list.
     */
    public void loadLikeData(List<DetailsContentEntity> data, boolean isComment, boolean isAnim, boolean currentReplyDialog) {
        mLikeList.addAll(data);
        if (isComment) {
            if (getCurrentTabType() == 0 && !data.isEmpty()) {
                addData(data);
            }
        } else {
            if (currentReplyDialog) return;
            mCurrentTabType = 0;
            changeTabType(isAnim);
        }
    }

    /**
     * Releases every express ad held by the shared helper; does nothing if no ad was requested.
     */
    public void destoryAd() {
        if (adHelper != null) {
            adHelper.destroyAllExpressAd();
        }
    }

    /**
     * 切换Tab时，更换列表数据
     */
    private void changeTabType(boolean isAnim) {
        // Keeps the first getCartoonViewEndIndex rows (content and tab) and replaces everything
        // below them with the active tab's list or a placeholder. The subList is copied first
        // because it is a view of mData and would be invalidated by mData.clear().
        AutoHideRecyclerView recyclerView = (AutoHideRecyclerView) getRecyclerView();
        List<DetailsContentEntity> frontDatas = mData.subList(0, getCartoonViewEndIndex());
        ArrayList<DetailsContentEntity> contentDatas = new ArrayList<>(frontDatas);
        //清空所有集合数据
        mData.clear();
        //重新插入内容和Tab数据
        mData.addAll(contentDatas);
        switch (getCurrentTabType()) {
            //当切换到喜欢Tab
            case 0:
                if (Kits.Empty.check(mLikeList)) {
                    mData.add(new DetailsContentEntity(TYPE_EMPTY_COMMENT_LIKE));
                } else {
                    mData.addAll(mLikeList);
                }
                break;
            //当切换到评论Tab
            case 1:
                if (Kits.Empty.check(mCommentList)) {
                    mData.add(new DetailsContentEntity(TYPE_EMPTY_COMMENT_LIKE));
                } else {
                    mData.addAll(mCommentList);
                }
                break;
        }
        //刷新
        notifyDataSetChanged();
        //如果按钮吸顶，恢复历史位置
        if (isAnim) {
            // With animation, scrolls to the position and offset historyLocation saved for the new
            // tab, then scrolls up by one pixel. This needs a LinearLayoutManager.
            switch (getCurrentTabType()) {
                case 0:
                    ((LinearLayoutManager) getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(liLastPosition, liLastOffset);
                    recyclerView.scrollBy(0, -1);
                    break;
                case 1:
                    ((LinearLayoutManager) getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(coLastPosition, coLastOffset);
                    recyclerView.scrollBy(0, -1);
                    break;
            }
        }
    }

    /**
     * Changes rows only while the comment tab is active: a placeholder at the position is
     * replaced, otherwise the comment is inserted. With the reply dialog open, the list scrolls 50
     * ms later to the tab row (getCartoonViewEndIndex() − 1) through a Handler on the calling
     * thread's looper.
     */
    public void addComment(int position, DetailsContentEntity replyDetailEntity, boolean isCurrentReplyDialog) {
        if (getCurrentTabType() == 1) {
            //如果当前位置为空布局，即本次插入的数据为列表第一项
            if (position < mData.size() && mData.get(position).getItemType() == TYPE_EMPTY_COMMENT_LIKE) {
                //插入的数据替换空布局
                setData(position, replyDetailEntity);
            } else {
                //正常插入数据
                addData(position, replyDetailEntity);
            }
        }
        if (!isCurrentReplyDialog) {
            return;
        }
        if (mData.get(position).getItemType() != TYPE_EMPTY_COMMENT_LIKE) {
            new Handler().postDelayed(() -> {
                getRecyclerView().getLayoutManager().scrollToPosition(getCartoonViewEndIndex() - 1);
            }, 50);
        }
    }

    /**
     * When checkBottomEmptyView reports the tab row as the last row, the row at the position is
     * set to the placeholder; otherwise it is removed.
     */
    public void removeComment(int position) {
        //判断最后一项是否为Tab
        boolean isEmpty = checkBottomEmptyView();
        if (isEmpty) {
            setData(position, new DetailsContentEntity(TYPE_EMPTY_COMMENT_LIKE));
        } else {
            remove(position);
        }
    }

    /**
     * The like-tab counterpart of addComment, with the same placeholder replacement and delayed
     * scroll to the tab row.
     */
    public void addLike(int position, DetailsContentEntity replyDetailEntity, boolean isCurrentReplyDialog) {
        if (getCurrentTabType() == 0) {
            //如果当前位置为空布局，即本次插入的数据为列表第一项
            if (position < mData.size() && mData.get(position).getItemType() == TYPE_EMPTY_COMMENT_LIKE) {
                //插入的数据替换空布局
                setData(position, replyDetailEntity);
            } else {
                //正常插入数据
                addData(position, replyDetailEntity);
            }
        }
        if (!isCurrentReplyDialog) {
            return;
        }
        if (mData.get(position).getItemType() != TYPE_EMPTY_COMMENT_LIKE) {
            new Handler().postDelayed(() -> {
                getRecyclerView().getLayoutManager().scrollToPosition(getCartoonViewEndIndex() - 1);
            }, 50);
        }
    }

    /**
     * Redraws the tab titles so they pick up new counts from the first row; before initTab it does
     * nothing.
     */
    public void notifyTabTitle() {
        if (mCommonNavigator == null)
            return;
        //重新渲染Tab的标题
        mCommonNavigator.notifyDataSetChanged();
    }

    /**
     * 从喜欢列表中去掉对应用户的数据，并返回该条数据所在的索引
     *
     * @param grandchildId
     */
    public int removeMark(String grandchildId) {
        if (mLikeList.isEmpty()) return -1;
        // When the only like matches grandchildId and is shown as the last row, it is removed from
        // mLikeList, the row directly below the tab row is replaced by the empty placeholder and
        // 0 is returned.
        if (mLikeList.size() == 1 && TextUtils.equals(grandchildId, mLikeList.get(0).getFocusFans().getSweetid())
                && !mData.isEmpty() && mData.get(mData.size() - 1).getItemType() == TYPE_LIKE) {
            mLikeList.clear();
            setData(getCartoonViewEndIndex(), new DetailsContentEntity(TYPE_EMPTY_COMMENT_LIKE));
            return 0;
        }
        // Removes the first like whose sweetid matches and returns its index. The visible row at
        // getCartoonViewEndIndex() + i is removed only while the like tab is active. With likes
        // [u1, u2, u3] and u2 removed, row end + 1 goes and 1 is returned.
        for (int i = 0; i < mLikeList.size(); i++) {
            DetailsContentEntity entity = mLikeList.get(i);
            if (TextUtils.equals(grandchildId, entity.getFocusFans().getSweetid())) {
                mLikeList.remove(entity);
                if (getCurrentTabType() == 0) {
                    remove(getCartoonViewEndIndex() + i);
                }
                return i;
            }
        }
        return -1;
    }

    /**
     * 检查最后一项是否为Tab
     *
     * @return
     */
    private boolean checkBottomEmptyView() {
        // True when the list is not empty and its last row is the tab row, meaning no row is shown
        // below the tab.
        if (!mData.isEmpty() && mData.get(mData.size() - 1).getItemType() == TYPE_TABLAYOUT) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否已绑定RecyclerView
     *
     * @return
     */
    public boolean isBind() {
        // True once getRecyclerView() returns a view, which historyLocation, changeTabType and the
        // scroll posts rely on.
        return getRecyclerView() != null;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getAdditionCommentId() {
        return additionCommentId;
    }

    public void setAdditionCommentId(String additionCommentId) {
        this.additionCommentId = additionCommentId;
    }

    public void setOnLabelsListener(OnLabelsListener listener) {
        this.mOnLabelsListener = listener;
    }

    /**
     * Null when setContent was never called; callers such as renderFocus dereference it without
     * checking.
     */
    public FeedContentEntity getContent() {
        if (mContent == null) {
            return null;
        }
        return mContent.getFeedContent();
    }

    public DetailsContentEntity provideContentEntity() {
        return mContent;
    }

    /**
     * Must run before rows bind: getCartoonViewEndIndex, getCurrentType and every focus button
     * read this entity.
     */
    public void setContent(DetailsContentEntity content) {
        mContent = content;
    }

    public ArrayList<DetailsContentEntity> getCommentList() {
        return mCommentList;
    }

    /**
     * Stores the caller's list itself, so later additions through loadMoreData or loadLikeData
     * also change the caller's list; setLikeList below works the same way.
     */
    public void setCommentList(ArrayList<DetailsContentEntity> commentList) {
        mCommentList = commentList;
    }

    public ArrayList<DetailsContentEntity> getLikeList() {
        return mLikeList;
    }

    public void setLikeList(ArrayList<DetailsContentEntity> likeList) {
        mLikeList = likeList;
    }

    public void setListener(DetailsContentEventListener listener) {
        mListener = listener;
    }

    public int getCurrentTabType() {
        return mCurrentTabType;
    }

    /**
     * Needed before article rows bind, because SharedPref is read through this activity, and
     * before comment rows with replies bind.
     */
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public interface onCombinedTouchListener {
        void onCombinedDown();

        void onCombinedUp();
    }
}
