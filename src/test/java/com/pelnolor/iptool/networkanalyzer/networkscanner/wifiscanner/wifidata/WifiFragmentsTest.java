/*
 * Robolectric tests for the three Wi-Fi fragments that MainActivity shows. wifiScreen() fakes a
 * Wi-Fi connection, or its absence, through the shadowed WifiManager and ConnectivityManager. It
 * clears the first-launch flag, starts MainActivity and runs pending main-looper work.
 * fragmentView() then picks a fragment by its index in the fragment manager's list: 0 is the
 * detail view, 1 shows level with a graph, 2 shows strength with a graph. Advancing the main
 * looper's clock drives the sampling that the graph and strength texts depend on.
 */
package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.wifidata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jjoe64.graphview.GraphView;
import com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.MainActivity;
import com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.RealCode.PrefManager;
import com.sbsolution.bodyscannerapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;

/** The three Wi-Fi fragments, as MainActivity shows them after the first launch. */
@RunWith(RobolectricTestRunner.class)
public class WifiFragmentsTest {

    static View wifiScreen(boolean connected) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("12:34:56:78:9a:bc");
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[]{10, 0, 0, 42}));
        // 2437 MHz is the centre of 2.4 GHz channel 6, the channel the detail test expects.
        shadowOf(info).setFrequency(2437);
        shadowOf(info).setLinkSpeed(144);
        shadowOf(info).setRssi(-60);
        // The supplicant state here and the network state below both follow connected, so
        // WifiManager and ConnectivityManager agree on the fake connection.
        shadowOf(info).setSupplicantState(connected ? SupplicantState.COMPLETED : SupplicantState.DISCONNECTED);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.dns1 = 0x0100000A; // 10.0.0.1, first octet in the low byte
        shadowOf(wifi).setDhcpInfo(dhcp);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                        connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, state));
        new PrefManager(app).setFirstTimeLaunch(false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs the tasks queued on the main looper during setup before any fragment view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.fragment_container);
    }

    static View fragmentView(View screen, int index) {
        // Relies on the order in which the fragment manager lists the fragments; a change in how
        // MainActivity adds them changes which index is which.
        return ((Fragment) ((MainActivity) screen.getContext()).getSupportFragmentManager().getFragments().get(index)).getView();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheConnection() throws Exception {
        View detail = fragmentView(wifiScreen(true), 0);
        assertEquals("Connected", text(detail, R.id.status));
        assertEquals("\"HomeNet\"", text(detail, R.id.name));
        assertEquals("10.0.0.42", text(detail, R.id.ip));
        assertEquals("255.0.0.0", text(detail, R.id.subnet));
        assertEquals("144 Mbps", text(detail, R.id.speed));
        assertEquals("2437 MHz", text(detail, R.id.frequency));
        assertEquals("12:34:56:78:9a:bc", text(detail, R.id.mac));
        assertEquals("6", text(detail, R.id.channel));
        assertEquals("10.0.0.1", text(detail, R.id.dns1));
    }

    @Test
    public void graphsSampleOnceASecond() throws Exception {
        View screen = wifiScreen(true);
        // After one second of main-looper time, both graphs hold one series and the texts reflect
        // the RSSI of -60 set in wifiScreen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View level = fragmentView(screen, 1);
        View strength = fragmentView(screen, 2);
        // The level text is the RSSI scaled to 100 steps by calculateSignalLevel, followed by a
        // percent sign.
        assertEquals(WifiManager.calculateSignalLevel(-60, 100) + " %", text(level, R.id.strength));
        assertEquals("-60 dBm", text(strength, R.id.signal));
        assertEquals(1, ((GraphView) level.findViewById(R.id.graph)).getSeries().size());
        assertEquals(1, ((GraphView) strength.findViewById(R.id.graph_speed)).getSeries().size());
    }

    @Test
    public void wifiOffToastsAndStrengthResumesOnReconnect() throws Exception {
        View screen = wifiScreen(false);
        // The toast is read right after setup, so it is raised while the activity starts with
        // Wi-Fi off.
        assertEquals("Please connect to WiFi", ShadowToast.getTextOfLatestToast());
        // Two seconds with Wi-Fi off leave the strength text empty and its graph with no series.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", text(fragmentView(screen, 2), R.id.signal));
        assertEquals(0, ((GraphView) fragmentView(screen, 2).findViewById(R.id.graph_speed)).getSeries().size());

        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(-50);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        // Only the connection info is replaced while ConnectivityManager still reports Wi-Fi
        // disconnected, so the strength fragment resumes from the new WifiInfo alone.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // One more second is enough for the next sample to show the new RSSI as -50 dBm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("-50 dBm", text(fragmentView(screen, 2), R.id.signal));
    }
}
