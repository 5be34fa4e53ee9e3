/*
 * Runs the network calls of the short-term booking flow and reports each outcome to the screen
 * through interface callbacks. Every method builds a CallApiService from ApiServicejava, enqueues
 * one request and, in success, checks isResult(). A false result is routed into the same
 * callback's fail(), so the screen sees a single error path. The booking is a chain:
 * apiSaveTransaction yields a transaction id, apiSaveOption saves options one index at a time
 * through the screen's afterSaveOption, and apiCommitTransaction then closes the transaction.
 * apiGetStatus and apiGetTripInfo load the trip afterwards. All methods report to act except
 * apiPolicyRegisterText, which reports to actre.
 */
package com.valrovan.asapcar.shortterm.viewmodel;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.model.ResponsePolicy;
import com.valrovan.asapcar.model.ResponseSaveTax;
import com.valrovan.asapcar.shortterm.IBookingDetail;
import com.valrovan.asapcar.shortterm.IRegister;
import com.valrovan.asapcar.shortterm.model.ListSTOptionModel;
import com.valrovan.asapcar.shortterm.model.STCommonModel;
import com.valrovan.asapcar.shortterm.model.STSaveTransaction;
import com.valrovan.asapcar.shortterm.model.STTripDetail;
import com.valrovan.asapcar.shortterm.model.STTripStatus;
import com.google.gson.Gson;

import java.util.ArrayList;

public class BookingShortTermViewModel extends ViewModel {

    /**
     * Screen callbacks for every method except apiPolicyRegisterText. Only the IBookingDetail
     * constructor and setAct set it, so an instance built with IRegister has it null until setAct
     * is called.
     */
    private IBookingDetail act;
    /**
     * Callbacks used only by apiPolicyRegisterText, and set only by the IRegister constructor.
     */
    private IRegister actre;

    /**
     * Token kept with the view model for the screen to read back. None of the API methods here
     * read it; each takes its token as an argument.
     */
    private String mToken = "";

    public BookingShortTermViewModel(IBookingDetail action) {
        act = action;
    }

