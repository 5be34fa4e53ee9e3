/*
 * Checks ResetPasswordActivity's form checks and its password change against the shared server.
 * logIn2 is called directly to confirm which password the server now accepts. change() fills the
 * three fields and presses save, and dialogText() reads the latest MaterialDialog as "title:
 * content" so each check compares one string. The member has no group (member(0)) and the password
 * secret1 that member() sets.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.StandInServer;

/** Changing the password from the profile. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {
    private final StandInServer server = StandIn.server();
    private final Context context = RuntimeEnvironment.getApplication();
    private String username;

    @Before
    public void member() throws IOException {
        Asap.getInstance().setlanguageApp("EN");
        username = StandIn.member(0);
        StandIn.logIn(username);
    }

    /**
     * Calls the app's login endpoint synchronously and returns only its result flag, so a refused
     * password reads as false.
     */
    private static boolean logsIn(String username, String password) throws IOException {
        return ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .logIn2(username, password, "", "ANDROID", null, null).execute().body().isResult();
    }

    private static void change(ResetPasswordActivity reset, String current, String password, String repeat) {
        ((EditText) reset.findViewById(R.id.current_password)).setText(current);
        ((EditText) reset.findViewById(R.id.new_password)).setText(password);
        ((EditText) reset.findViewById(R.id.re_password)).setText(repeat);
        reset.findViewById(R.id.save).performClick();
    }

    private static String dialogText() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Joining title and content lets one assertEquals cover both.
        return dialog.getTitleView().getText() + ": " + dialog.getContentView().getText();
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() throws IOException {
        // Opened through the profile so the screen gets the intent the profile starts.
        ProfileActivity profile = ProfileActivityTest.open();
        Tappable.press(profile.findViewById(R.id.reset_password));
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();

        change(reset, "secret1", "newpass99", "newpass99");
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals("Success: Reset Password success!", dialogText());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        assertTrue(reset.isFinishing());
        // The new password is also stored locally, where a saved login on the next start reads it.
        assertEquals("newpass99", Asap.getInstance().getPW(context));
        assertTrue(logsIn(username, "newpass99"));
        assertFalse(logsIn(username, "secret1"));
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedAndTheFormIsCheckedFirst() {
        // An empty intent is enough, since the form needs nothing from the profile.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, new Intent()).setup().get();
        Tappable.assertTappable(reset, R.id.back);
        // The count is taken now to show that the three local checks below never reach the server.
        int calls = server.calls.size();
        // Empty new-password fields fail first.
        change(reset, "secret1", "", "");
        assertEquals("Warning: โปรดระบุข้อมูลให้ครบถ้วน", dialogText());
        // A password of letters only gets a refusal of its own, with its own title.
        change(reset, "secret1", "password", "password");
        assertEquals("รหัสผ่านของท่านง่ายเกินไป: ควรประกอบด้วยตัวเลขและตัวอักษร รวมกันไม่น้อยกว่า 8 ตัวอักษร และไม่มีช่องว่าง", dialogText());
        // Two passwords that differ in one character reach the match check.
        change(reset, "secret1", "newpass99", "newpass98");
        assertEquals("Warning: ระบุรหัสผ่านไม่ตรงกัน", dialogText());
        assertEquals(calls, server.calls.size());

        // Only a form that passes the local checks goes to the server. A wrong current password
        // then gets a toast, and the screen stays open.
        change(reset, "wrong", "newpass99", "newpass99");
        StandIn.until(() -> "The current password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
    }
}
