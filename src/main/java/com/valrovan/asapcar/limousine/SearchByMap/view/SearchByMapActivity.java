/*
 * Lets the user pick a place by panning a map: when the camera stops, its centre is reverse
 * geocoded and shown as text, and confirm returns that text and the centre coordinates as the
 * activity result. onCreate reads optional starting coordinates, then builds the location
 * callback, the views and the map, in that order. Location updates run between onResume and
 * onPause and draw a blue dot either at the device position or at the passed coordinates. The map,
 * dot marker and last picked coordinates are fields shared by these callbacks.
 */
package com.valrovan.asapcar.limousine.SearchByMap.view;

import android.Manifest;
import android.app.Activity;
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

/**
 * หน้าเลือกตำแหน่งจากแผนที่ของ limousine app
 */
public class SearchByMapActivity extends AppCompatActivity implements OnMapReadyCallback,ISearchByMap {

    private GoogleMap mMap;
    private TextView tvPlace;
    private TextView btnConfirm;
    private LocationCallback mLocationCallback;
    private FusedLocationProviderClient mFusedLocationClient;
    private Marker mMarker;
    /**
     * True until the first location result has moved the camera; later results only move the dot.
     */
    private Boolean isFirst = true;
    private ArrayList<Marker> mListMarker = new ArrayList<>();
    private String mAddress = "";
    /**
     * Lat left as the string "0" means no starting point was passed, so the dot follows the device
     * location instead.
     */
    private String Lat = "0";
    private String Lng = "0";

    /**
     * Last camera centre whose latitude and longitude were both non-zero; null until the camera
     * first settles on such a point.
     */
    private Double mLat;
    private Double mLng;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_search_by_map);

        if (getIntent().getExtras() != null) {
            Intent intent = getIntent();
            // The defaults are replaced only when the intent carries extras at all; otherwise both
            // stay "0".
            Lat = intent.getStringExtra("latkeyname");
            Lng = intent.getStringExtra("lngkeyname");
        }

        // initCallBack must run here, before onResume calls startLocationUpdates, which uses the
        // client and callback it creates.
        initCallBack();
        initView();
        initMap();

    }

    @Override
    public void initCallBack() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(SearchByMapActivity.this);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Results that arrive before onMapReady has set mMap are dropped, since there is
                // no map to draw on.
                if (locationResult == null || mMap == null) {
                    return;
                }
                if (Lat.equals("0")) {
                    // When one result holds several locations, each replaces the previous dot, so
                    // only the last one stays on the map.
                    for (Location location : locationResult.getLocations()) {

                        if (location != null) {
                            LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                            MarkerOptions markerOption = new MarkerOptions().position(currentLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_blue_dot));
                            if (mMarker != null) {
                                mMarker.remove();
                            }
                            if (isFirst) {
                                mMarker = mMap.addMarker(markerOption);
                                // Zoom 15 is applied only on the first fix, so later fixes do not
                                // pull the camera away while the user pans.
                                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()),
                                        15.0f));
                                isFirst = false;
                            } else {
                                mMarker = mMap.addMarker(markerOption);

                            }
                        }

                    }
                } else {
                    // The passed coordinates are parsed on every result, so the dot stays at the
                    // same place and the device position is ignored; the result only acts as a
                    // trigger.
                    LatLng currentLatLng = new LatLng(Double.parseDouble(Lat), Double.parseDouble(Lng));
                    MarkerOptions markerOption = new MarkerOptions().position(currentLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_blue_dot));
                    if (mMarker != null) {
                        mMarker.remove();
                    }
                    if (isFirst) {
                        mMarker = mMap.addMarker(markerOption);
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(Lat), Double.parseDouble(Lng)),
                                15.0f));
                        isFirst = false;
                    } else {
                        mMarker = mMap.addMarker(markerOption);

                    }
                }
            }
        };
    }

    @Override
    public void removeMarker() {
        // Removes each marker held in mListMarker from the map; the list itself is not cleared.
        for (Marker mark : mListMarker) {
            mark.remove();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {

            public void onCameraIdle() {
                // The camera target is the map centre, which is the point being picked.
                CameraPosition centerCam = mMap.getCameraPosition();
                mAddress = "";
                // A centre with a zero latitude or longitude keeps the previous mLat and mLng,
                // though the address text is still looked up for the new centre.
                if (centerCam.target.latitude != 0 && centerCam.target.longitude != 0 ) {
                    mLat = centerCam.target.latitude;
                    mLng = centerCam.target.longitude;
                }
                try {

                    Geocoder gcd = new Geocoder(SearchByMapActivity.this, new Locale("en"));
                    // Asks for up to 5 matches in English, but only the first address line of the
                    // first match is shown.
                    List<Address> addresses = gcd.getFromLocation(centerCam.target.latitude, centerCam.target.longitude, 5);

                    if (addresses != null && addresses.size() > 0) {

                        mAddress = addresses.get(0).getAddressLine(0);

                        tvPlace.setText(mAddress);
                    } else {
                        // Clearing the text here also blocks confirm, since the button ignores
                        // taps while the text is empty.
                        tvPlace.setText("");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    tvPlace.setText("");
                }
            }
        });

    }

    /**
     * Registers mLocationCallback when either fine or coarse location is granted; with neither,
     * nothing happens and no permission is asked for here. The null looper delivers results on the
     * calling thread's looper, here the main thread.
     */
    @Override
    public void startLocationUpdates() {
        // ตรวจสอบสิทธิ์ตำแหน่ง
        if (ContextCompat.checkSelfPermission(SearchByMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(SearchByMapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // อ่านค่าพิกัด
            mFusedLocationClient.requestLocationUpdates(createLocationRequest(), mLocationCallback, null);
        }
    }

    @Override
    public LocationRequest createLocationRequest() {
        // Asks for updates every 5 seconds at balanced power accuracy, delivered only after the
        // device has moved at least 100 metres, so a still device gets few results.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(5000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        mLocationRequest.setSmallestDisplacement(100.0f);

        return mLocationRequest;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so that updates run only while the activity is in the foreground.
        startLocationUpdates();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    @Override
    public void stopLocationUpdates() {

        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    @Override
    public void initView() {
        tvPlace = findViewById(R.id.tvPlaces);
        btnConfirm = findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned while no address is shown.
                if (tvPlace.getText().toString().isEmpty()) {
                    return;
                }
                Intent i = new Intent();
                i.putExtra("bundle_loc_name", tvPlace.getText().toString());
                // The coordinates go out as strings built from mLat and mLng, the last camera
                // centre with both values non-zero.
                i.putExtra("bundle_loc_lat", String.valueOf(mLat));
                i.putExtra("bundle_loc_lng", String.valueOf(mLng));
                // RESULT_OK with the three bundle_loc extras is the only result this activity
                // sets; the back frame finishes without one.
                setResult(Activity.RESULT_OK, i);
                finish();

            }
        });

        FrameLayout frameBack = findViewById(R.id.frame_back);
        frameBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initMap() {
        // The map fragment is declared in the layout; getMapAsync later calls onMapReady, which
        // installs the camera idle listener.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapSearch);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void disableAllView() {

    }

    @Override
    public void enableAllView() {

    }
}
