/*
 * Opens the help screen and checks that its questions and answers load into one expandable layout,
 * and that tapping a question reveals the answer under it. The layout holds its children in
 * question, answer pairs: with two questions there are 4 children, and the question at index 2
 * owns the answer at index 3.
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

/** Help, as sections that open on a tap. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void eachQuestionOpensOnItsAnswer() {
        // Called only so the server exists before the activity asks for its content; the returned
        // server is not used.
        StandIn.server();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class)).setup().get();
        ExpandableLayout sections = help.findViewById(R.id.el);
        // The progress bar going to GONE marks the content as loaded; counting children before
        // that would see an empty layout.
        StandIn.until(() -> help.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        Tappable.assertTappable(help, R.id.back);

        assertEquals(4, sections.getChildCount());
        assertEquals("How do I reserve a car?", ((TextView) sections.getChildAt(0).findViewById(R.id.text_sk_wrap)).getText().toString());
        assertEquals("How do I open the car?", ((TextView) sections.getChildAt(2).findViewById(R.id.text_sk_wrap)).getText().toString());
        View answer = sections.getChildAt(3);
        assertEquals("Start the trip, then tap Unlock near the car.", ((TextView) answer.findViewById(R.id.text_g_wrap)).getText().toString());
        // Answers start collapsed, and clicking the question at index 2 expands its own answer at
        // index 3.
        assertEquals(View.GONE, answer.getVisibility());
        sections.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
    }
}
