/*
 * Holds the service list in LiveData and fetches it from the server. apiGetListAssistant creates
 * the Retrofit API on each call and enqueues the request. When the response's result flag is true,
 * it tells the view the call succeeded and then posts the list. When the flag is false, it goes
 * down the same fail path as a network error, with an empty code and the server's message. The
 * view that gets these callbacks is given at construction and can be replaced through setAct.
 */
package com.valrovan.asapcar.menuassistant.servicesassistant.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.menuassistant.servicesassistant.interfaces.ISelectAssistant;
import com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel;
import com.valrovan.asapcar.menuassistant.servicesassistant.services.SelectAssistantApi;

import java.util.ArrayList;

public class SelectServiceAssistantViewModel extends ViewModel {

    /**
     * Written with postValue, so the value reaches observers on the main thread whichever thread
     * the callback runs on.
     */
    private final MutableLiveData<ArrayList<ResListServiceAssistantModel.Data>> listService = new MutableLiveData<>();

    private ISelectAssistant.IView act;

    public SelectServiceAssistantViewModel(ISelectAssistant.IView fragment) {
        act = fragment;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(ISelectAssistant.IView act) {
        this.act = act;
    }

    public void apiGetListAssistant(String language) {
        SelectAssistantApi api = ApiServicejava.call().retrofit().create(SelectAssistantApi.class);
        api.getListServiceAssistant(language)
                .enqueue(new ApiCallBackJava<ResListServiceAssistantModel>() {
                    @Override
                    public void success(ResListServiceAssistantModel data) {
                        // A response that arrives but has a false result flag counts as a failure;
                        // its code is "" and its message comes from the server.
                        if (data.isResult()) {
                            act.apiGetListServiceSuccess();
                            // Observers receive the list later than the success callback, because
                            // postValue delivers on the main thread afterwards.
                            listService.postValue(data.getData());
                        } else {
                            fail("", data.getMessage());
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        act.apiGetListServiceFail(code, message);
                    }
                });
    }

    /**
     * Exposed as read-only LiveData, so only this class can change the list.
     */
    public LiveData<ArrayList<ResListServiceAssistantModel.Data>> getListService() {
        return listService;
    }

}
