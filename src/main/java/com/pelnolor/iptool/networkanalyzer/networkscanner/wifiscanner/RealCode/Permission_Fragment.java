/*
 * Fragment that only shows the permission_fragment layout; it inflates with attachToRoot false
 * because the fragment manager attaches the returned view to the container itself.
 */
package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.RealCode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sbsolution.bodyscannerapp.R;

public class Permission_Fragment extends Fragment {


    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {

        // Load the layout for this fragment

        return inflater.inflate(R.layout.permission_fragment, container, false);

    }

}
