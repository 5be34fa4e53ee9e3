/*
 * Acts as the view for ShortTermViewModel: initObserve gives it this activity through setAct, and
 * the callbacks implemented here (afterCheckStatus, afterCheckPromotion, afterCheckBeforeCarlist
 * and others) carry each request's result back to the screen. Pick-up and return places are kept
 * as string id, name, lat and lng fields, filled from the search screen, a saved place or the GPS
 * fix, and the dates come from the picker. Next runs the optional promotion check, then the
 * pre-check, then opens SelectCarShortTermActivity; the car it returns is handed with everything
 * else to BookingDetailShortTermActivity. Local broadcasts refresh the login state or close the
 * screen.
 */
package com.valrovan.asapcar.shortterm;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.SwitchPaymentActivity;
import com.valrovan.asapcar.limousine.bookcar.view.BookCar;
import com.valrovan.asapcar.limousine.listtrip.view.ShowListTripActivity;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.limousine.management.Shared;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.newregister.NewLoginActivity;
import com.valrovan.asapcar.shortterm.model.CheckBeforeResponse;
import com.valrovan.asapcar.shortterm.model.ListSTCarModel;
import com.valrovan.asapcar.shortterm.model.PromoCodeResponse;
import com.valrovan.asapcar.shortterm.model.STTripDetail;
import com.valrovan.asapcar.shortterm.model.STTripStatus;
import com.valrovan.asapcar.shortterm.view.PlaceSTAdapter;
import com.valrovan.asapcar.shortterm.view.ShortTermPickUpDate;
import com.valrovan.asapcar.shortterm.viewmodel.ShortTermViewModel;
import com.valrovan.asapcar.shortterm.viewmodel.ShortTermViewModelFactory;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Short-term rental home: resumes an active booking, or collects the pick-up and return places,
 * dates and promotion code, pre-checks them and opens the car list, then the booking detail.
 */
public class ShortTermActivity extends AppCompatActivity implements IActionShortTermShowPin, OnMapReadyCallback {

    private static final int RC_SWITCH_PAYMENT = 444;
    private static final int RC_LOGIN = 1002;

    private ShortTermViewModel viewModel;
    private GoogleMap mMap;

    private View loading, frameGoToHome, frameListTrip, frameMemberGroupLogin, myLocation, pickerDate, returnDate;
    private TextView tvNameGroup, tvPickup, tvReturn, pDate, pMonth, pTime, rDate, rMonth, rTime;
    private EditText promoCode;
    private ImageButton btnNext;
    private RecyclerView recyclerView;
    private PlaceSTAdapter mAdapter;

