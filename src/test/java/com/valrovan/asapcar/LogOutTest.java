/*
 * Follows a logged-in member from the car-sharing map through the account switch screen to logging
 * out, then checks that the map, once handed the result, reloads as a guest, and that a later
 * personal login still asks for group 0. The screens are linked by hand: each intent the map
 * starts is read from its shadow and built into its own activity, and the result goes back to the
 * map with receiveResult on that same intent.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import standin.StandInServer;

/** Logging out from the map's account switch (ProfileActivityTest logs out from the profile). */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {
    /**
     * An instance field, so each test has its server from StandIn.server() before any activity is
     * built.
     */
    private final StandInServer server = StandIn.server();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theAccountSwitchLogsOutAndTheMapReloadsForAGuest() throws IOException {
        // No server trips, so no reservation changes what the map shows.
        server.trips.clear();
        Asap.getInstance().setisConnectInternet(true);
        Asap.getInstance().setlanguageApp("EN");
        StandIn.logIn(StandIn.member(10));
        // Set to Y so the test can prove that logout clears it to null.
        Asap.getInstance().setAutoLogin(context, "Y");
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, new Intent()).setup().get();
        ViewGroup markers = (ViewGroup) maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // Markers are the child views of the map fragment's view; waiting for the first one means
        // the member's locations have loaded before the switch button is used.
        StandIn.until(() -> markers.getChildCount() > 0);
        maps.findViewById(R.id.bt_switch_payment).performClick();
        Intent intent = shadowOf(maps).getNextStartedActivity();
        SwitchPaymentActivity accounts = Robolectric.buildActivity(SwitchPaymentActivity.class, intent).setup().get();

        accounts.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued on the main looper, so the logout's posted steps finish before the
        // result code and the cleared user are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(accounts).getResultCode());
        assertNull(Asap.getInstance().getCurrentUser());
        assertNull(Asap.getInstance().getAutoLogin(context));
        // Returning RESULT_OK on the very intent that started the switch screen is what makes the
        // map reload.
        shadowOf(maps).receiveResult(intent, Activity.RESULT_OK, null);
        // The guest map shows the login button and two markers; the member saw one.
        StandIn.until(() -> maps.findViewById(R.id.bt_login).getVisibility() == View.VISIBLE && markers.getChildCount() == 2);
        assertEquals("0", server.last("get-location-car-rental").form.get("memberGroupId"));

        // A personal member logs in next with the map's button: their group, not the company's, is asked for.
        maps.findViewById(R.id.bt_login).performClick();
        Intent login = shadowOf(maps).getNextStartedActivity();
        LoginDialogActivity dialog = Robolectric.buildActivity(LoginDialogActivity.class, login).setup().get();
        ((EditText) dialog.findViewById(R.id.username)).setText(StandIn.member(0));
        ((EditText) dialog.findViewById(R.id.password)).setText("secret1");
        dialog.findViewById(R.id.btn_login).performClick();
        StandIn.until(dialog::isFinishing);
        // Counting calls from here lets the wait below consider only location requests made after
        // the new login's result.
        int from = server.calls.size();
        shadowOf(maps).receiveResult(login, Activity.RESULT_OK, null);
        StandIn.until(() -> StandIn.calls(from, "get-location-car-rental") > 0);
        // The personal member's request carries 0, the same value the guest map sent, where a
        // member of group 10 sends 10.
        assertEquals("0", server.last("get-location-car-rental").form.get("memberGroupId"));
    }
}
