/*
 * Displays the car, driver, times, places and price of the member's current short-term trip and
 * keeps them up to date; the first values come from the two serialized objects in the launching
 * Intent. setData fills the views and picks a title layout from the status code, or hands off to
 * the payment screen. A 10 s CountDownTimer drives updateStatusBooking, which chains a status call
 * into a trip-info call and restarts the timer only after that chain ends, so the next wait starts
 * after the answers arrive. A local FINISH_ACTIVITY broadcast closes the screen.
 */
package com.valrovan.asapcar.shortterm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.VerifyDriverLicenseActivity;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.limousine.management.GlideLibJava;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.shortterm.model.STTripDetail;
import com.valrovan.asapcar.shortterm.model.STTripStatus;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.DecimalFormat;

/**
 * Shows a booked short-term trip while it waits for its car (statuses N, S, A and V) and refreshes
 * the status every 10 s; status W moves on to the payment screen.
 */
public class WaitingCarShortTermActivity extends AppCompatActivity implements IStatusCarShortTerm, NavigationBookCarShortTerm, OnMapReadyCallback {

    /**
     * Bound in initView, which has to run before setData writes into them.
     */
    private View loading, frameBack, frameGoToHome, frameMemberGroupLogin, frameButtonBook, frameTel,
            titleLayoutStatusN, titleLayoutStatusAS, ivShowOneCar;
    private TextView tvNameGroup, textDetail, btnBookStatus, tvNameDriver, tvPlateCar, tvPickupTimes, tvReturnTimes,
            pickupValue, returnValue, rentDay, priceDetail, price;
    private ImageView ivImageCar, ivImageDriver;
    private AppCompatRatingBar ratingBar;
    private GoogleMap mMap;

    /**
     * Status and detail of the trip on show; a refresh replaces them together only when both of
     * its calls succeed, so the pair stays matched.
     */
    private STTripStatus.Data dataTripStatus;
    private STTripDetail.Data dataTripInfo;

