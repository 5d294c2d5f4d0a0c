/*
 * Plots the RSSI of the current Wi-Fi connection in dBm as a thirty-point line graph that
 * refreshes once a second. onCreateView fixes the viewport to −100..0 dBm, creates the Handler and
 * calls graphFill. Each run checks that the supplicant state is COMPLETED; only then does it show
 * the RSSI, shift the history fields toward the oldest end and redraw. Whether or not anything was
 * drawn, graphFill is called again, until an exception ends the chain or onDestroyView clears the
 * handler.
 */
package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.wifidata;

import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GridLabelRenderer;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.sbsolution.bodyscannerapp.R;

public class FragmentWifiStrengthGraph extends Fragment {

    TextView signalText ;
    Handler handler;
    GraphView graph ;
    /**
     * Thirty history slots, pastSignal0 oldest to pastSignal29 newest, plotted at x = 0..29; they
     * start at −100, the viewport's lower bound, so unfilled slots lie on the bottom edge.
     */
    int pastSignal10=-100;int pastSignal11=-100;int pastSignal12=-100;
    int pastSignal13=-100; int pastSignal14=-100; int pastSignal15=-100; int pastSignal16=-100; int pastSignal17=-100; int pastSignal18=-100; int pastSignal19=-100; int pastSignal20=-100;
    int pastSignal21=-100;int pastSignal22=-100;int pastSignal23=-100; int pastSignal24=-100; int pastSignal25=-100; int pastSignal26=-100; int pastSignal27=-100; int pastSignal28=-100; int pastSignal29=-100;
    int pastSignal7=-100; int pastSignal4=-100;int pastSignal3=-100; int pastSignal8=-100;  int pastSignal0=-100;int pastSignal6=-100;int pastSignal5=-100; int pastSignal9=-100;
    int pastSignal2=-100;int pastSignal1=-100;

    /**
     * Refers only to the runnable posted by the latest graphFill call, as every call reassigns it.
     */
    Runnable pollTask;



