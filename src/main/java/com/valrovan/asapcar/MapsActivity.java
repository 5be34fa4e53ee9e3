/*
 * Runs the car-sharing map screen. When the map is ready it loads data if the device is online;
 * otherwise it opens an offline-trip screen or a no-connection screen. loadData draws the member
 * group's locations as markers and, for a signed-in user, chains getTrip, getTripMember and
 * getTripInfo, which ends in the reserved-trip panel or the started-trip screen. Tapping a marker
 * shows the first car at that location. Reserving goes through the package list and the reserve
 * screen, and starting a trip goes through the damage check and then the startTrip call. The
 * fields locations, currentCar, currentLocationId, tripMember and tripInfo are filled by these
 * callbacks and read by the button handlers and onActivityResult.
 */
package com.valrovan.asapcar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.databinding.DialogCancelTripBinding;
import com.valrovan.asapcar.databinding.ViewCustomMarkerBinding;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.mainmenuuser.view.MainMenuUser;
import com.valrovan.asapcar.model.ImageDamage;
import com.valrovan.asapcar.model.LocationCarDataModel;
import com.valrovan.asapcar.model.LocationCarModel;
import com.valrovan.asapcar.model.LocationDetailDataModel;
import com.valrovan.asapcar.model.LocationDetailModel;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.PackagePrice;
import com.valrovan.asapcar.model.Promotion;
import com.valrovan.asapcar.model.ResponseCommon;
import com.valrovan.asapcar.model.ResponsePromotion;
import com.valrovan.asapcar.model.ResponseTripInfo;
import com.valrovan.asapcar.model.ResponseTripMember;
import com.valrovan.asapcar.model.TripInfo;
import com.valrovan.asapcar.model.TripInfoOffline;
import com.valrovan.asapcar.model.TripMember;
import com.valrovan.asapcar.model.User;

