/*
 * Declares the Retrofit endpoints for the ride summary screen: one form-encoded POST saves a ride
 * transaction and one checks a promo code. Each call sends the member token as a form field rather
 * than a header.
 */
package com.valrovan.asapcar.menuride.ridesummary.services;

import com.valrovan.asapcar.menuride.ridesummary.model.ResPromoCodeModel;
import com.valrovan.asapcar.menuride.ridesummary.model.ResSaveTransactionModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RideSummaryApi {

    @FormUrlEncoded
    @POST("limo/public-save-transaction")
    Call<ResSaveTransactionModel> saveTransaction(@Field("token") String token,
                                                  @Field("publicTransactionId") int publicTransactionId,
                                                  @Field("note") String note, @Field("memberCreditCardId") int memberCreditCardId,
                                                  @Field("promoCode") String promoCode, @Field("mobileType") int mobileType,
                                                  @Field("mobileVersion") String mobileVersion);

    /**
     * Sends only the token and the raw promo code, and returns the server's verdict as a
     * ResPromoCodeModel.
     */
    @FormUrlEncoded
    @POST("limo/public-check-promoCode")
    Call<ResPromoCodeModel> checkPromoCode(@Field("token") String token,
                                           @Field("promoCode") String promoCode);

}
