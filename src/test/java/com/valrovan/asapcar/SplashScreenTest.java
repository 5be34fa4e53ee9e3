/*
 * Launches SplashScreen the way the launcher does and follows it to MapsActivity, with and without
 * a saved login and a network. launch() waits until the splash finishes and checks that the map is
 * the next screen, so every test here ends on the map. The tests then read the shared Asap state
 * and the last forms the server received.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.valrovan.asapcar.model.Promotion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The launch, with and without a saved login. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private final StandInServer server = StandIn.server();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void noSession() {
        // Asap is shared across tests, so another test's user and group are cleared to start with
        // no session.
        Asap.getInstance().setCurrentUser(null);
        Asap.getInstance().setCurrentMemberGroup(null);
    }

    private Intent launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The splash makes its calls before finishing, and until runs the main looper so their
        // answers arrive.
        StandIn.until(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void withoutASavedLoginOpensTheMapWithTodaysPromotion() {
        Intent maps = launch();

        assertEquals("EN", Asap.getInstance().getlanguageApp());
        // Without a login, today's promotion is requested with an empty token.
        assertEquals("", server.last("get-promotion-today").form.get("token"));
        Promotion promotion = (Promotion) maps.getSerializableExtra(MapsActivity.EXTRA_PROMOTION);
        // The promotion URL is built on the server address that StandIn points the app at.
        assertEquals(server.url() + "promotion", promotion.getUrl());
    }

    @Test
    public void withoutANetworkTheStartGoesOnOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The device now reports no active network.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        launch();

        // The start still reaches the map, but the app records that it is offline.
        assertFalse(Asap.getInstance().getisConnectInternet());
    }

    @Test
    public void aSavedLoginLogsInBeforeOpeningTheMap() {
        String username = StandIn.member(10);
        // A saved username, the password secret1 that member() sets, and auto-login Y make the
        // splash log in.
        Asap.getInstance().setUserName(context, username);
        Asap.getInstance().setPW(context, "secret1");
        Asap.getInstance().setAutoLogin(context, "Y");

        launch();

        assertEquals(username, server.last("login2").form.get("username"));
        assertEquals("EN", server.last("save-language").form.get("language"));
        assertEquals(username, Asap.getInstance().getCurrentUser().getUsername());
        assertEquals(true, Asap.getInstance().getCompany());
    }

    @Test
    public void aRefusedLoginStillReachesTheMapWithoutASession() {
        String username = StandIn.member(10);
        Asap.getInstance().setUserName(context, username);
        // A password the server refuses.
        Asap.getInstance().setPW(context, "wrong");
        Asap.getInstance().setAutoLogin(context, "Y");

        launch();

        assertEquals(username, server.last("login2").form.get("username"));
        // The refused login leaves no current user, yet launch() has already checked that the map
        // opened.
        assertNull(Asap.getInstance().getCurrentUser());
    }
}
