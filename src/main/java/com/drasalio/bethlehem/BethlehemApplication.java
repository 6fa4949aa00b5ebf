/*
 * Initializes Hawk key-value storage once, when the application process starts.
 */
package com.drasalio.bethlehem;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

public class BethlehemApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
    }
}
