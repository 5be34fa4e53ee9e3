/*
 * Runs the ride booking screen in one of two modes, chosen by the IS_SELECT_TRIP extra. In booking
 * mode it reads the three points from the intent and loads cars through BookCarRideViewModel. It
 * tracks the snapped car and the two picked times, and enables booking only when all three are
 * set; the view model then reports through apiBookSuccess or apiBookFail, and a success opens
 * RideSummaryActivity. In trip mode it hides the booking controls, fetches the trip with Retrofit
 * and offers a cancel with a typed reason. Results go back to the caller through setResult, and
 * local broadcasts close the screen or refresh the login token.
 */
package com.valrovan.asapcar.menuride.bookcarride.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.databinding.ActivityBookCarRideBinding;
import com.valrovan.asapcar.limousine.bookcar.model.ListApproveModel;
import com.valrovan.asapcar.limousine.bookcar.model.ListShowBookCarModel;
import com.valrovan.asapcar.limousine.bookcar.model.TripDetailModel;
import com.valrovan.asapcar.limousine.bookcar.view.adapter.ShowCarAdapter;
import com.valrovan.asapcar.limousine.management.ConfigLimosine;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.limousine.management.Shared;
import com.valrovan.asapcar.menuride.bookcarride.interfaces.IBookCarRide;
import com.valrovan.asapcar.menuride.bookcarride.interfaces.NavigationBookCarRide;
import com.valrovan.asapcar.menuride.bookcarride.model.CancelTripPublicModel;
import com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel;
import com.valrovan.asapcar.menuride.bookcarride.viewmodel.BookCarRideViewModel;
import com.valrovan.asapcar.menuride.bookcarride.viewmodel.BookCarRideViewModelFactory;
import com.valrovan.asapcar.menuride.ridesummary.view.RideSummaryActivity;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.User;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import org.parceler.Parcels;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Books a public ride for the points chosen on the map: car, pick-up and return times, driver, then
 * the summary. Opened with IS_SELECT_TRIP it shows a booked trip (CURRENT_TRIP_ID) and can cancel it.
 */
public class BookCarRide extends AppCompatActivity implements IBookCarRide, NavigationBookCarRide, OnMapReadyCallback {
    /**
     * These values go to the date picker and come back as timeType, which chooses the time field
     * the picked value fills.
     */
    private static final int TIME_PICKUP = 1, TIME_RETURN = 2;

    private ActivityBookCarRideBinding binding;
    private BookCarRideViewModel viewModel;
    private ShowCarAdapter mAdapter;
    private LinearLayoutManager mCarLayoutManager;
    /**
     * Null until onMapReady runs, which happens asynchronously after initMap; setPinMap returns
     * early while it is null.
     */
    private GoogleMap mMap;
    /**
     * First entry of the booking reply, set in apiBookSuccess and wrapped into the summary intent.
     */
    private ResBookRideModel.Data mBookData;

    /**
     * Set from the intent in setData; onBackPressed uses it to choose between the default back and
     * returning is_back.
     */
    private boolean mIsSelectTrip = false;
    private String mPickupName = "", mDestinationName = "", mReturnName = "";
    /**
     * Boxed Doubles that setPinMap and addPin compare with 0; a latitude and longitude of exactly
     * 0 both mean the point was not given.
     */
    private Double mPickupLat = 0.0, mPickupLng = 0.0, mDestinationLat = 0.0, mDestinationLng = 0.0,
            mReturnLat = 0.0, mReturnLng = 0.0;
    /**
     * Each time stays empty until one is picked in the dialog; booking needs both to be non-empty.
     */
    private String mPickupDatetime = "", mReturnDatetime = "";
    /** Index of the chosen car in the car list, -1 until a list arrives. */
    private int mCarPosition = -1;
    /**
     * Id of the selected car, taken from the adapter for the selected position and sent with the
     * booking.
     */
    private int mCarId = 0;

