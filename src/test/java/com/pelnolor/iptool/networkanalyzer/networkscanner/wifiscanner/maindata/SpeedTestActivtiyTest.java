/*
 * Robolectric tests for SpeedTestActivtiy. The first starts it fully, checks that its web view
 * loaded the speed test page with JavaScript on, and checks that back finishes it. The second
 * tears it down while the loading dialog is still showing and checks that the dialog is closed.
 */
package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.maindata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import com.sbsolution.bodyscannerapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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

    @Test
    public void leavingBeforeTheTimerClosesTheLoadingDialog() {
        // The controller is kept, unlike with setupActivity, so the test can drive pause, stop and
        // destroy itself.
        ActivityController<SpeedTestActivtiy> screen = Robolectric.buildActivity(SpeedTestActivtiy.class).setup();
        // The dialog shown last after setup is taken to be the loading dialog that the activity
        // opens.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        screen.pause().stop().destroy();
        assertFalse(loading.isShowing());
    }
}
