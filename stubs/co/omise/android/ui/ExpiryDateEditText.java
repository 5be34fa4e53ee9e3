// Stand-in for the Omise SDK's ExpiryDateEditText: a small working replacement of the members this app calls.
package co.omise.android.ui;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A card expiry field written MM/YY; the slash is put in as the user types. */
public class ExpiryDateEditText extends AppCompatEditText {

    public ExpiryDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(DigitsKeyListener.getInstance("0123456789/"));
        setRawInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new DigitsFormatter() {
            @Override
            String format(String digits) {
                String d = digits.length() > 4 ? digits.substring(0, 4) : digits;
                return d.length() > 2 ? d.substring(0, 2) + "/" + d.substring(2) : d;
            }
        });
    }
}
