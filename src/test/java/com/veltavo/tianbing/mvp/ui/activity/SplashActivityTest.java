/*
 * Launches the app as the launcher would and checks where the splash sends it: to login after the
 * consent dialog, to the account history, or to the main screen. Which one depends on the saved
 * accounts and on an older login record.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.LoginResultEntity;
import com.veltavo.tianbing.mvp.entity.UserInfoEntity;
import com.veltavo.tianbing.mvp.ui.activity.account.AccountHistoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.LoginActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/**
 * Job 1: the launch routes from the launcher. The app keeps its database session in a singleton
 * for the whole test class, so the routes run in the order in which saved accounts accumulate.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SplashActivityTest extends AppTestBase {

    @Test
    public void firstStartAsksForConsentThenGoesToLogin() throws Exception {
        // This test sorts first by name, so no agreement has been given yet and the consent dialog
        // comes up.
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("no consent dialog", consent);
        // All texts under the dialog's decor view are gathered, so the check holds wherever the
        // agreement title sits.
        assertTrue(texts(consent.getWindow().getDecorView()).toString().contains("用户服务协议"));
        tap(consent.findViewById(R.id.confirm_btn));
        idle();
        started(LoginActivity.class);
    }

    @Test
    public void savedAccountsWithNoneActiveGoToTheAccountHistory() throws Exception {
        agreeToTerms();
        // One saved account with activate false, the case in which the test expects the account
        // history.
        GreenDaoManager.getInstance().insertAccount(account("10000001", "old-session", false));
        launch();
        started(AccountHistoryActivity.class);
    }

    @Test
    public void savedLoginGoesThroughTheSplashToMain() throws Exception {
        agreeToTerms();
        State.User user = backend.state.addUser("86", "13800000001", "secret1", "甜甜");
        // The session is one the backend issued through signIn, and activate true marks the
        // account as the current one.
        GreenDaoManager.getInstance().insertAccount(account(user.sweetid, backend.state.signIn(user), true));
        launch();
        // The main screen does not start at once, so the test first waits for any queued start and
        // then checks that it is MainActivity.
        waitUntil("the main screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity main = started(MainActivity.class);
        // Four or more nav children show that the main layout was built, not only that the
        // activity started.
        assertTrue(((ViewGroup) main.findViewById(R.id.nav_area)).getChildCount() >= 4);
    }

    @Test
    public void upgradeMovesTheOldLoginIntoTheAccountList() throws Exception {
        agreeToTerms();
        // With the account table emptied, the account found below can only come from the older
        // LoginResultEntity record.
        GreenDaoManager.getInstance().getDaoSession().getLoginInfoEntityDao().deleteAll();
        State.User user = backend.state.addUser("86", "13800000002", "secret1", "旧版");
        UserInfoEntity info = new UserInfoEntity();
        info.setName(user.name);
        info.setPhone("13800000002");
        info.setAreaCode("86");
        GreenDaoManager.getInstance().getDaoSession().getLoginResultEntityDao()
                .insert(new LoginResultEntity(null, true, user.sweetid, backend.state.signIn(user), info));
        launch();
        assertNotNull(GreenDaoManager.getInstance().getAccount(user.sweetid, "phone"));
        started(MainActivity.class);
    }

    /**
     * Every account built here uses the phone login type, the same type the migration test looks
     * its account up by.
     */
    private static LoginInfoEntity account(String sweetid, String session, boolean active) {
        LoginInfoEntity entity = new LoginInfoEntity();
        entity.setSweetid(sweetid);
        entity.setSessionid(session);
        entity.setLogintype("phone");
        entity.setActivate(active);
        return entity;
    }
}
