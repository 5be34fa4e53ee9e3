/*
 * Books a corporate limousine for the three points picked on the pin map, or shows and drives one
 * existing trip. onCreate wires the views, the view model and the map, and setData then chooses
 * the mode. With IS_SELECT_TRIP it loads the given trip; otherwise it reads the points, pins them
 * and loads the cars. Booking is a strict chain of calls (save trip, save each point, confirm,
 * send for approval) that ends by switching to trip mode through showTrip. In trip mode the loaded
 * status decides which panels show and what the wait button sends, and a local broadcast can close
 * the screen at any time.
 */
package com.valrovan.asapcar.limousine.bookcar.view;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.databinding.ActivityBookCarBinding;
import com.valrovan.asapcar.limousine.bookcar.interfaces.IBookCar;
import com.valrovan.asapcar.limousine.bookcar.interfaces.NavigationBookCar;
import com.valrovan.asapcar.limousine.bookcar.model.CancelTripModel;
import com.valrovan.asapcar.limousine.bookcar.model.ConfirmTripTransactionModel;
import com.valrovan.asapcar.limousine.bookcar.model.ListApproveModel;
import com.valrovan.asapcar.limousine.bookcar.model.ListShowBookCarModel;
import com.valrovan.asapcar.limousine.bookcar.model.SaveTripTransactionModel;
import com.valrovan.asapcar.limousine.bookcar.model.SaveTripTransactionPointModel;
import com.valrovan.asapcar.limousine.bookcar.model.TripDetailModel;
import com.valrovan.asapcar.limousine.bookcar.model.UpdateTripModel;
import com.valrovan.asapcar.limousine.bookcar.view.adapter.ShowCarAdapter;
import com.valrovan.asapcar.limousine.bookcar.viewmodel.BookCarViewModel;
import com.valrovan.asapcar.limousine.bookcar.viewmodel.BookCarViewModelFactory;
import com.valrovan.asapcar.limousine.listtrip.view.ShowListTripActivity;
import com.valrovan.asapcar.limousine.management.ConfigLimosine;
import com.valrovan.asapcar.limousine.management.GlideLibJava;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.limousine.management.Shared;
import com.valrovan.asapcar.limousine.slipsummary.view.SlipActivity;
import com.valrovan.asapcar.menuride.bookcarride.view.NumberPickUpDateForRide;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.ResponseApprovePerson;
import com.valrovan.asapcar.model.ResponseCommon;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Corporate limousine screen: books a car for the points picked on ShowPinActivity (request 2222),
 * or shows one trip (CURRENT_TRIP_ID with IS_SELECT_TRIP) with its status, cancel and slip.
 */
public class BookCar extends AppCompatActivity implements IBookCar, NavigationBookCar, OnMapReadyCallback {

    /**
     * Sent as the type in both approver calls: the default-approver lookup and the approval save.
     */
    private static final String TYPE_SYSTEM = "LIMO";

    private ActivityBookCarBinding binding;
    private BookCarViewModel viewModel;
    private ShowCarAdapter mAdapter;
    private GoogleMap mMap;

