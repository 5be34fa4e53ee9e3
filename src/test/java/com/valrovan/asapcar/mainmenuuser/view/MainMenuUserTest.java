/*
 * Tests MainMenuUser under Robolectric by building the activity, waiting for its banners and
 * version check, then tapping tiles, banners or the corporate login and asserting the next started
 * activity, toasts, dialogs and the forms the StandInServer recorded. Each test starts from a
 * guest in English on the Asap singleton, and the server's latestVersion is put back after each
 * test. open() and tap() are shared helpers. open() builds and waits. tap() spaces taps, presses a
 * tile and returns whatever intent the menu started, which may be null.
 */
package com.valrovan.asapcar.mainmenuuser.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.FirstPageActivity;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.Tappable;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.menuassistant.servicesassistant.view.SelectAssistantActivity;
import com.valrovan.asapcar.menuride.showpinmapride.view.ShowPinRideActivity;
import com.valrovan.asapcar.model.News;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.paymentmember.view.PaymentMemberActivity;
import com.valrovan.asapcar.shortterm.ShortTermActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import standin.StandInServer;

/** The member main menu, its services and its promotion banners. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuUserTest {
    /**
     * One server object is shared by every test, so fields a test changes, such as latestVersion,
     * stay changed until reset.
     */
    private final StandInServer server = StandIn.server();

    @Before
    public void guest() {
        // Clears any logged-in user and group left by an earlier test so each test begins as a
        // guest.
        Asap.getInstance().setCurrentUser(null);
        Asap.getInstance().setCurrentMemberGroup(null);
        // English makes the toast and dialog texts asserted below match.
        Asap.getInstance().setlanguageApp("EN");
    }

    @After
    public void latestVersion() {
        // Undoes anOldAppIsOfferedTheUpdateAndMayGoOn's newer version so later menus raise no
        // update dialog.
        server.latestVersion = "1.0.50";
    }

    /** Opens the menu as MapsActivity does on the corporate home's OPEN_MAIN_MENU_USER broadcast. */
    private MainMenuUser open() {
        // The call count is taken before building, so StandIn.calls(calls, ...) counts only checks
        // this menu makes; a second open() in one test waits for its own check, not the first
        // menu's.
        int calls = server.calls.size();
        MainMenuUser menu = Robolectric.buildActivity(MainMenuUser.class,
                new Intent(RuntimeEnvironment.getApplication(), MainMenuUser.class)).setup().get();
        // Waits for both because tests read banner rows and server.last("check-version-all") right
        // after opening.
        StandIn.until(() -> ((RecyclerView) menu.findViewById(R.id.rv_today)).getChildCount() > 0
                && StandIn.calls(calls, "check-version-all") > 0);
        return menu;
    }

    /** Taps a service tile a second after the last tap, and waits for what it opens, if anything. */
    private static Intent tap(MainMenuUser menu, int tile, boolean opens) {
        // Advancing the main looper one second keeps taps made back to back in the tile loop at
        // least a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView tiles = menu.findViewById(R.id.rv_service_main_menu);
        Tappable.press(tiles.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.rootView));
        // With opens false nothing is awaited, so a tap that starts nothing yields null from
        // getNextStartedActivity.
        if (opens) StandIn.until(() -> shadowOf(menu).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, so the next tap's intent is not
        // confused with this one.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void eachServiceOpensItsScreenOrPage() throws IOException {
        User user = StandIn.logIn(StandIn.member(10));
        MainMenuUser menu = open();
        // Opening reports the "HOME" key point; each tile below reports its own key point through
        // the same call.
        assertEquals("HOME", server.last("check-version-all").form.get("keyPoint"));
        assertEquals("Malee ", ((TextView) menu.findViewById(R.id.tvUserNameLastName)).getText().toString());
        Tappable.assertTappable(menu, R.id.frameImageUserLogin);

        // screens and keyPoints are indexed together by tile number 0 to 2.
        Class<?>[] screens = {ShortTermActivity.class, ShowPinRideActivity.class, SelectAssistantActivity.class};
        String[] keyPoints = {"SHORTTERM_PUB", "LIMO_PUB", "LIMO_ASIT"};
        for (int tile = 0; tile < 3; tile++) {
            assertEquals(screens[tile].getName(), tap(menu, tile, true).getComponent().getClassName());
            assertEquals(keyPoints[tile], server.last("check-version-all").form.get("keyPoint"));
        }
        // Tiles 3 to 5 start intents carrying a URL as data rather than a component; two of them
        // append the logged-in user's token.
        assertEquals("https://www.carservice.example/?token=" + user.getToken(), tap(menu, 3, true).getDataString());
        assertTrue(tap(menu, 4, true).getDataString().startsWith("https://docs.google.com/forms/"));
        assertEquals(server.url() + "asap/m/#/?token=" + user.getToken(), tap(menu, 5, true).getDataString());

        // The corporate login starts FirstPageActivity and finishes the menu, unlike the refused
        // case tested below.
        Tappable.press(menu.findViewById(R.id.tvLoginCropLogin));
        assertEquals(FirstPageActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aMenuMadeAgainByARotationOpensTheVoucherPurchase() {
        // recreate() destroys and rebuilds the activity, so the banner click is checked on the
        // rebuilt instance.
        MainMenuUser menu = Robolectric.buildActivity(MainMenuUser.class,
                new Intent(RuntimeEnvironment.getApplication(), MainMenuUser.class)).setup().recreate().get();
        RecyclerView banners = menu.findViewById(R.id.rv_today);
        StandIn.until(() -> banners.getChildCount() > 0);
        banners.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_layout).performClick();
        StandIn.until(() -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals(PaymentMemberActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOldAppIsOfferedTheUpdateAndMayGoOn() {
        // A server version newer than the app makes the menu show the update dialog.
        server.latestVersion = "1.0.51";
        MainMenuUser menu = open();
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("Version 1.0.51 is out. Please update the app.", ((TextView) update.findViewById(R.id.tvTitle)).getText().toString());
        // Confirm opens the store page built from the package name.
        update.findViewById(R.id.tvConfirm).performClick();
        assertEquals("market://details?id=" + menu.getPackageName(), shadowOf(menu).getNextStartedActivity().getDataString());

        // The first tile is tapped with no start expected: the dialog comes back instead of
        // ShortTermActivity.
        tap(menu, 0, false);
        // The wait needs a dialog other than the first one, so it only passes once the tap has
        // raised a new dialog.
        StandIn.until(() -> ShadowDialog.getLatestDialog() != update && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(menu).peekNextStartedActivity());
        // Cancel dismisses the dialog and lets the tapped service go on to ShortTermActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ShortTermActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theServiceCentreAndTheCorporateHomeAreRefusedWithoutTheirAccount() throws IOException {
        MainMenuUser guest = open();
        // As a guest, tile 5 starts nothing and only shows a toast.
        assertNull(tap(guest, 5, false));
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());

        StandIn.logIn(StandIn.member(0));
        // A second menu is opened after login, and open() waits only for this menu's own version
        // check.
        MainMenuUser personal = open();
        Tappable.press(personal.findViewById(R.id.tvLoginCropLogin));
        assertEquals("No corporate account found", ShadowToast.getTextOfLatestToast());
        // The refused corporate login starts nothing and leaves the menu open.
        assertNull(shadowOf(personal).getNextStartedActivity());
        assertFalse(personal.isFinishing());
    }

    @Test
    public void aVoucherBannerOpensItsPurchaseAndAnyOtherItsPage() {
        MainMenuUser menu = open();
        RecyclerView banners = menu.findViewById(R.id.rv_today);

        banners.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_layout).performClick();
        StandIn.until(() -> shadowOf(menu).peekNextStartedActivity() != null);
        // Clicking a banner reports the banner's key value with the version check.
        assertEquals("VOUCHER01", server.last("check-version-all").form.get("keyValue"));
        Intent voucher = shadowOf(menu).getNextStartedActivity();
        assertEquals(PaymentMemberActivity.class.getName(), voucher.getComponent().getClassName());
        assertEquals("VOUCHER01", voucher.getStringExtra("VOUCHER_NO"));
        // VOUCHER_DATA holds a Parceler-wrapped News, unwrapped here to read its total.
        assertEquals("1070", ((News) Parcels.unwrap(voucher.getParcelableExtra("VOUCHER_DATA"))).getTotal());

        // Scrolling binds the second banner; findViewHolderForAdapterPosition gives null for a
        // position that is not bound, hence the wait.
        banners.scrollToPosition(1);
        StandIn.until(() -> banners.findViewHolderForAdapterPosition(1) != null);
        banners.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.main_layout).performClick();
        StandIn.until(() -> shadowOf(menu).peekNextStartedActivity() != null);
        // A non-voucher banner passes its page address under "webview_url" instead of opening the
        // purchase.
        assertEquals(server.url() + "promotions/songkran", shadowOf(menu).getNextStartedActivity().getStringExtra("webview_url"));
    }
}
