// Stand-in for the Omise SDK's CardNameEditText: a small working replacement of the members this app calls.
package co.omise.android.ui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The card holder's name field. */
public class CardNameEditText extends AppCompatEditText {

    public CardNameEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    }

    public String getCardName() {
        return getText() == null ? "" : getText().toString().trim();
    }

    public boolean isValid() {
        return !getCardName().isEmpty();
    }
}
