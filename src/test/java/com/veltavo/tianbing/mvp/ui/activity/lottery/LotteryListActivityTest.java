/*
 * Checks the comment-lottery flow on the owner's side. A saved login owns one short post, type
 * 201. A second user comments on it through the backend's comment-publish call, so the post has
 * exactly one commenter. The owner then opens the lottery list from their own page, taps the draw
 * label to reach the draw screen, and starts the draw. The test passes when the result header and
 * the commenter's name show, and the backend state holds exactly one lottery.
 */
package com.veltavo.tianbing.mvp.ui.activity.lottery;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.veltavo.tianbing.MoneySteps;
import com.veltavo.tianbing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 39: the own page's 碎饼抽奖 lists my short posts; a draw picks a winner among the commenters. */
@RunWith(RobolectricTestRunner.class)
public class LotteryListActivityTest extends MoneySteps {

    @Test
    public void drawAWinnerAmongTheCommenters() throws Exception {
        State.User me = savedLogin("13800000039", "抽奖人");
        State.Post post = backend.state.addPost(me, 201, "", "评论抽一位", null, null);
        State.User fan = backend.state.addUser("86", "13900000039", "secret1", "幸运儿");
        // The comment is published as the second user, not as the owner, so the only candidate the
        // draw can pick is that user.
        call(fan, "feed/comment/comment/publish", "{\"feedid\":\"" + post.feedid + "\",\"content\":\"我来\"}");
        tap(openMyPage(openMain()), "碎饼抽奖");
        LotteryListActivity list = started(LotteryListActivity.class);
        View screen = list.getWindow().getDecorView();
        // The list loads asynchronously, so the test waits for both the post title and the draw
        // label before it taps the label.
        waitUntil("my short post", () -> shows(screen, "评论抽一位") && withText(screen, "抽奖") != null);
        tap(screen, "抽奖");
        LotteryOperationActivity draw = started(LotteryOperationActivity.class);
        View result = draw.getWindow().getDecorView();
        waitUntil("the lottery", () -> shows(result, "评论抽一位"));
        tap(draw.findViewById(R.id.lottery_start));
        waitUntil("the winner", () -> shows(result, "抽奖结果") && shows(result, "幸运儿"));
        // One draw must create exactly one lottery record in the backend state.
        assertEquals(1, backend.state.lotteries.size());
    }
}