    /**
     * Posts one sample one second from now; the runnable reschedules itself on every run, drawn or
     * not, until onDestroyView removes the pending run.
     */
    public void graphFill() {
        handler.postDelayed(pollTask = new Runnable() {
            @Override
            public void run() {
                // Any exception, for instance getActivity() returning null after detach, is
                // swallowed and ends the polling chain because graphFill is not called again.
                try {
                    // getActivity() is used here, so after detach it returns null and the
                    // resulting exception is caught below, which stops the rescheduling.
                    WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    // When the connection is not COMPLETED nothing is drawn, and the next run
                    // samples again, so the graph resumes on reconnect.
                    if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                        int rssi = wifiInfo.getRssi();
                        // The raw RSSI is shown in dBm, typically a negative number such as −55,
                        // matching the negative y range of the graph.
                        signalText.setText(rssi + " dBm");

                        // shift the history one step left and append the newest sample
                        pastSignal0 = pastSignal1;
                        pastSignal1 = pastSignal2;
                        pastSignal2 = pastSignal3;
                        pastSignal3 = pastSignal4;
                        pastSignal4 = pastSignal5;
                        pastSignal5 = pastSignal6;
                        pastSignal6 = pastSignal7;
                        pastSignal7 = pastSignal8;
                        pastSignal8 = pastSignal9;
                        pastSignal9 = pastSignal10;
                        pastSignal10 = pastSignal11;
                        pastSignal11 = pastSignal12;
                        pastSignal12 = pastSignal13;
                        pastSignal13 = pastSignal14;
                        pastSignal14 = pastSignal15;
                        pastSignal15 = pastSignal16;
                        pastSignal16 = pastSignal17;
                        pastSignal17 = pastSignal18;
                        pastSignal18 = pastSignal19;
                        pastSignal19 = pastSignal20;
                        pastSignal20 = pastSignal21;
                        pastSignal21 = pastSignal22;
                        pastSignal22 = pastSignal23;
                        pastSignal23 = pastSignal24;
                        pastSignal24 = pastSignal25;
                        pastSignal25 = pastSignal26;
                        pastSignal26 = pastSignal27;
                        pastSignal27 = pastSignal28;
                        pastSignal28 = pastSignal29;
                        // Each slot takes its right-hand neighbour's value before slot 29 receives
                        // the new RSSI, so after one tick the window still holds exactly thirty
                        // samples with the oldest dropped; after three ticks with −60, −62, −58
                        // the last three slots read −60, −62, −58 and the rest stay −100.
                        pastSignal29 = rssi;


                        // A fresh series with x values 0..29 is built every tick, so the plotted
                        // line always lines up with the fixed x range.
                        LineGraphSeries<DataPoint> series = new LineGraphSeries<>(new DataPoint[]{
                                new DataPoint(0, pastSignal0), new DataPoint(1, pastSignal1),
                                new DataPoint(2, pastSignal2), new DataPoint(3, pastSignal3),
                                new DataPoint(4, pastSignal4), new DataPoint(5, pastSignal5),
                                new DataPoint(6, pastSignal6), new DataPoint(7, pastSignal7),
                                new DataPoint(8, pastSignal8), new DataPoint(9, pastSignal9),
                                new DataPoint(10, pastSignal10), new DataPoint(11, pastSignal11),
                                new DataPoint(12, pastSignal12),
                                new DataPoint(13, pastSignal13), new DataPoint(14, pastSignal14),
                                new DataPoint(15, pastSignal15), new DataPoint(16, pastSignal16),
                                new DataPoint(17, pastSignal17), new DataPoint(18, pastSignal18),
                                new DataPoint(19, pastSignal19), new DataPoint(20, pastSignal20),
                                new DataPoint(21, pastSignal21), new DataPoint(22, pastSignal22),
                                new DataPoint(23, pastSignal23),
                                new DataPoint(24, pastSignal24), new DataPoint(25, pastSignal25),
                                new DataPoint(26, pastSignal26), new DataPoint(27, pastSignal27),
                                new DataPoint(28, pastSignal28), new DataPoint(29, pastSignal29)
                        });


                        // Clearing the old series first keeps only one line on the graph; without
                        // it each tick would add another line on top.
                        graph.removeAllSeries();

                        series.setDataPointsRadius(10);

                        series.setDrawBackground(true);
                        series.setThickness(5);
                        series.setColor(getResources().getColor(R.color.good));
                        series.setBackgroundColor(getResources().getColor(R.color.good_trans));
                        graph.addSeries(series);
                        Log.e("----->", "strength Activity");
                    }
                    // This call sits outside the COMPLETED check, so polling continues while
                    // disconnected and drawing picks up again once the connection completes.
                    graphFill();
                }catch (Exception e){
                }
            }
        }, 1000);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_wifi_strength1, container, false);
        signalText = myView.findViewById(R.id.signal);
        // The no-argument Handler uses the calling thread's looper, here the main thread, so the
        // posted runs can touch the views.
        handler = new Handler();
        graph=myView.findViewById(R.id.graph_speed);
        graph.getGridLabelRenderer().setVerticalLabelsVisible(false);
        graph.getGridLabelRenderer().setHorizontalLabelsVisible(false);
        graph.getGridLabelRenderer().setGridStyle(GridLabelRenderer.GridStyle.NONE);
        graph.getViewport().setMinX(0);
        graph.getViewport().setMaxX(29);
        // A y range of −100..0 dBm covers usual RSSI readings; a value below −100 would fall off
        // the bottom because the bounds are manual.
        graph.getViewport().setMinY(-100);
        graph.getViewport().setMaxY(0);
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setXAxisBoundsManual(true);
        // graphFill is called only after signalText and graph are found, because the first run
        // uses both.
        graphFill();
        return myView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes any pending poll so the runnable does not fire against a destroyed view;
        // onCreateView starts a new one for the next view.
        handler.removeCallbacksAndMessages(null);
    }


}
