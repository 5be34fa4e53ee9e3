/*
 * Lets a user pick pickup, destination and an optional return place for an assistant booking on a
 * map screen, then hands them to BookCarAssis. onCreate wires views, the view model, the
 * saved-place list, location permission and the map, and checkData then splits into a logged-in
 * flow or a guest flow, each loading a location list through NetworkConnectionManager and saved
 * places through the view model. Chosen places arrive in onActivityResult under request codes 111,
 * 222 and 333 from SearchLocationAssisActivity, or from a map marker tap, and are kept in string
 * fields until Next is pressed. A guest passes through apiPublicTransaction before moving on,
 * while a logged-in user goes straight to nextActivity. A local "FINISH_ACTIVITY" broadcast closes
 * the screen, and onBackPressed may broadcast "FINISH_SERVICES_ASSISTANT".
 */
package com.valrovan.asapcar.menuassistant.showpinassis.view;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.LoginDialogActivity;
import com.valrovan.asapcar.MenuActivity;
import com.valrovan.asapcar.NetworkConnectionManager;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.SwitchPaymentActivity;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.limousine.management.Shared;
import com.valrovan.asapcar.limousine.showpinmap.model.ListSaveLocationModel;
import com.valrovan.asapcar.limousine.showpinmap.model.LoginModel;
import com.valrovan.asapcar.limousine.showpinmap.view.adapter.PlaceAdapter;
import com.valrovan.asapcar.managelib.bottomsheetlayout.BottomSheetLayout;
import com.valrovan.asapcar.menuassistant.bookcarassis.view.BookCarAssis;
import com.valrovan.asapcar.menuassistant.searchlocationassis.view.SearchLocationAssisActivity;
import com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel;
import com.valrovan.asapcar.menuassistant.showpinassis.interfaces.IActionShowPinAssais;
import com.valrovan.asapcar.menuassistant.showpinassis.interfaces.NavigationShowPinAssis;
import com.valrovan.asapcar.menuassistant.showpinassis.viewmodel.ShowPinAssisViewModel;
import com.valrovan.asapcar.menuassistant.showpinassis.viewmodel.ShowPinAssisViewModelFactory;
import com.valrovan.asapcar.menuride.listtripride.view.ShowListTripRideActivity;
import com.valrovan.asapcar.model.LocationCarDataModel;
import com.valrovan.asapcar.model.LocationCarModel;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.Promotion;
import com.valrovan.asapcar.model.ResponseLogin;
import com.valrovan.asapcar.model.ResponsePromotion;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.onNetworkCallbackListener;
import com.valrovan.asapcar.view.DialogUpdateVersion;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnSuccessListener;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import okhttp3.ResponseBody;

import org.parceler.Parcels;

