package com.veltavo.tianbing.mvp.ui.activity.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.PublishSteps;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.SwipeMenuActivity;
import com.veltavo.tianbing.mvp.ui.activity.image.ImageViewPagerActivity;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserPageFragment;
import com.veltavo.tianbing.widget.SwitchButton;
import com.veltavo.tianbing.widget.indexablerv.IndexableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Job 14: a short post @-mentions a friend picked on the @ screen and forbids saving its pictures (copyright setting). */
@RunWith(RobolectricTestRunner.class)
public class PublishMentionTest extends AppTestBase {

    @Test
    public void mentionAndCopyrightReachThePublishedPost() throws Exception {
        State.User friend = backend.state.addUser("+86", "13700000142", "secret1", "小柚");
        State.User me = savedLogin("13700000141", "画手乙");
        friends(me, friend);
        MainActivity main = openMain();
        PublishActivity publish = PublishSteps.openShortPost(main);
        PublishSteps.pickPicture(publish);
        EditText desc = publish.findViewById(R.id.edit_desc);
        // The text already ends in a space, so the mention follows it with no extra separator.
        desc.setText("一起看晚霞 ");

        tap(publish.findViewById(R.id.btn_arte));
        SwipeMenuActivity friends = started(SwipeMenuActivity.class);
        // The friend list sits inside an IndexableLayout; its inner RecyclerView is laid out at
        // 1080×1920 so its rows exist before the tap.
        RecyclerView list = ((IndexableLayout) friends.findViewById(R.id.recycler_view)).getRecyclerView();
        waitUntil("the friend list", () -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        tap(friends.getWindow().getDecorView(), "小柚");
        PublishSteps.answer(friends, publish);
        // The mention is appended as "@", the name and a trailing space, after the typed text.
        assertEquals("一起看晚霞 @小柚 ", desc.getText().toString());

        tap(publish.findViewById(R.id.copyright_setting_tv));
        PublishCopyrightSettingActivity copyright = started(PublishCopyrightSettingActivity.class);
        SwitchButton allowSave = copyright.findViewById(R.id.allow_save_content_switch);
        // The switch starts on, so one tap turns saving off.
        tap(allowSave);
        assertFalse(allowSave.isChecked());
        tap(copyright.findViewById(R.id.left_btn));
        tap(publish.findViewById(R.id.right_btn));

        PublishSteps.waitLonger("the post on the stand-in", () -> backend.state.posts.values().stream().anyMatch(p -> p.owner == me));
        State.Post post = backend.state.posts.values().stream().filter(p -> p.owner == me).findFirst().get();
        // The text before the mention stays as typed, while the mention becomes markup carrying
        // goto_mention_user and the friend's sweetid.
        assertEquals("一起看晚霞 [@小柚|goto_mention_user|remoteid=" + friend.sweetid + "|]", post.content);
        // The switch turned off arrives as allowDownload "0".
        assertEquals("0", post.allowDownload);

        tap(main.getWindow().getDecorView(), main.getString(R.string.mine));
        UserPageFragment mine = fragment(main, UserPageFragment.class, f -> true);
        waitUntil("the post on the author's page", () -> mine.getView() != null && shows(mine.getView(), "一起看晚霞 @小柚"));
        // Parents of the text view are climbed until one holds img_layout, the post's row.
        View item = (View) containing(mine.getView(), "一起看晚霞").getParent();
        while (item.findViewById(R.id.img_layout) == null) item = (View) item.getParent();
        // The first shown SimpleDraweeView in that layout is the picture opened.
        tap(shown(item.findViewById(R.id.img_layout), SimpleDraweeView.class, v -> true));
        ImageViewPagerActivity viewer = started(ImageViewPagerActivity.class);
        tap(viewer.findViewById(R.id.right_btn));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存图片");
        // Saving is refused with the img_dont_support_save string, matching the switch turned off
        // before publishing.
        assertEquals(viewer.getString(R.string.img_dont_support_save), lastToast());
    }
}
