/*
 * Lets the user choose one ride point and hands it back to the caller as name, latitude and
 * longitude strings. On opening it loads the station list through the assistant screen's view
 * model. Typing enough characters, or pressing search, asks for places, whose results are turned
 * into the same row type and shown in the one adapter. Tapping a row opens the ride map picker at
 * that point, while the current-location card and the map icon open the plain map picker. Either
 * way the picked point comes back in onActivityResult and is passed on; type_location only chooses
 * the title.
 */
package com.valrovan.asapcar.menuride.searchlocationride.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.SearchByMap.view.SearchByMapActivity;
import com.valrovan.asapcar.limousine.management.ConfigLimosine;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.limousine.management.Shared;
import com.valrovan.asapcar.limousine.searchlocation.model.PlaceSearchListModel;
import com.valrovan.asapcar.limousine.searchlocation.model.SearchPlaceResultModel;
import com.valrovan.asapcar.limousine.searchlocation.view.adapter.PlaceSearchAdapter;
import com.valrovan.asapcar.menuassistant.searchlocationassis.interfaces.ISearchLocationAssis;
import com.valrovan.asapcar.menuassistant.searchlocationassis.viewmodel.SearchLocationAssisViewModel;
import com.valrovan.asapcar.menuassistant.searchlocationassis.viewmodel.SearchLocationAssisViewModelFactory;
import com.valrovan.asapcar.menuride.searchlocationride.interfacecs.ISearchLocationRide;
import com.valrovan.asapcar.menuride.searchlocationride.interfacecs.NavigationSearchLocationRide;
import com.valrovan.asapcar.model.User;

import java.util.ArrayList;

/**
 * Finds a ride place (type_location 111 pickup, 222 destination, 333 return) from the stations, a
 * place search or the map, and returns bundle_loc_name/_lat/_lng. It also implements
 * ISearchLocationAssis (same members) so the assistant screen's view model serves it.
 */
