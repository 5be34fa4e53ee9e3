/*
 * Declares two form-encoded POSTs, each sending the token and the member group id. One returns the
 * car list and the other the approver list. Paths are relative to the Retrofit base URL, and the
 * approver path has no limo/ prefix.
 */
package com.valrovan.asapcar.limousine.bookcar.services;

import com.valrovan.asapcar.limousine.bookcar.model.ListApproveModel;
import com.valrovan.asapcar.limousine.bookcar.model.ListShowBookCarModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit calls of the corporate car-booking screen.
 */
public interface ApiBookCar {

    @FormUrlEncoded
    @POST("limo/get-car-list")
    Call<ListShowBookCarModel> getCarList(@Field("token") String token,
                                          @Field("memberGroupId") int memberGroupId);

    /**
     * The type field is sent to the server exactly as the caller passes it.
     */
    @FormUrlEncoded
    @POST("get-trip-approve-list")
    Call<ListApproveModel> getApproveList(@Field("token") String token,
                                          @Field("memberGroupId") int memberGroupId,
                                          @Field("type") String type);
}
