// Stand-in helper for the Omise card fields: a small working replacement, not part of the library's API.
package co.omise.android.ui;

import android.text.Editable;
import android.text.TextWatcher;

/** Rewrites a field's text from the digits typed into it, e.g. to insert separators as the user types. */
abstract class DigitsFormatter implements TextWatcher {

    abstract String format(String digits);

    @Override
    public void afterTextChanged(Editable s) {
        String formatted = format(s.toString().replaceAll("[^0-9]", ""));
        if (!formatted.equals(s.toString())) {
            s.replace(0, s.length(), formatted);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