    /**
     * Coordinates are strings as the search screen returns them; an id of "0" marks a place taken
     * from the GPS fix or the saved places, and empty strings mean no place, which addPin skips.
     */
    private String mCurrentIDPickup = "", mCurrentNamePickup = "", mCurrentLatPickup = "", mCurrentLngPickup = "";
    private String mCurrentIDReturn = "", mCurrentNameReturn = "", mCurrentLatReturn = "", mCurrentLngReturn = "";
    private Date timePickUp, timeReturn;
    private String promotionCode = "";
    /**
     * Promotion id from the promo check, sent with the pre-check and the later screens; 0 means
     * none.
     */
    private int shortCarProCDPId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_short_term);
        registerBroadcast();
        initView();
        // Creates viewModel, which checkData calls, so it must run first; its observer uses
        // mAdapter, built by initRecyclerView next, and LiveData delivers nothing until the
        // activity has started.
        initObserve();
        initRecyclerView();
        onCheckPermission();
        // A location fix can arrive before the map does; pinMap then skips, and onMapReady pins it
        // later.
        initMap();
        checkData();
        // Next starts disabled and is checked again whenever a place label or a date changes.
        disableButtonNext();
    }

    @Override
    public boolean checkLogin() {
        // Logged in means the Asap singleton holds a current user; most branches use this to
        // choose between member and guest values.
        return Asap.getInstance().getCurrentUser() != null;
    }

    @Override
    public void initView() {
        loading = findViewById(R.id.loading);
        frameGoToHome = findViewById(R.id.frame_go_to_home);
        frameListTrip = findViewById(R.id.frame_list_trip);
        frameMemberGroupLogin = findViewById(R.id.frame_member_group_login);
        myLocation = findViewById(R.id.my_location);
        tvNameGroup = findViewById(R.id.tv_name_group);
        tvPickup = findViewById(R.id.tvPickup);
        tvReturn = findViewById(R.id.tvReturn);
        pickerDate = findViewById(R.id.picker_date);
        returnDate = findViewById(R.id.return_date);
        pDate = findViewById(R.id.p_date);
        pMonth = findViewById(R.id.p_month);
        pTime = findViewById(R.id.p_time);
        rDate = findViewById(R.id.r_date);
        rMonth = findViewById(R.id.r_month);
        rTime = findViewById(R.id.r_time);
        promoCode = findViewById(R.id.promo_code);
        btnNext = findViewById(R.id.btnNext);

        frameGoToHome.setOnClickListener(v -> finish());
        frameListTrip.setOnClickListener(v -> {
            if (!checkLogin()) {
                Toast.makeText(this, "Please login", Toast.LENGTH_SHORT).show();
                return;
            }
            // The chosen trip comes back under 1111 and opens as the trip list's other callers open it.
            startActivityForResult(new Intent(this, ShowListTripActivity.class).putExtra("ASSIS_TYPE_ID", 0), 1111);
        });
        frameMemberGroupLogin.setOnClickListener(v -> {
            // Members open the group and payment switcher; guests go to login, whose result is
            // handled under RC_LOGIN.
            if (checkLogin()) {
                startActivityForResult(new Intent(this, SwitchPaymentActivity.class), RC_SWITCH_PAYMENT);
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
            } else {
                startActivityForResult(new Intent(this, NewLoginActivity.class), RC_LOGIN);
            }
        });
        myLocation.setOnClickListener(v -> onCheckPermission());
        // The same number is both the search screen's type_location extra and the request code, so
        // the 111 and 333 branches of onActivityResult fill the pick-up and the return.
        tvPickup.setOnClickListener(v -> gotoSearchLocation(111));
        tvReturn.setOnClickListener(v -> gotoSearchLocation(333));
        // The timeType, 0 or 1, comes back in onItemClick and decides which Date and labels are
        // set.
        pickerDate.setOnClickListener(v -> showPickerDate(timePickUp, 0));
        returnDate.setOnClickListener(v -> showPickerDate(timeReturn, 1));
        btnNext.setOnClickListener(v -> {
            // A tap that LimoTools.checkClickLastTime rejects starts no request.
            if (!LimoTools.checkClickLastTime())
                return;
            promotionCode = promoCode.getText().toString().trim();
            // Reset on every tap so an id from an earlier code is not sent again.
            shortCarProCDPId = 0;
            // Without a code the pre-check runs at once; with one, afterCheckPromotion continues
            // using the returned id, and promotionError ends the attempt in a dialog.
            if (promotionCode.isEmpty()) {
                callCheckBeforeCarList();
            } else {
                // The API takes two-digit day and month, a four-digit year and 24-hour time.
                SimpleDateFormat apiFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                viewModel.apiCheckPromotionCode(getToken(), apiFormatter.format(timePickUp),
                        apiFormatter.format(timeReturn), promotionCode, Asap.getInstance().getFirstToken());
            }
        });
    }

    private String getToken() {
        // Guests send an empty token, so the same API calls serve both cases.
        return checkLogin() ? Asap.getInstance().getCurrentUser().getToken() : "";
    }

    private void gotoSearchLocation(int typeLocation) {
        Intent intent = new Intent(this, SearchShortTermLocationActivity.class).putExtra("type_location", typeLocation);
        startActivityForResult(intent, typeLocation);
    }

    private void showPickerDate(Date preset, int timeType) {
        new ShortTermPickUpDate(this, preset, timeType, new ShortTermPickUpDate.OnItemPickerListener() {
            @Override
            public void onItemClick(Date mDate, int mTimeType) {
                // A null date leaves the stored date and its labels unchanged.
                if (mDate == null)
                    return;
                if (mTimeType == 0) {
                    timePickUp = mDate;
                    setTextDate(mDate, pDate, pMonth, pTime);
                } else {
                    timeReturn = mDate;
                    setTextDate(mDate, rDate, rMonth, rTime);
                }
                checkButtonNext();
            }

            @Override
            public void onDialogClose(int mTimeType) {
            }
        });
    }

    /** Same split as the car list: "Monday," / "Jan 05" / "10:30". */
    private void setTextDate(Date date, TextView tvDate, TextView tvMonth, TextView tvTime) {
        // Splitting on whitespace gives five parts, [0] weekday, [1] day, [2] month, [3] year, [4]
        // time, and the year is not shown; names follow the default locale.
        String[] str = new SimpleDateFormat("EEEE dd MMM yyyy HH:mm").format(date).split("\\s+");
        tvDate.setText(str[0] + ",");
        tvMonth.setText(str[2] + " " + str[1]);
        tvTime.setText(str[4]);
    }

    @Override
    public void checkData() {
        // For members the token and group are saved to Shared first, then saved places and trip
        // status are requested; the loading view is shown for the status call, and
        // afterCheckStatus hides it when no trip is in progress.
        if (checkLogin()) {
            User currentUser = Asap.getInstance().getCurrentUser();
            saveSingletonToShared();
            frameMemberGroupLogin.setVisibility(View.VISIBLE);
            tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());
            viewModel.apiGetSavePlace(currentUser.getToken(), Asap.getInstance().getFirstToken());
            showLoading();
            viewModel.apiGetStatus(currentUser.getToken());
        } else {
            // Guests still get saved places, requested with an empty token.
            tvNameGroup.setText(R.string.new_login_title);
            viewModel.apiGetSavePlace("", Asap.getInstance().getFirstToken());
        }
    }

    @Override
    public void initObserve() {
        viewModel = ViewModelProviders.of(this, new ShortTermViewModelFactory(this)).get(ShortTermViewModel.class);
        viewModel.setAct(this);
        // Each emission replaces all of the adapter's items.
        viewModel.getSavePlacesList().observe(this, list -> mAdapter.setAllItem(list));
    }

    @Override
    public void initRecyclerView() {
        recyclerView = findViewById(R.id.rvPlace);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // A saved place has no location id, so it is sent as "0" like a place picked on the map.
        mAdapter = new PlaceSTAdapter(this, null, item -> {
            mCurrentIDPickup = "0";
            mCurrentNamePickup = item.getName();
            mCurrentLatPickup = item.getLat();
            mCurrentLngPickup = item.getLng();
            setTextPickup(item.getName());
            pinMap();
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void checkButtonNext() {
        // Tests the labels rather than the coordinate fields, so the empty labels set by
        // resetValLocation are what disable Next after a booking.
        if (!tvPickup.getText().toString().isEmpty() && !tvReturn.getText().toString().isEmpty()
                && timePickUp != null && timeReturn != null) {
            enableButtonNext();
        } else {
            disableButtonNext();
        }
    }

    @Override
    public void setTextDestination(String text) {
        // Short-term rental has no destination.
    }

    @Override
    public void setTextPickup(String text) {
        // Every pick-up change goes through here, which keeps Next in step with the label.
        tvPickup.setText(text);
        checkButtonNext();
    }

    @Override
    public void setTextReturn(String text) {
        tvReturn.setText(text);
        checkButtonNext();
    }

    @Override
    public void toastMessage(String warning) {
        Toast.makeText(this, warning, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void saveSingletonToShared() {
        // Needs a current user and member group; every caller in this class checks login first.
        Shared.setTokenOnLimo(this, Asap.getInstance().getCurrentUser().getToken());
        Shared.setMemberGroupIdOnLimo(this, Asap.getInstance().getCurrentMemberGroup().getId());
    }

    @Override
    public void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously, and onMapReady pins any places already chosen.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Places chosen before the map was ready were skipped by pinMap's null check and are
        // pinned now.
        pinMap();
    }

    @Override
    public void disableButtonNext() {
        btnNext.setEnabled(false);
        btnNext.setBackgroundColor(ContextCompat.getColor(this, R.color.color_button_disable));
    }

    @Override
    public void enableButtonNext() {
        btnNext.setEnabled(true);
        btnNext.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBaseRed));
    }

    @Override
    public boolean isOpenGPS() {
        // Any failure reading the provider counts as GPS off.
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public void buildAlertMessageNoGps() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.label_open_gps))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.label_yes), (DialogInterface dialog, int id) -> {
                    dialog.dismiss();
                    // Returns under request 22 whatever the result code, and onActivityResult then
                    // checks the provider again itself.
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 22);
                })
                .setNegativeButton(getResources().getString(R.string.label_no), (DialogInterface dialog, int id) -> dialog.cancel())
                .create().show();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void getCurrentLatLng() {
        // The last known location can be null, and then the pick-up stays as it was.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(this, (Location location) -> {
                    // The current position becomes the pick-up, sent with id "0" like a place picked on the map.
                    if (location != null) {
                        mCurrentIDPickup = "0";
                        mCurrentNamePickup = getString(R.string.short_term_current_location);
                        mCurrentLatPickup = String.valueOf(location.getLatitude());
                        mCurrentLngPickup = String.valueOf(location.getLongitude());
                        setTextPickup(mCurrentNamePickup);
                        pinMap();
                    }
                });
    }

    /** Pins the chosen return and pick-up places and centres on the last one pinned. */
    @Override
    public void pinMap() {
        if (mMap == null)
            return;
        mMap.clear();
        // The return is added before the pick-up, so the camera ends on the pick-up when both are
        // set.
        addPin(mCurrentLatReturn, mCurrentLngReturn);
        addPin(mCurrentLatPickup, mCurrentLngPickup);
    }

    private void addPin(String lat, String lng) {
        if (lat == null || lng == null || lat.isEmpty() || lng.isEmpty())
            return;
        LatLng position = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        mMap.addMarker(new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_pin_red_st)));
        // Each pin moves the camera to zoom 15 on itself.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
    }

    @Override
    public void removePin() {
        if (mMap != null)
            mMap.clear();
    }

    @Override
    public void resetValLocation() {
        // Clears both places after a booking; the dates and promotion code are kept, and the empty
        // labels disable Next.
        mCurrentIDPickup = "";
        mCurrentNamePickup = "";
        mCurrentLatPickup = "";
        mCurrentLngPickup = "";
        mCurrentIDReturn = "";
        mCurrentNameReturn = "";
        mCurrentLatReturn = "";
        mCurrentLngReturn = "";
        setTextPickup("");
        setTextReturn("");
        removePin();
    }

    @Override
    public void afterCheckPromotion(PromoCodeResponse.Data data) {
        // Stored before the pre-check, which sends it.
        shortCarProCDPId = data.getShortCarProCDPId();
        callCheckBeforeCarList();
    }

    @Override
    public void promotionError(String message) {
        // The empty action leaves the form open so the user can change the code.
        new DialogCloseButton(this, message, getResources().getString(R.string.button_ok_short_term), () -> {
        });
    }

    private void callCheckBeforeCarList() {
        SimpleDateFormat apiFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        showLoading();
        // A member group id of 0 is sent for guests, and coordinates go as doubles parsed from the
        // stored strings, e.g. "12.5" becomes 12.5.
        viewModel.apiGetCheckBeforeCarList(getToken()
                , checkLogin() ? Asap.getInstance().getCurrentMemberGroup().getId() : 0
                , apiFormatter.format(timePickUp)
                , Double.parseDouble(mCurrentLatPickup)
                , Double.parseDouble(mCurrentLngPickup)
                , apiFormatter.format(timeReturn)
                , Double.parseDouble(mCurrentLatReturn)
                , Double.parseDouble(mCurrentLngReturn)
                , promotionCode, shortCarProCDPId, Asap.getInstance().getFirstToken());
    }

    @Override
    public void afterCheckBeforeCarlist(CheckBeforeResponse.Data data, String warning) {
        // A warning does not stop the flow: the dialog's button runs gotoSelectCar, and with no
        // warning it runs at once.
        if (warning == null || warning.isEmpty()) {
            gotoSelectCar();
        } else {
            new DialogCloseButton(this, warning, getResources().getString(R.string.button_ok_short_term), this::gotoSelectCar);
        }
    }

    private void gotoSelectCar() {
        // Dates go as Serializable extras and coordinates as the stored strings; the chosen car
        // comes back under 2222.
        Intent intent = new Intent(this, SelectCarShortTermActivity.class);
        intent.putExtra("CAR_KEY_PICKUP_DATE", timePickUp);
        intent.putExtra("CAR_KEY_RETURN_DATE", timeReturn);
        intent.putExtra("CAR_KEY_PICKUP_LAT", mCurrentLatPickup);
        intent.putExtra("CAR_KEY_PICKUP_LNG", mCurrentLngPickup);
        intent.putExtra("CAR_KEY_RETURN_LAT", mCurrentLatReturn);
        intent.putExtra("CAR_KEY_RETURN_LNG", mCurrentLngReturn);
        intent.putExtra("KEY_PROMOTION_CODE", promotionCode);
        intent.putExtra("KEY_SHORT_CAR_PRO_CD_PID", shortCarProCDPId);
        startActivityForResult(intent, 2222);
    }

    private void gotoBookingDetail(ListSTCarModel.Data car) {
        Intent intent = new Intent(this, BookingDetailShortTermActivity.class);
        // Carries the ids and names the car list never received, plus the chosen car; RESULT_OK
        // under 3333 clears the places.
        intent.putExtra("PICK_UP_LOCATION_ID", mCurrentIDPickup);
        intent.putExtra("PICK_UP_LOCATION_NAME", mCurrentNamePickup);
        intent.putExtra("PICK_UP_LOCATION_LAT", mCurrentLatPickup);
        intent.putExtra("PICK_UP_LOCATION_LNG", mCurrentLngPickup);
        intent.putExtra("RETURN_LOCATION_ID", mCurrentIDReturn);
        intent.putExtra("RETURN_LOCATION_NAME", mCurrentNameReturn);
        intent.putExtra("RETURN_LOCATION_LAT", mCurrentLatReturn);
        intent.putExtra("RETURN_LOCATION_LNG", mCurrentLngReturn);
        intent.putExtra("KEY_PROMOTION_CODE", promotionCode);
        intent.putExtra("KEY_SHORT_CAR_PRO_CD_PID", shortCarProCDPId);
        intent.putExtra("CAR_KEY_PICKUP_DATE", timePickUp);
        intent.putExtra("CAR_KEY_RETURN_DATE", timeReturn);
        intent.putExtra("CAR_KEY_RETURN_CAR", car);
        startActivityForResult(intent, 3333);
    }

    @Override
    public void buildAlertMessageBeforeCarList(String data) {
        // The empty action means closing the dialog does nothing more.
        new DialogCloseButton(this, data, getResources().getString(R.string.button_ok_short_term), () -> {
        });
    }

    /** A trip in progress (N, S, A, V or W) is reopened; any other status leaves the home as is. */
    @Override
    public void afterCheckStatus(STTripStatus.Data status) {
        if (Arrays.asList("N", "S", "A", "V", "W").contains(status.getStatus())) {
            // The loading view shown in checkData stays visible while the trip info is requested.
            viewModel.apiGetTripInfo(getToken(), status, status.getTransactionId());
        } else {
            hideLoading();
        }
    }

    @Override
    public void nextStepFromStatus(STTripStatus.Data status, STTripDetail.Data tripDetail) {
        // Status W opens BookingStatusWShortTermActivity, and any other status opens
        // WaitingCarShortTermActivity.
        Class<?> next = "W".equals(status.getStatus()) ? BookingStatusWShortTermActivity.class : WaitingCarShortTermActivity.class;
        Intent intent = new Intent(this, next);
        intent.putExtra("STATUS_KEY_TRIP", status);
        intent.putExtra("STATUS_KEY_TRIP_INFO", tripDetail);
        startActivity(intent);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCheckPermission() {
        // Without permission both location permissions are requested under 11; with permission but
        // GPS off, the dialog offers the location settings.
        if (isPermissionGrant()) {
            if (isOpenGPS()) {
                getCurrentLatLng();
            } else {
                buildAlertMessageNoGps();
            }
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION}, 11);
        }
    }

    @Override
    public boolean isPermissionGrant() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, fine location, is checked; a denial does nothing until the
        // my-location button asks again.
        if (requestCode == 11 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getCurrentLatLng();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22) {
            if (isOpenGPS()) {
                getCurrentLatLng();
            }
        } else if (requestCode == 111 && resultCode == RESULT_OK) {
            // The search screen returns the id as an int, stored as a string such as "42"; a
            // missing id becomes "0".
            mCurrentIDPickup = String.valueOf(data.getIntExtra("bundle_loc_id", 0));
            mCurrentNamePickup = data.getStringExtra("bundle_loc_name");
            mCurrentLatPickup = data.getStringExtra("bundle_loc_lat");
            mCurrentLngPickup = data.getStringExtra("bundle_loc_lng");
            setTextPickup(mCurrentNamePickup);
            pinMap();
        } else if (requestCode == 333 && resultCode == RESULT_OK) {
            mCurrentIDReturn = String.valueOf(data.getIntExtra("bundle_loc_id", 0));
            mCurrentNameReturn = data.getStringExtra("bundle_loc_name");
            mCurrentLatReturn = data.getStringExtra("bundle_loc_lat");
            mCurrentLngReturn = data.getStringExtra("bundle_loc_lng");
            setTextReturn(mCurrentNameReturn);
            pinMap();
        } else if (requestCode == 2222 && resultCode == RESULT_OK && data != null) {
            // The booking detail is opened from here because this activity holds the places and
            // dates the full intent needs.
            gotoBookingDetail((ListSTCarModel.Data) data.getSerializableExtra("CAR_KEY_RETURN_CAR"));
        } else if (requestCode == 3333 && resultCode == RESULT_OK) {
            // The booking is saved and its waiting screen is open.
            resetValLocation();
        } else if (requestCode == 1111 && resultCode == RESULT_OK) {
            // The chosen trip opens in BookCar by its id, which is 0 if the extra is missing.
            startActivity(new Intent(this, BookCar.class).putExtra("CURRENT_TRIP_ID", data.getIntExtra("CHOOSE_TRIP_ID", 0))
                    .putExtra("IS_SELECT_TRIP", true));
        } else if (requestCode == RC_LOGIN && resultCode == RESULT_OK) {
            // The login screen picks no member group: the member's first one is used, then the screens refresh.
            if (Asap.getInstance().getCurrentMemberGroup() == null)
                Asap.getInstance().setCurrentMemberGroup(Asap.getInstance().getCurrentUser().getMemberGroups().get(0));
            // This activity's own receiver handles it too and shows the group and saved places;
            // any other screen registered for it also gets it.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("REFRESH_LOGIN"));
        } else if (requestCode == RC_SWITCH_PAYMENT && resultCode == RESULT_OK && !checkLogin()) {
            // The member logged out there.
            tvNameGroup.setText(R.string.new_login_title);
        } else if (requestCode == RC_SWITCH_PAYMENT && resultCode == RESULT_OK) {
            // Reached only while logged in, since the branch above takes the logged-out case.
            saveSingletonToShared();
            tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());
        }
    }

    @Override
    public void registerBroadcast() {
        // FINISH_ACTIVITY closes this screen and REFRESH_LOGIN updates it; the receiver is
        // unregistered only in onDestroy, so it keeps working while the screen sits in the back
        // stack.
        IntentFilter filter = new IntentFilter();
        filter.addAction("FINISH_ACTIVITY");
        filter.addAction("REFRESH_LOGIN");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastShortTerm, filter);
    }

    @Override
    public void unRegisterBroadcast() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastShortTerm);
    }

    /**
     * A field initialiser runs before onCreate, so the receiver exists by the time
     * registerBroadcast uses it.
     */
    private final BroadcastReceiver broadcastShortTerm = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("REFRESH_LOGIN".equals(intent.getAction())) {
                // Logged in from the car list: show the group and the member's saved places.
                if (checkLogin()) {
                    saveSingletonToShared();
                    frameMemberGroupLogin.setVisibility(View.VISIBLE);
                    tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());
                    viewModel.apiGetSavePlace(getToken(), Asap.getInstance().getFirstToken());
                }
            } else {
                // The filter admits only FINISH_ACTIVITY besides REFRESH_LOGIN, so this branch
                // means finish.
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterBroadcast();
    }
}
