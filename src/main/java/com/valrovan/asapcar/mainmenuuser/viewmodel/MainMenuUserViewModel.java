/*
 * Keeps the current screen callback and a login flag across screen rebuilds, and runs the
 * check-version request. The keyPoint and keyValue values are passed back unchanged in both the
 * success and the failure callback, so the screen can match a reply to its request.
 */
package com.valrovan.asapcar.mainmenuuser.viewmodel;

import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.mainmenuuser.interfaces.IMainMenuUser;
import com.valrovan.asapcar.mainmenuuser.model.ResCheckVersionModel;
import com.valrovan.asapcar.mainmenuuser.services.MainMenuApi;

public class MainMenuUserViewModel extends ViewModel {
    /**
     * The reply goes to whichever screen is set when the response arrives, not to the one that
     * started the call.
     */
    private IMainMenuUser act;
    /**
     * Starts as false. Only setLogin changes it, and nothing in this class reads it.
     */
    private boolean isLogin = false;

    public MainMenuUserViewModel(IMainMenuUser act) {
        this.act = act;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(IMainMenuUser act) {
        this.act = act;
    }

    public void apiCheckVersion(String language, String versionApp, String keyPoint, String keyValue) {
        // Builds the Retrofit service on each call and enqueues the request, so the reply arrives
        // asynchronously.
        ApiServicejava.call()
                .retrofit()
                .create(MainMenuApi.class)
                .checkVersion(language, 2, versionApp, keyPoint, keyValue)
                .enqueue(new ApiCallBackJava<ResCheckVersionModel>() {
                    @Override
                    public void success(ResCheckVersionModel data) {
                        act.apiCheckVersionSuccess(data, keyPoint, keyValue);
                    }

                    @Override
                    public void fail(String code, String message) {
                        // The error code and message are dropped, and the screen only learns that
                        // the call failed.
                        act.apiCheckVersionFail(keyPoint, keyValue);
                    }
                });
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}
