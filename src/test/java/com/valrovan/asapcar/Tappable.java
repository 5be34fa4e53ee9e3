package com.valrovan.asapcar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** What a user needs before tapping a control: it is shown, it has a size, and it holds a word or an image. */
public final class Tappable {

    private Tappable() {
    }

    /** Fails unless a user can see what the view is and tap it. */
    public static void assertTappable(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is shown", view.isShown());
        // The size its layout gives it, or its content's (a screen longer than the window leaves its lower part unlaid).
        view.measure(spec(view.getLayoutParams().width), spec(view.getLayoutParams().height));
        assertTrue(name + " has a size", view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0);
        assertTrue(name + " holds a word or an image", holdsWordOrImage(view));
    }

    /** assertTappable for each of the screen's views. */
    public static void assertTappable(Activity screen, int... ids) {
        for (int id : ids) assertTappable(screen.findViewById(id));
    }

    /** Taps the view once a user could (see assertTappable). */
    public static void press(View view) {
        assertTappable(view);
        view.performClick();
    }

    private static int spec(int size) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) : View.MeasureSpec.UNSPECIFIED;
    }

    private static boolean holdsWordOrImage(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (!TextUtils.isEmpty(text.getText()) || !TextUtils.isEmpty(text.getHint())) return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (holdsWordOrImage(group.getChildAt(i))) return true;
            }
        }
        return false;
    }
}
