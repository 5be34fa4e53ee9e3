/*
 * Retrofit service that posts the token and type ID as form fields to fetch the user's trip
 * history.
 */
package com.valrovan.asapcar.limousine.listtrip.services;

import com.valrovan.asapcar.limousine.showpinmap.model.ListTripModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShowListTripApi {
    @FormUrlEncoded
    @POST("limo/get-trip-history")
    Call<ListTripModel> getListTrip(@Field("token") String token,
                                    @Field("typeId") int typeID);

}
