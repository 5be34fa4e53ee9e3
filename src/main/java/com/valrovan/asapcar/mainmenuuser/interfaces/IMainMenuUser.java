/*
 * Contract for main menu user logic: checking login and running an app version check with separate
 * success and failure callbacks.
 */
package com.valrovan.asapcar.mainmenuuser.interfaces;

import com.valrovan.asapcar.mainmenuuser.model.ResCheckVersionModel;

public interface IMainMenuUser {

    void checkLogin();

    void apiCheckVersion(String lang, String versionApp);

    void apiCheckVersionSuccess(ResCheckVersionModel model, String lang, String versionApp);

    void apiCheckVersionFail(String lang, String versionApp);
}
