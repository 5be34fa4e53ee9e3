/*
 * Closing screen of the password reset, showing a single continue button whose image follows the
 * app language. Pressing it finishes this screen and opens MainMenuUser in a cleared task.
 */
package com.valrovan.asapcar.newregister;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.mainmenuuser.view.MainMenuUser;

public class ResetPasswordSuccessActiviy extends AppCompatActivity {

    private ImageButton btContinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_success);

        btContinue = (ImageButton)findViewById(R.id.bt_continue);
        btContinue.setOnClickListener(new ClickContinue());

        if (Asap.getInstance().getlanguageApp().equals("TH")){
            btContinue.setImageResource(R.drawable.ico_continue_th);
        }else {
            btContinue.setImageResource(R.drawable.ico_continue);
        }
    }

    private class ClickContinue implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            finish();
            Intent intent = new Intent(ResetPasswordSuccessActiviy.this, MainMenuUser.class);
            // NEW_TASK with CLEAR_TASK discards every activity in the task, including the earlier
            // reset screens, so Back cannot return to them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
