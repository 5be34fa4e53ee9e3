/*
 * Shows a map of car pickup locations with a bottom sheet where the user picks pickup, destination
 * and return places, then opens the booking screen with them. onCreate wires the views, view model
 * observers and place list, asks for location permission, loads the map, and calls checkData to
 * request the location list, saved places and trips. Locations come from marker taps, the
 * saved-place row, or SearchLocationActivity results keyed by request codes 111, 222 and 333, and
 * each setter re-evaluates whether Next is enabled. The logged-in user, current member group and
 * the promotion-shown flag live in the Asap singleton and are read throughout. A location-list
 * response resets the selections and redraws the markers.
 */
package com.valrovan.asapcar.limousine.showpinmap.view;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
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
import com.valrovan.asapcar.limousine.bookcar.view.BookCar;
import com.valrovan.asapcar.limousine.listtrip.view.ShowListTripActivity;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.limousine.management.Shared;
import com.valrovan.asapcar.limousine.searchlocation.view.SearchLocationActivity;
import com.valrovan.asapcar.limousine.showpinmap.interfaces.IActionShowPin;
import com.valrovan.asapcar.limousine.showpinmap.interfaces.NavigationShowPin;
import com.valrovan.asapcar.limousine.showpinmap.model.ListSaveLocationModel;
import com.valrovan.asapcar.limousine.showpinmap.model.ListTripModel;
import com.valrovan.asapcar.limousine.showpinmap.model.LoginModel;
import com.valrovan.asapcar.limousine.showpinmap.view.adapter.PlaceAdapter;
import com.valrovan.asapcar.limousine.showpinmap.viewmodel.LimousineViewModel;
import com.valrovan.asapcar.limousine.showpinmap.viewmodel.LimousineViewModelFactory;
import com.valrovan.asapcar.managelib.bottomsheetlayout.BottomSheetLayout;
import com.valrovan.asapcar.model.LocationCarDataModel;
import com.valrovan.asapcar.model.LocationCarModel;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.Promotion;
import com.valrovan.asapcar.model.ResponseLogin;
import com.valrovan.asapcar.model.ResponsePromotion;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.onNetworkCallbackListener;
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
import com.google.gson.Gson;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the map-ready and marker-click callback and is handed to the view model
 * through setAct, so the view model can call the IActionShowPin and NavigationShowPin methods
 * below.
 */
