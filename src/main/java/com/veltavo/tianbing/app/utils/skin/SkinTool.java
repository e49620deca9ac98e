/*
 * Stores and applies a skin theme for each user, one of the two keys in themes. The choice is
 * saved in SharedPref under the logged-in user's sweetid plus "_skin_theme_type", so each account
 * keeps its own theme. With no login or an empty sweetid, reads return pink and writes are
 * dropped. needNavAndToolShadow reports whether the white theme is active, and the switchSkinTheme
 * overloads use it to pick light or dark toolbar images.
 */
package com.veltavo.tianbing.app.utils.skin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.mvp.entity.UserManager;

public class SkinTool {

    private static final String SKIN_THEME_TYPE = "skin_theme_type";
    private static final String SWEETID_SEPARATOR = "_";

    /**
     * Index 0, pink, is the default in every fallback; index 1, white, is the only value treated
     * as the light skin.
     */
    public static String[] themes = {"skin_theme_pink", "skin_theme_white"};


    public static String loadSkinTheme(Context context) {
        if (UserManager.getInstance().getLoginResult() == null || TextUtils.isEmpty(UserManager.getInstance().getLoginResult().getSweetid())) {
            return themes[0];
        }
        // For sweetid "123" the key is "123_skin_theme_type"; if nothing has been saved under that
        // key, themes[0] is returned.
        String sweetIdSkin = UserManager.getInstance().getLoginResult().getSweetid() + SWEETID_SEPARATOR + SKIN_THEME_TYPE;
        return SharedPref.getInstance(context).getString(sweetIdSkin, themes[0]);
    }

    public static void saveSkinTheme(Context context, String name) {
        if (UserManager.getInstance().getLoginResult() == null || TextUtils.isEmpty(UserManager.getInstance().getLoginResult().getSweetid())) {
            return;
        }
        String sweetIdSkin = UserManager.getInstance().getLoginResult().getSweetid() + SWEETID_SEPARATOR + SKIN_THEME_TYPE;
        // Any name is stored as given; only an exact match with themes[1] later counts as the
        // white skin.
        SharedPref.getInstance(context).putString(sweetIdSkin, name);
    }

    public static boolean needNavAndToolShadow(Context context) {
        return TextUtils.equals(loadSkinTheme(context), themes[1]);
    }

    public static void switchSkinTheme(Activity activity) {
        // Each of the three views is optional, and any that is missing is skipped. This overload
        // reads the theme through the activity, while the View overload uses the application
        // context.
        ImageView toolBar = activity.findViewById(R.id.toolbar_bg);
        ImageView leftIv = activity.findViewById(R.id.left_btn);
        ImageView rightIv = activity.findViewById(R.id.right_btn);
        boolean isLight = needNavAndToolShadow(activity);
        if (toolBar != null) {
            toolBar.setImageResource(isLight ? R.drawable.icon_title_bg_white : R.drawable.icon_title_bg);
        }
        if (leftIv != null)
            leftIv.setImageResource(isLight ? R.drawable.icon_shaixuan_white : R.drawable.icon_shaixuan);
        if (rightIv != null)
            rightIv.setImageResource(isLight ? R.drawable.icon_search_black_white : R.drawable.icon_search_black);
    }

    public static void switchSkinTheme(View view) {
        ImageView toolBar = view.findViewById(R.id.toolbar_bg);
        ImageView leftIv = view.findViewById(R.id.left_btn);
        ImageView rightIv = view.findViewById(R.id.right_btn);
        boolean isLight = needNavAndToolShadow(GlobalContext.getAppContext());
        if (toolBar != null) {
            toolBar.setImageResource(isLight ? R.drawable.icon_title_bg_white : R.drawable.icon_title_bg);
        }
        if (leftIv != null)
            leftIv.setImageResource(isLight ? R.drawable.icon_shaixuan_white : R.drawable.icon_shaixuan);
        if (rightIv != null)
            rightIv.setImageResource(isLight ? R.drawable.icon_search_black_white : R.drawable.icon_search_black);
    }

    /**
     * theme must not be null, since a String switch on null throws NullPointerException. Any key
     * other than the white one falls through to the pink label.
     */
    public static String getThemeStr(String theme) {
        String item;
        switch (theme) {
            case "skin_theme_white":
                item = "清新白";
                break;
            case "skin_theme_pink":
            default:
                item = "甜饼粉";
                break;
        }
        return item;
    }

}
