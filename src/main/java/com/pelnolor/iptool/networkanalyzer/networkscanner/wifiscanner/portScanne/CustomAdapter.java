/*
 * Shows a list of port numbers in a RecyclerView, each row reading "#<port> : Available Port". The
 * adapter keeps the caller's list, and ViewHolder caches the row's one text view.
 */
package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.portScanne;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sbsolution.bodyscannerapp.R;

import java.util.ArrayList;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {
    LayoutInflater inflater;
    ArrayList<Integer> ports;
    Context context;
    public CustomAdapter(Context context,ArrayList<Integer> ports) {
        this.context = context;
        this.ports = ports;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        if (ports == null){
            return 0;
        }
        return ports.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items are inserted or removed before it.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // If binding fails, for example when the list has shrunk under the adapter, the error is
        // printed and the row keeps whatever text it last showed.
        try {
            holder.portText.setText("#" + ports.get(position) + " : Available Port");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.port_list_layout_item, null));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView portText;
        public ViewHolder(final View view) {
            super(view);
            portText = view.findViewById(R.id.tv1);
        }
    }
}
