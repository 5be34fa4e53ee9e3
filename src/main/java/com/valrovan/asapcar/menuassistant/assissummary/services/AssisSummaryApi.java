/*
 * Declares a Retrofit client for two form-encoded POST endpoints under the "limo/" path: one
 * checks a promo code and one saves a public transaction. Each method returns a Retrofit Call, and
 * no request is sent until the caller executes or enqueues it.
 */
package com.valrovan.asapcar.menuassistant.assissummary.services;

import com.valrovan.asapcar.menuride.ridesummary.model.ResPromoCodeModel;
import com.valrovan.asapcar.menuride.ridesummary.model.ResSaveTransactionModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AssisSummaryApi {
    /**
     * Sends the user token and the promo code as form fields and parses the reply into
     * ResPromoCodeModel.
     */
    @FormUrlEncoded
    @POST("limo/public-check-promoCode")
    Call<ResPromoCodeModel> checkPromoCode(@Field("token") String token,
                                           @Field("promoCode") String promoCode);


    /**
     * Finalises a booking using the transaction ID, the chosen credit card ID, the note, the promo
     * code and the mobile type and version fields, all form-encoded in this order.
     */
    @FormUrlEncoded
    @POST("limo/public-save-transaction")
    Call<ResSaveTransactionModel> saveTransaction(@Field("token") String token,
                                                  @Field("publicTransactionId") int publicTransactionId,
                                                  @Field("note") String note,
                                                  @Field("memberCreditCardId") int memberCreditCardId,
                                                  @Field("promoCode") String promoCode,
                                                  @Field("mobileType") int mobileType,
                                                  @Field("mobileVersion") String mobileVersion);
}
