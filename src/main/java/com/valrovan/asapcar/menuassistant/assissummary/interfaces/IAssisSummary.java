/*
 * Defines the contract for the assistant booking summary screen, which the activity below
 * implements. Each server action (booking, promo code check, payment list, ride refresh, policy)
 * is paired with success and failure callbacks. Loading overlay and main menu refresh hooks
 * complete the set.
 */
package com.valrovan.asapcar.menuassistant.assissummary.interfaces;

import com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel;
import com.valrovan.asapcar.menuride.ridesummary.model.ResPromoCodeModel;

import java.util.ArrayList;

public interface IAssisSummary {
    void initView();

    void initObserve();

    void apiBook();

    void apiBookSuccess(String message, int tripTransactionIdInsert);

    void apiBookFail(String code,String fail);

    void apiCheckPromoCOde();

    void apiCheckPromoCOdeSuccess(ArrayList<ResPromoCodeModel.Data> data);

    void apiCheckPromoCOdeFail(String code , String fail);

    void apiGetPaymentList();

    void apiGetPaymentListSuccess();

    void apiGetPaymentListFail();

    /**
     * The flag also appears on apiTransaction2Success, so the follow-up step can depend on whether
     * the refresh was triggered by a promo code.
     */
    void apiTransaction2(boolean fromPromoCode);

    void apiTransaction2Success(ResBookRideModel.Data callTransactionSuccess ,boolean fromPromoCode );

    void apiTransaction2Fail(String code,String fail);

    void showLoading();

    void hideLoading();

    void apiGetPolicy();

    void apiGetPolicySuccess();

    void apiGetPolicyFail();

    void refreshMainMenuUser();


    }
