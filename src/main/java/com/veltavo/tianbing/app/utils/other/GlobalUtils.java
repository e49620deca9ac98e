/*
 * Static helpers shared across the app's screens: readable time labels, JSON request bodies with
 * an optional signature, text and toolbar setup, badge bubbles, permission prompts, and routing of
 * notification actions. For notification text, getContentFromMessage and getContent read
 * bracketed, pipe-separated items through the shared pattern field. judgeAnalysisMessage checks a
 * type against ANALYSISABLE_MSG, and indexAnalysisedMessage dispatches on that same type. For most
 * types it parses the url argument with getUrlParams, then starts a screen or posts an EventBus
 * event. Apart from those two fields and the shared dayFormat, every method works only on its
 * arguments.
 */
package com.veltavo.tianbing.app.utils.other;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.MapKeyComparator;
import com.veltavo.tianbing.app.utils.TradeSignUtils;
import com.veltavo.tianbing.chat.mvp.model.entity.ApplyJoinGroupEvent;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.activity.image.ImageViewPagerActivity;
import com.veltavo.tianbing.setting.mvp.ui.activity.FeedbackActivity;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.badgeview.BadgeFactory;
import com.veltavo.tianbing.widget.badgeview.BadgeView;
import com.veltavo.tianbing.widget.webview.WebActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ufreedom.uikit.FloatingText;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class GlobalUtils {

    public static final String DATABASE_NAME = "XIAOTIANBING_DB";
    public static final String USER_PIC = "http://cdn.sample-app.example/";
    public static final String FILE_PROVIDER = "com.veltavo.tianbing.FileProvider";
    public static final String SHOW_FAVORITE = "privacy.show_favorite";
    public static final String CHAT_MESSAGE = "notice.im";
    public static final String MENTION_ME = "notice.mention_me";
    public static final String COMMENTED = "notice.commented";
    public static final String COMMENT_LIKED = "notice.comment_liked";
    public static final String FOLLOWED = "notice.followed";
    public static final String FAVORITED = "notice.favorited";
    public static final String REPOSTED = "notice.reposted";
    public static final String NEW_FOLLOW_FEED = "notice.new_follow_feed";
    public static final String NEW_FOLLOW_FEED_SHRED = "notice.new_follow_feedshred";
    public static final String NOTICE_UNION = "notice.feed_union";
    public static final String NOTICE_REWARD = "notice.reward";
    public static final String NOTICE_CAKE = "notice.cake";

    public static final String UPDATE_INFO_NAME = "name";
    public static final String UPDATE_INFO_BIRTHDAY = "birthday";
    public static final String UPDATE_INFO_SEX = "sex";
    public static final String UPDATE_INFO_SIGN = "sign";
    public static final String UPDATE_INFO_AVATAR = "avatar";
    public static final String UPDATE_INFO_PROVINCE = "province";

    /**
     * Built once when the class is initialized from the version, build and channel values in
     * GlobalContext plus the device's Build fields, so later changes to those values are not
     * reflected in this string.
     */
    public static final String USER_AGENT = "Xiaotianbing/" + GlobalContext.getVersionName()
            + " Android/" + GlobalContext.getBuildInfo() + " (Android " + Build.VERSION.RELEASE
            + ";Brand " + Build.BRAND + ";MODEL " + Build.MODEL + ";CHANNEL " + GlobalContext.getChannel() + ")";

    /**
     * Optional query keys that indexAnalysisedMessage reads from a parsed notification url to
     * point the feed screen at a specific reply or comment.
     */
    private static final String ADDITION_REPLYID = "addition_replyid";
    private static final String ADDITION_COMMENTID = "addition_commentid";

    /**
     * Feed 分页的每页请求数量
     */
    public static final int FEED_PER_PAGE = 20;

    /**
     * 消息通知的数据结构需要进行的点击跳转解析操作
     */
    private static final ArrayList ANALYSISABLE_MSG = new ArrayList<String>() {
        {
            // Every entry here has a matching case in indexAnalysisedMessage; judgeAnalysisMessage
            // returns false for any type not listed, even if a switch case for it exists.
            add("goto_user_profile");
            add("goto_feed_profile");
            add("goto_feed_comment");
            add("goto_feed_comment_reply");
            add("goto_feed_comment_reply_publish");
            add("goto_contact_suggestion");
            add("goto_feed_favorite"); //喜欢了Feed
            add("post");//web 端 post 请求
            add("url");//web 内页面跳转
            add("goto_mention_user");//跳转@到我的
            add("image");
            add("post_group_applyconfirm"); //加群申请被验证
            add("goto_im_single"); //跳转消息
            add("goto_feed_reward_earnlist"); //跳转Feed 打赏列表
            add("goto_feed_union"); //跳转 feed 连载列表
        }
    };

    /**
     * 消息通知中 [ ]里的内容
     */
    private static Pattern pattern = Pattern.compile("\\[(.*?)\\]");

    /**
     * 通用型 ToolBar 标题设置(默认颜色)
     *
     * @param activity
     * @param title
     */
    public static void toolBarInit(Activity activity, String title, boolean isShow) {
        // Passing -1 as titleLength means the title is shown untruncated.
        toolBarInit(activity, title, isShow, -1);
    }

    /**
     * ToolBar 标题设置(自定义颜色)
     *
     * @param activity
     * @param title
     * @param isShow
     */
    public static void toolBarColorInit(Activity activity, String title, boolean isShow, int color, int titleLength) {
        // Expects the activity layout to contain views with ids title and left_btn; unlike
        // toolBarInit it also forces the given text color and an 18sp text size.
        TextView titleTv = activity.findViewById(R.id.title);
        // -1 keeps the full title; any other value goes through getSubString, so a 10-character
        // title with titleLength 8 becomes its first 7 characters plus "...".
        titleTv.setText(titleLength != -1 ? getSubString(title, titleLength) : title);
        titleTv.setTextColor(color);
        titleTv.setTextSize(18);
        // When isShow is false the back button is not touched, so it keeps whatever visibility and
        // listener the layout or earlier code gave it.
        if (isShow) {
            View view = activity.findViewById(R.id.left_btn);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(view1 -> {
                if (activity != null) {
                    try {
                        activity.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * ToolBar 标题设置
     *
     * @param activity
     * @param title
     * @param isShow
     */
    public static void toolBarInit(Activity activity, String title, boolean isShow, int titleLength) {
        // Same title and back-button handling as toolBarColorInit, but color and text size stay as
        // the layout defines them.
        TextView titleTv = activity.findViewById(R.id.title);
        titleTv.setText(titleLength != -1 ? getSubString(title, titleLength) : title);
        if (isShow) {
            View view = activity.findViewById(R.id.left_btn);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(view1 -> activity.finish());
        }
    }


    /**
     * 格式化可读时间（使用消息）
     *
     * @param uTime 单位：毫秒
     * @return
     */
    public static String formatTimeNotFeed(long uTime) {
        long curTime = System.currentTimeMillis();
        // A timestamp in the future gives a negative delta, which falls into the first branch and
        // shows "刚刚".
        long deltaTime = curTime - uTime;
        /**
         * 前1分钟：“刚刚”
         * 前1分钟到1小时：“10分钟前”“30分钟前”
         * 前1小时到12小时：“2小时前”“5小时前”
         * 12小时前到今天零点：“今天 09:24”
         * 昨天到前天：“昨天 09:24”
         * 昨天前到今年以前：“04-09 18：32”
         * 去年以前：“2015-12-05 18：32”
         */
        if (deltaTime < 1000 * 60) {
            return "刚刚";
        } else if (deltaTime <= 1000 * 60 * 60) {
            // Integer division rounds down, and the boundary uses <=, so exactly 60 minutes yields
            // "60分钟前" and 59m59s yields "59分钟前".
            long minute = deltaTime / (1000 * 60);
            return minute + "分钟前";
        } else if (deltaTime <= 1000 * 60 * 60 * 12) {
            // For example, 5h59m gives 5; once past 12 hours the calendar-based branches below
            // take over.
            long hour = deltaTime / (1000 * 60 * 60);
            return hour + "小时前";
        } else {
            Calendar c = Calendar.getInstance();
            // Seconds elapsed since local midnight; e.g. at 09:30:15 this is 9*3600+30*60+15 =
            // 34215.
            long todaySecond = c.get(Calendar.HOUR_OF_DAY) * 60 * 60 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
            // Subtracting those seconds from now lands on local midnight, apart from the
            // milliseconds of the current second, which stay in the value.
            long todayTime = (curTime) - (todaySecond * 1000);

            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            String timeStr = timeFormat.format(new Date(uTime));
            //今天零点以后
            if (uTime >= todayTime) {
                return "今天" + " " + timeStr;
            }
            //昨天到前天
            if (uTime >= todayTime - 1000 * 60 * 60 * 24) {
                // The "yesterday" window is the 24 hours before todayTime, i.e. [todayTime -
                // 86400000, todayTime).
                return "昨天" + " " + timeStr;
            }
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(uTime);
            Calendar today = Calendar.getInstance();
            // Anything older is labelled with month and day if it falls in the current calendar
            // year, and with the full year otherwise.
            if (today.get(Calendar.YEAR) == instance.get(Calendar.YEAR)) {
                return new SimpleDateFormat("MM-dd HH:mm").format(new Date(uTime));
            } else {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(uTime));
            }
        }

    }

    /**
     * 格式化可读时间（使用在朋友圈）
     *
     * @param uTime 单位：毫秒
     * @return
     */
    public static String formatTimeFeed(long uTime) {
        // Same thresholds as formatTimeNotFeed, but the today/yesterday labels carry no clock time
        // and older dates carry no time of day.
        long curTime = System.currentTimeMillis();
        long deltaTime = curTime - uTime;
        /**
         * 前1分钟：“刚刚”
         * 前1分钟到1小时：“10分钟前”“30分钟前”
         * 前1小时到12小时：“2小时前”“5小时前”
         * 12小时前到今天零点：“今天”
         * 昨天到前天：“昨天”
         * 昨天前到今年以前：“04-09”
         * 去年以前：“2015-12-05”
         */
        if (deltaTime < 1000 * 60) {
            return "刚刚";
        } else if (deltaTime <= 1000 * 60 * 60) {
            long minute = deltaTime / (1000 * 60);
            return minute + "分钟前";
        } else if (deltaTime <= 1000 * 60 * 60 * 12) {
            long hour = deltaTime / (1000 * 60 * 60);
            return hour + "小时前";
        } else {
            Calendar c = Calendar.getInstance();
            long todaySecond = c.get(Calendar.HOUR_OF_DAY) * 60 * 60 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
            long todayTime = (curTime) - (todaySecond * 1000);

            if (uTime >= todayTime) {
                return "今天";
            }
            //昨天到前天
            if (uTime >= todayTime - 1000 * 60 * 60 * 24) {
                return "昨天";
            }
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(uTime);
            Calendar today = Calendar.getInstance();
            if (today.get(Calendar.YEAR) == instance.get(Calendar.YEAR)) {
                return new SimpleDateFormat("MM-dd").format(new Date(uTime));
            } else {
                return new SimpleDateFormat("yyyy-MM-dd").format(new Date(uTime));
            }
        }

    }

    /**
     * 格式化可读时间（使用在消息列表）
     *
     * @param uTime 单位：毫秒
     * @return
     */
    public static String formatTimeConversation(long uTime) {
        // Unlike the two methods above, no relative minutes or hours are produced: anything since
        // local midnight is shown as its HH:mm time.
        Calendar c = Calendar.getInstance();
        long todaySecond = c.get(Calendar.HOUR_OF_DAY) * 60 * 60 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
        long todayTime = (System.currentTimeMillis()) - (todaySecond * 1000);

        if (uTime >= todayTime) {
            return new SimpleDateFormat("HH:mm").format(new Date(uTime));
        }
        //昨天到前天
        if (uTime >= todayTime - 1000 * 60 * 60 * 24) {
            return "昨天";
        }
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(uTime);
        Calendar today = Calendar.getInstance();
        if (today.get(Calendar.YEAR) == instance.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd").format(new Date(uTime));
        } else {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(uTime));
        }
    }

    /**
     * 格式化可读时间（使用在消息聊天）
     *
     * @param uTime 单位：毫秒
     * @return
     */
    public static String formatTimeChat(long uTime) {
        // Same day boundaries as formatTimeConversation, but yesterday and older dates keep the
        // HH:mm time.
        Calendar c = Calendar.getInstance();
        long todaySecond = c.get(Calendar.HOUR_OF_DAY) * 60 * 60 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
        long todayTime = (System.currentTimeMillis()) - (todaySecond * 1000);

        if (uTime >= todayTime) {
            return new SimpleDateFormat("HH:mm").format(new Date(uTime));
        }
        //昨天到前天
        if (uTime >= todayTime - 1000 * 60 * 60 * 24) {
            return "昨天" + " " + new SimpleDateFormat("HH:mm").format(new Date(uTime));
        }
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(uTime);
        Calendar today = Calendar.getInstance();
        if (today.get(Calendar.YEAR) == instance.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm").format(new Date(uTime));
        } else {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(uTime));
        }
    }

    /**
     * 格式化可读时间（通用型）
     *
     * @param uTime 单位：毫秒
     * @return
     */
    public static String formatTime(long uTime) {
        try {
            // The pattern is fixed to Locale.CHINA; the time zone is the device default.
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            return sd.format(new Date(uTime));
        } catch (Exception e) {
            e.printStackTrace();
            // If formatting fails, the raw millisecond value is returned as text.
            return uTime + "";
        }
    }

    /**
     * 生成 application/json 请求体
     *
     * @param params 请求参数
     * @return RequestBody 请求体
     */
    public static RequestBody generateJsonStr(Map<String, String> params) {
        // Every entry is copied as-is in the map's iteration order; unlike generateJson, no
        // sorting and no signature are added.
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json");
        return RequestBody.create(mediaType, jsonObject.toString());
    }

    /**
     * 由Map生成 RequestBody (用于 接口Sign的生成)
     *
     * @param params
     * @return json 数据
     */
    public static RequestBody generateJson(Map<String, Object> params) {
        JSONObject jsonObject = new JSONObject();
        try {
            // sortMapByKey returns null for a null or empty map, in which case the loop is skipped
            // and only x_sign may end up in the body.
            Map<String, Object> tempMap = sortMapByKey(params);
            if (tempMap != null) {
                for (Map.Entry<String, Object> entry : tempMap.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            // A signature is added only when the global request parameters hold an entry whose key
            // is exactly "Cookie".
            if (GlobalContext.getRequestParms() != null && !GlobalContext.getRequestParms().isEmpty()) {
                for (Map.Entry<String, String> entry : GlobalContext.getRequestParms().entrySet()) {
                    if (TextUtils.equals("Cookie", entry.getKey())) {
                        // The sign is computed over the sorted parameters, before x_sign itself is
                        // added, together with the cookie value with the text "SESSIONID="
                        // removed; break stops after the first Cookie entry.
                        jsonObject.put("x_sign", TradeSignUtils.getSign(tempMap, entry.getValue().replace("SESSIONID=", "")));
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json");
        return RequestBody.create(mediaType, jsonObject.toString());
    }

    /**
     * 作用：对请求参数列表中的参数按照参数名ASCII码从小到大排序（字典序）
     *
     * @param paramsMap 请求参数列表
     * @return 字典序排序后的列表
     */
    public static Map<String, Object> sortMapByKey(Map<String, Object> paramsMap) {
        // Returns null rather than an empty map, so callers must null-check the result, as
        // generateJson does.
        if (paramsMap == null || paramsMap.isEmpty()) {
            return null;
        }
        // Ordering comes from MapKeyComparator; the TreeMap keeps a sorted copy and leaves the
        // caller's map unchanged.
        Map<String, Object> tempMap = new TreeMap<>(new MapKeyComparator());
        tempMap.putAll(paramsMap);
        return tempMap;
    }

    /**
     * 作用:充值气泡 点赞等出现的漂浮文字
     *
     * @param context
     * @param text
     * @param view
     */
    public static void startFloatingText(Activity context, String text, View view) {
        FloatingText floatingText = new FloatingText.FloatingTextBuilder(context)
                .textColor(R.color.colorAccent)
                .textSize(Kits.Dimens.dpToPxInt(context, 16f))
                .textContent(text)
                .build();
        floatingText.attach2Window();
        floatingText.startFloating(view);
    }

    /**
     * 作用:判断用户的输入为手机号码
     *
     * @param number
     * @return
     */
    public static boolean isPhone(String phoneArea, String number) {
        // A null or empty number is rejected before any length check.
        if (TextUtils.isEmpty(number)) return false;
        if ("+86".equals(phoneArea)) {
            // For the +86 area only the length is checked, so any 11 characters pass; other areas
            // need more than 3 characters, all digits.
            return number.length() == 11;
        } else {
            return number.length() > 3 && isNumeric(number);
        }
    }


    /**
     * 作用:判断字符串是否全部由数字组成
     *
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        // The "*" quantifier also matches the empty string, so isNumeric("") is true; isPhone
        // guards that case with its emptiness check first.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 作用:数字转换
     *
     * @param num
     * @return
     */
    public static String numTransformer(int num) {
        // Values within ±9999 are shown as-is; larger magnitudes are divided by 10000 and rounded
        // half-up to one decimal, e.g. 12345 becomes "1.2W" and 15000 becomes "1.5W".
        if (num > -10000 && num < 10000) {
            return String.valueOf(num);
        } else {
            double tempNum = num / 10000d;
            return new BigDecimal(tempNum).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "W";
        }
    }

    public static String fansNumTransformer(int num) {
        // Same conversion as numTransformer but with a higher threshold: 99999 stays "99999",
        // while 123456 becomes "12.3W".
        if (num > -100000 && num < 100000) {
            return String.valueOf(num);
        } else {
            double tempNum = num / 10000d;
            return new BigDecimal(tempNum).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "W";
        }
    }

    /**
     * 是否显示密码
     *
     * @param editText
     * @param isHide
     */
    public static void passwordVisible(EditText editText, boolean isHide) {
        // isHide true switches to plain-text display, which makes the password readable; false
        // masks it.
        if (isHide) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        //刷新一下控件
        editText.postInvalidate();
        //将光标定位到输入完毕的位置
        CharSequence charSequence = editText.getText();
        if (charSequence != null) {
            // The text of an EditText is editable and therefore spannable, which this cast relies
            // on to move the cursor.
            Spannable spanText = (Spannable) charSequence;
            // Moving the selection to the end keeps the cursor after the last character once the
            // transformation changes.
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    /**
     * 设置段落间距,当有若干个\n时,空'\n\n'间距,非空一个,两个都会加上图片间距
     *
     * @param textView
     * @param content
     */
    public static void setParagraphSpacing(TextView textView, String content, int spacing) {
        // Text without line breaks is set directly, with no spans.
        if (!content.contains("\n")) {
            textView.setText(content);
        } else {
            // Each "\n" becomes "\n\r" so every break has a following character to carry the
            // spacer; e.g. "a\nb" becomes "a\n\rb", and the spacer position found below is 1.
            content = content.replace("\n", "\n\r");//用于占位
            int indexOf = content.indexOf("\n\r");
            List<Integer> list = new ArrayList<>();
            list.add(indexOf);
            // Searching from indexOf + 2 skips past the two-character "\n\r" just found, so each
            // break is recorded exactly once.
            while (indexOf != -1) {
                indexOf = content.indexOf("\n\r", indexOf + 2);
                if (indexOf != -1)
                    list.add(indexOf);
            }
            SpannableString spannableString = new SpannableString(content);

            Drawable drawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.shape_paragraph_space);
            // Zero width and height equal to spacing make the image take no horizontal room but
            // push the next line down by spacing pixels.
            drawable.setBounds(0, 0, 0, spacing);//用于设置图片大小
            for (Integer i : list) {
                // The span covers i+1 to i+2, the "\r" placeholder right after each newline, so
                // the spacer image replaces that character.
                spannableString.setSpan(new ImageSpan(drawable), i + 1, i + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
        }
    }

    public static String getSubString(String str, int length) {
        if (str != null && str.length() > length) {
            // Keeps length - 1 characters before appending "...", e.g. "abcdefgh" with length 5
            // gives "abcd...".
            return str.substring(0, length - 1) + "...";
        }
        return str;
    }

    /**
     * 设置 Drawable 的位置
     *
     * @param textView 目标 View
     * @param rid      drawable 资源 id
     * @param gravity  位置
     */
    public static void setTextViewDrawable(TextView textView, int rid, int gravity) {
        // Loads the drawable from the view's own context and delegates to the Drawable overload.
        setTextViewDrawable(textView, ContextCompat.getDrawable(textView.getContext(), rid), gravity);
    }

    /**
     * 设置 Drawable 的位置
     *
     * @param textView 目标 View
     * @param drawable Drawable
     * @param gravity  位置
     */
    public static void setTextViewDrawable(TextView textView, Drawable drawable, int gravity) {
        // START and LEFT share the left slot, and END and RIGHT share the right slot; BOTTOM and
        // any unrecognised value end up in the bottom slot. In every case the other three slots
        // are cleared.
        switch (gravity) {
            case Gravity.START:
            case Gravity.LEFT:
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case Gravity.TOP:
                textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
            case Gravity.END:
            case Gravity.RIGHT:
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            default:
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                break;
        }
    }

    /**
     * 解决数据格式前带特殊符号问题
     *
     * @param strJson
     * @return
     */
    public static HashMap<String, String> dealFuckData(String strJson) {
        // Returns an empty map for null, empty or malformed input, since parse errors are caught
        // and printed.
        HashMap<String, String> result = new HashMap<>();
        try {

            // Strips a leading byte-order mark, which would otherwise make the JSON parser reject
            // the text.
            if (strJson != null && strJson.startsWith("\uFEFF")) {
                strJson = strJson.substring(1);
            }
            if (!Kits.Empty.check(strJson)) {
                JSONObject jsonObject = new JSONObject(strJson);
                Iterator<String> keyIter = jsonObject.keys();
                String key;
                while (keyIter.hasNext()) {
                    key = keyIter.next();
                    // getString turns non-string values into their text form, so nested objects or
                    // numbers come back as strings.
                    result.put(key, jsonObject.getString(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 处理接口返回人类关系无聊字符串
     *
     * @param data
     * @return
     */
    public static String relation2StrConvert(String data) {
        // Matching is case-insensitive; null or any other value gives an empty label.
        if ("none".equalsIgnoreCase(data)) {
            return "关注";
        } else if ("follow".equalsIgnoreCase(data)) {
            return "已关注";
        } else if ("fans".equalsIgnoreCase(data)) {
            return "回关";
        } else if ("both".equalsIgnoreCase(data)) {
            return "互相关注";
        }
        return "";
    }

    /**
     * 通过关系设置粉丝数量变化系数
     *
     * @param data
     * @return
     */
    public static int fansNumCovert(String data) {
        // Unlike the other relation helpers this comparison is case-sensitive, so "NONE" returns
        // 1.
        if (TextUtils.equals("none", data) || TextUtils.equals("fans", data)) return -1;
        return 1;
    }

    /**
     * 人类关系
     *
     * @param data 参数
     * @return 可否点击
     */
    public static boolean relationFocusable(String data) {
        boolean canUse;
        // Only "follow" and "both" (case-insensitive) disable the button; "none", "fans", null and
        // any other value leave it usable.
        if ("none".equalsIgnoreCase(data)) {
            canUse = true;
        } else if ("follow".equalsIgnoreCase(data)) {
            canUse = false;
        } else if ("fans".equalsIgnoreCase(data)) {
            canUse = true;
        } else canUse = !"both".equalsIgnoreCase(data);
        return canUse;
    }

    /**
     * 设置列表成功后加载完成处理
     *
     * @param isRefresh     是否刷新
     * @param totalPage     是否还有剩余数据(1 为有, 0 为无)
     * @param refreshLayout
     */
    public static void dealRefreshLoadMoreSuccess(boolean isRefresh, int totalPage, RefreshLayout refreshLayout) {
        // A refresh always resets the no-more-data flag first, then marks the list as ended only
        // when totalPage is 0; other values leave load-more enabled.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            if (totalPage == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // On load-more, only totalPage 1 keeps paging open; any other value, not just 0, marks
            // the list as ended.
            if (totalPage == 1) {
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * 设置列表失败后处理
     *
     * @param isRefresh     是否刷新
     * @param refreshLayout
     */
    public static void dealRefreshLoadMoreFailure(boolean isRefresh, RefreshLayout refreshLayout) {
        if (isRefresh) {
            // Passing false finishes the refresh or load-more in its failed state.
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * 不显示气泡
     *
     * @param badgeView
     */
    public static void unbindBadge(BadgeView badgeView) {
        if (badgeView != null)
            badgeView.unbind();
    }

    /**
     * 显示红点气泡
     */
    public static BadgeView bindBadge(View view, int count, int color) {
        // A zero count binds nothing and returns null, so callers that keep the result for
        // unbindBadge must accept null; negative counts still bind.
        if (count != 0)
            return bindBadge(view, numTransformer(count), color);
        return null;
    }

    /**
     * 显示红点气泡
     */
    public static BadgeView bindBadge(View view, String count, int color) {
        return BadgeFactory
                .create(view.getContext())
                .setTextColor(Color.WHITE)
                .setWidthAndHeight(Math.max(15, (int) (count.length() * 8 * 0.8)), 11)
                .setBadgeBackground(ContextCompat.getColor(view.getContext(), color))
                .setTextSize(8)
                .setBadgeGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP)
                .setBadgeCount(count)
                .setShape(4)
                .setSpace(2, 4)
                .bind(view);
    }

    /**
     * 显示中间的气泡
     *
     * @param view
     * @param count
     */
    public static BadgeView bindCenterBadge(View view, int count, int color) {
        if (count != 0) {
            // Counts above 99 are shown as "99+".
            String text = msgNumTransformer(count);
            return BadgeFactory
                    .create(view.getContext())
                    .setTextColor(Color.WHITE)
                    .setWidthAndHeight(Math.max(16, text.length() * 11 * 1), 16)
                    .setBadgeBackground(ContextCompat.getColor(view.getContext(), color))
                    .setTextSize(11)
                    .setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT)
                    .setBadgeCount(text)
                    .setShape(4)
                    .setSpace(2, 4)
                    .bind(view);
        }
        return null;
    }

    private static String msgNumTransformer(int count) {
        if (count > 99) {
            return "99+";
        } else return String.valueOf(count);
    }

    /**
     * 用于判断需要对消息通知的数据结构需要进行的点击跳转解析操作
     *
     * @param judgeStr 判断字段
     * @return
     */
    public static boolean judgeAnalysisMessage(String judgeStr) {
        // A null or unknown type gives false.
        return ANALYSISABLE_MSG.contains(judgeStr);
    }

    /**
     * 解析(须被解析)过的消息
     *
     * @param type      消息渠道
     * @param mContext  Activity
     * @param url       参数
     * @param isMsgFrom 消息渠道是否为通知
     */
    public static void indexAnalysisedMessage(String type, Context mContext, String url, boolean isMsgFrom) {
        // Passes an empty uid, no screen position and -1 as msgId, which only the image and
        // group-confirm branches use.
        indexAnalysisedMessage(type, mContext, url, "", isMsgFrom, null, -1);
    }

    public static void indexAnalysisedMessage(String type, Context mContext, String url) {
        indexAnalysisedMessage(type, mContext, url, "", false, null, -1);
    }


    /**
     * 解析(须被解析)过的消息
     *
     * @param type           消息渠道
     * @param mContext       Activity
     * @param url            参数
     * @param uid            用户id
     * @param isMsgFrom      消息渠道是否为通知
     * @param msgId          消息ID
     * @param screenPosition 用于 image 记录的点击图片的(View)窗口坐标
     */
    public static void indexAnalysisedMessage(String type, Context mContext, String url, String uid, boolean isMsgFrom, Point screenPosition, int msgId) {
        // Every dispatch is logged at error level with its type and url.
        Timber.e("goto :" + type + " : " + url);
        switch (type) {
            case "goto_user_profile": //查看fans
                // Like most branches, this passes url to getUrlParams unchanged, so the text is
                // split directly on "&" into key=value pairs.
                Map<String, String> urlInfo = GlobalUtils.getUrlParams(url);
                {
                    FeedEntity.ListsBean.OwnerBean owner = new FeedEntity.ListsBean.OwnerBean();
                    // There is no key check here: if remoteid is absent, get returns null and that
                    // null is passed on.
                    owner.setSweetid(urlInfo.get("remoteid"));
                    UserPageContentActivity.start(mContext, urlInfo.get("remoteid"), owner);
                }
                break;
            case "goto_feed_profile": //Feed详情
                Map<String, String> urlFeedInfo = GlobalUtils.getUrlParams(url);
                {
                    // Without a feedid nothing is opened; the return leaves the whole method.
                    if (!urlFeedInfo.containsKey("feedid")) return;
                    FeedEntity.ListsBean feed = new FeedEntity.ListsBean();
                    feed.setFeedid(urlFeedInfo.get("feedid"));
                    FeedEntity.ListsBean.OwnerBean owner = new FeedEntity.ListsBean.OwnerBean();
                    owner.setSweetid(uid);
                    feed.setOwner(owner);
                    ArrayList<FeedEntity.ListsBean> data = new ArrayList<>();
                    data.add(feed);
                    // Opens a single-feed list built from only the feed id and the caller's uid as
                    // owner; the rest of the feed data is not filled in.
                    FeedStoryActivity.start(mContext, 0, data, false, "single", true);
                }
                break;
            case "goto_feed_favorite": //喜欢了Feed
                Map<String, String> urlLikeFeedInfo = GlobalUtils.getUrlParams(url);
                {
                    if (!urlLikeFeedInfo.containsKey("feedid")) return;
                    FeedEntity.ListsBean feed = new FeedEntity.ListsBean();
                    feed.setFeedid(urlLikeFeedInfo.get("feedid"));
                    FeedEntity.ListsBean.OwnerBean owner = new FeedEntity.ListsBean.OwnerBean();
                    owner.setSweetid(uid);
                    feed.setOwner(owner);
                    ArrayList<FeedEntity.ListsBean> data = new ArrayList<>();
                    data.add(feed);
                    // Same single-feed list as goto_feed_profile, opened through a different start
                    // overload with empty comment and reply ids.
                    FeedStoryActivity.start(mContext, data, "single", "", "", "", true);
                }
                break;
            case "goto_feed_comment": //Feed 评论
                Map<String, String> urlFeedCommentInfo = GlobalUtils.getUrlParams(url);
                {
                    if (!urlFeedCommentInfo.containsKey("feedid")) return;
                    FeedEntity.ListsBean feedComment = new FeedEntity.ListsBean();
                    feedComment.setFeedid(urlFeedCommentInfo.get("feedid"));
                    FeedEntity.ListsBean.OwnerBean owner = new FeedEntity.ListsBean.OwnerBean();
                    owner.setSweetid(uid);
                    feedComment.setOwner(owner);
                    ArrayList<FeedEntity.ListsBean> data = new ArrayList<>();
                    data.add(feedComment);
                    // addition_commentid is optional and falls back to an empty string.
                    FeedStoryActivity.start(mContext, data, "single", urlFeedCommentInfo.containsKey(ADDITION_COMMENTID) ? urlFeedCommentInfo.get(ADDITION_COMMENTID) : "", "", "", false);
                }
                break;
            case "goto_feed_comment_reply": //Feed 回复评论
                Map<String, String> urlFeedCommentReplyInfo = GlobalUtils.getUrlParams(url);
                {
                    // Both feedid and addition_replyid are required here, unlike
                    // goto_feed_comment, which needs only feedid.
                    if (!urlFeedCommentReplyInfo.containsKey("feedid") || !urlFeedCommentReplyInfo.containsKey(ADDITION_REPLYID))
                        return;
                    FeedEntity.ListsBean feedCommentReply = new FeedEntity.ListsBean();
                    feedCommentReply.setFeedid(urlFeedCommentReplyInfo.get("feedid"));
                    FeedEntity.ListsBean.OwnerBean owner = new FeedEntity.ListsBean.OwnerBean();
                    owner.setSweetid(uid);
                    feedCommentReply.setOwner(owner);
                    ArrayList<FeedEntity.ListsBean> data = new ArrayList<>();
                    data.add(feedCommentReply);
                    // commentid is read without a containsKey check and may be null.
                    FeedStoryActivity.start(mContext, data, "single", urlFeedCommentReplyInfo.containsKey(ADDITION_COMMENTID) ? urlFeedCommentReplyInfo.get(ADDITION_COMMENTID) : "", urlFeedCommentReplyInfo.get(ADDITION_REPLYID), urlFeedCommentReplyInfo.get("commentid"), false);
                }
                break;
            case "goto_feed_comment_reply_publish": //Feed 评论,回复评论 的 非 http 协议
                // The raw url is posted with the "feed_comment" tag; no parsing happens here.
                EventBus.getDefault().post(url, "feed_comment");
                break;
            case "goto_mention_user": //@的用户
                Map<String, String> mentionMap = GlobalUtils.getUrlParams(url);
                // Both presence and a non-empty value are checked before the profile is opened.
                if (mentionMap.containsKey("remoteid") && !TextUtils.isEmpty(mentionMap.get("remoteid"))) {
                    FeedEntity.ListsBean.OwnerBean owner = new FeedEntity.ListsBean.OwnerBean();
                    owner.setSweetid(mentionMap.get("remoteid"));
                    UserPageContentActivity.start(mContext, mentionMap.get("remoteid"), owner);
                }
                break;
            case "goto_feed_union": //Feed 连载列表
                Map<String, String> unionInfo = GlobalUtils.getUrlParams(url);
                {
                    FeedEntity.ListsBean union = new FeedEntity.ListsBean();
                    // No key checks here: missing feedid or addition_feedid yield null values.
                    union.setFeedid(unionInfo.get("feedid"));
                    FeedEntity.ListsBean.OwnerBean owner = new FeedEntity.ListsBean.OwnerBean();
                    owner.setSweetid(uid);
                    union.setOwner(owner);
                    ArrayList<FeedEntity.ListsBean> data = new ArrayList<>();
                    data.add(union);
                    FeedStoryActivity.start(mContext, data, "single", false, true, unionInfo.get("addition_feedid"));
                }
                break;
            case "goto_feed_reward_earnlist": //Feed 打赏列表
                Map<String, String> reward = GlobalUtils.getUrlParams(url);
                {
                    if (!reward.containsKey("feedid")) return;
                    FeedEntity.ListsBean feedReward = new FeedEntity.ListsBean();
                    feedReward.setFeedid(reward.get("feedid"));
                    FeedEntity.ListsBean.OwnerBean owner = new FeedEntity.ListsBean.OwnerBean();
                    owner.setSweetid(uid);
                    feedReward.setOwner(owner);
                    ArrayList<FeedEntity.ListsBean> data = new ArrayList<>();
                    data.add(feedReward);
                    FeedStoryActivity.start(mContext, data, "single", true, false, "");
                }
                break;
            case "goto_im_single": //跳转消息
                Map<String, String> urlIm = GlobalUtils.getUrlParams(url);
                // A missing or empty remoteid ends the method without opening a chat.
                if (!urlIm.containsKey("remoteid") || TextUtils.isEmpty(urlIm.get("remoteid")))
                    return;
                SingleChatInfoDbManager.getInstance().openSingleChat(mContext, urlIm.get("remoteid"), true);
                break;
            case "goto_contact_suggestion": //跳转意见反馈
                FeedbackActivity.start(mContext);
                break;
            case "post_group_applyconfirm": //加群申请被验证
                try {
                    if (!TextUtils.isEmpty(url)) {
                        ApplyJoinGroupEvent joinGroupEvent = new ApplyJoinGroupEvent();
                        // msgId is carried on the event so the receiver can tie the result back to
                        // the notification that triggered it.
                        joinGroupEvent.setMsgId(msgId);
                        // The cut position is taken from the "?" in url; with no "?" indexOf
                        // returns -1 and the whole url is parsed as the query.
                        String params = url.substring(url.indexOf("?") + 1);//接口定制解析出参数
                        Map<String, String> urlApplyConfirmInfo = GlobalUtils.getUrlParams(params);
                        joinGroupEvent.getParams().putAll(urlApplyConfirmInfo);
                        EventBus.getDefault().post(joinGroupEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "image":
                // Only a successfully parsed image, opened from an Activity context, reaches the
                // viewer; otherwise the branch does nothing.
                FeedEntity.ListsBean.ImageBean.ListsBeanX imageInfo = ImageUtils.parsingImageInfo(url);
                if (imageInfo != null && mContext instanceof Activity) {
                    ArrayList<ImageView> views = new ArrayList<>();
                    ArrayList<String> thumbs = new ArrayList<>();
                    ArrayList<String> originUrls = new ArrayList<>();
                    ArrayList<Point> sizes = new ArrayList<>();
                    thumbs.add(imageInfo.getThumb_url());
                    originUrls.add(imageInfo.getUrl());
                    sizes.add(new Point(imageInfo.getW(), imageInfo.getH()));

                    // The ImageView list is left empty and the single image is opened at index 0,
                    // with screenPosition as the origin point.
                    ImageViewPagerActivity.start(views, thumbs, originUrls, sizes, 0, true, (Activity) mContext, screenPosition);
                }
                break;
            case "post"://web 端 post 请求
                // The url is forwarded unparsed with the "web_request" tag.
                EventBus.getDefault().post(url, "web_request");
                break;
            case "url"://web 内页面跳转
                // isMsgFrom is passed through so the web screen knows the link came from a
                // notification.
                WebActivity.start((Activity) mContext, url, isMsgFrom);
                break;
            default:
                break;
        }
    }

    /**
     * 从消息中获取有用信息
     *
     * @param targetStr 匹配字符串
     * @return 分组后的item信息，用于判断消息意图，并完成跳转
     */
    public static SparseArray<List<String>> getContentFromMessage(String targetStr) {
        // Keys in the returned array are the positions of bracket matches in the text; items with
        // fewer than three parts are skipped, leaving gaps. E.g. "x [a|b|c] y [d]" gives {0: [a,
        // b, c]}.
        SparseArray<List<String>> target = new SparseArray<>();
        if (!TextUtils.isEmpty(targetStr)) {
            Matcher matcher = pattern.matcher(targetStr);
            List<String> tempList = new ArrayList<>();
            while (matcher.find()) {
                // The pattern is non-greedy, so each "[...]" pair is captured separately, without
                // its brackets.
                tempList.add(matcher.group(1));
            }
            if (Kits.Empty.check(tempList)) return target;
            for (int i = 0; i < tempList.size(); i++) {
                // "|" must be escaped because split takes a regex; each part is trimmed before it
                // is stored.
                String[] parms = tempList.get(i).split("\\|");
                List<String> content = new ArrayList<>();
                if (parms.length >= 3) {
                    for (String a : parms) {
                        content.add(a.trim());
                    }
                    target.append(i, content);
                }
            }
        }
        return target;
    }

    /**
     * 从数据中获取链接中的原有文字
     *
     * @param content
     * @return
     */
    public static String getContent(String content) {
        // The matcher keeps the original string, so replacing content inside the loop does not
        // affect which matches are found.
        Matcher linkMatcher = pattern.matcher(content);
        while (linkMatcher.find()) {
            String[] group = linkMatcher.group(1).split("\\|");
            if (group.length >= 3) {
                // Each qualifying match overwrites the whole result, so the third part of the last
                // "[a|b|c]" item wins; e.g. "see [x|y|Text]" returns "Text".
                content = group[2];
            }
        }
        return content;
    }

    /**
     * 计算输入字数(每个英文单词算1个,其它每个非空白字符算1个)
     *
     * @param content
     * @return
     */
    public static int inputCounter(String content) {
        int count = 0;
        // Each run of letters, apostrophes, hyphens and underscores counts as one word.
        Matcher m = Pattern.compile("[a-zA-Z'\\-_]+").matcher(content);
        while (m.find()) {
            count++;
        }
        // Those runs and all whitespace are then removed, and each remaining character counts as
        // one; e.g. "hello world 你好" gives 2 + 2 = 4.
        return count + content.replaceAll("[a-zA-Z'\\-_\\s]+", "").length();
    }

    /**
     * Files 获取文件的行数
     *
     * @param data 文件内容
     * @return
     */
    public static int getLineCount(String data) {
        String s = data;
        int count = 0;

        if (s != null && !"".equals(s)) {
            // The search uses the platform line separator; finding one means at least two lines,
            // e.g. "a\nb" counts 2.
            int separatorIndex = s.indexOf(System.getProperty("line.separator"), 0);
            if (separatorIndex != -1)
                count = count + 2;
            else
                count = count + 1;

            // Each further separator adds one line, so "a\nb\nc" gives 3; a trailing separator
            // also counts, so "a\n" gives 2.
            while (s.length() > separatorIndex && separatorIndex != -1) {
                separatorIndex = s.indexOf(System.getProperty("line.separator"), separatorIndex + 1);
                if (separatorIndex == -1)
                    break;
                count += 1;
            }
        }
        return count;
    }


    /**
     * 解析消息通知中的 button 类型
     *
     * @param style
     * @return
     */
    public static TextView analysisButton(String style, TextView button) {
        // Sets background and text color from the style name; a null style is not accepted by the
        // string switch.
        switch (style) {
            case "btn-default": //灰色边框
                button.setBackground(ContextCompat.getDrawable(button.getContext(), R.drawable.bg_gray_boundary_button_r15));
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.msg_button_text_color));
                break;
            case "btn-disable": //无法点击的
                // The disabled style reuses the primary pink background and leaves the text color
                // unchanged.
                button.setBackground(ContextCompat.getDrawable(button.getContext(), R.drawable.bg_pink_button_r15));
                button.setEnabled(false);
                break;
            case "btn-gray": //灰色
                button.setBackground(ContextCompat.getDrawable(button.getContext(), R.drawable.bg_gray_button_r15));
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.material_white));
                break;
            case "btn-primary": //粉色
                button.setBackground(ContextCompat.getDrawable(button.getContext(), R.drawable.bg_pink_button_r15));
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.white));
                break;
            default:
                // Any unknown style hides the button entirely instead of styling it.
                button.setVisibility(View.GONE);
                break;
        }
        return button;
    }

    /**
     * 获取 url 的路径
     *
     * @param url
     * @return
     */
    public static String getUrl(String url) {
        URI u = null;
        try {
            u = new URI(url);
            // Only the path is returned; for an opaque URI with no hierarchical part, getPath
            // returns null.
            String query = u.getPath();
            // The query is only printed to standard output; it is not returned.
            System.out.println(u.getQuery());
            return query;
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // A syntax error yields an empty string, not null.
        return "";
    }

    /**
     * 获取url参数
     *
     * @param query
     */
    public static Map<String, String> getUrlParams(String query) {
        //切割
        String[] params = query.split("&");
        // Insertion order is not kept, and a repeated key keeps its last value.
        Map<String, String> map = new ConcurrentHashMap<>();
        int i = 0;
        String key = "";
        String value = "";
        for (String s : params) {
            // i is the position of the first "=", so values may themselves contain "=".
            i = s.indexOf("=");
            try {
                // Only a key followed by "=" after at least one character is URL-decoded; a bare
                // segment such as "c", or one starting with "=", is used raw as the key.
                key = i > 0 ? URLDecoder.decode(s.substring(0, i), "UTF-8") : s;
                // ++i steps past "=" and runs only when i > 0; "b=" and bare "c" both get an empty
                // value, so no null is ever stored.
                value = i > 0 && s.length() > ++i ? URLDecoder.decode(s.substring(i), "UTF-8") : "";
                // Empty keys, such as those produced by "&&", are dropped.
                if (!key.isEmpty()) {
                    map.put(key, value);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * 复制文本到粘贴板
     *
     * @param message
     */
    public static void copyToClipboard(final String message, Context context) {
        // The application context is used to look up the clipboard; the toast confirms only when a
        // clipboard service is found.
        final ClipboardManager clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, message));
            ToastUtils.show(context, "已复制");
        }
    }

    /**
     * 开启权限页面
     *
     * @param context
     */
    public static void openSystemDetailPage(Activity context) {
        PermissionUtil.openPermissionPage(context);
    }

    /**
     * A single formatter is shared by getDay and getCurrentDay, producing a compact year-month-day
     * string.
     */
    private static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");

    public static String getDay(long timeStamp) {
        // The argument is in seconds, unlike the millisecond inputs of the formatTime methods,
        // hence the * 1000.
        return dayFormat.format(new Date(timeStamp * 1000));
    }

    public static String getCurrentDay() {
        return dayFormat.format(new Date());
    }

    /**
     * The same callback is also used by checkVoicePermission for the record-audio grant.
     */
    public interface HaveStoragePermission {
        void havePermission();
    }

    /**
     * 检查储存策略
     *
     * @param activity
     * @param listener
     */
    public static void checkStoragePermission(FragmentActivity activity, HaveStoragePermission listener) {
        // A null activity returns silently and the listener is never called.
        if (activity == null) {
            return;
        }
        //缺少 读写和照片权限
        RxPermissions rxPermissions = new RxPermissions(activity);
        // RxPermissions emits true only when every requested permission is granted; a single
        // denial leads to the settings dialog.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        if (listener != null) {
                            // The listener is the only signal of success; on denial nothing is
                            // reported back to the caller.
                            listener.havePermission();
                        }
                    } else {
                        //拒绝 进入系统设置
                        DialogUtils.showAlertDialog(
                                activity,
                                "请先开启\"小甜饼\"的相册访问权限",
                                "在手机的系统设置中允许读写\"相册\"",
                                "前往设置",
                                (dialog, which) -> GlobalUtils.openSystemDetailPage(activity),
                                "取消",
                                null)
                                .show();
                    }
                });
    }

    /**
     * 检查录音策略
     *
     * @param activity
     * @param listener
     */
    public static void checkVoicePermission(FragmentActivity activity, HaveStoragePermission listener) {
        if (activity == null) {
            return;
        }
        //缺少 录音权限
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Same flow as checkStoragePermission, but only RECORD_AUDIO is requested.
        rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        if (listener != null) {
                            listener.havePermission();
                        }
                    } else {
                        //拒绝 进入系统设置
                        DialogUtils.showAlertDialog(
                                activity,
                                "请先开启\"小甜饼\"的录音权限",
                                "在手机的系统设置中允许录音",
                                "前往设置",
                                (dialog, which) -> GlobalUtils.openSystemDetailPage(activity),
                                "取消",
                                null)
                                .show();
                    }
                });
    }

    /**
     * 状态栏设置(空实现)
     *
     * @param activity
     */
    public static void defaultStatusBarTint(Activity activity) {
    }

    public static long strToLong(String str) {
        // Null or empty input returns 0.
        if (TextUtils.isEmpty(str)) return 0;
        long uid;
        try {
            // Parsing through double accepts decimals and exponents, e.g. "12.9" gives 12 and
            // "1e3" gives 1000; input that cannot be parsed gives 0.
            uid = (long) Double.parseDouble(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            uid = 0;
        }
        return uid;
    }

}
