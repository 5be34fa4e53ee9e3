/*
 * Drives MenuActivity under Robolectric against the server from StandIn.server(), whose members
 * map and calls list the tests both edit and read. Each test starts from an English-speaking guest
 * in the Asap singleton, may log a member in through member(), builds the menu through menu(),
 * clicks its views and waits with StandIn.until for background replies to reach the screen. The
 * approval tests read the status line through status() and move the main looper forward in virtual
 * time to reach the repeated check. The language tests go from the menu into SettingActivity and
 * its language sheet through chooseLanguage.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valrovan.asapcar.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import standin.StandInServer;

/** The side menu, its settings, emergency number, manual and approval state. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    /**
     * Tests note server.calls.size() before acting and pass it with a path to StandIn.calls, so
     * calls made by earlier steps are not counted.
     */
    private final StandInServer server = StandIn.server();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void guest() {
        // Asap is a process-wide singleton, so user, group and language left by an earlier test
        // are reset here; the guest test depends on the null user.
        Asap.getInstance().setCurrentUser(null);
        Asap.getInstance().setCurrentMemberGroup(null);
        Asap.getInstance().setlanguageApp("EN");
    }

    /** A corporate member whose account the server holds in the approval state given, logged in as MapsActivity leaves them. */
    private String member(String isActive) throws IOException {
        // The member's JSON on the server is edited before logIn, so the login reply already
        // carries the chosen isActive, as the refused-check test confirms by reading "C" back from
        // the current user.
        String username = StandIn.member(10);
        server.members.get(username).getAsJsonObject("user").addProperty("isActive", isActive);
        User user = StandIn.logIn(username);
        Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
        return username;
    }

    /** The menu as MapsActivity's menu button opens it. */
    private ActivityController<MenuActivity> menu() {
        // Only built, not started: callers run setup() for the whole lifecycle, or create() to
        // inspect the screen before onStart runs the approval check.
        return Robolectric.buildActivity(MenuActivity.class, new Intent(context, MenuActivity.class));
    }

    private static String status(MenuActivity menu) {
        TextView status = menu.findViewById(R.id.status);
        // A hidden status view counts as "", so waiting for an empty status covers both a hidden
        // and a blank line.
        return status.getVisibility() == View.VISIBLE ? status.getText().toString() : "";
    }

    @Test
    public void theEmergencyButtonDialsTheServersNumber() {
        MenuActivity menu = menu().setup().get();
        menu.findViewById(R.id.emergency).performClick();
        // The dial intent starts only after a background reply, so the test polls for it instead
        // of reading right after the click.
        StandIn.until(() -> shadowOf(menu).peekNextStartedActivity() != null);

        Intent dial = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1669", dial.getDataString());
    }

    @Test
    public void theManualOpensAsAPdf() {
        MenuActivity menu = menu().setup().get();
        menu.findViewById(R.id.manual).performClick();
        StandIn.until(() -> shadowOf(menu).peekNextStartedActivity() != null);

        Intent manual = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manual.getAction());
        // The link is the server's base url plus files/manual.pdf, and the explicit PDF type lets
        // a PDF viewer be chosen.
        assertEquals(server.url() + "files/manual.pdf", manual.getDataString());
        assertEquals("application/pdf", manual.getType());
    }

    @Test
    public void aWaitingAccountIsShownUntilTheServerSaysItIsApproved() throws IOException {
        // Logged in while waiting; the company has approved the account on the server since.
        String username = member("N");
        // Flipped after logIn, so the local user still holds "N" while the server already answers
        // "Y".
        server.members.get(username).getAsJsonObject("user").addProperty("isActive", "Y");
        // create() stops before start, so the check has not run yet and the status still reflects
        // the login reply.
        ActivityController<MenuActivity> controller = menu().create();
        MenuActivity menu = controller.get();
        assertEquals("Head Office", ((TextView) menu.findViewById(R.id.username)).getText().toString());
        assertEquals("Wait For Approve", status(menu));
        assertEquals(View.GONE, menu.findViewById(R.id.approver).getVisibility());

        // Starting the screen triggers the check; once its reply says "Y" the status line is
        // hidden or emptied.
        controller.start().resume().visible();
        StandIn.until(() -> status(menu).isEmpty());
        // The check posts the current user's token as the form field token.
        assertEquals(Asap.getInstance().getCurrentUser().getToken(), server.last("check-member-approve").form.get("token"));
        // The check's reply is written back into the stored user, not just shown.
        assertEquals("Y", Asap.getInstance().getCurrentUser().getIsActive());
    }

    @Test
    public void aRefusedCheckKeepsTheStatusAndAsksAgainAMinuteLater() throws IOException {
        // With the member removed, the server refuses the check while the local user keeps "C".
        server.members.remove(member("C"));
        int calls = server.calls.size();
        MenuActivity menu = menu().setup().get();
        // The first check follows setup directly; checks then marks the call list just after it.
        StandIn.until(() -> StandIn.calls(calls, "check-member-approve") > 0);
        int checks = server.calls.size();

        // The retry is scheduled on the main looper, so virtual time is moved a full minute to
        // release it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        StandIn.until(() -> server.calls.size() > checks);
        // The very next call after the first check is another check, not some other request.
        assertEquals("check-member-approve", server.calls.get(checks).path);
        // A refused check leaves both the shown "Not Complete" and the local isActive as they
        // were.
        assertEquals("Not Complete", status(menu));
        assertEquals("C", Asap.getInstance().getCurrentUser().getIsActive());
    }

    @Test
    public void aGuestIsOfferedRegisterAndLoginAndIsNotChecked() {
        int calls = server.calls.size();
        MenuActivity menu = menu().setup().get();

        assertEquals(View.VISIBLE, menu.findViewById(R.id.register).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.login).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.profile).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.approver).getVisibility());
        // Even a minute later a guest gets no check, since there is no user to ask about.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(StandIn.calls(calls, "check-member-approve") > 0);
    }

    /** Picks an entry of the settings' language sheet: 1 English, 2 Thai, 3 cancel (0 is its title). */
    private SettingActivity chooseLanguage(MenuActivity menu, int entry) {
        menu.findViewById(R.id.setting).performClick();
        // Robolectric does not launch the started intent itself, so SettingActivity is built from
        // it by hand.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        ListView list = setting.findViewById(R.id.list);
        // Creates the list's row views so the first row, the language row, can be pressed.
        shadowOf(list).populateItems();
        Tappable.press(list.getChildAt(0).findViewById(R.id.layout));
        // The sheet is the first child of the dialog's content view; its children are the title
        // then the entries, hence the entry numbers in the javadoc.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        sheet.getChildAt(entry).performClick();
        return setting;
    }

    @Test
    public void theLanguageChosenInTheSettingsIsSavedAndShown() throws IOException {
        member("Y");
        int calls = server.calls.size();
        ActivityController<MenuActivity> controller = menu().setup();
        SettingActivity setting = chooseLanguage(controller.get(), 2);
        // Waits for both the save call and the loading view to hide, so the preference write has
        // finished before it is read.
        StandIn.until(() -> StandIn.calls(calls, "save-language") > 0 && setting.findViewById(R.id.loading).getVisibility() == View.GONE);

        // The server gets the code in upper case while the preference stores it in lower case.
        assertEquals("TH", server.last("save-language").form.get("language"));
        assertEquals("th", setting.getSharedPreferences("PREFS_LANGUAGE", Context.MODE_PRIVATE).getString("language", ""));
        // Pausing and resuming makes the menu apply the saved language, so the string resource
        // then resolves to its Thai text.
        controller.pause().resume();
        assertEquals("ยกเลิก", controller.get().getString(R.string.bottomcancel));
    }

    @Test
    public void cancellingTheLanguageSheetKeepsTheLanguage() throws IOException {
        member("Y");
        int calls = server.calls.size();
        chooseLanguage(menu().setup().get(), 3);
        // Runs any posted work so a save started by the cancel would show up in the call list.
        shadowOf(Looper.getMainLooper()).idle();

        // Still the "EN" set in @Before.
        assertEquals("EN", Asap.getInstance().getlanguageApp());
        assertFalse(StandIn.calls(calls, "save-language") > 0);
    }
}
