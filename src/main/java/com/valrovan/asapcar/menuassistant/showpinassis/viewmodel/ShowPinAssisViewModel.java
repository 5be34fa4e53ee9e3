/*
 * Holds the state behind a pickup, destination and return booking screen and runs its Retrofit
 * calls, handing results back either through LiveData or through the screen callbacks in act.
 * Saved places and trips reach observers through the two LiveData lists, while login, first-token
 * and transaction results go straight to act. The first-token reply stores its token, and
 * apiPublicTransaction later sends it with the token from setToken, so the first-token call has to
 * finish before a transaction. The trip and transaction calls both read the id of the assistant
 * set through setDataServiceAssistand.
 */
package com.valrovan.asapcar.menuassistant.showpinassis.viewmodel;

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
import com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel;
import com.valrovan.asapcar.menuassistant.showpinassis.interfaces.IActionShowPinAssais;
import com.valrovan.asapcar.menuride.showpinmapride.model.FirstTokenModel;
import com.valrovan.asapcar.menuride.showpinmapride.model.PublicTransactionModel;
import com.valrovan.asapcar.menuride.showpinmapride.services.ApiServicesRide;
import com.valrovan.asapcar.model.ResponseLogin;

import java.util.ArrayList;

import retrofit2.Call;

public class ShowPinAssisViewModel extends ViewModel {
    /**
     * Each callback reads this field when its response arrives, so a reply to a call made before
     * setAct goes to the screen that was set last.
     */
    private IActionShowPinAssais act;

    private final MutableLiveData<ArrayList<ListSaveLocationModel.Data>> mListSaveLocation = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<ListTripModel.Data>> mListTrip = new MutableLiveData<>();

    private Boolean isFirstLogin;
    /**
     * Both tokens start empty and are sent as they are if no setter or first-token reply has
     * filled them.
     */
    private String firstToken = "";
    private String token = "";
    private Boolean isLogin = false;