    /**
     * Pickup, destination and return (point numbers 1 to 3), each as {id, name, lat, lng} from the
     * extras. The destination never has an id.
     */
    private final String[][] mPoints = new String[3][4];
    /**
     * Set by showTrip and never cleared. Once it is true, the date picker does nothing and
     * setPinMap leaves the map empty.
     */
    private boolean isSelectTrip = false;
    /**
     * Set only after the approval is saved; onBackPressed then reports RESULT_OK.
     */
    private boolean isBooked = false;
    /**
     * Id of the selected car, sent with the trip. It stays 0 until a car list arrives.
     */
    private int mCarId = 0;
    /**
     * Both must be set, with return after pickup, before Book is enabled; apiBook formats them for
     * the server.
     */
    private Date mPickupDate, mReturnDate;
    /**
     * Approvers from the last reply. currentApprove is an index into this list and is kept in step
     * with the spinner.
     */
    private ArrayList<ListApproveModel.Data> mListApprove = new ArrayList<>();
    private int currentApprove = 0;
    /**
     * The last loaded trip. It is null until the detail arrives, so the wait and phone actions do
     * nothing before then.
     */
    private TripDetailModel.Data mTrip;
    /**
     * A fixed English locale, so month abbreviations from the picker parse whatever the device
     * language is.
     */
    private final Locale mLocale = new Locale("en");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        // The binding is inflated before setContentView, and every later step reaches views
        // through it.
        binding = ActivityBookCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        registerBroadcast();
        initView();
        // Must come before setData, because setData's car request and showTrip both use the view
        // model created here.
        initObserve();
        initRecyclerView();
        initMap();
        // Runs last, since it may switch straight to trip mode using the views, the view model and
        // the map set up above.
        setData();
    }

    @Override
    public void initView() {
        binding.frameBack.setOnClickListener(v -> onBackPressed());
        // Home closes this screen and every limousine map screen under it.
        binding.frameGoToHome.setOnClickListener(v -> LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent(ConfigLimosine.BROADCAST.FINISH_ACTIVITY)));
        // Opens the trip list; the chosen trip comes back in onActivityResult.
        binding.frameListTrip.setOnClickListener(v -> {
            // When checkClickLastTime returns false, the click is ignored.
            if (!LimoTools.checkClickLastTime()) return;
            Intent intent = new Intent(this, ShowListTripActivity.class).putExtra("ASSIS_TYPE_ID", 0);
            startActivityForResult(intent, ConfigLimosine.REQUEST_CODE.LIST_TRIP);
        });

        // The icon and the text of each time row open the same picker. The picker type tells the
        // callback which date to set.
        View.OnClickListener pickup = v -> showDialogPickerDateTime(ConfigLimosine.KEY_BUNDLE.PICKUP);
        View.OnClickListener returnTime = v -> showDialogPickerDateTime(ConfigLimosine.KEY_BUNDLE.RETURN);
        binding.ivPickupTimes.setOnClickListener(pickup);
        binding.tvPickupTimes.setOnClickListener(pickup);
        binding.ivReturnTimes.setOnClickListener(returnTime);
        binding.tvReturnTimes.setOnClickListener(returnTime);

        binding.btnBook.setOnClickListener(v -> {
            // Book only loads the approvers. The note dialog opens in showDialogApprove, and only
            // its Send button starts the booking.
            if (LimoTools.checkClickLastTime()) apiGetListApprove();
        });

        // Booking for myself or for someone else: the two boxes act as one choice.
        binding.checkMyself.setOnCheckedChangeListener((CompoundButton b, boolean checked) -> {
            // setChecked fires the other box's listener only when its state changes, so the two
            // listeners settle after one round instead of looping.
            binding.checkSomeone.setChecked(!checked);
        });
        binding.checkSomeone.setOnCheckedChangeListener((CompoundButton b, boolean checked) -> {
            binding.checkMyself.setChecked(!checked);
            // The name and phone fields appear only when booking for someone else.
            binding.layoutForname.setVisibility(checked ? View.VISIBLE : View.GONE);
            binding.layoutPhone.setVisibility(checked ? View.VISIBLE : View.GONE);
        });
        binding.topMyself.setOnClickListener(v -> binding.checkMyself.setChecked(true));
        binding.topSomeone.setOnClickListener(v -> binding.checkSomeone.setChecked(true));

        // Keeps the picked spinner position as the index into mListApprove.
        binding.spinnerApprove.setOnItemSelectedListener((view, position, id, item) -> currentApprove = position);
        // Cancel closes the note dialog, clears the note and resets the approver, without booking.
        binding.noteCancel.setOnClickListener(v -> {
            binding.noteDialog.setVisibility(View.GONE);
            binding.note.setText("");
            currentApprove = 0;
        });
        binding.noteSend.setOnClickListener(v -> {
            if (!LimoTools.checkClickLastTime()) return;
            // Checks in order: a note is required, then a name and phone when booking for someone
            // else. The first failure shows its message, and the dialog stays open.
            if (binding.note.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, R.string.book_car_error_note, Toast.LENGTH_SHORT).show();
            } else if (binding.checkSomeone.isChecked() && (textOf(binding.txtForname.getText()).isEmpty()
                    || textOf(binding.txtPhone.getText()).isEmpty())) {
                Toast.makeText(this, R.string.book_car_error_someone, Toast.LENGTH_SHORT).show();
            } else {
                binding.noteDialog.setVisibility(View.GONE);
                apiBook();
            }
        });

        // Cancelling asks for confirmation first; only Yes calls the server.
        binding.btnCancelTrip.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.book_car_confirm_cancel)
                .setPositiveButton(R.string.label_yes, (DialogInterface d, int w) -> apiCancelTrip())
                .setNegativeButton(R.string.label_no, (DialogInterface d, int w) -> d.cancel())
                .show());
        binding.btnWait.setOnClickListener(v -> {
            // With any other status, the button is only a label.
            if (mTrip == null || !LimoTools.checkClickLastTime()) return;
            // The passenger confirms the pickup (type 1), then the end of the trip (type 2).
            if (ConfigLimosine.LIMO_STATUS.WAIT_PICKUP.equals(mTrip.getStatus())) apiUpdateTrip(1);
            else if (ConfigLimosine.LIMO_STATUS.WAIT_FINISH.equals(mTrip.getStatus())) apiUpdateTrip(2);
        });
        // Calls the driver through callDriver, which may first ask for the call permission.
        binding.frameTel.setOnClickListener(v -> callDriver());
    }

    @Override
    public void setData() {
        // The group name is shown in both modes. A missing group or name leaves the label as the
        // layout set it.
        MemberGroup group = Asap.getInstance().getCurrentMemberGroup();
        if (group != null && group.getName() != null) binding.tvNameGroup.setText(group.getName().trim());

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing more is set up: there are no points, no cars, and Book keeps its
        // layout state.
        if (bundle == null) return;
        // Trip mode returns early, so mPoints keeps its empty rows and no car list is requested.
        if (bundle.getBoolean(ConfigLimosine.KEY_BUNDLE.IS_SELECT_TRIP, false)) {
            showTrip(bundle.getInt(ConfigLimosine.KEY_BUNDLE.CURRENT_TRIP_ID, 0));
            return;
        }
        // Each row is {id, name, lat, lng}. Missing extras leave nulls: setPinMap skips them, and
        // apiSavePoint sends null ids and coordinates as 0.
        mPoints[0] = new String[]{bundle.getString(ConfigLimosine.KEY_BUNDLE.PICK_UP_LOCATION_ID),
                bundle.getString(ConfigLimosine.KEY_BUNDLE.PICK_UP_LOCATION_NAME),
                bundle.getString(ConfigLimosine.KEY_BUNDLE.PICK_UP_LOCATION_LAT),
                bundle.getString(ConfigLimosine.KEY_BUNDLE.PICK_UP_LOCATION_LNG)};
        mPoints[1] = new String[]{null,
                bundle.getString(ConfigLimosine.KEY_BUNDLE.DESTINATION_LOCATION_NAME),
                bundle.getString(ConfigLimosine.KEY_BUNDLE.DESTINATION_LOCATION_LAT),
                bundle.getString(ConfigLimosine.KEY_BUNDLE.DESTINATION_LOCATION_LNG)};
        mPoints[2] = new String[]{bundle.getString(ConfigLimosine.KEY_BUNDLE.RETURN_LOCATION_ID),
                bundle.getString(ConfigLimosine.KEY_BUNDLE.RETURN_LOCATION_NAME),
                bundle.getString(ConfigLimosine.KEY_BUNDLE.RETURN_LOCATION_LAT),
                bundle.getString(ConfigLimosine.KEY_BUNDLE.RETURN_LOCATION_LNG)};
        // Prefills the editable destination text, which apiSaveTripApprove later sends as typed.
        binding.edDestination.setText(mPoints[1][1]);
        // Book stays disabled until a car and valid times are chosen.
        disableButtonBook();
        // Does nothing while the map is not ready yet; onMapReady pins the points again.
        setPinMap();
        apiShowCar();
    }

    @Override
    public void initObserve() {
        // The token is read once here and reused for every call on this screen.
        viewModel = ViewModelProviders.of(this, new BookCarViewModelFactory(this)).get(BookCarViewModel.class);
        viewModel.setAct(this);
        viewModel.setToken(Shared.getTokenOnLimo(this));
        // Runs on each new car list and always selects its first car.
        viewModel.getListCar().observe(this, new Observer<ArrayList<ListShowBookCarModel.Data>>() {
            @Override
            public void onChanged(ArrayList<ListShowBookCarModel.Data> list) {
                // A single car is shown as one picture instead of the list.
                if (list.size() == 1) {
                    binding.rvPicCar.setVisibility(View.GONE);
                    binding.ivShowOneCar.setVisibility(View.VISIBLE);
                    GlideLibJava.setGlideImageNoType(BookCar.this, list.get(0).getImage(), binding.ivShowOneCar);
                } else {
                    // A copy, since the adapter appends its trailing spacer to the list it gets.
                    mAdapter.setAllItem(new ArrayList<>(list));
                }
                // Sets mCarId and the car name, then rechecks Book.
                selectCar(0);
            }
        });
    }

    @Override
    public void initRecyclerView() {
        // The car pictures scroll horizontally.
        binding.rvPicCar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter reports the clicked item, and its index in the view model's list gives the
        // position. This works only because the adapter's copy holds the same objects.
        mAdapter = new ShowCarAdapter(this, new ArrayList<>(),
                info -> selectCar(viewModel.getListCarPicker().indexOf(info)));
        binding.rvPicCar.setAdapter(mAdapter);
    }

    private void selectCar(int position) {
        // Updates the view model's position, the car id that apiBook sends and the shown name,
        // then rechecks Book.
        viewModel.setPostionCar(position);
        mCarId = viewModel.getListCarPicker().get(position).getId();
        binding.tvNameCar.setText(viewModel.getNameCarLastPosition());
        checkButtonBook();
    }

    @Override
    public void initMap() {
        // Needs a SupportMapFragment with id map in the layout; the map arrives later in
        // onMapReady.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // If setData ran first, which is the usual order, the pins are drawn only now.
        mMap = googleMap;
        setPinMap();
    }

    @Override
    public void setPinMap() {
        if (mMap == null) return;
        // Clearing first lets a later call, such as the one in showTrip, remove the booking pins.
        mMap.clear();
        if (isSelectTrip) return;
        // Each point with readable coordinates gets a marker; the camera goes to the first.
        boolean first = true;
        for (String[] point : mPoints) {
            // Rows without coordinates are skipped, and so are rows whose numbers do not parse
            // (through the catch). If the pickup is unreadable, the camera goes to the destination
            // instead.
            if (point[2] == null || point[3] == null) continue;
            try {
                LatLng latLng = new LatLng(Double.parseDouble(point[2]), Double.parseDouble(point[3]));
                mMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ico_marker)));
                // Zooms to level 13 on the first placed pin only; later pins do not move the
                // camera.
                if (first) mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
                first = false;
            } catch (NumberFormatException ignored) {
            }
        }
    }

    @Override
    public void apiShowCar() {
        // Reads the member group id from shared storage on each request.
        viewModel.apiGetCarList(Shared.getMemberGroupIdOnLimo(this));
    }

    @Override
    public void apiGetListApprove() {
        viewModel.apiGetListApprove(Shared.getMemberGroupIdOnLimo(this));
    }

    @Override
    public void showDialogApprove(ArrayList<ListApproveModel.Data> dataArrayList) {
        // The spinner shows the names in the same order, so a spinner position is also an index
        // into this list.
        mListApprove = dataArrayList;
        List<String> names = new ArrayList<>();
        for (ListApproveModel.Data data : dataArrayList) names.add(data.getDisplayName());
        binding.spinnerApprove.setItems(names);
        // Starts at the first approver; apiGetDefaultApprove may move the selection when its reply
        // arrives.
        currentApprove = 0;
        binding.spinnerApprove.setSelectedIndex(0);
        binding.noteDialog.setVisibility(View.VISIBLE);
        apiGetDefaultApprove();
    }

    /**
     * Selects the member's default approver when the server names one that is in the list.
     */
    private void apiGetDefaultApprove() {
        // A failure or an empty reply keeps the first approver selected.
        api().getDefaultTripApproveLimo(viewModel.getToken(), Shared.getMemberGroupIdOnLimo(this), TYPE_SYSTEM)
                .enqueue(new ApiCallBackJava<ResponseApprovePerson>() {
                    @Override
                    public void success(ResponseApprovePerson data) {
                        if (!data.isResult() || data.getData() == null || data.getData().isEmpty()) return;
                        // The loop does not stop at a match, so if an id repeats, the last match
                        // wins.
                        for (int i = 0; i < mListApprove.size(); i++) {
                            // Only the first entry of the reply is compared.
                            if (mListApprove.get(i).getId() == data.getData().get(0).getId()) {
                                currentApprove = i;
                                binding.spinnerApprove.setSelectedIndex(i);
                            }
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                    }
                });
    }

    @Override
    public void showDialogPickerDateTime(int pickerType) {
        // Dates cannot change once a trip is shown.
        if (isSelectTrip) return;
        // The callback gets the formatted text and which picker produced it.
        new NumberPickUpDateForRide(this, pickerType, (fullDate, timeType) -> {
            Date date;
            try {
                // "yy" also reads a four-digit year as it is.
                date = new SimpleDateFormat("d MMM yy HH:mm", mLocale).parse(fullDate);
            } catch (ParseException e) {
                // Text that does not parse is ignored, keeping the previous date and label.
                return;
            }
            // The PICKUP type sets the pickup date, and any other type sets the return date.
            if (timeType == ConfigLimosine.KEY_BUNDLE.PICKUP) {
                mPickupDate = date;
                binding.tvPickupTimes.setText(fullDate);
            } else {
                mReturnDate = date;
                binding.tvReturnTimes.setText(fullDate);
            }
            checkButtonBook();
        });
    }

    /**
     * Book needs a car and a return time after the pickup time.
     */
    private void checkButtonBook() {
        // Example: pickup 10:00 and return 10:00 on the same day gives after() false, so Book is
        // disabled; a return at 10:01 enables it.
        if (viewModel.getListCarPicker() != null && mPickupDate != null && mReturnDate != null
                && mReturnDate.after(mPickupDate)) {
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
    public void disableAllView() {
        // Only shows the loading overlay. Each call path below hides it again through
        // enableAllView or bookFail.
        binding.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableAllView() {
        binding.loading.setVisibility(View.GONE);
    }

    /**
     * Saves the trip, its three points, confirms it, then sends it for approval.
     */
    private void apiBook() {
        // The overlay stays up until the approval is saved or any step fails.
        disableAllView();
        // Server format: day and month padded to two digits, a four-digit year and 24-hour time.
        SimpleDateFormat apiFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm", mLocale);
        // The approver is read when Send is pressed, so a late default-approver reply can still
        // change it before then.
        int approveId = mListApprove.get(currentApprove).getId();
        // Driver-only is sent as Y or N. The last argument is the number of points, 3, which
        // apiSavePoint then saves one at a time.
        api().LimoSaveTripTransaction(viewModel.getToken(), mCarId, binding.ckDriverOnly.isChecked() ? "Y" : "N",
                0, Shared.getMemberGroupIdOnLimo(this), "", apiFormatter.format(mPickupDate),
                apiFormatter.format(mReturnDate), 0, 0, binding.note.getText().toString().trim(), approveId,
                1, "1.0.50", mPoints.length).enqueue(new ApiCallBackJava<SaveTripTransactionModel>() {
            @Override
            public void success(SaveTripTransactionModel data) {
                // Only the first data entry's limoTripId is used, and an empty reply counts as
                // failure.
                if (data.isResult() && data.getData() != null && !data.getData().isEmpty()) {
                    apiSavePoint(data.getData().get(0).getLimoTripId(), 1);
                } else {
                    // A false result goes through the callback's own fail, so both kinds of
                    // failure end in bookFail.
                    fail("", data.getMessage());
                }
            }

            @Override
            public void fail(String code, String message) {
                bookFail(message);
            }
        });
    }

    private void apiSavePoint(final int tripId, final int pointNumber) {
        // Point numbers start at 1 and rows at 0, so point 1 reads mPoints[0].
        String[] point = mPoints[pointNumber - 1];
        // The destination row has a null id, which toInt turns into 0.
        api().LimoSaveTripTransactionPoint(viewModel.getToken(), tripId, toInt(point[0]), point[1],
                toDouble(point[2]), toDouble(point[3]), pointNumber).enqueue(new ApiCallBackJava<SaveTripTransactionPointModel>() {
            @Override
            public void success(SaveTripTransactionPointModel data) {
                // Points are saved one by one: point 1, then 2, then 3, and the trip is confirmed
                // only after point 3. A failed point stops the chain, and later points are not
                // sent.
                if (!data.isResult()) fail("", data.getMessage());
                else if (pointNumber < mPoints.length) apiSavePoint(tripId, pointNumber + 1);
                else apiConfirmTrip(tripId);
            }

            @Override
            public void fail(String code, String message) {
                bookFail(message);
            }
        });
    }

    private void apiConfirmTrip(final int tripId) {
        api().LimoConfirmTripTransaction(viewModel.getToken(), tripId).enqueue(new ApiCallBackJava<ConfirmTripTransactionModel>() {
            @Override
            public void success(ConfirmTripTransactionModel data) {
                // The trip is sent for approval only after the confirmation succeeds.
                if (data.isResult()) apiSaveTripApprove(tripId);
                else fail("", data.getMessage());
            }

            @Override
            public void fail(String code, String message) {
                bookFail(message);
            }
        });
    }

    private void apiSaveTripApprove(final int tripId) {
        // When booking for myself, the name and phone are sent empty, whatever the hidden fields
        // hold.
        boolean myself = binding.checkMyself.isChecked();
        // The approver id is sent as text here, though apiBook sent it as a number.
        api().saveTripApproveLimo(viewModel.getToken(), String.valueOf(mListApprove.get(currentApprove).getId()),
                binding.note.getText().toString().trim(), TYPE_SYSTEM, tripId, 0,
                textOf(binding.edDestination.getText()), myself ? "Y" : "N",
                myself ? "" : textOf(binding.txtForname.getText()), myself ? "" : textOf(binding.txtPhone.getText()))
                .enqueue(new ApiCallBackJava<ResponseCommon>() {
                    @Override
                    public void success(ResponseCommon data) {
                        if (!data.isResult()) {
                            fail("", data.getMessage());
                            return;
                        }
                        // isBooked is set before showTrip, so going back from the trip view
                        // reports RESULT_OK.
                        isBooked = true;
                        enableAllView();
                        Toast.makeText(BookCar.this, R.string.book_car_booking_sent, Toast.LENGTH_SHORT).show();
                        // The screen stays open and turns into the trip view of the new trip.
                        showTrip(tripId);
                    }

                    @Override
                    public void fail(String code, String message) {
                        bookFail(message);
                    }
                });
    }

    private void bookFail(String message) {
        // Every booking step fails through here: the overlay hides and the message shows. Steps
        // the server has already saved are not undone by this screen.
        enableAllView();
        toastMessage("", message);
    }

    /**
     * Switches the screen to the trip view and loads the trip.
     */
    private void showTrip(int tripId) {
        // The mode is set before setPinMap, so that call only clears the map.
        isSelectTrip = true;
        // This id is used by the detail, update, cancel and slip actions.
        viewModel.setTransactionID(tripId);
        binding.rvPicCar.setVisibility(View.GONE);
        binding.ivShowOneCar.setVisibility(View.GONE);
        // Hides the booking controls; the driver-only box is locked to show the trip's value.
        binding.frameButtonBook.setVisibility(View.GONE);
        binding.ckDriverOnly.setEnabled(false);
        setPinMap();
        apiTripDetail();
    }

    private void apiTripDetail() {
        disableAllView();
        // Loads the trip stored in the view model, not a parameter.
        api().LimoGetTripDetail(viewModel.getToken(), viewModel.getTransactionID()).enqueue(new ApiCallBackJava<TripDetailModel>() {
            @Override
            public void success(TripDetailModel data) {
                enableAllView();
                // Only the first entry is shown; an empty or failed reply only shows the message.
                if (data.isResult() && data.getData() != null && !data.getData().isEmpty()) {
                    setTripDetail(data.getData().get(0));
                } else {
                    toastMessage("", data.getMessage());
                }
            }

            @Override
            public void fail(String code, String message) {
                enableAllView();
                toastMessage(code, message);
            }
        });
    }

    private void setTripDetail(TripDetailModel.Data trip) {
        mTrip = trip;
        String status = trip.getStatus();
        // Only exactly Y counts as driver-only.
        boolean driverOnly = "Y".equals(trip.getIsDriverOnly());
        // The driver panel shows only while the trip waits for pickup or for the finish.
        boolean hasDriver = ConfigLimosine.LIMO_STATUS.WAIT_PICKUP.equals(status)
                || ConfigLimosine.LIMO_STATUS.WAIT_FINISH.equals(status);

        binding.tvNameCar.setText(trip.getCarName());
        binding.tvPickupTimes.setText(trip.getStartDatetime());
        binding.tvReturnTimes.setText(trip.getEndDatetime());
        binding.ckDriverOnly.setChecked(driverOnly);
        binding.ivImageCar.setVisibility(View.VISIBLE);
        GlideLibJava.setGlideImageNoType(this, trip.getCarImage(), binding.ivImageCar);

        binding.frameImageDriverAndTel.setVisibility(hasDriver ? View.VISIBLE : View.GONE);
        if (hasDriver) {
            GlideLibJava.setGlideImageNoType(this, trip.getDriverImage(), binding.ivImageDriver);
            // Driver-only trips show the driver-name panel and other trips the plate panel. Both
            // rating bars get the same rating.
            binding.frameDriverDetail1.setVisibility(driverOnly ? View.GONE : View.VISIBLE);
            binding.frameDriverDetail12.setVisibility(driverOnly ? View.VISIBLE : View.GONE);
            binding.tvPlateCar.setText(trip.getCarRegNo());
            binding.ratingBar.setRating(trip.getDriverRating());
            binding.tvNameCarDriverOnly.setText(trip.getDriverName());
            binding.ratingBarDriverOnly.setRating(trip.getDriverRating());
        }
        binding.frameWaitConfirm.setVisibility(View.VISIBLE);
        // The button shows the status name, and its action depends on the status check in
        // initView.
        binding.btnWait.setText(trip.getStatusName());
        // A trip can be cancelled until the passenger is picked up.
        binding.btnCancelTrip.setVisibility(ConfigLimosine.LIMO_STATUS.WAIT_APPROVE_CONFIRM.equals(status)
                || ConfigLimosine.LIMO_STATUS.WAIT_PICKUP.equals(status) ? View.VISIBLE : View.GONE);
    }

    private void apiUpdateTrip(final int type) {
        disableAllView();
        api().LimoUpdateTrip(viewModel.getToken(), viewModel.getTransactionID(), type).enqueue(new ApiCallBackJava<UpdateTripModel>() {
            @Override
            public void success(UpdateTripModel data) {
                // A false result goes through fail, which hides the overlay and shows the message.
                if (!data.isResult()) {
                    fail("", data.getMessage());
                } else if (type == 2) {
                    enableAllView();
                    gotoSlipActivity();
                } else {
                    apiTripDetail();
                }
            }

            @Override
            public void fail(String code, String message) {
                enableAllView();
                toastMessage(code, message);
            }
        });
    }

    private void apiCancelTrip() {
        disableAllView();
        api().LimoGetTripCancel(viewModel.getToken(), viewModel.getTransactionID()).enqueue(new ApiCallBackJava<CancelTripModel>() {
            @Override
            public void success(CancelTripModel data) {
                enableAllView();
                // The message is shown whether or not the cancel succeeded.
                toastMessage("", data.getMessage());
                if (data.isResult()) {
                    // A cancelled trip closes the screen with RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void fail(String code, String message) {
                enableAllView();
                toastMessage(code, message);
            }
        });
    }

    @Override
    public void gotoSlipActivity() {
        // Passes the trip id under limo_trip_id; this screen stays open below the slip.
        startActivity(new Intent(this, SlipActivity.class).putExtra("limo_trip_id", viewModel.getTransactionID()));
    }

    private void callDriver() {
        // With no loaded trip or no phone number, nothing happens.
        if (mTrip == null || mTrip.getDriverPhone() == null || mTrip.getDriverPhone().isEmpty()) return;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission, it asks and returns. onRequestPermissionsResult calls back
            // here once the permission is granted, so the call is placed then.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                    ConfigLimosine.REQUEST_PERMISSION_CALL_PHONE);
            return;
        }
        // ACTION_CALL dials at once instead of opening the dialer.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTrip.getDriverPhone())));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial or an empty result leaves things as they are.
        if (requestCode == ConfigLimosine.REQUEST_PERMISSION_CALL_PHONE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callDriver();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes are ignored.
        if (requestCode != ConfigLimosine.REQUEST_CODE.LIST_TRIP) return;
        // A chosen trip replaces whatever this screen showed. A cancel with is_back true, or one
        // with no data, keeps this screen as it is.
        if (resultCode == RESULT_OK && data != null) {
            showTrip(data.getIntExtra(ConfigLimosine.KEY_BUNDLE.CHOOSE_TRIP_ID, 0));
        } else if (resultCode == RESULT_CANCELED && data != null && !data.getBooleanExtra("is_back", false)) {
            // Back to the pin map with a fresh selection.
            setResult(RESULT_CANCELED, new Intent().putExtra("is_back", false));
            finish();
        }
    }

    @Override
    public void toastMessage(String title, String message) {
        // Only the message is shown.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void registerBroadcast() {
        // Home on this screen sends this same broadcast, so it closes this screen as well.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastBookCar,
                new IntentFilter(ConfigLimosine.BROADCAST.FINISH_ACTIVITY));
    }

    @Override
    public void unRegisterBroadcast() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastBookCar);
    }

    private final BroadcastReceiver broadcastBookCar = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes without setting a result.
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops a destroyed screen from receiving further broadcasts.
        unRegisterBroadcast();
    }

    /**
     * RESULT_OK once a trip was booked here; otherwise RESULT_CANCELED with is_back true, so the
     * pin map keeps its selection.
     */
    @Override
    public void onBackPressed() {
        if (isBooked) setResult(RESULT_OK);
        else setResult(RESULT_CANCELED, new Intent().putExtra("is_back", true));
        finish();
    }

    private CallApiService api() {
        // Builds a new service proxy for every call.
        return ApiControlBaseService.call().retrofit().create(CallApiService.class);
    }

    private static String textOf(CharSequence text) {
        // Turns null into an empty string and trims surrounding spaces.
        return text == null ? "" : text.toString().trim();
    }

    private static int toInt(String value) {
        try {
            // Integer.parseInt rejects both null and non-numeric text with NumberFormatException,
            // so either one gives 0.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double toDouble(String value) {
        try {
            // Both null and unparseable text give 0, which is sent as the coordinate.
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
