/*
 * Wraps one private SharedPreferences file that holds a first-launch flag. The constructor opens
 * the file and one editor. isFirstTimeLaunch reads true while no value has been saved.
 * setFirstTimeLaunch writes through commit, which saves synchronously before it returns.
 */
package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.RealCode;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    private static final String PREF_NAME = "sky_apps";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    int mode = Context.MODE_PRIVATE;


    public PrefManager(Context con) {
        this.context = con;
        prefs = context.getSharedPreferences(PREF_NAME, mode);
        editor = prefs.edit();
    }

    public boolean isFirstTimeLaunch() {
        return prefs.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }
}
