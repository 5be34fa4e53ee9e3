// Stand-in for CarouselPicker: a small working replacement of the members this app calls.
package in.goodiebag.carouselpicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** A horizontal picker whose items are the pages of its adapter. */
public class CarouselPicker extends ViewPager {

    public CarouselPicker(Context context) {
        this(context, null);
    }

    public CarouselPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
