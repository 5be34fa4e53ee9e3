/*
 * Keeps the ride pin-map screen's state and runs its network calls. Each api method builds a
 * service from the shared Retrofit client and enqueues one request. On reply it either publishes a
 * list through LiveData or hands the result to the IActionShowPinRide screen. A reply whose result
 * flag is false goes into the same fail method as a transport error. The two stored tokens feed
 * apiPublicTransaction, so they must be set, or the first token fetched, before it runs.
 */
package com.valrovan.asapcar.menuride.showpinmapride.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.limousine.showpinmap.model.ListSaveLocationModel;
import com.valrovan.asapcar.limousine.showpinmap.model.ListTripModel;
import com.valrovan.asapcar.limousine.showpinmap.model.LoginModel;
import com.valrovan.asapcar.limousine.showpinmap.services.ApiServices;
import com.valrovan.asapcar.menuride.showpinmapride.interfaces.IActionShowPinRide;
import com.valrovan.asapcar.menuride.showpinmapride.model.FirstTokenModel;
import com.valrovan.asapcar.menuride.showpinmapride.model.PublicTransactionModel;
import com.valrovan.asapcar.menuride.showpinmapride.services.ApiServicesRide;
import com.valrovan.asapcar.model.ResponseLogin;

import java.util.ArrayList;

public class LimousineRideViewModel extends ViewModel {

    /**
     * Saved places from apiGetPlace, read through getPlacesList. It stays unset until a successful
     * reply, so observers get nothing before then.
     */
    private MutableLiveData<ArrayList<ListSaveLocationModel.Data>> mListSaveLocation = new MutableLiveData<>();
    /**
     * Trips from apiListTrip, read through getListTrip.
     */
    private MutableLiveData<ArrayList<ListTripModel.Data>> mListTrip = new MutableLiveData<>();

    /**
     * Sent with every public transaction. It starts empty and is replaced by setFirstToken or by a
     * successful apiGetFirstToken.
     */
    private String firstToken = "";
    /**
     * The other token sent with each public transaction; only setToken sets it.
     */
    private String token = "";
    /**
     * Flags the screen stores and reads back; nothing in this class changes them on its own.
     */
    private Boolean isFirstLogin=false , isLogin=false;

    /**
     * Callbacks read this field when a reply arrives, so they reach whichever screen is set at
     * that moment, not the one that started the call.
     */
    private IActionShowPinRide act;

