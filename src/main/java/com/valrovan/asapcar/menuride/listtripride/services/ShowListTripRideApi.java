/*
 * A Retrofit form-encoded POST that fetches trip history for a token and a numeric typeId, and
 * returns a ListTripModel.
 */
package com.valrovan.asapcar.menuride.listtripride.services;

import com.valrovan.asapcar.limousine.showpinmap.model.ListTripModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShowListTripRideApi {

    @FormUrlEncoded
    @POST("limo/get-public-trip-history")
    Call<ListTripModel> getListTrip(@Field("token") String token,
                                    @Field("typeId") int typeId);
}
