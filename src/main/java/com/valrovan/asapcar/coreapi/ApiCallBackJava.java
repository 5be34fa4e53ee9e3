package com.valrovan.asapcar.coreapi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A Retrofit callback that hands on the parsed body, or the HTTP code and message of a failure. */
public abstract class ApiCallBackJava<T> implements Callback<T> {

    public abstract void success(T data);

    public abstract void fail(String code, String message);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.body() != null) {
            success(response.body());
        } else {
            fail(String.valueOf(response.code()), response.message());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        fail("", t.getMessage());
    }
}
