/*
 * Holds the state of a location search screen and fetches two kinds of place list. One is a
 * station list from the app's own API, filtered by groupID and sent with a token. The other is
 * free-text results from the Google Places text search endpoint. Each result is posted to a
 * LiveData that the screen observes through getPlacesList or getPlacesListByGoogle. Station errors
 * go back to the screen through act.toastMessage, while search errors are only logged. setToken or
 * setFirstToken, and setGroupID, belong before apiGetPinStation, because the request reads those
 * fields when it is built.
 */
package com.valrovan.asapcar.menuassistant.searchlocationassis.viewmodel;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.limousine.searchlocation.model.PlaceSearchListModel;
import com.valrovan.asapcar.limousine.searchlocation.model.SearchPlaceResultModel;
import com.valrovan.asapcar.limousine.searchlocation.services.ApiSearchLocation;
import com.valrovan.asapcar.menuassistant.searchlocationassis.interfaces.ISearchLocationAssis;

import java.util.ArrayList;

public class SearchLocationAssisViewModel extends ViewModel {
    /**
     * Screen callback used to show errors; setAct swaps it, so later callbacks reach the current
     * screen.
     */
    private ISearchLocationAssis act;

    private MutableLiveData<ArrayList<PlaceSearchListModel.Data>> mPlacesList;
    private MutableLiveData<SearchPlaceResultModel> mPlacesListByGoogle;
    /**
     * Both tokens start empty, not null, so the equals check in getTokenForApi works before any
     * setter runs; setToken must not be given null, because that check calls equals on mToken.
     */
    private String mToken = "";
    private String firstToken = "";
    /**
     * Sent with every station request; stays 0 until setGroupID is called.
     */
    private int groupID = 0;

    public SearchLocationAssisViewModel(ISearchLocationAssis act) {
        this.mPlacesList = new MutableLiveData<>();
        this.mPlacesListByGoogle = new MutableLiveData<>();
        this.act = act;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(ISearchLocationAssis act) {
        this.act = act;
    }

    public void apiGetPinStation() {

        ApiSearchLocation mApiGroup = ApiServicejava.call().retrofit().create(ApiSearchLocation.class);

        // The call is asynchronous, and the callback uses LiveData.setValue, which only works on
        // the main thread, so the callback must be delivered there.
        mApiGroup.getListStation(getTokenForApi(), groupID).enqueue(new ApiCallBackJava<PlaceSearchListModel>() {
            @Override
            public void success(PlaceSearchListModel result) {
                if (result.isResult()) {
                    // A null or empty list leaves the LiveData untouched, so observers keep the
                    // previous list and get no update.
                    if (result.getData() != null && result.getData().size() > 0)
                        mPlacesList.setValue(result.getData());
                } else {
                    // A refusal from the server goes through the same fail path as a transport
                    // error, with an empty code, so the toast title reads "Error Code : " with
                    // nothing after it.
                    fail("", result.getMessage());
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                act.toastMessage("Error Code : " + errorCode, errorMsg);
            }
        });
    }


    public LiveData<ArrayList<PlaceSearchListModel.Data>> getPlacesList() {
        return this.mPlacesList;
    }

    public void apiGetSearchPlace(String input, String mApiKeyMap) {
        ApiSearchLocation mApiSearchLocation =
                ApiServicejava.call().retrofit("https://maps.googleapis.com").create(ApiSearchLocation.class);

        // The input is URL-encoded so spaces and symbols survive the query string, e.g. "central
        // station" becomes central%20station; the key is appended unencoded.
        mApiSearchLocation.getListSearchPlaces("/maps/api/place/textsearch/json?query=" + Uri.encode(input) + "&key=" + mApiKeyMap)
                .enqueue(new ApiCallBackJava<SearchPlaceResultModel>() {
            @Override
            public void success(SearchPlaceResultModel data) {
                // The whole response is posted, even when it holds no places, unlike the station
                // list.
                mPlacesListByGoogle.setValue(data);
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                // Search failures are only logged; the screen gets no callback.
                Log.e("Error Code : ", errorCode + " : " + errorMsg);
            }
        });
    }

    public LiveData<SearchPlaceResultModel> getPlacesListByGoogle() {
        return this.mPlacesListByGoogle;
    }

    // Falls back to the first token while no token has been set
    private String getTokenForApi() {
        if (mToken.equals("")) {
            return firstToken;
        } else {
            return mToken;
        }
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }

    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int mGroupID) {
        this.groupID = mGroupID;
    }

    public String getFirstToken() {
        return firstToken;
    }

    public void setFirstToken(String firstToken) {
        this.firstToken = firstToken;
    }
}
