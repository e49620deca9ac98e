package com.veltavo.tianbing.mvp.ui.activity.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltavo.tianbing.MoneySteps;
import com.veltavo.tianbing.PublishSteps;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.dao.DraftDbManager;
import com.veltavo.tianbing.mvp.entity.DraftEntity;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

import server.State;

/** Job 15: in the long-text editor a role name from the add-role dialog goes into the text, find-and-replace changes it, and the draft keeps both. */
@RunWith(RobolectricTestRunner.class)
public class EditDialogsTest extends MoneySteps {

    @Test
    public void roleAndReplaceChangeTheSavedDraft() throws Exception {
        State.User me = savedLogin("13700000152", "改稿人");
        MainActivity main = openMain();
        tap(PublishSteps.openPlusMenu(main).findViewById(R.id.editor_menu_essay));
        EditActivity edit = started(EditActivity.class);
        ((EditText) edit.findViewById(R.id.publish_title)).setText("换名");
        EditText content = edit.findViewById(R.id.publish_content);
        content.setText("阿明走进雨里。阿明没有回头。");
        content.requestFocus();
        content.setSelection(0);
        // the editor's window has the focus, as the screen in front does on a phone
        ((ShadowViewRootImpl) Shadow.extract(ReflectionHelpers.callInstanceMethod(edit.getWindow().getDecorView(),
                "getViewRootImpl"))).callWindowFocusChanged(true);
        idle();
        RecyclerView tools = edit.findViewById(R.id.editor_recyclerview);
        tools.measure(0, 0);
        tools.layout(0, 0, 1080, 150);

        tap(tools.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tool_iv)); // the role tool
        Dialog addRole = ShadowDialog.getLatestDialog();
        EditText roleEt = addRole.findViewById(R.id.role_et);
        waitUntil("a role name offered", () -> roleEt.getText().length() > 0);
        String role = roleEt.getText().toString();
        tap(addRole.findViewById(R.id.confirm_btn));
        View roles = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        roles.measure(0, 0);
        roles.layout(0, 0, roles.getMeasuredWidth(), roles.getMeasuredHeight());
        tap(roles, role);
        assertEquals(role + "阿明走进雨里。阿明没有回头。", content.getText().toString());

        tap(tools.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tool_iv)); // find and replace
        Dialog replace = ShadowDialog.getLatestDialog();
        ((EditText) replace.findViewById(R.id.search_et)).setText("阿明");
        ((EditText) replace.findViewById(R.id.replace_et)).setText("阿青");
        tap(replace.findViewById(R.id.confirm_btn));
        assertEquals("已替换2处", lastToast());
        assertEquals(role + "阿青走进雨里。阿青没有回头。", content.getText().toString());

        tap(edit.findViewById(R.id.left_btn));
        waitUntil("the draft saved on the stand-in", () -> DraftDbManager.getInstance().allDraft().size() == 1
                && !DraftDbManager.getInstance().allDraft().get(0).getDraftid().startsWith("local"));
        DraftEntity draft = DraftDbManager.getInstance().allDraft().get(0);
        String saved = call(me, "feed/draft/profile", "{\"id\":\"" + draft.getDraftid() + "\"}");
        assertTrue(saved, saved.contains(role + "阿青走进雨里。阿青没有回头。") && saved.contains("role_names:[" + role + "]"));
    }
}
