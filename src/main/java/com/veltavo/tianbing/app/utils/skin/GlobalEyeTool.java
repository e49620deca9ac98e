/*
 * Sets up and tears down the skin helpers of each activity. initEyeStatus attaches a new
 * ActivityBean holding a StatusBarTool and an EyeshieldTool to a BaseActivity. For the screens
 * chosen by isWhitleStatusBar, it also switches the status bar to dark text. destoryEyeStatus
 * later detaches that bean and destroys its StatusBarTool. setEyeStatus separately shows or hides
 * the eye shield from the stored EYESHIELD_MODE flag, and the status-bar choice combines a fixed
 * set of activity classes with the current skin read through SkinTool.
 */
package com.veltavo.tianbing.app.utils.skin;

import android.app.Activity;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.app.ActivityBean;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivity;
import com.veltavo.tianbing.chat.mvp.ui.activity.ChatDetailsActivity;
import com.veltavo.tianbing.chat.mvp.ui.activity.ChatImageActivity;
import com.veltavo.tianbing.chat.mvp.ui.activity.ChooseChatActivity;
import com.veltavo.tianbing.chat.mvp.ui.activity.ClearEmojiActivity;
import com.veltavo.tianbing.chat.mvp.ui.activity.CreateGroupActivity;
import com.veltavo.tianbing.chat.mvp.ui.activity.ForwardActivity;
import com.veltavo.tianbing.chat.mvp.ui.activity.GroupArteActivity;
import com.veltavo.tianbing.chat.mvp.ui.activity.GroupAvatarActivity;
import com.veltavo.tianbing.chat.mvp.ui.activity.GroupMemberActivity;
import com.veltavo.tianbing.chat.mvp.ui.activity.InviteRemoveMemberActivity;
import com.veltavo.tianbing.chat.mvp.ui.activity.StrangeConvListActivity;
import com.veltavo.tianbing.history.mvp.ui.activity.BrowseHistoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.BindAlipayActivity;
import com.veltavo.tianbing.mvp.ui.activity.ChangePhoneActivity;
import com.veltavo.tianbing.mvp.ui.activity.CombinedSugarSearchActivity;
import com.veltavo.tianbing.mvp.ui.activity.CommentDetailsActivity;
import com.veltavo.tianbing.mvp.ui.activity.FeedEarnListActivity;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.FocusFansActivity;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.MyCollectionActivity;
import com.veltavo.tianbing.mvp.ui.activity.MySugarBagActivity;
import com.veltavo.tianbing.mvp.ui.activity.SearchRecommendActivity;
import com.veltavo.tianbing.mvp.ui.activity.SugarDetailsActivity;
import com.veltavo.tianbing.mvp.ui.activity.SupMessageActivity;
import com.veltavo.tianbing.mvp.ui.activity.SwipeMenuActivity;
import com.veltavo.tianbing.mvp.ui.activity.TextSizeSettingActivity;
import com.veltavo.tianbing.mvp.ui.activity.ThemeModeActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.activity.WithdrawAccountActivity;
import com.veltavo.tianbing.mvp.ui.activity.WithdrawActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.AccountSecutiryActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.BindAccountActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.ChangePasswordActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.CountryCodeActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.DraftActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.EditActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.PublishActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.PublishCopyrightSettingActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.SelectTagActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.TagItemListActivity;
import com.veltavo.tianbing.mvp.ui.activity.image.SubUploadActivity;
import com.veltavo.tianbing.mvp.ui.activity.lottery.LotteryListActivity;
import com.veltavo.tianbing.mvp.ui.activity.lottery.LotteryOperationActivity;
import com.veltavo.tianbing.mvp.ui.activity.search.GlobalSearchActivity;
import com.veltavo.tianbing.mvp.ui.activity.search.SearchActivity;
import com.veltavo.tianbing.mvp.ui.activity.search.UserPageSearchActivity;
import com.veltavo.tianbing.setting.mvp.ui.activity.BanInteractActivity;
import com.veltavo.tianbing.setting.mvp.ui.activity.FeedbackActivity;
import com.veltavo.tianbing.setting.mvp.ui.activity.NotLookContentActivity;
import com.veltavo.tianbing.setting.mvp.ui.activity.NotifySettingActivity;
import com.veltavo.tianbing.setting.mvp.ui.activity.PrivacyListActivity;
import com.veltavo.tianbing.setting.mvp.ui.activity.PrivacySettingActivity;
import com.veltavo.tianbing.setting.mvp.ui.activity.RealNameActivity;
import com.veltavo.tianbing.setting.mvp.ui.activity.SettingActivity;
import com.veltavo.tianbing.widget.matisse.ui.MatisseActivity;
import com.veltavo.tianbing.widget.statusbar.StatusBarTool;
import com.veltavo.tianbing.widget.webview.TbsWebActivity;
import com.veltavo.tianbing.widget.webview.WebActivity;
import com.jess.arms.base.BaseActivity;

public class GlobalEyeTool {

    /**
     * SharedPref key whose boolean is copied into the night flag of each new ActivityBean in
     * initEyeStatus.
     */
    private static final String ACTIVITY_BEAN_FLAG = "activitybean";


