/*
 * Lets the user pick a pick-up, destination or return point and hands it back to the calling
 * screen. onCreate wires the view model, views and list, then asks the view model for the member
 * group's stations; a Google text search and a map screen are the other sources. Both view-model
 * streams feed one shared adapter, and tapping a row, or a result from the map screen, finishes
 * with RESULT_OK and bundle_loc_* extras.
 */
package com.valrovan.asapcar.limousine.searchlocation.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.SearchByMap.view.SearchByMapActivity;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.limousine.searchlocation.interfaces.ISearchLocation;
import com.valrovan.asapcar.limousine.searchlocation.interfaces.NavigationSearchLocation;
import com.valrovan.asapcar.limousine.searchlocation.model.PlaceSearchListModel;
import com.valrovan.asapcar.limousine.searchlocation.model.SearchPlaceResultModel;
import com.valrovan.asapcar.limousine.searchlocation.view.adapter.PlaceSearchAdapter;
import com.valrovan.asapcar.limousine.searchlocation.viewmodel.SearchLocationViewModel;
import com.valrovan.asapcar.limousine.searchlocation.viewmodel.SearchLocationViewModelFactory;
import com.valrovan.asapcar.model.User;
import com.google.gson.Gson;

/**************************************************************************************************
 * หน้าจอ SearchLocation
 * - Button Back : กดเพื่อ --> ปิดหน้าจอ
 **************************************************************************************************/

public class SearchLocationActivity extends AppCompatActivity implements ISearchLocation, NavigationSearchLocation {

    /**
     * Variable Initialization
     **/
    private SearchLocationViewModel viewModel;
    /**
     * Receives lists from both observers through setAllItem, and its click listener produces this
     * screen's result.
     */
    private PlaceSearchAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Read from the type_location extra; 111, 222 and 333 select the pick-up, destination and
     * return title hints.
     */
    private int mTypeLocation;
    private Button btSearch;

    /**
     * View Initialization
     **/
    private EditText tvSearch;
    private TextView tvTitle;
    private ImageView ivBack, ivMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //--> Adjust size of font in layout to original
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        // Views must exist before the init calls below look them up with findViewById.
        setContentView(R.layout.activity_search_location);
        /**
         * view model init
         * view init
         * set data
         * event call
         * **/

        initObserve();
        // initObserve has just created viewModel, which initView's listeners and setData's
        // setToken use; initView must precede setData because setData writes to tvTitle.
        initView();
        setData();
        // Creates mAdapter, which the observers registered above write to, so it must be in place
        // before any list update is delivered.
        initRecyclerView();

