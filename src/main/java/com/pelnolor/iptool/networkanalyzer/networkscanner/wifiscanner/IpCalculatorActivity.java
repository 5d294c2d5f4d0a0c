/*
 * Runs an IPv4 subnet calculator screen. The user types an address and picks a prefix length or a
 * subnet mask from two spinners kept on the same position. updateResults turns the text into a
 * 32-bit int and derives the network range, usable host count, wildcard and binary strings,
 * writing them into six TextViews. CurrentIP and CurrentBits hold the last values read from the
 * widgets: onCreate loads them from the activity's private preferences, onStop saves them, and
 * onActivityResult can replace them from a returned content row or an extra. The calculate and
 * reset buttons do their work only in the callback run after the interstitial manager finishes.
 */
package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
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
import com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.app_ads.AdInterface;
import com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.app_ads.Inters_Ads_Manager;

public class IpCalculatorActivity extends AppCompatActivity {
    public static final String EXTRA_IP = "IP";
    /**
     * Column order matters: onActivityResult reads index 1 as the IP string and index 2 as the bit
     * count.
     */
    private static final String[] PROJECTION = new String[]{"_id", "ip", "bits"};
    private static final String TAG = "TAG";
    /**
     * Spinner positions are set to this value minus one, so bit length n sits at position n-1.
     */
    public int CurrentBits;
    public String CurrentIP;
    private MaxAdView adView;
    Context context;
    LinearLayout calculateButton;
    LinearLayout resetButton;
    Toolbar toolbar;
    FrameLayout mrecContainer;
    Inters_Ads_Manager interstitialAdsManager;
    private AutoCompleteTextView msgIPAddress;

    /**
     * Masks out each byte and shifts it down. The trailing & 255 on the top byte undoes the sign
     * extension of >> for addresses whose first octet is above 127. Example: 0xC0A8010A gives
     * 192.168.1.10.
     */
    private String IntIPToString(int value) {
        return String.format("%d.%d.%d.%d", (value & -16777216) >> 24 & 255, (value & 16711680) >> 16 & 255, (65280 & value) >> 8 & 255, value & 255);
    }

