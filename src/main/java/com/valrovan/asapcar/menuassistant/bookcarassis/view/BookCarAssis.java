/*
 * In booking mode it loads cars through BookCarRideViewModel and lets the user pick a car, a
 * pick-up time and, if there is a return leg, a return time. Book is enabled only when these are
 * set; booking goes through the view model, and the reply goes on to the summary screen. In trip
 * mode it hides the booking controls, fetches the trip by CURRENT_TRIP_ID with Retrofit and offers
 * a cancel with a remark. The view model holds the token, trip id, service and cars; the places
 * and times stay in this activity. Results reach the caller through setResult and the is_back
 * extra.
 */
package com.valrovan.asapcar.menuassistant.bookcarassis.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.databinding.ActivityBookCarAssistantBinding;
import com.valrovan.asapcar.limousine.bookcar.model.ListApproveModel;
import com.valrovan.asapcar.limousine.bookcar.model.TripDetailModel;
import com.valrovan.asapcar.limousine.bookcar.view.adapter.ShowCarAdapter;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.limousine.management.Shared;
import com.valrovan.asapcar.menuassistant.assissummary.view.AssaistantSummaryActivity;
import com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel;
import com.valrovan.asapcar.menuride.bookcarride.interfaces.IBookCarRide;
import com.valrovan.asapcar.menuride.bookcarride.interfaces.NavigationBookCarRide;
import com.valrovan.asapcar.menuride.bookcarride.model.CancelTripPublicModel;
import com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel;
import com.valrovan.asapcar.menuride.bookcarride.view.NumberPickUpDateForRide;
import com.valrovan.asapcar.menuride.bookcarride.viewmodel.BookCarRideViewModel;
import com.valrovan.asapcar.menuride.bookcarride.viewmodel.BookCarRideViewModelFactory;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.User;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Books an assistant service (car and times, then AssaistantSummaryActivity), or, opened with
 * IS_SELECT_TRIP, shows that trip and lets the member cancel it while it is open ("N").
 */
