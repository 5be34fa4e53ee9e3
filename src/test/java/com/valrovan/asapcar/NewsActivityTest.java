/*
 * Opens NewsActivity as a guest and checks the promotions the server lists. The request carries an
 * empty token, the expandable layout holds four children, child 2 being the Songkran header with
 * its title and dates and child 3 its body, and tapping the header leaves that body visible with
 * its text.
 */
package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import iammert.com.expandablelib.ExpandableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The promotions list. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Test
    public void aGuestReadsEachPromotionWithItsDates() {
        StandInServer server = StandIn.server();
        Asap.getInstance().setCurrentUser(null);
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)).setup().get();
        ExpandableLayout sections = news.findViewById(R.id.el);
        // The list loads in the background; the progress bar hides once the reply is shown.
        StandIn.until(() -> news.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        Tappable.assertTappable(news, R.id.back);

        // With no current user the token field is sent as an empty string, not left out.
        assertEquals("", server.last("get-promotion-list").form.get("token"));
        assertEquals(4, sections.getChildCount());
        View songkran = sections.getChildAt(2);
        assertEquals("Songkran weekend", ((TextView) songkran.findViewById(R.id.text_sk_wrap)).getText().toString());
        assertEquals("12 - 16 Apr", ((TextView) songkran.findViewById(R.id.time)).getText().toString());
        // Tapping the header expands the section whose body is the next child.
        songkran.performClick();
        assertEquals("20% off every car-sharing package over Songkran.",
                ((TextView) sections.getChildAt(3).findViewById(R.id.text_g_wrap)).getText().toString());
        assertEquals(View.VISIBLE, sections.getChildAt(3).getVisibility());
    }
}
