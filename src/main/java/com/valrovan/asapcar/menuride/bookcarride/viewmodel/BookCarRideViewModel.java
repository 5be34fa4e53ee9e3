/*
 * Keeps the state of a ride booking screen and makes its server calls through Retrofit. The screen
 * sets the tokens and an optional assistant first, and each call then sends those values. The car
 * list comes back as LiveData, and other replies go straight to the IBookCarRide held in act.
 * apiBook also copies its arguments into a SummaryTransactionModel, which later steps read through
 * getObj.
 */
package com.valrovan.asapcar.menuride.bookcarride.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.limousine.bookcar.model.ListApproveModel;
import com.valrovan.asapcar.limousine.bookcar.model.ListShowBookCarModel;
import com.valrovan.asapcar.limousine.bookcar.services.ApiBookCar;
import com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel;
import com.valrovan.asapcar.menuride.bookcarride.interfaces.IBookCarRide;
import com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel;
import com.valrovan.asapcar.menuride.bookcarride.services.ApiBookCarRide;
import com.valrovan.asapcar.menuride.ridesummary.model.SummaryTransactionModel;

import java.util.ArrayList;

public class BookCarRideViewModel extends ViewModel {
    /**
     * Every callback reads this field when the reply arrives, so after setAct the replies go to
     * the current screen.
     */
    private IBookCarRide act;
    private String mToken = "";
    private String firstToken = "";
    private int mTransactionID = 0;
    /**
     * Index into the car list, set by setPostionCar and read by getNameCarLastPosition.
     */
    private int lastPostionCar = 0;
    /**
     * Optional assistant. While it is null, every request sends 0 as the assistant id.
     */
    private ResListServiceAssistantModel.Data dataAssistant = null;
    private boolean isProgressCancelTrip = false;

    /**
     * Summary of the last booking request, filled by apiBook before the server call is made.
     */
    SummaryTransactionModel obj = new SummaryTransactionModel();

