/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface in which each method
 * describes one request: its HTTP method, relative path, body encoding and the key each argument
 * is sent under. Retrofit builds the implementation at run time. Calling a method only creates a
 * Call, and nothing goes over the network until the caller runs execute() or enqueue() on it. Most
 * endpoints are form-encoded POSTs keyed by a token field, grouped into rental trips and car
 * commands, approvals, payment cards, tax invoices, the short-term flow under short-term/ and the
 * limousine flow under limo/. Several paths are declared more than once with different field sets
 * or response types. Ids such as tripId, limoTripId and transactionId are never linked from one
 * call's reply to the next call's arguments, so the caller must carry them.
 */
package com.valrovan.asapcar.api;

import com.valrovan.asapcar.limousine.bookcar.model.CancelTripModel;
import com.valrovan.asapcar.limousine.bookcar.model.ConfirmTripTransactionModel;
import com.valrovan.asapcar.limousine.bookcar.model.SaveTripTransactionModel;
import com.valrovan.asapcar.limousine.bookcar.model.SaveTripTransactionPointModel;
import com.valrovan.asapcar.limousine.bookcar.model.TripDetailModel;
import com.valrovan.asapcar.limousine.bookcar.model.UpdateTripModel;
import com.valrovan.asapcar.limousine.searchlocation.model.PlaceSearchListModel;
import com.valrovan.asapcar.limousine.slipsummary.model.SlipModel;
import com.valrovan.asapcar.mainmenuuser.model.ResCheckVersionModel;
import com.valrovan.asapcar.menuride.bookcarride.model.CancelTripPublicModel;
import com.valrovan.asapcar.model.ImageModel;
import com.valrovan.asapcar.model.LocationCarModel;
import com.valrovan.asapcar.model.LocationDetailModel;
import com.valrovan.asapcar.model.ResBranchList;
import com.valrovan.asapcar.model.ResponseApprovePerson;
import com.valrovan.asapcar.model.ResponseApprovePersonDefault;
import com.valrovan.asapcar.model.ResponseApproverList;
import com.valrovan.asapcar.model.ResponseCarDamaged;
import com.valrovan.asapcar.model.ResponseCommon;
import com.valrovan.asapcar.model.ResponseCompanyWaitAppr;
import com.valrovan.asapcar.model.ResponseCoupon;
import com.valrovan.asapcar.model.ResponseEmergency;
import com.valrovan.asapcar.model.ResponseFirstToken;
import com.valrovan.asapcar.model.ResponseHelp;
import com.valrovan.asapcar.model.ResponseLanguage;
import com.valrovan.asapcar.model.ResponseLogin;
import com.valrovan.asapcar.model.ResponseMemberAppr;
import com.valrovan.asapcar.model.ResponseMenuConfig;
import com.valrovan.asapcar.model.ResponseMobileCode;
import com.valrovan.asapcar.model.ResponseNews;
import com.valrovan.asapcar.model.ResponseOTPForgot;
import com.valrovan.asapcar.model.ResponsePackage;
import com.valrovan.asapcar.model.ResponsePayment;
import com.valrovan.asapcar.model.ResponsePolicy;
import com.valrovan.asapcar.model.ResponseProfile;
import com.valrovan.asapcar.model.ResponsePromotion;
import com.valrovan.asapcar.model.ResponsePromotionList;
import com.valrovan.asapcar.model.ResponseProvince;
import com.valrovan.asapcar.model.ResponseSaveTax;
import com.valrovan.asapcar.model.ResponseTaxInvoice;
import com.valrovan.asapcar.model.ResponseTripHistory;
import com.valrovan.asapcar.model.ResponseTripInfo;
import com.valrovan.asapcar.model.ResponseTripInfoOffline;
import com.valrovan.asapcar.model.ResponseTripMember;
import com.valrovan.asapcar.model.ResponseTripResult;
import com.valrovan.asapcar.model.ResponseUpdateData;
import com.valrovan.asapcar.shortterm.model.CheckBeforeResponse;
import com.valrovan.asapcar.shortterm.model.ListSTCarModel;
import com.valrovan.asapcar.shortterm.model.ListSTLocationModel;
import com.valrovan.asapcar.shortterm.model.ListSTOptionModel;
import com.valrovan.asapcar.shortterm.model.ListSTSaveLocationModel;
import com.valrovan.asapcar.shortterm.model.OmiseToken;
import com.valrovan.asapcar.shortterm.model.PromoCodeResponse;
import com.valrovan.asapcar.shortterm.model.STCommonModel;
import com.valrovan.asapcar.shortterm.model.STSaveOption;
import com.valrovan.asapcar.shortterm.model.STSaveTransaction;
import com.valrovan.asapcar.shortterm.model.STTripDetail;
import com.valrovan.asapcar.shortterm.model.STTripStatus;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Paths have no leading slash, so Retrofit resolves each one relative to the base URL the service
 * is created with. A returned Call can be executed only once, so a retry needs clone(). The reply
 * body is decoded into the declared generic type by the converter configured on that Retrofit
 * instance.
 */
public interface CallApiService {

