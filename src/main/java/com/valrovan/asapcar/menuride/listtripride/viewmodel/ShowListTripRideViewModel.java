/*
 * Fetches a trip list from the server for a token and a type ID and publishes it through LiveData
 * that a screen observes. apiListTrip builds a Retrofit service, queues the call, and on a
 * response whose result is true stores the returned list in mListTrip. getListTrip hands out that
 * same holder as read-only LiveData. The screen interface given at construction is kept in act and
 * can be replaced through setAct.
 */
package com.valrovan.asapcar.menuride.listtripride.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.limousine.showpinmap.model.ListTripModel;
import com.valrovan.asapcar.menuride.listtripride.interfaces.IShowListRideTrip;
import com.valrovan.asapcar.menuride.listtripride.services.ShowListTripRideApi;

import java.util.ArrayList;

import retrofit2.Call;

public class ShowListTripRideViewModel extends ViewModel {
    /**
     * The list lives as long as the view model does, so an observer added after a rotation
     * receives the last list straight away.
     */
    private final MutableLiveData<ArrayList<ListTripModel.Data>> mListTrip = new MutableLiveData<>();
    private IShowListRideTrip act;

    public ShowListTripRideViewModel(IShowListRideTrip showListTrip) {
        act = showListTrip;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(IShowListRideTrip act) {
        this.act = act;
    }

    public void apiListTrip(String token, int typeID) {
        ShowListTripRideApi showListTripRideApi = ApiServicejava.call().retrofit().create(ShowListTripRideApi.class);
        Call<ListTripModel> listTripModelCall = showListTripRideApi.getListTrip(token, typeID);
        listTripModelCall.enqueue(new ApiCallBackJava<ListTripModel>() {
            @Override
            public void success(ListTripModel data) {
                // A false result is passed to fail, and mListTrip keeps whatever value it held
                // before.
                if (data.getResult()) {
                    mListTrip.setValue(data.getData());
                } else {
                    fail("", "fail");
                }
            }

            @Override
            public void fail(String code, String message) {

            }
        });
    }

    public LiveData<ArrayList<ListTripModel.Data>> getListTrip() {
        return mListTrip;
    }
}
