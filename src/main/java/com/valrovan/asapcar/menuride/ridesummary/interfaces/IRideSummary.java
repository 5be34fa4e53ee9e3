/*
 * Lists what the ride-summary screen must provide: setting up views and observers, starting each
 * request, receiving its success or failure, and showing or hiding loading. Each api method has
 * matching Success and Fail callbacks, so whatever runs a request can report back through this one
 * type.
 */
package com.valrovan.asapcar.menuride.ridesummary.interfaces;

import com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel;
import com.valrovan.asapcar.menuride.ridesummary.model.ResPromoCodeModel;

import java.util.ArrayList;

public interface IRideSummary {
    void initView();
    void initObserve();
    void apiTransaction2(boolean isHaveDriver);
    void apiTransaction2Success(ResBookRideModel.Data data , boolean isHaveDriver);
    void apiTransaction2Fail(String code, String message);
    void apiCheckPromoCOde();
    void apiCheckPromoCOdeSuccess(ArrayList<ResPromoCodeModel.Data> data);
    void apiCheckPromoCOdeFail(String code, String message);
    void apiGetPolicy();
    void apiGetPolicySuccess();
    void apiGetPolicyFail();
    void apiGetPaymentList();
    void apiGetPaymentListSuccess();
    void apiGetPaymentListFail();
    void apiBook();
    void apiBookSuccess(String errorCode, int errorMsg);
    void apiBookFail(String code, String message);
    void showLoading();
    void hideLoading();
    void refreshMainMenuUser();
}