    /**
     * True while the countdown runs; lets updateStatusBooking cancel a pending countdown before it
     * starts a refresh by hand.
     */
    private boolean countDownTimerUpdateIsRunning;
    /**
     * One-shot 10 000 ms countdown with 1 000 ms ticks; the ticks only mark it running, the finish
     * starts a refresh, and the refresh re-arms it afterwards.
     */
    private final CountDownTimer timerUpdate = new CountDownTimer(10000, 1000) {
        public void onTick(long millisUntilFinished) {
            countDownTimerUpdateIsRunning = true;
        }

        public void onFinish() {
            countDownTimerUpdateIsRunning = false;
            // Skipped once the screen is closing, so no request is started for a screen on its way
            // out.
            if (!isFinishing()) {
                updateStatusBooking();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_waiting_car_short_term);
        // Registered before the extras check, so onDestroy, which still runs after the early
        // finish below, has a receiver to unregister.
        registerBroadcast();
        // Listeners are attached here but read dataTripStatus and dataTripInfo only when clicked,
        // after the extras below have been loaded.
        initView();
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no trip to show, so the screen closes at once.
        if (bundle == null) {
            finish();
            return;
        }
        dataTripStatus = (STTripStatus.Data) bundle.getSerializable("STATUS_KEY_TRIP");
        dataTripInfo = (STTripDetail.Data) bundle.getSerializable("STATUS_KEY_TRIP_INFO");
        initMap();
        setData();
        // setData may already have moved on to the payment screen for status W and finished; in
        // that case no countdown is started.
        if (!isFinishing()) {
            timerUpdate.start();
        }
    }

    @Override
    public void initView() {
        loading = findViewById(R.id.loading);
        frameBack = findViewById(R.id.frame_back);
        frameGoToHome = findViewById(R.id.frame_go_to_home);
        frameMemberGroupLogin = findViewById(R.id.frame_member_group_login);
        frameButtonBook = findViewById(R.id.frameButtonBook);
        frameTel = findViewById(R.id.frameTel);
        titleLayoutStatusN = findViewById(R.id.title_layout_status_n);
        titleLayoutStatusAS = findViewById(R.id.title_layout_status_a_s);
        ivShowOneCar = findViewById(R.id.iv_show_one_car);
        tvNameGroup = findViewById(R.id.tv_name_group);
        textDetail = findViewById(R.id.text_detail);
        btnBookStatus = findViewById(R.id.btnBookStatus);
        tvNameDriver = findViewById(R.id.tvNameDriver);
        tvPlateCar = findViewById(R.id.tvPlateCar);
        tvPickupTimes = findViewById(R.id.tvPickupTimes);
        tvReturnTimes = findViewById(R.id.tvReturnTimes);
        pickupValue = findViewById(R.id.pickup_value);
        returnValue = findViewById(R.id.return_value);
        rentDay = findViewById(R.id.rent_day);
        priceDetail = findViewById(R.id.price_detail);
        price = findViewById(R.id.price);
        ivImageCar = findViewById(R.id.ivImageCar);
        ivImageDriver = findViewById(R.id.ivImageDriver);
        ratingBar = findViewById(R.id.ratingBar);

        // Shows the member group name when one is selected; otherwise the whole group frame is
        // hidden.
        if (Asap.getInstance().getCurrentMemberGroup() != null) {
            tvNameGroup.setText(Asap.getInstance().getCurrentMemberGroup().getName().trim());
        } else {
            frameMemberGroupLogin.setVisibility(View.GONE);
        }
        frameBack.setOnClickListener(v -> onBackPressed());
        // Closes only this screen, unlike back, which asks first and broadcasts FINISH_ACTIVITY.
        frameGoToHome.setOnClickListener(v -> finish());
        // At V the booking waits for the driver licence: the status button opens its upload for the trip.
        frameButtonBook.setOnClickListener(v -> {
            if ("V".equals(dataTripStatus.getStatus())) {
                startActivity(VerifyDriverLicenseActivity.createIntent(this, dataTripStatus.getTransactionId()));
            } else {
                // Any status other than V refreshes at once instead of waiting for the timer.
                updateStatusBooking();
            }
        });
        ivShowOneCar.setOnClickListener(v -> setPinMap());
        frameTel.setOnClickListener(v -> {
            // Opens the dialer with the number filled in, and only when the trip has a driver
            // mobile; ACTION_DIAL does not place the call itself.
            if (!dataTripInfo.getDriverMobile().isEmpty()) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataTripInfo.getDriverMobile())));
            }
        });
    }

    @Override
    public void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The map arrives asynchronously, so setPinMap runs both from here and from setData; only
        // the call made once both map and trip data exist draws the pin.
        setPinMap();
    }

    /** Pins the car's current location; 0,0 means the server sent none. */
    @Override
    public void setPinMap() {
        if (mMap == null || dataTripInfo == null)
            return;
        // Clearing first keeps each refresh from stacking another marker.
        mMap.clear();
        // A pin is drawn when either coordinate is non-zero, so lat 13.75 with lng 0 still gets
        // one; the camera then jumps to it at zoom 15.
        if (dataTripInfo.getCarLocationLat() != 0 || dataTripInfo.getCarLocationLng() != 0) {
            LatLng car = new LatLng(dataTripInfo.getCarLocationLat(), dataTripInfo.getCarLocationLng());
            mMap.addMarker(new MarkerOptions().position(car).icon(BitmapDescriptorFactory.fromResource(R.drawable.ico_marker)));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(car, 15));
        }
    }

    @Override
    public void setData() {
        // Two decimals with grouping separators: 1234.5 becomes "1,234.50".
        DecimalFormat decimalFormat = new DecimalFormat("#,###,##0.00");
        textDetail.setText(dataTripInfo.getCarName());
        btnBookStatus.setText(dataTripInfo.getStatusName());
        GlideLibJava.setGlideImageNoType(this, dataTripInfo.getCarImage(), ivImageCar);
        tvPlateCar.setText(dataTripInfo.getCarRegNo());
        tvPickupTimes.setText(dataTripInfo.getPickupDatetime());
        pickupValue.setText(dataTripInfo.getStartLocationName());
        tvReturnTimes.setText(dataTripInfo.getReturnDatetime());
        returnValue.setText(dataTripInfo.getReturnLocationName());
        // Plural only above one: 1 gives "1 Day", 3 gives "3 Days", 0 gives "0 Day".
        rentDay.setText(dataTripInfo.getNumberOfDay() > 1 ? dataTripInfo.getNumberOfDay() + " Days" : dataTripInfo.getNumberOfDay() + " Day");
        // Price per day times days, e.g. "1,200.00 x 3"; the total shown beside it comes from the
        // server, not from this product.
        priceDetail.setText(decimalFormat.format(dataTripInfo.getPricePerDay()) + " x " + dataTripInfo.getNumberOfDay());
        price.setText(decimalFormat.format(dataTripInfo.getTotalPrice()) + "฿");
        tvNameDriver.setText(dataTripInfo.getDriverName());
        ratingBar.setRating(dataTripInfo.getDriverRating());
        GlideLibJava.setGlideImageNoType(this, dataTripInfo.getDriverImage(), ivImageDriver);
        setPinMap();

        // N shows the first title layout, S and A the other, V neither; W leaves for payment, and
        // any other code keeps the layouts as they were.
        switch (dataTripStatus.getStatus()) {
            case "N":
                handleStatusN();
                break;
            case "S":
                handleStatusS();
                break;
            case "A":
                handleStatusA();
                break;
            case "V":
                handleStatusV();
                break;
            case "W":
                gotoSlipActivity();
                break;
        }
    }

    @Override
    public void handleStatusN() {
        titleLayoutStatusN.setVisibility(View.VISIBLE);
        titleLayoutStatusAS.setVisibility(View.GONE);
    }

    @Override
    public void handleStatusS() {
        titleLayoutStatusN.setVisibility(View.GONE);
        titleLayoutStatusAS.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleStatusA() {
        handleStatusS();
    }

    @Override
    public void handleStatusV() {
        titleLayoutStatusN.setVisibility(View.GONE);
        titleLayoutStatusAS.setVisibility(View.GONE);
    }

    /** Fetches the member's current trip status and its information again. A screen destroyed meanwhile drops the answers. */
    @Override
    public void updateStatusBooking() {
        // Stops a pending countdown so it cannot fire a second refresh while this one runs.
        if (countDownTimerUpdateIsRunning) {
            timerUpdate.cancel();
            countDownTimerUpdateIsRunning = false;
        }
        final String token = Asap.getInstance().getCurrentUser().getToken();
        loading.setVisibility(View.VISIBLE);
        ApiServicejava.call().retrofit().create(CallApiService.class).STGetTripStatus(token).enqueue(new ApiCallBackJava<STTripStatus>() {
            @Override
            public void success(STTripStatus data) {
                if (isDestroyed()) return;
                // Only the first status entry is followed; a failed or empty answer goes through
                // fail, which also re-arms the timer.
                if (data.isResult() && data.getData() != null && !data.getData().isEmpty()) {
                    apiGetTripInfo(token, data.getData().get(0));
                } else {
                    fail("", data.getMessage());
                }
            }

            @Override
            public void fail(String code, String message) {
                if (isDestroyed()) return;
                loading.setVisibility(View.GONE);
                toastMessage(code, message);
                timerUpdate.start();
            }
        });
    }

    /**
     * Second step of a refresh: loads the detail of the transaction named by the given status,
     * with a third argument of 1, then stores both and redraws.
     */
    private void apiGetTripInfo(String token, final STTripStatus.Data status) {
        ApiServicejava.call().retrofit().create(CallApiService.class).STGetTripInfo(token, status.getTransactionId(), 1).enqueue(new ApiCallBackJava<STTripDetail>() {
            @Override
            public void success(STTripDetail data) {
                if (isDestroyed()) return;
                loading.setVisibility(View.GONE);
                if (data.isResult() && data.getData() != null && !data.getData().isEmpty()) {
                    // Status and detail are committed only here, so a failed detail call leaves
                    // the previous pair on screen.
                    dataTripStatus = status;
                    dataTripInfo = data.getData().get(0);
                    setData();
                    // setData may have gone to the payment screen for W; a finishing screen gets
                    // no new countdown.
                    if (!isFinishing()) {
                        timerUpdate.start();
                    }
                } else {
                    fail("", data.getMessage());
                }
            }

            @Override
            public void fail(String code, String message) {
                if (isDestroyed()) return;
                loading.setVisibility(View.GONE);
                toastMessage(code, message);
                // Re-arming after a failure keeps polling every 10 s even after an error.
                timerUpdate.start();
            }
        });
    }

    /** At status W the trip waits for payment, which leads on to the slip. */
    @Override
    public void gotoSlipActivity() {
        // Hands over both objects under the same keys onCreate reads, then finishes so back does
        // not return here.
        Intent intent = new Intent(this, BookingStatusWShortTermActivity.class);
        intent.putExtra("STATUS_KEY_TRIP", dataTripStatus);
        intent.putExtra("STATUS_KEY_TRIP_INFO", dataTripInfo);
        startActivity(intent);
        finish();
    }

    @Override
    public void toastMessage(String title, String message) {
        // With an empty code, as the success paths pass, the text starts with a space before the
        // message.
        Toast.makeText(this, title + " " + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void registerBroadcast() {
        // In-process receiver for FINISH_ACTIVITY; the back confirmation sends that action so that
        // other screens listening for it close together.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastWaitingCar, new IntentFilter("FINISH_ACTIVITY"));
    }

    @Override
    public void unRegisterBroadcast() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastWaitingCar);
    }

    private final BroadcastReceiver broadcastWaitingCar = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onBackPressed() {
        // The default back handling is not called, so nothing closes until the dialog's confirm
        // action broadcasts FINISH_ACTIVITY and finishes this screen.
        new DialogConfirmPickup(this, getResources().getString(R.string.dialog_go_to_home), () -> {
            LocalBroadcastManager.getInstance(WaitingCarShortTermActivity.this).sendBroadcast(new Intent("FINISH_ACTIVITY"));
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a pending onFinish from starting a request after the screen is gone;
        // unregistering drops the receiver's link to this activity.
        timerUpdate.cancel();
        unRegisterBroadcast();
        super.onDestroy();
    }
}
