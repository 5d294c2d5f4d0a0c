package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.sbsolution.bodyscannerapp.R;
import com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.Utils.MainUtils;
import com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.wakeonlan.MagicPacket;

public class WakeOnLanActivity extends AppCompatActivity
        implements View.OnClickListener,
        View.OnFocusChangeListener {

    /**
     * Also used as the name of the SharedPreferences file opened in onCreate.
     */
    public static final String TAG = "WakeOnLan";
    Toolbar toolbar;

    private static boolean typingMode = false;

    /**
     * When 0, the send button sends the packet and clear empties the fields; any other value makes
     * send only validate the MAC and makes clear only reset this to 0.
     */
    private static int _editModeID = 0;

    private MaxAdView adView;
    private FrameLayout mrecContainer;


    /**
     * Starts the send on an AsyncTask and returns at once, so no exception reaches the caller. An
     * IllegalArgumentException from MagicPacket.send shows the failure text with its message. Any
     * other exception shows only the generic failure text and is logged.
     */
    public static String sendPacket(Context context, String name, String macStr, String ipStr, int portNum) {

        // A one-element array lets the anonymous task store its result, because locals captured by
        // an inner class must be effectively final.
        final String[] result = {null};

        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                try {
                    // Holds the value MagicPacket.send returned; on any exception it stays null.
                    result[0] = MagicPacket.send(macStr, ipStr, portNum);
                } catch (IllegalArgumentException e) {
                    MainUtils.showToast(context, context.getString(R.string.send_failed) + ":\n" + e.getMessage());
                } catch (Exception ex) {
                    MainUtils.showToast(context, context.getString(R.string.send_failed));
                    Log.e("HHHH","" + ex);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result1) {
                Log.e("HHHH","AA " + result[0]);
                // Runs on the main thread after the send; result[0] holds the clean MAC only
                // after a send that worked, so a failed send shows only its failure toast.
                if (result[0] != null) {
                    MainUtils.showToast(context, context.getString(R.string.packet_sent) + " to " + name);
                }
            }
        }.execute();

        // The task runs asynchronously, so this is normally still null here.
        return result[0];
    }

    void setupAdView() {
        // Builds a 300x250 dp medium-rectangle ad that is placed in mrecContainer, so that
        // container must be found before this is called.
        adView = new MaxAdView(getResources().getString(R.string.nativemax), MaxAdFormat.MREC, this);
        // Only onAdLoaded acts: the container becomes visible once an ad has loaded, and every
        // other event, including a failed load, leaves it as it was.
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                mrecContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }


        });

        // Layout params take pixels, so the MREC size is converted from dp; for example 300 dp at
        // a density of 2.0 becomes 600 px.
        int widthPx = AppLovinSdkUtils.dpToPx(this, 300);

        int heightPx = AppLovinSdkUtils.dpToPx(this, 250);

        adView.setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightPx, Gravity.CENTER_HORIZONTAL));
        adView.setBackgroundColor(getResources().getColor(R.color.white));

        // The view is placed before loadAd starts; the container itself only becomes visible
        // through onAdLoaded.
        mrecContainer.addView(adView);


        adView.loadAd();

    }


    /**
     * getActiveNetworkInfo returns null when there is no active network, which yields false here,
     * as does a network that is neither connected nor connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Handles the send and clear buttons; a click from any other view returns at once and leaves
     * typingMode unchanged.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.send_wake) {

            EditText title = findViewById(R.id.title);
            EditText mac = findViewById(R.id.mac);
            EditText ip = findViewById(R.id.ip);
            EditText port = findViewById(R.id.port);

            String name = title.getText().toString().trim();
            String macStr = mac.getText().toString().trim();
            String ipStr = (!ip.getText().toString().trim().equals("")) ? ip.getText().toString().trim() : "192.168.1.255";
            // Port 9 is used when the field is blank; a non-numeric entry such as "9a" throws
            // NumberFormatException and aborts with a toast before anything is written back or
            // sent.
            int portNum = 9;

            if (!port.getText().toString().trim().equals("")) {
                try {
                    portNum = Integer.valueOf(port.getText().toString().trim());
                } catch (NumberFormatException ne) {
                    MainUtils.showToast(WakeOnLanActivity.this, "Bad Port Number");
                    return;
                }
            }

            // The trimmed and defaulted values are written back so the fields show exactly what is
            // sent; for example, a blank port field now shows 9.
            title.setText(name);
            mac.setText(macStr);
            ip.setText(ipStr);
            port.setText(Integer.toString(portNum));

            if (_editModeID == 0) {

                // name is passed only for the success toast; the packet itself uses the MAC, IP
                // and port.
                String result = sendPacket(WakeOnLanActivity.this, name, macStr, ipStr, portNum);

                Log.e("HHHH","AA " + result);

            } else {

                try {

                    // In edit mode only the MAC is checked; if cleanMac throws
                    // IllegalArgumentException, its message is shown and the early return keeps
                    // edit mode on.
                    MagicPacket.cleanMac(macStr);

                    _editModeID = 0;

                } catch (IllegalArgumentException e) {
                    MainUtils.showToast(WakeOnLanActivity.this, "" + e.getMessage());
                    return;
                }
            }
        } else if (v.getId() == R.id.clear_wake) {

            // Outside edit mode, clear empties all four fields and removes any error mark on the
            // MAC field, then returns early, so typingMode is not reset.
            if (_editModeID == 0) {
                ((EditText) findViewById(R.id.title)).setText(null);

                EditText et = findViewById(R.id.mac);
                et.setText(null);
                et.setError(null);

                ((EditText) findViewById(R.id.ip)).setText(null);
                ((EditText) findViewById(R.id.port)).setText(null);
                return;
            } else {
                // In edit mode, clear only leaves edit mode and keeps the field contents.
                _editModeID = 0;
            }

        } else {
            return;
        }

        // Reached after a send, after a MAC that passes in edit mode, and after clear in edit
        // mode.
        typingMode = false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wake_on_lan);
        // The container must be found before setupAdView, which adds the ad view to it and makes
        // it visible from the load callback.
        mrecContainer = findViewById(R.id.native_ad_layout1);
        setupAdView();
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        AdManager.LoadBannerAd(this, bannerContainer);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setOverflowIcon(getDrawable(R.drawable.menu_icon));

        ((EditText) findViewById(R.id.ip)).setText("192.168.1.255");
        ((EditText) findViewById(R.id.port)).setText(Integer.toString(9));

        findViewById(R.id.send_wake).setOnClickListener(this);
        findViewById(R.id.clear_wake).setOnClickListener(this);

        // Only the MAC field is registered, so onFocusChange can cast its view to EditText.
        findViewById(R.id.mac).setOnFocusChangeListener(this);


        // When check_for_update is present, it and last_update are removed in a single commit;
        // when it is absent, nothing is written.
        SharedPreferences sharedPref = getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        if (sharedPref.contains("check_for_update")) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.remove("check_for_update");
            editor.remove("last_update");
            editor.commit();
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Acts only when the field loses focus. A non-empty MAC is replaced by the form cleanMac
     * returns and any error is cleared. An empty field is left as it is and also loses its error.
     * If cleanMac throws IllegalArgumentException, the typed text stays and the field is marked
     * invalid.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        EditText et = (EditText) v;

        try {
            String macStr = et.getText().toString();
            if (macStr.length() > 0) {
                et.setText(MagicPacket.cleanMac(macStr));
            }
            et.setError(null);
        } catch (IllegalArgumentException e) {
            et.setError(getString(R.string.invalid_mac));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // home behaves like the back key; share and rate first check connectivity and show a
        // centered toast when offline; any other item goes to the superclass.
        switch (itemId) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.share:
                if (isOnline()) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    // The shared plain text ends with a store address built from this app's
                    // package name, so it names whichever package is installed.
                    share.putExtra(Intent.EXTRA_TEXT, "Hi! I'm using a WiFi Analyzer : IP Tools Application. Check it out:http://play.google.com/store/apps/details?id=" + this.getPackageName());
                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(share, "Share with Friends"));
                } else {
                    Toast toast = Toast.makeText(this.getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;
            case R.id.rate:
                if (isOnline()) {
                    // Opens this package's store page with ACTION_VIEW in whatever app handles the
                    // address, starting it as a new task.
                    Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName()));
                    rate.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    rate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startActivity(rate);
                } else {
                    Toast toast = Toast.makeText(this.getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
