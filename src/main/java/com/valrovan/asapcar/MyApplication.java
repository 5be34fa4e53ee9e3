/*
 * Keeps a static reference to the running Application, set in onCreate; getInstance returns null
 * before that point.
 */
package com.valrovan.asapcar;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
