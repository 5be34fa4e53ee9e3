/*
 * Declares the booking-status screen's contract. It receives trip info, trip options, credit cards
 * and the payment result. It shows loading and API errors and opens the slip or tax invoice
 * screens with the option list.
 */
package com.valrovan.asapcar.shortterm;

import com.valrovan.asapcar.model.PaymentItem;
import com.valrovan.asapcar.shortterm.model.STSaveOption;
import com.valrovan.asapcar.shortterm.model.STTripDetail;

import java.util.ArrayList;

public interface IBookingStatusW {
    void initView();
    void setData();
    void afterCheckTripInfo(STTripDetail.Data data);
    void afterCheckTripOption(ArrayList<STSaveOption.Data> listOption);
    void afterGetCreditCard(ArrayList<PaymentItem> listCredit);
    void afterPayment();
    void showLoading();
    void hideLoading();
    void apiError(String message);
    /**
     * Adds an isShowInvoice flag to the option list, unlike afterCheckTripOption.
     */
    void afterCheckTripOptionFinal(ArrayList<STSaveOption.Data> listOption, boolean isShowInvoice);
    void showActivitySlip(ArrayList<STSaveOption.Data> listOption);
    /**
     * Card-fetch errors have their own callback, separate from apiError.
     */
    void apiGetCreditCardError(String message);
    void showActivityTaxInvoice(ArrayList<STSaveOption.Data> listOption);
}
