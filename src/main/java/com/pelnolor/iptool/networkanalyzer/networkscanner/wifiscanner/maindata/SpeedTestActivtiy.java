package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.maindata;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.sbsolution.bodyscannerapp.R;
import com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.app_ads.AdInterface;
import com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.app_ads.Inters_Ads_Manager;

public class SpeedTestActivtiy extends AppCompatActivity {
    WebView webView;
    Inters_Ads_Manager adsManager;
    ProgressDialog pd;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is requested after super.onBackPressed() has already started finishing
        // the activity.
        adsManager.showInterstitialAds(true, new AdInterface() {
            @Override
            public void finished() {

            }
        });

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test_activtiy);

        adsManager = new Inters_Ads_Manager(this);

        pd = new ProgressDialog(this);
        pd.setMessage("Loading...");
        pd.show();
        // The loading dialog is dismissed on a fixed 3000 ms timer, not when the page finishes
        // loading, or in onDestroy if the screen goes first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pd.dismiss();
            }
        }, 3000);

        webView = (WebView) findViewById(R.id.mywebview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.speedtest.net/");
        // JavaScript is enabled after loadUrl is called; the page needs it to run.
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog with its screen, so its window does not leak; the timer's later
        // dismiss then does nothing.
        pd.dismiss();
    }
}
