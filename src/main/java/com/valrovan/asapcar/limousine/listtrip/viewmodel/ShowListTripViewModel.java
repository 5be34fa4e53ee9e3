/*
 * Fetches the trip list for a token and member group id through Retrofit, then publishes it as
 * LiveData that a screen observes. The call is queued, so results arrive later through the
 * callback.
 */
package com.valrovan.asapcar.limousine.listtrip.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.limousine.listtrip.model.IShowListTrip;
import com.valrovan.asapcar.limousine.listtrip.services.ShowListTripApi;
import com.valrovan.asapcar.limousine.showpinmap.model.ListTripModel;
import com.valrovan.asapcar.limousine.showpinmap.model.ListTripModel.Data;

import java.util.ArrayList;

import retrofit2.Retrofit;

public class ShowListTripViewModel extends ViewModel {

    private IShowListTrip act;
    /**
     * Stays empty until a response arrives with a true result.
     */
    private final MutableLiveData<ArrayList<Data>> mListTrip = new MutableLiveData<>();

    public ShowListTripViewModel(IShowListTrip act) {
        this.act = act;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(IShowListTrip act) {
        this.act = act;
    }

    public void apiListTrip(String token, int memberGroupId) {
        Retrofit retrofit = ApiServicejava.call().retrofit();
        ShowListTripApi service = retrofit.create(ShowListTripApi.class);

        // Builds the service from the shared Retrofit instance on each call, then queues the
        // request.
        service.getListTrip(token, memberGroupId).enqueue(new ApiCallBackJava<ListTripModel>() {
            @Override
            public void fail(final String code, final String message) {
            }

            @Override
            public void success(final ListTripModel data) {
                // Only a true result publishes data. Otherwise fail is called, which does nothing,
                // so observers keep the previous list.
                if (data.getResult()) {
                    mListTrip.setValue(data.getData());
                } else {
                    fail("", "fail");
                }
            }
        });

    }

    public LiveData<ArrayList<Data>> getListTrip() {
        return mListTrip;
    }
}
