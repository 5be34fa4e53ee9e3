/*
 * Contract for the map place picker: setup of callbacks, views and map, starting and stopping
 * location updates, and marker removal.
 */
package com.valrovan.asapcar.limousine.SearchByMap.interfaces;

import com.google.android.gms.location.LocationRequest;

/**
 * Interface สำหรับ limousine app
 */
public interface ISearchByMap {

    void initCallBack();

    void startLocationUpdates();

    void stopLocationUpdates();

    void disableAllView();

    void enableAllView();

    LocationRequest createLocationRequest();

    void removeMarker();

    void initView();

    void initMap();

}