    public LimousineRideViewModel(IActionShowPinRide act){
        this.act=act;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(IActionShowPinRide act) {
        this.act = act;
    }

    public void apiGetPlace(String token){
        ApiServicejava.call().retrofit().create(ApiServices.class).getSaveLocation(token).enqueue(new ApiCallBackJava<ListSaveLocationModel>() {
            @Override
            public void success(ListSaveLocationModel data) {
                // A false result is treated like an error with an empty code, so the toast reads
                // "Error Code :  fail", with two spaces.
                if (data.isResult()){
                    // postValue may be called from any thread. Observers get the list later on the
                    // main thread, and only the last of several quick posts.
                    mListSaveLocation.postValue(data.getData());
                }else {
                    fail("","fail");
                }
            }

            @Override
            public void fail(String code, String message) {
                act.toastMessage("Error Code : "+code+" "+message);

            }
        });
    }

    public LiveData<ArrayList<ListSaveLocationModel.Data>> getPlacesList(){
        return mListSaveLocation;
    }

    public void apiGetTestLogin(String userName, String pass){
        // Sends the user name, the password, the notification token held by the app singleton and
        // the tag "ANDROID". A true result is handed to saveToShared for storing.
        ApiServicejava.call().retrofit().create(ApiServices.class).logIn(userName,pass, Asap.getInstance().gettokenNoti(),"ANDROID").enqueue(new ApiCallBackJava<LoginModel>() {
            @Override
            public void success(LoginModel data) {
                if (data.getResult()){
                    act.saveToShared(data);
                }else {
                    fail("","fail");
                }
            }

            @Override
            public void fail(String code, String message) {
                act.toastMessage("Error Code : "+code+" "+message);
            }
        });
    }

    /**
     * Same flow as apiGetTestLogin against logInOld, with the reply typed as ResponseLogin and
     * passed to saveToSharedOld.
     */
    public void apiGetTestLoginOld(String userName, String pass){
        ApiServicejava.call().retrofit().create(ApiServices.class).logInOld(userName,pass, Asap.getInstance().gettokenNoti(),"ANDROID").enqueue(new ApiCallBackJava<ResponseLogin>() {
            @Override
            public void success(ResponseLogin data) {
                if (data.isResult()){
                    act.saveToSharedOld(data);
                }else {
                    fail("","fail");
                }
            }

            @Override
            public void fail(String code, String message) {
                act.toastMessage("Error Code : "+code+" "+message);
            }
        });
    }

    public void apiListTrip(String token){
        ApiServicejava.call().retrofit().create(ApiServices.class).getListTripPublic(token,0).enqueue(new ApiCallBackJava<ListTripModel>() {
            @Override
            public void success(ListTripModel data) {
                if (data.getResult()){
                    // setValue updates at once and must run on the main thread, unlike the
                    // postValue used for saved places.
                    mListTrip.setValue(data.getData());
                }else {
                    fail("", "fail");
                }
            }

            @Override
            public void fail(String code, String message) {
                act.toastMessage("Error Code : "+code+" "+message);
            }
        });
    }

    public LiveData<ArrayList<ListTripModel.Data>> getListTrip(){
        return mListTrip;
    }

    public void apiGetFirstToken(String language,String versionApp) {

        // Asks for a first token with fixed identifying values plus the caller's language and app
        // version.
        ApiServicejava.call().retrofit().create(ApiServices.class)
                .getFirstToken("asap", "YOUR_API_PASSWORD","123456", "android", language, versionApp).enqueue(new ApiCallBackJava<FirstTokenModel>() {
            @Override
            public void success(FirstTokenModel data) {
                // Accepted only when result is true and the token is non-empty. Otherwise the
                // server message is shown.
                if (data.getResult() && data.getToken() != null && !data.getToken().equals("")) {
                    // Stored before the screen callback, so an apiPublicTransaction started from
                    // that callback already sends the new token.
                    firstToken = data.getToken();
                    act.apiGetFirstTokenSuccess(data.getToken());
                } else {
                   fail("",data.getMessage());
                }
            }

            @Override
            public void fail(String code, String message) {
                act.toastMessage("Error Code : "+code+" "+message);
            }
        });
    }


    /**
     * Posts step one of a public transaction with the two stored tokens, the three named points
     * and a fixed type id of 0. Null names or coordinates are dropped from the form body by
     * Retrofit.
     */
    public void apiPublicTransaction(String pickupName,
                                     Double pickupLat,
                                     Double pickupLng,
                                     String destinationName,
                                     Double destinationLat,
                                     Double destinationLng,
                                     String returnName,
                                     Double returnLat,
                                     Double returnLng) {

        ApiServicejava.call().retrofit().create(ApiServicesRide.class)
                .apiPublicTransaction(token, firstToken, pickupName, pickupLat, pickupLng, destinationName, destinationLat, destinationLng, returnName, returnLat, returnLng,0).enqueue(new ApiCallBackJava<PublicTransactionModel>() {
            @Override
            public void success(PublicTransactionModel data) {
                if (data.getResult()) {
                    act.apiPublicTransactionSuccess();
                } else {
                   fail("",data.getMessage());
                }
            }

            @Override
            public void fail(String code, String message) {
                // Unlike the other calls this one does not toast. The screen gets the code already
                // prefixed, so code "500" arrives as "Error Code : 500", with the message passed
                // separately.
                act.apiPublicTransactionFail("Error Code : "+code,message);
            }
        });
    }

    /**
     * Must be called before apiPublicTransaction; the list and place calls take their token as an
     * argument instead.
     */
    public  void setToken(String token){
        this.token = token;
    }

    public void setFirstToken(String firstToken) {
        this.firstToken = firstToken;
    }

    public Boolean getFirstLogin() {
        return isFirstLogin;
    }

    public void setFirstLogin(Boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    public Boolean getLogin() {
        return isLogin;
    }

    public void setLogin(Boolean login) {
        isLogin = login;
    }
}