    /**
     * The order of steps matters. initObserve creates the view model that setData and the click
     * handlers use. initRecyclerView creates mAdapter, which the car-list observer fills; LiveData
     * delivers only once the activity is started, so the adapter exists by then. setData fills the
     * points that onMapReady later pins.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityBookCarRideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initObserve();
        initView();
        initRecyclerView();
        registerBroadcast();
        setData();
        initMap();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreate, so LocalBroadcastManager stops delivering
        // to this finished activity.
        unRegisterBroadcast();
    }

    @Override
    public void initObserve() {
        viewModel = ViewModelProviders.of(this, new BookCarRideViewModelFactory(this)).get(BookCarRideViewModel.class);
        viewModel.setAct(this);
        // Each new car list resets the selection to index 0, which also refreshes the car name and
        // the book button through selectCar.
        viewModel.getListCar().observe(this, listCar -> {
            hideLoading();
            // A copy, because the adapter appends its trailing spacer to the list it gets.
            mAdapter.setAllItem(new ArrayList<>(listCar));
            selectCar(0);
        });
    }

    @Override
    public void initView() {
        binding.frameBack.setOnClickListener(v -> onBackPressed());
        binding.frameGoToHome.setOnClickListener(v -> goToHome());
        binding.tvPickupTimes.setOnClickListener(v -> showDialogPickerDateTime(TIME_PICKUP));
        binding.ivPickupTimes.setOnClickListener(v -> showDialogPickerDateTime(TIME_PICKUP));
        binding.tvReturnTimes.setOnClickListener(v -> showDialogPickerDateTime(TIME_RETURN));
        binding.ivReturnTimes.setOnClickListener(v -> showDialogPickerDateTime(TIME_RETURN));
        binding.btnBook.setOnClickListener(v -> {
            if (LimoTools.checkClickLastTime()) apiBook();
        });
        binding.btnCancelTrip.setOnClickListener(v -> showNoteDialog(true));
        binding.noteCancel.setOnClickListener(v -> showNoteDialog(false));
        binding.noteSend.setOnClickListener(v -> {
            // A tap while a cancel request is pending is ignored; apiCancelTrip sets the flag, and
            // both of its callbacks clear it.
            if (viewModel.isProgressCancelTrip()) return;
            showNoteDialog(false);
            // The note is trimmed before sending, so a note made only of spaces goes as "".
            apiCancelTrip(binding.note.getText().toString().trim());
        });
    }

    @Override
    public void initRecyclerView() {
        // Three cars fit across (FrameItemCar); the one snapped to the middle is the chosen car, and
        // the adapter's spacers at both ends let the first and last cars reach the middle.
        mCarLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvPicCar.setLayoutManager(mCarLayoutManager);
        new LinearSnapHelper().attachToRecyclerView(binding.rvPicCar);
        // A tap finds the car in the view model's list with indexOf and selects that index; a car
        // not in the list, or a null list, gives -1, which selectCar ignores.
        mAdapter = new ShowCarAdapter(this, null, info -> {
            ArrayList<ListShowBookCarModel.Data> list = viewModel.getListCarPicker();
            int pos = list == null ? -1 : list.indexOf(info);
            mCarLayoutManager.scrollToPositionWithOffset(pos, 0);
            selectCar(pos);
        });
        binding.rvPicCar.setAdapter(mAdapter);
        binding.rvPicCar.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The selection changes only when scrolling has stopped; when no item is fully
                    // visible the result is -1, which selectCar drops.
                    selectCar(mCarLayoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
    }

    /**
     * Ignores a null list or a position outside 0..size-1. Otherwise it records the index and the
     * car id, tells the view model, shows the name the view model returns and rechecks the book
     * button. For example, with 5 cars pos 5 is ignored and pos 4 selects the last car.
     */
    private void selectCar(int pos) {
        ArrayList<ListShowBookCarModel.Data> list = viewModel.getListCarPicker();
        if (list == null || pos < 0 || pos >= list.size()) return;
        mCarPosition = pos;
        mCarId = mAdapter.getNameID(pos);
        viewModel.setPostionCar(pos);
        binding.tvNameCar.setText(viewModel.getNameCarLastPosition());
        checkButtonBook();
    }

