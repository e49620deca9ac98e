/*
 * Renders a user's nickname with an optional VIP level badge, and maps levels to labels and icon
 * resources. setNickNameUI places the badge either as a trailing compound drawable or as an inline
 * image span, and gets the icon from levelIcon in both cases. formatVip and levelIcon each
 * recognise levels 1 to 10 only.
 */
package com.veltavo.tianbing.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.CenteredImageSpan;
import com.veltavo.tianbing.mvp.entity.VipEntity;
import com.veltavo.tianbing.widget.TextViewDrawable;

public class VipLevelUtils {

    public static void setNickNameUI(TextView view, String userName, VipEntity info) {
        if (info != null && info.isValidVip()) {
            // Single-line TextViewDrawable views get the badge as an end drawable. Every other
            // view, including multi-line ones, gets it as an image span placed after the name.
            if (view.getMaxLines() == 1 && view instanceof TextViewDrawable) {
                ((TextViewDrawable) view).setDrawableEnd(levelIcon(info.getLevel()));
                view.setText(userName);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder(userName);
                // levelIcon returns 0 for levels outside 1 to 10. In that case the builder keeps
                // only the name and no span is added.
                int levelId = levelIcon(info.getLevel());
                if (levelId != 0) {
                    // The first space separates the name from the badge, and the second space is a
                    // placeholder that the image span replaces. For "Ann", start is 4 and the span
                    // covers index 4 to 5.
                    builder.append(" ");
                    int start = builder.length();
                    builder.append(" ");
                    CenteredImageSpan is = new CenteredImageSpan(view.getContext(), levelId);
                    builder.setSpan(is, start, start + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                view.setText(builder);
            }
        } else {
            // Without valid VIP info, TextViewDrawable views are reset before the plain name is
            // set, whereas the VIP path sets an end drawable.
            if (view instanceof TextViewDrawable) {
                ((TextViewDrawable) view).reset();
            }
            view.setText(userName);
        }
    }

    /**
     * Returns a label for levels 1 to 10 and an empty string for any other value, including 0 and
     * negatives.
     */
    public static String formatVip(int level) {
        if (level == 1) {
            return "一分糖";
        } else if (level == 2) {
            return "二分糖";
        } else if (level == 3) {
            return "三分糖";
        } else if (level == 4) {
            return "四分糖";
        } else if (level == 5) {
            return "五分糖";
        } else if (level == 6) {
            return "六分糖";
        } else if (level == 7) {
            return "七分糖";
        } else if (level == 8) {
            return "八分糖";
        } else if (level == 9) {
            return "九分糖";
        } else if (level == 10) {
            return "满分糖";
        }
        return "";
    }

    /**
     * Returns a mipmap resource id for levels 1 to 10, or 0 when the level is out of range; the
     * span path in setNickNameUI treats 0 as no icon.
     */
    public static int levelIcon(int level) {
        if (level == 1) {
            return R.mipmap.icon_sugar_level_1;
        } else if (level == 2) {
            return R.mipmap.icon_sugar_level_2;
        } else if (level == 3) {
            return R.mipmap.icon_sugar_level_3;
        } else if (level == 4) {
            return R.mipmap.icon_sugar_level_4;
        } else if (level == 5) {
            return R.mipmap.icon_sugar_level_5;
        } else if (level == 6) {
            return R.mipmap.icon_sugar_level_6;
        } else if (level == 7) {
            return R.mipmap.icon_sugar_level_7;
        } else if (level == 8) {
            return R.mipmap.icon_sugar_level_8;
        } else if (level == 9) {
            return R.mipmap.icon_sugar_level_9;
        } else if (level == 10) {
            return R.mipmap.icon_sugar_level_10;
        }
        return 0;
    }

}
