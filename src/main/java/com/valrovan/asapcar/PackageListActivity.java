/*
 * Shows the rental packages the server offers for one car registration and location, lets the user
 * pick one, and returns that pick to the caller. onCreate reads the extras, builds the list and a
 * footer of overtime rates, then calls callApiRatePackage to fetch packages for the static
 * accountType. Its callback refills the shared listItem, restores or defaults the selection and
 * refreshes the adapter. Row taps go through OnItemClick, the toggle button flips accountType
 * between "C" and "E" and fetches again, and OnAddToTripClick returns the chosen package as
 * RESULT_OK, while back closes with no result set.
 */
package com.valrovan.asapcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.PackagePrice;
import com.valrovan.asapcar.model.ResponsePackage;
import com.valrovan.asapcar.model.User;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackageListActivity extends LocalizationActivity {

    /**
     * Extra keys; EXTRA_PK is used both for the package coming in and for the package returned in
     * the result Intent.
     */
    public static final String EXTRA_PK = "extra_Package";
    public static final String EXTRA_CAR_REG = "extra_Car_RegId";
    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";
    private PackageListAdapter adapter;
    private User user;
    private ListView listView;
    private View progress;
    private View back, add_content;
    /**
     * The same list instance is handed to PackageListAdapter, so every change made here shows in
     * the list once notifyDataSetChanged is called.
     */
    private ArrayList<PackagePrice> listItem;
    /**
     * Selected package: seeded from the extras, matched again after each fetch, and returned by
     * OnAddToTripClick; while it is null the Add button does nothing.
     */
    private PackagePrice currentPackage;
    private String carRegId;
    private int currentLocationID;

    private TextView title1, title2, titleDetail;
    private View footer;
    private Button btToggleAccount;
    /**
     * Static, so it is shared by every instance and outlives one screen; it selects the rate set
     * sent to the server and is put back to "C" in onDestroy.
     */
    public static String accountType = "C";

    public PackageListActivity() {
        listItem = new ArrayList<PackagePrice>();
    }

    /**
     * locationId is unboxed by putInt, so it must not be null. The given package is passed as a
     * Serializable and read back in onCreate.
     */
    public static Intent createIntent(Context c, PackagePrice packagePrice, String carRegId, Integer locationId) {
        Intent i = new Intent(c, PackageListActivity.class);
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_PK, packagePrice);
        b.putString(EXTRA_CAR_REG, carRegId);
        b.putInt(EXTRA_LOCATION_ID, locationId);
        i.putExtras(b);
        return i;
    }

    /**
     * Same as the other createIntent but with no preselected package, so currentPackage starts
     * null and the first fetched package becomes the choice.
     */
    public static Intent createIntent(Context c, String carRegId, Integer locationId) {
        Intent i = new Intent(c, PackageListActivity.class);
        Bundle b = new Bundle();
        b.putString(EXTRA_CAR_REG, carRegId);
        b.putInt(EXTRA_LOCATION_ID, locationId);
        i.putExtras(b);
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());

        // Without extras, carRegId stays null and currentLocationID keeps the field default 0;
        // with extras but no location key it becomes -1.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            currentPackage = (PackagePrice) b.getSerializable(EXTRA_PK);
            carRegId = b.getString(EXTRA_CAR_REG);
            currentLocationID = b.getInt(EXTRA_LOCATION_ID, -1);
        }

        setContentView(R.layout.activity_package);
        user = Asap.getInstance().getCurrentUser();

        listView = (ListView) findViewById(R.id.list_view);
        progress = findViewById(R.id.progress);

        back = findViewById(R.id.back);
        btToggleAccount = (Button) findViewById(R.id.toggle_acc);
        add_content = findViewById(R.id.add_content);

        // The adapter must exist before the fetch starts, because the callback only calls
        // notifyDataSetChanged on it.
        adapter = new PackageListAdapter(this, listItem);
        adapter.setOnItemClickEvent(new OnItemClick());
        listView.setAdapter(adapter);

        // Inflated without a parent so it can be added later as a list footer; title1 and title2
        // show the chosen package's overtime and extra-distance rates.
        footer = getLayoutInflater().inflate(R.layout.view_package_rate_remark, null);
        title1 = (TextView) footer.findViewById(R.id.title1);
        title2 = (TextView) footer.findViewById(R.id.title2);
        titleDetail = (TextView) footer.findViewById(R.id.detail);
        titleDetail.setMovementMethod(LinkMovementMethod.getInstance());

        // Resets the app-wide package type; it is set to accountType only when a package is added
        // to the trip.
        Asap.getInstance().setpackageType("C");

        // Both calls empty the same list, since the adapter holds listItem itself rather than a
        // copy.
        adapter.clearAll();
        listItem.clear();

        progress.setVisibility(View.VISIBLE);
        callApiRatePackage();


        back.setOnClickListener(new OnBackClickListener());
        add_content.setOnClickListener(new OnAddToTripClick());


        btToggleAccount.setOnClickListener(new OnSwitchAccountClickListener());
        btToggleAccount.setText(getString(R.string.corp2));
        // The account toggle is shown only to member groups of type "C"; other groups always fetch
        // with accountType as it stands.
        if (Asap.getInstance().getCurrentMemberGroup().getType().equals("C")) {
            btToggleAccount.setVisibility(View.VISIBLE);
        } else {
            btToggleAccount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (Asap.getInstance().getlanguageApp().equalsIgnoreCase("EN")) {
            setLanguage("en");

        } else {
            setLanguage("th");

        }
    }

    @Override
    protected void onDestroy() {
        // Resets the shared static so the next screen starts with corporate rates.
        accountType = "C";
        super.onDestroy();
    }

    private class OnItemClick implements iOnItemAdapterClick<PackagePrice> {
        @Override
        public void onItemEvent(View view, PackagePrice item, int listPosition) {
            // Tapping the row that is already chosen only triggers a redraw; otherwise every flag
            // is cleared first, so exactly one row stays chosen.
            if (!listItem.get(listPosition).isChoose()) {

                for (int a = 0; a < listItem.size(); a++) {
                    listItem.get(a).setChoose(false);
                }
                listItem.get(listPosition).setChoose(true);
                currentPackage = listItem.get(listPosition);
                title1.setText(currentPackage.getOverTimeBaht() + " ฿ " + "for each additional minute.");
                title2.setText(currentPackage.getOverKmBaht() + " ฿ " + "for each additional kilometer.");


            }
            adapter.notifyDataSetChanged();
        }
    }

    private void callApiRatePackage() {
        ApiControlBaseService.call().retrofit().create(CallApiService.class).getPackagePrice(user.getToken(), currentLocationID, carRegId, Asap.getInstance().getCurrentMemberGroup().getId(), accountType).enqueue(new Callback<ResponsePackage>() {
            @Override
            public void onResponse(Call<ResponsePackage> call, Response<ResponsePackage> response) {
                progress.setVisibility(View.GONE);
                // A null body or a false result keeps the old list and shows the server message
                // when there is one.
                if (response.body() != null && response.body().isResult()) {
                    listItem.clear();
                    if (response.body().getData() == null || response.body().getData().size() == 0) {
                        //nodata
                    } else {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            listItem.add(response.body().getData().get(i));

                        }


                    }
                    // The footer survives reloads, so it is attached only once
                    if (listView.getFooterViewsCount() == 0) {
                        listView.addFooterView(footer);
                    }
                    // The earlier choice, from the extras or a previous fetch, is matched by
                    // package id against the new list, since the fetched objects are new ones.
                    // Example: choosing id 7 and then toggling to "E" keeps id 7 chosen if the E
                    // list contains it.
                    PackagePrice previousPackage = currentPackage;
                    currentPackage = null;
                    if (previousPackage != null) {
                        for (int a = 0; a < listItem.size(); a++) {
                            if (listItem.get(a).getPackageId() == previousPackage.getPackageId()) {
                                listItem.get(a).setChoose(true);
                                currentPackage = listItem.get(a);
                                title1.setText(currentPackage.getOverTimeBaht() + " ฿ " + "for each additional minute.");
                                title2.setText(currentPackage.getOverKmBaht() + " ฿ " + "for each additional kilometer.");
                                break;
                            }
                        }
                    }
                    if (currentPackage == null && !listItem.isEmpty()) {
                        // With a non-empty list and no match, the first package is chosen and its
                        // rates fill the footer.
                        listItem.get(0).setChoose(true);
                        currentPackage = listItem.get(0);
                        title1.setText(currentPackage.getOverTimeBaht() + " ฿ " + "for each additional minute.");
                        title2.setText(currentPackage.getOverKmBaht() + " ฿ " + "for each additional kilometer.");
                    }

                    // Needed because listItem was changed in place.
                    adapter.notifyDataSetChanged();
                } else {
                    Log.e("Error", "Package body :: " + response.body());
                    if (response.body() != null) {
                        Toast.makeText(PackageListActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponsePackage> call, Throwable t) {
                // On failure the list keeps what it showed before; only the spinner is hidden.
                Log.d("TAGG", "Package onFailure: " + t.getMessage());
                progress.setVisibility(View.GONE);
            }
        });
    }

    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
            overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);

        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
    }


    private class OnAddToTripClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A tap with no chosen package is ignored; the package type saved app-wide is the
            // current accountType.
            if (currentPackage != null) {
                Asap.getInstance().setpackageType(accountType);
                Intent intent = new Intent();
                intent.putExtra(EXTRA_PK, currentPackage);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
            }
        }
    }

    private class OnSwitchAccountClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Flips between "C" and "E", updates the button label and fetches again; the callback
            // keeps the selection by package id.
            if (accountType.equalsIgnoreCase("C")) {
                accountType = "E";
                btToggleAccount.setText(getString(R.string.emp2));
                callApiRatePackage();
            } else {
                accountType = "C";
                btToggleAccount.setText(getString(R.string.corp2));
                callApiRatePackage();
            }

        }
    }

}
