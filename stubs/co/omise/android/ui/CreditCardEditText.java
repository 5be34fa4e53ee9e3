// Stand-in for the Omise SDK's CreditCardEditText: a small working replacement of the members this app calls.
package co.omise.android.ui;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import co.omise.android.CardChecks;

/** A card number field: up to 19 digits, shown in groups of four. */
public class CreditCardEditText extends AppCompatEditText {

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
        setRawInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new DigitsFormatter() {
            @Override
            String format(String digits) {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < Math.min(digits.length(), 19); i++) {
                    b.append(i > 0 && i % 4 == 0 ? " " : "").append(digits.charAt(i));
                }
                return b.toString();
            }
        });
    }

    /** The digits typed, without the spaces. */
    public String getCardNumber() {
        return getText() == null ? "" : getText().toString().replaceAll("[^0-9]", "");
    }

    public boolean isValid() {
        return CardChecks.luhn(getCardNumber());
    }
}
