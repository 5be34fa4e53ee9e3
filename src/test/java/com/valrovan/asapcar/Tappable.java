package com.valrovan.asapcar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** What a user needs before tapping a control: it is shown, it has a size, it holds a word or an image, and it lies on the screen or in a scrolling container. */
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
        // Outside a scrolling container, a view with no height or below the screen is out of a finger's reach.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        assertTrue(name + " lies on the screen", scrolls(view)
                || view.getHeight() > 0 && at[1] + view.getHeight() <= view.getResources().getDisplayMetrics().heightPixels);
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

    private static boolean scrolls(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof HorizontalScrollView
                    || parent instanceof RecyclerView || parent instanceof AbsListView) return true;
        }
        return false;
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
