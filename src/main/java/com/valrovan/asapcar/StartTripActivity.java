/*
 * Runs the screen for a trip in progress. It shows the rented car, its package and usage, polls
 * the server for trip info every 30 seconds, and locks or unlocks the car either over Bluetooth LE
 * or through server commands. Bluetooth control follows a fixed order: openBluetoothFunction makes
 * sure the adapter is on and the client connects. The status listener then subscribes to
 * notifications, authentication sends the auth code and answers the device's challenge, and only
 * after that are lock and unlock frames sent, encrypted with the trip's AES key and IV. Shared
 * flags tie the paths together: isOffline and the trip's door-Bluetooth-only flag decide whether a
 * server fallback exists, isBLfnActive picks Bluetooth or server for each press, connectStatus and
 * notifyStatus gate frame writes, and carIsLock gates finishing. Finishing runs confirm, rating,
 * finish request, offline-record refresh and the slip screen, then ends the activity.
 */
package com.valrovan.asapcar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.ResponseCommon;
import com.valrovan.asapcar.model.ResponseLanguage;
import com.valrovan.asapcar.model.ResponseLogin;
import com.valrovan.asapcar.model.ResponseTripInfo;
import com.valrovan.asapcar.model.ResponseTripInfoOffline;
import com.valrovan.asapcar.model.ResponseTripMember;
import com.valrovan.asapcar.model.ResponseTripResult;
import com.valrovan.asapcar.model.ResponseUpdateData;
import com.valrovan.asapcar.model.SaveTripOffline;
import com.valrovan.asapcar.model.TripInfo;
import com.valrovan.asapcar.model.TripInfoOffline;
import com.valrovan.asapcar.model.TripMember;
import com.valrovan.asapcar.model.TripResult;
import com.valrovan.asapcar.model.UpdateData;
import com.valrovan.asapcar.model.User;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;

import io.realm.Realm;
import io.realm.RealmResults;

import java.nio.ByteBuffer;
import java.security.Key;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Observer, but its update callback ignores every notification; state moves between the
 * UI, network and Bluetooth callbacks only through the fields of this activity.
 */
public class StartTripActivity extends LocalizationActivity implements Observer {

    /**
     * Bundle keys read back in onCreate. EXTRA_IS_OFFLINE holds "Y" or "N" and selects whether the
     * Bluetooth parameters come from Realm or from the passed TripInfo.
     */
    public static final String EXTRA_TRIP_MEMBER = "extra_TMB";
    public static final String EXTRA_TRIP_INFO = "extra_TINFO";
    public static final String EXTRA_IS_OFFLINE = "extra_ISOFFLNE";
    /**
     * Request codes routed in onActivityResult. The two lock and unlock codes re-run their command
     * once the enable-Bluetooth prompt closes, whatever the user chose. RC_CHECK_RATING carries
     * the rating into callApiFinishTrip, and RC_SHOW_SLIP ends this screen.
     */
    private static final int RC_SHOW_SLIP = 1000;
    private static final int REQUEST_ENABLE_BT = 1001;
    private static final int REQUEST_ENABLE_BT_LOCK = 1002;
    private static final int REQUEST_ENABLE_BT_UNLOCK = 1003;
    private static final int RC_CHECK_RATING = 1004;
    /**
     * Current signed-in user; its token authorises every API call, and callApiLogin replaces it
     * when connectivity returns without a user.
     */
    private User user;
    private TripInfo tripInfo;
    private TripMember tripMember;
    /**
     * Modal ProgressDialog used only in the finish-trip, slip and GPS-status flows; it is separate
     * from the in-layout loading overlay that showProgressDialog and hideProgressDialog control.
     */
    private Dialog progressDialog;
    /**
     * Either "Y" or "N", compared case-insensitively everywhere. It starts from the intent,
     * checkInternetAuto flips it on each connectivity change, and it decides whether lock, unlock
     * and finish have a server path.
     */
    private String isOffline = "N";
    /**
     * Local view of the door state; OnFinishTripClick proceeds only while it is true. Bluetooth
     * lock and unlock replies and the server door commands set it, and handleView forces it to
     * true at creation.
     */
    private boolean carIsLock = false;
    /**
     * Routes the success path of callApiTripInfoOffline: true leads to callApiTripResult and the
     * slip, false to callApiTripMember and a refresh. It is cleared after a slip result arrives or
     * when the trip is no longer found.
     */
    private Boolean finishTripClicked = false;
    /**
     * 0 = no pending command, 1 = run callLock after authentication, 2 = run callUnlock after
     * authentication. It is set when a lock or unlock press finds notifications off, read in
     * onAuthResult1, and reset to 0 once the second lock or unlock frame is queued.
     */
    private int reconnectMode = 0;

