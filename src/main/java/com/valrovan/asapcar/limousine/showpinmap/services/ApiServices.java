/*
 * Declares the Retrofit POST endpoints used by the limousine pin-map screens. Each method sends
 * its arguments as form-encoded fields named by @Field and returns a Call that the caller runs,
 * for example with enqueue. Paths are relative, so they resolve against the base URL of the
 * Retrofit instance that creates this interface.
 */
package com.valrovan.asapcar.limousine.showpinmap.services;

import com.valrovan.asapcar.limousine.showpinmap.model.ListSaveLocationModel;
import com.valrovan.asapcar.limousine.showpinmap.model.ListTripModel;
import com.valrovan.asapcar.limousine.showpinmap.model.LoginModel;
import com.valrovan.asapcar.menuride.showpinmapride.model.FirstTokenModel;
import com.valrovan.asapcar.model.ResponseLogin;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiServices {

    /**
     * Sends six string fields; the Java parameter lang goes out under the field name language.
     */
    @POST("member-gen-first-token")
    @FormUrlEncoded
    Call<FirstTokenModel> getFirstToken(@Field("userId") String userId,
                                        @Field("password") String password,
                                        @Field("hardwareId") String hardwareId,
                                        @Field("osType") String osType,
                                        @Field("language") String lang,
                                        @Field("versionApp") String versionApp);

    /**
     * Posts to the same login path with the same fields as logIn. The two differ only in the type
     * the response body is converted into.
     */
    @POST("login")
    @FormUrlEncoded
    Call<ResponseLogin> logInOld(@Field("username") String userName,
                                 @Field("password") String password,
                                 @Field("tokenNoti") String tokenNoti,
                                 @Field("osType") String osType);

    @POST("login")
    @FormUrlEncoded
    Call<LoginModel> logIn(@Field("username") String userName,
                                 @Field("password") String password,
                                 @Field("tokenNoti") String tokenNoti,
                                 @Field("osType") String osType);


    /**
     * The int typeId is sent as its decimal text in the form body. The two trip-history calls
     * share fields and response type and differ only in path.
     */
    @POST("limo/get-trip-history")
    @FormUrlEncoded
    Call<ListTripModel> getListTrip(@Field("token") String token,
                              @Field("typeId") int typeId);

    @POST("limo/get-public-trip-history")
    @FormUrlEncoded
    Call<ListTripModel> getListTripPublic(@Field("token") String token,
                                          @Field("typeId") int typeId);

    @POST("limo/get-save-location")
    @FormUrlEncoded
    Call<ListSaveLocationModel> getSaveLocation(@Field("token") String token);

}
