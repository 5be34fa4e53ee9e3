/*
 * Callback set for a ListSTLocationModel request: parsed data, an error ResponseBody, a Throwable
 * failure, or a no-argument case.
 */
package com.valrovan.asapcar;

import com.valrovan.asapcar.shortterm.model.ListSTLocationModel;

import okhttp3.ResponseBody;

public interface onNetworkShortTermCallbackListener {
    void onResponse(ListSTLocationModel data);

    void onBodyError(ResponseBody response);

    void onFailure(Throwable t);

    void onBodyErrorIsNull();

}
