/*
 * Robolectric tests of the company-link form. Each test logs in a member with the English UI,
 * fills the employee number and PIN, confirms, and then checks the dialog, the toast, the result
 * code and the request the server recorded. The successful path enters as a user would, through
 * the profile, the payment list and then the company form. After the result, it also checks that
 * the list reloads and shows the new member group.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.model.MemberGroup;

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

/** Linking a company account with the employee number and the company's PIN. */
@RunWith(RobolectricTestRunner.class)
public class AddCompanyActivityTest {
    /**
     * The tests read the server's recorded requests through last(name).
     */
    private final StandInServer server = StandIn.server();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void member() throws IOException {
        // English is set before any screen opens, because the asserted dialog and toast texts are
        // the English ones.
        Asap.getInstance().setlanguageApp("EN");
        // The second test expects zero member groups after a refused PIN, so this member starts
        // without a company group.
        String username = StandIn.member(0);
        StandIn.logIn(username);
        // The stored username and password are saved alongside the login so the app's credentials
        // match the logged-in member.
        Asap.getInstance().setUserName(context, username);
        Asap.getInstance().setPW(context, "secret1");
    }

    /**
     * Robolectric keeps the most recent dialog, so reading it right after a confirm gives the
     * dialog that confirm opened.
     */
    private static MaterialDialog materialDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Each call overwrites both fields, so the second test can make three attempts on one screen.
     */
    private static void confirm(AddCompanyActivity company, String employeeNo, String pin) {
        ((EditText) company.findViewById(R.id.business)).setText(employeeNo);
        ((EditText) company.findViewById(R.id.pin)).setText(pin);
        Tappable.press(company.findViewById(R.id.confirm_company));
    }

    @Test
    public void thePinLinksTheCompanyWhoseGroupThenShows() {
        // The profile's add-payment button opens the payment list, and its layout3 row starts
        // AddCompanyActivity. The Intent is kept so the list can later be handed the company
        // screen's result.
        ProfileActivity profile = ProfileActivityTest.open();
        Tappable.press(profile.findViewById(R.id.add_payment));
        CreditListActivity list = Robolectric.buildActivity(CreditListActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        Tappable.press(list.findViewById(R.id.layout3));
        Intent intent = shadowOf(list).getNextStartedActivity();
        AddCompanyActivity company = Robolectric.buildActivity(AddCompanyActivity.class, intent).setup().get();

        confirm(company, "E123", "2468");
        // Before anything is sent, the app asks the user to confirm the employee number. Only the
        // positive button sends save-pin-company.
        assertEquals("Employee No. E123", materialDialog().getContentView().getText().toString());
        materialDialog().getActionButton(DialogAction.POSITIVE).performClick();
        // The save completes asynchronously, so until polls for the screen to finish instead of
        // asserting at once.
        StandIn.until(company::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(company).getResultCode());
        assertEquals("E123", server.last("save-pin-company").form.get("employeeNo"));

        // Passing RESULT_OK back with the list's own Intent makes the list reload. Its rows exist
        // only after populateItems builds them.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        StandIn.until(list::isFinishing);
        ListView rows = list.findViewById(R.id.list_view);
        shadowOf(rows).populateItems();
        // The new company appears in the list's second row, at index 1.
        assertEquals("Head Office", ((TextView) rows.getChildAt(1).findViewById(R.id.title_credit)).getText().toString());
        MemberGroup group = Asap.getInstance().getCurrentUser().getMemberGroups().get(0);
        assertEquals("Head Office", group.getName());
        assertEquals("C", group.getType());
        // After the link, the app's company flag reads true.
        assertTrue(Asap.getInstance().getCompany());
    }

    @Test
    public void anEmptyFieldIsAskedForAndAWrongPinIsRefused() {
        AddCompanyActivity company = Robolectric.buildActivity(AddCompanyActivity.class, new Intent()).setup().get();
        // The add form offers neither set-as-default nor remove: those are for a company already added.
        for (int id : new int[]{R.id.add_content, R.id.remove, R.id.businessView}) assertFalse(company.findViewById(id).isShown());
        confirm(company, "", "2468");
        assertEquals("Employee no. is empty!", materialDialog().getContentView().getText().toString());
        confirm(company, "E123", "");
        assertEquals("Pin number is empty!", materialDialog().getContentView().getText().toString());

        // The server refuses the PIN 1111. The positive button still sends it, so the refusal
        // arrives as a toast, the screen stays open and no group is added.
        confirm(company, "E123", "1111");
        materialDialog().getActionButton(DialogAction.POSITIVE).performClick();
        StandIn.until(() -> "The PIN is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(company.isFinishing());
        assertEquals(0, Asap.getInstance().getCurrentUser().getMemberGroups().size());
    }
}