    @Override
    public void setData() {
        Intent intent = getIntent();
        User user = Asap.getInstance().getCurrentUser();
        // A guest has no user, so the token is set to "", and the stored first token is set beside
        // it in both cases.
        viewModel.setToken(user != null ? user.getToken() : "");
        viewModel.setFirstToken(Shared.getFirstToken(this));
        showMemberGroup();

        mIsSelectTrip = intent.getBooleanExtra("IS_SELECT_TRIP", false);
        if (mIsSelectTrip) {
            // CURRENT_TRIP_ID defaults to 0 when the extra is absent, and that 0 is what the trip
            // detail call sends.
            viewModel.setTransactionID(intent.getIntExtra("CURRENT_TRIP_ID", 0));
            showTripView();
            apiTripDetail();
            // Trip mode stops here, so no points are read and no cars are loaded; every coordinate
            // stays 0, and the map gets no pins and no camera move.
            return;
        }
        mPickupName = text(intent.getStringExtra("PICK_UP_LOCATION_NAME"));
        mPickupLat = toDouble(intent.getStringExtra("PICK_UP_LOCATION_LAT"));
        mPickupLng = toDouble(intent.getStringExtra("PICK_UP_LOCATION_LNG"));
        mDestinationName = text(intent.getStringExtra("DESTINATION_LOCATION_NAME"));
        mDestinationLat = toDouble(intent.getStringExtra("DESTINATION_LOCATION_LAT"));
        mDestinationLng = toDouble(intent.getStringExtra("DESTINATION_LOCATION_LNG"));
        // An empty return leg (no return row on the map) is sent as "" with 0 coordinates.
        mReturnName = text(intent.getStringExtra("RETURN_LOCATION_NAME"));
        mReturnLat = toDouble(intent.getStringExtra("RETURN_LOCATION_LAT"));
        mReturnLng = toDouble(intent.getStringExtra("RETURN_LOCATION_LNG"));
        binding.edDestination.setText(mDestinationName);
        // The button starts disabled because no car or time is chosen yet.
        disableButtonBook();
        apiShowCar();
        MemberGroup group = Asap.getInstance().getCurrentMemberGroup();
        // Approvers are requested only for a logged-in user who has a member group, using that
        // group's id.
        if (user != null && group != null) viewModel.apiGetListApprove(group.getId());
    }

