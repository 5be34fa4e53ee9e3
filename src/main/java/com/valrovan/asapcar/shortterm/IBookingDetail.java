/*
 * Declares the booking-detail screen's contract. It covers callbacks for fetched and saved
 * options, the saved transaction, commit, status check and tax invoice save. It also covers OTP
 * display, navigation to the option and policy screens, loading state and errors.
 */
package com.valrovan.asapcar.shortterm;

import com.valrovan.asapcar.shortterm.model.ListSTOptionModel;
import com.valrovan.asapcar.shortterm.model.STTripDetail;
import com.valrovan.asapcar.shortterm.model.STTripStatus;

import java.util.ArrayList;

public interface IBookingDetail {
    void initView();
    void showOTPView();
    void setData();
    void afterGetOption(ListSTOptionModel.Data data);
    /**
     * Gets the transaction id, the total option count, the current position and the whole option
     * list, so an implementation can compare position against totalListOption.
     */
    void afterSaveOption(int transactionId, int totalListOption, int position, ArrayList<ListSTOptionModel.Data> listOption);
    void afterSaveTransaction(int transactionId);
    void afterCommit();
    void callActivityOption();
    void callActivityPolicy(String url);
    void finishBooking(STTripStatus.Data status, STTripDetail.Data tripDetail);
    void showLoading();
    void hideLoading();
    void bookingError(String message);
    void afterCheckStatus(STTripStatus.Data data);
    void afterSaveTaxInvoice(String message);
}
