/*
 * Holds the state of the location search screen and loads places from two sources, publishing each
 * result through LiveData for the screen to observe. apiGetPinStation asks the app backend for the
 * stations of a member group, sending the token stored by setToken, so setToken has to run first
 * or the initial token is sent. apiGetSearchPlace runs a Google Places text search. Both calls are
 * queued with enqueue, and only their success callbacks set LiveData values.
 */
package com.valrovan.asapcar.limousine.searchlocation.viewmodel;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.limousine.searchlocation.interfaces.ISearchLocation;
import com.valrovan.asapcar.limousine.searchlocation.model.PlaceSearchListModel;
import com.valrovan.asapcar.limousine.searchlocation.model.SearchPlaceResultModel;
import com.valrovan.asapcar.limousine.searchlocation.services.ApiSearchLocation;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

public class SearchLocationViewModel extends ViewModel {

    private String mToken = "";
    private ISearchLocation act = null;
    /**
     * Holds the station list from the backend, as opposed to the raw Google response in the next
     * field.
     */
    private MutableLiveData<ArrayList<PlaceSearchListModel.Data>> mPlacesList = new MutableLiveData<>();
    private MutableLiveData<SearchPlaceResultModel> mPlacesListByGoogle = new MutableLiveData<>();

    public SearchLocationViewModel(ISearchLocation act) {
        this.act = act;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(ISearchLocation act) {
        this.act = act;
    }

    public void apiGetPinStation(int memberGroupId) {
        Call<PlaceSearchListModel> service = ApiServicejava.call().retrofit().create(ApiSearchLocation.class).getListStation(mToken, memberGroupId);

        service.enqueue(new ApiCallBackJava<PlaceSearchListModel>() {
            @Override
            public void success(PlaceSearchListModel data) {
                Log.e("apiGetPlace", new Gson().toJson(data));
                // Only a true result with a non-empty list updates observers. A true result with a
                // null or empty list leaves the previous value in place, and a false result goes
                // to fail, which does nothing here.
                if (data.isResult()) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        mPlacesList.setValue(data.getData());
                    }
                } else {
                    fail("", "fail");
                }
            }

            @Override
            public void fail(String code, String message) {
            }
        });
    }

    public LiveData<ArrayList<PlaceSearchListModel.Data>> getPlacesList() {
        return mPlacesList;
    }

    public void apiGetSearchPlace(String textQuery, String keyApi) {
        // Uri.encode makes user text safe in the query string, so "A & B" becomes "A%20%26%20B";
        // the key is appended as given.
        Call<SearchPlaceResultModel> service = ApiServicejava.call().retrofit("https://maps.googleapis.com").create(ApiSearchLocation.class).getListSearchPlaces("/maps/api/place/textsearch/json?query=" + Uri.encode(textQuery) + "&key=" + keyApi);
        service.enqueue(new ApiCallBackJava<SearchPlaceResultModel>() {
            @Override
            public void success(SearchPlaceResultModel data) {
                // The whole response is published without checking its contents.
                mPlacesListByGoogle.setValue(data);
            }

            @Override
            public void fail(String code, String message) {
                // A failure is only logged, and observers keep the previous value.
                Log.e("Error Code : ", code + " : " + message);
            }
        });
    }

    public LiveData<SearchPlaceResultModel> getPlacesListByGoogle() {
        return mPlacesListByGoogle;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }
}
