/*
 * Runs once when the app process starts: it keeps itself in a static field and initializes the
 * Audience Network ads SDK with the application context.
 */
package com.ixtero.travelapp.app;

import android.app.Application;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class AppController extends Application {

    private static AppController mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        AudienceNetworkAds.initialize(mInstance);

        AudienceNetworkAds.isInAdsProcess(mInstance);
        Log.e("AppController", "In onCreate");
    }
}
