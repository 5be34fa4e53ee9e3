/*
 * Fetches location data through three asynchronous requests: the location list, the detail of one
 * location, and the short-term location list. Each method builds its own OkHttp client with
 * LoggingInterceptor and 10-minute read and connect timeouts. It then builds a Retrofit instance
 * with a Gson converter on the base URL from Constants.onServer and enqueues one CallApiService
 * request. onResponse always receives the parsed body, even when it is null, and a null body is
 * followed by onBodyError or onBodyErrorIsNull; transport failures go to onFailure.
 */
package com.valrovan.asapcar;

import android.util.Log;

import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.api.LoggingInterceptor;
import com.valrovan.asapcar.model.LocationCarModel;
import com.valrovan.asapcar.model.LocationDetailModel;
import com.valrovan.asapcar.shortterm.model.ListSTLocationModel;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds no fields, so each request is independent of the others and of the instance used to start
 * it.
 */
public class NetworkConnectionManager {

    /// ASAP CAR location list METHOD
    public void callLocationList(final onNetworkCallbackListener listener, int memberGroup, String strToken) {

        //**** Interceptor Log ****//

        // create an instance of OkHttpClient.Builder class object/ it create object request
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();

        // logging interceptor for showing debugging info
        okhttpBuilder.addInterceptor(new LoggingInterceptor());

        // A new client is built for each call: it allows up to 10 minutes to connect and 10
        // minutes between reads before the request fails into onFailure.
        OkHttpClient okHttpClient = okhttpBuilder
                .readTimeout(10, TimeUnit.MINUTES) // read timeout
                .connectTimeout(10, TimeUnit.MINUTES) // connect timeout
                .build(); // build the okhttp client object


        // Gson maps the JSON reply onto LocationCarModel; all three methods use the same base URL
        // from Constants.onServer.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.onServer("https://api.carservice.example/mobile-api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        // Retrofit generates the CallApiService implementation from its annotations.
        CallApiService service = retrofit.create(CallApiService.class);
        // enqueue returns at once; on Android, Retrofit delivers the callback on the main thread,
        // so listeners may update views.
        service.getLocationCar(memberGroup, strToken).enqueue(new Callback<LocationCarModel>() {
            @Override
            public void onResponse(Call<LocationCarModel> call, Response<LocationCarModel> response) {
                LocationCarModel body = response.body();
                // Called before the null check, so the listener must accept a null body and, when
                // the body is null, gets a second callback right after.
                listener.onResponse(body);
                // A non-2xx reply has a null body and its payload in errorBody; a 2xx reply that
                // parsed to null has no errorBody and is reported through onBodyErrorIsNull.
                if (response.body() == null) {
                    Log.d("CONNETION", "null");
                    ResponseBody responseBody = response.errorBody();
                    if (responseBody != null) {
                        listener.onBodyError(responseBody);
                    } else {
                        listener.onBodyErrorIsNull();
                    }
                }
            }

            @Override
            public void onFailure(Call<LocationCarModel> call, Throwable t) {
                // Network errors, timeouts and conversion failures arrive here, with no onResponse
                // call before them.
                listener.onFailure(t);
            }
        });

    }

    //ASAP CAR LOCATION DETAIL METHOD
    public void callLocationDetail(final onNetworkLocationDetailCallbackListener listener, String locationid) {
        //**** Interceptor Log ****//

        // create an instance of OkHttpClient.Builder class object/ it create object request
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();

        // logging interceptor for showing debugging info
        okhttpBuilder.addInterceptor(new LoggingInterceptor());

        // Same client setup as callLocationList: logging plus 10-minute timeouts.
        OkHttpClient okHttpClient = okhttpBuilder
                .readTimeout(10, TimeUnit.MINUTES) // read timeout
                .connectTimeout(10, TimeUnit.MINUTES) // connect timeout
                .build(); // build the okhttp client object


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.onServer("https://api.carservice.example/mobile-api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        CallApiService service = retrofit.create(CallApiService.class);
        // Only the location id is sent; this request carries no token or member group.
        service.getLocationDetail(locationid).enqueue(new Callback<LocationDetailModel>() {
            @Override
            public void onResponse(Call<LocationDetailModel> call, Response<LocationDetailModel> response) {
                LocationDetailModel body = response.body();
                // As in callLocationList, the listener sees onResponse first, even for a null
                // body.
                listener.onResponse(body);
                if (response.body() == null) {
                    ResponseBody responseBody = response.errorBody();
                    if (responseBody != null) {
                        listener.onBodyError(responseBody);
                    } else {
                        listener.onBodyErrorIsNull();
                    }
                }
            }

            @Override
            public void onFailure(Call<LocationDetailModel> call, Throwable t) {
                // Transport failures skip onResponse and go straight to the listener.
                listener.onFailure(t);
            }
        });

    }

    //ASAP CAR SHORT TERM LOCATION METHOD
    public void callLocationShortTermList(final onNetworkShortTermCallbackListener listener, int memberGroup, String strToken, String locationType, String firstToken) {

        //**** Interceptor Log ****//

        // create an instance of OkHttpClient.Builder class object/ it create object request
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();

        // logging interceptor for showing debugging info
        okhttpBuilder.addInterceptor(new LoggingInterceptor());

        // Same client setup as the other two methods.
        OkHttpClient okHttpClient = okhttpBuilder
                .readTimeout(10, TimeUnit.MINUTES) // read timeout
                .connectTimeout(10, TimeUnit.MINUTES) // connect timeout
                .build(); // build the okhttp client object


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.onServer("https://api.carservice.example/mobile-api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        CallApiService service = retrofit.create(CallApiService.class);
        // The arguments go in a different order from this method's parameters: token, member
        // group, location type, first token.
        service.STLocationList(strToken, memberGroup, locationType, firstToken).enqueue(new Callback<ListSTLocationModel>() {
            @Override
            public void onResponse(Call<ListSTLocationModel> call, Response<ListSTLocationModel> response) {
                ListSTLocationModel body = response.body();
                // As in the other methods, onResponse runs first even for a null body.
                listener.onResponse(body);
                if (response.body() == null) {
                    Log.i("CONNETION", "null");
                    ResponseBody responseBody = response.errorBody();
                    if (responseBody != null) {
                        listener.onBodyError(responseBody);
                    } else {
                        listener.onBodyErrorIsNull();
                    }
                } else {
                    // Only a non-null body is logged as success; nothing else is sent to the
                    // listener on this path.
                    Log.i("CONNETION", "success");
                }
            }

            @Override
            public void onFailure(Call<ListSTLocationModel> call, Throwable t) {
                // Transport failures go straight to the listener without an onResponse call.
                listener.onFailure(t);
            }
        });

    }
}
