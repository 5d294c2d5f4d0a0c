/*
 * Two enums: TraceMethod, whose names Config parses from a stored setting, and TraceAction.
 */
package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.portScanne;

public class Enums {
	
	public enum TraceMethod {
		ICMP, UDP
	}
	
	public enum TraceAction{
		ADD_HOST, TRACE_COMPLETE, TRACE_ERROR
	}
	
}
