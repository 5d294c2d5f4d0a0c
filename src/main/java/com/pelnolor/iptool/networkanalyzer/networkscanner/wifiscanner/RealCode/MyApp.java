/*
 * Application subclass that runs once per process before any activity. It enables multidex, stores
 * itself in a static field, then starts OneSignal push messaging and initializes the AppLovin SDK
 * with MAX mediation. getInstance returns null until onCreate has stored the instance.
 */
package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.RealCode;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.onesignal.OneSignal;
import com.sbsolution.bodyscannerapp.R;

public class MyApp extends MultiDexApplication {

    /**
     * Written once in onCreate and read through the synchronized getInstance.
     */
    private static MyApp mInstance;

    public static synchronized MyApp getInstance() {
        return mInstance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);


        mInstance = this;

        OneSignal.initWithContext(this);
        OneSignal.setAppId(getResources().getString(R.string.appidonesignal));
        OneSignal.promptForPushNotifications();

        // The mediation provider and the consent flag are both set before initializeSdk, so the
        // SDK starts with these settings already in place.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );

        AppLovinPrivacySettings.setHasUserConsent( false, this );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );
    }
}
