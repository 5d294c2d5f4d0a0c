// Stand-in for the AppLovin MAX ad service (not served): an interstitial that never loads, so it
// is never ready and loadAd reports a failed load to its listener.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Fails synchronously; MAX reports load results asynchronously.
        listener.onAdLoadFailed(adUnitId, new MaxError() {
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
