/*
 * Robolectric tests for PortScannerActivity, where scan() fills in the host and port range and
 * presses scan. One test opens a real loopback listener and scans it together with the closed port
 * just below. It expects only the open port to be listed and the host to appear in the next
 * activity. The other leaves the start port empty and expects a toast, no ports and Config still
 * holding the default server.
 */
package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.portScanne;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.Wait;
import com.sbsolution.bodyscannerapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PortScannerActivityTest {

    static PortScannerActivity scan(String host, String startPort, String endPort) {
        PortScannerActivity activity = Robolectric.setupActivity(PortScannerActivity.class);
        ((EditText) activity.findViewById(R.id.host)).setText(host);
        ((EditText) activity.findViewById(R.id.start_port)).setText(startPort);
        ((EditText) activity.findViewById(R.id.end_port)).setText(endPort);
        activity.findViewById(R.id.linScan).performClick();
        return activity;
    }

    /** A listening loopback port whose neighbour below is closed: bound, then let go. */
    static ServerSocket openWithClosedPortBelow(InetAddress loopback) throws IOException {
        // Retries with a new system-chosen port until the port below it can be bound, so the
        // two-port scan range holds exactly one listener.
        while (true) {
            ServerSocket open = new ServerSocket(0, 1, loopback);
            try {
                // Binding and at once closing the port below shows it was free; it stays unbound
                // during the scan, so nothing answers there.
                new ServerSocket(open.getLocalPort() - 1, 1, loopback).close();
                return open;
            } catch (BindException inUse) {
                open.close();
            }
        }
    }

    @Test
    public void listsTheOpenPortOnlyAndKeepsTheHost() throws Exception {
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        try (ServerSocket open = openWithClosedPortBelow(InetAddress.getLoopbackAddress())) {
            int port = open.getLocalPort();
            PortScannerActivity activity = scan(host, "" + (port - 1), "" + port);
            RecyclerView list = activity.findViewById(R.id.port_list);
            Wait.until(() -> list.getChildCount() == 1);
            // Only the open port is recorded, so the closed port (port - 1) produced no entry.
            assertEquals(List.of(port), activity.ports);
            assertEquals("#" + port + " : Available Port", ((TextView) list.getChildAt(0).findViewById(R.id.tv1)).getText());
        }
        // A new activity shows the last scanned host, so the host outlives the first activity.
        PortScannerActivity next = Robolectric.setupActivity(PortScannerActivity.class);
        assertEquals(host, ((EditText) next.findViewById(R.id.host)).getText().toString());
    }

    @Test
    public void badPortToastsAndScansNothing() {
        PortScannerActivity activity = scan("127.0.0.1", "", "80");
        // Runs the pending main-looper work before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bad Port Number", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.ports.size());
        Config config = new Config(activity);
        config.loadConfig();
        assertEquals(activity.getString(R.string.defserver), config.getDefServer());
    }
}