public class ShowPinAssisActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, IActionShowPinAssais, NavigationShowPinAssis {
    /**
     * Request codes for startActivityForResult; onActivityResult also handles literal codes 11
     * (permission), 22 (GPS settings), 111/222/333 (search slots), 1111 (trip list), 2222 (new
     * booking) and 7777 (booking of a chosen trip), so new codes must not collide with any of
     * these.
     */
    private final int RC_MENU = 666;
    private final int RC_LOGIN = 555;
    private final int RC_SWITCH_PAYMENT = 444;
    private GoogleMap mMap;
    /**
     * Lets onResume skip the promotion call on the resume that follows onCreate, where the
     * trip-list observer decides whether to fetch the promotion instead.
     */
    private Boolean FirstTime = true;
    private ShowPinAssisViewModel viewModel;
    private View loading;
    private TextView tvPickup, tvDestination, tvNameGroup, tvReturn;
    private FrameLayout frameAddReturn;
    private CardView frameUserLogin, frameUserNotLogin;
    private CardView frameListTrip, frameGoToHome;
    private TextView btnNext;
    private BottomSheetLayout bottomSheetLayout;
    private RecyclerView recyclerView;
    private PlaceAdapter mAdapter;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Coordinates are kept as the strings received from search results or marker data; they are
     * forwarded unchanged as extras and only parsed to double in apiPublicTransaction.
     */
    private String mCurrentLatPickup = "", mCurrentLngPickup = "", mCurrentNamePickup = "", mCurrentLatDestination = "", mCurrentLngDestination = "", mCurrentNameDestination = "", mCurrentLatReturn = "", mCurrentLngReturn = "", mCurrentNameReturn = "";
    /**
     * IDs are the decimal string form of the int id returned by the search screen or the marker
     * data.
     */
    private String mCurrentIDPickup, mCurrentIDDes, mCurrentIDReturn;
    private View dialog_popup;
    /**
     * Handed to LimoTools.addLocationMarkers and replaced with its return value; removePin removes
     * it before the map is cleared.
     */
    private Marker mMarker = null;
    private ImageView image_popup;
    private View close_popup;
    private Promotion popupPromotion;
    /**
     * Latest location list from callLocationList; onMapReady draws it if it arrived before the
     * map, and onMarkerClick looks up tapped markers in its data.
     */
    private LocationCarModel mLocationCarModel = null;
    private View menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_show_pin_assis);
        // Registered first so the finish broadcast is heard for the whole life of the activity;
        // onDestroy unregisters it.
        registerBroadcast();
        initView();
        // Creates the view model, which checkData, the click handlers and the observers all rely
        // on, so it must run before them.
        initObserve();
        // The observers set up above use mAdapter, but LiveData only delivers once the activity is
        // started, so creating the adapter here is still early enough.
        initRecyclerView();
        onCheckPermission();
        initMap();
        // Needs both the view model and the views bound above, because it sets login state and
        // toggles the member-group frames.
        checkData();
        // Next starts disabled; checkButtonNext enables it once pickup and destination text are
        // both set.
        disableButtonNext();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume this only clears FirstTime; on later resumes the promotion is
        // fetched while Asap's show-promotion flag is still false.
        if (FirstTime == false && !Asap.getInstance().getShowpromotion()) {
            // call api
            callApiPromotion();
        } else
            FirstTime = false;

    }

    @Override
    public void saveSingletonToShared() {
        // Copies the user token and member-group id from the Asap singleton into Shared, so it
        // needs both a current user and a current member group.
        Shared.setTokenOnLimo(this, Asap.getInstance().getCurrentUser().getToken());
        Shared.setMemberGroupIdOnLimo(this, Asap.getInstance().getCurrentMemberGroup().getId());
    }

    //call api get Promotion
    private void callApiPromotion() {
        User currentUser = Asap.getInstance().getCurrentUser();
        // With no user or no token the promotion request is sent with an empty token.
        String token = currentUser != null && currentUser.getToken() != null ? currentUser.getToken() : "";

        retrofit2.Call<ResponsePromotion> apiCall = ApiControlBaseService.call().retrofit().create(CallApiService.class).getPublicPromotion(token);
        apiCall.enqueue(new retrofit2.Callback<ResponsePromotion>() {
            @Override
            public void onResponse(retrofit2.Call<ResponsePromotion> call, final retrofit2.Response<ResponsePromotion> response) {
                // Only a body whose result flag is set and whose image is non-empty shows the
                // popup; the flag is set first so later resumes do not fetch it again. Failures
                // are dropped silently.
                if (response.body() != null && response.body().isResult()) {
                    popupPromotion = response.body().getData();
                    if (popupPromotion.getImage() != null && !popupPromotion.getImage().equals("")) {
                        Asap.getInstance().setShowpromotion(true);
                        showPromotionPopUp();
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponsePromotion> call, Throwable t) {

            }
        });
    }

    // show pop up promotion
    private void showPromotionPopUp() {
        dialog_popup.setVisibility(View.VISIBLE);
        // The close button stays hidden until the layout listener below has placed it relative to
        // the image.
        close_popup.setVisibility(View.GONE);

        // Runs once after the image has been laid out: reads its window position, removes itself
        // so later layout passes do not move the button again, then puts the button 100 px above
        // the image top, e.g. an image top at y=400 puts the button at y=300.
        image_popup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Ensure you call it only once :
                int[] imageXY = new int[2];
                image_popup.getLocationInWindow(imageXY);
                image_popup.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                float height = imageXY[1] - 100;

                // align close button here
                close_popup.setY(height);
                close_popup.setVisibility(View.VISIBLE);
                close_popup.setAlpha(1f);
            }
        });

        // Both memory and network caches are bypassed, so the image is fetched again each time the
        // popup is shown.
        Picasso.get().load(popupPromotion.getImage())
                .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                .into(image_popup);

        close_popup.invalidate();
        close_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_popup.setVisibility(View.GONE);
                close_popup.setVisibility(View.GONE);
            }
        });

        image_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image opens a browser only when the promotion has a non-empty URL.
                if (popupPromotion.getUrl() != null && !popupPromotion.getUrl().isEmpty()) {
                    openWebPage(popupPromotion.getUrl());
                }
            }
        });
    }

    public void openWebPage(String url) {
        // startActivity throws ActivityNotFoundException when no app can handle the VIEW intent; a
        // long toast is shown instead.
        try {

            Uri webpage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);

        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "No application can handle this request." + " Please install a web browser or check your URL.", Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }

    @Override
    public void checkData() {
        User currentUser = Asap.getInstance().getCurrentUser();
        // A user present at this point marks firstLogin, which makes onBackPressed broadcast the
        // finish of the services assistant.
        if (currentUser != null) {
            viewModel.setFirstLogin(true);
            viewModel.setLogin(true);
            saveSingletonToShared();
            viewModel.setToken(currentUser.getToken());
            frameUserNotLogin.setVisibility(View.GONE);
            // Requires a current member group whenever a user exists; its id selects which
            // location list is loaded.
            tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());
            NetworkConnectionManager networkConnectionManager = new NetworkConnectionManager();
            networkConnectionManager.callLocationList(networkCallbackSkipPromotionListener, Asap.getInstance().getCurrentMemberGroup().getId(), currentUser.getToken());
            apiGetPlace(currentUser.getToken());
            apiGetListTrip(currentUser.getToken());

        } else {
            viewModel.setFirstLogin(false);
            frameUserNotLogin.setVisibility(View.VISIBLE);
            frameUserLogin.setVisibility(View.GONE);
            // Guests load places with the literal token "GUEST" and request the location list with
            // group id 0 and an empty token.
            apiGetPlace("GUEST");
            // An empty stored first token means none was fetched yet; apiGetFirstTokenSuccess
            // stores the fetched one, so later visits take the else branch.
            if (Shared.getFirstToken(this).equals(""))
                apiGetFirstToken();
            else
                viewModel.setFirstToken(Shared.getFirstToken(this));
            NetworkConnectionManager networkConnectionManager = new NetworkConnectionManager();
            networkConnectionManager.callLocationList(networkCallbackSkipPromotionListener, 0, "");
        }
    }

    @Override
    public void apiGetListTrip(String userToken) {
        viewModel.apiListTrip(userToken);
    }

    @Override
    public void apiGetPlace(String token) {
        viewModel.apiGetPlace(token);
    }

    @Override
    public void apiGetFirstToken() {
        // Sends the app language and a fixed version string with the first-token request.
        viewModel.apiGetFirstToken(Asap.getInstance().getlanguageApp(), "1.0.50");
    }

    @Override
    public void apiGetFirstTokenSuccess(String firstToken) {
        Shared.setFirstToken(this, firstToken);
    }

    @Override
    public void apiGetFirstTokenFail(String code, String message) {
    }

    @Override
    public void apiPublicTransaction() {
        showLoading();
        // Guest path. When the return row is hidden, 0 is sent for both return coordinates while
        // the return name is still passed, e.g. a hidden row sends the copied pickup name with
        // 0,0.
        viewModel.apiPublicTransaction(mCurrentNamePickup, Double.parseDouble(mCurrentLatPickup), Double.parseDouble(mCurrentLngPickup),
                mCurrentNameDestination, Double.parseDouble(mCurrentLatDestination), Double.parseDouble(mCurrentLngDestination),
                mCurrentNameReturn,
                tvReturn.getVisibility() == View.VISIBLE ? Double.parseDouble(mCurrentLatReturn) : 0,
                tvReturn.getVisibility() == View.VISIBLE ? Double.parseDouble(mCurrentLngReturn) : 0
        );
    }

    @Override
    public void apiPublicTransactionSuccess() {
        // On success the booking screen opens as for a logged-in user; on failure the server
        // message is shown in a DialogUpdateVersion whose callbacks do nothing.
        hideLoading();
        nextActivity();
    }

    @Override
    public void apiPublicTransactionFail(String code, String message) {
        hideLoading();
        new DialogUpdateVersion(ShowPinAssisActivity.this, message, "", new DialogUpdateVersion.OnItemPickerListener() {
            @Override
            public void onItemClick() {
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void nextActivity() {
        // Destination is passed without an ID. Return extras carry the chosen values only when the
        // return row is visible, otherwise four empty strings; the result comes back under 2222.
        Intent intent = new Intent(ShowPinAssisActivity.this, BookCarAssis.class);
        intent.putExtra("PICK_UP_LOCATION_ID", mCurrentIDPickup);
        intent.putExtra("PICK_UP_LOCATION_NAME", mCurrentNamePickup);
        intent.putExtra("PICK_UP_LOCATION_LAT", mCurrentLatPickup);
        intent.putExtra("PICK_UP_LOCATION_LNG", mCurrentLngPickup);
        intent.putExtra("DESTINATION_LOCATION_NAME", mCurrentNameDestination);
        intent.putExtra("DESTINATION_LOCATION_LAT", mCurrentLatDestination);
        intent.putExtra("DESTINATION_LOCATION_LNG", mCurrentLngDestination);
        if (tvReturn.getVisibility() == View.VISIBLE) {
            intent.putExtra("RETURN_LOCATION_ID", mCurrentIDReturn);
            intent.putExtra("RETURN_LOCATION_NAME", mCurrentNameReturn);
            intent.putExtra("RETURN_LOCATION_LAT", mCurrentLatReturn);
            intent.putExtra("RETURN_LOCATION_LNG", mCurrentLngReturn);
        } else {
            intent.putExtra("RETURN_LOCATION_ID", "");
            intent.putExtra("RETURN_LOCATION_NAME", "");
            intent.putExtra("RETURN_LOCATION_LAT", "");
            intent.putExtra("RETURN_LOCATION_LNG", "");
        }
        intent.putExtra("bundle_service_assis", Parcels.wrap(viewModel.getDataAssistant()));
        startActivityForResult(intent, 2222);

    }

    @Override
    public void initObserve() {
        // The view model is scoped to this activity and built by a factory that receives it;
        // setAct gives the view model a way back to this IActionShowPinAssais.
        viewModel = ViewModelProviders.of(this, new ShowPinAssisViewModelFactory(this)).get(ShowPinAssisViewModel.class);
        viewModel.setAct(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The service-assistant data arrives Parceler-wrapped under "bundle_service_assis" and
            // is wrapped again by getDataAssistant for BookCarAssis and the trip list.
            ResListServiceAssistantModel.Data dataServiceAssistand = Parcels.unwrap(bundle.getParcelable("bundle_service_assis"));
            viewModel.setDataServiceAssistand(dataServiceAssistand);
        }
        viewModel.getPlacesList().observe(this, listPlaces -> {
            // A null or empty place list clears the adapter instead of leaving stale items.
            if (listPlaces != null && listPlaces.size() > 0) {
                mAdapter.setAllItem(listPlaces);
            } else {
                mAdapter.clearItem();
            }
        });
        viewModel.getListTrip().observe(this, trips -> {
            if (trips != null && trips.size() > 0) {
                // The first trip whose status is "N" opens BookCarAssis in select-trip mode and
                // stops the scan; if no trip matches, nothing happens and no promotion is fetched.
                for (int i = 0; i < trips.size(); i++) {
                    if (trips.get(i).getStatusTrip().equals("N")) {
                        gotoBookCarActivity(trips.get(i).getId());
                        break;

                    }
                }
            } else {
                // Only an empty or null trip list leads to the promotion request, and only while
                // it has not yet been shown.
                if (!Asap.getInstance().getShowpromotion()) {
                    // call api
                    callApiPromotion();
                }
            }
        });
    }

    @Override
    public void initView() {
        loading = findViewById(R.id.loading);
        frameListTrip = findViewById(R.id.frame_list_trip);
        frameGoToHome = findViewById(R.id.frame_go_to_home);
        frameUserNotLogin = findViewById(R.id.frame_member_group_not_login);
        frameUserLogin = findViewById(R.id.frame_member_group_login);
        tvNameGroup = findViewById(R.id.tv_name_group);
        tvPickup = findViewById(R.id.tvPickup);
        tvDestination = findViewById(R.id.tvDestination);
        tvReturn = findViewById(R.id.tvReturn);
        btnNext = findViewById(R.id.btnNext);
        bottomSheetLayout = findViewById(R.id.bottomSheetLayout);
        dialog_popup = findViewById(R.id.dialog_popup);
        image_popup = findViewById(R.id.image_popup_temp);
        close_popup = findViewById(R.id.close_popup);
        menu = findViewById(R.id.menu);
        dialog_popup.setVisibility(View.GONE);

        View vDot1 = findViewById(R.id.vDot1);
        View vDot2 = findViewById(R.id.vDot2);
        frameAddReturn = findViewById(R.id.frameAddReturn);
        ImageView ivReturn = findViewById(R.id.ivReturn);
        ImageView ivReturnAdd = findViewById(R.id.ivReturnAdd);
        // Showing the return row is one way here: nothing in this activity hides it again. Its
        // visibility is what apiPublicTransaction and nextActivity check to decide whether return
        // data is sent.
        frameAddReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vDot1.setVisibility(View.VISIBLE);
                vDot2.setVisibility(View.GONE);

                tvReturn.setVisibility(View.VISIBLE);
                ivReturn.setVisibility(View.VISIBLE);
                ivReturnAdd.setVisibility(View.GONE);
            }
        });

        menu.setOnClickListener(new OnMenuClickListener());

        frameListTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trip list needs a logged-in user; it receives the assistant type id and
                // reports back under 1111.
                if (checkLogin() == false) {
                    Toast.makeText(ShowPinAssisActivity.this, "Please login", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(ShowPinAssisActivity.this, ShowListTripRideActivity.class);
                intent.putExtra("ASSIS_TYPE_ID", viewModel.getDataAssistant().getId());
                startActivityForResult(intent, 1111);
            }
        });
        frameGoToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses onBackPressed so going home follows the same finish and broadcast rules
                // as the back key.
                onBackPressed();
            }
        });
        frameUserNotLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowPinAssisActivity.this, LoginDialogActivity.class);
                // A successful login returns RESULT_OK under RC_LOGIN and onActivityResult then
                // calls setLogin.
                startActivityForResult(intent, RC_LOGIN);
            }
        });
        frameUserLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowPinAssisActivity.this, SwitchPaymentActivity.class);
                // A changed payment group returns under RC_SWITCH_PAYMENT, which reloads the
                // location list for the new group.
                startActivityForResult(intent, RC_SWITCH_PAYMENT);
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LimoTools.checkClickLastTime()) return;

                // An empty return defaults to the pickup place, copying its ID, name, coordinates
                // and text, so an unset return means a round trip back to pickup.
                if (tvReturn.getText().toString().isEmpty()) {
                    mCurrentIDReturn = mCurrentIDPickup;
                    mCurrentNameReturn = mCurrentNamePickup;
                    mCurrentLatReturn = mCurrentLatPickup;
                    mCurrentLngReturn = mCurrentLngPickup;
                    tvReturn.setText(tvPickup.getText().toString());
                }

                // Stops only when all three are empty; since return was just copied from pickup,
                // this happens when pickup and destination are both empty.
                if (tvPickup.getText().toString().isEmpty()
                        && tvDestination.getText().toString().isEmpty()
                        && tvReturn.getText().toString().isEmpty()
                ) {
                    return;
                }
                // A logged-in user goes straight to the booking screen; a guest first goes through
                // apiPublicTransaction, whose success then calls nextActivity.
                if (checkLogin() == true) {
                    nextActivity();
                } else {
                    apiPublicTransaction();
                }
            }
        });
        tvPickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values 111, 222 and 333 are both the type_location extra and the request
                // code, and onActivityResult uses them to pick which slot to fill.
                gotoSearchLocationActivity(111);
            }
        });
        tvDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSearchLocationActivity(222);
            }
        });
        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSearchLocationActivity(333);
            }
        });
    }

    @Override
    public void disableButtonNext() {
        // Next is both disabled and recoloured, so the colour always matches whether it can be
        // tapped.
        btnNext.setEnabled(false);
        btnNext.setBackgroundColor(ContextCompat.getColor(this, R.color.color_button_disable));
    }

    @Override
    public void enableButtonNext() {
        btnNext.setEnabled(true);
        btnNext.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBaseRed));
    }

    @Override
    public void initRecyclerView() {
        recyclerView = findViewById(R.id.rvPlace);
        // Horizontal list of saved places; the adapter starts with no items until the places
        // LiveData delivers.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PlaceAdapter(this, null, new PlaceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListSaveLocationModel.Data data) {
                // A saved place only fills the destination, and no destination ID is stored for
                // it.
                setTextDestination(data.getName());
                mCurrentLatDestination = data.getLat();
                mCurrentLngDestination = data.getLng();
                mCurrentNameDestination = data.getName();

            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onCheckPermission() {
        // Both location permissions must be granted and the GPS provider on before the map is
        // centred; otherwise the user is prompted for GPS or asked for permissions under code 11.
        if (isPermissionGrant()) {
            if (isOpenGPS()) {
                getCurrentLatLng();
            } else {
                buildAlertMessageNoGps();
            }
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}
                    , 11);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, fine location in request order, is checked; a grant centres the
        // map without rechecking GPS, and a denial leaves the map as it is.
        if (requestCode == 11 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getCurrentLatLng();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from location settings: the GPS check is repeated, so the prompt keeps reappearing
        // until GPS is on or the user picks No.
        if (requestCode == 22) {
            if (isOpenGPS()) {
                getCurrentLatLng();
            } else {
                buildAlertMessageNoGps();
            }
        } else if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                // A missing id extra becomes 0 and is stored as "0".
                int id = data.getIntExtra("bundle_loc_id", 0);
                String name = data.getStringExtra("bundle_loc_name");
                String lat = data.getStringExtra("bundle_loc_lat");
                String lng = data.getStringExtra("bundle_loc_lng");
                mCurrentIDPickup = String.valueOf(id);
                mCurrentNamePickup = name;
                mCurrentLatPickup = lat;
                mCurrentLngPickup = lng;
                setTextPickup(name);
            }
        } else if (requestCode == 222) {
            // The destination slot reads the id but keeps only name and coordinates.
            if (resultCode == RESULT_OK) {
                int id = data.getIntExtra("bundle_loc_id", 0);
                String name = data.getStringExtra("bundle_loc_name");
                String lat = data.getStringExtra("bundle_loc_lat");
                String lng = data.getStringExtra("bundle_loc_lng");
                mCurrentNameDestination = name;
                mCurrentLatDestination = lat;
                mCurrentLngDestination = lng;
                setTextDestination(name);

            }
        } else if (requestCode == 333) {
            if (resultCode == RESULT_OK) {
                int id = data.getIntExtra("bundle_loc_id", 0);
                String name = data.getStringExtra("bundle_loc_name");
                String lat = data.getStringExtra("bundle_loc_lat");
                String lng = data.getStringExtra("bundle_loc_lng");
                mCurrentIDReturn = String.valueOf(id);
                mCurrentNameReturn = name;
                mCurrentLatReturn = lat;
                mCurrentLngReturn = lng;
                setTextReturn(name);
            }
        } else if (requestCode == RC_LOGIN) {
            if (resultCode == RESULT_OK) {
                setLogin();
            }
        } else if (requestCode == RC_SWITCH_PAYMENT) {
            if (resultCode == RESULT_OK) {
                // The bottom sheet is collapsed and the group name refreshed at once; the list
                // reload is posted 100 ms later with the loading view shown, and the network
                // callback hides it in every outcome.
                if (bottomSheetLayout != null && bottomSheetLayout.isExpended()) {
                    bottomSheetLayout.collapse();
                }
                tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading();
                        User currentUser = Asap.getInstance().getCurrentUser();
                        if (currentUser != null) {
                            NetworkConnectionManager networkConnectionManager = new NetworkConnectionManager();
                            networkConnectionManager.callLocationList(networkCallbackSkipPromotionListener, Asap.getInstance().getCurrentMemberGroup().getId(), currentUser.getToken());
                        } else {
                            NetworkConnectionManager networkConnectionManager = new NetworkConnectionManager();
                            // Without a user the reload falls back to guest values: group id 0 and
                            // an empty token.
                            networkConnectionManager.callLocationList(networkCallbackSkipPromotionListener, 0, "");
                        }
                    }
                }, 100);
            }
        } else if (requestCode == 1111) {
            if (resultCode == RESULT_OK) {
                // A trip picked from the list opens its booking; a cancel with is_back false
                // clears the chosen places, while a cancel with no data leaves them alone.
                int tripID = data.getIntExtra("CHOOSE_TRIP_ID", 0);
                gotoBookCarActivity(tripID);
            }
            if (resultCode == RESULT_CANCELED) {
                if (data != null) {
                    boolean back = data.getBooleanExtra("is_back", false);
                    if (!back) {
                        resetValLocation();
                    }
                }
            }
        } else if (requestCode == 2222) {
            // After a booking completes the places are cleared, login UI refreshed and trips
            // reloaded; this reads the current user's token, so a user must be present. The
            // reloaded trips may again auto-open a trip with status "N".
            if (resultCode == RESULT_OK) {
                resetValLocation();
                setLogin();
                apiGetListTrip(Asap.getInstance().getCurrentUser().getToken());
            }
            if (resultCode == RESULT_CANCELED) {
                if (data != null) {
                    boolean back = data.getBooleanExtra("is_back", false);
                    if (!back) {
                        resetValLocation();
                    }
                }

            }
        } else if (requestCode == RC_MENU) {
        } else if (requestCode == 7777) {
            // Login state is refreshed only if a user exists after the chosen-trip booking
            // returns.
            if (resultCode == RESULT_OK) {
                if (Asap.getInstance().getCurrentUser() != null)
                    setLogin();
            }
        }
    }

    @Override
    public void gotoBookCarActivity(int tripID) {
        // Select-trip mode: BookCarAssis receives the trip id with IS_SELECT_TRIP true and reports
        // back under 7777.
        Intent intent = new Intent(ShowPinAssisActivity.this, BookCarAssis.class);
        intent.putExtra("CURRENT_TRIP_ID", tripID);
        intent.putExtra("IS_SELECT_TRIP", true);
        intent.putExtra("bundle_service_assis", Parcels.wrap(viewModel.getDataAssistant()));
        startActivityForResult(intent, 7777);
    }

    @Override
    public boolean isOpenGPS() {
        // Only the GPS provider counts, so network-only location is treated as off, and any
        // exception is also reported as off.
        try {
            final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public void buildAlertMessageNoGps() {
        // The dialog cannot be dismissed by tapping outside; Yes opens location settings under
        // code 22, No just closes it and leaves the map uncentred.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.label_open_gps))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 22);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean isPermissionGrant() {
        int FINE_LOCATION = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int COARSE_LOCATION = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both fine and coarse must be granted; either one alone returns false.
        return FINE_LOCATION == PackageManager.PERMISSION_GRANTED && COARSE_LOCATION == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void getCurrentLatLng() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The last known location can be null, and the map may not be ready yet; onMapReady calls
        // this again, so whichever finishes last moves the camera to zoom 15.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {

                        if (location != null && mMap != null) {
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
                        }

                    }
                });
    }


    @Override
    public void initMap() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The layout must contain a SupportMapFragment with id map; onMapReady is called
        // asynchronously once the map exists.
        supportMapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        googleMap.setOnMarkerClickListener(this);
        // A last location or location list that arrived before the map was ready is applied now.
        if (isPermissionGrant()) {
            getCurrentLatLng();
        }
        // Markers are drawn here only for a logged-in user, matching the network callback, which
        // also adds them only when a user exists.
        if (mLocationCarModel != null && checkLogin()) {
            mMarker = LimoTools.addLocationMarkers(mMap, mLocationCarModel, mMarker);
        }

        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        try {
            // If the style resource is missing the exception is ignored and the default map style
            // stays.
            googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this, R.raw.style_json));
        } catch (Resources.NotFoundException e) {

        }
    }

    @Override
    public void pinMap() {
    }

    @Override
    public void gotoSearchLocationActivity(int typePickup) {
        Intent intent = new Intent(this, SearchLocationAssisActivity.class);
        intent.putExtra("type_location", typePickup);
        // request code use as type search
        startActivityForResult(intent, typePickup);
    }

    @Override
    public void saveToShared(LoginModel loginModel) {
        Shared.setLogin(this, loginModel);
    }

    @Override
    public void saveToSharedOld(ResponseLogin loginModel) {
        Shared.setLoginOld(this, loginModel);
    }

    @Override
    public void toastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Fades the loading view in over 200 ms and makes it visible; hideLoading only sets it
        // gone, without animation.
        YoYo.with(Techniques.FadeIn)
                .duration(200)
                .playOn(loading);
        if (loading != null)
            loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (loading != null)
            loading.setVisibility(View.GONE);
    }

    private void setLogin() {
        User currentUser = Asap.getInstance().getCurrentUser();
        if (currentUser != null) {
            if (Asap.getInstance().getCurrentMemberGroup() == null) {
                // Group choice when none is current: an active type "C" group first, else the
                // first type "C" group, else the first group of any type. For [B active, C
                // inactive, C active] the loop picks the third; for [B, C inactive] the second
                // loop picks C.
                if (currentUser.getMemberGroups().size() != 0) {
                    boolean flag = false;
                    for (final MemberGroup group : currentUser.getMemberGroups()) {
                        if (!group.getType().equals("C"))
                            continue;
                        if (group.getIsActive().equals("Y")) {
                            Asap.getInstance().setCurrentMemberGroup(group);
                            flag = true;
                            break;
                        } else {
                            flag = true;
                        }
                    }
                    // flag ends up true whenever the user has any group of type "C", active or
                    // not. In that case, when no active one was chosen above, the loop below makes
                    // the first type "C" group in list order current. With no type "C" group at
                    // all, the first group of any type is used.
                    if (flag) {
                        for (MemberGroup group : currentUser.getMemberGroups()) {
                            if (!group.getType().equals("C"))
                                continue;
                            if (Asap.getInstance().getCurrentMemberGroup() == null)
                                Asap.getInstance().setCurrentMemberGroup(group);
                            break;
                        }
                    } else {
                        Asap.getInstance().setCurrentMemberGroup(currentUser.getMemberGroups().get(0));
                    }
                }

                tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());
                frameUserNotLogin.setVisibility(View.GONE);
            }
        }
        // This part runs whether or not a group was just chosen, so the UI always ends in either
        // the logged-in or the guest state.
        if (currentUser != null) {
            viewModel.setLogin(true);
            apiGetPlace(currentUser.getToken());
            recyclerView.setVisibility(View.VISIBLE);

            tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());
            frameUserNotLogin.setVisibility(View.GONE);
            frameUserLogin.setVisibility(View.VISIBLE);
        } else {
            viewModel.setLogin(false);
            apiGetPlace("GUEST");
            frameUserLogin.setVisibility(View.GONE);
            frameUserNotLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removePin() {
        // GoogleMap.clear removes every marker and overlay, not just mMarker, and it runs only
        // when mMarker has been set.
        if (mMarker != null) {
            mMarker.remove();
            mMap.clear();
        }

    }

    @Override
    public void setTextPickup(String placePickup) {
        // Each text setter calls checkButtonNext so the Next state always follows the field
        // contents.
        tvPickup.setText(placePickup);
        checkButtonNext();
    }

    @Override
    public void setTextDestination(String placeDestination) {
        tvDestination.setText(placeDestination);
        checkButtonNext();
    }

    @Override
    public void setTextReturn(String PlaceReturn) {
        tvReturn.setText(PlaceReturn);
        checkButtonNext();
    }

    @Override
    public void checkButtonNext() {
        // Return is not required: pickup and destination text alone decide whether Next is
        // enabled.
        if (!tvPickup.getText().toString().equals("")
                && !tvDestination.getText().toString().equals("")) {
            enableButtonNext();
        } else {
            disableButtonNext();
        }
    }

    @Override
    public void resetValLocation() {
        // Clearing the texts also disables Next through checkButtonNext. IDs and destination
        // values are reset, while pickup and return names and coordinates keep their values until
        // overwritten.
        setTextPickup("");
        setTextDestination("");
        setTextReturn("");
        mCurrentIDPickup = "";
        mCurrentIDDes = "";
        mCurrentIDReturn = "";
        mCurrentLatDestination = "";
        mCurrentLngDestination = "";
        mCurrentNameDestination = "";
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Marker tags hold location ids as strings; a matching entry fills both pickup and return
        // with the same place. The scan does not stop at a match, and markers without a tag are
        // ignored.
        if (marker.getTag() != null) {
            for (int i = 0; i < mLocationCarModel.getData().size(); i++) {

                if (mLocationCarModel.getData().get(i).getLocation_id() == Integer.parseInt(marker.getTag().toString())) {
                    setTextPickup(mLocationCarModel.getData().get(i).getLocation_name());

                    setTextReturn(mLocationCarModel.getData().get(i).getLocation_name());

                    mCurrentNamePickup = mLocationCarModel.getData().get(i).getLocation_name();
                    mCurrentIDPickup = String.valueOf(mLocationCarModel.getData().get(i).getLocation_id());
                    mCurrentLatPickup = mLocationCarModel.getData().get(i).getLocation_Latitude();
                    mCurrentLngPickup = mLocationCarModel.getData().get(i).getLocation_Longitude();

                    mCurrentNameReturn = mLocationCarModel.getData().get(i).getLocation_name();
                    mCurrentIDReturn = String.valueOf(mLocationCarModel.getData().get(i).getLocation_id());
                    mCurrentLatReturn = mLocationCarModel.getData().get(i).getLocation_Latitude();
                    mCurrentLngReturn = mLocationCarModel.getData().get(i).getLocation_Longitude();
                }
            }
        }
        // Returning false keeps the map's default marker-click behaviour, such as centring on the
        // marker and showing its info window.
        return false;
    }

    @Override
    public void registerBroadcast() {
        // Any local "FINISH_ACTIVITY" broadcast closes this screen through
        // broadcastShowPinActivity.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("FINISH_ACTIVITY");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastShowPinActivity, intentFilter);
    }

    @Override
    public void unRegisterBroadcast() {
        if (broadcastShowPinActivity != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastShowPinActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterBroadcast();
    }

    @Override
    public boolean checkLogin() {
        return Asap.getInstance().getCurrentUser() != null;
    }

    @Override
    public void onBackPressed() {
        // A user who was present when checkData ran gets the services-assistant finish broadcast
        // plus the default back; one who logged in later returns RESULT_OK; a guest broadcasts and
        // finishes.
        if (viewModel.getFirstLogin()) {
            Intent finishIntent = new Intent("FINISH_SERVICES_ASSISTANT");
            LocalBroadcastManager.getInstance(this).sendBroadcast(finishIntent);
            super.onBackPressed();
        } else if (viewModel.getLogin()) {
            setResult(RESULT_OK);
            finish();
        } else {
            Intent finishIntent = new Intent("FINISH_SERVICES_ASSISTANT");
            LocalBroadcastManager.getInstance(this).sendBroadcast(finishIntent);
            finish();
        }
    }

    /**
     * On a non-null list it clears chosen places, markers and Next, stores the list and then sets
     * up the logged-in or guest UI; markers are added only for a logged-in user. Loading is hidden
     * in every outcome, including a null list and errors.
     */
    onNetworkCallbackListener networkCallbackSkipPromotionListener = new onNetworkCallbackListener() {


        @Override
        public void onResponse(LocationCarModel locationDetailPickupModel) {
            if (locationDetailPickupModel != null) {
                resetValLocation();
                removePin();
                disableButtonNext();
                mLocationCarModel = locationDetailPickupModel;

                User currentUser = Asap.getInstance().getCurrentUser();
                if (currentUser != null) {
                    viewModel.setLogin(true);
                    saveSingletonToShared();
                    tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());
                    frameUserNotLogin.setVisibility(View.GONE);
                    pinMap();

                    // If the map is not ready yet, onMapReady draws the stored list once it is.
                    mMarker = LimoTools.addLocationMarkers(mMap, locationDetailPickupModel, mMarker);
                    recyclerView.setVisibility(View.VISIBLE);
                    apiGetPlace(currentUser.getToken());
                } else {

                    viewModel.setLogin(false);

                    frameUserLogin.setVisibility(View.GONE);
                    frameUserNotLogin.setVisibility(View.VISIBLE);
                    apiGetPlace("GUEST");

                }
            }
            hideLoading();
        }

        @Override
        public void onBodyError(ResponseBody responseBodyError) {
            hideLoading();
        }

        @Override
        public void onBodyErrorIsNull() {
            hideLoading();
        }

        @Override
        public void onFailure(Throwable t) {
            hideLoading();
        }
    };

    /**
     * Created as a field initializer, so it already exists when registerBroadcast runs in
     * onCreate.
     */
    private BroadcastReceiver broadcastShowPinActivity = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ShowPinAssisActivity.this.finish();
        }
    };

    /**
     * Opens the menu under RC_MENU; onActivityResult takes no action for that code.
     */
    private class OnMenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(ShowPinAssisActivity.this, MenuActivity.class);
            startActivityForResult(intent, RC_MENU);
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        }
    }
}
