// Stand-in for the Omise SDK's ExpiryDateEditText: a small working replacement of the members this app calls.
package co.omise.android.ui;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import co.omise.android.CardChecks;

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

    /** The month typed, or 0 when the field is incomplete. */
    public int getExpiryMonth() {
        String d = digits();
        return d.length() == 4 ? Integer.parseInt(d.substring(0, 2)) : 0;
    }

    /** The four-digit year (20YY), or 0 when the field is incomplete. */
    public int getExpiryYear() {
        String d = digits();
        return d.length() == 4 ? 2000 + Integer.parseInt(d.substring(2)) : 0;
    }

    public boolean isValid() {
        return CardChecks.notExpired(getExpiryMonth(), getExpiryYear());
    }

    private String digits() {
        return getText() == null ? "" : getText().toString().replaceAll("[^0-9]", "");
    }
}
