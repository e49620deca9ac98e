/*
 * Parses message text with bracket markup of the form [message|action|target], optionally with a
 * fourth button part, and replaces each well-formed bracket with its message part. The
 * one-argument splitData returns the plain text plus the parsed entities. The long splitData
 * builds a SpannableStringBuilder in which each link carries a ClickableSpan that dispatches its
 * action through GlobalUtils, and it may add a VIP icon or an image placeholder span. When
 * fullContent is given, the plain text between links is made clickable too. Shorter overloads
 * chain into the longest one. A running offset tracks how much shorter the builder is than the
 * original string, so match positions in the original map into the builder.
 */
package com.veltavo.tianbing.app.utils.other;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.MessageSplitEntity;
import com.veltavo.tianbing.mvp.entity.UserMessageEntity;
import com.veltavo.tianbing.mvp.ui.adapter.UserMessageAdapter;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.veltavo.tianbing.widget.xhsEmotico.widget.NewImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageSplitTool {
    /**
     * The lazy group stops at the first "]", so "[a|b|c] x [d|e|f]" yields two matches rather than
     * one that spans both.
     */
    private static Pattern SPLITE_ITEM_PATTERN = Pattern.compile("\\[(.*?)\\]");
    /**
     * The pipe is escaped because String.split takes a regex; an unescaped "|" would match the
     * empty string and split between every character.
     */
    private static String SPLITE_LINE_PATTERN = "\\|";

    /**
     * Returns an array holding the cleaned String at [0] and the List of MessageSplitEntity at
     * [1]; brackets with fewer than three parts stay in the text and are not listed.
     */
    public static Object[] splitData(String value) {
        SpannableStringBuilder sp = new SpannableStringBuilder(value);
        Matcher matcher = SPLITE_ITEM_PATTERN.matcher(value);
        List<MessageSplitEntity> messageSplit = new ArrayList<>();
        int index = 0;
        while (matcher.find()) {
            MessageSplitEntity messageSplitEntity = new MessageSplitEntity();
            String content = matcher.group(1);
            int start = matcher.start();
            int end = matcher.end();
            String[] split = content.split(SPLITE_LINE_PATTERN);
            if (split.length < 3) {
                continue;
            }
            messageSplitEntity.setMessage(split[0]);
            messageSplitEntity.setAction(split[1]);
            messageSplitEntity.setTarget(split[2]);
            if (split.length > 3) {
                //有链接 button
                messageSplitEntity.setButtonView(split[3]);
            }
            messageSplitEntity.setHaveAction(true);
            if (TextUtils.equals(messageSplitEntity.getAction(), "goto_mention_user")) {
                if (!messageSplitEntity.getMessage().endsWith(" ")) {
                    messageSplitEntity.setMessage(messageSplitEntity.getMessage() + " ");
                }
            }
            messageSplit.add(messageSplitEntity);
            String message = messageSplitEntity.getMessage();
            // Example: in "a[ab|x|y]b[c|x|y]" the first match spans 1 to 9 and becomes "ab", so
            // the builder is 6 shorter and index becomes 6; the second match at 10 in the original
            // is then replaced at 4 in the builder.
            sp.replace(start - index, end - index, new SpannableString(message));
            index = value.length() - sp.length();
        }
        return new Object[]{sp.toString(), messageSplit};
    }

    /**
     * Returns null or empty input unchanged; otherwise the markup-free text with every occurrence
     * of the fixed phrase below removed.
     */
    public static String splitDataForCopy(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        String newStr = (String) splitData(value)[0];
        if (TextUtils.isEmpty(newStr)) {
            return newStr;
        }
        newStr = newStr.replace("查看图片", "");
        return newStr;
    }

    /**
     * Each shorter splitData adds one default and calls the next longer one: clickalbe true,
     * cdeclickable true, images null, image filtering off, isUserProfile false, TextView null.
     */
    public static SpannableStringBuilder splitData(String value, Context context, String content, String fullContent, RecyclerView.Adapter adapter, int dataPostion) {
        return splitData(value, context, content, fullContent, adapter, dataPostion, true);
    }

    public static SpannableStringBuilder splitData(String value, Context context, String content, String fullContent, RecyclerView.Adapter adapter, int dataPostion, boolean clickalbe) {
        return splitData(value, context, content, fullContent, adapter, dataPostion, clickalbe, true);
    }

    public static SpannableStringBuilder splitData(String value, Context context, String content, String fullContent, RecyclerView.Adapter adapter, int dataPostion, boolean clickalbe, boolean cdeclickable) {
        return splitData(value, context, content, fullContent, adapter, dataPostion, clickalbe, cdeclickable, null, false);
    }

    public static SpannableStringBuilder splitData(String value, Context context, String content, String fullContent, RecyclerView.Adapter adapter, int dataPostion, boolean clickalbe, boolean cdeclickable, List<FeedEntity.ListsBean.ImageBean.ListsBeanX> images, boolean needFilterImage) {
        return splitData(value, context, content, fullContent, adapter, dataPostion, clickalbe, cdeclickable, images, needFilterImage, false);
    }

    public static SpannableStringBuilder splitData(String value, Context context, String content, String fullContent, RecyclerView.Adapter adapter, int dataPostion, boolean clickalbe, boolean cdeclickable, List<FeedEntity.ListsBean.ImageBean.ListsBeanX> images, boolean needFilterImage, boolean isUserProfile) {
        return splitData(value, context, content, fullContent, adapter, dataPostion, clickalbe, cdeclickable, images, needFilterImage, isUserProfile, null);
    }

    /**
     * 最简单的调用方式，链接可点击，末尾追加空字符
     */
    public static SpannableStringBuilder simpleSplitData(String value, Context context, RecyclerView.Adapter adapter, int dataPostion,
                                                         boolean isUserProfile, TextView messageTextView) {
        // Empty content and fullContent keep each link's own text and give the unlinked text no
        // click handling; cdeclickable false makes the zero-width character get appended.
        return splitData(value, context, "", "", adapter, dataPostion, true, false,
                null, false, isUserProfile, messageTextView);
    }

    /**
     * @param value             被处理的字符串
     * @param context           点击跳转时使用
     * @param content           不为空时替换链接的显示文字
     * @param fullContent       不为空时，没有链接的部分点击后按它跳转
     * @param dataPostion       该内容所在的recyclerview的位置，点击后用于notifyItemChanged
     * @param images            收集解析出的图片，可为空
     * @param filterImage       是否过滤掉图片
     * @param isUserProfile     用户主页链接是否显示为粉色
     * @param onlyImageTextView 用于计算图片占位大小的TextView
     */
    public static SpannableStringBuilder splitData(String value, Context context, String content, String fullContent,
                                                   RecyclerView.Adapter adapter, int dataPostion, boolean clickalbe, boolean cdeclickable,
                                                   List<FeedEntity.ListsBean.ImageBean.ListsBeanX> images, boolean filterImage, boolean isUserProfile,
                                                   TextView onlyImageTextView) {

        // When value is empty but content is not, parsing finds nothing and the content is
        // appended at the end instead.
        if (TextUtils.isEmpty(value) && TextUtils.isEmpty(content)) {
            return new SpannableStringBuilder("");
        }
        SpannableStringBuilder sp = new SpannableStringBuilder(value);
        Matcher matcher = SPLITE_ITEM_PATTERN.matcher(value);
        int index = 0;
        int lastEnd = 0;
        //没有链接部分的起点，过滤图片时同样前移
        int textStart = 0;
        // start is kept outside the loop, but only the per-iteration value is used.
        int start = 0;
        while (matcher.find()) {
            MessageSplitEntity messageSplitEntity = new MessageSplitEntity();
            String measure = matcher.group(1);
            start = matcher.start();
            int end = matcher.end();
            String[] split = measure.split(SPLITE_LINE_PATTERN);
            // Malformed brackets stay as text, and textStart is not advanced past them, so they
            // fall inside the next clickable plain segment.
            if (split.length < 3) {
                continue;
            }
            messageSplitEntity.setMessage(split[0]);
            messageSplitEntity.setAction(split[1]);
            messageSplitEntity.setTarget(split[2]);
            if (split.length > 3) {
                //有链接 button
                messageSplitEntity.setButtonView(split[3]);
            }
            messageSplitEntity.setHaveAction(true);
            if (TextUtils.equals(messageSplitEntity.getAction(), "image")) {
                // Images are collected even when they are filtered out of the text.
                if (images != null) {
                    FeedEntity.ListsBean.ImageBean.ListsBeanX feedImageBean = ImageUtils.parsingImageInfo(messageSplitEntity.getTarget());
                    if (feedImageBean != null) {
                        images.add(feedImageBean);
                    }
                }
                if (filterImage) {
                    // A filtered image is removed entirely, and textStart moves past it so the
                    // removed markup is not taken into the next plain segment.
                    sp.replace(start - index, end - index, new SpannableString(""));
                    index = value.length() - sp.length();
                    lastEnd = end;
                    textStart = lastEnd;
                    continue;
                }

            }
            if (TextUtils.equals(messageSplitEntity.getAction(), "goto_mention_user") || TextUtils.equals(messageSplitEntity.getAction(), "goto_user_profile")) {
                // The space is added only when the message contains "@".
                if (!TextUtils.isEmpty(messageSplitEntity.getMessage()) && messageSplitEntity.getMessage().contains("@")) {
                    messageSplitEntity.setMessage(messageSplitEntity.getMessage() + " ");
                }
            }

            //加一个空格
            if (TextUtils.equals(messageSplitEntity.getAction(), "image")) {
                // When content is empty, this leading space is the character that the image span
                // placed at 0 to 1 below draws over.
                messageSplitEntity.setMessage(" " + messageSplitEntity.getMessage());
            }

            String message;

            // A non-empty content replaces the text of every link, not just the first.
            if (TextUtils.isEmpty(content)) {
                message = messageSplitEntity.getMessage();
            } else {
                message = content;
            }

            SpannableStringBuilder builder = new SpannableStringBuilder(message);
            //用户名后追加会员等级图标
            if (TextUtils.equals(messageSplitEntity.getAction(), "goto_mention_user") || TextUtils.equals(messageSplitEntity.getAction(), "goto_user_profile")) {
                if (adapter instanceof UserMessageAdapter) {
                    // The icon comes from the sender of the adapter item at dataPostion, not from
                    // the link's target, so every user link in one message shows the same sender's
                    // level.
                    UserMessageEntity.ListsBean messageEntity = ((UserMessageAdapter) adapter).getItem(dataPostion);
                    if (messageEntity != null && messageEntity.getFrom_user() != null && messageEntity.getFrom_user().getVip() != null && messageEntity.getFrom_user().getVip().isValidVip()) {
                        int vipIconId = VipLevelUtils.levelIcon(messageEntity.getFrom_user().getVip().getLevel());
                        if (vipIconId != 0) {
                            builder.append(" ");
                            int startIndex = builder.length();
                            int endIndex = builder.length() + 1;
                            // The icon span covers only the second appended space, e.g. "@Bob " of
                            // length 5 grows to 7 with the icon on 6 to 7; the first space
                            // separates it from the name.
                            builder.append(" ");
                            CenteredImageSpan imgSpan = new CenteredImageSpan(context, vipIconId);
                            builder.setSpan(imgSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                }
            }


            int imageCenterIndex = -1;
            if (TextUtils.equals(messageSplitEntity.getAction(), "image") && onlyImageTextView != null) {
                NewImageSpan newImageSpan = new NewImageSpan(context, R.drawable.default_pic_pic_small,
                        ImageUtils.getImageSpanHeight(onlyImageTextView), 2, (int) onlyImageTextView.getTextSize(), true);
                builder.setSpan(newImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Records where this link starts in the builder, so a click can locate the image
                // on screen.
                imageCenterIndex = start - index;
            }

            int finalImageCenterIndex = imageCenterIndex;
            // The click span covers only the message text, so an appended icon is not clickable.
            builder.setSpan(new ClickableSpan() {
                private final String gotoStr = messageSplitEntity.getAction();

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    // Pink for mentions, group apply confirmations, images and, when isUserProfile
                    // is set, profile links; every other action is grey.
                    switch (gotoStr) {
                        case "goto_mention_user":
                            ds.setColor(ContextCompat.getColor(context, R.color.pink_b1));
                            break;
                        case "post_group_applyconfirm":

                            ds.setColor(ContextCompat.getColor(context, R.color.pink_b1));
                            break;
                        case "image":
                            ds.setColor(ContextCompat.getColor(context, R.color.pink_b1));
                            break;
                        case "goto_user_profile":
                            if (isUserProfile) {
                                ds.setColor(ContextCompat.getColor(context, R.color.pink_b1));
                            } else {
                                ds.setColor(Color.parseColor("#5b595a"));

                            }
                            break;
                        default:
                            ds.setColor(Color.parseColor("#5b595a"));
                            break;
                    }
                }


                public void onClick(View widget) {
                    if (!clickalbe) {
                        return;
                    }
                    // Actions that GlobalUtils does not recognise show a toast instead of
                    // navigating.
                    if (GlobalUtils.judgeAnalysisMessage(gotoStr)) {
                        Point point = null;
                        if (TextUtils.equals(gotoStr, "image") && widget instanceof TextView) {
                            point = ViewUtils.getTextPositionInScreen((TextView) widget, finalImageCenterIndex);
                        }
                        GlobalUtils.indexAnalysisedMessage(gotoStr, context, messageSplitEntity.getTarget(), messageSplitEntity.getTarget(),
                                false, point, dataPostion);
                    } else {
                        ToastUtils.show(context, "请下载最新版本的小甜饼查看该消息");
                    }
                    // The item is refreshed after every click, and any exception from the adapter
                    // is printed rather than thrown.
                    if (adapter != null) {
                        try {
                            adapter.notifyItemChanged(dataPostion);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }, 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            // Both ends are shifted by the offset left by earlier replacements.
            sp.replace(start - index, end - index, builder);


            //没有跳转的部分应该继续可以点击
            if (!TextUtils.isEmpty(fullContent)) {
                // The plain segment runs from the previous bracket's end to this bracket's start
                // in original coordinates; it lies before this replacement and index is not yet
                // updated, so textStart - index still points at it in the builder.
                String spanContent = value.substring(textStart, start);
                if (!TextUtils.isEmpty(spanContent)) {
                    SpannableString spanableString = new SpannableString(spanContent);
                    spanableString.setSpan(new ClickableSpan() {
                        public void onClick(View widget) {
                            if (!clickalbe) {
                                return;
                            }
                            // Plain-text clicks always use the first bracket that GlobalUtils
                            // parses from fullContent, and they need at least three parts for
                            // action and target.
                            SparseArray<List<String>> dataPostion = GlobalUtils.getContentFromMessage(fullContent);
                            if (Kits.Empty.check(dataPostion)) {
                                return;
                            }
                            List<String> list = dataPostion.get(0);
                            String gotoStr = "";
                            if (list == null || list.size() <= 2) {
                                gotoStr = "";
                            } else {
                                gotoStr = list.get(1);
                            }
                            //格式：[消息|动作|目标]
                            if (!TextUtils.isEmpty(gotoStr) && GlobalUtils.judgeAnalysisMessage(gotoStr)) {
                                GlobalUtils.indexAnalysisedMessage(gotoStr, context, list.get(2));
                            } else {
                                ToastUtils.show(context, "请下载最新版本的小甜饼查看该消息");
                            }
                        }

                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.setColor(Color.BLACK);
                        }
                    }, 0, spanContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The segment is replaced by a text of equal length, so no offset changes
                    // here.
                    sp.replace(textStart - index, start - index, spanableString);
                }


            }


            // Updated only after both replacements, since the plain segment above relies on the
            // previous offset.
            index = value.length() - sp.length();
            lastEnd = end;
            textStart = lastEnd;
        }

        // Text after the last bracket, or the whole value when there are no brackets, gets the
        // same plain-text click handling.
        if (!TextUtils.isEmpty(sp) && !TextUtils.isEmpty(fullContent)) {
            String spanContent = value.substring(lastEnd, value.length());
            if (TextUtils.isEmpty(spanContent)) {
                // With no trailing text, a single space becomes the clickable tail.
                spanContent = " ";
            }
            SpannableString spanableString = new SpannableString(spanContent);
            spanableString.setSpan(new ClickableSpan() {
                public void onClick(View widget) {
                    if (!clickalbe) {
                        return;
                    }
                    SparseArray<List<String>> dataPostion = GlobalUtils.getContentFromMessage(fullContent);
                    if (Kits.Empty.check(dataPostion)) {
                        return;
                    }
                    List<String> list = dataPostion.get(0);
                    String gotoStr = "";
                    if (list == null || list.size() <= 2) {
                        gotoStr = "";
                    } else {
                        gotoStr = list.get(1);
                    }
                    //格式：[消息|动作|目标]
                    if (!TextUtils.isEmpty(gotoStr) && GlobalUtils.judgeAnalysisMessage(gotoStr)) {
                        GlobalUtils.indexAnalysisedMessage(gotoStr, context, list.get(2));
                    } else {
                        ToastUtils.show(context, "请下载最新版本的小甜饼查看该消息");
                    }
                }

                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(Color.BLACK);
                }
            }, 0, spanContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (TextUtils.equals(spanContent, " ")) {
                sp.append(" ");
                sp.replace(sp.length() - 1, sp.length(), spanableString);
            } else {
                // The trailing text is unchanged and sits at the very end of the builder, so
                // lastIndexOf finds exactly that tail.
                sp.replace(sp.toString().lastIndexOf(spanContent), sp.length(), spanableString);
            }

        }
        // An empty result, for example when every bracket was a filtered image, falls back to
        // content.
        if (TextUtils.isEmpty(sp)) {
            sp.append(content);
        }

        if (!cdeclickable) {
            sp.append(MessageSplitTool.NONE_STR);

        }
        return sp;
    }

    /**
     * Zero-width space, appended when cdeclickable is false so the text ends with a character that
     * no span covers.
     */
    public static final String NONE_STR = "\u200B"; //空 字符
}
