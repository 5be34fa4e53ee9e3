/*
 * Retrofit interface with one form-encoded POST to limo/public-get-type: it sends the app language
 * as the "language" field and returns a Call for the service assistant list response.
 */
package com.valrovan.asapcar.menuassistant.servicesassistant.services;

import com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SelectAssistantApi {

    @FormUrlEncoded
    @POST("limo/public-get-type")
    Call<ResListServiceAssistantModel> getListServiceAssistant(@Field("language") String language);

}
