package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.maindata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.sbsolution.bodyscannerapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivtiyTest {

    @Test
    public void loadsTheSpeedTestPageAndBackFinishes() {
        SpeedTestActivtiy activity = Robolectric.setupActivity(SpeedTestActivtiy.class);
        WebView webView = activity.findViewById(R.id.mywebview);
        assertEquals("https://www.speedtest.net/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
