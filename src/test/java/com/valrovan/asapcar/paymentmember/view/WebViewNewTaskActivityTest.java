/*
 * Tests the promotion web page a guest reaches from the main menu's second banner. The
 * before-method opens MainMenuUser with no current user, waits for the banner list, taps position
 * 1 and builds WebViewNewTaskActivity from the intent that tap started. The tests then call the
 * WebView's download listener directly, as a tapped link would. The shadow DownloadManager shows
 * whether a request was queued, which depends on whether storage permission was granted.
 */
package com.valrovan.asapcar.paymentmember.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.StandIn;
import com.valrovan.asapcar.mainmenuuser.view.MainMenuUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** A promotion banner's web page, opened in the app, and the PDF it offers. */
@RunWith(RobolectricTestRunner.class)
public class WebViewNewTaskActivityTest {
    private final StandInServer server = StandIn.server();
    private WebViewNewTaskActivity screen;
    private WebView page;
    private String pdf;

    /** A guest taps the main menu's banner that is not a voucher. */
    @Before
    public void openThePage() {
        // With no current user, the menu opens as a guest.
        Asap.getInstance().setCurrentUser(null);
        Asap.getInstance().setlanguageApp("EN");
        MainMenuUser menu = Robolectric.buildActivity(MainMenuUser.class,
                new Intent(RuntimeEnvironment.getApplication(), MainMenuUser.class)).setup().get();
        RecyclerView banners = menu.findViewById(R.id.rv_today);
        StandIn.until(() -> banners.getChildCount() > 0);
        // The banner at position 1 may not be laid out yet, so the list scrolls to it and waits
        // for its view holder before the click.
        banners.scrollToPosition(1);
        StandIn.until(() -> banners.findViewHolderForAdapterPosition(1) != null);
        banners.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.main_layout).performClick();
        StandIn.until(() -> shadowOf(menu).peekNextStartedActivity() != null);

        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(WebViewNewTaskActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(WebViewNewTaskActivity.class, intent).setup().get();
        page = screen.findViewById(R.id.webView);
        // The PDF URL is built from the server's base URL, under the page's own path.
        pdf = server.url() + "promotions/songkran/terms.pdf";
    }

    private DownloadManager downloads() {
        return (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /** The page starts the PDF's download, as a link on it does. */
    private void tapThePdf() {
        // Arguments follow onDownloadStart's order of URL, user agent, content disposition, MIME
        // type and content length; the disposition carries the file name terms.pdf that the
        // request title is checked against.
        shadowOf(page).getDownloadListener().onDownloadStart(pdf, "Mozilla/5.0", "attachment; filename=\"terms.pdf\"", "application/pdf", 2048);
    }

    @Test
    public void theBannersPageShowsInTheAppAndItsPdfDownloads() {
        assertEquals(server.url() + "promotions/songkran", shadowOf(page).getLastLoadedUrl());
        // Granting the permission before the tap lets the download go ahead without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapThePdf();

        // One request is queued, with the PDF's URL, the file name from the disposition as its
        // title, and the MIME type.
        assertEquals(1, shadowOf(downloads()).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads()).getRequest(0);
        assertEquals(pdf, shadowOf(request).getUri().toString());
        assertEquals("terms.pdf", shadowOf(request).getTitle().toString());
        assertEquals("application/pdf", shadowOf(request).getMimeType().toString());
    }

    @Test
    public void withoutStorageAccessThePdfIsNotDownloaded() {
        tapThePdf();
        // Without the grant, the tap asks for storage permission; a denial delivered through
        // onRequestPermissionsResult leaves no download queued.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        screen.onRequestPermissionsResult(33, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, shadowOf(downloads()).getRequestCount());
    }
}