import io.realm.Realm;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The car-sharing home: the member group's locations on the map, the car of a tapped location,
 * its reservation, and the reserved trip's start or cancellation.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    public static final String EXTRA_PROMOTION = "extra_Promotion";
    /**
     * Request codes that tell onActivityResult which screen returned.
     */
    private static final int RC_LOGIN = 1002;
    private static final int RC_MENU = 1001;
    private static final int RC_SWITCH_PAYMENT = 1003;
    private static final int RC_PACKAGE = 111;
    private static final int RC_RESERVE = 112;
    private static final int RC_CHECK_DAMAGE = 113;
    private static final int RC_START_TRIP = 114;
    private static final int RC_NOT_CONNECT = 115;

    private GoogleMap mMap;
    /**
     * The loading overlay is shown while a network call runs. layoutCar is the car panel,
     * viewStartTrip is the reserved-trip panel and dialogPopup holds the promotion popup.
     */
    private View loading, layoutCar, viewStartTrip, dialogPopup;
    private TextView txtLocationName, txtCarName, txtLicensePlate, txtCarStatus, txtCarOil, txtPriceRate;
    private TextView btSwitchPayment, remarkCountdown;
    private ImageButton btLogin;
    private Button btReserve;
    /**
     * The last location list drawn. findLocation uses it to map a marker tag or a trip's location
     * id back to a location.
     */
    private LocationCarModel locations;
    /**
     * The car now shown in the panel. The reserve button and the package result both pass it on.
     */
    private LocationDetailDataModel currentCar;
    /**
     * The tag of the last tapped marker, which is the location id the car lookup and the
     * reservation use.
     */
    private Integer currentLocationId;
    /**
     * Non-null while a reserved trip is shown; onMarkerClick ignores taps in that state, and
     * showFree clears it.
     */
    private TripMember tripMember;
    /**
     * Details of the reserved trip; find-car reads its location id and startTrip reads its car
     * registration id.
     */
    private TripInfo tripInfo;

    public static Intent createIntent(Context context, Promotion promotion) {
        Intent intent = new Intent(context, MapsActivity.class);
        intent.putExtra(EXTRA_PROMOTION, promotion);
        return intent;
    }

    /**
     * Only the two actions registered in onCreate reach this receiver. One opens the main menu;
     * the other, FOR_CAR_SHARING_ONLY, reloads the map data.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("OPEN_MAIN_MENU_USER".equals(intent.getAction())) {
                startActivity(new Intent(MapsActivity.this, MainMenuUser.class));
            } else {
                loadData();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated by setContentView.
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_maps);
        loading = findViewById(R.id.loading);
        layoutCar = findViewById(R.id.layout_car);
        viewStartTrip = findViewById(R.id.view_start_trip);
        dialogPopup = findViewById(R.id.dialog_popup);
        txtLocationName = findViewById(R.id.txt_location_name);
        txtCarName = findViewById(R.id.txt_car_name);
        txtLicensePlate = findViewById(R.id.txt_license_plate);
        txtCarStatus = findViewById(R.id.txt_car_status);
        txtCarOil = findViewById(R.id.txt_car_oil);
        txtPriceRate = findViewById(R.id.txt_price_rate);
        btSwitchPayment = findViewById(R.id.bt_switch_payment);
        remarkCountdown = findViewById(R.id.remark_countdown);
        btLogin = findViewById(R.id.bt_login);
        btReserve = findViewById(R.id.bt_reserve);

        findViewById(R.id.menu).setOnClickListener(v -> {
            startActivityForResult(new Intent(this, MenuActivity.class), RC_MENU);
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        });
        findViewById(R.id.home).setOnClickListener(v -> startActivity(new Intent(this, MainMenuUser.class)));
        btLogin.setOnClickListener(v -> startActivityForResult(new Intent(this, LoginDialogActivity.class), RC_LOGIN));
        btSwitchPayment.setOnClickListener(v -> startActivityForResult(new Intent(this, SwitchPaymentActivity.class), RC_SWITCH_PAYMENT));
        // A guest is sent to login first. A signed-in member goes to the package list for the
        // shown car only when LimoTools.checkClickLastTime returns true.
        btReserve.setOnClickListener(v -> {
            if (Asap.getInstance().getCurrentUser() == null) {
                startActivityForResult(new Intent(this, LoginDialogActivity.class), RC_LOGIN);
            } else if (LimoTools.checkClickLastTime()) {
                startActivityForResult(PackageListActivity.createIntent(this, currentCar.getCar_RegId(), currentLocationId), RC_PACKAGE);
            }
        });
        findViewById(R.id.start_trip).setOnClickListener(v -> startActivityForResult(new Intent(this, CheckDamageCarActivity.class), RC_CHECK_DAMAGE));
        findViewById(R.id.cancel).setOnClickListener(v -> showCancelDialog());
        // Looks up the reserved trip's location in the loaded list; if it is not there,
        // moveToLocation leaves the camera where it is.
        findViewById(R.id.find_car).setOnClickListener(v -> moveToLocation(tripInfo.getLocationId()));
        findViewById(R.id.promotion).setOnClickListener(v -> callApiPromotion());
        // Shows a promotion passed through createIntent; a missing extra gives null and nothing is
        // shown.
        showPromotion((Promotion) getIntent().getSerializableExtra(EXTRA_PROMOTION));

        IntentFilter filter = new IntentFilter("OPEN_MAIN_MENU_USER");
        filter.addAction("FOR_CAR_SHARING_ONLY");
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void showPromotion(final Promotion promotion) {
        // The popup appears only for a promotion with a non-empty image URL.
        if (promotion == null || promotion.getImage() == null || promotion.getImage().isEmpty()) {
            return;
        }
        View image = findViewById(R.id.image_popup_temp);
        Picasso.get().load(promotion.getImage()).into((android.widget.ImageView) image);
        dialogPopup.setVisibility(View.VISIBLE);
        findViewById(R.id.close_popup).setOnClickListener(v -> dialogPopup.setVisibility(View.GONE));
        image.setOnClickListener(v -> {
            // A tap on the image opens the promotion link only when it has a non-empty URL.
            if (promotion.getUrl() != null && !promotion.getUrl().isEmpty()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(promotion.getUrl())));
            }
        });
    }

    /** Today's promotion, for the member or a guest. */
    private void callApiPromotion() {
        User user = Asap.getInstance().getCurrentUser();
        // A guest sends an empty token.
        ApiControlBaseService.call().retrofit().create(CallApiService.class).getPromotion(user == null ? "" : user.getToken())
                .enqueue(new Callback<ResponsePromotion>() {
                    @Override
                    public void onResponse(Call<ResponsePromotion> call, Response<ResponsePromotion> response) {
                        // A true result shows the popup and a false result toasts the server
                        // message; a null body does nothing.
                        if (response.body() != null && response.body().isResult()) {
                            showPromotion(response.body().getData());
                        } else if (response.body() != null) {
                            Toast.makeText(MapsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponsePromotion> call, Throwable t) {
                        Toast.makeText(MapsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMarkerClickListener(this);
        // The connection check runs once the map is ready, so markers are never drawn before mMap
        // is set.
        if (Asap.getInstance().getisConnectInternet()) {
            loadData();
        } else {
            // A trip kept for offline use (reserved or started) is started or continued without the network.
            Realm realm = Realm.getDefaultInstance();
            TripInfoOffline offline = realm.where(TripInfoOffline.class).findFirst();
            // A stored offline record counts as a trip only when its status is non-empty, for
            // example a reserved or started trip.
            boolean trip = offline != null && !TextUtils.isEmpty(offline.getTripStatus());
            // The Realm instance is closed right after the read, before the next screen starts.
            realm.close();
            // A RESULT_OK from either screen comes back under RC_NOT_CONNECT and reloads the data.
            startActivityForResult(new Intent(this, trip ? StartTripOfflineActivity.class : NotConnectActivity.class), RC_NOT_CONNECT);
        }
    }

    /** Shows the locations of the current member group (a guest sees group 0) and the member's reserved trip. */
    private void loadData() {
        User user = Asap.getInstance().getCurrentUser();
        // A guest asks for group 0 with an empty token.
        int memberGroupId = 0;
        String token = "";
        if (user != null) {
            MemberGroup group = currentMemberGroup(user);
            memberGroupId = group == null ? 0 : group.getId();
            token = user.getToken();
            btLogin.setVisibility(View.GONE);
            btSwitchPayment.setVisibility(View.VISIBLE);
            // The button label shows the group name, or the member's first name when no group is
            // chosen.
            btSwitchPayment.setText(group == null ? user.getFirstName() : group.getName());
            // The trip check runs alongside the location request; the two callbacks update
            // separate panels.
            callApiGetTrip(token);
        } else {
            btLogin.setVisibility(View.VISIBLE);
            btSwitchPayment.setVisibility(View.GONE);
        }
        loading.setVisibility(View.VISIBLE);
        new NetworkConnectionManager().callLocationList(new onNetworkCallbackListener() {
            @Override
            public void onResponse(LocationCarModel data) {
                loading.setVisibility(View.GONE);
                // Only an explicit TRUE result draws the markers; a null or false result leaves
                // the map as it was.
                if (data != null && Boolean.TRUE.equals(data.getResult())) {
                    showLocations(data);
                }
            }

            @Override
            public void onBodyError(ResponseBody response) {
                Toast.makeText(MapsActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Throwable t) {
                loading.setVisibility(View.GONE);
                Toast.makeText(MapsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBodyErrorIsNull() {
                Toast.makeText(MapsActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        }, memberGroupId, token);
    }

    /** The current group, else the member's first active corporate group, else the first group. */
    private MemberGroup currentMemberGroup(User user) {
        // A group is chosen only when none is stored yet and the member has at least one. The
        // choice is saved in Asap, so later calls reuse it. For groups [P active, C inactive, C
        // active] the third is chosen; with no active "C" group the first is chosen.
        if (Asap.getInstance().getCurrentMemberGroup() == null && user.getMemberGroups() != null && !user.getMemberGroups().isEmpty()) {
            MemberGroup chosen = user.getMemberGroups().get(0);
            for (MemberGroup group : user.getMemberGroups()) {
                if ("C".equals(group.getType()) && "Y".equals(group.getIsActive())) {
                    chosen = group;
                    break;
                }
            }
            Asap.getInstance().setCurrentMemberGroup(chosen);
        }
        return Asap.getInstance().getCurrentMemberGroup();
    }

    private void showLocations(LocationCarModel data) {
        locations = data;
        // Removes all earlier markers, so a reload never leaves duplicates.
        mMap.clear();
        if (data.getData() == null) {
            return;
        }
        for (LocationCarDataModel location : data.getData()) {
            // A location without coordinates gets no marker but stays in the list. The coordinates
            // arrive as strings and are parsed to doubles.
            if (location.getLocation_Latitude() == null || location.getLocation_Longitude() == null) {
                continue;
            }
            LatLng latLng = new LatLng(Double.parseDouble(location.getLocation_Latitude()), Double.parseDouble(location.getLocation_Longitude()));
            Marker marker = mMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(markerImage(location))));
            // The tag carries the location id back to onMarkerClick.
            marker.setTag(location.getLocation_id());
        }
        if (!data.getData().isEmpty()) {
            // Centres on the first location in the list; if it has no coordinates, moveToLocation
            // does nothing.
            moveToLocation(data.getData().get(0).getLocation_id());
        }
    }

    /** The location's marker: its name and the number of its cars. */
    private Bitmap markerImage(LocationCarDataModel location) {
        ViewCustomMarkerBinding binding = ViewCustomMarkerBinding.inflate(getLayoutInflater());
        binding.nameMarker.setText(location.getLocation_name());
        binding.btBadgeNo.setText(location.getQty());
        View view = binding.getRoot();
        // UNSPECIFIED lets the inflated view take its natural size. The Math.max(1, ...) guards
        // keep a zero measurement from reaching Bitmap.createBitmap, which rejects a zero width or
        // height.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        // Renders the laid-out view into the bitmap that becomes the marker icon.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private LocationCarDataModel findLocation(Integer locationId) {
        if (locations != null && locations.getData() != null && locationId != null) {
            for (LocationCarDataModel location : locations.getData()) {
                // A linear search. It returns null when the list is not loaded, the id is null or
                // no location matches.
                if (location.getLocation_id() == locationId) return location;
            }
        }
        return null;
    }

    private void moveToLocation(Integer locationId) {
        LocationCarDataModel location = findLocation(locationId);
        if (location != null && location.getLocation_Latitude() != null && location.getLocation_Longitude() != null) {
            // Moves the camera at once, without animation, at zoom 15.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(location.getLocation_Latitude()),
                    Double.parseDouble(location.getLocation_Longitude())), 15));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // While a trip is reserved, taps are consumed and ignored; returning true also stops the
        // map's default marker behaviour.
        if (tripMember != null) {
            return true;
        }
        currentLocationId = (Integer) marker.getTag();
        LocationCarDataModel location = findLocation(currentLocationId);
        txtLocationName.setText(location == null ? "" : location.getLocation_name());
        loading.setVisibility(View.VISIBLE);
        new NetworkConnectionManager().callLocationDetail(new onNetworkLocationDetailCallbackListener() {
            @Override
            public void onResponse(LocationDetailModel data) {
                loading.setVisibility(View.GONE);
                // Only the first car of the location is shown, even when the server lists several.
                if (data != null && Boolean.TRUE.equals(data.getResult()) && data.getData() != null && !data.getData().isEmpty()) {
                    showCar(data.getData().get(0));
                } else {
                    layoutCar.setVisibility(View.GONE);
                    // A null body shows "No car"; a false result shows the server's message and
                    // hides the car panel.
                    Toast.makeText(MapsActivity.this, data == null ? "No car" : data.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onBodyError(ResponseBody response) {
            }

            @Override
            public void onFailure(Throwable t) {
                loading.setVisibility(View.GONE);
                Toast.makeText(MapsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBodyErrorIsNull() {
            }
        }, String.valueOf(currentLocationId));
        // Always consumed, so the map does not run its own marker handling on top of the car
        // panel.
        return true;
    }

    private void showCar(LocationDetailDataModel car) {
        currentCar = car;
        txtCarName.setText(car.getCar_name() + " " + car.getCar_Model());
        txtLicensePlate.setText(car.getCar_RegNo());
        txtCarStatus.setText(car.getCar_status_name());
        // Fuel is shown as a percent, so a level of 75 becomes "75%".
        txtCarOil.setText(car.getFuel_Level_Precent() + "%");
        txtPriceRate.setText(getString(R.string.baht_short, String.valueOf(car.getPrice())));
        // Reserving is blocked when the car's reserved flag is "Y", in any letter case.
        btReserve.setEnabled(!"Y".equalsIgnoreCase(car.getReserved()));
        layoutCar.setVisibility(View.VISIBLE);
    }

    /** The member's trip, if one is reserved or running. */
    private void callApiGetTrip(final String token) {
        final CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        service.getTrip(token).enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                // No trip on the server, or an empty body, clears the trip state; a network
                // failure leaves it unchanged.
                if (response.body() == null || !response.body().isResult()) {
                    showFree();
                    return;
                }
                // A trip exists, so the member record is fetched next; its trip id and status
                // drive callApiTripInfo.
                service.getTripMember(token).enqueue(new Callback<ResponseTripMember>() {
                    @Override
                    public void onResponse(Call<ResponseTripMember> call, Response<ResponseTripMember> response) {
                        if (response.body() != null && response.body().isResult() && response.body().getData() != null) {
                            callApiTripInfo(token, response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseTripMember> call, Throwable t) {
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
            }
        });
    }

    /** Shows the reserved trip, or goes on to a trip that has started already ("S"). */
    private void callApiTripInfo(String token, final TripMember member) {
        ApiControlBaseService.call().retrofit().create(CallApiService.class).getTripInfo(token, member.getTripId())
                .enqueue(new Callback<ResponseTripInfo>() {
                    @Override
                    public void onResponse(Call<ResponseTripInfo> call, Response<ResponseTripInfo> response) {
                        loading.setVisibility(View.GONE);
                        if (response.body() == null || !response.body().isResult()) {
                            return;
                        }
                        // Status "S" means the trip has already started, so the started-trip
                        // screen opens with "N" as its last argument. Its return under
                        // RC_START_TRIP resets and reloads the screen.
                        if ("S".equals(member.getStatus())) {
                            startActivityForResult(StartTripActivity.createIntent(MapsActivity.this, member, response.body().getData(), "N"), RC_START_TRIP);
                        } else {
                            showReserved(member, response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseTripInfo> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                    }
                });
    }

    private void showReserved(TripMember member, TripInfo info) {
        // Set before the panel and the countdown request, so marker taps are ignored from now on.
        tripMember = member;
        tripInfo = info;
        layoutCar.setVisibility(View.GONE);
        viewStartTrip.setVisibility(View.VISIBLE);
        txtLocationName.setText(info.getLocationName());
        User user = Asap.getInstance().getCurrentUser();
        // The server turns the member's start time limit into the message shown under the panel.
        ApiControlBaseService.call().retrofit().create(CallApiService.class).getLimitStartTrip(user.getToken(), member.getLimitTimeStart())
                .enqueue(new Callback<ResponseCommon>() {
                    @Override
                    public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                        if (response.body() != null && response.body().isResult()) {
                            remarkCountdown.setText(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseCommon> call, Throwable t) {
                    }
                });
    }

    private void showFree() {
        // Clearing tripMember lets marker taps work again.
        tripMember = null;
        tripInfo = null;
        viewStartTrip.setVisibility(View.GONE);
        remarkCountdown.setText("");
    }

    private void showCancelDialog() {
        DialogCancelTripBinding binding = DialogCancelTripBinding.inflate(getLayoutInflater());
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(binding.getRoot()).create();
        final EditText reason = binding.edReasonCancel;
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            // Confirm is refused while the reason is empty or only spaces.
            if (reason.getText().toString().trim().isEmpty()) {
                reason.setError("Please give a reason");
                return;
            }
            dialog.dismiss();
            callApiCancelTrip();
        });
        dialog.show();
    }

    private void callApiCancelTrip() {
        loading.setVisibility(View.VISIBLE);
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .postTripCancel(Asap.getInstance().getCurrentUser().getToken(), tripMember.getTripId())
                .enqueue(new Callback<ResponseCommon>() {
                    @Override
                    public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                        loading.setVisibility(View.GONE);
                        if (response.body() != null && response.body().isResult()) {
                            // After a cancel, the trip panel is cleared and loadData redraws the
                            // markers and checks the trip again.
                            showFree();
                            loadData();
                        } else if (response.body() != null) {
                            Toast.makeText(MapsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseCommon> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(MapsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Sends the damage check and starts the trip. */
    private void callApiStartTrip(ImageDamage damage) {
        loading.setVisibility(View.VISIBLE);
        final String token = Asap.getInstance().getCurrentUser().getToken();
        // Sends the car and trip ids together with the four damage flags (front, back, right,
        // left) and the remark.
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .startTrip(token, tripInfo.getCarRegId(), tripMember.getTripId(), damage.isFrontHaveDmg(), damage.isBackHaveDmg(),
                        damage.isRightHaveDmg(), damage.isLeftHaveDmg(), damage.getRemark())
                .enqueue(new Callback<ResponseCommon>() {
                    @Override
                    public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                        if (response.body() != null && response.body().isResult()) {
                            // On success the trip is queried again. Its status is then "S", so
                            // callApiTripInfo opens the started-trip screen and hides the overlay.
                            callApiGetTrip(token);
                        } else {
                            loading.setVisibility(View.GONE);
                            Toast.makeText(MapsActivity.this, response.body() == null ? "Error" : response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseCommon> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(MapsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen package, the shown car and the tapped location go on to the reserve screen.
        if (requestCode == RC_PACKAGE && resultCode == RESULT_OK) {
            PackagePrice packagePrice = (PackagePrice) data.getSerializableExtra(PackageListActivity.EXTRA_PK);
            startActivityForResult(ReserveActivity.createIntent(this, currentCar, packagePrice, currentLocationId), RC_RESERVE);
        } else if (requestCode == RC_RESERVE && resultCode == RESULT_OK) {
            // The reserve screen returns the new trip member and trip info, which switch the
            // screen to the reserved panel.
            showReserved((TripMember) data.getSerializableExtra(ReserveActivity.EXTRA_TRIP_MEMBER),
                    (TripInfo) data.getSerializableExtra(ReserveActivity.EXTRA_TRIP_INFO));
        } else if (requestCode == RC_CHECK_DAMAGE && resultCode == RESULT_OK) {
            callApiStartTrip((ImageDamage) data.getSerializableExtra(CheckDamageCarActivity.EXTRA_CAR_DMG));
        } else if (requestCode == RC_NOT_CONNECT && resultCode == RESULT_OK) {
            loadData();
        } else if (requestCode == RC_LOGIN || requestCode == RC_SWITCH_PAYMENT || requestCode == RC_MENU || requestCode == RC_START_TRIP) {
            showFree();
            layoutCar.setVisibility(View.GONE);
            loadData();
        }
    }
}
