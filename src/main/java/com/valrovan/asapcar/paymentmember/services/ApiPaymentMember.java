/*
 * Declares Retrofit endpoints for the member payment flow. Each is a form-encoded POST whose path
 * is resolved against the base URL of the Retrofit instance that creates it, and each returns a
 * Call that the caller must execute or enqueue.
 */
package com.valrovan.asapcar.paymentmember.services;

import com.valrovan.asapcar.paymentmember.model.ListPaymentModel;
import com.valrovan.asapcar.paymentmember.model.ResCheckPromoCodeModel;
import com.valrovan.asapcar.paymentmember.model.ResSaveVoucherModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiPaymentMember {
    @FormUrlEncoded
    @POST("get-payment-list")
    Call<ListPaymentModel> getPaymentList(
            @Field("token") String token,
            @Field("memberGroupId") String memberGroupId,
            @Field("packageType") String packageType);

    /**
     * Besides the voucher number and amount, this sends the chosen card's id, an os code, a
     * version string and two extra text fields.
     */
    @FormUrlEncoded
    @POST("save-voucher")
    Call<ResSaveVoucherModel> saveVoucher(
            @Field("token") String token,
            @Field("memberCreditCardId") String memberCreditCardId,
            @Field("voucherNo") String voucherNo,
            @Field("amount") Double amount,
            @Field("os") int os,
            @Field("version") String version,
            @Field("textSave") String textSave,
            @Field("textSave2") String textSave2);

    /**
     * Unlike the other two calls, this one sends no token: only the language, the typed code and
     * the voucher the code should apply to.
     */
    @FormUrlEncoded
    @POST("check-voucher-promo-code")
    Call<ResCheckPromoCodeModel> checkPromoCode(
            @Field("language") String language,
            @Field("promoCode") String promoCode,
            @Field("voucherNo") String voucherNo);
}