        // Runs last so the token set in setData and the adapter both exist before the first
        // station list is requested.
        viewModel.apiGetPinStation(Asap.getInstance().getCurrentMemberGroup().getId());
    }

    @Override
    public void setData() {

        LinearLayout frameSearchGoogle = findViewById(R.id.frameSearchGoogle);

        //--> get params from previous activity
        Bundle mBundle = getIntent().getExtras();
        // getExtras() is used without a null check, so callers must start this screen with extras;
        // a missing type_location key yields 0, which matches no case and leaves the layout's
        // title unchanged.
        mTypeLocation = mBundle.getInt("type_location");
        if (mTypeLocation == 111) {
            tvTitle.setText(getResources().getString(R.string.pin_map_hint_pick_up));
        } else if (mTypeLocation == 222) {
            tvTitle.setText(getResources().getString(R.string.pin_map_hint_destination));
        } else if (mTypeLocation == 333) {
            tvTitle.setText(getResources().getString(R.string.pin_map_hint_return));
        }

        /**
         * Get User Current Login ...
         */
        User mUserLogin = Asap.getInstance().getCurrentUser();
        // Stores the logged-in user's token in the view model before onCreate requests the station
        // list.
        viewModel.setToken(mUserLogin.getToken());

    }

    @Override
    public void initRecyclerView() {
        /**
         * init recycler view
         */
        mRecyclerView = findViewById(R.id.rv_list_places);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Starts with a null list; rows arrive later through setAllItem from the observers.
        mAdapter = new PlaceSearchAdapter(this, null, new PlaceSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PlaceSearchListModel.Data place) {
                Intent returnIntent = new Intent();
                // Rows converted from Google results carry Location_id 0, so the caller receives 0
                // as bundle_loc_id for them.
                returnIntent.putExtra("bundle_loc_id", place.getLocation_id());
                returnIntent.putExtra("bundle_loc_name", place.getLocation_name());
                returnIntent.putExtra("bundle_loc_lat", place.getLocation_Latitude());
                returnIntent.putExtra("bundle_loc_lng", place.getLocation_Longitude());
                // RESULT_OK with these extras is what the calling screen reads; finish returns
                // control to it at once.
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initObserve() {

        //--> init view model
        viewModel = ViewModelProviders.of(this, new SearchLocationViewModelFactory(this))
                .get(SearchLocationViewModel.class);
        viewModel.setAct(this);

        //--> Observe Api GetPlace
        //--> Observe Data List Places
        viewModel.getPlacesList().observe(this, new Observer<java.util.ArrayList<PlaceSearchListModel.Data>>() {
            @Override
            public void onChanged(java.util.ArrayList<PlaceSearchListModel.Data> item) {
                /**
                 * Set List Adapter
                 */
                mAdapter.setAllItem(item);
            }
        });

        /**
         * Observe api search google place
         */

        viewModel.getPlacesListByGoogle().observe(this, new Observer<SearchPlaceResultModel>() {
            @Override
            public void onChanged(SearchPlaceResultModel searchPlaceResultModel) {

                Log.e("apiGetPlace_google", new Gson().toJson(searchPlaceResultModel));

                /**
                 * convert model
                 */
                java.util.ArrayList<PlaceSearchListModel.Data> mDataList = new java.util.ArrayList<>();

                // The loop visits every result but copies only indices 0 to 19: with 25 results,
                // 20 rows are shown and the last five are skipped; with fewer than 20 all are
                // kept, and an empty result list passes an empty list to the adapter.
                for (int i = 0; i < searchPlaceResultModel.getResults().size(); i++) {

                    if (i < 20) {
                        PlaceSearchListModel.Data item = new PlaceSearchListModel.Data();

                        item.setLocation_name(searchPlaceResultModel.getResults().get(i).getName());
                        item.setLocation_address(searchPlaceResultModel.getResults().get(i).getFormattedAddress());
                        // getGeometry().getLocation() is read without null checks, so every result
                        // is expected to include a location.
                        item.setLocation_Latitude(searchPlaceResultModel.getResults().get(i).getGeometry().getLocation().getLat().toString());
                        item.setLocation_Longitude(searchPlaceResultModel.getResults().get(i).getGeometry().getLocation().getLng().toString());

                        mDataList.add(item);
                    }
                }


                /**
                 * Set List Adapter
                 */
                mAdapter.setAllItem(mDataList);
            }
        });

    }


    @Override
    public void initView() {

        /**
         * button search
         */
        btSearch = findViewById(R.id.bt_search);

        // The listener reads tvSearch only at click time, after initView has assigned it further
        // down.
        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchLocation = tvSearch.getText().toString();

                String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";
                // The typed text is passed as-is, with no trimming or empty check.
                viewModel.apiGetSearchPlace(searchLocation, GOOGLE_API_KEY);
            }
        });

        /**
         * edit text search place
         */
        tvSearch = findViewById(R.id.ed_search);

        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        /**
         * title
         */
        tvTitle = findViewById(R.id.tvTitle);
        ivBack = findViewById(R.id.iv_back);
        ivMap = findViewById(R.id.iv_map);
        mRecyclerView = findViewById(R.id.rv_list_places);

        /**
         * frame Station ...
         */
        CardView frameStation = findViewById(R.id.frameStation);
        // Requests the station list again for the current member group, but only when
        // LimoTools.checkClickLastTime() returns true.
        frameStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LimoTools.checkClickLastTime()) {
                    viewModel.apiGetPinStation(Asap.getInstance().getCurrentMemberGroup().getId());
                }
            }
        });

        /**
         * button back
         */
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the calling screen gets RESULT_CANCELED.
                finish();
            }
        });
        /**
         * button search by map
         */
        ivMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSearchLocationByMapActivity();
            }
        });

    }

    @Override
    public void gotoSearchLocationByMapActivity() {
        /**
         * go to search by map activity
         */
        startActivityForResult(new Intent(this, SearchByMapActivity.class), 444);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply from the map screen is forwarded; any other reply leaves this
        // screen open.
        if (requestCode == 444) {
            if (resultCode == RESULT_OK) {

                String locName = data.getStringExtra("bundle_loc_name");
                String locLat = data.getStringExtra("bundle_loc_lat");
                String locLng = data.getStringExtra("bundle_loc_lng");

                // The map result is relayed with name and coordinates only; no bundle_loc_id is
                // put, so a caller reading it with getIntExtra gets its own default.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("bundle_loc_name", locName);
                returnIntent.putExtra("bundle_loc_lat", locLat);
                returnIntent.putExtra("bundle_loc_lng", locLng);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    @Override
    public void disableAllView() {

    }

    @Override
    public void enableAllView() {

    }
}