    /**
     * Decides whether an activity gets dark status-bar text. Membership uses instanceof, so
     * subclasses of a listed activity count as well. Under the white skin, MainActivity is added
     * to the list; under any other skin, only listed activities qualify.
     */
    private static boolean isWhitleStatusBar(Activity activity) {
        boolean whiteList;
        if (activity instanceof FeedStoryActivity ||
                activity instanceof EditActivity ||
                activity instanceof SettingActivity ||
                activity instanceof AccountSecutiryActivity ||
                activity instanceof NotifySettingActivity ||
                activity instanceof PrivacySettingActivity ||
                activity instanceof ChangePhoneActivity ||
                activity instanceof CommentDetailsActivity ||
                activity instanceof FocusFansActivity ||
                activity instanceof UserPageContentActivity ||
                activity instanceof SearchActivity ||
                activity instanceof GlobalSearchActivity ||
                activity instanceof UserPageSearchActivity ||
                activity instanceof BindAccountActivity ||
                activity instanceof ChangePasswordActivity ||
                activity instanceof PrivacyListActivity ||
                activity instanceof NotLookContentActivity ||
                activity instanceof BanInteractActivity ||
                activity instanceof SearchRecommendActivity ||
                activity instanceof SelectTagActivity ||
                activity instanceof PublishActivity ||
                activity instanceof TagItemListActivity ||
                activity instanceof BrowseHistoryActivity ||
                activity instanceof MatisseActivity ||
                activity instanceof PublishCopyrightSettingActivity ||
                activity instanceof SubUploadActivity ||
                activity instanceof SwipeMenuActivity ||
                activity instanceof DraftActivity ||
                activity instanceof TextSizeSettingActivity ||
                activity instanceof SupMessageActivity ||
                activity instanceof WebActivity ||
                activity instanceof TbsWebActivity ||
                activity instanceof FeedbackActivity ||
                activity instanceof CountryCodeActivity ||
                activity instanceof ThemeModeActivity ||
                activity instanceof LotteryListActivity ||
                activity instanceof LotteryOperationActivity ||
                activity instanceof ChatActivity ||
                activity instanceof ChooseChatActivity ||
                activity instanceof CreateGroupActivity ||
                activity instanceof StrangeConvListActivity ||
                activity instanceof GroupArteActivity ||
                activity instanceof ChatImageActivity ||
                activity instanceof ClearEmojiActivity ||
                activity instanceof CombinedSugarSearchActivity ||
                activity instanceof FeedEarnListActivity ||
                activity instanceof BindAlipayActivity
                || activity instanceof WithdrawAccountActivity
                || activity instanceof WithdrawActivity
                || activity instanceof SugarDetailsActivity
                || activity instanceof MySugarBagActivity
                || activity instanceof RealNameActivity
                || activity instanceof InviteRemoveMemberActivity
                || activity instanceof ChatDetailsActivity
                || activity instanceof GroupMemberActivity
                || activity instanceof GroupAvatarActivity
                || activity instanceof MyCollectionActivity
                || activity instanceof ForwardActivity
                ) {
            // Set when the activity is one of the listed screens; the skin check below may still
            // widen the result.
            whiteList = true;
        } else {
            whiteList = false;
        }

        // needNavAndToolShadow is true only when the saved theme equals SkinTool.themes[1], the
        // white skin, and it reads the logged-in user and SharedPref on every call.
        boolean useWhiteSkin = SkinTool.needNavAndToolShadow(activity);

        // Worked cases: MainActivity with the pink skin gives false, and with the white skin gives
        // true. SettingActivity gives true under either skin, and an unlisted activity gives false
        // under either.
        if (useWhiteSkin) {
            if (whiteList || activity instanceof MainActivity) {
                return true;
            } else {
                return false;
            }
        } else {
            return whiteList;
        }
    }

    /**
     * Reads EYESHIELD_MODE from SharedPref on every call, so a changed preference applies the next
     * time this runs for an activity. How the shield is drawn is left to showEyeShield and
     * hideEyeShield.
     */
    public static void setEyeStatus(BaseActivity activity) {
        if (SharedPref.getInstance(activity).getBoolean(Constants.EYESHIELD_MODE)) {
            activity.showEyeShield();
        } else {
            activity.hideEyeShield();
        }
    }

    /**
     * Activities that are not BaseActivity are ignored. Each call builds fresh helpers, so calling
     * it twice on one activity replaces the bean that was attached before.
     */
    public static void initEyeStatus(Activity activity) {
        if (activity instanceof BaseActivity) {
            ActivityBean activityBean = new ActivityBean();
            StatusBarTool statusBarTool = new StatusBarTool();
            EyeshieldTool eyeshieldTool = new EyeshieldTool();
            // Both tools are set on the bean before it is attached, because destoryEyeStatus calls
            // getStatusBarTool() on the bean and then calls destory() on the result.
            activityBean.setEyeshieldTool(eyeshieldTool);
            activityBean.setStatusBarTool(statusBarTool);
            activityBean.setNight(SharedPref.getInstance(activity).getBoolean(ACTIVITY_BEAN_FLAG));
            ((BaseActivity) activity).setActivityBean(activityBean);
            // Runs after the bean is attached. Only screens picked by isWhitleStatusBar are
            // changed here; other activities keep the status bar they already have.
            if (isWhitleStatusBar(activity))
                statusBarTool.statusBarBlackText(activity);
        }
    }

    /**
     * An activity without a bean, for example one where initEyeStatus never ran, returns early.
     * Otherwise the bean is detached first and its StatusBarTool is then destroyed. The cast
     * assumes the stored bean is the ActivityBean that initEyeStatus attached.
     */
    public static void destoryEyeStatus(Activity activity) {
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            ActivityBean activityBean = (ActivityBean) baseActivity.getActivityBean();
            if (activityBean == null) return;
            baseActivity.setActivityBean(null);
            activityBean.getStatusBarTool().destory();
        }
    }

    /**
     * Returns true only for SettingActivity, matched with instanceof so that its subclasses match
     * too.
     */
    private static boolean eyeFilter(Activity activity) {
        boolean filter = false;
        if (activity instanceof SettingActivity) {
            filter = true;
        }
        return filter;
    }

}