public class BookCarAssis extends AppCompatActivity implements IBookCarRide, NavigationBookCarRide {
    /**
     * Request code for the summary screen, matched in onActivityResult.
     */
    private final int RC_SUMMARY = 3333;
    /**
     * Passed to the date picker and handed back with the chosen date, so one callback can tell
     * which field to fill.
     */
    private final int TYPE_PICKUP = 1;
    private final int TYPE_RETURN = 2;
    private ActivityBookCarAssistantBinding binding;
    private BookCarRideViewModel viewModel;
    private ShowCarAdapter mAdapter;
    /**
     * Read from IS_SELECT_TRIP. It chooses between trip mode and booking mode in onCreate and
     * setData.
     */
    private boolean isSelectTrip = false;
    private String mPickupName = "", mPickupLat = "", mPickupLng = "", mDestinationName = "", mDestinationLat = "",
            mDestinationLng = "", mReturnName = "", mReturnLat = "", mReturnLng = "";
    /**
     * Filled from the picker. Each stays empty until chosen, which keeps Book disabled.
     */
    private String mPickupDatetime = "", mReturnDatetime = "";
    /**
     * -1 means no car chosen yet; checkButtonBook treats any id of 0 or more as chosen.
     */
    private int mCarId = -1;
    /**
     * First row of the booking reply, handed on to the summary screen.
     */
    private ResBookRideModel.Data mResBook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityBookCarAssistantBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered first, so a FINISH_ACTIVITY broadcast can close this screen from any point;
        // onDestroy unregisters it.
        registerBroadcast();
        // Builds the view model and reads the extras, which initView and setData use.
        initObserve();
        initView();
        initRecyclerView();
        initMap();
        setData();
        // Book starts disabled; only checkButtonBook turns it on, once the car and times exist.
        disableButtonBook();
        // Trip mode loads the existing trip instead of the car list.
        if (isSelectTrip) {
            apiGetTripDetail();
        } else {
            apiShowCar();
        }
    }

    @Override
    public void initObserve() {
        // The factory and setAct both receive this activity, which implements the view model's
        // callback interfaces.
        viewModel = ViewModelProviders.of(this, new BookCarRideViewModelFactory(this)).get(BookCarRideViewModel.class);
        viewModel.setAct(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The chosen assistant service, wrapped with Parceler by the caller. setData, apiBook
            // and goToSummaryActivity read it back from the view model.
            ResListServiceAssistantModel.Data dataAssistant = Parcels.unwrap(bundle.getParcelable("bundle_service_assis"));
            viewModel.setDataServiceAssistand(dataAssistant);
            // Missing keys fall back to false and 0, which means booking mode with no trip id.
            isSelectTrip = bundle.getBoolean("IS_SELECT_TRIP", false);
            viewModel.setTransactionID(bundle.getInt("CURRENT_TRIP_ID", 0));
            mPickupName = bundle.getString("PICK_UP_LOCATION_NAME", "");
            mPickupLat = bundle.getString("PICK_UP_LOCATION_LAT", "");
            mPickupLng = bundle.getString("PICK_UP_LOCATION_LNG", "");
            mDestinationName = bundle.getString("DESTINATION_LOCATION_NAME", "");
            mDestinationLat = bundle.getString("DESTINATION_LOCATION_LAT", "");
            mDestinationLng = bundle.getString("DESTINATION_LOCATION_LNG", "");
            mReturnName = bundle.getString("RETURN_LOCATION_NAME", "");
            mReturnLat = bundle.getString("RETURN_LOCATION_LAT", "");
            mReturnLng = bundle.getString("RETURN_LOCATION_LNG", "");
        }
        // A guest books with the first token that the map screen stored.
        User user = Asap.getInstance().getCurrentUser();
        // A signed-out user gives an empty token here. The trip detail and cancel calls below send
        // this token.
        viewModel.setToken(user != null ? user.getToken() : "");
        viewModel.setFirstToken(Shared.getFirstToken(this));

        // The adapter gets a copy, because its setAllItem appends a spacer to the list it is given.
        viewModel.getListCar().observe(this, cars -> {
            mAdapter.setAllItem(new ArrayList<>(cars));
            // Each list update preselects the first car, which also rechecks the Book button.
            selectCar(0);
        });
    }

    @Override
    public void initView() {
        // Back goes through onBackPressed, so it also sends is_back true.
        binding.frameBack.setOnClickListener(v -> onBackPressed());
        binding.frameGoToHome.setOnClickListener(v -> {
            // is_back false tells the map screen to clear the chosen places.
            Intent intent = new Intent();
            intent.putExtra("is_back", false);
            setResult(RESULT_CANCELED, intent);
            finish();
        });
        View.OnClickListener pickupTime = v -> showDialogPickerDateTime(TYPE_PICKUP);
        View.OnClickListener returnTime = v -> showDialogPickerDateTime(TYPE_RETURN);
        binding.tvPickupTimes.setOnClickListener(pickupTime);
        binding.ivPickupTimes.setOnClickListener(pickupTime);
        binding.tvReturnTimes.setOnClickListener(returnTime);
        binding.ivReturnTimes.setOnClickListener(returnTime);
        binding.btnBook.setOnClickListener(v -> {
            // LimoTools.checkClickLastTime gates the tap; when it returns false nothing happens.
            if (!LimoTools.checkClickLastTime()) return;
            apiBook();
        });
        // Cancelling asks for a remark in the note dialog first.
        binding.btnCancelTrip.setOnClickListener(v -> {
            // The remark field is cleared each time the dialog opens, so earlier text is not sent
            // again.
            binding.note.setText("");
            binding.noteDialog.setVisibility(View.VISIBLE);
        });
        binding.noteCancel.setOnClickListener(v -> binding.noteDialog.setVisibility(View.GONE));
        binding.noteSend.setOnClickListener(v -> {
            if (!LimoTools.checkClickLastTime()) return;
            binding.noteDialog.setVisibility(View.GONE);
            // The remark is trimmed; an empty or null note is sent as "".
            apiCancelTrip(binding.note.getText() == null ? "" : binding.note.getText().toString().trim());
        });
    }

    @Override
    public void initMap() {
        // This screen has no map.
    }

    /**
     * Nothing to pin, since there is no map on this screen.
     */
    @Override
    public void setPinMap() {
    }

    @Override
    public void initRecyclerView() {
        binding.rvPicCar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with no items; the observer in initObserve fills it. A click maps the
        // tapped car back to its index in getListCarPicker. indexOf gives -1 for an unknown item,
        // and selectCar ignores that.
        mAdapter = new ShowCarAdapter(this, null, info -> selectCar(viewModel.getListCarPicker().indexOf(info)));
        binding.rvPicCar.setAdapter(mAdapter);
    }

    @Override
    public void setData() {
        ResListServiceAssistantModel.Data dataAssistant = viewModel.getDataAssistant();
        if (dataAssistant != null) binding.bookingTitle.setText(dataAssistant.getName());
        MemberGroup group = Asap.getInstance().getCurrentMemberGroup();
        if (Asap.getInstance().getCurrentUser() != null && group != null) {
            // The group name shows only when a user is signed in and has a member group; otherwise
            // its whole frame is hidden.
            binding.tvNameGroup.setText(group.getName().trim());
        } else {
            binding.frameMemberGroupLogin.setVisibility(View.GONE);
        }
        if (isSelectTrip) {
            // Trip mode: the trip's details replace the booking controls.
            binding.rvPicCar.setVisibility(View.GONE);
            binding.frameButtonBook.setVisibility(View.GONE);
            binding.frameDriverDetail1.setVisibility(View.VISIBLE);
            binding.frameWaitConfirm.setVisibility(View.VISIBLE);
            // The times stay visible but read-only, since showTrip fills them from the trip.
            binding.tvPickupTimes.setEnabled(false);
            binding.ivPickupTimes.setEnabled(false);
            binding.tvReturnTimes.setEnabled(false);
            binding.ivReturnTimes.setEnabled(false);
        } else if (mReturnName.isEmpty()) {
            // A trip without a return leg has no return time.
            ((View) binding.tvReturnTimes.getParent()).setVisibility(View.GONE);
        }
    }

    @Override
    public void showDialogPickerDateTime(int type) {
        if (!LimoTools.checkClickLastTime()) return;
        // The picker returns the formatted date string together with the type it was opened with.
        new NumberPickUpDateForRide(this, type, (fullDate, timeType) -> {
            if (timeType == TYPE_PICKUP) {
                mPickupDatetime = fullDate;
                binding.tvPickupTimes.setText(fullDate);
            } else {
                mReturnDatetime = fullDate;
                binding.tvReturnTimes.setText(fullDate);
            }
            // Every choice rechecks Book, so it turns on as soon as the last required value
            // arrives.
            checkButtonBook();
        });
    }

    @Override
    public void showDialogApprove(ArrayList<ListApproveModel.Data> data) {
        // Approval belongs to corporate trips; the public booking sends no approver.
    }

    private void selectCar(int position) {
        // A -1 from indexOf leaves the current choice as it is.
        if (position < 0) return;
        viewModel.setPostionCar(position);
        // The car's id is what checkButtonBook tests and what apiBook sends.
        mCarId = viewModel.getListCarPicker().get(position).getId();
        binding.tvNameCar.setText(viewModel.getNameCarLastPosition());
        checkButtonBook();
    }

    /**
     * Book needs a car, the pick-up time and, when there is a return leg, the return time.
     */
    private void checkButtonBook() {
        // Example: car 5 chosen, pick-up set and mReturnName "" enables Book with no return time.
        // With a return place, Book stays disabled until mReturnDatetime is set.
        if (mCarId >= 0 && !mPickupDatetime.isEmpty() && (mReturnName.isEmpty() || !mReturnDatetime.isEmpty())) {
            enableButtonBook();
        } else {
            disableButtonBook();
        }
    }

    @Override
    public void apiShowCar() {
        viewModel.apiGetCarList();
    }

    @Override
    public void apiBook() {
        // The loading view shows and the inputs lock until apiBookSuccess or apiBookFail restores
        // them.
        showLoading();
        disableAllView();
        ResListServiceAssistantModel.Data dataAssistant = viewModel.getDataAssistant();
        // "N" only when the service's getIsNoDriver is TRUE. A null flag or a missing service
        // gives "Y"; Boolean.TRUE.equals copes with null.
        String isHaveDriver = dataAssistant != null && Boolean.TRUE.equals(dataAssistant.getIsNoDriver()) ? "N" : "Y";
        viewModel.apiBook(mPickupName, toDouble(mPickupLat), toDouble(mPickupLng),
                mDestinationName, toDouble(mDestinationLat), toDouble(mDestinationLng),
                mReturnName, toDouble(mReturnLat), toDouble(mReturnLng),
                mCarId, isHaveDriver, mPickupDatetime, mReturnDatetime);
    }

    /**
     * The return extras are "" when there is no return leg; 0 is sent then, as the map screen does.
     */
    private Double toDouble(String value) {
        // Example: "13.75" gives 13.75 and "" gives 0.0.
        return value == null || value.isEmpty() ? 0.0 : Double.parseDouble(value);
    }

    @Override
    public void apiBookSuccess(ResBookRideModel data) {
        hideLoading();
        enableAllView();
        // Only the first row of the reply is kept for the summary screen.
        mResBook = data.getData().get(0);
        goToSummaryActivity();
    }

    @Override
    public void apiBookFail(String code, String message) {
        // Only restores the screen; the code and message are not shown here.
        hideLoading();
        enableAllView();
    }

    @Override
    public void goToSummaryActivity() {
        Intent intent = new Intent(this, AssaistantSummaryActivity.class);
        // All three extras are Parceler-wrapped: the service, the first booking row and the view
        // model's getObj.
        intent.putExtra("bundle_service_assis", Parcels.wrap(viewModel.getDataAssistant()));
        intent.putExtra("key_ride_summary", Parcels.wrap(mResBook));
        intent.putExtra("key_ride_summary_transaction", Parcels.wrap(viewModel.getObj()));
        // Started for a result, so a confirmed booking on the summary also closes this screen.
        startActivityForResult(intent, RC_SUMMARY);
    }

    private void apiGetTripDetail() {
        showLoading();
        // Called directly through Retrofit rather than the view model, with the stored token and
        // the trip id taken from CURRENT_TRIP_ID.
        Call<TripDetailModel> call = ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .LimoGetTripDetail(viewModel.getToken(), viewModel.getTransactionID());
        call.enqueue(new Callback<TripDetailModel>() {
            @Override
            public void onResponse(Call<TripDetailModel> call, Response<TripDetailModel> response) {
                hideLoading();
                TripDetailModel body = response.body();
                // Success needs a body, result true and at least one row; only the first row is
                // shown.
                if (body != null && body.isResult() && body.getData() != null && body.getData().size() > 0) {
                    showTrip(body.getData().get(0));
                } else {
                    // Otherwise the toast shows the HTTP code with the server message, or "fail"
                    // when there is no body.
                    toastMessage(String.valueOf(response.code()), body != null ? body.getMessage() : "fail");
                }
            }

            @Override
            public void onFailure(Call<TripDetailModel> call, Throwable t) {
                hideLoading();
                // Network or parsing errors show only the throwable's message, with no code.
                toastMessage("", t.getMessage());
            }
        });
    }

    private void showTrip(TripDetailModel.Data trip) {
        binding.tvNameCar.setText(trip.getCarName());
        binding.tvPlateCar.setText(trip.getCarRegNo());
        binding.btnWait.setText(trip.getStatusName());
        binding.tvPickupTimes.setText(trip.getStartDatetime());
        binding.tvReturnTimes.setText(trip.getEndDatetime());
        // Cancel appears only while the status is "N"; any other status hides it.
        binding.btnCancelTrip.setVisibility("N".equals(trip.getStatusTrip()) ? View.VISIBLE : View.GONE);
    }

    /**
     * A cancelled trip returns RESULT_OK to the map screen.
     */
    private void apiCancelTrip(String remark) {
        // The view model flag stops a second cancel while one is in flight; both callbacks clear
        // it.
        if (viewModel.isProgressCancelTrip()) return;
        viewModel.setProgressCancelTrip(true);
        showLoading();
        Call<CancelTripPublicModel> call = ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .LimoPublicGetTripCancel(viewModel.getToken(), viewModel.getTransactionID(), "Y", remark);
        call.enqueue(new Callback<CancelTripPublicModel>() {
            @Override
            public void onResponse(Call<CancelTripPublicModel> call, Response<CancelTripPublicModel> response) {
                // Cleared first, so the user can retry after an error reply.
                viewModel.setProgressCancelTrip(false);
                hideLoading();
                CancelTripPublicModel body = response.body();
                if (body != null && body.isResult()) {
                    Toast.makeText(BookCarAssis.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // The screen stays open on failure, so the user can try again.
                    toastMessage(String.valueOf(response.code()), body != null ? body.getMessage() : "fail");
                }
            }

            @Override
            public void onFailure(Call<CancelTripPublicModel> call, Throwable t) {
                // Cleared on a network failure too, so the cancel button works again.
                viewModel.setProgressCancelTrip(false);
                hideLoading();
                toastMessage("", t.getMessage());
            }
        });
    }

    @Override
    public void toastMessage(String title, String msg) {
        // Example: title "500" and message "fail" give "500 fail"; an empty title leaves just the
        // message once trimmed.
        Toast.makeText(this, (title + " " + msg).trim(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void enableButtonBook() {
        binding.btnBook.setEnabled(true);
        // The state is also shown by colour: red when enabled, the disabled colour otherwise.
        binding.btnBook.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBaseRed));
    }

    @Override
    public void disableButtonBook() {
        binding.btnBook.setEnabled(false);
        binding.btnBook.setBackgroundColor(ContextCompat.getColor(this, R.color.color_button_disable));
    }

    @Override
    public void enableAllView() {
        setViewsEnabled(true);
    }

    @Override
    public void disableAllView() {
        setViewsEnabled(false);
    }

    /**
     * Covers navigation, the car list and the time fields. Book and the cancel controls are left
     * as they are.
     */
    private void setViewsEnabled(boolean enabled) {
        binding.frameBack.setEnabled(enabled);
        binding.frameGoToHome.setEnabled(enabled);
        binding.rvPicCar.setEnabled(enabled);
        binding.tvPickupTimes.setEnabled(enabled);
        binding.ivPickupTimes.setEnabled(enabled);
        binding.tvReturnTimes.setEnabled(enabled);
        binding.ivReturnTimes.setEnabled(enabled);
    }

    private void showLoading() {
        // The fade-in starts and the view becomes visible; hideLoading removes it at once, without
        // animation.
        YoYo.with(Techniques.FadeIn)
                .duration(200)
                .playOn(binding.loading);
        binding.loading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.loading.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A booking confirmed on the summary closes this screen; the map screen then reloads the trips.
        if (requestCode == RC_SUMMARY && resultCode == RESULT_OK) {
            // RESULT_OK is passed on without data.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // is_back true keeps the places chosen on the map screen.
        Intent intent = new Intent();
        // Back always cancels; only the is_back flag differs from the home button.
        intent.putExtra("is_back", true);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        // Any local FINISH_ACTIVITY broadcast closes this screen.
        intentFilter.addAction("FINISH_ACTIVITY");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastBookCarAssis, intentFilter);
    }

    @Override
    public void unRegisterBroadcast() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastBookCarAssis);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver never outlives the activity.
        unRegisterBroadcast();
    }

    private final BroadcastReceiver broadcastBookCarAssis = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes without setting a result, so the caller gets the last result set, or
            // RESULT_CANCELED if none was.
            finish();
        }
    };
}
