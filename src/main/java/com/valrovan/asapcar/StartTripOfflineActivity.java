/*
 * Offline holding screen. Each time it resumes it checks for a network, and once one is present it
 * returns RESULT_OK and closes. While offline, its button writes a SaveTripOffline record with
 * today's date to Realm and opens StartTripActivity with "Y". Back presses are ignored.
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
import com.valrovan.asapcar.model.SaveTripOffline;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StartTripOfflineActivity extends AppCompatActivity {

    /**
     * Opened in onCreate and closed in onDestroy.
     */
    private Realm realm;
    Button btStartTrip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_starttripoffline);
        realm = Realm.getDefaultInstance();
        btStartTrip = findViewById(R.id.bt_starttrip);
        btStartTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                // The date is formatted as dd/MM/yyyy in the default locale, so 5 March is stored
                // as "05/03/yyyy".
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                String formattedDate = format.format(c.getTime());
                realm.beginTransaction();
                SaveTripOffline saveTripOffline = new SaveTripOffline();
                saveTripOffline.CopySaveTripOffline("D","Y","N",formattedDate);
                // copyToRealmOrUpdate requires the model to declare a primary key, and it
                // overwrites any stored record with the same key.
                realm.copyToRealmOrUpdate(saveTripOffline);
                realm.commitTransaction();
                // The instance is closed and reopened so the field stays usable for later taps and
                // for onDestroy.
                realm.close();
                realm = Realm.getDefaultInstance();
                startActivity(StartTripActivity.createIntent(StartTripOfflineActivity.this,"Y"));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so a device that is already online returns
        // RESULT_OK and closes at once.
        checkInternetAuto();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    private void checkInternetAuto(){
        if (!isNetworkConnected()){
            Toast.makeText(this, "Not Connect", Toast.LENGTH_SHORT).show();
            Asap.getInstance().setisConnectInternet(false);
        }else{
            Toast.makeText(this, "Connect", Toast.LENGTH_SHORT).show();
            Asap.getInstance().setisConnectInternet(true);
            this.setResult(Activity.RESULT_OK);
            finish();
        }
    }
    private boolean isNetworkConnected() {
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if(activeNetInfo!=null)isConnected = true;
        return isConnected;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The empty body blocks back navigation, so the screen closes only through the reconnect
     * check.
     */
    @Override
    public void onBackPressed() {

    }
}