    public ShowPinAssisViewModel(IActionShowPinAssais act) {
        this.isFirstLogin = false;
        this.act = act;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(IActionShowPinAssais act) {
        this.act = act;
    }

    /**
     * Fetches saved places for the given token and posts the list to mListSaveLocation. A false
     * result goes into fail with an empty code, so the toast reads "Error Code :  fail".
     */
    public void apiGetPlace(String token){
        ApiServices service = ApiServicejava.call().retrofit().create(ApiServices.class);
        Call<ListSaveLocationModel> call = service.getSaveLocation(token);

        call.enqueue(new ApiCallBackJava<ListSaveLocationModel>() {
            @Override
            public void success(ListSaveLocationModel data) {
                if (data.isResult()) {
                    mListSaveLocation.postValue(data.getData());
                } else {
                    fail("","fail");
                }
            }

            @Override
            public void fail(String code, String msg) {
                act.toastMessage("Error Code : " + code + " "+msg);
            }
        });
    }
    public LiveData<ArrayList<ListSaveLocationModel.Data>> getPlacesList() {
        return mListSaveLocation;
    }

    /**
     * Logs in with the given credentials, the app's notification token from Asap and the platform
     * string "ANDROID". Only a true result reaches act.saveToShared, and anything else shows a
     * toast.
     */
    public void apiGetTestLogin(String userName, String pass){
        ApiServices service = ApiServicejava.call().retrofit().create(ApiServices.class);
        Call<LoginModel> call = service.logIn(userName, pass,Asap.getInstance().gettokenNoti(),"ANDROID");

        call.enqueue(new ApiCallBackJava<LoginModel>() {
            @Override
            public void success(LoginModel data) {
                if (data.getResult()) {
                   act.saveToShared(data);
                } else {
                    fail("","fail");
                }
            }

            @Override
            public void fail(String code, String msg) {
                act.toastMessage("Error Code : " + code + " "+msg);
            }
        });
    }

    /**
     * Same flow as apiGetTestLogin, but against the older login call, and it hands a ResponseLogin
     * to act.saveToSharedOld.
     */
    public void apiGetTestLoginOld(String userName, String pass){
        ApiServices service = ApiServicejava.call().retrofit().create(ApiServices.class);
        Call<ResponseLogin> call = service.logInOld(userName, pass,Asap.getInstance().gettokenNoti(),"ANDROID");

        call.enqueue(new ApiCallBackJava<ResponseLogin>() {
            @Override
            public void success(ResponseLogin data) {
                if (data.isResult()) {
                    act.saveToSharedOld(data);
                } else {
                    fail("","fail");
                }
            }

            @Override
            public void fail(String code, String msg) {
                act.toastMessage("Error Code : " + code + " "+msg);
            }
        });
    }

    public Boolean getFirstLogin() {
        return isFirstLogin;
    }
    public void setFirstLogin(Boolean firstLogin) {
        isFirstLogin = firstLogin;
    }
    /**
     * The token parameter hides the field set by setToken. The assistant id comes from
     * getDataAssistant, so setDataServiceAssistand must run first, or a NullPointerException is
     * thrown while the call is being built and no request is sent.
     */
    public void apiListTrip(String token){
        ApiServices service = ApiServicejava.call().retrofit().create(ApiServices.class);
        Call<ListTripModel> call = service.getListTripPublic(token,getDataAssistant().getId());

        call.enqueue(new ApiCallBackJava<ListTripModel>() {
            @Override
            public void success(ListTripModel data) {
                if (data.getResult()) {
                    mListTrip.setValue(data.getData());
                } else {
                    fail("","fail");
                }
            }

            @Override
            public void fail(String code, String msg) {
                act.toastMessage("Error Code : " + code + " "+msg);
            }
        });
    }

    public LiveData<ArrayList<ListTripModel.Data>> getListTrip() {
        return mListTrip;
    }

    /**
     * Sends fixed client values, the platform name, and the caller's language and app version.
     */
    public void apiGetFirstToken(String language, String versionApp){
        ApiServices service = ApiServicejava.call().retrofit().create(ApiServices.class);
        Call<FirstTokenModel> call = service.getFirstToken("YOUR_CLIENT_USER","YOUR_CLIENT_SECRET","123456","android",language,versionApp);

        call.enqueue(new ApiCallBackJava<FirstTokenModel>() {
            @Override
            public void success(FirstTokenModel data) {
                // Success needs both a true result and a non-empty token; otherwise the server
                // message is shown as the failure text.
                if (data.getResult() && data.getToken() != null && !data.getToken().equals("")) {
                    // Kept so that apiPublicTransaction can send it as its second token.
                    firstToken = data.getToken();
                    act.apiGetFirstTokenSuccess(data.getToken());
                } else {
                    fail("",data.getMessage());
                }
            }

            @Override
            public void fail(String code, String msg) {
                act.toastMessage("Error Code : " + code + " "+msg);
            }
        });
    }

    /**
     * Books a trip from the pickup, destination and return names and coordinates. It sends the
     * token and firstToken held at this moment plus the assistant id, which must already be set.
     * Unlike the other calls, a failure goes to act.apiPublicTransactionFail instead of a toast.
     */
    public void apiPublicTransaction(String _pickUpName, Double _pickUpLat, Double _pickUpLng,
                                     String _destinationName, Double _destinationLat, Double _destinationLng,
                                     String _returnName, Double _returnLat, Double _returnLng){
        ApiServicesRide service = ApiServicejava.call().retrofit().create(ApiServicesRide.class);
        Call<PublicTransactionModel> call = service.apiPublicTransaction(token,firstToken,_pickUpName,_pickUpLat,
                _pickUpLng,_destinationName,_destinationLat,_destinationLng,_returnName,_returnLat,_returnLng,getDataAssistant().getId() );

        call.enqueue(new ApiCallBackJava<PublicTransactionModel>() {
            @Override
            public void success(PublicTransactionModel data) {
                if (data.getResult()) {
                    act.apiPublicTransactionSuccess();
                } else {
                    // A false result passes on the server's own message, with an empty code.
                    fail("",data.getMessage());
                }
            }

            @Override
            public void fail(String code, String msg) {
                // The prefix is joined to the code argument, so an empty code gives "Error Code :
                // " while the message travels separately.
                act.apiPublicTransactionFail("Error Code : " + code,msg);
            }
        });
    }
    public void setToken(String token) {
        this.token = token;
    }

    public void setFirstToken(String firstToken) {
        this.firstToken = firstToken;
    }

    /**
     * Stays null until setDataServiceAssistand is called.
     */
    private ResListServiceAssistantModel.Data dataAssistant =null;

    public ResListServiceAssistantModel.Data getDataAssistant() {
        return dataAssistant;
    }

    public void setDataServiceAssistand(ResListServiceAssistantModel.Data dataAssistant) {
        this.dataAssistant = dataAssistant;
    }

    public Boolean getLogin() {
        return isLogin;
    }

    public void setLogin(Boolean login) {
        isLogin = login;
    }
}
