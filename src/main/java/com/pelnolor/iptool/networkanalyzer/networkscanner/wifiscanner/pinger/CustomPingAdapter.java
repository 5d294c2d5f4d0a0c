/*
 * Shows ping result strings in a RecyclerView, one row per string, numbered downward from the
 * list's size. The adapter keeps the caller's list rather than a copy of it, so each row shows
 * what the list holds when that row is bound. Holder caches the two text views of each inflated
 * row, and binding fills the first and hides the second.
 */
package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.pinger;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.sbsolution.bodyscannerapp.R;

import java.util.ArrayList;

public class CustomPingAdapter extends RecyclerView.Adapter<CustomPingAdapter.Holder> {
    ArrayList<String> pingResults;
    LayoutInflater inflater;
    Context context;

    public CustomPingAdapter(Context context, ArrayList<String> pingResults) {
        this.context = context;
        this.pingResults = pingResults;
        Log.i("ContentValues", "CustomPingAdapter: " + pingResults.size());

        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        if (pingResults == null) {
            return 0;
        }
        return pingResults.size();
    }

    @Override
    public long getItemId(int position) {
        return pingResults.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The second text is hidden on each bind, so a recycled row cannot carry it over from
        // earlier use.
        holder.hiddenView.setVisibility(View.GONE);
        // Numbers count down by position: with 5 results, position 0 shows #5 and position 4 shows
        // #1.
        int count = getItemCount() - position;
        holder.messageView.setText("#" + count + ": " + pingResults.get(position));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.ping_list_layout_item, parent, false));
    }


    public class Holder extends RecyclerView.ViewHolder {

        AppCompatTextView messageView;
        AppCompatTextView hiddenView;

        public Holder(final View view) {
            super(view);
            messageView = view.findViewById(R.id.tv1);
            hiddenView = view.findViewById(R.id.tv2);
        }
    }
}
