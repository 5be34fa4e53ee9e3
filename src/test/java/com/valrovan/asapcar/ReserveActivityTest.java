/*
 * Walks ReserveActivity from its intent to the saved reservation for a member of group 10. The car
 * and price are fetched through the app's own CallApiService, so the screen gets the same models
 * MapsActivity would pass. confirm() and confirmCompany() share the path up to the policy screen's
 * result. Each test then waits for the server's answer on the main looper and reads back the last
 * form the server received. The server's paid flag decides how the payment answers, and @After
 * resets it so it cannot carry into the next test. packageType picks one of two flows: the
 * personal one with coupon, price dialog and OTP, or the company one with a note and an approver.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.model.LocationDetailDataModel;
import com.valrovan.asapcar.model.PackagePrice;
import com.valrovan.asapcar.model.TripMember;
import com.valrovan.asapcar.model.User;

import org.junit.After;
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

/** Reserving a car with a personal package, paid by card, or with the company's package, sent for approval. */
@RunWith(RobolectricTestRunner.class)
public class ReserveActivityTest {
    private final StandInServer server = StandIn.server();
    private String username;
    private User user;

    @Before
    public void member() throws IOException {
        // Trips stay on the shared server across tests, so clearing them starts each test with no
        // trip left by an earlier one.
        server.trips.clear();
        // Asap is a singleton shared across tests, so the connection flag is set here rather than
        // left to an earlier test's state.
        Asap.getInstance().setisConnectInternet(true);
        Asap.getInstance().setlanguageApp("EN");
        username = StandIn.member(10);
        user = StandIn.logIn(username);
        // The member's first group is the one member(10) created, with id 10 and type C.
        Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
        // PackageListActivity sets the account type the package was chosen for: personal here.
        Asap.getInstance().setpackageType("E");
    }

    @After
    public void unpaid() {
        server.paid = false;
    }

    /** Opens the screen as MapsActivity does, then confirms the payment and accepts the policy. */
    private ReserveActivity confirm() throws IOException {
        // The calls are run synchronously with execute(), so the models are ready before the
        // activity is built.
        CallApiService api = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        LocationDetailDataModel car = api.getLocationDetail("3").execute().body().getData().get(0);
        // E matches the personal package type set on Asap in member().
        PackagePrice pack = api.getPackagePrice(user.getToken(), 3, "103", 10, "E").execute().body().getData().get(0);
        ReserveActivity reserve = Robolectric.buildActivity(ReserveActivity.class,
                ReserveActivity.createIntent(RuntimeEnvironment.getApplication(), car, pack, 3)).setup().get();
        // Waits for the screen's payment details to load before anything is pressed.
        StandIn.until(() -> !((TextView) reserve.findViewById(R.id.detail_credit)).getText().toString().isEmpty());
        Tappable.assertTappable(reserve, R.id.back, R.id.layout2);

        ((EditText) reserve.findViewById(R.id.coupon)).setText("welcome100");
        reserve.findViewById(R.id.apply_coupon).performClick();
        // Without a coupon the total is 600 THB, as anUnknownCouponLeavesThePriceWhole shows, so
        // this coupon takes off 100: 600 - 100 = 500.
        StandIn.until(() -> ((TextView) reserve.findViewById(R.id.cost_total_value)).getText().toString().equals("500 THB"));

        Tappable.press(reserve.findViewById(R.id.add_content));
        // add_content opens an AlertDialog with the price, and its positive button leads on to
        // PolicyActivity.
        AlertDialog price = (AlertDialog) ShadowDialog.getLatestDialog();
        price.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.until(() -> shadowOf(reserve).peekNextStartedActivity() != null);
        Intent policy = shadowOf(reserve).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        // Robolectric does not run the started activity, so the policy's acceptance is handed back
        // by hand as RESULT_OK. That moves the screen on to the OTP step.
        shadowOf(reserve).receiveResult(policy, Activity.RESULT_OK, new Intent());
        StandIn.until(() -> reserve.findViewById(R.id.otp_dialog).getVisibility() == View.VISIBLE);
        Tappable.assertTappable(reserve, R.id.close_otp);
        ((EditText) reserve.findViewById(R.id.pin)).setText(server.members.get(username).get("otp").getAsString());
        Tappable.press(reserve.findViewById(R.id.verify));
        return reserve;
    }