    public BookCarRideViewModel(IBookCarRide act) {
        this.act = act;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(IBookCarRide act) {
        this.act = act;
    }

    private MutableLiveData<ArrayList<ListShowBookCarModel.Data>> mListCar = new MutableLiveData<>();

    public void apiGetCarList() {
        final ApiBookCarRide iApiBookCarRide = ApiServicejava.call().retrofit().create(ApiBookCarRide.class);
        // The assistant id falls back to 0 when no assistant is set, the same rule apiBook uses.
        iApiBookCarRide.getCarList(mToken, firstToken,getDataAssistant() == null ? 0 : getDataAssistant().getId()).enqueue(new ApiCallBackJava<ListShowBookCarModel>() {
            @Override
            public void success(ListShowBookCarModel data) {
                if (data.isResult()) {
                    // A missing or empty list leaves the earlier value in mListCar, so observers
                    // get no update.
                    if (data.getData() != null && data.getData().size() > 0) {
                        mListCar.setValue(data.getData());
                    }
                } else {
                    // A false result goes through fail, which toasts with an empty code and the
                    // message "fail".
                    fail("", "fail");
                }
            }

            @Override
            public void fail(String code, String message) {
                act.toastMessage(code, message);
            }
        });
    }

    public LiveData<ArrayList<ListShowBookCarModel.Data>> getListCar() {

        return mListCar;
    }

    /**
     * Returns an empty string when the list has not loaded or the position is out of range,
     * because both throw and are caught here. For example, with 3 cars and position 5, get throws
     * and "" is returned.
     */
    public String getNameCarLastPosition() {
        try {
            return mListCar.getValue().get(lastPostionCar).getName();
        } catch (Exception e) {
            return "";
        }
    }

    public void setPostionCar(int pos) {
        this.lastPostionCar = pos;
    }


    /**
     * Returns null until apiGetCarList has posted a non-empty list.
     */
    public ArrayList<ListShowBookCarModel.Data> getListCarPicker() {
        return mListCar.getValue();
    }


    public void apiGetListApprove(final int memberGroupId) {
        ApiBookCar iApiBooking = ApiServicejava.call().retrofit().create(ApiBookCar.class);
        // The third argument is always "LIMO".
        iApiBooking.getApproveList(mToken, memberGroupId, "LIMO").enqueue(new ApiCallBackJava<ListApproveModel>() {

            @Override
            public void success(ListApproveModel data) {

                if (data.isResult()) {

                    // The dialog opens only for a non-empty list. An empty successful reply does
                    // nothing.
                    if (data.getData() != null && data.getData().size() > 0) {
                        act.showDialogApprove(data.getData());
                    }
                } else {
                    fail("", "fail");
                }
            }

            @Override
            public void fail(String code, String message) {
                act.toastMessage(code, message);
            }
        });
    }


    public void apiBook(String pickupName, Double pickupLat, Double pickupLng,
                        String destinationName, Double destinationLat, Double destinationLng, String returnName,
                        Double returnLat, Double returnLng, int mCarId, String isHaveDriver, String pickupDatetime, String returnDatetime) {

        // Records the same values that are sent to the server, with an empty promo code, so getObj
        // can return them even before the reply arrives.
        obj.setToken(mToken);
        obj.setFirstToken(firstToken);
        obj.setPickupName(pickupName);
        obj.setPickupLat(pickupLat);
        obj.setPickupLng(pickupLng);
        obj.setDestinationName(destinationName);
        obj.setDestinationLat(destinationLat);
        obj.setDestinationLng(destinationLng);
        obj.setReturnName(returnName);
        obj.setReturnLat(returnLat);
        obj.setReturnLng(returnLng);
        obj.setPublicCarId(mCarId);
        obj.setHaveDriver(isHaveDriver);
        obj.setPickupDatetime(pickupDatetime);
        obj.setReturnDatetime(returnDatetime);
        obj.setAssistantID(getDataAssistant() == null ? 0 : getDataAssistant().getId());
        obj.setPromoCode("");
        setObj(obj);


        final ApiBookCarRide iApiBooking = ApiServicejava.call().retrofit().create(ApiBookCarRide.class);
        iApiBooking.getSaveTransaction(mToken, firstToken, pickupName, pickupLat, pickupLng, destinationName
                , destinationLat, destinationLng, returnName, returnLat, returnLng, mCarId, isHaveDriver, pickupDatetime
                , returnDatetime,getDataAssistant() == null ? 0 : getDataAssistant().getId(),"").enqueue(new ApiCallBackJava<ResBookRideModel>() {
            @Override
            public void success(ResBookRideModel data) {

                // Success needs a true result and at least one data item. Otherwise the server's
                // own message is passed to fail.
                if (data.isResult() && data.getData() != null && data.getData().size() > 0) {
                    act.apiBookSuccess(data);
                } else {
                    fail("", data.getMessage());
                }
            }

            @Override
            public void fail(String code, String message) {
                // The screen learns of the failure first, and then a toast shows the message.
                act.apiBookFail(code, message);
                act.toastMessage(code, message);
            }
        });
    }

    public void setResBookRideModel(ResBookRideModel.Data resOrder) {
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    public String getToken() {
        return this.mToken;
    }

    public String getFirstToken() {
        return firstToken;
    }

    public void setFirstToken(String token) {
        this.firstToken = token;
    }

    public void setTransactionID(int transactionID) {
        this.mTransactionID = transactionID;
    }

    public int getTransactionID() {
        return this.mTransactionID;
    }

    private ResBookRideModel.Data resBookRideModel;

    public ResBookRideModel.Data getResBookRideModel() {
        return resBookRideModel;
    }

    public ResListServiceAssistantModel.Data getDataAssistant() {
        return dataAssistant;
    }

    public void setDataServiceAssistand(ResListServiceAssistantModel.Data dataAssistant) {
        this.dataAssistant = dataAssistant;
    }

    public boolean isProgressCancelTrip() {
        return isProgressCancelTrip;
    }

    public void setProgressCancelTrip(boolean progressCancelTrip) {
        isProgressCancelTrip = progressCancelTrip;
    }

    public SummaryTransactionModel getObj() {
        return obj;
    }

    public void setObj(SummaryTransactionModel obj) {
        this.obj = obj;
    }
}
