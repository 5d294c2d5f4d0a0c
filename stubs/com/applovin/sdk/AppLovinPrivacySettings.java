// Stand-in for the AppLovin SDK (not served): consent is taken and not used, as no ad loads.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    }
}
