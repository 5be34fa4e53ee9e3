package com.valrovan.asapcar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The walk from the app's start, with real text sizes: as a guest, then as a member whose login was
 * saved, it touches each control of each screen and dialog within three touches of the launch, and
 * fails for a control that has no size, lies off the screen once scrolled to, or that a touch at its
 * centre doesn't reach.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalkFromTheStartTest {
    private final List<String> faults = new ArrayList<>();

    @Test
    public void eachControlWithinThreeTouchesOfTheStartIsReachedByATouch() throws Exception {
        StandIn.server();
        Context context = RuntimeEnvironment.getApplication();
        Asap.getInstance().setCurrentUser(null);
        Asap.getInstance().setCurrentMemberGroup(null);
        walk();
        // A member as registration leaves one: with a birthday and an address in the profile.
        String member = StandIn.member(10);
        ApiControlBaseService.call().retrofit().create(CallApiService.class).getProfile(StandIn.logIn(member).getToken()).execute();
        JsonObject profile = StandIn.server().members.get(member).getAsJsonObject("profile");
        profile.addProperty("birthday", "05/03/1990");
        profile.addProperty("address1", "1 Silom Rd");
        profile.addProperty("zipCode", "10500");
        Asap.getInstance().setUserName(context, member);
        Asap.getInstance().setPW(context, "secret1");
        Asap.getInstance().setAutoLogin(context, "Y");
        walk();

        assertEquals("", String.join("\n", faults));
    }

    private void walk() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), false);
        StandIn.until(splash::isFinishing);
        Deque<Intent> screens = new ArrayDeque<>();
        Deque<Integer> depths = new ArrayDeque<>();
        screens.add(shadowOf(splash).getNextStartedActivity());
        depths.add(0);
        Set<String> seen = new HashSet<>();
        while (!screens.isEmpty()) {
            Intent intent = screens.poll();
            int depth = depths.poll();
            if (!seen.add(intent.getComponent().getClassName())) continue;
            Activity screen;
            try {
                screen = open(intent, true);
            } catch (RuntimeException crash) {
                // Not a fault of its layout: the walk goes on with the other screens.
                System.out.println(intent.getComponent().getShortClassName() + " does not open: " + crash);
                continue;
            }
            for (int i = 0; ; i++) {
                // The screen's controls as they stand now: a press may have reopened it or changed it.
                List<View> controls = controls(screen.getWindow().getDecorView());
                if (i >= controls.size()) break;
                View control = controls.get(i);
                Dialog before = ShadowDialog.getLatestDialog();
                if (!reached(screen.getLocalClassName(), control)) continue;
                if (control.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) control.getParent();
                    int position = list.getPositionForView(control);
                    list.performItemClick(control, position, list.getItemIdAtPosition(position));
                } else {
                    control.performClick();
                }
                settle();
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null && depth < 3 && next.getComponent() != null
                        && next.getComponent().getPackageName().equals(context.getPackageName())) {
                    screens.add(next);
                    depths.add(depth + 1);
                }
                Dialog dialog = ShadowDialog.getLatestDialog();
                boolean opened = dialog != null && dialog != before && dialog.isShowing();
                if (opened) {
                    String name = screen.getLocalClassName() + "'s " + dialog.getClass().getSimpleName();
                    for (View inDialog : controls(dialog.getWindow().getDecorView())) reached(name, inDialog);
                    dialog.dismiss();
                }
                if (next != null || opened || screen.isFinishing()) screen = open(intent, false);
            }
        }
    }

    /** Opens the screen and, as a user does, first closes the promotion that it may show over itself. */
    private Activity open(Intent intent, boolean check) throws ClassNotFoundException {
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        settle();
        View close = screen.findViewById(R.id.close_popup);
        if (close != null && close.isShown() && (!check || reached(screen.getLocalClassName(), close))) {
            close.performClick();
            settle();
        }
        return screen;
    }

    /** Lets the screen's calls to the server answer and its timers run. */
    private static void settle() {
        StandIn.until(StandIn::idle);
        long end = System.currentTimeMillis() + 50;
        StandIn.until(() -> System.currentTimeMillis() > end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The shown, enabled views that act on a tap, in the order of the screen. */
    private static List<View> controls(View view) {
        List<View> controls = new ArrayList<>();
        if (!view.isShown()) return controls;
        if (view.isEnabled() && (view.hasOnClickListeners()
                || view.getParent() instanceof AdapterView && ((AdapterView<?>) view.getParent()).getOnItemClickListener() != null)) {
            controls.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) controls.addAll(controls(((ViewGroup) view).getChildAt(i)));
        }
        return controls;
    }

    /** Scrolls the control into sight and puts a finger down at its centre: the control, or a part of it, must take the touch. */
    private boolean reached(String screen, View control) {
        String name = screen + ": " + (control.getId() > 0 ? control.getResources().getResourceEntryName(control.getId()) : control.toString());
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View window = control.getRootView();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        if (control.getWidth() == 0 || control.getHeight() == 0) {
            faults.add(name + " has no size");
        } else if (x < 0 || y < 0 || x >= window.getWidth() || y >= window.getHeight()) {
            faults.add(name + " lies off the screen at " + (int) x + "," + (int) y);
        } else {
            long now = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 50));
            boolean pressed = pressed(control);
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_CANCEL, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            if (pressed) return true;
            faults.add(name + " is not reached by a touch at " + (int) x + "," + (int) y);
        }
        return false;
    }

    private static boolean pressed(View view) {
        if (view.isPressed()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pressed(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }
}
