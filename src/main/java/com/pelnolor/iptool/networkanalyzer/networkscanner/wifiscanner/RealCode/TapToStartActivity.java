/*
 * Start screen that waits for a tap on btnStart, asks the interstitial ad manager to show an ad,
 * and opens MainActivity only from the manager's finished callback. The ad manager is created in
 * onCreate and tied to this activity before the click listener that uses it is set.
 */
package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.RealCode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.sbsolution.bodyscannerapp.R;
import com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.MainActivity;
import com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.app_ads.AdInterface;
import com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.app_ads.Inters_Ads_Manager;

public class TapToStartActivity extends AppCompatActivity {

    LinearLayout startButton;
    Inters_Ads_Manager interstitialAds;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taptostart_activity);
        interstitialAds = new Inters_Ads_Manager(this);

        startButton = findViewById(R.id.btnStart);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interstitialAds.showInterstitialAds(true, new AdInterface() {
                    @Override
                    public void finished() {
                        // Runs once the ad flow reports finished; this activity is not finished
                        // here, so it stays in the back stack behind MainActivity.
                        startActivity(new Intent(TapToStartActivity.this, MainActivity.class));
                    }
                });
            }
        });

    }
}
