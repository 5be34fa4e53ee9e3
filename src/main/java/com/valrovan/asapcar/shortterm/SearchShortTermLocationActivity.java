/*
 * Lets the user pick a short-term rental location and hands it back to the calling screen as an
 * activity result. A view model feeds two LiveData streams into one PlaceSTSearchAdapter: pin
 * locations from apiGetPinStation and text-search places from apiGetSearchPlace. Each new result
 * replaces the list. The isFromGoogle flag is shared between the search handlers and the item
 * click, and records which stream filled the list last. Picking a pin location returns it at once.
 * Picking a text-search place, or tapping the map icon or current-location card, goes through
 * SearchByMapActivity, and its result is passed back under the same extra keys.
 */
package com.valrovan.asapcar.shortterm;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.SearchByMap.view.SearchByMapActivity;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.limousine.searchlocation.interfaces.ISearchLocation;
import com.valrovan.asapcar.limousine.searchlocation.interfaces.NavigationSearchLocation;
import com.valrovan.asapcar.limousine.searchlocation.model.SearchPlaceResultModel;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.shortterm.model.ListSTLocationModel;
import com.valrovan.asapcar.shortterm.view.PlaceSTSearchAdapter;
import com.valrovan.asapcar.shortterm.viewmodel.SearchLocationShortTermViewModel;
import com.valrovan.asapcar.shortterm.viewmodel.SearchLocationShortTermViewModelFactory;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Implements ISearchLocation and NavigationSearchLocation, and onCreate calls their init and
 * setData methods itself in a fixed order.
 */
public class SearchShortTermLocationActivity extends AppCompatActivity implements ISearchLocation, NavigationSearchLocation {

    private SearchLocationShortTermViewModel viewModel;

    private ImageView ivMap;
    private ImageView ivBack;
    private EditText tvSearch;
    private Button btSearch;
    private RecyclerView mRecyclerView;
    private PlaceSTSearchAdapter mAdapter;
    private TextView tvTitle;
    /**
     * Boxed, but every assignment in this class is a literal true or false, so the unboxing in the
     * item click never meets null.
     */
    private Boolean isFromGoogle = false;

    /**
     * Read from the type_location extra in setData. Here it only decides the title text.
     */
    private int mTypeLocation;

