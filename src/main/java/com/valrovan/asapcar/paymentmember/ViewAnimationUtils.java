/*
 * Both methods animate LayoutParams.height inside Animation.applyTransformation over 300 ms and
 * call requestLayout on each frame so the parent lays out again. willChangeBounds returns true
 * because the view's bounds move. expand measures the natural height first and ends at
 * WRAP_CONTENT; collapse starts from the current measured height and ends at GONE.
 */
package com.valrovan.asapcar.paymentmember;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Slides a view open or shut by animating its height.
 */
public class ViewAnimationUtils {

    private static final long DURATION_MS = 300;

    public static void expand(final View v) {
        // Measures at the parent's exact width with unbounded height, giving the height the
        // content needs at that width; the parent must already be laid out.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Set to 1 pixel before the view becomes visible, so the first frame does not show the
        // full height.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // For example, targetHeight 400 at interpolatedTime 0.25 gives 100; the last frame
                // goes back to WRAP_CONTENT so later content changes can resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(DURATION_MS);
        v.startAnimation(a);
    }

    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // For example, initialHeight 400 at 0.75 gives 400 - 300 = 100.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(DURATION_MS);
        v.startAnimation(a);
    }
}
