/*
 * Lets the user choose a pickup, destination or return place and hands the choice back to the
 * screen that started it. Places come from three sources: text search through the view model,
 * where Google results are converted and trimmed to 20; a pinned-station list; and two map
 * pickers. Any place chosen in a map picker comes back under request code 444. The activity copies
 * its name and coordinates into its own result and then closes. In onCreate, initObserve must come
 * before setData, because setData writes into viewModel, and initView must come before setData,
 * because setData sets tvTitle.
 */
package com.valrovan.asapcar.menuassistant.searchlocationassis.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.valrovan.asapcar.limousine.management.Shared;
import com.valrovan.asapcar.limousine.searchlocation.model.PlaceSearchListModel;
import com.valrovan.asapcar.limousine.searchlocation.model.SearchPlaceResultModel;
import com.valrovan.asapcar.limousine.searchlocation.view.adapter.PlaceSearchAdapter;
import com.valrovan.asapcar.menuassistant.searchlocationassis.interfaces.ISearchLocationAssis;
import com.valrovan.asapcar.menuassistant.searchlocationassis.interfaces.NavigationSearchLocationAssis;
import com.valrovan.asapcar.menuassistant.searchlocationassis.viewmodel.SearchLocationAssisViewModel;
import com.valrovan.asapcar.menuassistant.searchlocationassis.viewmodel.SearchLocationAssisViewModelFactory;
import com.valrovan.asapcar.menuride.searchlocationride.view.SearchByMapRideActivity;
import com.valrovan.asapcar.model.User;

import java.util.ArrayList;