    @FormUrlEncoded
    @POST("member-gen-first-token")
    Call<ResponseFirstToken> getFirstToken(@Field("userId") String userId,
                                           @Field("password") String password,
                                           @Field("hardwareId") String hardwareId,
                                           @Field("osType") String osType,
                                           @Field("language") String language,
                                           @Field("versionApp") String versionApp);

    /**
     * Parameterless GET; the full reply is decoded into ResponseMenuConfig, and a failure surfaces
     * only when the Call runs.
     */
    @GET("get-config")
    Call<ResponseMenuConfig> getMenuConfig();

    /**
     * Same shape as getMenuConfig: no arguments and no body, only a different path and reply type.
     */
    @GET("get-emergency-number")
    Call<ResponseEmergency> getEmergency();

    @GET("get-help")
    Call<ResponseHelp> getHelp();

    @GET("get-promotion-first-page")
    Call<ResponseNews> getNewsFirstPage();

    /**
     * One of the few form POSTs that carries a language field and no token.
     */
    @FormUrlEncoded
    @POST("get-mobile-code")
    Call<ResponseMobileCode> getMobileCode(@Field("language") String language);

    /**
     * Follows the pattern most endpoints here use: the token field is the only thing that
     * identifies the member, and the reply type decides how the response is parsed.
     */
    @FormUrlEncoded
    @POST("get-pic-damaged-car")
    Call<ResponseCarDamaged> getImageCarDamaged(
            @Field("token") String token
    );

    /**
     * The reply is decoded into the generic ResponseCommon rather than a trip-specific model.
     */
    @FormUrlEncoded
    @POST("get-trip")
    Call<ResponseCommon> getTrip(
            @Field("token") String token);

    /**
     * The key IsOffline is sent exactly as written, with a capital I. Unlike the lower-case keys
     * used elsewhere, changing the annotation text changes what the server receives.
     */
    @FormUrlEncoded
    @POST("get-trip-info-offline")
    Call<ResponseTripInfoOffline> tripOffline(
            @Field("token") String token,
            @Field("IsOffline") String isOffline,
            @Field("dateOffline") String dateOffline);

    /**
     * carRegId and tripId are boxed Integer, so passing null drops those keys from the body
     * instead of sending 0. The four damage strings and damageRemark are sent as given; an empty
     * string still produces the key with an empty value.
     */
    @FormUrlEncoded
    @POST("start-trip")
    Call<ResponseCommon> startTrip(
            @Field("token") String token,
            @Field("carRegId") Integer carRegId,
            @Field("tripId") Integer tripId,
            @Field("damageFront") String damageFront,
            @Field("damageBack") String damageBack,
            @Field("damageRight") String damageRight,
            @Field("damageLeft") String damageLeft,
            @Field("damageRemark") String damageRemark
    );

    /**
     * carKm is an Integer here but a double in finishTrip, so the same kind of reading reaches the
     * server as "1234" from this call and "1234.0" from that one.
     */
    @FormUrlEncoded
    @POST("update-trip")
    Call<ResponseCommon> updateTrip(
            @Field("token") String token,
            @Field("tripId") Integer tripId,
            @Field("carKm") Integer carKm,
            @Field("carLockStatus") Integer carLockStatus);

    /**
     * carKm is a primitive double, so it is always sent and is turned into text by
     * Double.toString; for example 1234 becomes "1234.0". lat and lng are Strings and go out
     * exactly as the caller formatted them. Each Integer flag such as acc, lock, the four doors,
     * trunk, fuel and mile is omitted when null.
     */
    @FormUrlEncoded
    @POST("finish-trip")
    Call<ResponseCommon> finishTrip(
            @Field("token") String token,
            @Field("tripId") Integer tripId,
            @Field("carKm") double carKm,
            @Field("lat") String lat,
            @Field("lng") String lng,
            @Field("acc") Integer acc,
            @Field("lock") Integer lock,
            @Field("rfDoor") Integer rfDoor,
            @Field("lfDoor") Integer lfDoor,
            @Field("rbDoor") Integer rbDoor,
            @Field("lbDoor") Integer lbDoor,
            @Field("trunk") Integer trunk,
            @Field("gear") String gear,
            @Field("fuel") Integer fuel,
            @Field("mile") Integer mile,
            @Field("ratingPoint") Integer ratingPoint,
            @Field("ratingRemark") String ratingRemark);

    /**
     * memberGroupId is a primitive int, so it is always sent, including 0.
     */
    @FormUrlEncoded
    @POST("get-location-car-rental")
    Call<LocationCarModel> getLocationCar(
            @Field("memberGroupId") int memberGroupId,
            @Field("token") String token);

    /**
     * Uses no form encoding and declares no body parameters, so Retrofit sends the POST with an
     * empty body. The id is substituted into {id} and URL-encoded, so a value containing a slash
     * becomes %2F rather than adding a path segment.
     */
    @POST("get-location-car-rental/detail/{id}")
    Call<LocationDetailModel> getLocationDetail(@Path("id") String id);

    /**
     * carRegId is a String here but an Integer in startTrip. Both end up as form text, so a
     * numeric string such as "15" produces the same bytes as the Integer 15.
     */
    @FormUrlEncoded
    @POST("get-package-price")
    Call<ResponsePackage> getPackagePrice(
            @Field("token") String token,
            @Field("locationId") Integer locationId,
            @Field("carRegId") String carRegId,
            @Field("memberGroupId") int memberGroupId,
            @Field("packageType") String packageType
    );

