/*
 * Runs the server calls for the limousine pin-map screen and hands back the results. Each method
 * builds the ApiServices endpoint through ApiServicejava and enqueues the request. Its
 * ApiCallBackJava callback either posts the data to a LiveData (saved places, trip history) or
 * passes it to act (login replies). A reply whose result flag is false goes to fail with an empty
 * code, and every failure becomes a toast through act, so act must be set before any reply
 * arrives.
 */
package com.valrovan.asapcar.limousine.showpinmap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.limousine.showpinmap.interfaces.IActionShowPin;
import com.valrovan.asapcar.limousine.showpinmap.model.ListSaveLocationModel;
import com.valrovan.asapcar.limousine.showpinmap.model.ListTripModel;
import com.valrovan.asapcar.limousine.showpinmap.model.LoginModel;
import com.valrovan.asapcar.limousine.showpinmap.services.ApiServices;
import com.valrovan.asapcar.model.ResponseLogin;

import java.util.ArrayList;

public class LimousineViewModel extends ViewModel {
    /**
     * The screen that receives toasts and login data to save; it is replaced through setAct.
     */
    private IActionShowPin act;
    /**
     * These backing holders stay private; screens read them as read-only LiveData through
     * getPlacesList and getListTrip.
     */
    private MutableLiveData<ArrayList<ListSaveLocationModel.Data>> mListSaveLocation = new MutableLiveData<>();
    private MutableLiveData<ArrayList<ListTripModel.Data>> mListTrip = new MutableLiveData<>();

    public LimousineViewModel(IActionShowPin act) {
        this.act = act;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(IActionShowPin act) {
        this.act = act;
    }

    public void apiGetPlace(String token) {
        ApiServicejava.call().retrofit().create(ApiServices.class).getSaveLocation(token).enqueue(new ApiCallBackJava<ListSaveLocationModel>() {
            @Override
            public void success(ListSaveLocationModel _data) {
                if (_data.isResult()) {
                    // The value is set only for a non-null list. An empty list clears the places
                    // that observers show.
                    if (_data.getData() != null)
                        mListSaveLocation.setValue(_data.getData());
                } else {
                    // Routes a false result through the same path as a failed call. The toast then
                    // reads "Error Code :  fail", with two spaces around the empty code.
                    fail("", "fail");
                }
            }

            @Override
            public void fail(String _code, String _msg) {
                act.toastMessage("Error Code : " + _code + " " + _msg);
            }
        });
    }


    public LiveData<ArrayList<ListSaveLocationModel.Data>> getPlacesList() {
        return mListSaveLocation;
    }

    public void apiGetTestLogin(String userName, String pass) {
        // Sends the user's credentials together with the notification token held by the Asap
        // singleton and a fixed osType of ANDROID.
        ApiServicejava.call()
                .retrofit()
                .create(ApiServices.class)
                .logIn(userName, pass, Asap.getInstance().gettokenNoti(), "ANDROID")
                .enqueue(new ApiCallBackJava<LoginModel>() {
                    @Override
                    public void success(LoginModel _data) {
                        if (_data.getResult()) {
                            // On success the whole LoginModel goes to the screen to store; this
                            // view model keeps none of it.
                            act.saveToShared(_data);
                        } else {
                            fail("", "fail");
                        }
                    }

                    @Override
                    public void fail(String _code, String _msg) {
                        act.toastMessage("Error Code : " + _code + " " + _msg);
                    }
                });
    }

    /**
     * Makes the same login request as apiGetTestLogin, but reads the reply as ResponseLogin and
     * saves it through saveToSharedOld.
     */
    public void apiGetTestLoginOld(String userName, String pass) {
        ApiServicejava.call()
                .retrofit()
                .create(ApiServices.class)
                .logInOld(userName, pass, Asap.getInstance().gettokenNoti(), "ANDROID")
                .enqueue(new ApiCallBackJava<ResponseLogin>() {
                    @Override
                    public void success(ResponseLogin _data) {
                        if (_data.isResult()) {
                            act.saveToSharedOld(_data);
                        } else {
                            fail("", "fail");
                        }
                    }

                    @Override
                    public void fail(String _code, String _msg) {
                        act.toastMessage("Error Code : " + _code + " " + _msg);
                    }
                });
    }


    public void apiListTrip(String token) {
        // Always requests typeId 0 from the trip-history path.
        ApiServicejava.call().retrofit().create(ApiServices.class).getListTrip(token, 0).enqueue(new ApiCallBackJava<ListTripModel>() {
            @Override
            public void success(ListTripModel _data) {
                if (_data.getResult()) {
                    // There is no null check here, unlike apiGetPlace, so a successful reply
                    // without data sets the value to null and observers receive null.
                    mListTrip.setValue(_data.getData());
                } else {
                    fail("", "fail");
                }
            }

            @Override
            public void fail(String _code, String _msg) {
                act.toastMessage("Error Code : " + _code + " " + _msg);
            }
        });
    }

    public LiveData<ArrayList<ListTripModel.Data>> getListTrip() {
        return mListTrip;
    }

}
