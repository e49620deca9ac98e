/*
 * Binds a user message list in which item types 10, 20 and 40 share one row layout but each goes
 * through its own render method. convert decides per item whether it is new and passes that flag
 * down. Each render method then marks the item signed, so any later full bind of the same item
 * paints it as read. Content and link text are built by MessageSplitTool, then passed through
 * emoji replacement, before being set on their TextViews. payload repaints only the row background
 * from the sign flag.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.ImageUtils;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.mvp.entity.UserMessageEntity;
import com.veltavo.tianbing.widget.LinkMovementMethodOverride;
import com.veltavo.tianbing.widget.recyclerview.CustomBaseMultiItemQuickAdapter;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;
import com.veltavo.tianbing.widget.xhsEmotico.widget.NewImageSpan;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户消息列表Adapter
 */
public class UserMessageAdapter extends CustomBaseMultiItemQuickAdapter<UserMessageEntity.ListsBean, BaseViewHolder> {

    /**
     * Cutoff compared with each item's create_time: items created at or before it are never
     * highlighted as new.
     */
    private long tempTimestamp;

    /**
     * Only compared, case-insensitively, with "cake" in renderMsgTypeOne; any other value,
     * including null, adds no icon.
     */
    private String categoryType;

    public long getTempTimestamp() {
        return tempTimestamp;
    }

    public void setTempTimestamp(long tempTimestamp) {
        this.tempTimestamp = tempTimestamp;
    }

    /**
     * Each of the three item types maps to the same item_user_msg layout; an item type with no
     * mapping here falls through convert with nothing drawn.
     */
    public UserMessageAdapter(ArrayList<UserMessageEntity.ListsBean> data) {
        super(data);
        addItemType(10, R.layout.item_user_msg);
        addItemType(20, R.layout.item_user_msg);
        addItemType(40, R.layout.item_user_msg);
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessageEntity.ListsBean item) {

        // An item is new only when create_time is after tempTimestamp and sign is still false.
        // Example: with tempTimestamp 1000, an unsigned item with create_time 1200 renders
        // highlighted; one with create_time 900 or sign true renders white.
        switch (item.getItemType()) {
            case 10:
                if (item.getCreate_time() <= tempTimestamp || item.isSign())
                    renderMsgTypeOne(helper, item, false);
                else
                    renderMsgTypeOne(helper, item, true);
                break;
            case 20:
                if (item.getCreate_time() <= tempTimestamp || item.isSign())
                    renderMsgTypeTwo(helper, item, false);
                else
                    renderMsgTypeTwo(helper, item, true);
                break;
            case 40:
                if (item.getCreate_time() <= tempTimestamp || item.isSign())
                    renderMsgTypeThree(helper, item, false);
                else
                    renderMsgTypeThree(helper, item, true);
                break;
        }
    }

