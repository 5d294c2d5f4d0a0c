/*
 * Shows a live line graph of the connected Wi-Fi signal as a 0–99 level, sampled once a second,
 * with the newest level also shown as a percentage. onCreateView sets up the graph's fixed axes,
 * creates the Handler and starts graphFill. Each run of the posted runnable reads the RSSI, shifts
 * thirty history fields one slot toward the oldest end, redraws the whole series and calls
 * graphFill again to queue the next run. onDestroyView clears the handler's queue, which ends that
 * chain.
 */
package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.wifidata;

import android.content.Context;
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

public class FragmentWifiLevelGraph extends Fragment {
    TextView signalText;
    GraphView graph ;
    Handler handler;
    /**
     * Thirty history slots, pastSignal0 oldest through pastSignal29 newest, read as x = 0..29 in
     * the series; starting at 0 the line lies on the bottom edge and fills in from the right over
     * the first thirty seconds.
     */
    int pastSignal10=0;int pastSignal11=0;int pastSignal12=0;
    int pastSignal13=0; int pastSignal14=0; int pastSignal15=0; int pastSignal16=0; int pastSignal17=0; int pastSignal18=0; int pastSignal19=0; int pastSignal20=0;
    int pastSignal21=0;int pastSignal22=0;int pastSignal23=0; int pastSignal24=0; int pastSignal25=0; int pastSignal26=0; int pastSignal27=0; int pastSignal28=0; int pastSignal29=0;
    int pastSignal7=0; int pastSignal4=0;int pastSignal3=0; int pastSignal8=0;  int pastSignal0=0;int pastSignal6=0;int pastSignal5=0; int pastSignal9=0;
    int pastSignal2=0;int pastSignal1=0;

    /**
     * Holds the runnable most recently posted by graphFill; each call replaces it, so it refers
     * only to the latest pending sample.
     */
    Runnable pollTask;




    /**
     * Posts one sample one second from now; each run calls graphFill again, so the chain keeps
     * going until the handler's callbacks are removed in onDestroyView.
     */
    public void graphFill() {
        handler.postDelayed(pollTask = new Runnable() {
            @Override
            public void run() {
                // The WifiManager is looked up on every run through getContext(), so each run
                // depends on the fragment still being attached.
                WifiManager wifiManager = (WifiManager)getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                int numberOfLevels = 100;
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    int rssi = wifiInfo.getRssi();
                    // calculateSignalLevel with 100 levels maps the RSSI in dBm onto 0..99, which
                    // is why the y axis tops out at 105 and the label reads as a percentage.
                    final int signalStrength =  WifiManager.calculateSignalLevel(rssi, numberOfLevels);

                // shift the history one step left and append the newest sample
                pastSignal0 = pastSignal1;
                pastSignal1 = pastSignal2;
                pastSignal2 = pastSignal3;
                pastSignal3 =  pastSignal4;
                pastSignal4 = pastSignal5;
                pastSignal5 = pastSignal6;
                pastSignal6 = pastSignal7;
                pastSignal7 = pastSignal8;
                pastSignal8 = pastSignal9;
                pastSignal9 = pastSignal10;
                pastSignal10= pastSignal11;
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
                // Because every slot copies from its right-hand neighbour before slot 29 takes the
                // new sample, the value in slot 0 is lost each second, keeping exactly thirty
                // samples; reversing the order would copy one value into every slot.
                pastSignal29 = signalStrength;

                signalText.setText(signalStrength + " %");

                // The series is rebuilt from all thirty fields each tick rather than appended to,
                // so the x positions stay 0..29 and match the fixed viewport.
                LineGraphSeries<DataPoint> series = new LineGraphSeries<>(new DataPoint[] {
                        new DataPoint(0, pastSignal0),new DataPoint(1, pastSignal1),
                        new DataPoint(2, pastSignal2),new DataPoint(3, pastSignal3),
                        new DataPoint(4, pastSignal4),new DataPoint(5, pastSignal5),
                        new DataPoint(6, pastSignal6),new DataPoint(7, pastSignal7),
                        new DataPoint(8, pastSignal8),new DataPoint(9, pastSignal9),
                        new DataPoint(10, pastSignal10),new DataPoint(11, pastSignal11),
                        new DataPoint(12, pastSignal12),
                        new DataPoint(13, pastSignal13),new DataPoint(14, pastSignal14),
                        new DataPoint(15, pastSignal15),new DataPoint(16, pastSignal16),
                        new DataPoint(17, pastSignal17),new DataPoint(18, pastSignal18),
                        new DataPoint(19, pastSignal19),new DataPoint(20, pastSignal20),
                        new DataPoint(21, pastSignal21),new DataPoint(22, pastSignal22),
                        new DataPoint(23, pastSignal23),
                        new DataPoint(24, pastSignal24),new DataPoint(25, pastSignal25),
                        new DataPoint(26, pastSignal26),new DataPoint(27, pastSignal27),
                        new DataPoint(28, pastSignal28),new DataPoint(29, pastSignal29)
                });


                        // Clearing first leaves only the newest series on screen; without it a new
                        // line would stack on the old ones every second.
                        graph.removeAllSeries();
                        series.setDataPointsRadius(10);
                        series.setDrawBackground(true);
                        series.setThickness(5);
                        series.setColor(getResources().getColor(R.color.good));
                        series.setBackgroundColor(getResources().getColor(R.color.good_trans));
                        graph.addSeries(series);



                Log.e("----->", "Analysis Activity" );
                // Calling graphFill at the end of run queues the next sample one second later,
                // which forms the repeating loop.
                graphFill();
            }
        }, 1000);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wifi_level1, container, false);
        // A Handler made with no Looper argument binds to the current thread's looper;
        // onCreateView runs on the main thread, so the runnable can update the views directly.
        handler = new Handler();
        graph=rootView.findViewById(R.id.graph);
        signalText=rootView.findViewById(R.id.strength);
        graph.getGridLabelRenderer().setVerticalLabelsVisible(false);
        graph.getGridLabelRenderer().setHorizontalLabelsVisible(false);
        graph.getGridLabelRenderer().setGridStyle(GridLabelRenderer.GridStyle.NONE);
        // The x range 0..29 matches the thirty data points, and manual bounds on both axes stop
        // the viewport from rescaling as values change.
        graph.getViewport().setMinX(0);
        graph.getViewport().setMaxX(29);
        graph.getViewport().setMinY(0);
        graph.getViewport().setMaxY(105);
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setXAxisBoundsManual(true);
        // Starts the polling chain only after graph and signalText are assigned, since the first
        // run reads both.
        graphFill();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending poll so the chain stops with its view; without it the runnable would
        // keep firing after the view is gone. onCreateView starts a new one for the next view.
        handler.removeCallbacksAndMessages(null);
    }
}
