/*
 * Builds Retrofit clients that parse JSON bodies with Gson and send every call through an OkHttp
 * client carrying LoggingInterceptor. The shared instance creates one client for
 * Constants.URL_SERVER on first use and caches it. retrofit(String) builds a new OkHttp client and
 * Retrofit object on each call and caches nothing.
 */
package com.valrovan.asapcar.coreapi;

import com.valrovan.asapcar.Constants;
import com.valrovan.asapcar.api.LoggingInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The Retrofit client of the app's mobile API (Constants.URL_SERVER), or of another base. */
public class ApiServicejava {
    public static final ApiServicejava Companion = new ApiServicejava();
    private Retrofit retrofit;

    public static ApiServicejava call() {
        return Companion;
    }

    public synchronized Retrofit retrofit() {
        // Because the method holds the instance lock, two threads making the first call at once
        // cannot build two clients.
        if (retrofit == null) {
            retrofit = retrofit(Constants.URL_SERVER);
        }
        return retrofit;
    }

    public Retrofit retrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new LoggingInterceptor()).build();
        return new Retrofit.Builder()
                .baseUrl(Constants.onServer(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }
}
