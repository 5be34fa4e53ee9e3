/*
 * Retrofit endpoints for the location search: getListStation posts the user token and member group
 * id as form fields to a path relative to the client's base URL, while getListSearchPlaces posts
 * with no body to a full URL built by the caller, which replaces the base URL.
 */
package com.valrovan.asapcar.limousine.searchlocation.services;

import com.valrovan.asapcar.limousine.searchlocation.model.PlaceSearchListModel;
import com.valrovan.asapcar.limousine.searchlocation.model.SearchPlaceResultModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiSearchLocation {

    @FormUrlEncoded
    @POST("get-location-car-rental")
    Call<PlaceSearchListModel> getListStation(
            @Field("token") String token,
            @Field("memberGroupId") int memberGroupId
    );

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST()
    Call<SearchPlaceResultModel> getListSearchPlaces(
            @Url String url
    );


}
