/*
 * Groups the contracts of a service selection screen: IView for setup, loading, broadcast hooks
 * and the result of the service list request, IApi to start that request, and an empty
 * INavigation.
 */
package com.valrovan.asapcar.menuassistant.servicesassistant.interfaces;

public interface ISelectAssistant {
    interface IView {
        void initView();

        void initObserve();

        void showLoading();

        void hideLoading();

        void registerBroadcast();

        void unRegisterBroadcast();

        void apiGetListServiceSuccess();

        void apiGetListServiceFail(String code, String msg);
    }

    interface IApi {
        //======== Api ==========
        void apiGetListService();
    }

    interface INavigation {
    }
}
