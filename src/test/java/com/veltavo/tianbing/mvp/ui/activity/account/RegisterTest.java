package com.veltavo.tianbing.mvp.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.State;

/** Job 4: a new phone registers with its code, then names itself (checked) and uploads an avatar. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AccountScreens {

    /**
     * Registers a new number. The login check on an unknown number opens the register screen,
     * which has the backend send a code, and code plus password create the account and open the
     * short profile. There the nickname check first reports a name taken by a seeded user. The
     * avatar is picked and saved, then a free name lets next finish to main. The new account is
     * finally read back from the backend by area and number.
     */
    @Test
    public void registersCompletesTheProfileAndLandsOnMain() throws Exception {
        // This other user only holds the nickname the profile check must find taken; its number is
        // not the one registering.
        backend.state.addUser("+86", "13800000005", "secret55", "已有昵称");
        LoginActivity login = openLogin();
        // The number is unknown to the backend, so the check opens the register screen rather than
        // the password screen.
        enterPhone(login, "中国大陆 +86", "13800000004");
        RegisterActivity register = started(RegisterActivity.class);
        waitUntil("a code sent", () -> backend.state.lastCode("+86", "13800000004") != null);
        ((EditText) register.findViewById(R.id.input_verify_code)).setText(backend.state.lastCode("+86", "13800000004"));
        typeAndTapNext(register, R.id.input_password, "newpass44");
        waitUntil("registered", () -> shadowOf(register).peekNextStartedActivity() != null);
        SimpleProfileActivity profile = started(SimpleProfileActivity.class);

        EditText nickname = profile.findViewById(R.id.input_nickname);
        nickname.setText("已有昵称");
        TextView check = profile.findViewById(R.id.error_message);
        // The check runs as the name is typed and answers asynchronously, so its message is
        // polled.
        waitUntil("the name check", () -> "该昵称已被占用".equals(check.getText().toString()));

        tap(profile.findViewById(R.id.avatar));
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity took the picker intent off the queue; the assert makes sure the
        // tap opened one.
        assertNotNull(pick);
        File picture = new File(profile.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        // The result carries file paths under the photo picker's key, not a data Uri as on the
        // profile screen.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("keyOfEasyPhotosResultPaths", paths));
        waitUntil("the avatar saved", () -> lastToast().contains("头像设置成功"));

        nickname.setText("新来的甜饼");
        // The same message view now reports the new name as free, which lets next go on.
        waitUntil("the name free", () -> "该昵称可用".equals(check.getText().toString()));
        tap(profile.findViewById(R.id.btn_next));
        waitUntil("profile done", profile::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted());

        State.User me = backend.state.account("+86", "13800000004");
        assertEquals("新来的甜饼", me.name);
        assertTrue(me.avatar.startsWith("http://127.0.0.1"));
        // The md5 of the typed password shows the registration sent it, since the backend stores
        // the hash.
        assertEquals(State.md5("newpass44"), me.password);
    }
}
