/*
 * Logs each outgoing request's method and URL under the "API" tag, passes it on down the chain,
 * then logs the answer's status code with the same URL before returning the response.
 */
package com.valrovan.asapcar.api;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each request and the code of its answer. */
public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d("API", request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.d("API", response.code() + " " + request.url());
        return response;
    }
}
