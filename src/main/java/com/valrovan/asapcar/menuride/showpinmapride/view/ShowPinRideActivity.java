/*
 * Runs the ride booking start screen: a map of service locations, a horizontal list of saved
 * places and rows for pickup, destination and an optional return point. onCreate wires the views
 * and the view model, asks for location access and loads the map. It then fetches places, trips
 * and the location list, either for the logged-in user or as a guest. Selections come back through
 * onActivityResult by request code, or from marker and list clicks, and are held in the mCurrent
 * string fields that nextActivity passes on to the booking screen. Guests first go through
 * apiPublicTransaction, whose success callback continues to booking. The app-wide Asap singleton
 * holds the current user, member group and promotion flag that most steps read.
 */
package com.valrovan.asapcar.menuride.showpinmapride.view;

import android.Manifest;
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
import com.valrovan.asapcar.menuride.listtripride.view.ShowListTripRideActivity;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.limousine.management.Shared;
import com.valrovan.asapcar.limousine.showpinmap.model.ListSaveLocationModel;
import com.valrovan.asapcar.limousine.showpinmap.model.LoginModel;
import com.valrovan.asapcar.limousine.showpinmap.view.adapter.PlaceAdapter;
import com.valrovan.asapcar.managelib.bottomsheetlayout.BottomSheetLayout;
import com.valrovan.asapcar.menuride.bookcarride.view.BookCarRide;
import com.valrovan.asapcar.menuride.searchlocationride.view.SearchLocationRideActivity;
import com.valrovan.asapcar.menuride.showpinmapride.interfaces.IActionShowPinRide;
import com.valrovan.asapcar.menuride.showpinmapride.interfaces.NavigationShowPinRide;
import com.valrovan.asapcar.menuride.showpinmapride.viewmodel.LimousineRideViewModel;
import com.valrovan.asapcar.menuride.showpinmapride.viewmodel.LimousineRideViewModelFactory;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class ShowPinRideActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, IActionShowPinRide, NavigationShowPinRide {

    /**
     * Request code for the menu screen; onActivityResult receives it but takes no action on it.
     */
    private final int RC_MENU = 666;

    private RecyclerView recyclerView;
    private PlaceAdapter mAdapter;
    private GoogleMap mMap;
    private FusedLocationProviderClient mFusedLocationClient;
    private LimousineRideViewModel viewModel;
    private TextView tvNameGroup;
    private CardView frameListTrip, frameGoToHome, frameUserNotLogin, frameUserLogin;
    private TextView tvPickup, tvDestination, tvReturn, btnNext;
    private BottomSheetLayout bottomSheetLayout;
    private ImageView image_popup;
    private View loading, dialog_popup, close_popup;
    private View menu;
    private FrameLayout frameAddReturn;

    /**
     * Request code for the login screen; an OK result runs setLogin, which picks a member group
     * and switches the screen to the logged-in layout.
     */
    private final int RC_LOGIN = 555;
    /**
     * Request code for the payment switch screen; an OK result refreshes the group name and
     * reloads the location list for the newly chosen group.
     */
    private final int RC_SWITCH_PAYMENT = 444;
    /**
     * True until the first onResume after onCreate, so that resume skips the promotion call; on a
     * first launch the trip-list observer decides whether the promotion is fetched.
     */
    private Boolean FirstTime = true;

    /**
     * Location IDs stored as strings, from search results or marker tags; pickup and return IDs go
     * out as extras in nextActivity.
     */
    private String mCurrentIDPickup, mCurrentIDDes, mCurrentIDReturn;
    /**
     * Marker returned by LimoTools.addLocationMarkers and passed back into it on the next call;
     * removePin treats a non-null value as the sign that pins are on the map.
     */
    private Marker mMarker = null;

    /**
     * Latest location list from the network callback, kept so onMapReady can draw pins that
     * arrived before the map, and onMarkerClick can map a marker tag back to a location.
     */
    private LocationCarModel mLocationCarModel = null;

    /**
     * Promotion from the latest successful call; the image click handler reads its link later, so
     * it must be set before showPromotionPopUp runs.
     */
    private Promotion popupPromotion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view model is created in initObserve, so that call must come before checkData, which
        // uses it. disableButtonNext runs last so that Next starts disabled until both pickup and
        // destination are set.
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_show_pin_ride);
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
        // The first resume only clears the flag. Later resumes, such as returning from another
        // screen, fetch the promotion only while the app-wide flag says none has been shown yet.
        if (FirstTime || Asap.getInstance().getShowpromotion()) {
            FirstTime = false;
        } else {
            callApiPromotion();
        }
    }

    @Override
    public void saveSingletonToShared() {
        // Copies the current token and member group id into Shared storage; both a current user
        // and a current member group are required, since both getters are dereferenced.
        Shared.setTokenOnLimo(ShowPinRideActivity.this, Asap.getInstance().getCurrentUser().getToken());
        Shared.setMemberGroupIdOnLimo(ShowPinRideActivity.this, Asap.getInstance().getCurrentMemberGroup().getId());
    }

    private void callApiPromotion() {
        User currentUser = Asap.getInstance().getCurrentUser();
        // With no user, or a user with no token, the promotion request is sent with an empty
        // token.
        String mToken = "";
        if (currentUser != null && currentUser.getToken() != null) {
            mToken = currentUser.getToken();
        }
        ApiControlBaseService.call().retrofit().create(CallApiService.class).getPublicPromotion(mToken).enqueue(new Callback<ResponsePromotion>() {
            @Override
            public void onResponse(Call<ResponsePromotion> call, Response<ResponsePromotion> response) {
                // The app-wide flag is set only when the response carries a non-empty image URL,
                // so a result without an image lets later resumes ask again. Network failures are
                // ignored silently.
                if (response.body() != null && response.body().isResult()) {
                    popupPromotion = response.body().getData();
                    if (popupPromotion.getImage() != null && !popupPromotion.getImage().equals("")) {
                        Asap.getInstance().setShowpromotion(true);
                        showPromotionPopUp();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponsePromotion> call, Throwable t) {
            }
        });
    }

    private void showPromotionPopUp() {
        // The close button stays hidden until the image has been laid out and its window position
        // is known.
        dialog_popup.setVisibility(VISIBLE);
        close_popup.setVisibility(View.GONE);
        //Workaround for rendering imageView before getting real height and width
        image_popup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The close button is placed 100 pixels above the image top; for example, an image
                // whose top is at y = 420 in the window puts the button at y = 320. The listener
                // removes itself, so this runs once per showing.
                int[] location = new int[2];
                image_popup.getLocationInWindow(location);
                //Remove layout listener since we don't need it anymore
                image_popup.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                float closeX = location[1] - 100;
                close_popup.setY(closeX);
                close_popup.setVisibility(VISIBLE);
                close_popup.setAlpha(1);
            }
        });
        // Both cache policies are turned off, so the image is fetched again each time instead of
        // being served from Picasso's caches.
        Picasso picasso = Picasso.get();
        picasso.load(popupPromotion.getImage())
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(image_popup);

        close_popup.invalidate();
        // Closing hides the popup and the button but leaves the Asap flag set, so the popup is not
        // fetched again while the flag stays true.
        close_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_popup.setVisibility(View.GONE);
                close_popup.setVisibility(View.GONE);
            }
        });

        // Tapping the image opens the promotion link only when it is non-null and non-empty; the
        // popup stays open behind the browser.
        image_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupPromotion.getUrl() != null && !popupPromotion.getUrl().isEmpty()) {
                    openWebPage(popupPromotion.getUrl());
                }

            }
        });
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW. If no app can take it, a long toast is
     * shown and the stack trace is printed, instead of the activity crashing.
     */
    public void openWebPage(String url) {
        try {
            Uri webpage = Uri.parse(url);
            Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(myIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "No application can handle this request."
                    + " Please install a web browser or check your URL.", Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }

    }

    @Override
    public void checkData() {
        // Logged-in branch. It sets first login to true, which makes onBackPressed use plain back
        // navigation. It also needs a current member group for the group name and the location
        // list request.
        User user = Asap.getInstance().getCurrentUser();
        if (user != null) {
            viewModel.setFirstLogin(true);
            viewModel.setLogin(true);
            saveSingletonToShared();
            viewModel.setToken(user.getToken());
            frameUserNotLogin.setVisibility(GONE);
            tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());
            NetworkConnectionManager mConnectionManager = new NetworkConnectionManager();
            mConnectionManager.callLocationList(networkCallbackSkipPromotionListener, Asap.getInstance().getCurrentMemberGroup().getId(), user.getToken());
            apiGetPlace(user.getToken());
            apiGetListTrip(user.getToken());

        } else {
            // Guest branch. Places are loaded with the literal GUEST token, and the location list
            // is requested with group id 0 and an empty token. A first token is requested only
            // when Shared holds none; otherwise the stored one is given to the view model.
            viewModel.setFirstLogin(false);
            frameUserNotLogin.setVisibility(VISIBLE);
            frameUserLogin.setVisibility(GONE);
            apiGetPlace("GUEST");
            if (Shared.getFirstToken(this).equals(""))
                apiGetFirstToken();
            else
                viewModel.setFirstToken(Shared.getFirstToken(this));
            NetworkConnectionManager mConnectionManager = new NetworkConnectionManager();
            mConnectionManager.callLocationList(networkCallbackSkipPromotionListener, 0, "");
        }
    }

    @Override
    public void apiGetListTrip(String user_token) {
        viewModel.apiListTrip(user_token);
    }

    @Override
    public void apiGetPlace(String user_token) {
        viewModel.apiGetPlace(user_token);
    }

    @Override
    public void apiGetFirstToken() {
        // Requests a first token with the app language and a fixed version string. The result
        // arrives in apiGetFirstTokenSuccess, which stores it in Shared so later guest launches
        // reuse it.
        viewModel.apiGetFirstToken(Asap.getInstance().getlanguageApp(), "1.0.50");
    }

    @Override
    public void apiGetFirstTokenSuccess(String token) {
        Shared.setFirstToken(this, token);
    }

    /**
     * Failure is ignored; because Shared still holds no token, the next guest launch asks again.
     */
    @Override
    public void apiGetFirstTokenFail(String errorCode, String errorMsg) {
    }

    @Override
    public void apiPublicTransaction() {
        // Guest route to booking: the loading view is shown and the selection is sent to the view
        // model. Pickup and destination coordinates are parsed from strings, so they must hold
        // numbers. The return point is sent as 0, 0 while its row is hidden. The view model
        // answers through the success or fail method below.
        showLoading();
        viewModel.apiPublicTransaction(
                mCurrentNamePickup,
                Double.parseDouble(mCurrentLatPickup),
                Double.parseDouble(mCurrentLngPickup),
                mCurrentNameDestination,
                Double.parseDouble(mCurrentLatDestination),
                Double.parseDouble(mCurrentLngDestination),
                mCurrentNameReturn,
                tvReturn.getVisibility() == VISIBLE ? Double.parseDouble(mCurrentLatReturn) : 0,
                tvReturn.getVisibility() == VISIBLE ? Double.parseDouble(mCurrentLngReturn) : 0);
    }

    @Override
    public void apiPublicTransactionSuccess() {
        // The transaction succeeded, so the same route a logged-in user takes directly is
        // continued.
        hideLoading();
        nextActivity();
    }

    @Override
    public void apiPublicTransactionFail(String errorCode, String errorMsg) {
        // Hides loading and shows the server message in a dialog whose callbacks do nothing,
        // leaving the user on this screen with the selection unchanged.
        hideLoading();
        new DialogUpdateVersion(ShowPinRideActivity.this, errorMsg, "",
                new DialogUpdateVersion.OnItemPickerListener() {
                    @Override
                    public void onItemClick() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Passes the selection to the booking screen as string extras; no destination ID is sent.
     * While the return row is hidden, the four return extras are empty strings. The result comes
     * back under request code 2222.
     */
    private void nextActivity() {
        Intent intent = new Intent(this, BookCarRide.class);

        intent.putExtra("PICK_UP_LOCATION_ID", mCurrentIDPickup);
        intent.putExtra("PICK_UP_LOCATION_NAME", mCurrentNamePickup);
        intent.putExtra("PICK_UP_LOCATION_LAT", mCurrentLatPickup);
        intent.putExtra("PICK_UP_LOCATION_LNG", mCurrentLngPickup);
        intent.putExtra("DESTINATION_LOCATION_NAME", mCurrentNameDestination);
        intent.putExtra("DESTINATION_LOCATION_LAT", mCurrentLatDestination);
        intent.putExtra("DESTINATION_LOCATION_LNG", mCurrentLngDestination);

        if (tvReturn.getVisibility() == VISIBLE) {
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

        startActivityForResult(intent, 2222);
    }

    @Override
    public void initObserve() {
        // The factory receives this activity, and setAct registers it as the callback target, so
        // API results from the view model arrive in the apiXxxSuccess and apiXxxFail methods here.
        viewModel = ViewModelProviders.of(this, new LimousineRideViewModelFactory(this))
                .get(LimousineRideViewModel.class);
        viewModel.setAct(this);
        viewModel.getPlacesList().observe(this, placesList -> {
            // A null or empty list clears the adapter, so places from an earlier user or group do
            // not stay on screen.
            if (placesList != null && placesList.size() > 0) {
                mAdapter.setAllItem(placesList);
            } else {
                mAdapter.clearItem();
            }
        });
        viewModel.getListTrip().observe(this, listTrip -> {
            // The first trip whose status is N reopens the booking screen for that trip, and the
            // loop stops. A non-empty list with no N trip does nothing. An empty or null list
            // instead fetches the promotion when none has been shown yet.
            if (listTrip != null && listTrip.size() > 0) {
                for (int i = 0; i < listTrip.size(); i++) {
                    if (listTrip.get(i).getStatusTrip().equals("N")) {
                        gotoBookCarActivity(listTrip.get(i).getId());
                        break;
                    }
                }
            } else {
                if (!Asap.getInstance().getShowpromotion())
                    callApiPromotion();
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
        // The promotion popup starts hidden until callApiPromotion finds an image.
        dialog_popup.setVisibility(GONE);

        View vDot1 = (View) findViewById(R.id.vDot1);
        View vDot2 = findViewById(R.id.vDot2);
        frameAddReturn = findViewById(R.id.frameAddReturn);
        ImageView ivReturn = findViewById(R.id.ivReturn);
        ImageView ivReturnAdd = findViewById(R.id.ivReturnAdd);

        // Reveals the return row and swaps the dots and icons. From then on, nextActivity and
        // apiPublicTransaction send the return point instead of empty or zero values.
        frameAddReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vDot1.setVisibility(View.VISIBLE);
                vDot2.setVisibility(View.GONE);
                tvReturn.setVisibility(VISIBLE);
                ivReturn.setVisibility(VISIBLE);
                ivReturnAdd.setVisibility(GONE);

            }
        });

        menu.setOnClickListener(new OnMenuClickListener());
        // The trip list needs a logged-in user; guests only get a toast. A chosen trip comes back
        // under request code 1111.
        frameListTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    Intent intent = new Intent(ShowPinRideActivity.this, ShowListTripRideActivity.class);
                    intent.putExtra("ASSIS_TYPE_ID", 0);
                    startActivityForResult(intent, 1111);
                } else {
                    Toast.makeText(ShowPinRideActivity.this, "Please login", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Calls onBackPressed so the result-code logic there also applies to this button.
        frameGoToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        frameUserNotLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowPinRideActivity.this, LoginDialogActivity.class);
                startActivityForResult(intent, RC_LOGIN);
            }
        });
        frameUserLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The payment switch screen slides up from the bottom; its OK result triggers the
                // group reload in onActivityResult.
                startActivityForResult(new Intent(ShowPinRideActivity.this, SwitchPaymentActivity.class), RC_SWITCH_PAYMENT);
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // LimoTools.checkClickLastTime gates repeated taps, and the click is dropped
                // whenever it returns false.
                if (!LimoTools.checkClickLastTime())
                    return;
                // With no return text, the return copies the pickup ID, name, coordinates and
                // text, so the trip is treated as going back to the pickup.
                if (tvReturn.getText().toString().isEmpty()) {
                    mCurrentIDReturn = mCurrentIDPickup;
                    mCurrentNameReturn = mCurrentNamePickup;
                    mCurrentLatReturn = mCurrentLatPickup;
                    mCurrentLngReturn = mCurrentLngPickup;
                    tvReturn.setText(tvPickup.getText().toString());
                }
                // The all-empty branch does nothing. Otherwise, logged-in users go straight to
                // booking and guests first go through apiPublicTransaction.
                if (tvPickup.getText().toString().isEmpty() && tvDestination.getText().toString().isEmpty() && tvReturn.getText().toString().isEmpty()) {
                } else {

                    if (checkLogin()) {
                        nextActivity();
                    } else {
                        apiPublicTransaction();
                    }
                }
            }
        });
        // Each row opens the search screen with its own request code: 111 for pickup, 222 for
        // destination and 333 for return. onActivityResult routes the result by that code.
        tvPickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Disabling also greys the button; checkButtonNext chooses between this and
        // enableButtonNext.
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
        // Horizontal list of saved places. Tapping one sets only the destination text, name and
        // coordinates, with no ID.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PlaceAdapter(this, null, new PlaceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListSaveLocationModel.Data data) {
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
        // Both fine and coarse access must be granted, and the GPS provider must also be on before
        // the last location is read. Otherwise the user is asked to open settings, or permission
        // is requested under code 11.
        if (isPermissionGrant()) {
            if (isOpenGPS()) {
                getCurrentLatLng();
            } else {
                buildAlertMessageNoGps();
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 11);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. A grant reads the location directly, without
        // checking GPS again.
        if (requestCode == 11 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getCurrentLatLng();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22) {
            // Code 22 returns from the location settings screen. The GPS check runs again, so the
            // dialog keeps coming back until GPS is on or the user chooses No.
            if (isOpenGPS()) {
                getCurrentLatLng();
            } else {
                buildAlertMessageNoGps();
            }
        } else if (requestCode == 111) {
            // Pickup result: the ID arrives as an int extra, defaulting to 0 when absent, and is
            // stored as a string next to the name and coordinate strings.
            if (resultCode == Activity.RESULT_OK) {
                int bundle_loc_id = data.getIntExtra("bundle_loc_id", 0);
                String bundle_loc_name = data.getStringExtra("bundle_loc_name");
                String bundle_loc_lat = data.getStringExtra("bundle_loc_lat");
                String bundle_loc_lng = data.getStringExtra("bundle_loc_lng");
                mCurrentIDPickup = String.valueOf(bundle_loc_id);
                mCurrentNamePickup = bundle_loc_name;
                mCurrentLatPickup = bundle_loc_lat;
                mCurrentLngPickup = bundle_loc_lng;
                setTextPickup(bundle_loc_name);
            }
        } else if (requestCode == 222) {
            // Destination result: the ID extra is read but not stored; only name and coordinates
            // are kept.
            if (resultCode == Activity.RESULT_OK) {
                int bundle_loc_id = data.getIntExtra("bundle_loc_id", 0);
                String bundle_loc_name = data.getStringExtra("bundle_loc_name");
                String bundle_loc_lat = data.getStringExtra("bundle_loc_lat");
                String bundle_loc_lng = data.getStringExtra("bundle_loc_lng");
                mCurrentNameDestination = bundle_loc_name;
                mCurrentLatDestination = bundle_loc_lat;
                mCurrentLngDestination = bundle_loc_lng;
                setTextDestination(bundle_loc_name);
            }

        } else if (requestCode == 333) {
            // Return result; setting its text re-runs checkButtonNext, which ignores the return
            // row.
            if (resultCode == Activity.RESULT_OK) {
                int bundle_loc_id = data.getIntExtra("bundle_loc_id", 0);
                String bundle_loc_name = data.getStringExtra("bundle_loc_name");
                String bundle_loc_lat = data.getStringExtra("bundle_loc_lat");
                String bundle_loc_lng = data.getStringExtra("bundle_loc_lng");
                mCurrentIDReturn = String.valueOf(bundle_loc_id);
                mCurrentNameReturn = bundle_loc_name;
                mCurrentLatReturn = bundle_loc_lat;
                mCurrentLngReturn = bundle_loc_lng;
                setTextReturn(bundle_loc_name);
            }

        } else if (requestCode == RC_LOGIN) {
            // A successful login runs setLogin to choose a member group and switch to the
            // logged-in layout.
            if (resultCode == RESULT_OK) {
                setLogin();
            }
        } else if (requestCode == RC_SWITCH_PAYMENT) {
            // Payment switch: the bottom sheet collapses and the group name updates. After 100 ms
            // the location list reloads for the current group, or group 0 as guest, with loading
            // shown; the network callback hides it again.
            if (resultCode == RESULT_OK) {
                if (bottomSheetLayout != null && bottomSheetLayout.isExpended())
                    bottomSheetLayout.collapse();
                tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading();
                        User user = Asap.getInstance().getCurrentUser();
                        if (user != null) {
                            NetworkConnectionManager mConnectionManager = new NetworkConnectionManager();
                            mConnectionManager.callLocationList(networkCallbackSkipPromotionListener, Asap.getInstance().getCurrentMemberGroup().getId(), user.getToken());
                        } else {
                            NetworkConnectionManager mConnectionManager = new NetworkConnectionManager();
                            mConnectionManager.callLocationList(networkCallbackSkipPromotionListener, 0, "");
                        }
                    }
                }, 100);

            }
        } else if (requestCode == 1111) {
            // Trip list: OK opens booking for the chosen trip id, defaulting to 0. A cancel that
            // carries data whose is_back extra is false clears the selection; a cancel with no
            // data keeps it.
            if (resultCode == RESULT_OK) {
                int choostripID = data.getIntExtra("CHOOSE_TRIP_ID", 0);
                gotoBookCarActivity(choostripID);
            }
            if (resultCode == RESULT_CANCELED && data != null && !data.getBooleanExtra("is_back", false)) {
                resetValLocation();
            }
        } else if (requestCode == 2222) {
            // Booking finished: the selection is cleared, login state refreshed and trips
            // reloaded. A current user is required, because its token is read without a null
            // check.
            if (resultCode == RESULT_OK) {
                resetValLocation();
                setLogin();
                apiGetListTrip(Asap.getInstance().getCurrentUser().getToken());
            }
            if (resultCode == RESULT_CANCELED && data != null && !data.getBooleanExtra("is_back", false)) {
                resetValLocation();
            }
        } else if (requestCode == RC_MENU) {
        } else if (requestCode == 7777) {
            // Returning from a selected trip's booking refreshes login state only when a user
            // exists.
            if (resultCode == RESULT_OK && Asap.getInstance().getCurrentUser() != null) {
                setLogin();
            }
        }
    }

    @Override
    public void gotoBookCarActivity(int trip_id) {
        // Opens booking for an existing trip, flagged with IS_SELECT_TRIP; the result comes back
        // under request code 7777.
        Intent intent = new Intent(ShowPinRideActivity.this, BookCarRide.class);
        intent.putExtra("CURRENT_TRIP_ID", trip_id);
        intent.putExtra("IS_SELECT_TRIP", true);

        startActivityForResult(intent, 7777);
    }

    @Override
    public boolean isOpenGPS() {
        // Any exception while querying the location service counts as GPS being off.
        try {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            return gps_enabled;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public void buildAlertMessageNoGps() {
        // Non-cancelable dialog. Yes opens location settings under code 22, so the check runs
        // again on return; No just closes the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.label_open_gps))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 22);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean isPermissionGrant() {
        int fineLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        return fineLocation == PackageManager.PERMISSION_GRANTED && coarseLocation == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void getCurrentLatLng() {
        // Reads the last known location, which can be null when there is no fix yet. The camera
        // moves there at zoom 15 only when both a location and the map exist, so a location that
        // arrives before onMapReady is dropped.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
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
        // The map loads asynchronously, and mMap stays null until onMapReady runs.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        googleMap.setOnMarkerClickListener(this);
        // Adds the markers for a location list that arrived before the map was ready.
        if (checkLogin() && mLocationCarModel != null) {
            mMarker = LimoTools.addLocationMarkers(mMap, mLocationCarModel, mMarker);
        }
        // A missing style resource is ignored, and the default map style stays.
        try {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json));

        } catch (Resources.NotFoundException e) {
        }

    }

    @Override
    public void gotoSearchLocationActivity(int requestCode) {
        // The same code is passed as the type_location extra, so the search screen knows which row
        // it fills.
        Intent intent = new Intent(ShowPinRideActivity.this, SearchLocationRideActivity.class);
        intent.putExtra("type_location", requestCode);
        startActivityForResult(intent, requestCode);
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
    public void toastMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // The 200 ms fade-in is started before the view is made visible.
        YoYo.with(Techniques.FadeIn)
                .duration(200)
                .playOn(loading);
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    private class OnMenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the menu under RC_MENU with a slide-up transition; the result is not acted on.
            startActivityForResult(new Intent(ShowPinRideActivity.this, MenuActivity.class), RC_MENU);
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        }
    }

    /**
     * When a user exists but no member group is current, one is chosen before the UI switches to
     * the logged-in layout and places reload with the user's token. Guests get GUEST places and
     * the login prompt.
     */
    private void setLogin() {
        User user = Asap.getInstance().getCurrentUser();
        if (user != null && Asap.getInstance().getCurrentMemberGroup() == null) {
            if (user.getMemberGroups().size() != 0) {
                // Pick order: the first active type C group, else the first type C group, else the
                // first group. For groups [P, C inactive, C active] the third is picked; for [P, C
                // inactive] the second; for [P, Q] the first.
                boolean defaultMember = false;
                for (MemberGroup memberGroup : user.getMemberGroups()) {
                    if (memberGroup.getType().equals("C")) {
                        defaultMember = true;
                        if (memberGroup.getIsActive().equals("Y")) {
                            Asap.getInstance().setCurrentMemberGroup(memberGroup);
                            break;
                        }
                    }
                }
                if (defaultMember) {
                    for (MemberGroup memberGroup : user.getMemberGroups()) {
                        if (memberGroup.getType().equals("C") && Asap.getInstance().getCurrentMemberGroup() == null) {
                            Asap.getInstance().setCurrentMemberGroup(memberGroup);
                            break;
                        }
                    }
                } else
                    Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
            }
            tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());
            frameUserNotLogin.setVisibility(GONE);
        }
        if (user != null) {
            viewModel.setLogin(true);
            apiGetPlace(user.getToken());
            recyclerView.setVisibility(VISIBLE);
            frameUserLogin.setVisibility(VISIBLE);
            tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());
            frameUserNotLogin.setVisibility(GONE);
        } else {
            viewModel.setLogin(false);
            apiGetPlace("GUEST");
            frameUserLogin.setVisibility(GONE);
            frameUserNotLogin.setVisibility(VISIBLE);
        }
    }

    @Override
    public void removePin() {
        // Removes the marker, then clears every overlay on the map, not only this marker. It does
        // nothing while no marker has been recorded.
        if (mMarker != null) {
            mMarker.remove();
            mMap.clear();
        }
    }

    @Override
    public void setTextPickup(String pickup) {
        // Each text setter re-runs checkButtonNext, so Next follows the texts.
        tvPickup.setText(pickup);
        checkButtonNext();
    }

    @Override
    public void setTextDestination(String destination) {
        tvDestination.setText(destination);
        checkButtonNext();
    }

    @Override
    public void setTextReturn(String returncar) {
        tvReturn.setText(returncar);

        checkButtonNext();
    }

    @Override
    public void checkButtonNext() {
        // Next is enabled only when both pickup and destination texts are non-empty. Return is
        // optional, because the Next handler fills it from pickup.
        if (tvPickup.getText().toString().equals("") || tvDestination.getText().toString().equals("")) {

            disableButtonNext();
        } else {
            enableButtonNext();
        }
    }

    @Override
    public void resetValLocation() {
        // Clears the three texts, which also disables Next, along with the three IDs and the
        // destination name and coordinates. Pickup and return names and coordinates keep their
        // last values until they are overwritten.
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
     * Selection state as strings, empty until chosen. Coordinates stay strings until
     * apiPublicTransaction parses them.
     */
    private String mCurrentLatPickup = "", mCurrentLngPickup = "", mCurrentNamePickup = "",
            mCurrentLatDestination = "", mCurrentLngDestination = "", mCurrentNameDestination = "",
            mCurrentLatReturn = "", mCurrentLngReturn = "", mCurrentNameReturn = "";

    /**
     * Handles the location list response at startup and after a group switch. A non-null model
     * replaces the selection and pins: texts reset, old pins cleared, Next disabled, model stored.
     * Logged-in users get new markers and their places; guests get GUEST places. Every outcome,
     * including errors, hides the loading view.
     */
    onNetworkCallbackListener networkCallbackSkipPromotionListener = new onNetworkCallbackListener() {
        @Override
        public void onResponse(LocationCarModel locationCarModel) {
            if (locationCarModel != null) {
                resetValLocation();
                removePin();
                disableButtonNext();
                mLocationCarModel = locationCarModel;

                User user = Asap.getInstance().getCurrentUser();
                if (user != null) {
                    viewModel.setLogin(true);
                    saveSingletonToShared();
                    tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());
                    frameUserNotLogin.setVisibility(GONE);
                    pinMap();

                    //marker point
                    mMarker = LimoTools.addLocationMarkers(mMap, locationCarModel, mMarker);
                    recyclerView.setVisibility(VISIBLE);
                    apiGetPlace(user.getToken());
                } else {
                    viewModel.setLogin(false);
                    frameUserLogin.setVisibility(GONE);
                    frameUserNotLogin.setVisibility(VISIBLE);
                    apiGetPlace("GUEST");
                }
            }
            hideLoading();
        }

        @Override
        public void onFailure(Throwable throwable) {
            hideLoading();
        }

        @Override
        public void onBodyError(ResponseBody responseBody) {
            hideLoading();
        }

        @Override
        public void onBodyErrorIsNull() {
            hideLoading();

        }
    };

    @Override
    public void pinMap() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The marker tag is parsed as an integer location id and matched against the stored list.
        // A match sets both pickup and return to that location's name, id and coordinates.
        // Returning false keeps the map's default click behaviour.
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

        return false;
    }


    @Override
    // broadcast event
    public void registerBroadcast() {
        // Any local broadcast with action FINISH_ACTIVITY closes this screen; the receiver is
        // removed again in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("FINISH_ACTIVITY");
        LocalBroadcastManager.getInstance(this).registerReceiver((broadcastShowPinActivity), filter);
    }

    @Override
    public void unRegisterBroadcast() {
        if (broadcastShowPinActivity != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastShowPinActivity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterBroadcast();
    }

    /**
     * The receiver finishes the activity whatever the intent carries, since only FINISH_ACTIVITY
     * is registered for it.
     */
    private BroadcastReceiver broadcastShowPinActivity = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public boolean checkLogin() {
        // Logged in simply means the singleton holds a current user; the token is not checked.
        return Asap.getInstance().getCurrentUser() != null;
    }

    @Override
    public void onBackPressed() {
        // A user present at creation gets plain back navigation. A user who logged in on this
        // screen finishes with RESULT_OK so the caller can react. A guest finishes with the
        // default result.
        if (viewModel.getFirstLogin()) {
            super.onBackPressed();
        } else {
            if (viewModel.getLogin()) {
                setResult(RESULT_OK);
                finish();
            } else {
                finish();
            }
        }
    }
}
