/*
 * Defines the contract for the member payment screen in three roles that one class can implement
 * together: IView for screen state and result callbacks, INavigator for moving to card selection,
 * and IApi for starting requests. Each of the five IApi requests has a matching Success and Fail
 * callback in IView.
 */
package com.valrovan.asapcar.paymentmember.interfaces;

import com.valrovan.asapcar.model.News;
import com.valrovan.asapcar.paymentmember.model.ResCheckPromoCodeModel;

import java.util.ArrayList;

public interface IPaymentMember {
    interface IView {
        void initView();
        void initObserve();
        void initRecyclerView();
        void showLoading();
        void hideLoading();
        void disableButtonOrder();
        void enableButtonOrder();

        void apiGetPolicySuccess();
        void apiGetPolicyFail();
        void apiGetPaymentListSuccess();
        void apiGetPaymentListFail();
        void apiGetPromotionSuccess(ArrayList<News> data);
        void apiGetPromotionFail(String code, String message);
        void apiSaveVoucherSuccess(String message);
        void apiSaveVoucherFail(String code, String message);
        void apiCheckPromoCodeSuccess(ResCheckPromoCodeModel data);
        void apiCheckPromoCodeFail(String code, String message);
    }

    interface INavigator{
        void goToSelectCreditCard();
    }

    interface IApi{
        void apiGetPolicy();
        void apiGetPaymentList();
        void apiGetPromotion();
        void apiSaveVoucher();
        void apiCheckPromoCode();
    }
}
