/*
 * Retrofit definition of one form-encoded POST to check-version-all, sending the language, an
 * integer OS code, the app version and a key point and value pair, and returning a call for
 * ResCheckVersionModel.
 */
package com.valrovan.asapcar.mainmenuuser.services;

import com.valrovan.asapcar.mainmenuuser.model.ResCheckVersionModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MainMenuApi {

    @FormUrlEncoded
    @POST("check-version-all")
    Call<ResCheckVersionModel> checkVersion(@Field("language") String language,
                                            @Field("os") int os,
                                            @Field("versionApp") String versionApp,
                                            @Field("keyPoint") String keyPoint,
                                            @Field("keyValue") String keyValue);

}