    /**
     * Integer.toBinaryString drops leading zeros and prints negative ints as 32-bit two's
     * complement. After padding, the string is always 32 characters, and the result is four
     * dot-separated octets 35 characters long. Example: 5 gives
     * 00000000.00000000.00000000.00000101.
     */
    public static String convertIPIntDec2StringBinary(int value) {
        String binStr = null;
        try {
            binStr = Integer.toBinaryString(value);
            int len = binStr.length();
            if (len < 32) {
                // pad with leading zeros to 32 bits
                for (int i = 0; i < 32 - len; i++) {
                    binStr = "0" + binStr;
                }
            }
            try {
                return (((binStr.substring(0, 8) + ".") + binStr.substring(8, 16) + ".") + binStr.substring(16, 24) + ".") + binStr.substring(24, 32);
            } catch (Exception e) {
                e.printStackTrace();
                return binStr;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            return binStr;
        }
    }

    public static int stringIPtoInt(String value) {
        int result = 0;
        try {
            String[] parts = value.split("\\.", 4);
            int partsLength = parts.length;
            for (int i = 0; i < partsLength; i++) {
                try {
                    String part = parts[i];
                    int partValue = 0;
                    try {
                        partValue = Integer.parseInt(part);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    result = (result << 8) | partValue;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return result;
    }

    /**
     * Blanks the six result views; the address field and spinners keep their values.
     */
    public void ClearResults() {
        try {
            ((TextView) findViewById(R.id.address_range)).setText("");
            ((TextView) findViewById(R.id.maximum_addresses)).setText("");
            ((TextView) findViewById(R.id.wildcard)).setText("");
            ((TextView) findViewById(R.id.ip_binary_network)).setText("");
            ((TextView) findViewById(R.id.ip_binary_host)).setText("");
            ((TextView) findViewById(R.id.ip_binary_netmask)).setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the position is copied, so the bitlengths and subnets arrays must list matching
     * prefixes at matching positions.
     */
    public void UpdateBitlengthFromSubnetmask() {
        try {
            ((Spinner) findViewById(R.id.bitlength)).setSelection(((Spinner) findViewById(R.id.subnetmask)).getSelectedItemPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of the method above; each spinner's listener calls the method that moves the other
     * spinner.
     */
    public void UpdateSubnetmaskFromBitlength() {
        try {
            ((Spinner) findViewById(R.id.subnetmask)).setSelection(((Spinner) findViewById(R.id.bitlength)).getSelectedItemPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects mrecContainer to be assigned already; the container is made visible only in
     * onAdLoaded, so a failed load leaves it as the layout set it.
     */
    void loadMrecAd() {
        adView = new MaxAdView(getResources().getString(R.string.nativemax), MaxAdFormat.MREC, this);

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                mrecContainer.setVisibility(View.VISIBLE);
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
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });

        // MREC is a fixed 300 x 250 dp slot, converted to pixels for this screen's density.
        int width = AppLovinSdkUtils.dpToPx(this, 300);
        int height = AppLovinSdkUtils.dpToPx(this, 250);

        adView.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER_HORIZONTAL));


        adView.setBackgroundColor(getResources().getColor(R.color.colorBackground));

        mrecContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * The message appears only when updateResults returns false, which happens when the field text
     * or the bit length selection is null; other failures are caught inside it and return true.
     */
    public void doCalculate() {
        try {
            if (!updateResults(true)) {
                ((TextView) findViewById(R.id.address_range)).setText("Bad IP format");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True for an active network that is connected or still connecting; no active network counts
     * as offline.
     */
    public boolean isOnline() {
        NetworkInfo netInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    /**
     * Request 0 loads a saved IP and bit count from the returned content URI; request 1 takes an
     * "IP" extra.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 reads the cursor's first row; an empty cursor makes getString throw, which the
        // catch below absorbs.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri savedUri = data.getData();
                    if (savedUri != null) {
                        Cursor cursor = getContentResolver().query(savedUri, PROJECTION, null, null, null);
                        if (cursor != null) {
                            cursor.moveToFirst();
                            this.CurrentIP = cursor.getString(1);
                            this.CurrentBits = cursor.getInt(2);
                            cursor.close();
                            // updateFields pushes the loaded values into the widgets first,
                            // because updateResults reads the address and prefix back from the
                            // widgets, not from the fields.
                            updateFields();
                            updateResults(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            String ip = data.getStringExtra(EXTRA_IP);
            this.CurrentIP = ip;
            msgIPAddress.setText(ip);
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipcalculator);

        AdManager.LoadBannerAd(this, findViewById(R.id.banner_container));


        // Assigned before loadMrecAd, which adds the ad view to it.
        mrecContainer = findViewById(R.id.mrecad);
        loadMrecAd();

        interstitialAdsManager = new Inters_Ads_Manager(IpCalculatorActivity.this);

        context = this;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setOverflowIcon(getDrawable(R.drawable.menu_icon));

        // With nothing saved, the address defaults to empty and the prefix to 24 bits.
        SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
        this.CurrentIP = prefs.getString("CurrentIP", "");
        this.CurrentBits = prefs.getInt("CurrentBits", 24);

        Spinner spinnerA = findViewById(R.id.bitlength);
        spinnerA.getBackground().setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_ATOP);
        ArrayAdapter adapterA = ArrayAdapter.createFromResource(context, R.array.bitlengths, R.layout.spinner_item_ip);
        spinnerA.setAdapter(adapterA);
        Spinner spinnerB = findViewById(R.id.subnetmask);
        spinnerB.getBackground().setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_ATOP);
        ArrayAdapter adapterB = ArrayAdapter.createFromResource(context, R.array.subnets, R.layout.spinner_item_ip);
        spinnerB.setAdapter(adapterB);

        // Each listener moves the other spinner to the same position and recalculates, so changing
        // either keeps mask and prefix in step.
        spinnerA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                try {
                    IpCalculatorActivity.this.UpdateSubnetmaskFromBitlength();
                    IpCalculatorActivity.this.updateResults(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                IpCalculatorActivity.this.UpdateSubnetmaskFromBitlength();
            }
        });

        spinnerB.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                try {
                    IpCalculatorActivity.this.UpdateBitlengthFromSubnetmask();
                    IpCalculatorActivity.this.updateResults(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                IpCalculatorActivity.this.UpdateBitlengthFromSubnetmask();
            }
        });
        // Bits n maps to position n-1, so the default 24 selects position 23 in both spinners.
        spinnerA.setSelection(this.CurrentBits - 1);
        spinnerB.setSelection(this.CurrentBits - 1);
        msgIPAddress = findViewById(R.id.ipaddress);
        calculateButton = findViewById(R.id.linCalculate);
        resetButton = findViewById(R.id.linReset);

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset runs only inside finished(), after the interstitial manager reports it
                // is done.
                interstitialAdsManager.showInterstitialAds(true, new AdInterface() {
                    @Override
                    public void finished() {
                        try {
                            // Restores the same defaults onCreate uses when nothing is saved,
                            // pushes them into the widgets, then blanks the outputs.
                            IpCalculatorActivity.this.CurrentIP = "";
                            IpCalculatorActivity.this.CurrentBits = 24;
                            IpCalculatorActivity.this.updateFields();
                            IpCalculatorActivity.this.ClearResults();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });


        // Same ad gate as reset; the calculation runs only after finished().
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interstitialAdsManager.showInterstitialAds(true, new AdInterface() {
                    @Override
                    public void finished() {
                        try {
                            IpCalculatorActivity.this.doCalculate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        // With no saved address the field is left as the layout set it.
        if (this.CurrentIP.equals("")) {
            return;
        }
        Log.i(TAG, "onActivityCreated:IP " + this.CurrentIP);
        msgIPAddress.setText(this.CurrentIP);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.rate) {
            // Both rate and share are gated on isOnline and fall back to a centred toast.
            if (isOnline()) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Toast t = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                t.setGravity(Gravity.CENTER, 0, 0);
                t.show();
            }
            return true;
        } else if (itemId == R.id.share) {
            if (isOnline()) {
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Hi! I'm using a WiFi Analyzer : IP Tools Application. Check it out:http://play.google.com/store/apps/details?id=" + context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Intent.createChooser(intent, "Share with Friends"));
            } else {
                Toast t2 = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                t2.setGravity(Gravity.CENTER, 0, 0);
                t2.show();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void onStop() {
        super.onStop();
        try {
            // With fill false, updateResults only copies the field text and spinner prefix into
            // CurrentIP and CurrentBits, so what is saved matches the screen; apply writes the
            // preferences asynchronously.
            updateResults(false);
            SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
            editor.putString("CurrentIP", this.CurrentIP);
            editor.putInt("CurrentBits", this.CurrentBits);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the bit length spinner is set; its listener moves the subnet mask spinner to match.
     */
    public void updateFields() {
        try {
            msgIPAddress.setText(this.CurrentIP);
            ((Spinner) findViewById(R.id.bitlength)).setSelection(this.CurrentBits - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only for a null text or selection; with fill false it just refreshes CurrentIP
     * and CurrentBits, and a caught exception returns fill.
     */
    public boolean updateResults(boolean fill) {
        boolean result = true;
        try {
            TextView outHostRange = findViewById(R.id.address_range);
            TextView outMaxAddresses = findViewById(R.id.maximum_addresses);
            TextView outWildcard = findViewById(R.id.wildcard);
            TextView outIPBinaryNetwork = findViewById(R.id.ip_binary_network);
            TextView outIPBinaryHost = findViewById(R.id.ip_binary_host);
            TextView outIPBinaryNetmask = findViewById(R.id.ip_binary_netmask);
            Spinner spinnerA = findViewById(R.id.bitlength);
            Editable ipText = msgIPAddress.getText();
            if (ipText == null) {
                return false;
            }
            String strIP = ipText.toString();
            int intIP = 0;
            // An empty field is computed as address 0.
            if (!strIP.equals("")) {
                Log.i(TAG, "updateResults: " + strIP);
                intIP = stringIPtoInt(strIP);
            }

            String strB = (String) spinnerA.getSelectedItem();
            if (strB == null) {
                return false;
            }
            // The first character of the spinner text is dropped before parsing, so each entry
            // must be one non-digit followed by the prefix number.
            int intB = Integer.parseInt(strB.substring(1));
            // host bits mask (wildcard) and its complement, the subnet mask
            int hosts = (1 << (32 - intB)) - 1;
            int intSubNetmask = ~hosts;
            int intHostLow = intIP & intSubNetmask;
            String strHostLow = IntIPToString(intHostLow);
            String strHostHigh = IntIPToString(intHostLow | hosts);
            int intHostsUsable = 0;
            // The block holds hosts+1 addresses, and subtracting network and broadcast leaves
            // hosts-1. With 31 bits that gives 0, and with 32 bits hosts is 0 and the count stays
            // 0.
            if (hosts > 0) {
                intHostsUsable = hosts - 1;
            }
            String strHosts = IntIPToString(hosts);
            String strIntIPBinary = convertIPIntDec2StringBinary(intIP);
            String strIntSubNetmaskBinary = convertIPIntDec2StringBinary(intSubNetmask);
            // Stored before the fill check, so onStop's call with fill false still captures the
            // widgets' state.
            this.CurrentIP = strIP;
            this.CurrentBits = intB;
            if (fill) {
                outHostRange.setText(strHostLow + " - " + strHostHigh);
                outMaxAddresses.setText(String.valueOf(intHostsUsable));
                outWildcard.setText(strHosts);
                // account for the dots in the binary string when splitting
                if (intB >= 24) {
                    // The binary text has dots after characters 8, 17 and 26, so the split index
                    // skips each dot inside the network part. With 24 bits it splits at 27,
                    // leaving the third dot at the end of the network text.
                    intB += 3;
                } else if (intB >= 16) {
                    intB += 2;
                } else if (intB >= 8) {
                    intB += 1;
                }
                outIPBinaryNetwork.setText(strIntIPBinary.substring(0, intB));
                outIPBinaryHost.setText(strIntIPBinary.substring(intB));
                outIPBinaryNetmask.setText(strIntSubNetmaskBinary);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = fill;
        }
        return result;
    }
}
