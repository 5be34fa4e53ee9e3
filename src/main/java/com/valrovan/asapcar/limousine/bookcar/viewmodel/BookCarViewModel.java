/*
 * Loads cars and approve lists for the booking screen through the ApiBookCar Retrofit service,
 * using the token and transaction ID held here. A successful car load with a non-empty list goes
 * into the mListCar LiveData for the screen to observe. A successful approve load with a non-empty
 * list goes straight to act.showDialogApprove. A failure, or a reply whose result flag is false,
 * goes to act.toastMessage. setToken should come before either API call, since each call sends
 * mToken exactly as stored.
 */
package com.valrovan.asapcar.limousine.bookcar.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.limousine.bookcar.interfaces.IBookCar;
import com.valrovan.asapcar.limousine.bookcar.model.ListApproveModel;
import com.valrovan.asapcar.limousine.bookcar.model.ListShowBookCarModel;
import com.valrovan.asapcar.limousine.bookcar.services.ApiBookCar;
import com.google.gson.Gson;

import java.util.ArrayList;

public class BookCarViewModel extends ViewModel {
    private IBookCar act;
    private String mToken = "";
    private int mTransactionID = 0;

    public BookCarViewModel(IBookCar act) {
        this.act = act;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(IBookCar act) {
        this.act = act;
    }



    /**
     * Index into the loaded car list, set by setPostionCar and read by getNameCarLastPosition.
     */
    private int lastPostionCar = 0;
    private MutableLiveData<ArrayList<ListShowBookCarModel.Data>> mListCar = new MutableLiveData<>();

    public void apiGetCarList(int typeID) {
        ApiServicejava.call()
                .retrofit()
                .create(ApiBookCar.class)
                .getCarList(mToken, typeID)
                .enqueue(new ApiCallBackJava<ListShowBookCarModel>() {
                    @Override
                    public void success(ListShowBookCarModel data) {
                        if (data.isResult()) {
                            // A null list ends the call quietly; an empty list also leaves
                            // mListCar as it was, so observers keep any earlier cars.
                            if (data.getData() == null) return;
                            if (data.getData().size() > 0) {
                                mListCar.setValue(data.getData());
                            }
                        } else {
                            // A result flag of false comes here with an empty code, so the toast
                            // shows "fail" with no server code.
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

    public String getNameCarLastPosition() {
        // The catch covers both cases with no name: no list loaded yet (getValue is null) and an
        // index past the end. Both return "".
        try {
            return mListCar.getValue().get(lastPostionCar).getName();
        } catch (Exception e) {
            return "";
        }
    }

    public void setPostionCar(int pos) {
        lastPostionCar = pos;
    }

    /**
     * Null until the first non-empty car list has loaded.
     */
    public ArrayList<ListShowBookCarModel.Data> getListCarPicker() {
        return mListCar.getValue();

    }
    public void apiGetListApprove(int typeID) {
        ApiServicejava.call()
                .retrofit()
                .create(ApiBookCar.class)
                .getApproveList(mToken, typeID,"LIMO")
                .enqueue(new ApiCallBackJava<ListApproveModel>() {
                    @Override
                    public void success(ListApproveModel data) {
                        Log.e("apiShowCar",new Gson().toJson(data));
                        if (data.isResult()) {
                            if (data.getData() == null) return;
                            if (data.getData().size() > 0) {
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
    public void setToken(String token) {
        mToken = token;
    }
    public String getToken() {
        return mToken;
    }
    public void setTransactionID(int transactionID) {
        mTransactionID = transactionID;
    }
    public int getTransactionID() {
        return mTransactionID;
    }
}