public class ShowPinActivity extends AppCompatActivity implements
        OnMapReadyCallback, GoogleMap.OnMarkerClickListener, IActionShowPin, NavigationShowPin {

    /**
     * Request code for MenuActivity; onActivityResult has no branch for this value, so the menu's
     * result does not change anything here.
     */
    final private int RC_MENU = 666;

    /**
     * Null until onMapReady runs; the last-location callback checks it before moving the camera.
     */
    private GoogleMap mMap;
    private FusedLocationProviderClient mFusedLocationClient;
    private CardView frameListTrip, frameGoToHome, frameUserLogin, frameUserNotLogin;
    private TextView tvNameGroup;
    private TextView tvPickup;
    private TextView tvDestination, tvReturn, btnNext;
    private BottomSheetLayout bottomSheetLayout;
    private PlaceAdapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * Request code for LoginDialogActivity, handled by the RC_LOGIN branch of onActivityResult.
     */
    private final int RC_LOGIN = 555;
    /**
     * Request code for SwitchPaymentActivity; a RESULT_OK reply reloads the location list for the
     * newly chosen member group.
     */
    private final int RC_SWITCH_PAYMENT = 444;

    /**
     * True only until the first onResume, which runs right after onCreate; that first pass just
     * clears the flag, so only later resumes can request the promotion.
     */
    private Boolean FirstTime = true;
    private LimousineViewModel viewModel;
    /**
     * Holds the value returned by LimoTools.addLocationMarkers, which is passed back in on the
     * next call; removePin clears the map only while this is non-null.
     */
    private Marker mMarker = null;

    /**
     * Last location list received from the server; onMapReady uses it to draw markers that arrived
     * early, and onMarkerClick looks up the tapped location in it.
     */
    private LocationCarModel mLocationCarModel = null;

    /**
     * Pickup name and coordinates sent to BookCar; set by a search result or a marker tap.
     */
    private String mCurrentLatPickup = "", mCurrentLngPickup = "", mCurrentNamePickup = "";
    /**
     * Destination name and coordinates; set by a search result or a saved-place tap, and no
     * destination ID is sent to BookCar.
     */
    private String mCurrentLatDestination = "", mCurrentLngDestination = "", mCurrentNameDestination = "";
    /**
     * Return name and coordinates; a marker tap fills them with the same values as pickup.
     */
    private String mCurrentLatReturn = "", mCurrentLngReturn = "", mCurrentNameReturn = "";
    /**
     * Location IDs kept as strings for the BookCar extras; they are null until a location is
     * chosen and become "" after resetValLocation.
     */
    private String mCurrentIDPickup, mCurrentIDDes, mCurrentIDReturn;

    private View dialog_popup;
    private ImageView image_popup;
    private View close_popup;
    private View menu;
    /**
     * Filled by the promotion response before showPromotionPopUp reads its image and URL.
     */
    private Promotion popupPromotion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView so the layout is inflated after the font adjustment.
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_show_pin);

        // Registered first so a FINISH_ACTIVITY broadcast is caught while the rest of setup is
        // still running.
        registerBroadcast();
        initView();
        initObserve();
        initRecyclerView();
        onCheckPermission();
        initMap();
        checkData();
        disableButtonNext();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The promotion is requested only on a later resume and only while Asap says none has been
        // shown yet. The first resume instead leaves that request to the trip-list observer.
        if (!FirstTime && !Asap.getInstance().getShowpromotion()) {
            callApiPromotion();
        } else {
            FirstTime = false;
        }

        Log.i("TEST", "onResume Showpin");
    }

    @Override
    public void saveSingletonToShared() {
        // Reads the current member group without a null check, so callers run it only after
        // confirming a logged-in user.
        Shared.setTokenOnLimo(this, Asap.getInstance().getCurrentUser().getToken());
        Shared.setMemberGroupIdOnLimo(this, Asap.getInstance().getCurrentMemberGroup().getId());
    }

    private void callApiPromotion() {
        Log.i("TEST", "callApiPromotion Showpin");

        User currentUser = Asap.getInstance().getCurrentUser();
        // A guest, or a user with no token, requests the promotion with an empty token.
        String userToken = currentUser != null && currentUser.getToken() != null ? currentUser.getToken() : "";

        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .getPromotionLimo(userToken).enqueue(new Callback<ResponsePromotion>() {
            @Override
            public void onResponse(Call<ResponsePromotion> call, Response<ResponsePromotion> response) {
                // show โปรโมชั่น
                if (response.body() != null) {
                    // The flag is set only when the result is true and the image URL is non-empty.
                    // Once set, onResume and the trip observer stop requesting promotions.
                    if (response.body().isResult()){
                        popupPromotion = response.body().getData();
                        if(popupPromotion.getImage()!=null && !popupPromotion.getImage().equals("")){
                            Asap.getInstance().setShowpromotion(true);
                            showPromotionPopUp();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponsePromotion> call, Throwable t) {
            }
        });
    }

    private void showPromotionPopUp(){
        // The overlay is made visible before the image loads, and the close button stays hidden
        // until layout has placed the image.
        dialog_popup.setVisibility(View.VISIBLE);

        close_popup.setVisibility(View.GONE);
        // The close button's position depends on where the image lands, so it is computed in the
        // first global-layout pass and not here.
        image_popup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] point = new int[2];
                image_popup.getLocationInWindow(point);
                // Removing the listener inside its first callback makes the positioning run once
                // per call to showPromotionPopUp.
                image_popup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int somePixels = 100;
                // Puts the close button 100 pixels above the image's top edge in window
                // coordinates; for example, an image top at y 400 puts the button at y 300.
                float yFloat = point[1] - somePixels;
                close_popup.setY(yFloat);
                close_popup.setVisibility(View.VISIBLE);
                close_popup.setAlpha(1);
            }
        });

        // Both memory and network caching are turned off, so the image is fetched again each time
        // the popup opens.
        Picasso.get().load(popupPromotion.getImage())
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(image_popup);

        close_popup.invalidate();

        close_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the overlay. The Asap flag stays true, so the popup does not
                // come back on later resumes.
                dialog_popup.setVisibility(View.GONE);
                close_popup.setVisibility(View.GONE);
            }
        });
        image_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A promotion with no link makes the image tap do nothing.
                if (popupPromotion.getUrl() == null || popupPromotion.getUrl().isEmpty())
                    return;
                openWebPage(popupPromotion.getUrl());
            }
        });
    }

    public void openWebPage(String url) {
        // Uri.parse does not validate the string, so a bad URL surfaces only as
        // ActivityNotFoundException when no app can view it, and that is reported with a toast.
        try {
            Uri webpage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application can handle this request."
                    + " Please install a web browser or check your URL.", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void checkData() {
        // The location list is requested in both cases. A logged-in user sends the current group
        // ID and token and also loads saved places and trips, while a guest sends group 0 and an
        // empty token.
        User currentUser = Asap.getInstance().getCurrentUser();
        if (currentUser != null) {
            saveSingletonToShared();
            frameUserNotLogin.setVisibility(View.GONE);
            frameUserLogin.setVisibility(View.VISIBLE);
            tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());
            // The reply arrives in networkCallbackSkipPromotionListener, which resets the
            // selections and draws markers for logged-in users.
            new NetworkConnectionManager().callLocationList(networkCallbackSkipPromotionListener, Asap.getInstance().getCurrentMemberGroup().getId(), currentUser.getToken());
            viewModel.apiGetPlace(currentUser.getToken());
            viewModel.apiListTrip(currentUser.getToken());

        } else {
            frameUserNotLogin.setVisibility(View.VISIBLE);
            frameUserLogin.setVisibility(View.GONE);
            new NetworkConnectionManager().callLocationList(networkCallbackSkipPromotionListener, 0, "");
        }
    }

    @Override
    public void initObserve() {
        // initViewModel
        viewModel = ViewModelProviders.of(this, new LimousineViewModelFactory(this)).get(LimousineViewModel.class);
        viewModel.setAct(this);
        viewModel.getPlacesList().observe(this, new Observer<ArrayList<ListSaveLocationModel.Data>>() {
            @Override
            public void onChanged(ArrayList<ListSaveLocationModel.Data> list) {
                // Each new saved-place list replaces the adapter's items wholesale.
                mAdapter.setAllItem(list);
            }
        });
        viewModel.getListTrip().observe(this, new Observer<ArrayList<ListTripModel.Data>>() {
            @Override
            public void onChanged(ArrayList<ListTripModel.Data> data) {
                // Opens BookCar for the first trip whose status is "N" and stops there. For
                // statuses Y, N, N only the trip at index 1 opens. A non-empty list with no "N"
                // does nothing, and only a null or empty list can trigger the promotion.
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getStatusTrip().equals("N")) {
                            gotoBookCarActivity(data.get(i).getId());
                            break;
                        }
                    }
                } else {
                    Log.i("TEST", "00000");
                    if (!Asap.getInstance().getShowpromotion())
                        callApiPromotion();
                }
            }
        });
    }


    @Override
    public void initView() {
        // findViewById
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
        // The promotion overlay starts hidden and appears only through showPromotionPopUp.
        dialog_popup.setVisibility(View.GONE);
        menu.setOnClickListener(new OnMenuClickListener());

        frameListTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trip list needs a logged-in user; guests get a toast and stay on this
                // screen.
                if (!checkLogin()) {
                    Toast.makeText(ShowPinActivity.this, "Please login", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(ShowPinActivity.this, ShowListTripActivity.class);
                // Opened for result 1111, which can come back with a trip to open or a signal to
                // clear the selections.
                intent.putExtra("ASSIS_TYPE_ID", 0);
                startActivityForResult(intent, 1111);
            }
        });

        frameGoToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is Activity.RESULT_OK, so going home reports success to the caller the same
                // way the back button does.
                setResult(-1);
                finish();
            }
        });

        frameUserNotLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login result is handled in the RC_LOGIN branch, which picks a default member
                // group and shows the place list.
                startActivityForResult(new Intent(ShowPinActivity.this, LoginDialogActivity.class), RC_LOGIN);
            }
        });

        frameUserLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ShowPinActivity.this, SwitchPaymentActivity.class), RC_SWITCH_PAYMENT);
                // Slides the payment screen up from the bottom, matching the menu transition.
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkLogin()) {
                    Toast.makeText(ShowPinActivity.this, "Please login", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A false return from LimoTools.checkClickLastTime drops the tap, so repeated taps
                // do not start BookCar twice.
                if (!LimoTools.checkClickLastTime())
                    return;

                // Returns only when all three texts are empty. The texts are then cleared with
                // setText directly, without checkButtonNext, while the mCurrent fields keep their
                // values and go into the intent.
                if (tvPickup.getText().toString().isEmpty() && tvDestination.getText().toString().isEmpty() & tvReturn.getText().toString().isEmpty()) {
                    return;
                } else {
                    tvPickup.setText("");
                    tvDestination.setText("");
                    tvReturn.setText("");
                    Intent intent = new Intent(ShowPinActivity.this, BookCar.class);
                    // Pickup and return are sent with IDs, while destination is sent by name and
                    // coordinates only.
                    intent.putExtra("PICK_UP_LOCATION_ID", mCurrentIDPickup);
                    intent.putExtra("PICK_UP_LOCATION_NAME", mCurrentNamePickup);
                    intent.putExtra("PICK_UP_LOCATION_LAT", mCurrentLatPickup);
                    intent.putExtra("PICK_UP_LOCATION_LNG", mCurrentLngPickup);

                    intent.putExtra("DESTINATION_LOCATION_NAME", mCurrentNameDestination);
                    intent.putExtra("DESTINATION_LOCATION_LAT", mCurrentLatDestination);
                    intent.putExtra("DESTINATION_LOCATION_LNG", mCurrentLngDestination);

                    intent.putExtra("RETURN_LOCATION_ID", mCurrentIDReturn);
                    intent.putExtra("RETURN_LOCATION_NAME", mCurrentNameReturn);
                    intent.putExtra("RETURN_LOCATION_LAT", mCurrentLatReturn);
                    intent.putExtra("RETURN_LOCATION_LNG", mCurrentLngReturn);
                    // Result 2222 clears the selections on success, or on a cancel that does not
                    // carry is_back true.
                    startActivityForResult(intent,2222);
                }
            }
        });

        tvPickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!checkLogin()) {
                    Toast.makeText(ShowPinActivity.this, "Please login", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 111 is used as both the type_location extra and the request code, so the result
                // comes back in the pickup branch.
                gotoSearchLocationActivity(111);
            }
        });

        tvDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!checkLogin()) {
                    Toast.makeText(ShowPinActivity.this, "Please login", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 222 selects the destination branch of onActivityResult.
                gotoSearchLocationActivity(222);
            }
        });

        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!checkLogin()) {
                    Toast.makeText(ShowPinActivity.this, "Please login", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 333 selects the return branch of onActivityResult.
                gotoSearchLocationActivity(333);
            }
        });

    }

    /**
     * Opens the menu screen for result RC_MENU with the same bottom slide animation as the payment
     * screen.
     */
    private class OnMenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            startActivityForResult(new Intent(ShowPinActivity.this, MenuActivity.class), RC_MENU);
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        }
    }

    @Override
    public void disableButtonNext() {
        btnNext.setEnabled(false);
        // Greys Next out while at least one of the three locations is empty.
        btnNext.setBackgroundColor(ContextCompat.getColor(this, R.color.color_button_disable));
    }

    @Override
    public void enableButtonNext() {
        btnNext.setEnabled(true);
        // Colours Next red once checkButtonNext finds all three locations filled.
        btnNext.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBaseRed));
    }

    @Override
    public void initRecyclerView() {
        recyclerView = findViewById(R.id.rvPlace);
        // Saved places scroll sideways in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with a null list until the places observer fills it. Tapping a saved
        // place sets only the destination's name and coordinates.
        mAdapter = new PlaceAdapter(this, null, new PlaceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListSaveLocationModel.Data locationCarDataModel) {
                // The order does not matter here, because checkButtonNext reads only the text
                // views and not the mCurrent fields.
                setTextDestination(locationCarDataModel.getName());
                mCurrentLatDestination = locationCarDataModel.getLat();
                mCurrentLngDestination = locationCarDataModel.getLng();
                mCurrentNameDestination = locationCarDataModel.getName();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onCheckPermission() {
        // With permission granted, the device location is read if GPS is on, and otherwise the
        // settings dialog is shown. Without permission, the request is sent and the rest continues
        // in onRequestPermissionsResult.
        if (isPermissionGrant()) {
            if (isOpenGPS()) {
                getCurrentLatLng();
            } else {
                buildAlertMessageNoGps();
            }
        } else {
            // Request code 11 ties this request to onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION}, 11
            );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11) {
            // Only the first entry, fine location, is checked. A grant goes straight to reading
            // the location without testing GPS, and a denial leaves the map where it is.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLatLng();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 22 is the return from the location settings screen. GPS is tested again, so the dialog
        // keeps coming back while GPS stays off and the user keeps pressing yes.
        if (requestCode == 22) {
            if (isOpenGPS()) {
                getCurrentLatLng();
            } else {
                buildAlertMessageNoGps();
            }
        } else if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                // A missing ID becomes 0 and is stored as "0". On RESULT_OK, data is read without
                // a null check.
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
            if (resultCode == RESULT_OK) {
                // Only the name and coordinates are kept for the destination; the ID read here is
                // not stored.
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
                // The return ID is stored as a string and sent later as RETURN_LOCATION_ID.
                mCurrentIDReturn = String.valueOf(id);
                mCurrentNameReturn = name;
                mCurrentLatReturn = lat;
                mCurrentLngReturn = lng;
                setTextReturn(name);
            }
        } else if (requestCode == RC_LOGIN) {

            // The default group is chosen only when the user logged in and no group is set yet.
            // The first active corporate ("C" with IsActive "Y") group wins, then any corporate
            // group, then the first group. Groups P, C inactive, C active pick the third, while P,
            // C inactive picks the second.
            if (resultCode == Activity.RESULT_OK) {
                User user = Asap.getInstance().getCurrentUser();
                if (user != null && Asap.getInstance().getCurrentMemberGroup() == null) {
                    //เลือกกลุ่มเริ่มต้น
                    if (user.getMemberGroups().size() != 0) {
                        boolean isCorporate = false;
                        for (MemberGroup memberGroup : user.getMemberGroups()) {
                            // isCorporate records that some "C" group exists even when none is
                            // active, so the fallback loop below can pick an inactive one.
                            if (memberGroup.getType().equals("C")) {
                                isCorporate = true;
                                if ((memberGroup.getIsActive().equals("Y"))) {
                                    Asap.getInstance().setCurrentMemberGroup(memberGroup);
                                    break;
                                }

                            }
                        }

                        if (isCorporate) {
                            for (MemberGroup memberGroup : user.getMemberGroups()) {
                                // The null check makes this loop assign only when the first loop
                                // found no active corporate group.
                                if (memberGroup.getType().equals("C") && Asap.getInstance().getCurrentMemberGroup() == null) {
                                    Asap.getInstance().setCurrentMemberGroup(memberGroup);
                                    break;
                                }
                            }
                        } else {
                            // With no corporate group at all, the first group in the list becomes
                            // current.
                            Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
                        }

                    }


                    //SetTextGroup
                    if (Asap.getInstance().getCurrentMemberGroup() != null)
                        tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());
                    frameUserLogin.setVisibility(View.VISIBLE);
                    frameUserNotLogin.setVisibility(View.GONE);

                }


                // Runs for every successful login, including when a group was already set, and
                // loads saved places and shows the place row.
                if (user != null) {
                    viewModel.apiGetPlace(user.getToken());
                    recyclerView.setVisibility(View.VISIBLE);
                    frameUserLogin.setVisibility(View.VISIBLE);
                    // A logged-in user whose group list is empty never gets a current member group
                    // above, so the name is left unset.
                    if (Asap.getInstance().getCurrentMemberGroup() != null)
                        tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());
                    frameUserNotLogin.setVisibility(View.GONE);
                } else {
                    // A RESULT_OK login with no user in Asap falls back to the guest layout.
                    recyclerView.setVisibility(View.INVISIBLE);
                    frameUserLogin.setVisibility(View.GONE);
                    frameUserNotLogin.setVisibility(View.VISIBLE);
                }

            }

        } else if (requestCode == RC_SWITCH_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // The sheet is collapsed so the refreshed map is visible after switching group.
                if (bottomSheetLayout != null && bottomSheetLayout.isExpended()) {
                    bottomSheetLayout.collapse();
                }
                //SetTextGroup
                tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());

                // The reload waits 100 ms. Its response then resets the selections and redraws the
                // markers for the new group.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading();

                        //CallLocationCar
                        User currentUser = Asap.getInstance().getCurrentUser();
                        if (currentUser != null) {
                            // Assumes a current member group is set once a user exists, as it is
                            // after the RC_LOGIN branch.
                            new NetworkConnectionManager().callLocationList(networkCallbackSkipPromotionListener, Asap.getInstance().getCurrentMemberGroup().getId(), currentUser.getToken());
                        } else {
                            new NetworkConnectionManager().callLocationList(networkCallbackSkipPromotionListener, 0, "");
                        }
                    }
                }, 100);

            }
        } else if (requestCode == 1111) {
            if (resultCode == RESULT_OK) {
                // The trip chosen in the list opens in BookCar, with 0 if the extra is missing.
                gotoBookCarActivity(data.getIntExtra("CHOOSE_TRIP_ID", 0));
            }
            // 0 is RESULT_CANCELED. Selections are cleared unless the returning screen sets
            // is_back to true, and a cancel with no data keeps them.
            if (resultCode == 0 && data != null) {
                if (!data.getBooleanExtra("is_back",false)) {
                    resetValLocation();
                }
            }
        } else if (requestCode == 2222) {
            if (resultCode == RESULT_OK) {
                // A completed booking clears all three text fields and the ID and destination
                // values.
                resetValLocation();
            }
            if (resultCode == 0 && data != null) {
                if (!data.getBooleanExtra("is_back",false)) {
                    resetValLocation();
                }
            }
        }
    }

    @Override
    public void gotoBookCarActivity(int tripID) {
        // Opens an existing trip by ID, not for a result, so nothing here reacts when it closes.
        // It is used by the trip observer and the 1111 result.
        Intent intent = new Intent(this, BookCar.class);
        intent.putExtra("CURRENT_TRIP_ID", tripID);
        intent.putExtra("IS_SELECT_TRIP", true);
        startActivity(intent);
    }

    @Override
    public boolean isOpenGPS() {
        // Any exception while querying the location service counts as GPS off, which leads to the
        // settings dialog.
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public void buildAlertMessageNoGps() {
        // The dialog can't be dismissed by tapping outside. Yes opens location settings for result
        // 22, while No only closes it and GPS is not checked again.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.label_open_gps))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.label_yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                dialog.dismiss();
                                final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 22);
                            }
                        });
        builder.setNegativeButton(getResources().getString(R.string.label_no),
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean isPermissionGrant() {
        // Both fine and coarse location must be granted for this to return true.
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        int result2 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void getCurrentLatLng() {
        // getLastLocation can give null when the device has no cached fix, and the camera then
        // stays put. The success listener is tied to this activity, so it is dropped once the
        // activity stops.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(ShowPinActivity.this);
        mFusedLocationClient.getLastLocation().addOnSuccessListener(ShowPinActivity.this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // GPS location to use
                if (location != null && mMap != null) {
                    Log.e("location", location.getLatitude() + "||" + location.getLongitude());
                    // 15 is the zoom level used when centring on the device.
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
                }
            }
        });
    }

    @Override
    public void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map fragment is declared in the layout; onMapReady receives the map asynchronously.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Marker taps go to onMarkerClick, which maps a tag back to an entry in mLocationCarModel.
        mMap.setOnMarkerClickListener(this);
        // A location list that arrived before the map was ready gets its markers now.
        if (mLocationCarModel != null && Asap.getInstance().getCurrentUser() != null) {
            mMarker = LimoTools.addLocationMarkers(mMap, mLocationCarModel, mMarker);
        }

        try {
            // Customise the styling of the base map using a JSON object defined in a raw resource file.
            boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json));
            // setMapStyle returns false when the style JSON cannot be parsed, and the default
            // style is kept.
            if (!success) {
                Log.e("test", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("test", "Can't find style. Error: ", e);
        }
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
    public void gotoSearchLocationActivity(final int typePickup) {
        Intent intent = new Intent(this, SearchLocationActivity.class).putExtra("type_location", typePickup);
        startActivityForResult(intent, typePickup);
    }

    @Override
    public void toastMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void removePin() {
        if (mMarker != null) {
            mMarker.remove();
            mMap.clear();
        }
    }

    @Override
    public void setTextPickup(String placePickup) {
        // Each setter calls checkButtonNext, so Next follows the three text fields.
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
        // Next is enabled only when all three are non-empty. For example, pickup "A", destination
        // "B" and return "" keeps it disabled.
        if (!tvPickup.getText().toString().equals("")
                && !tvDestination.getText().toString().equals("")
                && !tvReturn.getText().toString().equals("")) {
            enableButtonNext();
        } else {
            disableButtonNext();
        }
    }

    @Override
    public void resetValLocation() {
        // Clearing the texts through the setters leaves Next disabled. The pickup and return name
        // and coordinate fields keep their values, and only the IDs and destination fields are
        // reset.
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


    /**
     * Shared by checkData and the payment-switch reload. Every error and failure path only calls
     * hideLoading, so the previous markers and selections stay on screen.
     */
    onNetworkCallbackListener networkCallbackSkipPromotionListener = new onNetworkCallbackListener() {

        @Override
        public void onBodyError(ResponseBody errorBody) {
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

        @Override
        public void onResponse(final LocationCarModel locationCarModel) {
            // A null model is ignored, leaving the previous state untouched.
            if (locationCarModel != null) {
                // Clear Text
                resetValLocation();
                removePin();
                disableButtonNext();

                // Stored before drawing so onMapReady can add the markers if the map was not ready
                // yet, and so marker taps can find the location.
                mLocationCarModel = locationCarModel;
                User currentUser = Asap.getInstance().getCurrentUser();
                // Guests get no markers and an invisible place row; only logged-in users see pins
                // and saved places.
                if (currentUser != null) {
                    saveSingletonToShared();

                    tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());

                    frameUserLogin.setVisibility(View.VISIBLE);
                    frameUserNotLogin.setVisibility(View.GONE);
                    pinMap();
                    // The returned value replaces mMarker and is passed back in on the next
                    // response.
                    mMarker = LimoTools.addLocationMarkers(mMap, locationCarModel, mMarker);

                    recyclerView.setVisibility(View.VISIBLE);
                    viewModel.apiGetPlace(currentUser.getToken());

                } else {
                    frameUserLogin.setVisibility(View.GONE);
                    frameUserNotLogin.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.INVISIBLE);
                }

                Log.e("location", new Gson().toJson(locationCarModel));
            }
        }

    };

    @Override
    public void pinMap() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The marker tag is parsed as an int location ID and matched against the stored list. A
        // match sets pickup and return to the same place, for example tag "7" to location_id 7.
        // The loop does not break, so with duplicate IDs the last match wins.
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
        // Returning false lets the map carry out its default marker-click behaviour as well.
        return false;
    }


    @Override
    public void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        // Any local broadcast with action FINISH_ACTIVITY closes this screen.
        filter.addAction("FINISH_ACTIVITY");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastShowPinActivity,
                filter);
    }

    @Override
    public void unRegisterBroadcast() {
        // Unregisters the same receiver object that registerBroadcast added.
        if (broadcastShowPinActivity != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastShowPinActivity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver stays registered until onDestroy, so the broadcast also closes this screen
        // while it is in the background.
        unRegisterBroadcast();
    }

    @Override
    public boolean checkLogin() {
        // A user is logged in when Asap holds a current user; taps that need login check this
        // first.
        return Asap.getInstance().getCurrentUser() != null;
    }

    private BroadcastReceiver broadcastShowPinActivity = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes without calling setResult, unlike the home button and back.
            finish();
        }
    };

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK (-1) to the caller, like the home button.
        setResult(-1);
        finish();
    }
}
