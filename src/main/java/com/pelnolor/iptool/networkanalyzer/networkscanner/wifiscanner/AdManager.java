/*
 * Builds an AppLovin MAX banner from the ad unit id in a string resource and sizes it to the
 * parent's full width and to a height from a dimension resource. It then appends the banner to the
 * passed layout and starts loading. Nothing is returned, so callers never hold the view.
 */
package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.sbsolution.bodyscannerapp.R;

/**
 * Static helper that builds one banner ad view per call and appends it to the given layout; the
 * layout holds the view, so it goes with its screen.
 */
public class AdManager {


    public static void LoadBannerAd(Activity activity, LinearLayout linearLayout) {

        MaxAdView bannerAdView = new MaxAdView(activity.getResources().getString(R.string.bannerapplovin), activity);

        // All eight callbacks are empty, so a failed load or display changes nothing and the white
        // view stays in the layout.
        bannerAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }
        });

        int heightPx = activity.getResources().getDimensionPixelSize(R.dimen._50sdp);

        bannerAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx, Gravity.BOTTOM));
        bannerAdView.setBackgroundColor(Color.WHITE);
        // The view is attached before loadAd, and each call adds one more banner to the layout.
        linearLayout.addView(bannerAdView);

        // Load the ad
        bannerAdView.loadAd();
    }

}
