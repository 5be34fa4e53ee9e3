// Stand-in for the Omise SDK's SecurityCodeEditText: a small working replacement of the members this app calls.
package co.omise.android.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import co.omise.android.CardChecks;

/** A card security code field: up to four hidden digits. */
public class SecurityCodeEditText extends AppCompatEditText {

    public SecurityCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    public String getSecurityCode() {
        return getText() == null ? "" : getText().toString();
    }

    public boolean isValid() {
        return CardChecks.securityCode(getSecurityCode());
    }
}
