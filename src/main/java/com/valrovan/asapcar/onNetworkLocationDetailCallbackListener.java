/*
 * Callback set for a LocationDetailModel request: parsed data, an error ResponseBody, a Throwable
 * failure, or a no-argument case.
 */
package com.valrovan.asapcar;

import com.valrovan.asapcar.model.LocationDetailModel;

import okhttp3.ResponseBody;

public interface onNetworkLocationDetailCallbackListener {
    void onResponse(LocationDetailModel data);

    void onBodyError(ResponseBody response);

    void onFailure(Throwable t);

    void onBodyErrorIsNull();

}
