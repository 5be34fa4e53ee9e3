/*
 * Builds a vertical grid tile in code, with a 48-by-48 icon centered above a one-line label. The
 * two setIcon overloads tint the icon by multiplying it with a color, and setText sets the label
 * and its color. Each setter returns the tile so that calls can be chained.
 */
package com.valrovan.asapcar.managelib.bottomsheetmichaelbel;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Grid item for BottomSheet
 */
public class BottomSheetGrid extends LinearLayout {

    private ImageView iconView;
    private TextView textView;

    public BottomSheetGrid(Context context) {
        super(context);

        setOrientation(VERTICAL);
        setPadding(Utils.dp(getContext(), 24), Utils.dp(getContext(), 16), Utils.dp(getContext(), 24), Utils.dp(getContext(), 16));

        iconView = new ImageView(context);
        // CENTER does not scale the drawable: it is centered in the box, and any part larger than
        // the box is clipped.
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams iconParams = new LayoutParams(Utils.dp(getContext(), 48), Utils.dp(getContext(), 48));
        iconParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        iconView.setLayoutParams(iconParams);
        addView(iconView);

        textView = new TextView(context);
        // These settings together keep the label on one line, so a long label is cut and ends with
        // an ellipsis.
        textView.setLines(1);
        textView.setMaxLines(1);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // The size is given in SP, so it follows the user's font scale setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        textView.setLayoutParams(textParams);
        addView(textView);
    }

    /**
     * Set icon resource
     *
     * @param iconRes Resource id of the icon
     * @return BottomSheetGrid object for method chaining
     */
    public BottomSheetGrid setIcon(@DrawableRes int iconRes, @ColorInt int iconColor) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), iconRes);
        // getDrawable can return null, and in that case the image view is simply cleared.
        if (drawable != null) {
            drawable.clearColorFilter();
            // mutate keeps this tint from spreading to other drawables loaded from the same
            // resource. With MULTIPLY, a white pixel takes on iconColor, a black pixel stays
            // black, and transparent areas stay transparent.
            drawable.mutate().setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
        }
        iconView.setImageDrawable(drawable);

        return this;
    }

    /**
     * Set icon drawable
     *
     * @param icon Drawable of the icon
     * @return BottomSheetGrid object for method chaining
     */
    public BottomSheetGrid setIcon(Drawable icon, @ColorInt int iconColor) {
        // A null icon clears the image and skips tinting.
        if (icon != null) {
            icon.clearColorFilter();
            icon.mutate().setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
        }
        iconView.setImageDrawable(icon);

        return this;
    }

    /**
     * Set text
     *
     * @param textRes Text to show
     * @return BottomSheetGrid object for method chaining
     */
    public BottomSheetGrid setText(CharSequence textRes, @ColorInt int textColor) {
        // Takes the text itself as a CharSequence, not a resource id.
        textView.setText(textRes);
        textView.setTextColor(textColor);
        return this;
    }

}