public class SearchLocationAssisActivity extends AppCompatActivity implements ISearchLocationAssis,
        NavigationSearchLocationAssis {
    private SearchLocationAssisViewModel viewModel;
    private RecyclerView mRecyclerView;
    private ImageView ivBack, ivMap;
    private TextView tvTitle;
    private EditText tvSearch;
    private Button btSearch;
    private PlaceSearchAdapter mAdapter;
    /**
     * Read from the "type_location" extra: 111, 222 and 333 pick the title text, and any other
     * value leaves the layout's own title.
     */
    private int mTypeLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_search_location_assis);
        initObserve();
        initView();
        setData();
        initRecyclerView();
    }

    @Override
    public void setData() {
        LinearLayout frameSearchLinear = (LinearLayout)findViewById(R.id.frameSearchGoogle);

        Bundle bundle = getIntent().getExtras();
        // A missing key yields 0, which matches none of the titles.
        mTypeLocation = bundle.getInt("type_location");
        if (mTypeLocation == 111){
            tvTitle.setText(getResources().getString(R.string.pin_map_hint_pick_up));
        }else if (mTypeLocation == 222){
            tvTitle.setText(getResources().getString(R.string.pin_map_hint_destination));
        }else if (mTypeLocation == 333){
            tvTitle.setText(getResources().getString(R.string.pin_map_hint_return));
        }

        User currentUser  = Asap.getInstance().getCurrentUser();
        // A logged-in user supplies a token and member group id; without a user, only the first
        // token saved in Shared is set.
        if (currentUser!=null){
            viewModel.setToken(currentUser.getToken());
            viewModel.setGroupID(Asap.getInstance().getCurrentMemberGroup().getId());
        }else {
            viewModel.setFirstToken(Shared.getFirstToken(this));
        }
    }

    @Override
    public void initRecyclerView() {
        mRecyclerView = findViewById(R.id.rv_list_places);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with a null list and gets its items from the LiveData observers. A
        // tapped place opens SearchByMapRideActivity with its latitude and longitude as string
        // extras.
        mAdapter = new PlaceSearchAdapter(SearchLocationAssisActivity.this, null, new PlaceSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PlaceSearchListModel.Data item) {
                gotoSearchLocationByMapActivityLatLng(item.getLocation_Latitude(), item.getLocation_Longitude());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initObserve() {
        viewModel = ViewModelProviders.of(this,
                new SearchLocationAssisViewModelFactory(this))
                .get(SearchLocationAssisViewModel.class);
        // The provider returns the kept instance when the activity is recreated, so this points
        // that instance back at the new activity.
        viewModel.setAct(this);
        // LiveData delivers only once the activity is started, after onCreate has run
        // initRecyclerView, so mAdapter is set before any delivery.
        viewModel.getPlacesList().observe(this, new Observer<ArrayList<PlaceSearchListModel.Data>>() {
            @Override
            public void onChanged(ArrayList<PlaceSearchListModel.Data> item) {
                mAdapter.setAllItem(item);
            }
        });


        viewModel.getPlacesListByGoogle().observe(this, new Observer<SearchPlaceResultModel>() {
            @Override
            public void onChanged(SearchPlaceResultModel moduleResult) {
                // Converts Google results into the adapter's model, storing latitude and longitude
                // as strings.
                ArrayList<PlaceSearchListModel.Data> modelListResult = new ArrayList<>();

                // Only the first 20 places are shown
                for(int i=0;i<moduleResult.getResults().size();i++){
                    // With 25 results, indices 0 to 19 are added and 20 to 24 are walked but
                    // skipped.
                    if(i<20) {
                        PlaceSearchListModel.Data modelResult = new PlaceSearchListModel.Data();
                        modelResult.setLocation_name(moduleResult.getResults().get(i).getName());
                        modelResult.setLocation_address(moduleResult.getResults().get(i).getFormattedAddress());
                        modelResult.setLocation_Latitude(moduleResult.getResults().get(i).getGeometry().getLocation().getLat().toString());
                        modelResult.setLocation_Longitude(moduleResult.getResults().get(i).getGeometry().getLocation().getLng().toString());
                        modelListResult.add(modelResult);
                    }
                }
                mAdapter.setAllItem(modelListResult);
            }
        });
    }

    @Override
    public void initView() {
        btSearch = (Button)findViewById(R.id.bt_search);
        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tvSearch is read when the button is clicked, so assigning it below the listener
                // still works; the button searches whatever text is present, with no length check.
                String keySearch = tvSearch.getText().toString();

                viewModel.apiGetSearchPlace(keySearch, "YOUR_GOOGLE_PLACES_API_KEY");
            }
        });
        tvSearch = (EditText) findViewById(R.id.ed_search);
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keySearch = editable.toString();
                // Search automatically once at least 4 characters are typed
                if (keySearch.length()>= 4){
                    // Each character typed past the threshold sends another request, so typing
                    // "parking" sends four searches: "park", "parki", "parkin" and "parking".
                    viewModel.apiGetSearchPlace(keySearch, "YOUR_GOOGLE_PLACES_API_KEY");
                }
            }
        });

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        ivBack = (ImageView)findViewById(R.id.iv_back);
        ivMap = (ImageView)findViewById(R.id.iv_map);
        // Looks up the same view that initRecyclerView later looks up again and fills.
        mRecyclerView = findViewById(R.id.rv_list_places);

        CardView frameCurrent = (CardView)findViewById(R.id.frameCurrent);
        frameCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkClickLastTime gates the tap; the map icon below opens the same picker
                // without this check.
                if (LimoTools.checkClickLastTime()){
                    gotoSearchLocationByMapActivity();
                }
            }
        });

        CardView frameStation = (CardView)findViewById(R.id.frameStation);
        frameStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LimoTools.checkClickLastTime()){
                    // Asks the view model for the pinned stations.
                    viewModel.apiGetPinStation();
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoSearchLocationByMapActivity();
            }
        });
    }

    @Override
    public void gotoSearchLocationByMapActivity() {
        Intent intent = new Intent(SearchLocationAssisActivity.this, SearchByMapActivity.class);
        // Both pickers share request code 444, so onActivityResult treats their results the same
        // way.
        startActivityForResult(intent, 444);
    }

    public void gotoSearchLocationByMapActivityLatLng(String lat, String lng) {
        Intent intent = new Intent(SearchLocationAssisActivity.this, SearchByMapRideActivity.class);
        intent.putExtra("latkeyname", lat);
        intent.putExtra("lngkeyname", lng);
        startActivityForResult(intent, 444);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from 444 is relayed; a cancelled picker leaves this screen open.
        if (requestCode == 444 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("bundle_loc_name");
            String lat = data.getStringExtra("bundle_loc_lat");
            String lng = data.getStringExtra("bundle_loc_lng");
            // The three extras are copied under the same keys, so the caller reads the same name
            // and coordinates the picker returned.
            Intent i = new Intent();
            i.putExtra("bundle_loc_name", name);
            i.putExtra("bundle_loc_lat", lat);
            i.putExtra("bundle_loc_lng", lng);
            setResult(RESULT_OK,i);
            finish();
        }
    }

    @Override
    public void toastMessage(String title, String message) {
        // The title becomes part of the text; for example, ("404", "Not found") shows "Error : 404
        // Not found".
        Toast.makeText(this, "Error : " + title + " " + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void disableAllView() {
    }

    @Override
    public void enableAllView() {
    }
}
