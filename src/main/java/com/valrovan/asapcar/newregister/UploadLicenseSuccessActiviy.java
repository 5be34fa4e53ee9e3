/*
 * Confirmation screen that reuses the sign-up success layout and its language-specific Continue
 * button; Continue returns RESULT_OK to the starting screen and closes it, with no network call.
 */
package com.valrovan.asapcar.newregister;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;

public class UploadLicenseSuccessActiviy extends AppCompatActivity {

    private ImageButton btContinue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_success);
        btContinue = (ImageButton) findViewById(R.id.bt_continue);
        btContinue.setOnClickListener(new OnClickContinue());
        // "TH" selects the Thai button image, and any other language code selects the default one.
        if (Asap.getInstance().getlanguageApp().equals("TH")) {
            btContinue.setImageResource(R.drawable.ico_continue_th);
        } else {
            btContinue.setImageResource(R.drawable.ico_continue);
        }

    }


    private class OnClickContinue implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            setResult(RESULT_OK);
            finish();
        }
    }


}
