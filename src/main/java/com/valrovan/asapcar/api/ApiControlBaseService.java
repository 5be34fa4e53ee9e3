package com.valrovan.asapcar.api;

import com.valrovan.asapcar.coreapi.ApiServicejava;

import retrofit2.Retrofit;

/** The Retrofit client of the app's mobile API, as the root screens call it. */
public class ApiControlBaseService {
    private static final ApiControlBaseService instance = new ApiControlBaseService();

    public static ApiControlBaseService call() {
        return instance;
    }

    public Retrofit retrofit() {
        return ApiServicejava.call().retrofit();
    }
}