    private User currentUser;
    /**
     * Empty until onCreate copies the logged-in user's token. The station and airport cards read
     * it when clicked, so they see that value.
     */
    String userToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());

        setContentView(R.layout.activity_search_location_short_term);
        // initObserve must run first: it creates viewModel, which setData uses at once and the
        // click handlers use later. The observers may touch mAdapter even though initRecyclerView
        // creates it afterwards, because LiveData delivers only once the activity is started.
        initObserve();
        // initView must come before setData, which writes into tvTitle.
        initView();
        setData();
        initRecyclerView();
        currentUser = Asap.getInstance().getCurrentUser();
        if(currentUser!= null ){
            userToken  = currentUser.getToken();
        }
        // Loads the first pin list with an empty type, unlike the S and A used by the cards. The
        // result arrives through the getPlacesList observer.
        viewModel.apiGetPinStation(0, userToken,"" ,Asap.getInstance().getFirstToken());
    }

    @Override
    public void setData() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.frameSearchGoogle);
        // getInt returns 0 when type_location is absent, which matches no branch below, so the
        // title keeps its layout text.
        mTypeLocation = getIntent().getExtras().getInt("type_location");

        // 111, 222 and 333 choose the pick-up, destination and return hint strings. Any other
        // value leaves tvTitle unchanged.
        if (mTypeLocation == 111) {
            tvTitle.setText(getResources().getString(R.string.pin_map_hint_pick_up));
        } else if (mTypeLocation == 222) {
            tvTitle.setText(getResources().getString(R.string.pin_map_hint_destination));
        } else if (mTypeLocation == 333) {
            tvTitle.setText(getResources().getString(R.string.pin_map_hint_return));
        }

        // A guest gets an empty token plus the app's first token. For a logged-in user only the
        // user token is set, and the first token stays whatever the view model already holds.
        if(checkLogin() == false){
            viewModel.setToken("");
            viewModel.setmFirstToken(Asap.getInstance().getFirstToken());
        }else{
            User currentUser = Asap.getInstance().getCurrentUser();
            viewModel.setToken(currentUser.getToken());
        }
    }




    @Override
    public void enableAllView() {

    }

    @Override
    public void disableAllView() {

    }
    public boolean checkLogin(){
        // Logged in means Asap holds a current user. Nothing else is checked.
        return Asap.getInstance().getCurrentUser() != null;
    }

    @Override
    public void initRecyclerView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_list_places);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no items, and both observers fill it through setAllItem.
        mAdapter = new PlaceSTSearchAdapter(this, null, new PlaceSTSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListSTLocationModel.Data item) {
                // isFromGoogle is set by the search button and by typed searches, and cleared by
                // the station and airport cards, so the last search source decides. Text-search
                // results have no id and open on the map first; pin results return at once.
                if(isFromGoogle){
                    gotoSearchLocationByMapActivityLatLng(item.getLat(),item.getLng());
                }else {
                    // Pin results carry an id, returned as bundle_loc_id with the name and
                    // coordinates. The map path in onActivityResult returns no id.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("bundle_loc_id", item.getId());
                    returnIntent.putExtra("bundle_loc_name", item.getName());
                    returnIntent.putExtra("bundle_loc_lat", item.getLat());
                    returnIntent.putExtra("bundle_loc_lng", item.getLng());
                    setResult(AppCompatActivity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void initObserve() {
        // The factory is given this activity, and setAct hands the view model a back reference.
        ViewModelProvider.Factory factory = new SearchLocationShortTermViewModelFactory(this);
        viewModel = ViewModelProviders.of(this, factory).get(SearchLocationShortTermViewModel.class);
        viewModel.setAct(this);
        viewModel.getPlacesList().observe(this, new Observer<ArrayList<ListSTLocationModel.Data>>() {

            @Override
            public void onChanged(ArrayList<ListSTLocationModel.Data> item) {
                // Replaces the whole list with the pin results.
                mAdapter.setAllItem(item);

            }
        });

        viewModel.getPlacesListByGoogle().observe(this, new Observer<SearchPlaceResultModel>() {

            @Override
            public void onChanged(SearchPlaceResultModel searchPlaceResultModel) {

                Log.e("apiGetPlace_google", new Gson().toJson(searchPlaceResultModel));
                ArrayList<ListSTLocationModel.Data> listData = new ArrayList<>();

                // only the first 20 results are shown
                for (int i = 0; i < searchPlaceResultModel.getResults().size(); i++) {
                        // With 25 results, i runs from 0 to 24 but items are built only for 0 to
                        // 19, so 20 rows show. With fewer than 20, every result shows.
                        if(i < 20){

                            ListSTLocationModel.Data item = new ListSTLocationModel.Data();
                            item.setName(searchPlaceResultModel.getResults().get(i).getName());
                            item.setAddress(searchPlaceResultModel.getResults().get(i).getFormattedAddress());
                            // Coordinates are kept as strings, the form the map extras and the
                            // returned extras use.
                            item.setLat(searchPlaceResultModel.getResults().get(i).getGeometry().getLocation().getLat().toString());
                            item.setLng(searchPlaceResultModel.getResults().get(i).getGeometry().getLocation().getLng().toString());
                            listData.add(item);
                    }
                }
                // Replaces any pin list that was shown, which is why the item click needs
                // isFromGoogle to tell the sources apart.
                mAdapter.setAllItem(listData);

            }
        });

    }

    @Override
    public void initView() {
        btSearch = (Button) findViewById(R.id.bt_search);
        // The listener reads tvSearch when clicked, so tvSearch being assigned below is in time.
        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFromGoogle = true;
                String search = tvSearch.getText().toString();
                String key = "YOUR_GOOGLE_API_KEY";
                // An empty box sends no request.
                if(!search.isEmpty()){
                    viewModel.apiGetSearchPlace(search,key);
                }
            }
        });
        tvSearch = (EditText) findViewById(R.id.ed_search);
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Searches on every edit once the text is four or more characters long. Typing
                // five letters fires two requests, at the fourth and fifth. Shortening below four
                // sends nothing and leaves the last list on screen.
                if(text.length() >= 4){
                    isFromGoogle = true;
                    viewModel.apiGetSearchPlace(text,"YOUR_GOOGLE_API_KEY");
                }
            }
        });
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivMap = (ImageView) findViewById(R.id.iv_map);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_list_places);

        CardView frameStation = (CardView) findViewById(R.id.frameStation);
        frameStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs only when LimoTools.checkClickLastTime() returns true. Loads pins of type S
                // and clears isFromGoogle, so a pick returns directly.
                if(LimoTools.checkClickLastTime()){
                    isFromGoogle = false;
                    viewModel.apiGetPinStation(0,userToken,"S",Asap.getInstance().getFirstToken());
                }
            }
        });

        CardView frameAirport = (CardView) findViewById(R.id.frameAirport);
        frameAirport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LimoTools.checkClickLastTime()) {
                    isFromGoogle = false;
                    // Same as the station card, but with pin type A.
                    viewModel.apiGetPinStation(0,userToken,"A",Asap.getInstance().getFirstToken());
                }
            }
        });

        CardView frameCurrent = (CardView) findViewById(R.id.frameCurrent);
        frameCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LimoTools.checkClickLastTime()) {
                    // Opens the map with no starting coordinates, as the map icon does.
                    gotoSearchLocationByMapActivity();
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
        Intent intent = new Intent(this, SearchByMapActivity.class);
        // Request code 444 is shared with the coordinate variant, so one branch in
        // onActivityResult handles both.
        startActivityForResult(intent, 444);
    }

    public void gotoSearchLocationByMapActivityLatLng(String lat, String lng) {
        Intent intent = new Intent(this, SearchByMapActivity.class);
        // Starting point for the map, taken from the chosen text-search place.
        intent.putExtra("latkeyname",lat);
        intent.putExtra("lngkeyname",lng);
        startActivityForResult(intent, 444);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful map pick is passed on. A cancelled map leaves this screen open on its
        // list.
        if (requestCode == 444 && resultCode == RESULT_OK) {
            String locName = data.getStringExtra("bundle_loc_name");
            String locLat = data.getStringExtra("bundle_loc_lat");
            String locLng = data.getStringExtra("bundle_loc_lng");

            // A new intent carrying only the name and coordinates, with no bundle_loc_id.
            Intent returnIntent = new Intent();

            returnIntent.putExtra("bundle_loc_name", locName);
            returnIntent.putExtra("bundle_loc_lat", locLat);
            returnIntent.putExtra("bundle_loc_lng", locLng);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }


}
