/*
 * Shown while the device has no network. Back is ignored, so the screen stays until Try Again
 * finds a network. Each check records the result in the Asap singleton. On success the activity
 * sets RESULT_OK and finishes so the caller can continue; otherwise a toast appears and the screen
 * stays.
 */
package com.valrovan.asapcar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valrovan.asapcar.limousine.management.LimoTools;

public class NotConnectActivity extends AppCompatActivity {
    Button btTryAgain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_notconnect);
        btTryAgain = findViewById(R.id.bt_tryagain);
        btTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInternetAuto();
            }
        });
    }


    private void checkInternetAuto() {
        if (!isNetworkConnected()) {
            Toast.makeText(this,"Not Connect",Toast.LENGTH_SHORT).show();
            Asap.getInstance().setisConnectInternet(false);
        } else {
            Toast.makeText(this,"Connect",Toast.LENGTH_SHORT).show();
            Asap.getInstance().setisConnectInternet(true);
            // RESULT_OK is set only on this path, so the caller sees success only after
            // connectivity was found.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // Any non-null active network counts as connected; the NetworkInfo state is not inspected
        // further.
        return activeNetworkInfo != null;
    }

    /**
     * Does not call super, so back never leaves the screen; only a successful retry does.
     */
    public void onBackPressed() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