    /**
     * Packs the trip member, trip info and offline flag into the extras that onCreate reads. Both
     * objects must be Serializable, and info must be non-null when isOffLine is "N", because
     * onCreate then reads the Bluetooth settings from it.
     */
    public static Intent createIntent(Context context, TripMember tmb, TripInfo info, String isOffLine) {
        Intent intent = new Intent(context, StartTripActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_TRIP_MEMBER, tmb);
        bundle.putSerializable(EXTRA_TRIP_INFO, info);
        bundle.putString(EXTRA_IS_OFFLINE, isOffLine);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Carries only the offline flag and no trip data. It fits the "Y" path, where onCreate loads
     * the trip from the first TripInfoOffline row in Realm.
     */
    public static Intent createIntent(Context context, String isOffLine) {
        Intent intent = new Intent(context, StartTripActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_IS_OFFLINE, isOffLine);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Setup order matters here. Realm is opened before the offline branch queries it, and the lock
     * parameters (name, key, IV, auth code, MAC) are loaded before handleView schedules the first
     * connection attempt. initView must also run before handleView touches any view. The saved
     * start-trip flags read at the end feed every later callApiTripInfoOffline call; they stay
     * empty when no SaveTripOffline row exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_start_trip);
        realm = Realm.getDefaultInstance();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tripMember = (TripMember) bundle.getSerializable(EXTRA_TRIP_MEMBER);
            tripInfo = (TripInfo) bundle.getSerializable(EXTRA_TRIP_INFO);
            // getSerializable returns null for a missing key, and the equalsIgnoreCase call below
            // needs a non-null value, so this extra must be present whenever extras are passed.
            isOffline = (String) bundle.getSerializable(EXTRA_IS_OFFLINE);
        }
        // In offline mode the first stored TripInfoOffline row supplies the lock credentials, so
        // such a row must exist. Online, they come from the TripInfo passed in the intent.
        if (isOffline.equalsIgnoreCase("Y")) {
            tripInfoOffline = realm.where(TripInfoOffline.class).findFirst();
            bluetoothName = tripInfoOffline.getBluetoothName();
            key = tripInfoOffline.getBluetoothKey();
            iv = tripInfoOffline.getBluetoothIV();
            authcode = tripInfoOffline.getBluetoothPassword();
            mac = tripInfoOffline.getBluetoothMac();
        } else {
            bluetoothName = tripInfo.getBluetoothName();
            key = tripInfo.getBluetoothKey();
            iv = tripInfo.getBluetoothIV();
            authcode = tripInfo.getBluetoothAuthCode();
            mac = tripInfo.getBluetoothMac();
        }
        user = Asap.getInstance().getCurrentUser();
        initView();
        Log.i("TAG", "bluetoothName = " + bluetoothName);
        Log.i("TAG", "mac = " + mac);
        handleView();
        // Listens only for ACL connected, disconnect-requested and disconnected broadcasts. The
        // matching unregisterReceiver call is in onDestroy, which pairs with this registration in
        // onCreate.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(mReceiver, filter);
        // Restores the start-trip flag and timestamp from the first SaveTripOffline row; they are
        // sent back to the server each time the offline trip record is refreshed.
        SaveTripOffline saveTripObject = realm.where(SaveTripOffline.class).findFirst();
        if (saveTripObject != null) {
            getStartTrip_OffLine = saveTripObject.getStartTrip_OffLine();
            getStartTrip_datetime_OffLine = saveTripObject.getStartTrip_datetime_OffLine();
        }
    }

    /**
     * Shows a toast for each Bluetooth ACL event delivered through the filter registered in
     * onCreate. It changes no state, so the connection logic depends on the BLE client callbacks
     * instead.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                Toast.makeText(StartTripActivity.this, "Device found", Toast.LENGTH_SHORT).show();
            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                Toast.makeText(StartTripActivity.this, "Device is now connected", Toast.LENGTH_SHORT).show();
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                Toast.makeText(StartTripActivity.this, "Done searching", Toast.LENGTH_SHORT).show();
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
                Toast.makeText(StartTripActivity.this, "Device is about to disconnect", Toast.LENGTH_SHORT).show();
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                Toast.makeText(StartTripActivity.this, "Device has disconnected", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Fetches the trip record used while offline and stores it in Realm, so that a later loss of
     * network can still show the car and reach its lock. On a successful body it builds a new
     * TripInfoOffline from the response data and writes it with copyToRealmOrUpdate in a single
     * transaction. It then continues to the slip or to a member refresh, depending on
     * finishTripClicked. A failed body or a network failure ends the chain with a log entry and,
     * where there is a message, a toast.
     */
    private void callApiTripInfoOffline(String IsOffline, String dateOffline) {
        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        callApiService.tripOffline(user.getToken(), IsOffline, dateOffline).enqueue(new Callback<ResponseTripInfoOffline>() {
            @Override
            public void onResponse(Call<ResponseTripInfoOffline> call, final Response<ResponseTripInfoOffline> response) {
                if (response.body() != null && response.body().isResult()) {
                    // Reassigns the shared realm field to a default instance and closes it after
                    // the commit; the begin and commit around the copy store the record as one
                    // unit.
                    realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    TripInfoOffline tripInfoOffline = new TripInfoOffline();
                    tripInfoOffline.CopyDataTripInfoOffline(response.body().getData().getUsername(),
                            response.body().getData().getPassword(),
                            response.body().getData().getTripStatus(),
                            response.body().getData().getTripType(),
                            response.body().getData().getLocationName(),
                            response.body().getData().getPackageName(),
                            response.body().getData().getPackagePrice(),
                            response.body().getData().getPackagePriceAvgMin(),
                            response.body().getData().getCarRegno(),
                            response.body().getData().getCarDescript(),
                            response.body().getData().getEstStartTripDatetime(),
                            response.body().getData().getBluetoothMac(),
                            response.body().getData().getBluetoothName(),
                            response.body().getData().getBluetoothKey(),
                            response.body().getData().getBluetoothIV(),
                            response.body().getData().getBluetoothPassword(),
                            response.body().getData().getBluetoothWaittimeEngine(),
                            response.body().getData().getAsapTel()
                    );
                    realm.copyToRealmOrUpdate(tripInfoOffline);
                    realm.commitTransaction();
                    realm.close();
                    // After callApiFinishTrip this flag is true, so the chain leads to the slip.
                    // Otherwise it refreshes the trip member, which in turn calls callApiTripInfo.
                    if (finishTripClicked) {
                        callApiTripResult();
                    } else {
                        callApiTripMember();
                    }
                } else {
                    Log.e("Error", "Login body :: " + response.body());
                    if (response.body() != null) {
                        Toast.makeText(StartTripActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseTripInfoOffline> call, Throwable t) {
                Log.d("TAGG", "Login onFailure: " + t.getMessage());
                Toast.makeText(StartTripActivity.this, "Login fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Logs in with the credentials kept in the offline record when connectivity returns and no
     * user is held. On success it saves the username and password to the application object and
     * replaces the current user, and with it the token used by every later call. It then continues
     * to callApiSaveLanguage. On failure it only logs and toasts.
     */
    private void callApiLogin(final String username, final String pass) {
        showProgressDialog();
        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        callApiService.logIn(username, pass, Asap.getInstance().gettokenNoti(), "ANDROID").enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, final Response<ResponseLogin> response) {
                if (response.body() != null && response.body().isResult()) {
                    Log.d("TAGG", "Login TOKEN : " + response.body().getData().getToken());
                    Asap.getInstance().setUserName(StartTripActivity.this, username);
                    Asap.getInstance().setPW(StartTripActivity.this, pass);
                    Asap.getInstance().setCurrentUser(response.body().getData());
                    user = Asap.getInstance().getCurrentUser();
                    callApiSaveLanguage();
                } else {
                    Log.e("Error", "Login body :: " + response.body());
                    Toast.makeText(StartTripActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                Log.d("TAGG", "Login onFailure: " + t.getMessage());
                Toast.makeText(StartTripActivity.this, "Login fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the push token and app language, then calls callApiTripInfoOffline on success, on a
     * failed body and on a network failure alike, so the language result never blocks the trip
     * refresh.
     */
    private void callApiSaveLanguage() {
        User user = Asap.getInstance().getCurrentUser();
        String token = "";
        if (user != null && user.getToken() != null) {
            token = user.getToken();
        }
        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        callApiService.saveLanguageNew(Asap.getInstance().gettokenNoti(), Asap.getInstance().getlanguageApp()).enqueue(new Callback<ResponseLanguage>() {
            @Override
            public void onResponse(Call<ResponseLanguage> call, final Response<ResponseLanguage> response) {
                if (response.body() != null && response.body().isResult()) {
                    callApiTripInfoOffline(getStartTrip_OffLine, getStartTrip_datetime_OffLine);
                } else {
                    callApiTripInfoOffline(getStartTrip_OffLine, getStartTrip_datetime_OffLine);
                }
            }

            @Override
            public void onFailure(Call<ResponseLanguage> call, Throwable t) {
                callApiTripInfoOffline(getStartTrip_OffLine, getStartTrip_datetime_OffLine);
            }
        });
    }

    /**
     * Loads the user's current trip member. When the response carries data, it stores it in
     * tripMember and passes it to callApiTripInfo. Empty data or a failure only logs, leaving the
     * previous member in place.
     */
    private void callApiTripMember() {
        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        callApiService.getTripMember(user.getToken()).enqueue(new Callback<ResponseTripMember>() {
            @Override
            public void onResponse(Call<ResponseTripMember> call, final Response<ResponseTripMember> response) {
                call.cancel();
                if (response.body() != null && response.body().isResult()) {
                    if (response.body().getData() != null) {
                        tripMember = response.body().getData();
                        callApiTripInfo(tripMember);
                    }
                } else {
                    Log.e("Error", "get trip member body :: " + response.body());
                    if (response.body() != null) {
                        Log.e("Error", "get trip member fail msg :: " + response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseTripMember> call, Throwable t) {
                Log.d("TAGG", "get trip member onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Unregisters the connectivity receiver registered in onResume. The two calls must stay
     * paired, since unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(networkChangeReceiver);
    }

    /**
     * Any connectivity broadcast reruns checkInternetAuto, which works out online or offline mode
     * from scratch instead of reading the change from the intent.
     */
    private BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // network connection has changed, handle appropriately
            checkInternetAuto();
        }
    };

    /**
     * Switches the screen between offline and online mode. Offline, it sets isOffline to "Y",
     * greys the finish button and redraws from the stored TripInfoOffline row through
     * updateTripInfo. Online, it sets "N" and restyles the button. It then refreshes the offline
     * record, logging in first with the stored username and password when no user is held; that
     * login path needs a TripInfoOffline row to exist.
     */
    private void checkInternetAuto() {
        if (!isNetworkConnected()) {
            isOffline = "Y";

            finish_your_trip.setBackground(getResources().getDrawable(R.drawable.border_base_gray_solid));
            finish_your_trip.setTextColor(getResources().getColor(R.color.colorBaseRed));
            tripInfoOffline = realm.where(TripInfoOffline.class).findFirst();
            updateTripInfo();
        } else {
            isOffline = "N";
            Asap.getInstance().setisConnectInternet(true);
            finish_your_trip.setBackground(getResources().getDrawable(R.drawable.border_base_red_solid));
            finish_your_trip.setTextColor(getResources().getColor(R.color.white));

            // This local shadows the field and is read only for the login credentials below.
            TripInfoOffline tripInfoOffline = realm.where(TripInfoOffline.class).findFirst();
            if (user != null) {
                callApiTripInfoOffline(getStartTrip_OffLine, getStartTrip_datetime_OffLine);
            } else {
                callApiLogin(tripInfoOffline.getUsername(), tripInfoOffline.getPassword());
            }
            hideProgressDialog();
        }
    }

    /**
     * Counts the device as online whenever an active network exists; it does not check whether
     * that network has finished connecting.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Applies the stored app language: "EN" selects English and any other value Thai. It then
     * registers the connectivity receiver that onPause unregisters. It stops the 30-second refresh
     * timer before callApiTripInfo can restart it, so only one poll cycle runs at a time. The
     * refresh is skipped once a slip screen has been opened, because returning from the slip
     * finishes this activity instead.
     */
    @Override
    public void onResume() {
        if (Asap.getInstance().getlanguageApp().equalsIgnoreCase("EN")) {
            setLanguage("en");
        } else {
            setLanguage("th");
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, filter);
        cancelCountDownUpdate();
        if (tripMember != null && !isFinishing()) {
            if (!isShowSlip) {
                callApiTripInfo(tripMember);
            }
        }
        // When Bluetooth mode was on, an adapter that is off brings up the enable prompt. With the
        // adapter on, offline and door-Bluetooth-only trips drop back to inactive, so their next
        // lock or unlock press reconnects through openBluetoothFunction.
        if (isBLfnActive == true) {
            if (!openBluetooth()) {
                Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBT, REQUEST_ENABLE_BT);
            } else {
                if (isOffline.equalsIgnoreCase("Y") || tripInfo.getDoorBtOnly().equalsIgnoreCase("Y")) {
                    Toast.makeText(StartTripActivity.this, "btd2", Toast.LENGTH_SHORT).show();
                    bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.bluetooth_disable));
                    isBLfnActive = false;
                }
                hideProgressDialog();
            }
        }
        super.onResume();
    }

    /**
     * Prepares and starts a Bluetooth session. It registers the BouncyCastle provider, creates
     * separate read and write ciphers, marks the function active and creates a new
     * BluetoothClient, then connects. If cipher creation throws, the ciphers stay null, and
     * encrypt and decrypt then return null, so no frame is sent or parsed.
     */
    private void handleBluetoothEvent() {
        Security.addProvider(new BouncyCastleProvider());
        try {
            cipher_read = Cipher.getInstance(algorithmStr, "BC");
            cipher_write = Cipher.getInstance(algorithmStr, "BC");
        } catch (Exception e) {
        }
        bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.bluetooth_enable));
        isBLfnActive = true;
        mClient = new BluetoothClient(this);
        connectBluetooth();
    }

    /**
     * Returns true only when the device has an adapter and it is enabled; a device without
     * Bluetooth also gets a toast. Callers treat false as the cue to launch the system enable
     * prompt.
     */
    private boolean openBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            // Device does not support Bluetooth
            Toast.makeText(StartTripActivity.this, "Device doesn't support Bluetooth", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Dispatches on the request code. For REQUEST_ENABLE_BT the adapter state is checked again
     * instead of resultCode, so an adapter turned on by other means still counts. The lock and
     * unlock codes simply retry their command, which prompts again if Bluetooth is still off.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT) {
            if (openBluetooth()) {
                handleBluetoothEvent();
            } else {
                // Offline and door-Bluetooth-only trips have no server fallback, so they just mark
                // Bluetooth inactive. Other trips get a choice between the server (4G) path and
                // another connection attempt.
                if (isOffline.equalsIgnoreCase("Y") || tripInfo.getDoorBtOnly().equalsIgnoreCase("Y")) {
                    Toast.makeText(StartTripActivity.this, "btd3", Toast.LENGTH_SHORT).show();
                    bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.bluetooth_disable));
                    isBLfnActive = false;
                } else {
                    final AlertDialog.Builder builder;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(StartTripActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                    } else {
                        builder = new AlertDialog.Builder(StartTripActivity.this);
                    }
                    builder.setTitle("Cannot connect Bluetooth!")
                            .setMessage("Please open Bluetooth function")
                            .setPositiveButton("4G Mode", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.ic_antenna));
                                    isBLfnActive = false;
                                    // Unsubscribes and drops the link only if the subscription had
                                    // succeeded, as notifyStatus records. With isBLfnActive false,
                                    // later lock and unlock presses on this trip go to the server
                                    // commands.
                                    if (notifyStatus == true) {
                                        if (mClient != null) {
                                            mClient.unnotify(mac, UUID.fromString(uuid), UUID.fromString(read_uuid),
                                                    new BleUnnotifyResponse() {
                                                        @Override
                                                        public void onResponse(int code) {

                                                        }
                                                    });
                                            mClient.disconnect(mac);
                                        }
                                    }
                                }
                            })
                            .setNegativeButton("Re-connect", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    openBluetoothFunction();
                                }
                            })
                            .setCancelable(false)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
                hideProgressDialog();
            }
        } else if (requestCode == REQUEST_ENABLE_BT_LOCK) {
            callLock();
        } else if (requestCode == REQUEST_ENABLE_BT_UNLOCK) {
            callUnlock();
        } else if (requestCode == RC_SHOW_SLIP) {
            // Returning from the slip ends the trip screen with RESULT_OK, whatever result the
            // slip screen set.
            Toast.makeText(this, "Finish Back", Toast.LENGTH_SHORT).show();
            this.setResult(Activity.RESULT_OK);
            Log.i("TAG", "finish1");
            finish();
        } else if (requestCode == RC_CHECK_RATING) {
            // A missing rating extra gives 0. The finish request then runs behind a fresh
            // non-cancelable ProgressDialog that replaces the one shown when the confirm dialog
            // was accepted.
            if (resultCode == Activity.RESULT_OK) {
                int ratingPoint = data.getIntExtra("ratingPoint", 0);
                String ratingRemark = data.getStringExtra("ratingRemark");
                Log.d("TAGG", "FF ratingPoint: " + ratingPoint);
                Log.d("TAGG", "FF ratingRemark: " + ratingRemark);

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                progressDialog = ProgressDialog.show(this, "", "Loading", false);
                progressDialog.setCancelable(false);

                callApiFinishTrip(ratingPoint, ratingRemark);
            } else {
                // A cancelled rating only dismisses the ProgressDialog created in
                // showDialogFinishTrip; the trip is not finished.
                progressDialog.dismiss();
            }

        }
    }

    /**
     * Toggles between Bluetooth and server (4G) control. Offline and door-Bluetooth-only trips
     * toggle directly, since they have no server path, while other trips confirm first. Turning
     * Bluetooth off unsubscribes and disconnects only when notifications were active, and turning
     * it on goes through openBluetoothFunction.
     */
    private class OnBluetoothFunctionClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final AlertDialog.Builder builder;
            if (isBLfnActive == true) {
                if (isOffline.equalsIgnoreCase("Y") || tripInfo.getDoorBtOnly().equalsIgnoreCase("Y")) {
                    bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.bluetooth_disable));
                    isBLfnActive = false;
                    hideProgressDialog();
                    if (notifyStatus == true) {
                        if (mClient != null) {
                            mClient.unnotify(mac, UUID.fromString(uuid), UUID.fromString(read_uuid),
                                    new BleUnnotifyResponse() {
                                        @Override
                                        public void onResponse(int code) {

                                        }
                                    });
                            mClient.disconnect(mac);
                        }
                    }
                } else {
                    hideProgressDialog();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(StartTripActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                    } else {
                        builder = new AlertDialog.Builder(StartTripActivity.this);
                    }
                    builder.setTitle("Change Bluetooth to 4G?")
                            .setMessage("")
                            .setPositiveButton("4G Mode", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.ic_antenna));
                                    isBLfnActive = false;
                                    if (notifyStatus == true) {
                                        if (mClient != null) {
                                            mClient.unnotify(mac, UUID.fromString(uuid), UUID.fromString(read_uuid),
                                                    new BleUnnotifyResponse() {
                                                        @Override
                                                        public void onResponse(int code) {

                                                        }
                                                    });
                                            mClient.disconnect(mac);
                                        }
                                    }
                                }
                            })
                            .setNegativeButton("Re-connect", new DialogInterface.OnClickListener() {
                                // This button only closes the dialog and leaves Bluetooth mode as
                                // it was.
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(false)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            } else {
                if (isOffline.equalsIgnoreCase("Y") || tripInfo.getDoorBtOnly().equalsIgnoreCase("Y")) {
                    openBluetoothFunction();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(StartTripActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                    } else {
                        builder = new AlertDialog.Builder(StartTripActivity.this);
                    }
                    builder.setTitle("Change 4G to Bluetooth?")
                            .setMessage("")
                            .setPositiveButton("BT Mode", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    openBluetoothFunction();
                                }
                            })
                            .setNegativeButton("Re-connect", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(false)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }
        }
    }

    /**
     * Entry point for each user-started connection attempt. It shows the loading overlay, then
     * either asks for the adapter to be enabled, continuing in onActivityResult, or starts the
     * session at once. The connect callbacks hide the overlay later.
     */
    private void openBluetoothFunction() {
        showProgressDialog();
        if (!openBluetooth()) {
            Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBT, REQUEST_ENABLE_BT);
        } else {
            handleBluetoothEvent();
        }
    }

    private View main_layout;
    private View lock;
    private View unlock;
    private View progress_waiting_connected;
    private View status;

    private TextView title;
    private TextView plate;
    private TextView last_update;

    private TextView title_package;
    private TextView detail_package;

    private TextView title_car_value;
    private View car_open;
    private ImageView car_open_image;
    private ImageView car_open_image_key;

    private Button finish_your_trip;

    private TextView km_package;
    private TextView min_package;

    private ImageView bluetooth_function;
    private View call;
    private View menu;

    private View cut_engine;
    private View uncut_engine;

    private View loading;
    private ImageView imgRefresh;
    private TextView offline_mode;

    private TextView km_used;
    private TextView min_used;

    private TextView km_over_package;
    private TextView min_over_package;

    private TextView trip_amount;

    /**
     * Opened in onCreate and closed in onDestroy; queried for the stored offline trip and
     * start-flag rows.
     */
    private Realm realm;
    /**
     * Stored offline trip record. Offline mode reads it for display, lock credentials and engine
     * wait time, and checkInternetAuto reloads it when the network drops.
     */
    private TripInfoOffline tripInfoOffline;

    /**
     * Binds every view field once. All later UI code assumes these are non-null, so this must run
     * before handleView. It also starts the screen with Bluetooth mode inactive.
     */
    private void initView() {

        main_layout = findViewById(R.id.main_layout);
        lock = findViewById(R.id.lock);
        unlock = findViewById(R.id.unlock);
        progress_waiting_connected = findViewById(R.id.progress_waiting_connected);
        status = findViewById(R.id.status);

        title = (TextView) findViewById(R.id.title);
        plate = (TextView) findViewById(R.id.plate);
        last_update = (TextView) findViewById(R.id.last_update);

        title_package = (TextView) findViewById(R.id.title_package);
        detail_package = (TextView) findViewById(R.id.detail_package);

        title_car_value = (TextView) findViewById(R.id.title_car_value);
        car_open = findViewById(R.id.car_open);
        car_open_image = (ImageView) findViewById(R.id.car_open_image);
        car_open_image_key = (ImageView) findViewById(R.id.car_open_image_key);
        finish_your_trip = (Button) findViewById(R.id.finish_your_trip);

        km_package = (TextView) findViewById(R.id.km_package);
        min_package = (TextView) findViewById(R.id.min_package);

        bluetooth_function = (ImageView) findViewById(R.id.bluetooth_function);
        call = findViewById(R.id.call);
        menu = findViewById(R.id.menu);

        cut_engine = findViewById(R.id.cut_engine);
        uncut_engine = findViewById(R.id.uncut_engine);

        imgRefresh = (ImageView) findViewById(R.id.img_refresh);
        offline_mode = (TextView) findViewById(R.id.offline_mode);

        loading = findViewById(R.id.loading);

        km_used = (TextView) findViewById(R.id.km_used);
        min_used = (TextView) findViewById(R.id.min_used);

        km_over_package = (TextView) findViewById(R.id.km_over_package);
        min_over_package = (TextView) findViewById(R.id.min_over_package);

        trip_amount = (TextView) findViewById(R.id.trip_amount);

        isBLfnActive = false;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call, so no
     * call permission is needed.
     */
    private void callPhone(String phoneNumber) {
        Intent intentPhone = new Intent(Intent.ACTION_DIAL);
        intentPhone.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intentPhone);
    }

    /**
     * Fills the screen once at creation and wires the buttons. Offline, it shows the stored record
     * and sets no finish-trip listener, so finishing is only possible online. Online, it computes
     * used and over-package figures from tripInfo and starts the 30-second refresh loop. Both
     * paths assume the car starts locked and schedule openBluetoothFunction 500 ms later.
     */
    private void handleView() {
        if (isOffline.equalsIgnoreCase("Y")) {
            title.setText(tripInfoOffline.getCarDescript());
            plate.setText(tripInfoOffline.getCarRegno());
            title_package.setText(tripInfoOffline.getPackageName());
            if (this.tripInfoOffline.getPackagePrice() != null) {
                // The price string is parsed as a float and printed with no decimals, rounding
                // half up: "1499.5" shows as "1500" and "250.00" as "250". A non-numeric price
                // throws NumberFormatException.
                detail_package.setText(tripInfoOffline.getPackagePriceAvgMin() + " ฿/min ("
                        + getString(R.string.baht_short, String.format("%.0f", Float.parseFloat(tripInfoOffline.getPackagePrice()))) + ")");
            } else {
                detail_package.setText(tripInfoOffline.getPackagePriceAvgMin() + " ฿/min");
            }

            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(tripInfoOffline.getAsapTel());
                }
            });

            imgRefresh.setVisibility(View.GONE);
            offline_mode.setVisibility(View.VISIBLE);
            // Copies the lock parameters from the offline record again, the same values onCreate
            // loaded.
            bluetoothName = tripInfoOffline.getBluetoothName();
            key = tripInfoOffline.getBluetoothKey();
            iv = tripInfoOffline.getBluetoothIV();
            authcode = tripInfoOffline.getBluetoothPassword();
            mac = tripInfoOffline.getBluetoothMac();

            finish_your_trip.setBackground(getResources().getDrawable(R.drawable.border_base_gray_solid));
            finish_your_trip.setTextColor(getResources().getColor(R.color.colorBaseRed));

            // The screen assumes a locked car until a Bluetooth or server reply says otherwise.
            carIsLock = true;

            handleCarView(true);
            lock.setOnClickListener(onLock);
            unlock.setOnClickListener(onUnLock);
            cut_engine.setOnClickListener(onCut);
            uncut_engine.setOnClickListener(onUnCut);
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(StartTripActivity.this, MenuActivity.class));
                    overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
                }
            });
            if (isBLfnActive == true) {
                bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.bluetooth_enable));
            } else {
                Toast.makeText(StartTripActivity.this, "btd4", Toast.LENGTH_SHORT).show();
                bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.bluetooth_disable));

                hideProgressDialog();

            }
            bluetooth_function.setOnClickListener(new OnBluetoothFunctionClick());
            // Connects automatically 500 ms after setup, so Bluetooth control is tried without a
            // tap.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openBluetoothFunction();
                }
            }, 500);

            progress_waiting_connected.setVisibility(View.GONE);
            status.setVisibility(View.GONE);

        } else {
            imgRefresh.setVisibility(View.VISIBLE);
            offline_mode.setVisibility(View.GONE);
            title.setText(tripInfo.getCarModal());
            plate.setText(tripInfo.getCarRegNo());

            Calendar mcurrentTime = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String dateTime = sdf.format(mcurrentTime.getTime());
            last_update.setText(getString(R.string.lastupdate2) + " " + tripInfo.getLastUpdate());

            title_package.setText(tripInfo.getPackageName());
            if (tripInfo.getPrice() != null) {
                detail_package.setText(tripInfo.getOverTimeMinuteBaht() + " ฿/min ("
                        + getString(R.string.baht_short, String.format("%.0f", Float.parseFloat(tripInfo.getPrice()))) + ")");
            } else {
                detail_package.setText(tripInfo.getOverTimeMinuteBaht() + " ฿/min");
            }
            km_package.setText(tripInfo.getLimitKm());
            min_package.setText(tripInfo.getLimitTimeMinute());
            // All four values are numeric strings from the server; a null value throws
            // NullPointerException and a non-numeric one NumberFormatException here.
            float limit_km = Float.parseFloat(tripInfo.getLimitKm());
            float limit_minute = Float.parseFloat(tripInfo.getLimitTimeMinute());
            float use_km = Float.parseFloat(tripInfo.getUseKm());
            float use_minute = Float.parseFloat(tripInfo.getUseTimeMinute());

            km_used.setText(String.format("%.0f", use_km));
            min_used.setText(String.format("%.0f", use_minute));

            // Over-package amounts: the remaining quota is limit minus used, and it is shown only
            // when it is not positive. For example, a limit of 100 km with 120 used gives -20 and
            // shows 20. With 80 used, 20 km remain and the field shows 0. Exactly at the limit it
            // also shows 0.
            float km_over = limit_km - use_km;
            float min_over = limit_minute - use_minute;
            float kmo = 0;
            float mino = 0;

            if (!(km_over > 0)) {
                kmo = Math.abs(km_over);
            }
            if (!(min_over > 0)) {
                mino = Math.abs(min_over);
            }

            km_over_package.setText(String.format("%.0f", kmo));
            min_over_package.setText(String.format("%.0f", mino));
            trip_amount.setText(String.format("%.0f", Float.parseFloat(tripInfo.getTotal())));

            carIsLock = true;
            handleCarView(true);
            lock.setOnClickListener(onLock);
            unlock.setOnClickListener(onUnLock);
            cut_engine.setOnClickListener(onCut);
            uncut_engine.setOnClickListener(onUnCut);
            finish_your_trip.setOnClickListener(new OnFinishTripClick());

            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(tripInfo.getCallCenterTel());
                }
            });
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(StartTripActivity.this, MenuActivity.class), RC_MENU);
                    overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
                }
            });
            if (isBLfnActive == true) {
                bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.bluetooth_enable));
            } else if (tripInfo.getDoorBtOnly().equalsIgnoreCase("Y") || isOffline.equalsIgnoreCase("Y")) {
                Toast.makeText(StartTripActivity.this, "btd5", Toast.LENGTH_SHORT).show();
                bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.bluetooth_disable));
            }
            bluetooth_function.setOnClickListener(new OnBluetoothFunctionClick());

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openBluetoothFunction();
                }
            }, 500);

            progress_waiting_connected.setVisibility(View.GONE);
            status.setVisibility(View.GONE);

            // Restarts the 30-second poll. Each finish calls callApiTripInfo, whose success path
            // runs updateTripInfo, which starts the timer again.
            if (countDownTimerUpdateIsRunning == true) {
                timerUpdate.cancel();
            }
            timerUpdate.start();
        }
    }

    /**
     * Result of the connect request. Code 0 marks Bluetooth active; subscription and
     * authentication happen separately, when the status listener reports the link as connected. On
     * failure, offline and door-Bluetooth-only trips fall back to inactive and dismiss any
     * ProgressDialog, while other trips only hide the overlay and keep their current mode.
     */
    private BleConnectResponse connectResponse = new BleConnectResponse() {
        @Override
        public void onResponse(int code, BleGattProfile data) {
            hideBottomProgress();
            // 0 = request success
            if (code == 0) {
                hideProgressDialog();
                bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.bluetooth_enable));
                isBLfnActive = true;
            } else {
                Log.i("TAG", "BleConnectResponse Connecting fail！code: " + code);
                if (isOffline.equalsIgnoreCase("Y")) {
                    Toast.makeText(StartTripActivity.this, "btd1", Toast.LENGTH_SHORT).show();
                    bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.bluetooth_disable));
                    isBLfnActive = false;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } else if (tripInfo.getDoorBtOnly().equalsIgnoreCase("Y")) {
                    Toast.makeText(StartTripActivity.this, "btd6", Toast.LENGTH_SHORT).show();
                    bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.bluetooth_disable));
                    isBLfnActive = false;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } else {
                    hideProgressDialog();
                }
            }
        }
    };

    /**
     * Created anew by each handleBluetoothEvent, so it is null until the first connection attempt;
     * the teardown paths check for that.
     */
    private BluetoothClient mClient;
    /**
     * MAC of the car's lock device, used as the device key for the connect, notify, write and
     * teardown calls.
     */
    String mac;
    private boolean isBLfnActive = false;

    String bluetoothName;
    /**
     * Lock credentials held as strings. authBluetoothEvent requires the key, IV and auth code to
     * be 16, 16 and 8 bytes in the platform charset and blanks a field that fails. An empty key or
     * IV then makes encrypt and decrypt return null.
     */
    String key = "";
    String iv = "";
    String authcode = "";

    /**
     * Set when the status listener reports connected; write drops every frame until it is true.
     */
    boolean connectStatus = false;
    /**
     * True once the read-characteristic subscription succeeds. callLock and callUnlock need it
     * before sending, and teardown only unsubscribes when it is set.
     */
    boolean notifyStatus = false;

    /**
     * Frame sequence counter. buildCmd uses its low four bits and increments it per frame, so the
     * number in the frame wraps every 16 frames. No shown code resets it.
     */
    int sn = 0;

    /**
     * Separate instances for incoming and outgoing frames, each locked while in use, so a decrypt
     * for a notification and an encrypt for a write never share cipher state.
     */
    private Cipher cipher_read, cipher_write;
    /**
     * Built from the key string in authBluetoothEvent. Until then it is null, cipher init fails,
     * and encrypt and decrypt return null.
     */
    private Key secretKey;
    final String KEY_ALGORITHM = "AES";
    /**
     * PKCS7Padding is a BouncyCastle padding name, which is why handleBluetoothEvent registers
     * that provider and asks for "BC".
     */
    final String algorithmStr = "AES/CBC/PKCS7Padding";

    /**
     * Latest car status taken from a Bluetooth status frame and sent with the finish-trip request.
     * They keep their defaults (0 or empty) if no status frame arrives. callApiFinishTrip uses
     * locals of the same name for the coordinates, so these two string fields stay empty.
     */
    String fn_latitude = "";
    String fn_longtitude = "";
    int fn_acc = 0;
    int fn_lock = 0;
    int fn_rfDoor = 0;
    int fn_lfDoor = 0;
    int fn_rbDoor = 0;
    int fn_lbDoor = 0;
    int fn_trunk = 0;
    String fn_gear = "";
    int fn_fuel = 0;
    int fn_mile = 0;

    /**
     * Set from the last known location when a trip is finished.
     */
    double latitude;
    double longitude;

    /**
     * Service, notify (read) and write characteristic identifiers of the lock device, parsed with
     * UUID.fromString at each use.
     */
    String uuid = "2f2dfff0-2e85-649d-3545-3586428f5da3";
    String read_uuid = "2f2dfff4-2e85-649d-3545-3586428f5da3";
    String write_uuid = "2f2dfff5-2e85-649d-3545-3586428f5da3";

    /**
     * Start-trip flag and time restored from SaveTripOffline in onCreate and passed to the
     * offline-trip API; both are empty when no row was saved.
     */
    String getStartTrip_OffLine = "";
    String getStartTrip_datetime_OffLine = "";
    /**
     * Copy of the trip's door-Bluetooth-only flag, taken on each online refresh.
     */
    String bluetoothOnly = "N";

    Boolean switchAcc;
    Boolean switchLock;
    Boolean switchRF;
    Boolean switchLF;
    Boolean switchRB;
    Boolean switchLB;
    Boolean switchBack;


    private static final int RC_MENU = 666;

    /**
     * Set when a slip screen is launched; it stops onResume from refreshing trip info for a trip
     * that has been finished.
     */
    private boolean isShowSlip = false;

    /**
     * callLock sets 1 and callUnlock sets 2 just before sending, and only the lock timeout reads
     * it, to choose between the lock and unlock failure toasts.
     */
    private Integer BTLockState = 0; // 0 = Waiting Lock / UnLock, 1 = Lock, 2 = UnLock

    /**
     * Keeps the disconnect dialog single: it is set when the dialog is shown and cleared by either
     * button, so repeated disconnect events do not stack dialogs.
     */
    private boolean isDiologCannotConnect = false;

    /**
     * Confirmation step of finishing. Confirm stops the refresh timer so that no poll runs during
     * the finish, shows a blocking ProgressDialog and opens the rating screen; the flow continues
     * in onActivityResult under RC_CHECK_RATING. Cancel leaves finishTripClicked as the caller set
     * it.
     */
    private void showDialogFinishTrip() {
        final AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(StartTripActivity.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(StartTripActivity.this);
        }
        builder.setTitle("Finish trip")
                .setMessage("Confirm Finish trip?")
                .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        cancelCountDownUpdate();

                        progressDialog = ProgressDialog.show(StartTripActivity.this, "", "Loading", false);
                        progressDialog.setCancelable(false);
                        startActivityForResult(new Intent(StartTripActivity.this, RatingCarDialogActivity.class), RC_CHECK_RATING);
                        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Returns null without fine or coarse location permission. Otherwise it asks each enabled
     * provider for its cached fix and keeps the one with the smallest accuracy radius; an 8 m fix
     * beats a 30 m one. The result is null when no provider has a fix, and no new fix is
     * requested.
     */
    private Location getLastKnownLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * Sends the finish request with the distance, the position, the last Bluetooth car status and
     * the rating. The distance is the trip's used-km string parsed as a double, so a non-numeric
     * value throws before the request goes out. On success it deletes every stored offline-trip
     * and start-flag row. It then calls callApiTripInfoOffline with empty flags, which leads to
     * the slip because finishTripClicked is true.
     */
    private void callApiFinishTrip(int ratingPoint, String ratingRemark) {
        String dis = tripInfo.getUseKm();
        Location location = getLastKnownLocation();
        String fn_longtitude = "";
        String fn_latitude = "";
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            // %f prints six decimals, so a longitude of 100.5 becomes "100.500000"; without a fix
            // both strings stay empty.
            fn_longtitude = String.format("%f", longitude);
            fn_latitude = String.format("%f", latitude);
        } else {
            fn_longtitude = "";
            fn_latitude = "";
        }
        double dist = Double.parseDouble(dis);
        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        callApiService.finishTrip(user.getToken(), tripMember.getTripId(), dist, fn_latitude, fn_longtitude, fn_acc, fn_lock, fn_rfDoor, fn_lfDoor, fn_rbDoor, fn_lbDoor, fn_trunk, fn_gear, fn_fuel, fn_mile, ratingPoint, ratingRemark).enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, final Response<ResponseCommon> response) {
                if (response.body() != null && response.body().isResult()) {
                    cancelCountDownUpdate();
                    realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    RealmResults<SaveTripOffline> saveTripOffline = realm.where(SaveTripOffline.class).findAll();
                    saveTripOffline.deleteAllFromRealm();
                    RealmResults<TripInfoOffline> tripInfoOffline = realm.where(TripInfoOffline.class).findAll();
                    tripInfoOffline.deleteAllFromRealm();
                    realm.commitTransaction();
                    realm.close();
                    callApiTripInfoOffline("", "");
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.e("Error", "finish trip body :: " + response.body());
                    Toast.makeText(StartTripActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Log.d("TAGG", "finish trip onFailure: " + t.getMessage());
            }
        });
    }


    /**
     * Fetches the slip and dismisses the ProgressDialog first. It uses only the first result and
     * relies on the list holding at least one entry. When that result's isDefault is "Y", the user
     * is first asked about a tax invoice; otherwise the slip opens directly. isShowSlip is set
     * before the slip opens, so onResume skips refreshes.
     */
    private void callApiTripResult() {
        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        callApiService.getTripSlip(user.getToken(), tripMember.getTripId()).enqueue(new Callback<ResponseTripResult>() {
            @Override
            public void onResponse(Call<ResponseTripResult> call, final Response<ResponseTripResult> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (response.body() != null && response.body().isResult()) {
                    TripResult tripResult = response.body().getData().get(0);
                    if (tripResult.getIsDefault().equals("Y")) {
                        callDialogTaxInvoice(tripResult);
                    } else {
                        isShowSlip = true;
                        startActivityForResult(ShowSlipActivity.createIntent(StartTripActivity.this, tripResult, false), RC_SHOW_SLIP);
                    }
                    finishTripClicked = false;
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.e("Error", "finish trip result body :: " + response.body());
                    Toast.makeText(StartTripActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseTripResult> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Log.d("TAGG", "finish trip result onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Non-cancelable choice. Yes saves the tax-invoice request and then opens the slip with the
     * flag true; No opens the slip with the flag false.
     */
    private void callDialogTaxInvoice(final TripResult tripResult) {
        new MaterialDialog.Builder(this)
                .title("You want tax invoice?")
                .content(tripResult.getTaxCompany())
                .positiveText("Yes")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        progressDialog = ProgressDialog.show(StartTripActivity.this, "", "Loading", false);
                        progressDialog.setCancelable(false);
                        callApiSaveTripTaxInvoice(tripResult);
                    }
                })
                .negativeText("No")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        isShowSlip = true;
                        startActivityForResult(ShowSlipActivity.createIntent(StartTripActivity.this, tripResult, false), RC_SHOW_SLIP);
                    }
                })
                .show();
    }

    /**
     * On success opens the slip with the tax-invoice flag true. On a failed body the user stays on
     * this screen with a toast and no slip opens. Both callbacks dismiss the ProgressDialog shown
     * by the Yes button.
     */
    private void callApiSaveTripTaxInvoice(final TripResult tripResult) {
        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        callApiService.saveTripTaxInvoice(user.getToken(), tripMember.getTripId()).enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, final Response<ResponseCommon> response) {
                call.cancel();
                progressDialog.dismiss();
                if (response.body() != null && response.body().isResult()) {
                    isShowSlip = true;
                    startActivityForResult(ShowSlipActivity.createIntent(StartTripActivity.this, tripResult, true), RC_SHOW_SLIP);
                } else {
                    Log.e("Error", "body :: " + response.body());
                    Toast.makeText(StartTripActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG", "SaveTripTaxInvoice onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Chooses the unlock path. Offline and door-Bluetooth-only trips unlock only over Bluetooth:
     * with the session inactive, the press just enables the adapter or connects, and unlock must
     * be pressed again. Other trips use Bluetooth when it is active and otherwise run the server
     * sequence in callApiUnCutEngine.
     */
    private View.OnClickListener onUnLock = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isOffline.equalsIgnoreCase("Y")) {
                if (isBLfnActive == true) {
                    callUnlock();
                } else {
                    if (!openBluetooth()) {
                        Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBT, REQUEST_ENABLE_BT);
                    } else {
                        openBluetoothFunction();
                    }
                }
            } else {
                if (tripInfo.getDoorBtOnly().equalsIgnoreCase("Y")) {
                    if (isBLfnActive == true) {
                        callUnlock();
                    } else {
                        if (!openBluetooth()) {
                            Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBT, REQUEST_ENABLE_BT);
                        } else {
                            openBluetoothFunction();
                        }
                    }
                } else {
                    if (isBLfnActive == true) {
                        callUnlock();
                    } else {
                        callApiUnCutEngine();
                    }
                }
            }
        }
    };

    /**
     * Mirror of onUnLock for locking; the server fallback here starts with callApiCutEngine.
     */
    private View.OnClickListener onLock = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isOffline.equalsIgnoreCase("Y")) {
                if (isBLfnActive == true) {
                    callLock();
                } else {
                    if (!openBluetooth()) {
                        Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBT, REQUEST_ENABLE_BT);
                    } else {
                        openBluetoothFunction();
                    }
                }
            } else {
                if (tripInfo.getDoorBtOnly().equalsIgnoreCase("Y")) {
                    if (isBLfnActive == true) {
                        callLock();
                    } else {
                        if (!openBluetooth()) {
                            Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBT, REQUEST_ENABLE_BT);
                        } else {
                            openBluetoothFunction();
                        }
                    }
                } else {
                    if (isBLfnActive == true) {
                        callLock();
                    } else {
                        callApiCutEngine();
                    }
                }
            }
        }
    };

    /**
     * Acts only while Bluetooth is active; otherwise the press does nothing.
     */
    private View.OnClickListener onCut = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isBLfnActive == true) {
                callCut();
            }
        }
    };

    /**
     * Acts only while Bluetooth is active; otherwise the press does nothing.
     */
    private View.OnClickListener onUnCut = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isBLfnActive == true) {
                callUnCut();
            }
        }
    };

    /**
     * Finishing requires a locked car and online mode; otherwise the press is ignored without
     * feedback. finishTripClicked is set before the confirm dialog so that the later
     * offline-record refresh routes to the slip.
     */
    private class OnFinishTripClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (carIsLock) {
                if (isOffline.equalsIgnoreCase("N")) {
                    finishTripClicked = true;
                    showDialogFinishTrip();
                }
            }
        }
    }


    /**
     * Redraws the lock label and the car and key images. It styles the finish button as active
     * (red) when locked and inactive (grey) when unlocked, matching the carIsLock rule in
     * OnFinishTripClick.
     */
    private void handleCarView(boolean isLock) {
        if (isLock) {
            title_car_value.setText("Lock");
            title_car_value.setTextColor(getResources().getColor(R.color.text_black));
            car_open_image.setImageDrawable(getResources().getDrawable(R.drawable.car_close));
            car_open_image_key.setImageDrawable(getResources().getDrawable(R.drawable.lock));
            finish_your_trip.setBackground(getResources().getDrawable(R.drawable.border_base_red_solid));
            finish_your_trip.setTextColor(getResources().getColor(R.color.white));
        } else {
            title_car_value.setText("Unlock");
            title_car_value.setTextColor(getResources().getColor(R.color.colorBaseRed));
            car_open_image.setImageDrawable(getResources().getDrawable(R.drawable.car_open));
            car_open_image_key.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
            finish_your_trip.setBackground(getResources().getDrawable(R.drawable.border_base_gray_solid));
            finish_your_trip.setTextColor(getResources().getColor(R.color.colorBaseRed));
        }
    }

    /**
     * Back finishes the activity without setting a result; onDestroy handles the Bluetooth
     * teardown.
     */
    @Override
    public void onBackPressed() {

        Log.i("TAG", "finish2");
        finish();
    }

    /**
     * Bluetooth lock. With the adapter off, it asks for it to be enabled and retries from
     * onActivityResult. Without a notification subscription, offline and door-Bluetooth-only trips
     * reconnect with reconnectMode 1, so onAuthResult1 calls callLock again, while other trips get
     * the 4G-or-reconnect dialog. With a subscription, it starts the 10-second timeout, writes
     * command 0x0B and writes 0x04 after the configured wait. Success is known only when a 0x84
     * reply reaches onLockResult.
     */
    private void callLock() {
        if (!openBluetooth()) {
            Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBT, REQUEST_ENABLE_BT_LOCK);
        } else {
            if (notifyStatus == false) {
                if (isOffline.equalsIgnoreCase("Y") || tripInfo.getDoorBtOnly().equalsIgnoreCase("Y")) {
                    reconnectMode = 1;
                    connectBluetooth();
                } else {
                    hideProgressDialog();

                    if (!isFinishing()) {
                        final AlertDialog.Builder builder;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            builder = new AlertDialog.Builder(StartTripActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                        } else {
                            builder = new AlertDialog.Builder(StartTripActivity.this);
                        }
                        builder.setTitle("Cannot connect Bluetooth!")
                                .setMessage("Please open Bluetooth function")
                                .setPositiveButton("4G Mode", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.ic_antenna));
                                        isBLfnActive = false;
                                        if (notifyStatus == true) {
                                            if (mClient != null) {
                                                mClient.unnotify(mac, UUID.fromString(uuid), UUID.fromString(read_uuid),
                                                        new BleUnnotifyResponse() {
                                                            @Override
                                                            public void onResponse(int code) {

                                                            }
                                                        });
                                                mClient.disconnect(mac);
                                            }
                                        }

                                    }
                                })
                                .setNegativeButton("Re-connect", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        openBluetoothFunction();
                                    }
                                })
                                .setCancelable(false)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }
            } else {
                showProgressDialog();
                BTLockState = 1;
                timerLockBTUpdate.start();
                write(buildCmd(0x0B, null));
                // The wait in seconds comes from the offline record or from the trip info. A
                // non-numeric value leaves it at 0, so the second frame is posted without delay;
                // "3" delays it by 3000 ms.
                int waitTime = 0;
                if (isOffline.equalsIgnoreCase("Y")) {
                    try {
                        waitTime = Integer.parseInt(tripInfoOffline.getBluetoothWaittimeEngine());
                    } catch (NumberFormatException e) {
                    }
                } else {
                    try {
                        waitTime = Integer.parseInt(tripInfo.getBtWaitTime());
                    } catch (NumberFormatException e) {
                    }
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        write(buildCmd(0x04, null));
                        // The pending reconnect mode is cleared here, after the second frame, not
                        // when the command starts.
                        reconnectMode = 0;
                    }
                }, waitTime * 1000);
            }
        }
    }

    /**
     * Bluetooth unlock, with the same structure as callLock but using reconnectMode 2 and
     * BTLockState 2. With a subscription it writes 0x0A, writes 0x03 after the configured wait,
     * and writes 0x0A again 2 seconds later; each frame takes a new sequence number. A 0x83 reply
     * reaches onUnLockResult.
     */
    private void callUnlock() {
        if (!openBluetooth()) {
            Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBT, REQUEST_ENABLE_BT_UNLOCK);
        } else {
            if (notifyStatus == false) {
                if (isOffline.equalsIgnoreCase("Y") || tripInfo.getDoorBtOnly().equalsIgnoreCase("Y")) {
                    reconnectMode = 2;
                    connectBluetooth();
                } else {
                    hideProgressDialog();

                    if (!isFinishing()) {
                        final AlertDialog.Builder builder;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            builder = new AlertDialog.Builder(StartTripActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                        } else {
                            builder = new AlertDialog.Builder(StartTripActivity.this);
                        }
                        builder.setTitle("Cannot connect Bluetooth!")
                                .setMessage("Please open Bluetooth function")
                                .setPositiveButton("4G Mode", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.ic_antenna));
                                        isBLfnActive = false;
                                        if (notifyStatus == true) {
                                            if (mClient != null) {
                                                mClient.unnotify(mac, UUID.fromString(uuid), UUID.fromString(read_uuid),
                                                        new BleUnnotifyResponse() {
                                                            @Override
                                                            public void onResponse(int code) {

                                                            }
                                                        });
                                                mClient.disconnect(mac);
                                            }
                                        }
                                    }
                                })
                                .setNegativeButton("Re-connect", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        openBluetoothFunction();
                                    }
                                })
                                .setCancelable(false)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }
            } else {
                showProgressDialog();
                timerLockBTUpdate.start();
                BTLockState = 2;
                write(buildCmd(0x0A, null));
                int waitTime = 0;
                if (isOffline.equalsIgnoreCase("Y")) {
                    try {
                        waitTime = Integer.parseInt(tripInfoOffline.getBluetoothWaittimeEngine());
                    } catch (NumberFormatException e) {
                    }
                } else {
                    try {
                        waitTime = Integer.parseInt(tripInfo.getBtWaitTime());
                    } catch (NumberFormatException e) {
                    }
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        write(buildCmd(0x03, null));
                        reconnectMode = 0;
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                write(buildCmd(0x0A, null));
                            }
                        }, 2000);
                    }
                }, waitTime * 1000);
            }
        }
    }

    /**
     * Sends the same 0x0B frame that callLock sends first, and only when the current menu config
     * has its Bluetooth cut-engine flag set to "Y"; otherwise nothing is sent.
     */
    private void callCut() {
        if (Asap.getInstance().getCurrentMenuConfig() != null && Asap.getInstance().getCurrentMenuConfig().getBtCutEngine() != null && Asap.getInstance().getCurrentMenuConfig().getBtCutEngine().equals("Y")) {
            write(buildCmd(0x0B, null));
        }
    }

    /**
     * Sends 0x0A, the frame that callUnlock starts with, under the same menu-config condition as
     * callCut.
     */
    private void callUnCut() {
        if (Asap.getInstance().getCurrentMenuConfig() != null && Asap.getInstance().getCurrentMenuConfig().getBtCutEngine() != null && Asap.getInstance().getCurrentMenuConfig().getBtCutEngine().equals("Y")) {
            write(buildCmd(0x0A, null));
        }
    }


    /**
     * Server lock path. It sends the cut-engine command, waits the configured seconds (0 when the
     * value cannot be parsed), then sends the door-lock command through callApiLockCar. The
     * loading overlay stays up across both requests and is hidden on any failure or on the final
     * result.
     */
    private void callApiCutEngine() {
        showProgressDialog();
        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        callApiService.setCmdCutEngine(user.getToken()).enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, final Response<ResponseCommon> response) {
                if (response.body() != null && response.body().isResult()) {
                    int waitTime = 0;
                    if (isOffline.equalsIgnoreCase("Y")) {
                        try {
                            waitTime = Integer.parseInt(tripInfoOffline.getBluetoothWaittimeEngine());
                        } catch (NumberFormatException e) {
                        }
                    } else {
                        try {
                            waitTime = Integer.parseInt(tripInfo.getBtWaitTime());
                        } catch (NumberFormatException e) {
                        }
                    }
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            callApiLockCar();
                        }
                    }, waitTime * 1000);
                } else {
                    hideProgressDialog();
                    Log.e("Error", "Cut Engine body :: " + response.body());
                    Toast.makeText(StartTripActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
                hideProgressDialog();
                Log.d("TAGG", "Cut Engine onFailure: " + t.getMessage());
                Toast.makeText(StartTripActivity.this, "Cut Engine fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Server unlock path, ordered opposite to locking: the engine is released first, and after the
     * wait the doors are unlocked through callApiUnLockCar.
     */
    private void callApiUnCutEngine() {
        showProgressDialog();
        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        callApiService.setCmdUnCutEngine(user.getToken()).enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, final Response<ResponseCommon> response) {
                if (response.body() != null && response.body().isResult()) {
                    int waitTime = 0;
                    if (isOffline.equalsIgnoreCase("Y")) {
                        try {
                            waitTime = Integer.parseInt(tripInfoOffline.getBluetoothWaittimeEngine());
                            System.out.println("Could not parse " + waitTime * 1000);
                        } catch (NumberFormatException e) {
                            System.out.println("Could not parse " + e);
                        }
                    } else {
                        try {
                            waitTime = Integer.parseInt(tripInfo.getBtWaitTime());
                            System.out.println("Could not parse " + waitTime * 1000);
                        } catch (NumberFormatException e) {
                            System.out.println("Could not parse " + e);
                        }
                    }
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            callApiUnLockCar();
                        }
                    }, waitTime * 1000);
                } else {
                    hideProgressDialog();
                    Log.e("Error", "Uncut Engine body :: " + response.body());
                    Toast.makeText(StartTripActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
                hideProgressDialog();
                Log.d("TAGG", "Uncut Engine onFailure: " + t.getMessage());
                Toast.makeText(StartTripActivity.this, "Uncut Engine fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only a successful lock response marks the car locked and redraws; a failure leaves carIsLock
     * as it was.
     */
    private void callApiLockCar() {//setCmdDoorLock
        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        callApiService.setCmdDoorLock(user.getToken()).enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, final Response<ResponseCommon> response) {
                if (response.body() != null && response.body().isResult()) {
                    carIsLock = true;
                    handleCarView(carIsLock);
                    hideProgressDialog();
                } else {
                    hideProgressDialog();
                    Log.e("Error", "CMD lock body :: " + response.body());
                    Toast.makeText(StartTripActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
                hideProgressDialog();
                Log.d("TAGG", "CMD lock onFailure: " + t.getMessage());
                Toast.makeText(StartTripActivity.this, "CMD lock fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only a successful unlock response marks the car unlocked and redraws; a failure leaves
     * carIsLock as it was.
     */
    private void callApiUnLockCar() {//setCmdDoorUnLock
        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        callApiService.setCmdDoorUnLock(user.getToken()).enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, final Response<ResponseCommon> response) {
                if (response.body() != null && response.body().isResult()) {
                    carIsLock = false;
                    handleCarView(carIsLock);
                    hideProgressDialog();
                } else {
                    hideProgressDialog();
                    Log.e("Error", "CMD unlock body :: " + response.body());
                    Toast.makeText(StartTripActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
                hideProgressDialog();
                Log.d("TAGG", "CMD unlock onFailure: " + t.getMessage());
                Toast.makeText(StartTripActivity.this, "CMD unlock fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Refreshes tripInfo for the given member and redraws through updateTripInfo, which also
     * restarts the poll timer. Other failures leave that timer stopped, so polling resumes only
     * after the next onResume or another successful refresh.
     */
    private void callApiTripInfo(TripMember tripMember) {
        Log.i("TAG", "callApiTripInfo 111");
        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        callApiService.getTripInfo(user.getToken(), tripMember.getTripId()).enqueue(new Callback<ResponseTripInfo>() {
            @Override
            public void onResponse(Call<ResponseTripInfo> call, final Response<ResponseTripInfo> response) {
                if (response.body() != null && response.body().isResult()) {
                    if (response.body().getData() != null) {
                        tripInfo = response.body().getData();
                        updateTripInfo();
                    }
                } else {
                    Log.e("Error", "get trip member body :: " + response.body());
                    // The code treats this message as meaning the trip no longer exists, and the
                    // screen closes with RESULT_OK, as it does after the slip.
                    if (response.body() != null && response.body().getMessage().equals("NotFound_Transaction")) {
                        finishTripClicked = false;
                        Toast.makeText(StartTripActivity.this, "Finish Back", Toast.LENGTH_SHORT).show();
                        StartTripActivity.this.setResult(Activity.RESULT_OK);
                        Log.i("TAG", "finish1");
                        finish();
                    } else if (response.body() != null) {
                        Toast.makeText(StartTripActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseTripInfo> call, Throwable t) {
                Log.e("TAGG", "get trip member onFailure: " + t.getMessage());
                Toast.makeText(StartTripActivity.this, "Update trip fail !, Please check internet connection.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Run loop GetTripInfo
    private CountDownTimer timerUpdate = new CountDownTimer(30000, 1000) {
        // 30000 = 30 seconds
        public void onTick(long millisUntilFinished) {
            // countDownTimerUpdateIsRunning becomes true on a tick and false on finish or cancel;
            // cancelCountDownUpdate relies on it to decide whether to cancel.
            Log.i("TAG", "Second = " + millisUntilFinished);
            countDownTimerUpdateIsRunning = true;
        }

        // After 30 seconds it refreshes trip info, unless the screen is closing or no member is
        // known; a successful refresh restarts this timer.
        public void onFinish() {
            countDownTimerUpdateIsRunning = false;
            if (tripMember != null && !isFinishing()) {
                callApiTripInfo(tripMember);
            }
        }
    };

    private boolean countDownTimerUpdateIsRunning = false;

    /**
     * Cancels only when the flag says the timer is running, and clears the flag so the next start
     * is tracked afresh.
     */
    private void cancelCountDownUpdate() {
        if (countDownTimerUpdateIsRunning == true) {
            if (timerUpdate != null) {
                timerUpdate.cancel();
                countDownTimerUpdateIsRunning = false;
            }
        }
    }


    /**
     * Releases what onCreate and the session acquired. It stops polling, unsubscribes and
     * disconnects when notifications were active, unregisters the ACL receiver and closes Realm.
     */
    @Override
    protected void onDestroy() {
        cancelCountDownUpdate();
        if (isBLfnActive == true && notifyStatus == true) {
            if (mClient != null) {
                mClient.unnotify(mac, UUID.fromString(uuid), UUID.fromString(read_uuid),
                        new BleUnnotifyResponse() {
                            @Override
                            public void onResponse(int code) {

                            }
                        });
                mClient.disconnect(mac);
            }
        }
        unregisterReceiver(mReceiver);
        realm.close();
        super.onDestroy();
    }

    /**
     * Redraws from the current data. Offline with a stored record, it shows that record and sets
     * every usage and amount field to 0. Otherwise it reads tripInfo, which must then be non-null:
     * it refreshes the lock parameters, usage, over-package figures and total, rebinds the call
     * button and restarts the 30-second poll. The final wait-time parse only logs.
     */
    private void updateTripInfo() {
        if (isOffline.equalsIgnoreCase("Y") && tripInfoOffline != null) {
            title.setText(tripInfoOffline.getCarDescript());
            plate.setText(tripInfoOffline.getCarRegno());
            title_package.setText(tripInfoOffline.getPackageName());
            if (this.tripInfoOffline.getPackagePrice() != null) {
                detail_package.setText(tripInfoOffline.getPackagePriceAvgMin() + " ฿/min ("
                        + getString(R.string.baht_short, String.format("%.0f", Float.parseFloat(tripInfoOffline.getPackagePrice()))) + ")");
            } else {
                detail_package.setText(tripInfoOffline.getPackagePriceAvgMin() + " ฿/min");
            }

            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(tripInfoOffline.getAsapTel());
                }
            });

            last_update.setText("");
            imgRefresh.setVisibility(View.GONE);
            offline_mode.setVisibility(View.VISIBLE);
            km_package.setText("0");
            min_package.setText("0");
            km_used.setText("0");
            min_used.setText("0");
            km_over_package.setText("0");
            min_over_package.setText("0");
            trip_amount.setText("0");
        } else {
            offline_mode.setVisibility(View.GONE);
            // Lock credentials are reloaded on every refresh; a running session keeps its
            // secretKey until authBluetoothEvent runs again.
            bluetoothName = tripInfo.getBluetoothName();
            key = tripInfo.getBluetoothKey();
            iv = tripInfo.getBluetoothIV();
            authcode = tripInfo.getBluetoothAuthCode();
            mac = tripInfo.getBluetoothMac();

            title.setText(tripInfo.getCarModal());
            plate.setText(tripInfo.getCarRegNo());
            last_update.setText(getString(R.string.lastupdate2) + " " + tripInfo.getLastUpdate());
            title_package.setText(tripInfo.getPackageName());
            if (tripInfo.getPrice() != null) {
                detail_package.setText(tripInfo.getOverTimeMinuteBaht() + " ฿/min ("
                        + getString(R.string.baht_short, String.format("%.0f", Float.parseFloat(tripInfo.getPrice()))) + ")");
            } else {
                detail_package.setText(tripInfo.getOverTimeMinuteBaht() + " ฿/min");
            }
            km_package.setText(tripInfo.getLimitKm());
            min_package.setText(tripInfo.getLimitTimeMinute());

            float limit_km = Float.parseFloat(tripInfo.getLimitKm());
            float limit_minute = Float.parseFloat(tripInfo.getLimitTimeMinute());
            float use_km = Float.parseFloat(tripInfo.getUseKm());
            float use_minute = Float.parseFloat(tripInfo.getUseTimeMinute());

            km_used.setText(String.format("%.0f", use_km));
            min_used.setText(String.format("%.0f", use_minute));

            // Same rule as in handleView. A 60-minute limit with 75 used gives -15 and shows 15
            // over.
            float km_over = limit_km - use_km;
            float min_over = limit_minute - use_minute;

            float kmo = 0;
            float mino = 0;

            if (!(km_over > 0)) {
                kmo = Math.abs(km_over);
            }
            if (!(min_over > 0)) {
                mino = Math.abs(min_over);
            }

            km_over_package.setText(String.format("%.0f", kmo));
            min_over_package.setText(String.format("%.0f", mino));
            trip_amount.setText(String.format("%.0f", Float.parseFloat(tripInfo.getTotal())));
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(tripInfo.getCallCenterTel());
                }
            });
            if (countDownTimerUpdateIsRunning == true) {
                timerUpdate.cancel();
            }
            timerUpdate.start();
            bluetoothOnly = tripInfo.getDoorBtOnly();

            int waitTime = 0;
            try {
                waitTime = Integer.parseInt(tripInfo.getBtWaitTime());
                System.out.println("myNum*1000 = " + waitTime * 1000);
            } catch (NumberFormatException e) {
                System.out.println("Could not parse " + e);
            }
        }
    }

    /**
     * Asks the server for the car's latest status and dismisses any ProgressDialog. It passes
     * non-null data to checkStatusCar; failures only log and toast.
     */
    private void callApiGPSUpdate() {
        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        callApiService.updateGPSData(user.getToken()).enqueue(new Callback<ResponseUpdateData>() {
            @Override
            public void onResponse(Call<ResponseUpdateData> call, final Response<ResponseUpdateData> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (response.body() != null && response.body().isResult()) {
                    if (response.body().getData() != null) {
                        checkStatusCar(response.body().getData());
                    }
                } else {
                    Log.e("Error", "update GPS data body :: " + response.body());
                    Toast.makeText(StartTripActivity.this, "Update GPS data service fail.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateData> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Log.e("TAGG", "update GPS data body onFailure: " + t.getMessage());
                Toast.makeText(StartTripActivity.this, "Update GPS data body fail !, Please check internet connection.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the finish confirmation only when checkStatusMissing returns an empty string;
     * otherwise it shows a fixed prefix followed by the returned text in a Check Car dialog.
     */
    private void checkStatusCar(UpdateData data) {
        String missing = checkStatusMissing(data);
        if (missing.isEmpty()) {
            showDialogFinishTrip();
        } else {
            showStatusCarMissing("\u0e17\u0e48\u0e32\u0e19\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49" + missing);
        }
    }

    /**
     * Informational dialog with a single OK button; the user has to start finishing again
     * afterwards.
     */
    private void showStatusCarMissing(String temp) {
        final AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(StartTripActivity.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(StartTripActivity.this);
        }
        builder.setTitle("Check Car")
                .setMessage(temp)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    // Returns the actions the user still has to do before finishing, or "" when the car is ready
    private String checkStatusMissing(UpdateData data) {
        // Each flag is true when its status field equals 0. The branches cover all eight
        // combinations: one returns an empty string when all three are zero, and each of the
        // others returns a fixed text for one mix. For example, acc 1 with door 0 and headlamp 0
        // reaches the !accOff && doorLocked && headlampOff branch.
        boolean accOff = data.getAcc() == 0;
        boolean doorLocked = data.getDoor_stat() == 0;
        boolean headlampOff = data.getHeadlamp() == 0;

        if (accOff && doorLocked && headlampOff) {
            return "";
        }
        if (accOff && !doorLocked && !headlampOff) {
            return "\u0e1b\u0e34\u0e14\u0e44\u0e1f\u0e2b\u0e19\u0e49\u0e32\u0e23\u0e16\u0e41\u0e25\u0e30\u0e25\u0e47\u0e2d\u0e04\u0e1b\u0e23\u0e30\u0e15\u0e39 \u0e19\u0e30\u0e04\u0e23\u0e31\u0e1a";
        }
        if (!accOff && doorLocked && !headlampOff) {
            return "\u0e1b\u0e34\u0e14\u0e44\u0e1f\u0e2b\u0e19\u0e49\u0e32\u0e23\u0e16\u0e41\u0e25\u0e30\u0e14\u0e31\u0e1a\u0e40\u0e04\u0e23\u0e37\u0e48\u0e2d\u0e07 \u0e19\u0e30\u0e04\u0e23\u0e31\u0e1a";
        }
        if (!accOff && !doorLocked && headlampOff) {
            return "\u0e14\u0e31\u0e1a\u0e40\u0e04\u0e23\u0e37\u0e48\u0e2d\u0e07\u0e41\u0e25\u0e30\u0e25\u0e47\u0e2d\u0e04\u0e1b\u0e23\u0e30\u0e15\u0e39 \u0e19\u0e30\u0e04\u0e23\u0e31\u0e1a";
        }
        if (accOff && doorLocked && !headlampOff) {
            return "\u0e1b\u0e34\u0e14\u0e44\u0e1f\u0e2b\u0e19\u0e49\u0e32\u0e23\u0e16 \u0e19\u0e30\u0e04\u0e23\u0e31\u0e1a";
        }
        if (accOff && !doorLocked && headlampOff) {
            return "\u0e25\u0e47\u0e2d\u0e04\u0e1b\u0e23\u0e30\u0e15\u0e39 \u0e19\u0e30\u0e04\u0e23\u0e31\u0e1a";
        }
        if (!accOff && doorLocked && headlampOff) {
            return "\u0e14\u0e31\u0e1a\u0e40\u0e04\u0e23\u0e37\u0e48\u0e2d\u0e07 \u0e19\u0e30\u0e04\u0e23\u0e31\u0e1a";
        }
        // Reached only when none of the three fields is zero.
        return "\u0e1b\u0e34\u0e14\u0e44\u0e1f\u0e2b\u0e19\u0e49\u0e32\u0e23\u0e16 \u0e14\u0e31\u0e1a\u0e40\u0e04\u0e23\u0e37\u0e48\u0e2d\u0e07\u0e41\u0e25\u0e30\u0e25\u0e47\u0e2d\u0e04\u0e1b\u0e23\u0e30\u0e15\u0e39 \u0e19\u0e30\u0e04\u0e23\u0e31\u0e1a";
    }

    /**
     * Drives the session after the connect request. On status 16 it marks the link connected,
     * subscribes and authenticates through showSnackBarSubscribe, and marks Bluetooth active. On
     * 32, offline and door-Bluetooth-only trips reset both status flags and go inactive. Other
     * trips instead show the single 4G-or-reconnect dialog, and connectStatus and notifyStatus
     * keep their values.
     */
    private BleConnectStatusListener mBleConnectStatusListener =
            new BleConnectStatusListener() {
                @Override
                public void onConnectStatusChanged(String macc, int status) {
                    // 16 = connected, 32 = disconnected
                    if (status == 16) {
                        connectStatus = true;
                        Toast.makeText(StartTripActivity.this, "Connecting success！", Toast.LENGTH_LONG).show();
                        showSnackBarSubscribe(macc);
                        hideProgressDialog();
                        bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.bluetooth_enable));
                        isBLfnActive = true;
                    } else if (status == 32) {
                        if (isOffline.equalsIgnoreCase("Y")) {
                            connectStatus = false;
                            notifyStatus = false;
                            Toast.makeText(StartTripActivity.this, "Connecting fail!", Toast.LENGTH_LONG).show();
                            Toast.makeText(StartTripActivity.this, "btd7", Toast.LENGTH_SHORT).show();
                            bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.bluetooth_disable));
                            isBLfnActive = false;
                            hideProgressDialog();
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        } else if (tripInfo.getDoorBtOnly().equalsIgnoreCase("Y")) {
                            connectStatus = false;
                            notifyStatus = false;
                            Toast.makeText(StartTripActivity.this, "Connecting fail!", Toast.LENGTH_LONG).show();
                            Toast.makeText(StartTripActivity.this, "btd8", Toast.LENGTH_SHORT).show();
                            bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.bluetooth_disable));
                            isBLfnActive = false;
                            hideProgressDialog();

                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        } else {
                            hideProgressDialog();

                            if (!isFinishing() && isDiologCannotConnect == false) {
                                isDiologCannotConnect = true;
                                final AlertDialog.Builder builder;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    builder = new AlertDialog.Builder(StartTripActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                                } else {
                                    builder = new AlertDialog.Builder(StartTripActivity.this);
                                }
                                builder.setTitle("Cannot connect Bluetooth!")
                                        .setMessage("Please open Bluetooth function")
                                        .setPositiveButton("4G Mode", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                isDiologCannotConnect = false;
                                                bluetooth_function.setImageDrawable(getResources().getDrawable(R.drawable.ic_antenna));
                                                isBLfnActive = false;
                                                if (notifyStatus == true) {
                                                    if (mClient != null) {
                                                        mClient.unnotify(macc, UUID.fromString(uuid), UUID.fromString(read_uuid),
                                                                new BleUnnotifyResponse() {
                                                                    @Override
                                                                    public void onResponse(int code) {

                                                                    }
                                                                });
                                                        mClient.disconnect(macc);
                                                    }
                                                }
                                            }
                                        })
                                        .setNegativeButton("Re-connect", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                isDiologCannotConnect = false;
                                                openBluetoothFunction();
                                            }
                                        })
                                        .setCancelable(false)
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .show();
                            }
                        }
                    }
                }
            };

    /**
     * Observer callback; it ignores every notification.
     */
    @Override
    public void update(Observable o, Object arg) {
    }

    // Times out a Bluetooth lock / unlock request
    private CountDownTimer timerLockBTUpdate = new CountDownTimer(10000, 1000) {
        // Setting the flag on each tick lets onLockResult and onUnLockResult cancel the timeout
        // only while it is running.
        public void onTick(long millisUntilFinished) {
            timerLockBTUpdateIsRunning = true;
        }

        // Reached only when no successful lock or unlock reply cancelled the timer within 10
        // seconds. It hides the overlay and shows the failure toast that matches BTLockState;
        // state 0 shows nothing.
        public void onFinish() {
            timerLockBTUpdateIsRunning = false;
            hideProgressDialog();
            switch (BTLockState) {
                case 1:
                    Toast.makeText(StartTripActivity.this, "Lock Fail", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(StartTripActivity.this, "UnLock Fail", Toast.LENGTH_SHORT).show();
                    break;
            }

            Log.i("TAG", "timerLockBTUpdateIsRunning Finish");
        }
    };

    private boolean timerLockBTUpdateIsRunning = false;

    /**
     * Moves the status listener to the given MAC, first removing the one recorded in listeningMac,
     * then issues the connect. connectResponse and the status listener report the outcome.
     */
    private void showSnackBarConnect(String mac) {

        if (listeningMac != null) {
            mClient.unregisterConnectStatusListener(listeningMac, mBleConnectStatusListener);
            listeningMac = null;
        }
        mClient.registerConnectStatusListener(mac, mBleConnectStatusListener);
        listeningMac = mac;
        mClient.connect(mac, connectResponse);
    }

    /**
     * Parses each notification. The value must be exactly one 16-byte encrypted block, and after
     * decryption the frame must start with 0xE7. The low nibble of byte 1 minus 2 gives the
     * parameter count, and the frame must be long enough for the header, parameters, checksum and
     * end byte. The parameters are copied from byte 3 on, then the command byte selects the
     * handler; the checksum and end byte are not checked.
     */
    private BleNotifyResponse onReceive = new BleNotifyResponse() {
        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            if (value.length != 16) {
                return;
            }

            byte[] plain = decrypt(value);
            if (plain == null) {
                return;
            }

            // frame: 0xE7, seq|len, cmd, params...
            if ((plain[0] & 0xFF) != 0xE7) {
                return;
            }

            int cmd = plain[2] & 0xFF;

            // For example, byte 1 = 0x1B has a low nibble of 11, giving 9 parameters. The frame
            // then needs at least 14 bytes, and plain[3] to plain[11] become data.
            int paramLen = (plain[1] & 0x0F) - 2;
            if (plain.length < paramLen + 5) {
                return;
            }
            byte[] data = new byte[paramLen];
            for (int i = 0; i < data.length; i++) {
                data[i] = plain[i + 3];
            }

            switch (cmd) {
                case 0x81:
                    onAuthResult1(cmd, data);
                    break;
                case 0x82:
                    onAuthResult2(cmd, data);
                    break;
                case 0x83:
                    onUnLockResult(cmd, data);
                    break;
                case 0x84:
                    onLockResult(cmd, data);
                    break;
                // These three codes are accepted and ignored.
                case 0x85:
                case 0x86:
                case 0x87:
                    break;
                case 0x88:
                case 0x89:
                    onStatusUpdate(cmd, data);
                    break;
                case 0x8A:
                    onEnableAccResult(cmd, data);
                    break;
                case 0x8B:
                    onDisableAccResult(cmd, data);
                    break;
                default:
                    // Unknown codes appear in a toast showing the command and the parameter count.
                    Toast.makeText(StartTripActivity.this, String.format("Received command code %s, Parameter length %s", cmd, paramLen), Toast.LENGTH_SHORT).show();
            }
        }

        // Result of the notify subscription. Code 0 sets notifyStatus, which callLock and
        // callUnlock need before they send anything.
        @Override
        public void onResponse(int code) {

            if (code == 0) {
                notifyStatus = true;
            } else {
                notifyStatus = false;
            }
        }
    };

    /**
     * Encrypts one frame with AES/CBC under the trip's fixed IV. The cipher is re-initialised on
     * each call, so every frame starts from that same IV. It returns null when the key or IV is
     * empty, when secretKey is not built yet, or on any cipher error; write then drops the frame
     * without notice. PKCS7 padding turns a 5-byte frame into one 16-byte block.
     */
    byte[] encrypt(byte[] src) {
        if (key.isEmpty()) {
            return null;
        }
        if (iv.isEmpty()) {
            return null;
        }
        try {
            synchronized (cipher_write) {
                cipher_write.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv.getBytes()));
                return cipher_write.doFinal(src);
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Inverse of encrypt with the same key and IV. It returns null on an empty key or IV, a
     * missing secretKey or bad padding, and onReceive then discards the notification.
     */
    byte[] decrypt(byte[] src) {
        if (key.isEmpty()) {
            return null;
        }
        if (iv.isEmpty()) {
            return null;
        }
        try {
            synchronized (cipher_read) {
                cipher_read.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv.getBytes()));
                return cipher_read.doFinal(src);
            }
        } catch (Exception e) {

        }
        return null;
    }

    // frame: 0xE7, seq|len, cmd, data..., checksum, 0xEE
    byte[] buildCmd(int cmd, byte[] data) {
        // Builds a frame of 5 + n bytes. Byte 1 holds the sequence number in its high nibble and 2
        // + the data length in its low nibble, so the data must stay at 13 bytes or fewer. The
        // checksum is len + cmd + each data byte (signed), cut to one byte. For example, sn 0 and
        // cmd 0x0B with no data give len 0x02 and crc 0x0D, so the frame is E7 02 0B 0D EE; the
        // next call uses len 0x12.
        int dataLen = data != null ? data.length : 0;
        ByteBuffer buf = ByteBuffer.allocate(5 + dataLen);
        buf.put((byte) 0xE7);
        int len = ((sn++ & 0x0F) << 4) | (2 + dataLen);
        buf.put((byte) len);
        buf.put((byte) cmd);
        int crc = len + cmd;
        if (data != null) {
            for (byte ch : data) {
                buf.put((byte) ch);
                crc += ch;
            }
        }
        buf.put((byte) crc);
        buf.put((byte) 0xEE);
        return buf.array();
    }

    /**
     * Encrypts first, then drops the frame if encryption failed or the link is not connected. The
     * write result is ignored, so confirmation comes only through notifications.
     */
    void write(byte[] src) {
        byte[] data = encrypt(src);
        if (data == null) {
            return;
        }
        if (!connectStatus) {
            return;
        }
        mClient.write(mac, UUID.fromString(uuid), UUID.fromString(write_uuid), data, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {

            }
        });
    }

    /**
     * MAC whose status listener is registered, so that showSnackBarConnect can remove it before
     * registering again.
     */
    String listeningMac;

    /**
     * Connects to the MAC loaded from the trip; showSnackBarConnect does the listener bookkeeping.
     */
    private void connectBluetooth() {
        showSnackBarConnect(mac);
    }

    /**
     * Defers authentication by 10 ms through a Handler on the calling thread's looper, so it runs
     * after the current status callback has returned.
     */
    private void authBluetooth() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                authBluetoothEvent();
            }
        }, 10);
    }

    /**
     * Subscribes to the read characteristic of the MAC held in the field, with onReceive handling
     * both the subscription result and the incoming frames, then starts authentication.
     */
    private void showSnackBarSubscribe(String macc) {
        mClient.notify(mac, UUID.fromString(uuid), UUID.fromString(read_uuid), onReceive);
        authBluetooth();
    }

    /**
     * Checks the credentials as bytes: the key must be 16, the IV 16 and the auth code 8. A wrong
     * length blanks that field and stops, and an empty key or IV makes encrypt and decrypt return
     * null from then on. Otherwise it builds the AES key and sends command 0x01 with the 8
     * auth-code bytes, a 13-byte frame. The device's 0x81 reply continues in onAuthResult1.
     */
    private void authBluetoothEvent() {
        byte[] keyByte = key.getBytes();
        if (keyByte.length != 16) {
            key = "";
            return;
        }
        secretKey = new SecretKeySpec(keyByte, KEY_ALGORITHM);

        byte[] ivByte = iv.getBytes();
        if (ivByte.length != 16) {
            iv = "";
            return;
        }
        byte[] passwordByte = authcode.getBytes();
        if (passwordByte.length != 8) {
            authcode = "";
            return;
        }
        write(buildCmd(0x01, authcode.getBytes()));
    }

    /**
     * When the first parameter is 0 and exactly 9 parameters arrived, bytes 1 to 8 are each
     * inverted with XOR 0xFF (0x12 becomes 0xED) and sent back as command 0x02.
     */
    void onAuthResult1(int cmd, byte[] data) {
        if ((data[0] & 0xFF) == 0 && data.length == 9) {
            byte[] key2 = new byte[8];
            for (int i = 0; i < key2.length; i++) {
                key2[i] = (byte) (data[i + 1] ^ 0xFF);
            }

            write(buildCmd(0x02, key2));
        }

        // This runs whatever the challenge result was. Mode 0 only hides the waiting indicator,
        // while a pending lock or unlock is retried 10 ms later, now that notifications can be
        // active.
        if (reconnectMode == 0) {
            progress_waiting_connected.setVisibility(View.GONE);
            hideBottomProgress();
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (reconnectMode == 1) {
                        callLock();
                    } else if (reconnectMode == 2) {
                        callUnlock();
                    }
                    progress_waiting_connected.setVisibility(View.GONE);
                    hideBottomProgress();
                }
            }, 10);
        }
    }

    void onAuthResult2(int cmd, byte[] data) {
        int result = data[0];
    }

    /**
     * Only a success code (first parameter 0) changes state. Any other reply leaves the overlay
     * and the timeout running, so the timeout reports the failure.
     */
    void onUnLockResult(int cmd, byte[] data) {
        if ((data[0] & 0xFF) == 0) {
            carIsLock = false;
            handleCarView(carIsLock);
            hideProgressDialog();

            if (timerLockBTUpdateIsRunning == true) {
                timerLockBTUpdate.cancel();
            }
        }
    }

    /**
     * Only a success code (first parameter 0) changes state. Any other reply leaves the overlay
     * and the timeout running, so the timeout reports the failure.
     */
    void onLockResult(int cmd, byte[] data) {
        if ((data[0] & 0xFF) == 0) {
            carIsLock = true;
            handleCarView(carIsLock);
            hideProgressDialog();

            if (timerLockBTUpdateIsRunning == true) {
                timerLockBTUpdate.cancel();
            }
        }
    }

    /**
     * Needs at least 10 parameters, and byte 6 is skipped. The gear byte becomes a one-character
     * string with that character code. The view is redrawn from carIsLock, not from the lock bit
     * read here.
     */
    void onStatusUpdate(int cmd, byte[] data) {
        int dt0 = data[0] & 0xFF;
        int dt1 = data[1] & 0xFF;
        int dt2 = data[2] & 0xFF;
        int dt3 = data[3] & 0xFF;
        int dt4 = data[4] & 0xFF;
        int dt5 = data[5] & 0xFF;
        int dt7 = data[7] & 0xFF;
        int dt8 = data[8] & 0xFF;
        int dt9 = data[9] & 0xFF;
        int gear = dt1;

        // Mileage is bytes 2 to 5 big-endian, so 00 01 86 A0 gives 100000; fuel is bytes 7 to 9 as
        // 24 bits.
        int mile = (dt2 << 24) | (dt3 << 16) | (dt4 << 8) | (dt5 << 0);

        int fuel = (dt7 << 16) | (dt8 << 8) | (dt9 << 0);

        // Byte 0 is a bit field whose masked values are stored as they are, so a set trunk bit
        // yields 32 and a set lock bit 128, not 1.
        int acc = dt0 & 0x01;
        int lbDoor = dt0 & 0x08;
        int lfDoor = dt0 & 0x02;
        int rbDoor = dt0 & 0x10;
        int rfDoor = dt0 & 0x04;
        int trunk = dt0 & 0x20;
        int lock = dt0 & 0x80;
        fn_gear = new String(new char[]{(char) gear});
        fn_mile = mile;
        fn_fuel = fuel;
        fn_acc = acc;
        fn_lfDoor = lfDoor;
        fn_rfDoor = rfDoor;
        fn_lbDoor = lbDoor;
        fn_rbDoor = rbDoor;
        fn_trunk = trunk;
        fn_lock = lock;

        handleCarView(carIsLock);
    }

    void onEnableAccResult(int cmd, byte[] data) {
        int result = data[0];
    }

    void onDisableAccResult(int cmd, byte[] data) {
        int result = data[0];
    }

    /**
     * Shows the in-layout loading overlay with a 200 ms fade; it is separate from the modal
     * progressDialog field.
     */
    private void showProgressDialog() {
        YoYo.with(Techniques.FadeIn)
                .duration(200)
                .playOn(loading);

        loading.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the overlay at once; calling it when the overlay is already hidden has no effect.
     */
    private void hideProgressDialog() {
        loading.setVisibility(View.GONE);
    }

    private void showBottomProgress() {
    }

    private void hideBottomProgress() {
    }

}