public class SearchLocationRideActivity extends AppCompatActivity implements ISearchLocationRide,
        NavigationSearchLocationRide, ISearchLocationAssis {
    /**
     * One view model feeds both the station list and the place search into the same adapter, so
     * whichever reply arrives last is what the list shows.
     */
    private SearchLocationAssisViewModel viewModel;
    private RecyclerView mRecyclerView;
    private PlaceSearchAdapter mAdapter;
    private TextView tvTitle;
    private EditText tvSearch;
    /**
     * Read only in setData to pick the title; the result sent back does not include it.
     */
    private int mTypeLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_search_location_assis);
        // initObserve must come before setData, which uses viewModel. The adapter is created after
        // the observers are registered, but LiveData delivers only once the activity is started,
        // and the station request is sent after everything is set up.
        initObserve();
        initView();
        setData();
        initRecyclerView();
        viewModel.apiGetPinStation();
    }

    @Override
    public void setData() {
        mTypeLocation = getIntent().getIntExtra("type_location", 0);
        // A type other than the three keys, including the default 0, leaves the title from the
        // layout.
        if (mTypeLocation == ConfigLimosine.KEY_BUNDLE.PICKUP) {
            tvTitle.setText(getResources().getString(R.string.pin_map_hint_pick_up));
        } else if (mTypeLocation == ConfigLimosine.KEY_BUNDLE.DESTINATION) {
            tvTitle.setText(getResources().getString(R.string.pin_map_hint_destination));
        } else if (mTypeLocation == ConfigLimosine.KEY_BUNDLE.RETURN) {
            tvTitle.setText(getResources().getString(R.string.pin_map_hint_return));
        }

        // Members search with their token and group, guests with the stored first token.
        User currentUser = Asap.getInstance().getCurrentUser();
        if (currentUser != null) {
            viewModel.setToken(currentUser.getToken());
            // A member without a group sets only the token, and no group id is given.
            if (Asap.getInstance().getCurrentMemberGroup() != null)
                viewModel.setGroupID(Asap.getInstance().getCurrentMemberGroup().getId());
        } else {
            viewModel.setFirstToken(Shared.getFirstToken(this));
        }
    }

    @Override
    public void initRecyclerView() {
        mRecyclerView = findViewById(R.id.rv_list_places);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A row opens the map picker at that place, where the user confirms the exact point.
        mAdapter = new PlaceSearchAdapter(this, null, new PlaceSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PlaceSearchListModel.Data item) {
                // The row's latitude and longitude strings are passed unchanged to the map picker.
                if (LimoTools.checkClickLastTime())
                    gotoSearchLocationByMapActivityLatLng(item.getLocation_Latitude(), item.getLocation_Longitude());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initObserve() {
        viewModel = ViewModelProviders.of(this, new SearchLocationAssisViewModelFactory(this))
                .get(SearchLocationAssisViewModel.class);
        viewModel.setAct(this);
        // Station rows go to the adapter exactly as delivered.
        viewModel.getPlacesList().observe(this, item -> mAdapter.setAllItem(item));
        viewModel.getPlacesListByGoogle().observe(this, (SearchPlaceResultModel moduleResult) -> {
            // At most 20 places, stored as the server stores stations, so the map picker reads both kinds of row alike.
            ArrayList<PlaceSearchListModel.Data> rows = new ArrayList<>();
            if (moduleResult.getResults() != null) {
                // Stops at the smaller of the result count and 20; for example, 35 results show 20
                // and 7 show 7. A null results list gives an empty list, which clears earlier
                // rows.
                for (int i = 0; i < moduleResult.getResults().size() && i < 20; i++) {
                    SearchPlaceResultModel.Result result = moduleResult.getResults().get(i);
                    PlaceSearchListModel.Data row = new PlaceSearchListModel.Data();
                    row.setLocation_name(result.getName());
                    row.setLocation_address(result.getFormattedAddress());
                    // Coordinates are turned into strings with toString to fill the string fields
                    // that station rows use.
                    row.setLocation_Latitude(result.getGeometry().getLocation().getLat().toString());
                    row.setLocation_Longitude(result.getGeometry().getLocation().getLng().toString());
                    rows.add(row);
                }
            }
            mAdapter.setAllItem(rows);
        });
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        tvSearch = findViewById(R.id.ed_search);
        Button btSearch = findViewById(R.id.bt_search);
        // The button sends the text as it stands, whatever its length, even when empty.
        btSearch.setOnClickListener(v -> searchPlace(tvSearch.getText().toString()));
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the text reaches SEARCH_LENGTH characters, every further edit sends another
                // search; shorter text sends nothing and leaves the list unchanged.
                if (s.length() >= ConfigLimosine.SEARCH_LENGTH) {
                    searchPlace(s.toString());
                }
            }
        });

        CardView frameCurrent = findViewById(R.id.frameCurrent);
        frameCurrent.setOnClickListener(v -> {
            if (LimoTools.checkClickLastTime()) gotoSearchLocationByMapActivity();
        });
        CardView frameStation = findViewById(R.id.frameStation);
        frameStation.setOnClickListener(v -> {
            // Reloading the stations replaces any search results in the adapter.
            if (LimoTools.checkClickLastTime()) viewModel.apiGetPinStation();
        });
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
        ImageView ivMap = findViewById(R.id.iv_map);
        // Unlike the current-location card, the map icon opens the picker without the click-time
        // check.
        ivMap.setOnClickListener(v -> gotoSearchLocationByMapActivity());
    }

    private void searchPlace(String keySearch) {
        // Each query is sent with ConfigLimosine.KEY_GOOGLE_SERVER.
        viewModel.apiGetSearchPlace(keySearch, ConfigLimosine.KEY_GOOGLE_SERVER);
    }

    @Override
    public void gotoSearchLocationByMapActivity() {
        // The map opens at the current location.
        startActivityForResult(new Intent(this, SearchByMapActivity.class), ConfigLimosine.KEY_BUNDLE.CODE_SEARCH_BY_MAP);
    }

    private void gotoSearchLocationByMapActivityLatLng(String lat, String lng) {
        // Opens SearchByMapRideActivity with the same request code as the plain picker, so
        // onActivityResult handles both pickers' results alike.
        Intent intent = new Intent(this, SearchByMapRideActivity.class);
        intent.putExtra("latkeyname", lat);
        intent.putExtra("lngkeyname", lng);
        startActivityForResult(intent, ConfigLimosine.KEY_BUNDLE.CODE_SEARCH_BY_MAP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map's choice goes back to the caller unchanged; no location id comes from the map.
        if (requestCode == ConfigLimosine.KEY_BUNDLE.CODE_SEARCH_BY_MAP && resultCode == RESULT_OK && data != null) {
            // Reached only for RESULT_OK with data; a cancelled pick leaves this screen open for
            // another try.
            Intent i = new Intent();
            i.putExtra("bundle_loc_name", data.getStringExtra("bundle_loc_name"));
            i.putExtra("bundle_loc_lat", data.getStringExtra("bundle_loc_lat"));
            i.putExtra("bundle_loc_lng", data.getStringExtra("bundle_loc_lng"));
            setResult(RESULT_OK, i);
            finish();
        }
    }

    @Override
    public void toastMessage(String status, String message) {
        // There is no loading view on this screen, so an error shows only the toast.
        Toast.makeText(this, "Error : " + status + " " + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void disableAllView() {
    }

    @Override
    public void enableAllView() {
    }
}