    @Test
    public void aPaidReservationReturnsTheTripToTheMap() throws IOException {
        // Set before confirm() so that the payment after the OTP succeeds.
        server.paid = true;
        ReserveActivity reserve = confirm();
        // Requiring both a MaterialDialog and a showing one skips the earlier price AlertDialog.
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        StandInServer.Call saved = server.last("save-reservation");
        assertEquals("103", saved.form.get("carRegId"));
        assertEquals("1", saved.form.get("packageId"));
        // The coupon applied in confirm(), upper-cased.
        assertEquals("WELCOME100", saved.form.get("couponCode"));
        // 7 is the id of the default VISA card that member() gives every member.
        assertEquals("7", saved.form.get("paymentId"));
        assertEquals("ANDROID", saved.form.get("appName"));
        assertTrue(reserve.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reserve).getResultCode());
        // The trip goes back to the caller inside the result intent.
        TripMember trip = (TripMember) shadowOf(reserve).getResultIntent().getSerializableExtra(ReserveActivity.EXTRA_TRIP_MEMBER);
        assertEquals("R", trip.getStatus());
    }

    @Test
    public void anUnpaidReservationShowsTheServersAnswerAndStays() throws IOException {
        // paid is still false, as @After left it, so the payment is refused.
        ReserveActivity reserve = confirm();
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());

        MaterialDialog answer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("The payment was not made", answer.getContentView().getText().toString());
        assertFalse(reserve.isFinishing());
    }

    @Test
    public void anUnknownCouponLeavesThePriceWhole() throws IOException {
        CallApiService api = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        LocationDetailDataModel car = api.getLocationDetail("3").execute().body().getData().get(0);
        PackagePrice pack = api.getPackagePrice(user.getToken(), 3, "103", 10, "E").execute().body().getData().get(0);
        ReserveActivity reserve = Robolectric.buildActivity(ReserveActivity.class,
                ReserveActivity.createIntent(RuntimeEnvironment.getApplication(), car, pack, 3)).setup().get();

        // The coupon message line stays hidden until a coupon has been tried.
        assertFalse(reserve.findViewById(R.id.detail_coupon).isShown());
        ((EditText) reserve.findViewById(R.id.coupon)).setText("NOPE");
        reserve.findViewById(R.id.apply_coupon).performClick();
        StandIn.until(() -> !((TextView) reserve.findViewById(R.id.detail_coupon)).getText().toString().isEmpty());
        assertTrue(reserve.findViewById(R.id.detail_coupon).isShown());

        assertEquals("This coupon can't be used", ((TextView) reserve.findViewById(R.id.detail_coupon)).getText().toString());
        // No discount: the total stays at 600 THB, while the valid coupon in confirm() brings it
        // to 500.
        assertEquals("600 THB", ((TextView) reserve.findViewById(R.id.cost_total_value)).getText().toString());
    }

    /** Opens the screen with the company's package, as MapsActivity does, and accepts the policy. */
    private ReserveActivity confirmCompany() throws IOException {
        // Set before the activity is built, so the screen reads C and takes the company flow
        // instead of the E flow that member() set.
        Asap.getInstance().setpackageType("C");
        CallApiService api = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        LocationDetailDataModel car = api.getLocationDetail("3").execute().body().getData().get(0);
        PackagePrice pack = api.getPackagePrice(user.getToken(), 3, "103", 10, "C").execute().body().getData().get(0);
        ReserveActivity reserve = Robolectric.buildActivity(ReserveActivity.class,
                ReserveActivity.createIntent(RuntimeEnvironment.getApplication(), car, pack, 3)).setup().get();
        StandIn.until(() -> !((TextView) reserve.findViewById(R.id.detail_credit)).getText().toString().isEmpty());
        // Unlike confirm(), there is no price dialog here: add_content goes straight to the policy
        // screen.
        reserve.findViewById(R.id.add_content).performClick();
        StandIn.until(() -> shadowOf(reserve).peekNextStartedActivity() != null);
        Intent policy = shadowOf(reserve).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        shadowOf(reserve).receiveResult(policy, Activity.RESULT_OK, new Intent());
        return reserve;
    }

    @Test
    public void aCompanyReservationIsSentToTheApprover() throws IOException {
        server.paid = true;
        ReserveActivity reserve = confirmCompany();
        // The note dialog's fields are filled only after the approver list answers, so the wait
        // also requires the destination text.
        StandIn.until(() -> reserve.findViewById(R.id.note_dialog).getVisibility() == View.VISIBLE
                && ((TextView) reserve.findViewById(R.id.spinner_destination)).getText().length() > 0);
        assertEquals("Somchai Approver", ((TextView) reserve.findViewById(R.id.spinner_approve)).getText().toString());
        // The destination shown is the group name that member() gives.
        assertEquals("Head Office", ((TextView) reserve.findViewById(R.id.spinner_destination)).getText().toString());

        ((EditText) reserve.findViewById(R.id.note)).setText("Meeting at the head office");
        reserve.findViewById(R.id.note_send).performClick();
        StandIn.until(() -> reserve.findViewById(R.id.otp_dialog).getVisibility() == View.VISIBLE);
        ((EditText) reserve.findViewById(R.id.pin)).setText(server.members.get(username).get("otp").getAsString());
        reserve.findViewById(R.id.verify).performClick();
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // The approval form carries the current token, the note typed above, and destination
        // location 3, the location the car was fetched with.
        StandInServer.Call approval = server.last("save-trip-approve");
        assertEquals(user.getToken(), approval.form.get("token"));
        assertEquals("501", approval.form.get("approveId"));
        assertEquals("Meeting at the head office", approval.form.get("note"));
        assertEquals("3", approval.form.get("destinationLocationId"));
        assertEquals(Activity.RESULT_OK, shadowOf(reserve).getResultCode());
        assertEquals("R", ((TripMember) shadowOf(reserve).getResultIntent().getSerializableExtra(ReserveActivity.EXTRA_TRIP_MEMBER)).getStatus());
    }

    @Test
    public void aCompanyReservationNeedsANoteAndAnApproverForTheGroup() throws IOException {
        ReserveActivity reserve = confirmCompany();
        StandIn.until(() -> reserve.findViewById(R.id.note_dialog).getVisibility() == View.VISIBLE);
        reserve.findViewById(R.id.note_send).performClick();
        // The toast is compared with the app's own string exactly as the app shows it.
        assertEquals("\u0e42\u0e1b\u0e23\u0e14\u0e43\u0e2a\u0e48\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e08\u0e38\u0e14\u0e2b\u0e21\u0e32\u0e22\u0e17\u0e35\u0e48\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e44\u0e1b",
                ShadowToast.getTextOfLatestToast());
        // Without a note, send goes no further than the toast: the OTP dialog stays hidden.
        assertEquals(View.GONE, reserve.findViewById(R.id.otp_dialog).getVisibility());

        // A group with no approver: the server refuses the approver list and no note is asked.
        user = StandIn.logIn(StandIn.member(20));
        Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
        ReserveActivity other = confirmCompany();
        StandIn.until(() -> "No approver for this group".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, other.findViewById(R.id.note_dialog).getVisibility());
    }
}
