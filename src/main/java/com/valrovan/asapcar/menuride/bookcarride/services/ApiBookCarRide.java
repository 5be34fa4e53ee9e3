/*
 * Declares the Retrofit calls used to book a public car ride. Each method posts form-encoded
 * fields to a path relative to the base URL of whichever Retrofit instance creates the interface,
 * and returns an unstarted Call that the caller must enqueue or execute. The calls share no state.
 * In every method, the value passed as userId goes out under the form key "token".
 */
package com.valrovan.asapcar.menuride.bookcarride.services;

import com.valrovan.asapcar.limousine.bookcar.model.ListApproveModel;
import com.valrovan.asapcar.limousine.bookcar.model.ListShowBookCarModel;
import com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiBookCarRide {
    /**
     * Fetches the cars for one public limo type. The response body is converted into
     * ListShowBookCarModel.
     */
    @FormUrlEncoded
    @POST("limo/get-public-car-list")
    Call<ListShowBookCarModel> getCarList(@Field("token") String userId,
                                          @Field("firstToken") String firstToken,
                                          @Field("limoPublicTypeId") int limoPublicTypeId);

    @FormUrlEncoded
    @POST("limo/public-transaction-step2")
    Call<ResBookRideModel> getSaveTransaction(@Field("token") String userId,
                                              @Field("firstToken") String firstToken,
                                              @Field("pickupName") String PickupName,
                                              @Field("pickupLat") Double pickupLat,
                                              @Field("pickupLng") Double pickupLng,
                                              @Field("destinationName") String destinationName,
                                              @Field("destinationLat") Double destinationLat,
                                              @Field("destinationLng") Double destinationLng,
                                              @Field("returnName") String returnName,
                                              @Field("returnLat") Double returnLat,
                                              @Field("returnLng") Double returnLng,
                                              @Field("publicCarId") int publicCarId,
                                              @Field("isHaveDriver") String isHaveDriver,
                                              @Field("pickupDatetime") String pickupDatetime,
                                              @Field("returnDatetime") String returnDatetime,
                                              @Field("limoPublicTypeId") int limoPublicTypeId,
                                              @Field("promoCode") String promoCode);

    /**
     * Unlike the other two paths, this one has no "limo/" prefix and sends no firstToken. The
     * caller picks the list with memberGroupId and the type string.
     */
    @FormUrlEncoded
    @POST("get-trip-approve-list")
    Call<ListApproveModel> getApproveList(@Field("token") String userId,
                                          @Field("memberGroupId") int memberGroupId,
                                          @Field("type") String type);

}
