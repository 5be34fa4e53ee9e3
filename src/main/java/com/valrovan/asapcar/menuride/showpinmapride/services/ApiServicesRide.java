/*
 * Retrofit declaration of one form-encoded POST that sends a ride's pickup, destination and return
 * points with both tokens and a public type id, and returns the server reply as
 * PublicTransactionModel.
 */
package com.valrovan.asapcar.menuride.showpinmapride.services;

import com.valrovan.asapcar.menuride.showpinmapride.model.PublicTransactionModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from a Retrofit instance and resolves the path against its
 * base URL. Each Double goes out as its string form, so 13.75 is sent as "13.75". A null field
 * value is left out of the body. The returned Call does nothing until it is enqueued or executed.
 */
public interface ApiServicesRide {

    //limo/public-transaction-step1
    @POST("limo/public-transaction-step1")
    @FormUrlEncoded
    Call<PublicTransactionModel> apiPublicTransaction(@Field(value = "token") String token,
                                                      @Field(value = "firstToken") String firstToken,
                                                      @Field(value = "pickupName") String pickupName,
                                                      @Field(value = "pickupLat") Double pickupLat,
                                                      @Field(value = "pickupLng") Double pickupLng,
                                                      @Field(value = "destinationName") String destinationName,
                                                      @Field(value = "destinationLat") Double destinationLat,
                                                      @Field(value = "destinationLng") Double destinationLng,
                                                      @Field(value = "returnName") String returnName,
                                                      @Field(value = "returnLat") Double returnLat,
                                                      @Field(value = "returnLng") Double returnLng,
                                                      @Field(value = "limoPublicTypeId") int limoPublicTypeId);
}
