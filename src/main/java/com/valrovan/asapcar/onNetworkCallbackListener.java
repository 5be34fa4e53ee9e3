/*
 * Callback set for a LocationCarModel request: parsed data, an error ResponseBody, a Throwable
 * failure, or a no-argument case.
 */
package com.valrovan.asapcar;

import com.valrovan.asapcar.model.LocationCarModel;

import okhttp3.ResponseBody;

public interface onNetworkCallbackListener {
    void onResponse(LocationCarModel data);

    void onBodyError(ResponseBody response);

    void onFailure(Throwable t);

    void onBodyErrorIsNull();


}
