/*
 * Shows a selectable list of mobile country codes, fetched from the server in the app language,
 * and records the code the user taps. onCreate binds the adapter to listItem and then starts the
 * request. The response callback refills that same list object in place and notifies the adapter,
 * so the adapter sees the new rows without being rebound. A tap writes the code and its name into
 * the Asap singleton, sets RESULT_OK and closes the screen, so the caller reads the choice from
 * Asap and not from a result Intent.
 */
package com.valrovan.asapcar.newregister;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.iOnItemAdapterClick;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.MobileCode;
import com.valrovan.asapcar.model.ResponseMobileCode;
import com.valrovan.asapcar.model.User;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCountryDialog extends AppCompatActivity {
    /**
     * Backing list shared with the adapter; it is only cleared and refilled in place, so the
     * adapter's reference to it stays valid.
     */
    private ArrayList<MobileCode> listItem = new ArrayList<MobileCode>();
    private TextView title, titleCode;
    private ListView listView;
    private SelectCounrtyAdapter adapter;
    private User user;
    private String strCountryName = "", strCountryCode = "";


    private static final int RC_REGISTER = 1100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.dialog_select_country);
        // A tap outside the dialog-styled window closes it without a choice, which leaves the
        // result unset and Asap unchanged.
        this.setFinishOnTouchOutside(true);
        user = Asap.getInstance().getCurrentUser();
        title = (TextView) findViewById(R.id.title);
        titleCode = (TextView) findViewById(R.id.title_code);
        listView = (ListView) findViewById(R.id.list_view);
        adapter = new SelectCounrtyAdapter(this, listItem);
        adapter.setOnItemClickEvent(new OnItemClick());
        listView.setAdapter(adapter);
        callApiGetCountryCode();
    }

    private void callApiGetCountryCode() {
        ApiControlBaseService.call().retrofit().create(CallApiService.class).getMobileCode(Asap.getInstance().getlanguageApp()).enqueue(new Callback<ResponseMobileCode>() {
            @Override
            public void onResponse(Call<ResponseMobileCode> call, Response<ResponseMobileCode> response) {
                if (response.body() != null && response.body().isResult()) {
                    // An empty or missing list returns before the clear, so any rows already shown
                    // stay on screen.
                    if (response.body().getData() == null || response.body().getData().size() == 0)
                        return;
                    listItem.clear();
                    listItem.addAll(response.body().getData());
                    Log.i("MOBILECODE", "listItem = " + listItem.size());
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        Log.i("MOBILECODE", "code defult 1 = " + response.body().getData().get(i).getDefaultThai());
                        // Each row flagged "Y" is written to the header, so if several are flagged
                        // the last one in the list wins; with none flagged the header keeps its
                        // layout text.
                        if (response.body().getData().get(i).getDefaultThai().equalsIgnoreCase("Y")) {
                            title.setText(response.body().getData().get(i).getMobileCodeName());
                            titleCode.setText(response.body().getData().get(i).getMobileCode());
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Log.e("Error", "GetPaymentList body :: " + response.body());
                }
            }

            @Override
            public void onFailure(Call<ResponseMobileCode> call, Throwable t) {
                Log.d("TAGG", "GetPaymentList onFailure: " + t.getMessage());
            }
        });
    }


    private class OnItemClick implements iOnItemAdapterClick<MobileCode> {

        @Override
        public void onItemEvent(View v, MobileCode obj, int listPosition) {

            title.setText(obj.getMobileCodeName());
            titleCode.setText(obj.getMobileCode());
            // The choice is stored in the Asap singleton, and this is the only way the caller
            // receives it besides RESULT_OK.
            Asap.getInstance().setMobileCode(obj.getMobileCode());
            Asap.getInstance().setMobileCodeName(obj.getMobileCodeName());
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
