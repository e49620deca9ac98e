/*
 * Reaches real-name verification from the wallet's withdraw account screen, whose name row asks
 * for verification first. A submit without the agreement box ticked only toasts the agreement
 * message. With the box ticked, the submission reaches the server, which records the name and
 * number, answers with a refusal and leaves the identity status at -1.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.veltavo.tianbing.MoneySteps;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MySugarBagActivity;
import com.veltavo.tianbing.mvp.ui.activity.WithdrawAccountActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 40: real-name verification from the withdraw account; the face stand-in refuses, the identity data is recorded. */
@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest extends MoneySteps {

    @Test
    public void faceCheckRefusesAndTheIdentityIsRecorded() throws Exception {
        State.User me = savedLogin("13800000040", "实名");
        tap(openMyPage(openMain()), "我的糖袋");
        tap(started(MySugarBagActivity.class).findViewById(R.id.account));
        WithdrawAccountActivity account = started(WithdrawAccountActivity.class);
        waitUntil("the account rows", () -> shows(account.findViewById(R.id.name), "请先完成实名认证"));
        tap(account.findViewById(R.id.name));
        RealNameActivity realName = started(RealNameActivity.class);
        ((EditText) realName.findViewById(R.id.input_name)).setText("李甜甜");
        ((EditText) realName.findViewById(R.id.input_number)).setText("110101199001011234");

        tap(realName.findViewById(R.id.tv_submit));
        // With the box unticked, the client stops at the agreement toast.
        waitUntil("the agreement reminder", () -> lastToast().contains(realName.getString(R.string.toast_agreement_msg)));
        tap(realName.findViewById(R.id.cb_agreement));
        tap(realName.findViewById(R.id.tv_submit));
        waitUntil("the refusal", () -> lastToast().contains("实名认证失败"));
        // Entry 0 holds the fields as sent, even though the verification itself was refused.
        Map<String, Object> sent = backend.state.wallet(me).identitySubmissions.get(0);
        assertEquals("李甜甜", sent.get("real_name"));
        assertEquals("110101199001011234", sent.get("identity_number"));
        assertEquals(-1, backend.state.wallet(me).identityStatus);
    }
}
