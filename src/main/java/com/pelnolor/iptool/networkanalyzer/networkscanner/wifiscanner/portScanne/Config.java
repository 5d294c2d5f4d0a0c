/*
 * Reads trace settings from the app's default SharedPreferences, with a resource value as the
 * default for each one. loadConfig fills the cached fields and most getters only return them, so
 * loadConfig must run first or they return 0, null or the field defaults. getTraceMethod reloads
 * every setting before it returns. saveDefServer writes one value straight back to the preferences
 * and the cache.
 */
package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.portScanne;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.sbsolution.bodyscannerapp.R;

public class Config {
	
	public Config(Context context) {
		Log.i("ContentValues", "Config: CALLEDddddd");
		this.context = context;
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	private Context context;
	
	SharedPreferences prefs;
	
	// Port, Attempts, Maxhops, Defserver etc........
	private int port;
	private int attempts;
	private int maxhops;
	private String defserver;
	private int fontsize;
	private Enums.TraceMethod traceMethod;
	private boolean dnslookup = true;
	private boolean asnlookup = true;
	private String LOG_TAG = "TRCRT_CONFIG";
	
	
	/**
	 * defValue is a resource id, not a number. A stored value that will not parse, or that is not
	 * stored as a string, falls back to the resource default; for example, "abc" under "portPref"
	 * yields defport.
	 */
	private int loadIntPref(String key, int defValue) {
		int defIntValue = context.getResources().getInteger(defValue);
		int value = 0;
		try {
			value = Integer.parseInt(prefs.getString(key, String.valueOf(defIntValue)));
		} catch (Exception e) {
			value = defIntValue;
		}
		return value;
	}
	public int getPort() {	
		return port;
	}
	
	public int getFontSize() {
		return fontsize;
	}
	
	public boolean getDnsLookup() {
		return dnslookup;
	}

	public boolean getAsnLookup() {
		return asnlookup;
	}
	
	/**
	 * Each call re-reads all settings, so this picks up changes that the other getters only see
	 * after the next loadConfig.
	 */
	public Enums.TraceMethod getTraceMethod() {
		loadConfig();
		return traceMethod;
	}
	
	public int getAttempts() {	
		return attempts;
	}
	
	/**
	 * commit writes to disk synchronously before returning, and loadConfig later reads the same
	 * key back.
	 */
	public void saveDefServer (String defserver){
		this.defserver = defserver;
		SharedPreferences.Editor e = prefs.edit();
		e.putString("defserverPref",defserver);
		e.commit();
	}

	public String getDefServer() {	
		return defserver;
	}

	public int getMaxhops() {	
		return maxhops;
	}
	
	// Integer settings are stored as strings and parsed; the trace method is parsed as an enum
	public void loadConfig(){
		port = loadIntPref("portPref",R.integer.defport);
		attempts = loadIntPref("attemptsPref",R.integer.defattempts);
		maxhops = loadIntPref("maxhopsPref",R.integer.defmaxhops);
		fontsize = loadIntPref("fontsizePref",R.integer.deffontsize);
		defserver = prefs.getString("defserverPref", context.getResources().getString(R.string.defserver));
		dnslookup = prefs.getBoolean("enableDnsLookup",context.getResources().getBoolean(R.bool.defenableDnsLookup));
		asnlookup = prefs.getBoolean("enableAsnLookup",context.getResources().getBoolean(R.bool.defenableAsnLookup));
		// valueOf throws IllegalArgumentException if the stored text is not exactly ICMP or UDP.
		traceMethod = Enums.TraceMethod.valueOf(prefs.getString("pingmethodPref", context.getResources().getString(R.string.defpingmethodPref)));
		Log.i("ContentValues", "loadConfig:===> " + traceMethod);
	}
	
}