    public BookingShortTermViewModel(IRegister action) {
        actre = action;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(IBookingDetail act) {
        this.act = act;
    }

    /**
     * Loads the short-term policy text with the given token, language "TH" and the fixed arguments
     * 0 and "SHORT". Non-empty text goes to callActivityPolicy without loading being hidden in
     * this method. Empty text only hides loading. A false result hides loading and then ends in
     * fail().
     */
    public void apiPolicyText(String mToken){
        ApiServicejava.Companion.call()
                .retrofit()
                .create(CallApiService.class)
                .getPolicy(mToken, "TH", 0, "SHORT")
                .enqueue(new ApiCallBackJava<ResponsePolicy>() {
                    @Override
                    public void success(ResponsePolicy dataOutput) {
                        Log.e("apiGetPolicy", new Gson().toJson(dataOutput));
                        if (dataOutput.isResult()){
                            // The text is compared with "" ignoring case, and getData() and
                            // getTextPolicy() are read unchecked on a true result.
                            if (!dataOutput.getData().getTextPolicy().equalsIgnoreCase("")) {
                                act.callActivityPolicy(dataOutput.getData().getTextPolicy());
                            }else{
                                act.hideLoading();
                            }
                        }else{
                            act.hideLoading();
                            fail("","load policy fail");
                        }
                    }
                    @Override
                    public void fail(String code, String message) {
                        act.hideLoading();
                    }
                });
    }

    /**
     * Fetches the extra options for a car, member group and number of days. Loading is hidden as
     * soon as any reply arrives, so an empty or null list calls nothing else on the screen.
     */
    public void apiGetOptionList(String mToken, int memberGroupId, int carID, int numberOfDay){
        ApiServicejava.Companion.call()
                .retrofit()
                .create(CallApiService.class)
                .STGetOptionList(mToken,memberGroupId,carID, numberOfDay)
                .enqueue(new ApiCallBackJava<ListSTOptionModel>() {
                    @Override
                    public void success(ListSTOptionModel dataOutput) {
                        act.hideLoading();
                        if (dataOutput.isResult()){
                            if (dataOutput.getData() != null && dataOutput.getData().size() > 0) {
                                ArrayList<ListSTOptionModel.Data> dataSet = new ArrayList<>();
                                for (int i = 0; i< dataOutput.getData().size(); i++){
                                    // Each option's quantity is set to 1 before it is handed on.
                                    dataOutput.getData().get(i).setQty(1);
                                    dataSet.add(dataOutput.getData().get(i));
                                }
                                act.hideLoading();
                                // Only the first option reaches afterGetOption. With three options
                                // returned, items 1 and 2 only get their quantity set to 1.
                                act.afterGetOption(dataOutput.getData().get(0));
                            }
                        }else{
                            fail("","fail");
                        }
                    }
                    @Override
                    public void fail(String code, String message) {
                        act.hideLoading();
                    }
                });
    }

    /**
     * Same policy request as apiPolicyText, but with the fixed token string "GUEST" in place of a
     * user token, and it reports to actre. It is callable only on an instance built with
     * IRegister.
     */
    public void apiPolicyRegisterText(){
        ApiServicejava.Companion.call()
                .retrofit()
                .create(CallApiService.class)
                .getPolicy("GUEST", "TH", 0, "SHORT")
                .enqueue(new ApiCallBackJava<ResponsePolicy>() {
                    @Override
                    public void success(ResponsePolicy dataOutput) {
                        Log.e("apiGetPolicy", new Gson().toJson(dataOutput));
                        if (dataOutput.isResult()){
                            if (!dataOutput.getData().getTextPolicy().equalsIgnoreCase("")) {
                                actre.callActivityPolicy(dataOutput.getData().getTextPolicy());
                            }else{
                                actre.hideLoading();
                            }
                        }else{
                            actre.hideLoading();
                            fail("","load policy fail");
                        }
                    }
                    @Override
                    public void fail(String code, String message) {
                        actre.hideLoading();
                    }
                });
    }

    /**
     * Saves the tax invoice choice for a trip, with the third request argument fixed at 1.
     * FlagConfirm is not interpreted here; it is only sent, then handed back unchanged to
     * afterSaveTaxInvoice so the screen knows which choice was saved.
     */
    public void apiSaveTaxInvoice(String mToken, Integer TripID, String FlagConfirm){
        Log.e("apiSaveTaxInvoice","call apiSaveTaxInvoice");
        Log.e("apiSaveTaxInvoice","TripID = " + TripID);
        Log.e("apiSaveTaxInvoice","FlagConfirm = " + FlagConfirm);
        ApiServicejava.Companion.call()
                .retrofit()
                .create(CallApiService.class)
                .postSaveTaxInvoice(mToken,TripID, 1, FlagConfirm)
                .enqueue(new ApiCallBackJava<ResponseSaveTax>() {
                    @Override
                    public void success(ResponseSaveTax dataOutput) {
                        Log.e("apiSaveTaxInvoice", new Gson().toJson(dataOutput));
                        act.hideLoading();
                        if (dataOutput.isResult()){
                            Log.e("apiSaveTaxInvoice","111");
                            act.afterSaveTaxInvoice(FlagConfirm);
                        }else{
                            Log.e("apiSaveTaxInvoice","222");
                            act.hideLoading();
                            fail("","load policy fail");
                        }
                    }
                    @Override
                    public void fail(String code, String message) {
                        act.hideLoading();
                    }
                });
    }

    /**
     * Asks the server to send an OTP for the token. A true result shows the OTP view; any failure
     * hides loading and logs the code and message.
     */
    public void apiRequestOTP(String mToken){
        ApiServicejava.Companion.call()
                .retrofit()
                .create(CallApiService.class)
                .STSendOTP(mToken)
                .enqueue(new ApiCallBackJava<STCommonModel>() {
                    @Override
                    public void success(STCommonModel dataOutput) {
                        Log.e("apiGetPolicy", new Gson().toJson(dataOutput));
                        act.hideLoading();
                        if (dataOutput.isResult()){
                            act.showOTPView();

                        }else{
                            fail("","load policy fail");
                        }
                    }
                    @Override
                    public void fail(String code, String errorMessage) {
                        act.hideLoading();
                        Log.e("TAGG","Error Code : "+ code + " " + errorMessage);
                    }
                });
    }

    /**
     * Creates the booking record from a fully priced trip. All amounts, tax and the option count
     * come from the caller and are forwarded positionally in the order STSaveTransaction declares
     * them, so any new argument must take the same position in both. Loading is left shown on
     * success, and only failures hide it here. afterSaveTransaction receives the new transaction
     * id.
     */
    public void apiSaveTransaction(String strToken, String startDatetime, String returnDatetime, int carId, int startLocationId, String startLocationName, double startLat, double startLng,
                                   int returnLocationId, String returnLocationName, double returnLat, double returnLng,
                                   int rentDay, double priceRentPerDay, double amountOption, double amount, double amountDelivery, double taxPercent, double amountTax, double amountPlusVat,
                                   int numberOption, String note, String couponCode, int paymentType, int creditId, String otp, String appName, String versionAndroid, String versionIos,
                                   int currentCarLocationId, String payNow, String promotionCode, String carGroupPrice, String rateNo, String rateName, int shortCarProCDPId){
        ApiServicejava.Companion.call()
                .retrofit()
                .create(CallApiService.class)
                .STSaveTransaction(strToken,startDatetime,returnDatetime,carId,startLocationId,startLocationName,startLat,startLng,returnLocationId,returnLocationName,returnLat,returnLng,
                        rentDay,priceRentPerDay,amountOption,amount,amountDelivery,taxPercent,amountTax,amountPlusVat,numberOption,note,couponCode,paymentType,creditId,otp,appName,
                        versionAndroid,versionIos,currentCarLocationId,payNow,promotionCode,carGroupPrice,rateNo,rateName, shortCarProCDPId)
                .enqueue(new ApiCallBackJava<STSaveTransaction>() {
                    @Override
                    public void success(STSaveTransaction dataOutput) {
                        Log.e("apiSaveTransaction", new Gson().toJson(dataOutput));
                        if (dataOutput.isResult()){
                            act.afterSaveTransaction(dataOutput.getTransactionId());
                        }else{
                            // The server's own message becomes the text passed to bookingError.
                            fail("",dataOutput.getMessage());
                        }
                    }
                    @Override
                    public void fail(String codeStatus, String errorMessage) {
                        act.hideLoading();
                        act.bookingError(errorMessage);
                    }
                });
    }

    /**
     * Saves the option at position index of dataSet, then hands tranID, index, maxLoop and dataSet
     * back unchanged through afterSaveOption, so advancing index is up to that caller. Once index
     * passes maxLoop-1, the transaction is committed instead. With maxLoop 2: index 0 and index 1
     * each save one option, and index 2 commits. With maxLoop 0, the first call commits at once
     * and saves nothing.
     */
    public void apiSaveOption(int tranID, int index, int maxLoop, ArrayList<ListSTOptionModel.Data> dataSet){
        if (index > (maxLoop-1)){
            apiCommitTransaction(tranID);
        }else {
            // maxLoop must not exceed dataSet.size(), or get throws IndexOutOfBoundsException
            // before any request is sent.
            ListSTOptionModel.Data data = dataSet.get(index);
            // The price is held as a string and parsed while the call is built. A non-numeric
            // price throws NumberFormatException synchronously, before anything is enqueued.
            ApiServicejava.Companion.call()
                    .retrofit()
                    .create(CallApiService.class)
                    .STSaveOption(tranID, data.getLine(), data.getId(), data.getDescription1(), Double.parseDouble(data.getPrice()), data.getQty())
                    .enqueue(new ApiCallBackJava<STCommonModel>() {
                        @Override
                        public void success(STCommonModel dataOutput) {
                            Log.e("apiSaveOption", new Gson().toJson(dataOutput));
                            if (dataOutput.isResult()) {
                                act.afterSaveOption(tranID, index, maxLoop, dataSet);
                            } else {
                                fail("", dataOutput.getMessage());
                            }
                        }
                        @Override
                        public void fail(String codeStatus, String errorMessage) {
                            act.hideLoading();
                            act.bookingError(errorMessage);
                        }
                    });
        }
    }

    /**
     * Finalises the transaction by id alone, with no token. A true result calls afterCommit; a
     * false one passes the server message to bookingError.
     */
    public void apiCommitTransaction(int tranID){
        ApiServicejava.Companion.call()
                .retrofit()
                .create(CallApiService.class)
                .STCommitTransaction(tranID)
                .enqueue(new ApiCallBackJava<STCommonModel>() {
                    @Override
                    public void success(STCommonModel dataOutput) {
                        Log.e("apiCommitTransaction",new Gson().toJson(dataOutput));
                        if (dataOutput.isResult()){
                            act.afterCommit();
                        }else{
                            fail("",dataOutput.getMessage());
                        }
                    }
                    @Override
                    public void fail(String codeStatus, String errorMessage) {
                        act.hideLoading();
                        act.bookingError(errorMessage);
                    }
                });
    }

    /**
     * Fetches the trip status list for the token and passes only its first entry to
     * afterCheckStatus. On a true result, get(0) is read unchecked, so the list is expected to
     * hold at least one entry.
     */
    public void apiGetStatus(String strToken){
         ApiServicejava.Companion.call()
                .retrofit()
                .create(CallApiService.class)
                .STGetTripStatus(strToken)
                .enqueue(new ApiCallBackJava<STTripStatus>() {
                    @Override
                    public void success(STTripStatus dataOutput) {
                        Log.e("apiGetStatus",new Gson().toJson(dataOutput));
                        if (dataOutput.isResult()){
                            act.afterCheckStatus(dataOutput.getData().get(0));
                        }else{
                            fail("",dataOutput.getMessage());
                        }
                    }
                    @Override
                    public void fail(String codeStatus, String errorMessage) {
                        act.hideLoading();
                        act.bookingError(errorMessage);
                    }
                });
    }

    /**
     * Loads trip details for transactionId, with the fixed argument 1. dataTripStatus is not sent;
     * the callback carries it so that finishBooking receives the earlier status entry together
     * with the first detail entry.
     */
    public void apiGetTripInfo(String strToken, STTripStatus.Data dataTripStatus, int transactionId){
        ApiServicejava.Companion.call()
                .retrofit()
                .create(CallApiService.class)
                .STGetTripInfo(strToken,transactionId,1)
                .enqueue(new ApiCallBackJava<STTripDetail>() {
                    @Override
                    public void success(STTripDetail dataOutput) {
                        Log.e("apiGetTripInfo", new Gson().toJson(dataOutput));
                        act.hideLoading();
                        if (dataOutput.isResult()){
                            act.finishBooking(dataTripStatus, dataOutput.getData().get(0));
                        }else{
                            fail("",dataOutput.getMessage());
                        }
                    }

                    @Override
                    public void fail(String codeStatus, String errorMessage) {
                        act.hideLoading();
                        act.bookingError(errorMessage);
                    }
                });
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }
}
