/*
 * Seeds two users on the backend and two matching saved logins on the device, then launches with
 * consent given so the launch opens the saved-account list. Tapping the second entry goes through
 * the password screen. The test then checks that the main screen opens and that the logged-in user
 * is the second one, not the first.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 7: the logins saved on the device are listed at the start; picking one signs in as that user. */
@RunWith(RobolectricTestRunner.class)
public class AccountHistoryTest extends AccountScreens {

    @Test
    public void pickingASavedAccountSignsInAsThatUser() throws Exception {
        State.User first = backend.state.addUser("+86", "13800000009", "secret99", "先来的");
        State.User second = backend.state.addUser("+86", "13800000010", "secret10", "后到的");
        // Both rows are saved before launch, since the launch picks its route from what the store
        // holds at that moment.
        saved(first);
        saved(second);
        agreeToTerms();
        launch();
        AccountHistoryActivity history = started(AccountHistoryActivity.class);
        assertNotNull(withText(history.getWindow().getDecorView(), "先来的"));
        tap(history.findViewById(R.id.cb_agreement));
        tap(withText(history.getWindow().getDecorView(), "后到的"));
        // The pick opens the next screen asynchronously, so the test waits until a start is queued
        // before taking it.
        waitUntil("the phone checked", () -> shadowOf(history).peekNextStartedActivity() != null);

        PasswordActivity password = started(PasswordActivity.class);
        typeAndTapNext(password, R.id.input_password, "secret10");
        waitUntil("signed in", password::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted());
        // Checking the sweetid in the login result proves that the second row, not the first one
        // listed, drove the sign-in.
        assertEquals(second.sweetid, UserManager.getInstance().getLoginResult().getSweetid());
    }

    /** A phone login this device made before, no longer the active one. */
    private static void saved(State.User user) {
        // The session is not one the backend issued and no active flag is set here, so picking
        // this entry leads to the password screen rather than straight in.
        LoginInfoEntity row = new LoginInfoEntity();
        row.setSweetid(user.sweetid);
        row.setSessionid("ended");
        row.setLogintype("phone");
        row.setName(user.name);
        row.setArea("+86");
        row.setPhone(user.phone);
        row.setTimestamp(System.currentTimeMillis());
        GreenDaoManager.getInstance().insertAccount(row);
    }
}
