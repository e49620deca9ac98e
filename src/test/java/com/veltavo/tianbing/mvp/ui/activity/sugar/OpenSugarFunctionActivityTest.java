/*
 * Checks that a post owner can open earning and then fill a wish box when publishing. The owner
 * opens their own long text's details and reaches the open-earning screen. That screen first
 * reports identity as unverified, with its open button not clickable. After the backend wallet's
 * identity status changes, the screen is reopened and the button becomes usable. Earning is then
 * switched on once the agreement box is ticked. Last, writing a new long text leads to the publish
 * screen's wish-box entry, where one gift is added and saved into the wallet.
 */
package com.veltavo.tianbing.mvp.ui.activity.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.veltavo.tianbing.MoneySteps;
import com.veltavo.tianbing.PublishSteps;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.EditActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.PublishActivity;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 37: earning opens from my post's details once both requirements are met; then a long text's publish screen offers the wish box. */
@RunWith(RobolectricTestRunner.class)
public class OpenSugarFunctionActivityTest extends MoneySteps {

    @Test
    public void earningOnceBothRequirementsHoldThenWishBox() throws Exception {
        State.User me = savedLogin("13800000037", "糖主");
        backend.state.addPost(me, 101, "我的长文", "正文", null, null);
        MainActivity main = openMain();

        DetailsItemFragment details = openLongText(main, "我的长文");
        View page = details.getView();
        // The entry is looked up again on every poll, because it may not exist or be visible until
        // the details finish loading.
        waitUntil("the open-earning entry", () -> page.findViewById(R.id.tv_open_sugar) != null && page.findViewById(R.id.tv_open_sugar).isShown());
        tap(page.findViewById(R.id.tv_open_sugar));
        OpenSugarFunctionActivity open = started(OpenSugarFunctionActivity.class);
        View screen = open.getWindow().getDecorView();
        // At first one requirement is met, a published work, and one is not, identity
        // verification.
        waitUntil("the requirements", () -> shows(screen, "您还没有实名认证") && shows(screen, "您已发布作品"));
        // With a requirement unmet the open button is not clickable, so earning cannot be started
        // from here.
        assertFalse(open.findViewById(R.id.btn_open_sugar).isClickable());

        // Changing the wallet on the backend has no effect on the screen already shown; the screen
        // is left and reopened below so that it loads the requirements again.
        backend.state.wallet(me).identityStatus = 0;
        // left_btn leaves the screen, returning to the details page, whose entry is tapped once
        // more.
        tap(open.findViewById(R.id.left_btn));
        tap(page.findViewById(R.id.tv_open_sugar));
        OpenSugarFunctionActivity again = started(OpenSugarFunctionActivity.class);
        waitUntil("both requirements", () -> shows(again.getWindow().getDecorView(), "您已通过实名认证"));
        // With both requirements shown as met, the same button becomes clickable.
        assertTrue(again.findViewById(R.id.btn_open_sugar).isClickable());
        tap(again.findViewById(R.id.btn_open_sugar));
        // The first tap, made before the agreement is ticked, only brings up the agreement toast
        // and does not open earning.
        waitUntil("the agreement reminder", () -> lastToast().contains(again.getString(R.string.toast_agreement_msg)));
        tap(again.findViewById(R.id.cb_agreement));
        // The wait outlasts the 800 ms tap throttle noted in the search test, so this second tap
        // on the same button is not dropped.
        Thread.sleep(850);
        tap(again.findViewById(R.id.btn_open_sugar));
        waitUntil("earning on", () -> lastToast().contains("糖块功能开通成功"));
        // The backend wallet confirms that earning was switched on, not only that the toast
        // appeared.
        assertTrue(backend.state.wallet(me).rewardOn);

        openMyPage(main);
        // The essay item of the plus menu opens the long-text editor; the title and body are set
        // before moving on to publish.
        tap(PublishSteps.openPlusMenu(main).findViewById(R.id.editor_menu_essay));
        EditActivity edit = started(EditActivity.class);
        ((EditText) edit.findViewById(R.id.publish_title)).setText("许愿");
        ((EditText) edit.findViewById(R.id.publish_content)).setText("想要甜甜圈");
        tap(edit.findViewById(R.id.right_btn));
        PublishActivity publish = started(PublishActivity.class);
        // The wish-box entry on the publish screen is expected only because earning is now on.
        waitUntil("the wish box entry", () -> publish.findViewById(R.id.btn_wish_box).isShown());
        tap(publish.findViewById(R.id.btn_wish_box));
        SugarWishBoxActivity box = started(SugarWishBoxActivity.class);
        View gifts = box.getWindow().getDecorView();
        waitUntil("the gifts", () -> withText(gifts, "甜甜圈") != null);
        // withText finds the gift's label; its parent is the gift row, and that row's add icon
        // adds one of the gift.
        tap(((View) withText(gifts, "甜甜圈").getParent()).findViewById(R.id.iv_add));
        tap(box.findViewById(R.id.btn_finish_wish));
        waitUntil("the saved wish", () -> box.isFinishing());
        // The finished wish is saved in the wallet's wish box as a count of one under the gift key
        // g2.
        assertEquals(Integer.valueOf(1), backend.state.wallet(me).wishBox.get("g2"));
    }
}
