/*
 * Backs the short-term location search with two LiveData values: a station list from the booking
 * server and free-text results from the Google Places text search. Each api method enqueues one
 * request and, on success, sets its LiveData, which observers receive through the matching getter.
 * Failures change neither value. The token fields are only held for the screen.
 */
package com.valrovan.asapcar.shortterm.viewmodel;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.limousine.searchlocation.interfaces.ISearchLocation;
import com.valrovan.asapcar.limousine.searchlocation.model.SearchPlaceResultModel;
import com.valrovan.asapcar.limousine.searchlocation.services.ApiSearchLocation;
import com.valrovan.asapcar.shortterm.model.ListSTLocationModel;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SearchLocationShortTermViewModel extends ViewModel {

    /**
     * Holds the last non-empty station list; an empty reply or a failure leaves the previous
     * value.
     */
    private MutableLiveData<ArrayList<ListSTLocationModel.Data>> mPlacesList = new MutableLiveData<>();
    private MutableLiveData<SearchPlaceResultModel> mPlacesListByGoogle = new MutableLiveData<>();

    /**
     * Tokens kept with the view model for the screen. The requests here take their tokens as
     * arguments.
     */
    private String mToken = "";
    private String mFirstToken = "";

    private ISearchLocation act;

    public SearchLocationShortTermViewModel(ISearchLocation action) {
        act = action;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(ISearchLocation act) {
        this.act = act;
    }

    /**
     * Loads the stations of locationType for a member group. setValue must run on the main thread,
     * so this relies on the callback arriving there.
     */
    public void  apiGetPinStation(int memberGroupId, String strToken, String locationType, String firstToken){
        ApiServicejava.Companion.call()
                .retrofit()
                .create(CallApiService.class)
                .STLocationList(strToken, memberGroupId, locationType, firstToken)
                .enqueue(new ApiCallBackJava<ListSTLocationModel>() {
                    @Override
                    public void success(ListSTLocationModel dataOutput) {
                        Log.e("apiGetPlace", new Gson().toJson(dataOutput));
                        if (dataOutput.isResult()){
                            if (dataOutput.getData() != null && dataOutput.getData().size() > 0) {
                                mPlacesList.setValue(dataOutput.getData());
                            }
                        }else{
                            fail("","fail");
                        }
                    }
                    // Failures, including a false result routed here, are dropped without any
                    // signal to observers of getPlacesList.
                    @Override
                    public void fail(String code, String message) {

                    }
                });
    }
    public LiveData<ArrayList<ListSTLocationModel.Data>> getPlacesList() {
         return mPlacesList;
    }

    /**
     * Runs a text search against the Maps host, using a base URL of its own. The query goes
     * through Uri.encode, so "Central Station" is sent as Central%20Station, and the key is
     * appended as given. The whole reply is published with no result check, and a failure is only
     * logged.
     */
    public void apiGetSearchPlace(String strSearch, String apiKey){
        ApiServicejava.Companion.call()
                .retrofit("https://maps.googleapis.com")
                .create(ApiSearchLocation.class)
                .getListSearchPlaces("/maps/api/place/textsearch/json?query="+Uri.encode(strSearch)+"&key="+apiKey)
                .enqueue(new ApiCallBackJava<SearchPlaceResultModel>() {
                    @Override
                    public void success(SearchPlaceResultModel dataOutput) {
                        mPlacesListByGoogle.setValue(dataOutput);
                    }
                    @Override
                    public void fail(String code, String message) {
                        Log.e("Error Code : ", code+" : "+message);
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

    public String getmFirstToken() {
        return mFirstToken;
    }

    public void setmFirstToken(String mFirstToken) {
        this.mFirstToken = mFirstToken;
    }
}
