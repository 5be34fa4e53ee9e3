/*
 * Lays out its children vertically as a normal LinearLayout, then cuts its own measured height to
 * a point between the first child's height and the full height, set by progress. Each toggle or
 * collapse starts a ValueAnimator from the current progress towards 0 or 1. Every frame stores the
 * value and requests layout, so onMeasure applies it.
 */
package com.valrovan.asapcar.managelib.bottomsheetlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical panel that shows only its first child when collapsed and all children when expanded.
 * A tap on the panel toggles it; the height change is animated.
 */
public class BottomSheetLayout extends LinearLayout {

    private static final long DURATION_MS = 250;

    private boolean expanded = false;
    /** Drawn height between collapsed (0) and expanded (1). */
    private float progress = 0f;
    private ValueAnimator animator;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setOnClickListener(v -> toggle());
    }

    public boolean isExpended() {
        return expanded;
    }

    public void collapse() {
        animateTo(false);
    }

    private void toggle() {
        animateTo(!expanded);
    }

    private void animateTo(boolean expand) {
        // Set before the animation runs, so isExpended reports the target state at once, even
        // mid-animation.
        expanded = expand;
        if (animator != null) {
            animator.cancel();
        }
        // Starting from the current progress lets a tap mid-animation reverse smoothly instead of
        // jumping. The earlier animator is cancelled first so that two animators never write
        // progress.
        animator = ValueAnimator.ofFloat(progress, expand ? 1f : 0f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            requestLayout();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() == 0) {
            return;
        }
        View first = getChildAt(0);
        LayoutParams lp = (LayoutParams) first.getLayoutParams();
        // Collapsed height is the first child plus its margins plus this layout's padding.
        int collapsed = getPaddingTop() + lp.topMargin + first.getMeasuredHeight() + lp.bottomMargin + getPaddingBottom();
        int full = getMeasuredHeight();
        // If the content already fits in the collapsed height, the full measure stands. Otherwise,
        // for example, collapsed 100, full 300 and progress 0.5 give 100 + 100 = 200.
        if (full > collapsed) {
            setMeasuredDimension(getMeasuredWidth(), collapsed + Math.round((full - collapsed) * progress));
        }
    }
}