    /**
     * typeSystem is forwarded as a free string; this interface does not restrict its values.
     */
    @FormUrlEncoded
    @POST("get-company-policy")
    Call<ResponsePolicy> getPolicy(
            @Field("token") String token,
            @Field("language") String language,
            @Field("memberGroupId") int memberGroupId,
            @Field("typeSystem") String typeSystem);

    /**
     * month and year are Strings passed through unchanged, so the caller controls padding; for
     * example "03" and "3" are sent differently.
     */
    @FormUrlEncoded
    @POST("get-trip-history")
    Call<ResponseTripHistory> getTripHistory(
            @Field("token") String token,
            @Field("month") String month,
            @Field("year") String year);

    /**
     * Sends only the token, so any car or trip the server acts on is not named in the request.
     */
    @FormUrlEncoded
    @POST("update-gps-data")
    Call<ResponseUpdateData> updateGPSData(
            @Field("token") String token
    );

    /**
     * Each of the four engine and door commands that follow has the same single-field body and
     * differs only in path. The reply reports the outcome through ResponseCommon.
     */
    @FormUrlEncoded
    @POST("set-cmd-cut-engine")
    Call<ResponseCommon> setCmdCutEngine(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("set-cmd-uncut-engine")
    Call<ResponseCommon> setCmdUnCutEngine(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("set-cmd-door-lock")
    Call<ResponseCommon> setCmdDoorLock(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("set-cmd-door-unlock")
    Call<ResponseCommon> setCmdDoorUnLock(
            @Field("token") String token
    );

    /**
     * tripId is an Integer here but a primitive int in getTripSlip, so only this call can drop the
     * key when given null.
     */
    @FormUrlEncoded
    @POST("get-trip-info")
    Call<ResponseTripInfo> getTripInfo(
            @Field("token") String token,
            @Field("tripId") Integer tripId
    );

    @FormUrlEncoded
    @POST("get-trip-display-result")
    Call<ResponseTripResult> getTripSlip(
            @Field("token") String token,
            @Field("tripId") int tripId
    );

    /**
     * The server receives the keys username and password. The Java parameter names phoneNumber and
     * fbToken have no effect on what is sent.
     */
    @FormUrlEncoded
    @POST("login")
    Call<ResponseLogin> logIn(@Field("username") String phoneNumber
            , @Field("password") String fbToken
            , @Field("tokenNoti") String tokenNoti
            , @Field("osType") String osType);

    /**
     * Shares the login reply type with logIn but posts to a separate path and adds tokenFacebook
     * and tokenGoogle, which are omitted from the body when null.
     */
    @FormUrlEncoded
    @POST("login2")
    Call<ResponseLogin> logIn2(@Field("username") String username
            , @Field("password") String password
            , @Field("tokenNoti") String tokenNoti
            , @Field("osType") String osType
            , @Field("tokenFacebook") String tokenFacebook
            , @Field("tokenGoogle") String tokenGoogle);

    @FormUrlEncoded
    @POST("trip-cancel-app")
    Call<ResponseCommon> postTripCancel(@Field("token") String token, @Field("tripId") int tripId);

    /**
     * type is an Integer and typeSystem a String; both are sent as given, with no check of their
     * values here.
     */
    @FormUrlEncoded
    @POST("approver-command")
    Call<ResponseCommon> postApproveCommand(@Field("token") String token
            , @Field("tripId") Integer tripId
            , @Field("type") Integer type
            , @Field("typeSystem") String typeSystem);

    @FormUrlEncoded
    @POST("get-approver-list")
    Call<ResponseApproverList> getApproveList(@Field("token") String token);

    /**
     * startTrip is sent as a preformatted string, so its date or time layout is whatever the
     * caller builds.
     */
    @FormUrlEncoded
    @POST("get-limit-start-trip")
    Call<ResponseCommon> getLimitStartTrip(@Field("token") String token, @Field("startTrip") String startTrip);

    @FormUrlEncoded
    @POST("get-profile")
    Call<ResponseProfile> getProfile(@Field("token") String token);

    /**
     * Sends fourteen fields, including password and hardwareId. provinceId is a primitive int and
     * is always present. imageJsonList is a plain String, so any list of images must already be
     * serialized by the caller before this call.
     */
    @FormUrlEncoded
    @POST("edit-profile")
    Call<ResponseProfile> editProfile(
            @Field("token") String token,
            @Field("firstName") String firstName,
            @Field("lastName") String lastName,
            @Field("birthday") String birthday,
            @Field("address1") String address1,
            @Field("address2") String address2,
            @Field("provinceId") int provinceId,
            @Field("zipCode") String zipCode,
            @Field("email") String email,
            @Field("username") String username,
            @Field("password") String password,
            @Field("mobile") String mobile,
            @Field("hardwareId") String hardwareId,
            @Field("imageJsonList") String imageJsonList
    );

    /**
     * Needs no token, since only the email key is posted.
     */
    @FormUrlEncoded
    @POST("forget-password-send-email")
    Call<ResponseCommon> forgetPassByEmail(@Field("email") String email);

    /**
     * One of three OTP endpoints, alongside sendOTPNew and STSendOTP, each with a different path,
     * field set and reply type.
     */
    @FormUrlEncoded
    @POST("send-sms-otp")
    Call<ResponseCommon> sendOTP(@Field("token") String token,
                                 @Field("hardwareId") String hardwareId);

    @FormUrlEncoded
    @POST("change-password")
    Call<ResponseCommon> postChangePassword(@Field("token") String token
            , @Field("password") String password
            , @Field("newPassword") String newPassword);

    /**
     * Same single token field as the two limo/ variants below; only the path differs, and all
     * three decode into ResponsePromotion.
     */
    @FormUrlEncoded
    @POST("get-promotion-today")
    Call<ResponsePromotion> getPromotion(@Field("token") String token);

    /**
     * The limo/ prefix is part of the relative path, so it resolves under the same base URL as
     * every other endpoint.
     */
    @FormUrlEncoded
    @POST("limo/get-promotion-today-limo")
    Call<ResponsePromotion> getPromotionLimo(@Field("token") String token);

    @FormUrlEncoded
    @POST("limo/get-public-promotion-today")
    Call<ResponsePromotion> getPublicPromotion(@Field("token") String token);

    /**
     * Posts to the same path as getTripApproveListLimo; this version omits the type key.
     */
    @FormUrlEncoded
    @POST("get-trip-approve-list")
    Call<ResponseApprovePerson> getTripApproveList(@Field("token") String token
            ,@Field("memberGroupId") int memberGroupId);

    @FormUrlEncoded
    @POST("get-trip-approve-list")
    Call<ResponseApprovePerson> getTripApproveListLimo(@Field("token") String token
            ,@Field("memberGroupId") int memberGroupId
            ,@Field("type") String type);

    /**
     * Three methods target get-default-trip-approve. This token-only one and the token-only
     * overload of getDefaultTripApproveLimo decode into ResponseApprovePersonDefault.
     */
    @FormUrlEncoded
    @POST("get-default-trip-approve")
    Call<ResponseApprovePersonDefault> getDefaultTripApprove(@Field("token") String token);

    /**
     * This getDefaultTripApproveLimo overload is chosen by its three-argument list and decodes the
     * same path into ResponseApprovePerson instead, so the overload called decides the parsed
     * type.
     */
    @FormUrlEncoded
    @POST("get-default-trip-approve")
    Call<ResponseApprovePerson> getDefaultTripApproveLimo(@Field("token") String token,
                                                                @Field("memberGroupId") int memberGroupId
    , @Field("type") String type);

    @FormUrlEncoded
    @POST("get-default-trip-approve")
    Call<ResponseApprovePersonDefault> getDefaultTripApproveLimo(@Field("token") String token);

    /**
     * approveId is sent as a String even though other ids here are ints.
     */
    @FormUrlEncoded
    @POST("save-trip-approve")
    Call<ResponseCommon> saveTripApprove(@Field("token") String token, @Field("approveId") String approveId
            , @Field("note") String note,
                                         @Field("destinationLocationId") int destinationLocationId,
                                         @Field("destinationRemark") String destinationRemark
    );

    /**
     * Shares its path with saveTripApprove and adds typeSystem, limoTripTransactionId and three
     * booking fields. limoTripTransactionId is a primitive int, so it is always sent, as 0 if the
     * caller has none.
     */
    @FormUrlEncoded
    @POST("save-trip-approve")
    Call<ResponseCommon> saveTripApproveLimo(@Field("token") String token, @Field("approveId") String approveId
            , @Field("note") String note,
                                             @Field("typeSystem") String typeSystem,
                                             @Field("limoTripTransactionId") int limoTripTransactionId,
                                             @Field("destinationLocationId") int destinationLocationId,
                                             @Field("destinationRemark") String destinationRemark,
                                             @Field("isBookingForYourSelf") String isBookingForYourSelf,
                                             @Field("bookingName") String bookingName,
                                             @Field("bookingPhone") String bookingPhone
    );

    /**
     * Posts the same two keys to the same path as getLocationCar, in the opposite order, and
     * parses the reply as PlaceSearchListModel instead of LocationCarModel.
     */
    @FormUrlEncoded
    @POST("get-location-car-rental")
    Call<PlaceSearchListModel> getListCarApprove(@Field("token") String token
            ,@Field("memberGroupId") int memberGroupId);

    @FormUrlEncoded
    @POST("get-promotion-list")
    Call<ResponsePromotionList> getPromotionList(@Field("token") String token);

    /**
     * memberGroupId is a String here, while the other calls take an int.
     */
    @FormUrlEncoded
    @POST("get-payment-list")
    Call<ResponsePayment> getPaymentList(@Field("token") String token,
                                         @Field("memberGroupId") String memberGroupId,
                                         @Field("packageType") String packageType);

    /**
     * total is a primitive double and is sent by Double.toString, so 150 goes out as "150.0" and
     * 99.5 as "99.5".
     */
    @FormUrlEncoded
    @POST("use-coupon-discount")
    Call<ResponseCoupon> useCoupon(@Field("token") String token, @Field("total") double total
            , @Field("couponCode") String couponCode);

    @FormUrlEncoded
    @POST("set-default-payment")
    Call<ResponseCommon> setDefaultPayment(@Field("token") String token, @Field("type") int type
            , @Field("paymentId") int paymentId);

    @FormUrlEncoded
    @POST("delete-payment-card")
    Call<ResponseCommon> deletePayment(@Field("token") String token, @Field("paymentId") int paymentId);

    /**
     * Decodes into ResCheckVersionModel rather than ResponseCommon. memberCreditCardId is an
     * Integer and is omitted when null.
     */
    @FormUrlEncoded
    @POST("delete-credit-card")
    Call<ResCheckVersionModel> delCreditCard(@Field("token") String token, @Field("language") String language, @Field("memberCreditCardId") Integer memberCreditCardId);

    /**
     * Registers with nine fields and no token. tokenGoogle and tokenFacebook are dropped from the
     * body when null, so one method covers sign-ups with or without either token.
     */
    @FormUrlEncoded
    @POST("register-new")
    Call<ResponseOTPForgot> saveMemberNew(@Field("language") String language
            , @Field("fullName") String fullName
            , @Field("email") String email
            , @Field("password") String password
            , @Field("mobileCode") String mobileCode
            , @Field("phone") String phone
            , @Field("hardwareId") String hardwareId
            , @Field("tokenGoogle") String tokenGoogle
            , @Field("tokenFacebook") String tokenFacebook);

    /**
     * Sends both a token and a firstToken key; either is omitted if passed as null.
     */
    @FormUrlEncoded
    @POST("member-send-OTP")
    Call<ResponseOTPForgot> sendOTPNew(@Field("phone") String phone
            , @Field("language") String language
            , @Field("token") String token
            , @Field("firstToken") String firstToken
            , @Field("type") String type);

    /**
     * Posts to member-change-password but decodes the reply as ResponseLogin.
     */
    @FormUrlEncoded
    @POST("member-change-password")
    Call<ResponseLogin> resetPassword2(@Field("language") String language
            , @Field("token") String token
            , @Field("password") String password);

    @GET("get-province")
    Call<ResponseProvince> getProvince();

    /**
     * Takes the same eleven fields in the same order as STGetCarList, so one set of search values
     * can be passed to both. The coordinates are doubles converted by Double.toString: 13.7563
     * becomes "13.7563", but 0.0001 becomes "1.0E-4". shortCarProCDPId is a primitive int and is
     * always sent.
     */
    @FormUrlEncoded
    @POST("short-term/check-before-get-car-list")
    Call<CheckBeforeResponse> STGetCheckBeforeCarList(@Field("token") String token, @Field("memberGroupId") int memberGroupId, @Field("pickupDatetime") String pickupDatetime, @Field("pickupLat") double pickupLat, @Field("pickupLng") double pickupLng, @Field("returnDatetime") String returnDatetime, @Field("returnLat") double returnLat, @Field("returnLng") double returnLng, @Field("promotionCode") String promotionCode, @Field("shortCarProCDPId") int shortCarProCDPId, @Field("firstToken") String firstToken);

    @FormUrlEncoded
    @POST("short-term/get-car-list")
    Call<ListSTCarModel> STGetCarList(@Field("token") String token, @Field("memberGroupId") int memberGroupId, @Field("pickupDatetime") String pickupDatetime, @Field("pickupLat") double pickupLat, @Field("pickupLng") double pickupLng, @Field("returnDatetime") String returnDatetime, @Field("returnLat") double returnLat, @Field("returnLng") double returnLng, @Field("promotionCode") String promotionCode, @Field("shortCarProCDPId") int shortCarProCDPId, @Field("firstToken") String firstToken);

    /**
     * startDate and returnDate are preformatted Strings and are sent unchanged.
     */
    @FormUrlEncoded
    @POST("short-term/check-promotion-code")
    Call<PromoCodeResponse> checkPromoCodeShortTerm(@Field("token") String token, @Field("startDate") String startDate, @Field("returnDate") String returnDate, @Field("promotionCode") String promotionCode, @Field("firstToken") String firstToken);

    /**
     * carId and numberOfDay are primitive ints, so both are sent even when 0.
     */
    @FormUrlEncoded
    @POST("short-term/get-option")
    Call<ListSTOptionModel> STGetOptionList(@Field("token") String token, @Field("memberGroupId") int memberGroupId, @Field("carId") int carId, @Field("numberOfDay") int numberOfDay);

    /**
     * Sends no token; the row is addressed by transactionId and line, and priceNoVat is sent
     * through Double.toString. Each call carries one option line.
     */
    @FormUrlEncoded
    @POST("short-term/save-option")
    Call<STCommonModel> STSaveOption(@Field("transactionId") int transactionId, @Field("line") int line, @Field("optionId") int optionId
            , @Field("description") String description, @Field("priceNoVat") double priceNoVat, @Field("qty") int qty);

    /**
     * Sends thirty-six positional fields, many of them adjacent doubles and ints of the same type.
     * Swapping two arguments therefore still compiles and silently changes which key a value goes
     * under. All amounts and tax figures are sent as the caller computed them, and this interface
     * does not check that they add up.
     */
    @FormUrlEncoded
    @POST("short-term/save-transaction")
    Call<STSaveTransaction> STSaveTransaction(@Field("token") String token, @Field("startDatetime") String startDatetime
            , @Field("returnDatetime") String returnDatetime, @Field("carId") int carId, @Field("startLocationId") int startLocationId
            , @Field("startLocationName") String startLocationName, @Field("startLat") double startLat
            , @Field("startLng") double startLng, @Field("returnLocationId") int returnLocationId
            , @Field("returnLocationName") String returnLocationName, @Field("returnLat") double returnLat
            , @Field("returnLng") double returnLng, @Field("rentDay") int rentDay, @Field("priceRentPerDay") double priceRentPerDay
            , @Field("amountOption") double amountOption, @Field("amount") double amount, @Field("amountDelivery") double amountDelivery
            , @Field("taxPercent") double taxPercent, @Field("amountTax") double amountTax, @Field("amountPlusVat") double amountPlusVat
            , @Field("numberOption") int numberOption, @Field("note") String note, @Field("couponCode") String couponCode
            , @Field("paymentType") int paymentType, @Field("creditId") int creditId, @Field("otp") String otp, @Field("appName") String appName
            , @Field("versionAndroid") String versionAndroid, @Field("versionIos") String versionIos
            , @Field("currentCarLocationId") int currentCarLocationId, @Field("payNow") String payNow
            , @Field("promotionCode") String promotionCode
            , @Field("carGroupCode") String carGroupCode
            , @Field("rateNo") String rateNo
            , @Field("rateName") String rateName
            , @Field("shortCarProCDPId") int shortCarProCDPId);

    /**
     * Identifies the booking by transactionId. taxTypeId is a String here, while saveTaxInvoice
     * takes an int, and the tax number key is taxRef rather than taxNo.
     */
    @FormUrlEncoded
    @POST("short-term/save-trip-tax-invoice")
    Call<STCommonModel> STSaveTripTax(
            @Field("token") String token,
            @Field("transactionId") int transactionId,
            @Field("companyName") String companyName,
            @Field("branchName") String branchName,
            @Field("taxRef") String taxRef,
            @Field("address1") String address1,
            @Field("address2") String address2,
            @Field("address3") String address3,
            @Field("flagType") int flagType,
            @Field("postCode") String postCode,
            @Field("taxTypeId") String taxTypeId
    );

    /**
     * Takes an already issued transactionId and a stored card id; how that transactionId was
     * obtained is left to the caller.
     */
    @FormUrlEncoded
    @POST("short-term/commit-payment")
    Call<STCommonModel> STCommitPayment(@Field("token") String token, @Field("transactionId") int transactionId, @Field("creditCardId") int creditCardId);

    /**
     * Like STSaveOption, sends no token; the transactionId alone identifies what is committed.
     */
    @FormUrlEncoded
    @POST("short-term/commit-save-transaction")
    Call<STCommonModel> STCommitTransaction(@Field("transactionId") int transactionId);

    /**
     * locationType is a free string. firstToken is sent alongside token, and either is dropped
     * when null.
     */
    @FormUrlEncoded
    @POST("short-term/get-location-list")
    Call<ListSTLocationModel> STLocationList(@Field("token") String token
            , @Field("memberGroupId") int memberGroupId
            , @Field("locationType") String locationType
            , @Field("firstToken") String firstToken);

    @FormUrlEncoded
    @POST("short-term/get-save-point-list")
    Call<ListSTSaveLocationModel> STSaveLocationList(@Field("token") String token
            , @Field("firstToken") String firstToken);

    @FormUrlEncoded
    @POST("short-term/get-trip-status-by-member")
    Call<STTripStatus> STGetTripStatus(@Field("token") String token);

    /**
     * type is a primitive int passed through; the same token, transactionId and type triple is
     * also used by STGetTripOptionInfo.
     */
    @FormUrlEncoded
    @POST("short-term/get-trip-information")
    Call<STTripDetail> STGetTripInfo(@Field("token") String token, @Field("transactionId") int transactionId, @Field("type") int type);

    @FormUrlEncoded
    @POST("short-term/get-trip-option-info")
    Call<STSaveOption> STGetTripOptionInfo(@Field("token") String token, @Field("transactionId") int transactionId, @Field("type") int type);

    /**
     * Despite the upload path, this is a form post of path and file-name strings only, with no
     * file bytes. Binary content goes through postImage's multipart request instead.
     */
    @FormUrlEncoded
    @POST("short-term/upload-driver-license")
    Call<ResponseCommon> postVerifyLicense(@Field("token") String token
            , @Field("tripId") int tripId
            , @Field("saveFileType") int saveFileType
            , @Field("pathName") String pathName
            , @Field("realPathName") String realPathName
            , @Field("fileName") String fileName);

    /**
     * Keys the language by hardwareId with no token, whereas saveLanguage sends token and language
     * to a different path.
     */
    @FormUrlEncoded
    @POST("save-language")
    Call<ResponseLanguage> saveLanguageNew(@Field("hardwareId") String hardwareId,
                                           @Field("language") String language);

    @Multipart
    @POST("upload-file")
    Call<ImageModel> postImage(@Part MultipartBody.Part image);

    /**
     * month and year are Strings, so a value like "07" keeps its leading zero, which an int
     * parameter would lose. The card number and cvcCode are sent as plain form fields.
     */
    @FormUrlEncoded
    @POST("add-payment-card")
    Call<ResponseCommon> addPaymentCard(@Field("token") String token,
                                        @Field("ownerName") String ownerName,
                                        @Field("cardNumber") String cardNumber,
                                        @Field("cvcCode") String cvcCode,
                                        @Field("month") String month,
                                        @Field("year") String year
    );

    @FormUrlEncoded
    @POST("check-member-approve")
    Call<ResponseMemberAppr> checkMemberApprove(@Field("token") String token);

    @FormUrlEncoded
    @POST("check-company-waiting-approve")
    Call<ResponseCompanyWaitAppr> checkCompanyWaitingApprove(@Field("token") String token);

    /**
     * Sends the pin as given; any format rule is left to the server reply.
     */
    @FormUrlEncoded
    @POST("check-pin-company")
    Call<ResponseCommon> checkPinCompany(@Field("token") String token, @Field("pin") String pin);

    /**
     * employeeNo is dropped from the body when null, so the same method serves requests with or
     * without it.
     */
    @FormUrlEncoded
    @POST("save-pin-company")
    Call<ResponseCommon> savePinCompany(@Field("token") String token
            , @Field("pin") String pin
            , @Field("employeeNo") String employeeNo
    );

    @FormUrlEncoded
    @POST("save-trip-tax-invoice")
    Call<ResponseCommon> saveTripTaxInvoice(@Field("token") String token, @Field("tripId") int tripId);

    /**
     * Lives under short-term/ but keys the record by tripId. flagType is an int and flagConfirm a
     * String, both forwarded as given.
     */
    @FormUrlEncoded
    @POST("short-term/save-tax-invoice-confirm")
    Call<ResponseSaveTax> postSaveTaxInvoice(@Field("token") String token, @Field("tripId") int tripId
    , @Field("flagType") int flagType, @Field("flagConfirm") String flagConfirm);

    @FormUrlEncoded
    @POST("get-tax-invoice-list")
    Call<ResponseTaxInvoice> getTaxInvoiceList(@Field("token") String token);

    /**
     * id and taxTypeId are primitive ints and are always sent, so a caller cannot omit id the way
     * a null Integer would allow.
     */
    @FormUrlEncoded
    @POST("save-tax-invoice")
    Call<ResponseCommon> saveTaxInvoice(@Field("token") String token
            , @Field("id") int id
            , @Field("companyName") String companyName
            , @Field("branchName") String branchName
            , @Field("taxNo") String taxNo
            , @Field("address1") String address1
            , @Field("address2") String address2
            , @Field("address3") String address3
            , @Field("postCode") String postCode
            , @Field("taxTypeId") int taxTypeId
    );

    @FormUrlEncoded
    @POST("delete-tax-invoice")
    Call<ResponseCommon> deleteTaxInvoice(@Field("token") String token, @Field("id") int id);

    @FormUrlEncoded
    @POST("save-default-tax-invoice")
    Call<ResponseCommon> setDefaultTaxInvoice(@Field("token") String token, @Field("id") int id);

    /**
     * Posts twelve fields. Integer ids and String fields are each omitted when null.
     */
    @FormUrlEncoded
    @POST("save-reservation")
    Call<ResponseCommon> saveReserve(@Field("token") String token, @Field("locationId") Integer locationId,
                                     @Field("carRegId") Integer carRegId,
                                     @Field("packageId") Integer packageId,
                                     @Field("couponCode") String couponCode,
                                     @Field("type") Integer type,
                                     @Field("paymentId") Integer paymentId,
                                     @Field("otpCode") String otpCode,
                                     @Field("note") String note,
                                     @Field("appName") String appName,
                                     @Field("versionAndroid") String versionAndroid,
                                     @Field("versionIos") String  versionIos
    );

    /**
     * Posts to the same path as saveReserve but never declares couponCode, note, appName or the
     * version keys. Calling saveReserve with those five arguments as null therefore yields the
     * same body, with the same keys in the same order.
     */
    @FormUrlEncoded
    @POST("save-reservation")
    Call<ResponseCommon> saveReserveNoCoupon(@Field("token") String token, @Field("locationId") Integer locationId,
                                     @Field("carRegId") Integer carRegId,
                                     @Field("packageId") Integer packageId,
                                     @Field("type") Integer type,
                                     @Field("paymentId") Integer paymentId,
                                     @Field("otpCode") String otpCode);

    @FormUrlEncoded
    @POST("save-language-app")
    Call<ResponseLanguage> saveLanguage(@Field("token") String token
            , @Field("language") String language);

    /**
     * Annotation order has no effect; this posts thirteen fields matching editProfile's set
     * without token.
     */
    @POST("register")
    @FormUrlEncoded
    Call<ResponseCommon> postRegister(@Field("firstName") String firstName,
                                      @Field("lastName") String lastName,
                                      @Field("birthday") String birthday,
                                      @Field("address1") String address1,
                                      @Field("address2") String address2,
                                      @Field("provinceId") int provinceId,
                                      @Field("zipCode") String zipCode,
                                      @Field("email") String email,
                                      @Field("username") String username,
                                      @Field("password") String password,
                                      @Field("mobile") String mobile,
                                      @Field("hardwareId") String hardwareId,
                                      @Field("imageJsonList") String imageJsonList);

    /**
     * The key OTPCode is upper-case, unlike otp and otpCode elsewhere. endKm is a double sent by
     * Double.toString. numberPoint is an int count, sent independently of how many points are
     * later saved with LimoSaveTripTransactionPoint.
     */
    @FormUrlEncoded
    @POST("limo/save-trip-transaction")
    Call<SaveTripTransactionModel> LimoSaveTripTransaction(@Field("token") String token,
                                                           @Field("carId") int carId,
                                                           @Field("isDriverOnly") String isDriverOnly,
                                                           @Field("paymentType") int paymentType,
                                                           @Field("paymentId") int paymentId,
                                                           @Field("OTPCode") String OTPCode,
                                                           @Field("startDatetime") String startDatetime,
                                                           @Field("endDatetime") String endDatetime,
                                                           @Field("endKm") double endKm,
                                                           @Field("endMinute") int endMinute,
                                                           @Field("note") String note,
                                                           @Field("approveId") int approveId,
                                                           @Field("mobileType") int mobileType,
                                                           @Field("mobileVersion") String mobileVersion,
                                                           @Field("numberPoint") int numberPoint);

    /**
     * limoTripId must be a value the caller already holds; pointNumber is sent as given, and this
     * interface does not check it against numberPoint.
     */
    @FormUrlEncoded
    @POST("limo/save-trip-transaction-point")
    Call<SaveTripTransactionPointModel> LimoSaveTripTransactionPoint(@Field("token") String token,
                                                                     @Field("limoTripId") int limoTripId,
                                                                     @Field("locationId") int locationId,
                                                                     @Field("locationName") String locationName,
                                                                     @Field("lat") double lat,
                                                                     @Field("lng") double lng,
                                                                     @Field("pointNumber") int pointNumber);

    @FormUrlEncoded
    @POST("limo/confirm-trip-transaction")
    Call<ConfirmTripTransactionModel> LimoConfirmTripTransaction(@Field("token") String token,
                                                                 @Field("limoTripId") int limoTripId);

    /**
     * type is a primitive int forwarded unchanged, so one method serves every update kind the
     * server accepts.
     */
    @FormUrlEncoded
    @POST("limo/limo-trip-update")
    Call<UpdateTripModel> LimoUpdateTrip(@Field("token") String token,
                                         @Field("limoTripId") int limoTripId,
                                         @Field("type") int type);

    @FormUrlEncoded
    @POST("limo/get-trip-detail")
    Call<TripDetailModel> LimoGetTripDetail(@Field("token") String token,
                                            @Field("limoTripId") int limoTripId);

    @FormUrlEncoded
    @POST("limo/get-trip-slip")
    Call<SlipModel> LimoSlip(@Field("token") String token,
                             @Field("limoTripId") int limoTripId);

    /**
     * Shares its path with LimoPublicGetTripCancel but sends only token and limoTripId, and
     * decodes into CancelTripModel.
     */
    @FormUrlEncoded
    @POST("limo/cancel-trip-transaction")
    Call<CancelTripModel> LimoGetTripCancel(@Field("token") String token,
                                            @Field("limoTripId") int limoTripId);

    /**
     * Adds typeShowMessage and cancelRemark, which are dropped when null, and decodes the same
     * path into CancelTripPublicModel.
     */
    @FormUrlEncoded
    @POST("limo/cancel-trip-transaction")
    Call<CancelTripPublicModel> LimoPublicGetTripCancel(@Field("token") String token,
                                                        @Field("limoTripId") int limoTripId,
                                                        @Field("typeShowMessage") String typeShowMessage,
                                                        @Field("cancelRemark") String cancelRemark);

    /**
     * Token-only post whose reply is parsed into the same OmiseToken type as addCreditOMISE.
     */
    @FormUrlEncoded
    @POST("get-config-omise")
    Call<OmiseToken> postConfigOMISE(@Field("token") String token);

    /**
     * Sends two card tokens plus creditCardNo, cardDescription and cardType as form strings. Any
     * of them is omitted when null.
     */
    @FormUrlEncoded
    @POST("add-omise-card")
    Call<OmiseToken> addCreditOMISE(@Field("token") String token,
                                    @Field("omiseMapCusToken") String omiseMapCusToken,
                                    @Field("omiseCardToken") String omiseCardToken,
                                    @Field("creditCardNo") String creditCardNo,
                                    @Field("cardDescription") String cardDescription,
                                    @Field("cardType") String cardType);

    @FormUrlEncoded
    @POST("get-trip-member")
    Call<ResponseTripMember> getTripMember(@Field("token") String token);

    /**
     * The short-term OTP request, which sends only the token; compare sendOTP, which adds
     * hardwareId.
     */
    @FormUrlEncoded
    @POST("short-term/send-sms-otp")
    Call<STCommonModel> STSendOTP(@Field("token") String token);

    /**
     * One of the few POSTs without a token; only language is sent, and the reply is decoded into
     * ResBranchList.
     */
    @FormUrlEncoded
    @POST("short-term/get-e-tax-branch")
    Call<ResBranchList> getListBranch(@Field("language") String language);

}
