package com.valrovan.asapcar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.squareup.picasso.PicassoProvider;
import com.google.gson.JsonObject;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowView;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The server stand-in for the tests: started once, on a free port, with the app pointed at it. */
public final class StandIn {
    private static StandInServer server;
    private static int members;
    private static Application application;

    private StandIn() {
    }

    /** The server, once the device has done what it does at the app's start (Robolectric creates no content providers). */
    public static synchronized StandInServer server() {
        if (server == null) {
            // Retrofit then hands its answers to the main looper, as on a device.
            System.setProperty("java.vm.name", "Dalvik");
            try {
                server = new StandInServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // A test with other settings (native graphics) runs in a sandbox with a server of its own.
        System.setProperty("asapcar.server", server.url());
        if (application != RuntimeEnvironment.getApplication()) {
            // A new test: each one has an application of its own.
            application = RuntimeEnvironment.getApplication();
            Robolectric.setupContentProvider(PicassoProvider.class);
            // A test presses only what a user can: a control that is shown and enabled.
            ShadowView.addGlobalPerformClickListener(view -> {
                if (!view.isShown() || !view.isEnabled()) throw new AssertionError("pressed a hidden or disabled control: " + view);
            });
            // LimoTools drops a tap within a second of the last one, and each test's clock starts anew.
            try {
                Field lastClick = LimoTools.class.getDeclaredField("lastClickTime");
                lastClick.setAccessible(true);
                lastClick.setLong(null, 0);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // Answers that an earlier test's screens still wait for reach the main looper now, not in
            // the middle of this test (a menu's late status check would make its member current again).
            until(StandIn::idle);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return server;
    }

    /** Whether no call of the app to the server is on its way. */
    public static boolean idle() {
        Dispatcher calls = ((OkHttpClient) ApiServicejava.call().retrofit().callFactory()).dispatcher();
        return calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0;
    }

    /** Runs the main looper until the condition holds: network answers arrive on it. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** How many calls to the path the server has had since the call numbered from. */
    public static long calls(int from, String path) {
        synchronized (server.calls) {
            return server.calls.subList(from, server.calls.size()).stream().filter(c -> c.path.equals(path)).count();
        }
    }

    /** A new member of the server, in the member group given (0: none), with one saved card. */
    public static String member(int memberGroupId) {
        String username = "member" + (++members) + "@mail.test";
        JsonArray groups = new JsonArray();
        if (memberGroupId != 0) {
            JsonObject group = new JsonObject();
            group.addProperty("id", memberGroupId);
            group.addProperty("name", "Head Office");
            group.addProperty("type", "C");
            group.addProperty("isActive", "Y");
            groups.add(group);
        }
        server().addMember(username, "secret1", "Malee", "0812345678", groups).getAsJsonArray("cards").add(card(7, "VISA", "Y", "**** 4242"));
        return username;
    }

    /** Gives the member a second card, MasterCard **** 5454, not the default; returns the member's cards. */
    public static JsonArray secondCard(String username) {
        JsonArray cards = server().members.get(username).getAsJsonArray("cards");
        cards.add(card(8, "MasterCard", "N", "**** 5454"));
        return cards;
    }

    private static JsonObject card(int id, String bank, String isDefault, String number) {
        JsonObject card = new JsonObject();
        card.addProperty("id", id);
        card.addProperty("type", 1);
        card.addProperty("bank", bank);
        card.addProperty("isDefault", isDefault);
        card.addProperty("number", number);
        return card;
    }

    /** Logs the member in through the app's own login call, as SplashScreen does. */
    public static User logIn(String username) throws IOException {
        Asap.getInstance().setCurrentMemberGroup(null);
        User user = ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .logIn2(username, "secret1", "", "ANDROID", null, null).execute().body().getData();
        Asap.getInstance().setCurrentUser(user);
        return user;
    }
}
