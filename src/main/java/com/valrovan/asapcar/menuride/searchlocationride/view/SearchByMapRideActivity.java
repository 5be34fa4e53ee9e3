/*
 * Lets the user pick a place by panning a map. Each time the camera stops, the centre point is
 * reverse-geocoded into an address shown in tvPlace. Confirm returns that address and the centre
 * coordinates as string extras with RESULT_OK. The starting point comes from intent extras as
 * strings and is parsed once the map is ready. Separately, fused location updates run between
 * onResume and onPause and keep one blue-dot marker at the device position.
 */
package com.valrovan.asapcar.menuride.searchlocationride.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.SearchByMap.interfaces.ISearchByMap;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchByMapRideActivity extends AppCompatActivity implements ISearchByMap {

    private Boolean isFirst = true;
    private GoogleMap mMap;
    private Marker mMarker;
    private TextView tvPlace;
    private TextView btnConfirm;
    private ArrayList<Marker> mListMarker = new ArrayList<>();

    private String mAddress = "";
    /**
     * Null until a camera stop whose centre has non-zero latitude and longitude; a centre with
     * either equal to zero leaves the previous values.
     */
    private Double mLat, mLng;
    /**
     * Strings, parsed only in onMapReady; they keep "0" when the intent carries no extras.
     */
    private String Lat = "0", Lng = "0";

    private boolean isLatLngReady = false;

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_search_by_map);

        if (getIntent().getExtras() != null) {
            Intent intent = getIntent();
            Lat = intent.getStringExtra("latkeyname");
            Lng = intent.getStringExtra("lngkeyname");
        }

        // initCallBack must run before onResume calls startLocationUpdates, which needs the client
        // and callback it creates. initView must run before initMap so tvPlace exists when the
        // camera idle handler writes to it.
        initCallBack();
        initView();
        initMap();
    }

    @Override
    public void initCallBack() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                if (locationResult == null) {
                    return;
                }

                // Each location in a batch replaces the previous marker, so only the last fix of
                // the batch stays on the map as a single dot.
                for (Location loc : locationResult.getLocations()) {
                    LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_blue_dot));

                    if (mMarker != null)
                        mMarker.remove();

                    if (mMap != null)
                        mMarker = mMap.addMarker(markerOptions);


                }
            }
        };
    }

    @Override
    public void removeMarker() {
        for (Marker marker : mListMarker) {
            marker.remove();
        }
    }

    @Override
    public void startLocationUpdates() {

        // Either fine or coarse permission is enough. With neither, no updates are requested and
        // no permission prompt is shown from here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            // With a null Looper, callbacks run on the calling thread's looper, which is the main
            // thread since this is called from onResume.
            mFusedLocationClient.requestLocationUpdates(createLocationRequest(),
                    mLocationCallback,
                    null /* Looper */);
        }


    }

    @Override
    public LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();

        // Asks for a fix about every 5 seconds (5 * 1000 = 5000 ms) and never faster. The 100 m
        // smallest displacement means a fix is delivered only after the device has moved at least
        // 100 metres.
        locationRequest.setInterval(5 * 1000L);
        locationRequest.setFastestInterval(5 * 1000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setSmallestDisplacement(100);

        return locationRequest;
    }

    @Override
    protected void onResume() {
        super.onResume();

        startLocationUpdates();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with onResume, so location updates run only while the screen is in the foreground.
        stopLocationUpdates();
    }

    @Override
    public void stopLocationUpdates() {

        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }

    }

    /**
     * Left empty; present only because ISearchByMap declares it.
     */
    @Override
    public void enableAllView() {

    }

    @Override
    public void disableAllView() {

    }

    @Override
    public void initView() {
        tvPlace = findViewById(R.id.tvPlaces);
        btnConfirm = findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty place text (no lookup yet, no address found, or a failed lookup) blocks
                // confirmation.
                if (tvPlace.getText().toString().isEmpty()) {
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("bundle_loc_name", tvPlace.getText().toString());
                // String.valueOf turns the Double into text, for example 13.75 into "13.75".
                intent.putExtra("bundle_loc_lat", String.valueOf(mLat));
                intent.putExtra("bundle_loc_lng", String.valueOf(mLng));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        FrameLayout btnBack = findViewById(R.id.frame_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initMap() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapSearch);
        // Map setup continues in onMapReady; the cast expects a SupportMapFragment with id
        // mapSearch in the layout.
        supportMapFragment.getMapAsync(getOnMapReadyCallback());
    }

    public OnMapReadyCallback getOnMapReadyCallback() {
        return new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mMap = googleMap;
                mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                    @Override
                    public void onCameraIdle() {
                        if (!isLatLngReady) {
                            return;
                        } else {
                            // get latlng at the center of the camera
                            CameraPosition position = mMap.getCameraPosition();
                            // Reset on every camera stop so that a lookup that finds nothing
                            // leaves no stale address.
                            mAddress = "";

                            if (position.target.latitude != 0.0 && position.target.longitude != 0.0) {
                                mLat = position.target.latitude;
                                mLng = position.target.longitude;
                            }

                            try {
                                Geocoder geocoder = new Geocoder(SearchByMapRideActivity.this, new Locale("en"));
                                // Asks for up to five addresses but uses only the first line of
                                // the first one.
                                List<Address> addressList = geocoder.getFromLocation(position.target.latitude, position.target.longitude, 5);
                                if (addressList != null && addressList.size() > 0) {
                                    String locality = addressList.get(0).getAddressLine(0);
                                    mAddress = locality;
                                    tvPlace.setText(locality);
                                } else tvPlace.setText("");

                            } catch (IOException ioException) {
                                // A failed lookup clears the place text, which also keeps Confirm
                                // from returning a result.
                                ioException.printStackTrace();
                                tvPlace.setText("");
                            }

                        }
                    }
                });
                // Zooms to level 15 on the coordinates from the intent. With the default "0" and
                // "0" the camera centres on 0,0, and the zero check above then leaves mLat and
                // mLng unset.
                mMap.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(new LatLng(Double.parseDouble(Lat), Double.parseDouble(Lng)), 15f));

                // Set at the end of onMapReady; until then the camera idle handler returns without
                // touching the place text or coordinates.
                isLatLngReady = true;
            }
        };
    }

}
