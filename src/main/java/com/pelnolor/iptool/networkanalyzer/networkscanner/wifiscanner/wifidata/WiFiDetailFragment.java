/*
 * Fills a detail screen with facts about the current Wi-Fi connection once, when the view is
 * created. onCreateView binds the text views and calls getWifiInfo inside a try block, so any
 * exception just leaves the remaining fields unset. getWifiInfo reads WifiInfo, DHCP and
 * connectivity data, turns the frequency into a channel number, turns the packed IP integer into
 * dotted text and derives a classful subnet mask through getDefaultSubnet.
 */
package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.wifidata;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sbsolution.bodyscannerapp.R;
import com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.Utils.MainUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WiFiDetailFragment extends Fragment {

    TextView speedText,frequencyText,channelText,macText,dnsText,subnetText, statusText, ipText,ssidText;

    /**
     * Example: 2437 MHz gives (2437-2412)/5+1 = 6 and 5180 MHz gives (5180-5170)/5+34 = 36;
     * 2484 MHz, 12 MHz above channel 13, is channel 14; frequencies outside both ranges give -1.
     */
    public static int convertFrequencyToChannel(int frequency) {
        // This check must come before the 2.4 GHz range, since the range formula would give
        // (2484−2412)/5+1 = 15 for it.
        if (frequency == 2484) {
            return 14;
        } else if (frequency >= 2412 && frequency <= 2484) {
            return (frequency - 2412) / 5 + 1;
        } else if (frequency >= 5170 && frequency <= 5825) {
            // Integer division also maps in-between frequencies down, so 5182 MHz yields (12)/5+34
            // = 36.
            return (frequency - 5170) / 5 + 34;
        } else {
            return -1;
        }
    }




    private void getWifiInfo() {
        WifiManager m_wifiManager = (WifiManager) requireActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo mWifiInfo = m_wifiManager.getConnectionInfo();
        ConnectivityManager cm = (ConnectivityManager) requireActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only a connected or connecting Wi-Fi network fills the fields; otherwise a toast asks
        // the user to connect and the views keep their layout text.
        if (info.isConnectedOrConnecting()) {
            // setting SSID, speed, frequency, ip addresses
            String freq=mWifiInfo.getFrequency()+" MHz";
            String mac = String.valueOf(mWifiInfo.getBSSID());
            int wifiChannel = convertFrequencyToChannel(mWifiInfo.getFrequency());
            String channel =String.valueOf(wifiChannel);
            // WifiInfo reports "<unknown ssid>" when no network name is available, which here
            // decides the status label.
            if (mWifiInfo.getSSID().equals("<unknown ssid>")){
                statusText.setText(getResources().getString(R.string.not_connected));
            }else{
                statusText.setText(getResources().getString(R.string.connecteds));
            }
            // The SSID is shown exactly as returned, so a named network appears inside the quotes
            // WifiInfo wraps around it.
            ssidText.setText(mWifiInfo.getSSID());
            int ipAddress = mWifiInfo.getIpAddress();
            String ipString="";
            try {
                // getIpAddress packs the address with the first octet in the low byte, so writing
                // it little-endian restores the order: 0x0101A8C0 becomes bytes C0 A8 01 01, or
                // 192.168.1.1.
                InetAddress byAddress = InetAddress.getByAddress(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(ipAddress).array());
                ipString = byAddress.getHostAddress();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
            ipText.setText(ipString);
            // If the conversion above failed, ipString stays empty, split gives a single empty
            // element, and parseInt throws NumberFormatException, which reaches the catch in
            // onCreateView and leaves the later fields unset.
            String subnet = getDefaultSubnet(ipString);
            subnetText.setText(subnet);
            String linkSpeed = mWifiInfo.getLinkSpeed() + " Mbps";
            speedText.setText(linkSpeed);
            frequencyText.setText(freq);
            macText.setText(mac);
            channelText.setText(channel);
            // The DHCP dns1 value uses the same low-byte-first packing, which formatIpAddress
            // expects.
            dnsText.setText(Formatter.formatIpAddress(m_wifiManager.getDhcpInfo().dns1));

        } else {
            MainUtils.showToast(getActivity(),"Please connect to WiFi");
        }
    }


    public String getDefaultSubnet(String ip) {
        String[] numbers = ip.split("\\.");
        Log.e("","" + numbers[0]);
        String subnet = "N/A";
        if (Integer.parseInt(numbers[0]) < 127)
            subnet = "255.0.0.0";
        else if (Integer.parseInt(numbers[0]) < 192)
            subnet = "255.255.0.0";
        else if (Integer.parseInt(numbers[0]) < 224)
            subnet = "255.255.255.0";
        return subnet;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wi_fi_detail, container, false);
        statusText=v.findViewById(R.id.status);
        ssidText=v.findViewById(R.id.name);
        ipText=v.findViewById(R.id.ip);
        speedText=v.findViewById(R.id.speed);
        frequencyText=v.findViewById(R.id.frequency);
        macText=v.findViewById(R.id.mac);
        channelText=v.findViewById(R.id.channel);
        subnetText=v.findViewById(R.id.subnet);
        dnsText=v.findViewById(R.id.dns1);
        // The catch swallows any exception, so the view is still returned with whatever fields
        // were set before the failure.
        try {
        getWifiInfo();
        } catch (Exception e) {
        }
        return v;
    }



}
