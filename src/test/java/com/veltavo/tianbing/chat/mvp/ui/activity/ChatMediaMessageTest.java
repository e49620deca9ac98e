/*
 * Sends three media messages in one chat and checks each. A picture picked from the album shows
 * and opens the picture viewer. The same picture saved as a custom emoji is sent from the emoji
 * panel, opens in ChatImageActivity, and is then deleted in the emoji manager. A voice clip
 * recorded by holding the record button shows its length and starts its playing animation when
 * tapped. latest finds views in the newest row, emojiCells finds the custom-emoji grid, and touch
 * sends one touch event.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import static com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivityTest.openChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.image.ImageViewPagerActivity;
import com.veltavo.tianbing.widget.xhsEmotico.adpater.DefineEmotionsAdapter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.State;

/** Job 25: a picture, a voice clip and an added emoji sent to a friend show in the chat; the emoji is managed in ClearEmojiActivity. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaMessageTest extends AppTestBase {

    @Test
    public void aPictureAnEmojiAndAVoiceClipShowInTheChat() throws Exception {
        State.User me = savedLogin("13800000001", "甜甜");
        State.User friend = backend.state.addUser("+86", "13800000002", "secret1", "小饼");
        friends(me, friend);
        // the phone: storage mounted, the user allows photos and the microphone, a recorded clip plays 3 s
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every source reports 3000 ms, which is why the clip later shows as 3" whatever the
        // length of the hold.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        MainActivity main = ChatActivityTest.openMainWithIm();
        ChatActivity chat = openChat(main, friend);
        View root = chat.getWindow().getDecorView();
        RecyclerView list = chat.findViewById(R.id.recycler_view);

        // a picture from the album: it shows, and opens in the picture viewer
        waitUntil("the picture button", () -> chat.findViewById(R.id.btn_image).isShown());
        tap(chat.findViewById(R.id.btn_image));
        // pickPhoto, from CreateGroupActivityTest, answers the album picker this tap started.
        CreateGroupActivityTest.pickPhoto(chat);
        waitUntil("the picture in the chat", () -> latest(list, R.id.jmui_picture_iv) != null);
        tap(latest(list, R.id.jmui_picture_iv));
        // The tapped picture must start the picture viewer.
        assertEquals(ImageViewPagerActivity.class.getName(), nextStarted());

        // added to my emoji, then sent from the emoji panel; tapping it shows it alone
        waitUntil("the message menu", () -> {
            View picture = latest(list, R.id.jmui_picture_iv);
            // The long click is repeated on each check until the menu offering 添加到表情 shows, so an
            // early long click that opens nothing is retried.
            return picture != null && picture.performLongClick() && withText(root, "添加到表情") != null;
        });
        tap(root, "添加到表情");
        tap(chat.findViewById(R.id.btn_face));
        // The second child of the emoji bar's first container is taken as the tab for the user's
        // own emoji, as the wait below confirms.
        tap(((ViewGroup) ((ViewGroup) chat.findViewById(R.id.view_etv)).getChildAt(0)).getChildAt(1));
        waitUntil("my emoji in the panel", () -> {
            GridView cells = emojiCells(chat);
            // In that grid, cell 0 is the settings cell and cell 1 the first added emoji, as the
            // taps below use them.
            return cells != null && cells.getChildAt(1).findViewById(R.id.iv_emoticon).isShown();
        });
        // The count taken before sending tells the new emoji row apart from the earlier picture,
        // which has the same picture view.
        int before = list.getAdapter().getItemCount();
        tap(emojiCells(chat).getChildAt(1));
        waitUntil("the emoji in the chat", () -> list.getAdapter().getItemCount() == before + 1
                && latest(list, R.id.jmui_picture_iv) != null);
        tap(latest(list, R.id.jmui_picture_iv));
        // Unlike the album picture, a tapped emoji opens ChatImageActivity.
        started(ChatImageActivity.class);

        // the settings cell opens the emoji manager, where the emoji is deleted
        tap(emojiCells(chat).getChildAt(0));
        ClearEmojiActivity clear = started(ClearEmojiActivity.class);
        View manager = clear.getWindow().getDecorView();
        // The manager's header carries the number of added emoji, 1 here.
        waitUntil("the emoji count", () -> shows(manager, "已添加的表情(1)"));
        tap(clear.findViewById(R.id.action));
        tap(((RecyclerView) clear.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.clear_emoji_sel));
        assertTrue(shows(manager, "已选择1个"));
        tap(clear.findViewById(R.id.delete));
        tap(dialogShowing("确认删除选中表情？").getWindow().getDecorView(), "删除");
        waitUntil("the emoji gone", () -> shows(manager, "已添加的表情(0)"));
        // The manager is finished directly, so the chat is back on top for the voice part.
        clear.finish();

        // a voice clip held for 1.5 s: it shows with its length and plays when tapped. The recorder's pulsing
        // rings animate without end; frames come with the clock (else Robolectric moves the clock on a frame
        // at a time, and the 61 s recording timer ends at once), and the hold is timed by the wall clock
        tap(chat.findViewById(R.id.btn_voice));
        ImageView record = chat.findViewById(R.id.iv_record);
        ShadowChoreographer.setPaused(true);
        touch(record, MotionEvent.ACTION_DOWN);
        // The two idles move the looper clock by 300 + 1200 = 1500 ms, matching the 1.5 s
        // wall-clock sleep between them. That is far below the 61 s recording limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        touch(record, MotionEvent.ACTION_UP);
        // The choreographer is unpaused only after release, so no frame moves the clock while the
        // button is held.
        ShadowChoreographer.setPaused(false);
        // The shown length 3" comes from the media player's reported 3000 ms, not from the 1.5 s
        // hold.
        waitUntil("the voice clip in the chat", () -> latest(list, R.id.jmui_voice_fl) != null && shows(list, "3\""));
        View clip = latest(list, R.id.jmui_voice_fl);
        tap(clip);
        idle();
        // Playback is checked through the animation drawable of the voice icon in the clip's row.
        assertTrue(((AnimationDrawable) ((ImageView) ((View) clip.getParent()).findViewById(R.id.jmui_voice_iv)).getDrawable()).isRunning());
    }

    /** The view with this id in the newest message's row, or null. */
    private static View latest(RecyclerView list, int id) {
        // Adapter position 0 is the newest message. The result is null when that row is not laid
        // out or the view is missing or hidden, which lets callers wait on it.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        View v = row == null ? null : row.itemView.findViewById(id);
        return v != null && v.isShown() ? v : null;
    }

    /** The grid of the shown page of my own emoji. */
    private static GridView emojiCells(ChatActivity chat) {
        // Null until a grid backed by the custom-emoji adapter is shown inside the emoji pager.
        return shown(chat.findViewById(R.id.view_epv), GridView.class, g -> g.getAdapter() instanceof DefineEmotionsAdapter);
    }

    private static void touch(View v, int action) {
        long now = SystemClock.uptimeMillis();
        // One event at the view's centre with down time equal to event time, both from the
        // looper's uptime clock. idle then lets the app handle it.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        idle();
    }
}