    /**
     * Turns a missing extra into "", so the names set in the text views and sent with the booking
     * are never null.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    /** "" (no point) or anything not a number gives 0. */
    private static Double toDouble(String s) {
        // Double.parseDouble throws on null as well as on non-numeric text, and both cases are
        // caught. "13.75" gives 13.75, while a missing extra gives 0.0.
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0.0;
        }
    }

    private void showMemberGroup() {
        MemberGroup group = Asap.getInstance().getCurrentMemberGroup();
        // The group bar appears only when both a user and a member group are present; otherwise it
        // is removed from the layout.
        if (Asap.getInstance().getCurrentUser() != null && group != null) {
            binding.frameMemberGroupLogin.setVisibility(View.VISIBLE);
            binding.tvNameGroup.setText(group.getName().trim());
        } else {
            binding.frameMemberGroupLogin.setVisibility(View.GONE);
        }
    }

    /** The booked-trip view: status, car, plate and times, with the cancel button (for an open trip) instead of booking. */
    private void showTripView() {
        binding.edDestination.setVisibility(View.GONE);
        binding.rvPicCar.setVisibility(View.GONE);
        binding.ckDriverOnly.setVisibility(View.GONE);
        binding.frameButtonBook.setVisibility(View.GONE);
        binding.frameWaitConfirm.setVisibility(View.VISIBLE);
        binding.frameImageDriverAndTel.setVisibility(View.VISIBLE);
        // With the time fields disabled, no taps reach showDialogPickerDateTime in trip mode.
        binding.tvPickupTimes.setEnabled(false);
        binding.ivPickupTimes.setEnabled(false);
        binding.tvReturnTimes.setEnabled(false);
        binding.ivReturnTimes.setEnabled(false);
    }

    private void apiTripDetail() {
        showLoading();
        // This request goes out directly, not through the view model, with the member token and
        // the transaction id stored in setData.
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .LimoGetTripDetail(viewModel.getToken(), viewModel.getTransactionID())
                .enqueue(new Callback<TripDetailModel>() {
                    @Override
                    public void onResponse(Call<TripDetailModel> call, Response<TripDetailModel> response) {
                        hideLoading();
                        TripDetailModel body = response.body();
                        // Only the first trip in data is shown. A missing body, a false result or
                        // an empty or missing list shows the HTTP code with the server message, or
                        // "fail" when there is no body.
                        if (body != null && body.isResult() && body.getData() != null && body.getData().size() > 0) {
                            TripDetailModel.Data trip = body.getData().get(0);
                            binding.btnWait.setText(trip.getStatusName());
                            binding.tvNameCar.setText(trip.getCarName());
                            binding.tvPlateCar.setText(trip.getCarRegNo());
                            binding.tvPickupTimes.setText(trip.getStartDatetime());
                            binding.tvReturnTimes.setText(trip.getEndDatetime());
                            // The cancel button is shown only when the trip's status code is
                            // exactly "N"; any other code, or null, hides it.
                            binding.btnCancelTrip.setVisibility("N".equals(trip.getStatusTrip()) ? View.VISIBLE : View.GONE);
                        } else {
                            toastMessage(String.valueOf(response.code()), body != null ? body.getMessage() : "fail");
                        }
                    }

                    @Override
                    public void onFailure(Call<TripDetailModel> call, Throwable t) {
                        // toastMessage also hides the loading view, so the spinner is cleared on a
                        // network failure too.
                        toastMessage("", t.getMessage());
                    }
                });
    }

    private void showNoteDialog(boolean show) {
        // Opening clears any earlier note; closing leaves the text in place.
        if (show) binding.note.setText("");
        binding.frameBGre.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.noteDialog.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Cancels the shown trip with the user's reason; success returns RESULT_OK to the map. */
    private void apiCancelTrip(String remark) {
        // The flag is set before the request, so a second Send stays ignored until a reply or a
        // failure arrives.
        viewModel.setProgressCancelTrip(true);
        showLoading();
        // The remark is the trimmed note and the "Y" is sent as written; the token and id are the
        // ones stored in setData.
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .LimoPublicGetTripCancel(viewModel.getToken(), viewModel.getTransactionID(), "Y", remark)
                .enqueue(new Callback<CancelTripPublicModel>() {
                    @Override
                    public void onResponse(Call<CancelTripPublicModel> call, Response<CancelTripPublicModel> response) {
                        viewModel.setProgressCancelTrip(false);
                        hideLoading();
                        CancelTripPublicModel body = response.body();
                        if (body == null) {
                            toastMessage(String.valueOf(response.code()), "fail");
                            return;
                        }
                        // A non-empty server message is shown whether or not the cancel worked.
                        // Only a true result closes the screen with RESULT_OK; on false the screen
                        // stays, with the note dialog already hidden.
                        if (body.getMessage() != null && !body.getMessage().isEmpty())
                            Toast.makeText(BookCarRide.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                        if (body.isResult()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<CancelTripPublicModel> call, Throwable t) {
                        viewModel.setProgressCancelTrip(false);
                        toastMessage("", t.getMessage());
                    }
                });
    }

    @Override
    public void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The layout must contain the R.id.map fragment; getMapAsync calls onMapReady later.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        try {
            // If the style resource is missing, the exception is dropped and the map keeps its
            // default style.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json));
        } catch (Resources.NotFoundException e) {
        }
        setPinMap();
    }

    /** One marker per chosen point; the camera goes to the pick-up. */
    @Override
    public void setPinMap() {
        if (mMap == null) return;
        // Clearing first stops repeated calls from stacking duplicate markers.
        mMap.clear();
        addPin(mPickupLat, mPickupLng);
        addPin(mDestinationLat, mDestinationLng);
        addPin(mReturnLat, mReturnLng);
        // The camera moves to the pick-up at zoom 12 only when that point is present; with no
        // pick-up it stays where it is.
        if (mPickupLat != 0 || mPickupLng != 0)
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mPickupLat, mPickupLng), 12));
    }

    private void addPin(Double lat, Double lng) {
        // A point of exactly 0,0 counts as absent and gets no marker; for example, an empty return
        // leg adds only two pins.
        if (lat == 0 && lng == 0) return;
        mMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ico_marker)));
    }

    @Override
    public void showDialogPickerDateTime(int type) {
        // The dialog gets the type and hands it back as timeType: TIME_PICKUP fills the pick-up
        // time and any other value fills the return time. Each pick rechecks the book button.
        new NumberPickUpDateForRide(this, type, (fullDate, timeType) -> {
            if (timeType == TIME_PICKUP) {
                mPickupDatetime = fullDate;
                binding.tvPickupTimes.setText(fullDate);
            } else {
                mReturnDatetime = fullDate;
                binding.tvReturnTimes.setText(fullDate);
            }
            checkButtonBook();
        });
    }

    @Override
    public void showDialogApprove(ArrayList<ListApproveModel.Data> data) {
        // The spinner rows are each approver's display name, in the order of data; the title and
        // spinner are then shown.
        ArrayList<String> names = new ArrayList<>();
        for (ListApproveModel.Data approve : data) names.add(approve.getDisplayName());
        binding.spinnerApprove.setItems(names);
        binding.approveTitle.setVisibility(View.VISIBLE);
        binding.spinnerApprove.setVisibility(View.VISIBLE);
    }

    @Override
    public void apiShowCar() {
        // The loading view is hidden again by the car-list observer in initObserve.
        showLoading();
        viewModel.apiGetCarList();
    }

    @Override
    public void apiBook() {
        // Returns without a message if the car or either time is missing, as a second check behind
        // the disabled button.
        if (mCarPosition < 0 || mPickupDatetime.isEmpty() || mReturnDatetime.isEmpty()) return;
        showLoading();
        disableAllView();
        // Coordinates go as read from the intent, so a missing return point is sent as "" with 0
        // and 0; the driver-only box is sent as "Y" when checked and "N" otherwise.
        viewModel.apiBook(mPickupName, mPickupLat, mPickupLng, mDestinationName, mDestinationLat, mDestinationLng,
                mReturnName, mReturnLat, mReturnLng, mCarId, binding.ckDriverOnly.isChecked() ? "Y" : "N",
                mPickupDatetime, mReturnDatetime);
    }

    @Override
    public void apiBookSuccess(ResBookRideModel data) {
        hideLoading();
        enableAllView();
        // Only the first data entry is used; it is also stored in the view model before the
        // summary opens.
        mBookData = data.getData().get(0);
        viewModel.setResBookRideModel(mBookData);
        goToSummaryActivity();
    }

    /**
     * On failure the views are only restored; enableAllView reruns checkButtonBook, so the button
     * goes back to what the current choices allow.
     */
    @Override
    public void apiBookFail(String code, String message) {
        hideLoading();
        enableAllView();
    }

    @Override
    public void goToSummaryActivity() {
        Intent intent = new Intent(this, RideSummaryActivity.class);
        // The summary receives the booking entry and the view model's getObj, both wrapped with
        // Parcels; the request code marks its result in onActivityResult.
        intent.putExtra("key_ride_summary", Parcels.wrap(mBookData));
        intent.putExtra("key_ride_summary_transaction", Parcels.wrap(viewModel.getObj()));
        startActivityForResult(intent, ConfigLimosine.REQUEST_CODE.RC_BOOK_SUCCESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved booking closes this screen too; the map then reloads the trips.
        if (requestCode == ConfigLimosine.REQUEST_CODE.RC_BOOK_SUCCESS && resultCode == RESULT_OK) {
            // With no result intent the trip id is 0, and that 0 is passed on in the result as
            // well.
            int tripId = data != null ? data.getIntExtra("tripTransactionIdInsert", 0) : 0;
            viewModel.setTransactionID(tripId);
            Intent result = new Intent();
            result.putExtra("tripTransactionIdInsert", tripId);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void toastMessage(String title, String msg) {
        // The error paths here pass through this method, so loading is hidden. The text is "Error
        // : " + title + " " + msg, for example "Error : 500 fail".
        hideLoading();
        Toast.makeText(this, "Error : " + title + " " + msg, Toast.LENGTH_SHORT).show();
    }

    private void checkButtonBook() {
        // Enabled only with a selected car and both times; for example, picking only a pick-up
        // time leaves the button disabled.
        if (mCarPosition >= 0 && !mPickupDatetime.isEmpty() && !mReturnDatetime.isEmpty()) {
            enableButtonBook();
        } else {
            disableButtonBook();
        }
    }

    @Override
    public void enableButtonBook() {
        binding.btnBook.setEnabled(true);
        binding.btnBook.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBaseRed));
    }

    @Override
    public void disableButtonBook() {
        binding.btnBook.setEnabled(false);
        binding.btnBook.setBackgroundColor(ContextCompat.getColor(this, R.color.color_button_disable));
    }

    @Override
    public void enableAllView() {
        // The book button is recomputed rather than simply enabled, while disableAllView always
        // disables it.
        setChoicesEnabled(true);
        checkButtonBook();
    }

    @Override
    public void disableAllView() {
        setChoicesEnabled(false);
        disableButtonBook();
    }

    private void setChoicesEnabled(boolean enabled) {
        binding.tvPickupTimes.setEnabled(enabled);
        binding.ivPickupTimes.setEnabled(enabled);
        binding.tvReturnTimes.setEnabled(enabled);
        binding.ivReturnTimes.setEnabled(enabled);
        binding.ckDriverOnly.setEnabled(enabled);
        binding.rvPicCar.setEnabled(enabled);
    }

    private void showLoading() {
        binding.loading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.loading.setVisibility(View.GONE);
    }

    /** Closes this screen and the ride map (both listen for FINISH_ACTIVITY). */
    private void goToHome() {
        // Every local receiver of FINISH_ACTIVITY gets this, including this screen's own receiver,
        // which then calls finish.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ConfigLimosine.BROADCAST.FINISH_ACTIVITY));
    }

    @Override
    public void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConfigLimosine.BROADCAST.FINISH_ACTIVITY);
        filter.addAction("REFRESH_LOGIN");
        // Both actions share one receiver, and any action other than REFRESH_LOGIN finishes the
        // screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastBookCarRide, filter);
    }

    @Override
    public void unRegisterBroadcast() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastBookCarRide);
    }

    /** REFRESH_LOGIN comes from the summary after a guest logs in: later bookings use the new token. */
    private final BroadcastReceiver broadcastBookCarRide = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("REFRESH_LOGIN".equals(intent.getAction())) {
                User user = Asap.getInstance().getCurrentUser();
                // A null user leaves the old token in place; the group bar is refreshed either
                // way.
                if (user != null) viewModel.setToken(user.getToken());
                showMemberGroup();
            } else {
                finish();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // While the note dialog is open, back only closes it and the screen stays.
        if (binding.noteDialog.getVisibility() == View.VISIBLE) {
            showNoteDialog(false);
        } else if (mIsSelectTrip) {
            // Trip mode uses the default back, so unless a cancel set RESULT_OK the caller gets
            // the default RESULT_CANCELED with no data.
            super.onBackPressed();
        } else {
            // is_back=true tells the map to keep the chosen points.
            Intent result = new Intent();
            result.putExtra("is_back", true);
            setResult(RESULT_CANCELED, result);
            finish();
        }
    }
}