    private void renderMsgTypeOne(BaseViewHolder helper, UserMessageEntity.ListsBean item, boolean isNewMessage) {

        // getFrom_user() is dereferenced without a check, so each item of this type needs a
        // sender.
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), item.getFrom_user().getAvatar());
        VipUtils.setVip(item.getFrom_user().getApprove_v(), helper.getView(R.id.vip_iv));
        // create_time is multiplied by 1000L so the product is computed as a long. The divider is
        // shown on every row except the one at the last adapter position.
        helper.setText(R.id.create_time, GlobalUtils.formatTimeNotFeed(item.getCreate_time() * 1000L))
                .addOnClickListener(R.id.avatar)
                .setGone(R.id.v_divider, getItemCount() - 1 == helper.getAdapterPosition() ? false : true)
                .addOnClickListener(R.id.tv_content);
        // Type one never shows the heart; only renderMsgTypeThree turns it on.
        helper.setGone(R.id.action_heart, false);

        //显示图文
        UserMessageEntity.ListsBean.TailBean tailBean = item.getTail();
        // The link row appears only when both the tail and its resource exist; otherwise it is set
        // gone so a recycled row does not keep old link text.
        if (tailBean != null && tailBean.getResource() != null) {
            UserMessageEntity.ListsBean.TailBean.ResourceBean resourceBean = tailBean.getResource();

            helper.setVisible(R.id.link_page, true);
            TextView linkPageTextView = helper.getView(R.id.link_page);

            // Only theme1, theme2 and theme3 set a leading icon; any other theme leaves the
            // current drawable untouched.
            switch (item.getTail().getTheme()) {
                case "theme1":
                    GlobalUtils.setTextViewDrawable(linkPageTextView, R.drawable.ic_message_duanwen, Gravity.START);
                    break;
                case "theme2":
                    GlobalUtils.setTextViewDrawable(linkPageTextView, R.drawable.ic_message_trivial, Gravity.START);
                    break;
                case "theme3":
                    GlobalUtils.setTextViewDrawable(linkPageTextView, R.drawable.ic_message_cartoon, Gravity.START);
                    break;
            }

            // Here the resource's gotoX goes in the first argument and the resource text in the
            // third, the reverse of the content call below.
            SpannableStringBuilder linkPageStringBuilder = MessageSplitTool.splitData(resourceBean.getGotoX(), mContext,
                    resourceBean.getText(), "", this, helper.getAdapterPosition());
            linkPageTextView.setText(EmojiParseUtils.getInstance().replace(mContext, linkPageStringBuilder, EmojiDisplay.getFontHeight(linkPageTextView), (int) linkPageTextView.getTextSize()));
            // Touches on the link row go to LinkMovementMethodOverride rather than a movement
            // method, so spans in it react to taps.
            linkPageTextView.setOnTouchListener(new LinkMovementMethodOverride());


        } else {
            helper.setGone(R.id.link_page, false);
        }
        helper.addOnClickListener(R.id.link_page);

        //显示按钮
        if (!TextUtils.isEmpty(item.getButton())) {
            // The button string is parsed into a SparseArray; only the list at key 0 is used.
            SparseArray<List<String>> actionButtonArr = GlobalUtils.getContentFromMessage(item.getButton());
            if (Kits.Empty.check(actionButtonArr)) {
                helper.setGone(R.id.action_button, false);
            } else {
                TextView tvButton = helper.getView(R.id.action_button);
                // In that list, index 0 is the label and index 3, when the list has more than
                // three elements, is the style key. Example: a three-element list gets
                // "btn-default".
                GlobalUtils.analysisButton(actionButtonArr.get(0).size() > 3 ? actionButtonArr.get(0).get(3) : "btn-default", tvButton)
                        .setText(actionButtonArr.get(0).get(0));
                helper.setGone(R.id.action_button, true)
                        .addOnClickListener(R.id.action_button);
            }
        } else {
            helper.setGone(R.id.action_button, false);
        }

        TextView tempTextView = helper.getView(R.id.tv_content);
        SpannableStringBuilder contentStringBuilder = MessageSplitTool.splitData(item.getContent(), mContext,
                "", item.getGotoX(), this, helper.getAdapterPosition(), true, true, null, false, false, tempTextView);


        // In the cake category a single space is appended and covered by an image span, so the
        // icon sits right after the content. EXCLUSIVE_EXCLUSIVE keeps text later inserted at
        // either edge out of the span.
        if ("cake".equalsIgnoreCase(categoryType)) {
            int startIndex = contentStringBuilder.length();
            contentStringBuilder.append(" ");
            int endIndex = contentStringBuilder.length();
            NewImageSpan newImageSpan = new NewImageSpan(mContext, R.mipmap.icon_cake_xin, ImageUtils.getImageSpanHeight(tempTextView), 2,
                    (int) tempTextView.getTextSize(), true);
            contentStringBuilder.setSpan(newImageSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //用户回复的消息内容
        tempTextView.setText(EmojiParseUtils.getInstance().replace(mContext, contentStringBuilder, EmojiDisplay.getFontHeight(tempTextView), (int) tempTextView.getTextSize()));
        // Without a movement method the clickable spans from splitData would not respond to taps.
        tempTextView.setMovementMethod(LinkMovementMethod.getInstance());
        helper.setBackgroundColor(R.id.main_window, ContextCompat.getColor(mContext, !isNewMessage ?
                R.color.white : R.color.color_new_message));
        // Marking the item signed here makes the next full bind render it white even if
        // create_time is after tempTimestamp.
        item.setSign(true);
    }

    private void renderMsgTypeTwo(BaseViewHolder helper, UserMessageEntity.ListsBean item, boolean isNewMessage) {

        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), item.getFrom_user().getAvatar());
        VipUtils.setVip(item.getFrom_user().getApprove_v(), helper.getView(R.id.vip_iv));
        helper.setText(R.id.create_time, GlobalUtils.formatTimeNotFeed(item.getCreate_time() * 1000L))
                .addOnClickListener(R.id.avatar)
                .setGone(R.id.v_divider, getItemCount() - 1 == helper.getAdapterPosition() ? false : true);
        // Type two has no link row or heart; the action button becomes a follow button instead.
        helper.setGone(R.id.link_page, false)
                .setGone(R.id.action_heart, false)
                .addOnClickListener(R.id.link_page)
                .addOnClickListener(R.id.tv_content);

        //显示关注
        TextView actionTextView = helper.getView(R.id.action_button);
        actionTextView.setVisibility(View.VISIBLE);
        String relation = item.getFrom_user().getRelation();
        // The label comes from the sender's relation. relationFocusable picks the pink button with
        // white text; otherwise the gray button with its own text color.
        actionTextView.setText(GlobalUtils.relation2StrConvert(relation));
        if (GlobalUtils.relationFocusable(relation)) {
            actionTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_pink_button_r15));
            actionTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            actionTextView.setTextColor(ContextCompat.getColor(mContext, R.color.msg_button_text_color));
            actionTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_button_r15));
        }
        helper.addOnClickListener(R.id.action_button);


        //显示消息内容(与Type1一样)
        TextView tempTextView = helper.getView(R.id.tv_content);
        SpannableStringBuilder contentStringBuilder = MessageSplitTool.splitData(item.getContent(), mContext,
                "", item.getGotoX(), this, helper.getAdapterPosition(), true, true, null, false, false, tempTextView);

        //用户回复的消息内容
        tempTextView.setText(EmojiParseUtils.getInstance().replace(mContext, contentStringBuilder, EmojiDisplay.getFontHeight(tempTextView), (int) tempTextView.getTextSize()));
        tempTextView.setMovementMethod(LinkMovementMethod.getInstance());
        helper.setBackgroundColor(R.id.main_window, ContextCompat.getColor(mContext, !isNewMessage ? R.color.white :
                R.color.color_new_message));
        item.setSign(true);
    }

    private void renderMsgTypeThree(BaseViewHolder helper, UserMessageEntity.ListsBean item, boolean isNewMessage) {

        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), item.getFrom_user().getAvatar());
        VipUtils.setVip(item.getFrom_user().getApprove_v(), helper.getView(R.id.vip_iv));
        helper.setText(R.id.create_time, GlobalUtils.formatTimeNotFeed(item.getCreate_time() * 1000L))
                .addOnClickListener(R.id.avatar)
                .setGone(R.id.v_divider, getItemCount() - 1 == helper.getAdapterPosition() ? false : true)
                .addOnClickListener(R.id.tv_content);

        // Type three hides the action button and shows the heart, whose selected state follows
        // isBiXin.
        helper.setGone(R.id.action_button, false)
                .setGone(R.id.action_heart, true)
                .addOnClickListener(R.id.action_heart);
        helper.getView(R.id.action_heart).setSelected(item.isBiXin());

        //显示图文
        UserMessageEntity.ListsBean.TailBean tailBean = item.getTail();
        if (tailBean != null && tailBean.getResource() != null) {
            UserMessageEntity.ListsBean.TailBean.ResourceBean resourceBean = tailBean.getResource();

            helper.setVisible(R.id.link_page, true);
            TextView linkPageTextView = helper.getView(R.id.link_page);

            switch (item.getTail().getTheme()) {
                case "theme1":
                    GlobalUtils.setTextViewDrawable(linkPageTextView, R.drawable.ic_message_duanwen, Gravity.START);
                    break;
                case "theme2":
                    GlobalUtils.setTextViewDrawable(linkPageTextView, R.drawable.ic_message_trivial, Gravity.START);
                    break;
                case "theme3":
                    GlobalUtils.setTextViewDrawable(linkPageTextView, R.drawable.ic_message_cartoon, Gravity.START);
                    break;
            }

            SpannableStringBuilder linkPageStringBuilder = MessageSplitTool.splitData(resourceBean.getGotoX(), mContext,
                    resourceBean.getText(), "", this, helper.getAdapterPosition());
            linkPageTextView.setText(EmojiParseUtils.getInstance().replace(mContext, linkPageStringBuilder, EmojiDisplay.getFontHeight(linkPageTextView), (int) linkPageTextView.getTextSize()));
            linkPageTextView.setOnTouchListener(new LinkMovementMethodOverride());

        } else {
            helper.setGone(R.id.link_page, false);
        }
        helper.addOnClickListener(R.id.link_page);

        //显示消息内容(与Type1一样)
        TextView tempTextView = helper.getView(R.id.tv_content);
        SpannableStringBuilder contentStringBuilder = MessageSplitTool.splitData(item.getContent(), mContext,
                "", item.getGotoX(), this, helper.getAdapterPosition(), true, true, null, false, false, tempTextView);

        //用户回复的消息内容
        tempTextView.setText(EmojiParseUtils.getInstance().replace(mContext, contentStringBuilder, EmojiDisplay.getFontHeight(tempTextView), (int) tempTextView.getTextSize()));
        tempTextView.setMovementMethod(LinkMovementMethod.getInstance());
        helper.setBackgroundColor(R.id.main_window, ContextCompat.getColor(mContext, !isNewMessage ?
                R.color.white : R.color.color_new_message));
        item.setSign(true);
    }

    @Override
    protected void payload(BaseViewHolder holder, UserMessageEntity.ListsBean item, List<Object> payloads) {
        // Unlike convert, this ignores tempTimestamp and uses only the sign flag: unsigned items
        // get the new-message color.
        holder.setBackgroundColor(R.id.main_window, ContextCompat.getColor(mContext, !item.isSign() ? R.color.color_new_message : R.color.white));
    }
}
